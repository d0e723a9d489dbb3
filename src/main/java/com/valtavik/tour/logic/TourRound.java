/*
 * Holds one tour round's game type, bet, minimum money and up-bet interval, filled from a JSON
 * object by copyFromJson.
 */
package com.valtavik.tour.logic;

import com.badlogic.gdx.utils.JsonValue;

public class TourRound {
	public int id;
	public int gameType;
	public long bet;
	public long minMoney;
	public long upbetInterval;
	    
	public void copyFromJson(JsonValue objRound) {
		id = objRound.getInt("id");
		gameType = objRound.getInt("gameType");
		bet = objRound.getLong("bet");
		minMoney = objRound.getLong("minMoney");
		upbetInterval = objRound.getLong("upbetInterval");
	}
}
