/*
 * Decodes a message carrying two player indexes, hand card ids from a byte array, Booleans under
 * "eatCard", and the flags "isUTron" and "isFirstTurn". playerIdDen is read from the key of the
 * same name.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyU extends BaseReceive {
	public int playerId; //Nguoi u hoac ha ca cuoc
	public int playerIdDen; //Nguoi bi den
	public Vector<Integer> handCards;
	public Vector<Boolean> eatCard;
	public Boolean isUTron;
	public Boolean isFirstTurn;

	public NotifyU(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		playerId = _body.getByte("playerId");
		handCards = getByteArray("handCards");
		eatCard = getBoolArray("eatCard");
		isUTron = _body.getBool("isUTron");
		isFirstTurn = _body.getBool("isFirstTurn");
		playerIdDen = _body.getByte("playerIdDen");
		return true;
	}
}
