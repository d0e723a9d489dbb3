/*
 * Decodes a card event into six int fields, each read with getByte. Every value here therefore
 * travels as a single byte, including the card id and the counts under "nEaten" and "nDeckCard".
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyGetCard extends BaseReceive {
	public int playerId;
	public int firstRoundPlayerId;	
	public int actionType;
	public int cardId;
	public int nEaten;
	public int nDeckCard;

	public NotifyGetCard(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		playerId = _body.getByte("playerId");
		firstRoundPlayerId = _body.getByte("firstRoundPlayerId");
		actionType = _body.getByte("actionType");
		cardId = _body.getByte("cardId");
		nEaten = _body.getByte("nEaten");
		nDeckCard = _body.getByte("nDeckCard");
		return true;
	}
}
