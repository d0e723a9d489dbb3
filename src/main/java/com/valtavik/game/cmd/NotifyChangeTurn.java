/*
 * Decodes a turn change: the player index and the turn time come from byte reads into int fields,
 * and "isNewTurn" is a boxed Boolean.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyChangeTurn extends BaseReceive {
	public int playerTurn;
	public int turnTime;
	public Boolean isNewTurn;

	public NotifyChangeTurn(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		playerTurn = _body.getByte("playerTurn");
		turnTime = _body.getByte("turnTime");
		isNewTurn = _body.getBool("isNewTurn");
		return true;
	}
}
