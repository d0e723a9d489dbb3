/*
 * Reads a player's profile from a received body into public fields: identity strings, long
 * balances and experience, int win and loss counts, several int counters and a flag for a second
 * password.
 */
package com.valtavik.user.cmd;

import com.valtavik.net.data.BaseReceive;

public class VarPlayerInfo extends BaseReceive{

	public int userid;
	public String username, nickname;
	public String avturl;
	public long gold,coin,exp;
	public int win,lose;
	public String ip;
	public int numSupportGold, numSupportCoin, numSpin, nMission;
	public boolean isHasPass2;

	public VarPlayerInfo(Object v) {
		super(v);
	}

	@Override
	public Boolean parseBody() {
		userid = _body.getInt("userid");
		username = _body.getUtfString("username");
		nickname = _body.getUtfString("nickname");
		avturl = _body.getUtfString("avturl");
		// Balances and experience are read as long, while win, lose and the counters are read as
		// int.
		gold   = _body.getLong("gold");
		coin   = _body.getLong("coin");
		exp    = _body.getLong("exp");
		win    = _body.getInt("win");
		lose   = _body.getInt("lose");
		ip     = _body.getUtfString("ip");
		numSupportGold = _body.getInt("numSupportGold");
		numSupportCoin = _body.getInt("numSupportCoin");
		numSpin = _body.getInt("numSpin");
		nMission = _body.getInt("nMission");
		// The flag is read with getBool and stored as a primitive boolean.
		isHasPass2 = _body.getBool("isHasPass2");
		return true;
	}
}
