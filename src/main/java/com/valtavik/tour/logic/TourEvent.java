/*
 * Holds one tournament's settings and live state, filled field by field from a JSON object;
 * GameTour reads and updates id, tourState and numPlayers.
 */
package com.valtavik.tour.logic;

import com.badlogic.gdx.utils.JsonValue;

import java.util.Date;

public class TourEvent {
	public int id;
	public int gameType;
	public int timeType;
	public Date beginTime;
	public int moneyType;
	public long applyCost;
	public int isEnable;
	public int numPlayers;
	public int tourState;
	public long addPrizeMoney;
	    
	public void copyFromJson(JsonValue objTour) {
		id = objTour.getInt("id");
		gameType = objTour.getInt("gameType");
		timeType = objTour.getInt("timeType");
		// Date(long) treats the value as milliseconds since the epoch.
		beginTime = new Date(objTour.getLong("beginTime"));
		moneyType = objTour.getInt("moneyType");
		applyCost = objTour.getLong("applyCost");
		isEnable = objTour.getInt("isEnable");
		numPlayers = objTour.getInt("numPlayers");
		tourState = objTour.getInt("tourState");
		addPrizeMoney = objTour.getLong("addPrizeMoney");
	}
}
