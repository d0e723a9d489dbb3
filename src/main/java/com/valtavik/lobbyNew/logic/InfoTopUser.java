/*
 * Holds one top-player entry read by position from a JSON array: user name, nickname, then money.
 */
package com.valtavik.lobbyNew.logic;

import com.badlogic.gdx.utils.JsonValue;

public class InfoTopUser {
	
	public String userName;
	public String nickName;
	public long money;
	
	public void copyFromJson(JsonValue objShop) {
		userName = objShop.getString(0);
		nickName = objShop.getString(1);
		money = objShop.getLong(2);
	}
}
