/*
 * Decodes a card move between two player indexes: the sender and the card it sent, and the target
 * and the target card id. All four are read with getByte.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifySpendCard extends BaseReceive {
	public int senderPlayerId;
	public int cardIdSent;
	public int targetPlayerId;
	public int targetCardId;

	public NotifySpendCard(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		senderPlayerId = _body.getByte("senderPlayerId");
		cardIdSent = _body.getByte("cardIdSent");
		targetPlayerId = _body.getByte("targetPlayerId");
		targetCardId = _body.getByte("targetCardId");
		return true;
	}
}
