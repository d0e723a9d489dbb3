/*
 * Holds one channel's settings, filled by copyFromJson from a JSON object whose keys match the
 * field names. Each number comes from getInt, and the two bet lists come from JSON arrays turned
 * into long arrays.
 */
package com.valtavik.lobbyNew.logic;

import com.badlogic.gdx.utils.JsonValue;

public class Channel {
	public int id;
	public String name;
	public int comission;
	public int minMoney;
	public int maxMoney;
	public int moneyType;
	public long[] bets;
	public long[] betsAdvange;
	public int jackpot;
	public int jackpotLevel;
	public int minChannelCanPlay;
	public int winExp;
	public int loseExp;
	public int channelType;
	
	/**
	 * Overwrites every field, so all fourteen keys are needed: getInt and getString throw when a
	 * key is absent.
	 */
	public void copyFromJson(JsonValue objChannel) {
		id = objChannel.getInt("id");
		name = objChannel.getString("name");
		
		comission = objChannel.getInt("comission");
		minMoney = objChannel.getInt("minMoney");
		maxMoney = objChannel.getInt("maxMoney");
		
		moneyType = objChannel.getInt("moneyType");
		
		bets = objChannel.get("bets").asLongArray();
		betsAdvange = objChannel.get("betsAdvange").asLongArray();
		
		jackpot = objChannel.getInt("jackpot");
		jackpotLevel = objChannel.getInt("jackpotLevel");
		
		minChannelCanPlay = objChannel.getInt("minChannelCanPlay");
		winExp = objChannel.getInt("winExp");
		loseExp = objChannel.getInt("loseExp");

		channelType = objChannel.getInt("channelType");
	}
}
