/*
 * Decodes a game start: "isFirstGame" as a Boolean, the first-turn player index with getByte, and
 * "gameTime" as a full int with getInt.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyGameStart extends BaseReceive {
	public Boolean isFirstGame;
	public int firstTurnId;
	public int gameTime;

	public NotifyGameStart(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		isFirstGame = _body.getBool("isFirstGame");
		firstTurnId = _body.getByte("firstTurnId");
		gameTime = _body.getInt("gameTime");
		return true;
	}
}
