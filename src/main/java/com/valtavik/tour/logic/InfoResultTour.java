/*
 * Holds one tour result row (rank, nickname, tour money), filled from a JSON object by
 * copyFromJson.
 */
package com.valtavik.tour.logic;

import com.badlogic.gdx.utils.JsonValue;

public class InfoResultTour {
	public int rank;
	public String nickName;
	public long tourMoney;
	
	public void copyFromJson(JsonValue objItem) {
		rank = objItem.getInt("rank");
		nickName = objItem.getString("nickName");
		tourMoney = objItem.getLong("tourMoney");
	}
}
