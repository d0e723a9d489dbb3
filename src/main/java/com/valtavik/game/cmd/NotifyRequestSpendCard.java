/*
 * Reads a player index and a turn time, both with getByte, unlike the game-start message, whose
 * time uses getInt.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyRequestSpendCard extends BaseReceive {
	public int playerId;
	public int turnTime;

	public NotifyRequestSpendCard(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		playerId = _body.getByte("playerId");
		turnTime = _body.getByte("turnTime");
		return true;
	}
}
