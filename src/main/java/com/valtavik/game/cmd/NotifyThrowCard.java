/*
 * Reads a player index and one card id, both with getByte, into two int fields.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyThrowCard extends BaseReceive {
	public int playerId;
	public int cardId;

	public NotifyThrowCard(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		playerId = _body.getByte("playerId");
		cardId = _body.getByte("cardId");
		return true;
	}
}
