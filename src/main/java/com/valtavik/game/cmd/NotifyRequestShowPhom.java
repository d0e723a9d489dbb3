/*
 * Decodes a show request: a player index, hand card ids from a byte array, Booleans under
 * "eatCard", an "isMom" flag, and a turn time read with getByte.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyRequestShowPhom extends BaseReceive {
	public int playerId; //Nguoi u hoac ha ca cuoc
	public Vector<Integer> handCards;
	public Vector<Boolean> eatCard;
	public Boolean isMom;
	public int turnTime;
	

	public NotifyRequestShowPhom(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		playerId = _body.getByte("playerId");
		handCards = getByteArray("handCards");
		eatCard = getBoolArray("eatCard");
		isMom = _body.getBool("isMom");
		turnTime = _body.getByte("turnTime");
		return true;
	}
}
