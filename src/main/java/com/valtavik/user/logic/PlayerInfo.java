/*
 * Holds one player's profile, balances, match record and seat state in public mutable fields. The
 * constructor seeds starting values, from pulls account fields out of a VarPlayerInfo, and
 * copyData pushes this object's profile and balances into another PlayerInfo.
 */
package com.valtavik.user.logic;

import com.valtavik.user.cmd.VarPlayerInfo;

public class PlayerInfo {
	public boolean isMaster;
	public boolean isReady; 
	public boolean isVisibleInvite;
	public long money;
	/*current*/
	public long folowMoney;
	public int pos;
	public int posServer;
	/*end*/
	
	public String avturl;
	
	public int userid;
	public String username;
	public String nickname;
	public String ip;
	/*infoMe*/
	public long gold;
	public long coin;
	public long point;
	public long chip;
	public long exp;
	public long score;
	public int win;
	public int lose;
	public int dogfall;
	public int numSupportGold;
	public int numSupportCoin;
	public int nMission;
	public int numSpin;
	public boolean isHasPass2;
	public byte gender;
	public int idAvata;
	public int num_shit;
	/*end*/
	public PlayerInfo() {
		// Strings start non-null; gold, point and chip get nonzero starting amounts and idAvata
		// starts at -1.
		avturl = "";
		username = "";
		nickname = "";
		ip = "";
		gold = 10000L;
		coin = 0;
		point = 5;
		chip = 100000000L;
		exp = 0;
		score = 0;
		win = 0;
		lose = 0;
		numSupportGold = 0;
		numSupportCoin = 0;
		numSpin = 0;
		gender = 0;
		idAvata = -1;
		num_shit = 0;
	}
	
	/**
	 * Copies a subset only; point, chip, score, dogfall, gender, idAvata and the seat fields keep
	 * their current values.
	 */
	public void from(VarPlayerInfo vpi){
		avturl = vpi.avturl;
		userid = vpi.userid;
		username = vpi.username;
		nickname = vpi.nickname;
		ip = vpi.ip;
		gold = vpi.gold;
		coin = vpi.coin;
		exp = vpi.exp;
		win = vpi.win;
		lose = vpi.lose;
		numSupportGold = vpi.numSupportGold;
		numSupportCoin = vpi.numSupportCoin;
		numSpin = vpi.numSpin;
		nMission = vpi.nMission;
		isHasPass2 = vpi.isHasPass2;
	}
	/**
	 * Writes this object into pi; point, gender, idAvata, num_shit, money and the seat fields are
	 * not copied.
	 */
	public void copyData(PlayerInfo pi){
		pi.avturl = avturl;
		pi.userid = userid;
		pi.username = username;
		pi.nickname = nickname;
		pi.ip = ip;
		
		pi.score = score;
		pi.win = win;
		pi.lose = lose;
		pi.dogfall = dogfall;
		
		pi.gold = gold;
		pi.coin = coin;
		pi.chip = chip;
		pi.exp = exp;
		pi.numSupportGold = numSupportGold;
		pi.numSupportCoin = numSupportCoin;
		pi.numSpin=numSpin;
		pi.nMission = nMission;
		pi.isHasPass2 = isHasPass2;
		
	}
}
