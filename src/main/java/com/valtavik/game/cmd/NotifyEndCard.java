/*
 * Reads a player index under "playerId" and a vector of card ids unpacked from the byte array
 * under "cards".
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyEndCard extends BaseReceive {
	public int playerId;
	public Vector<Integer> cards;

	public NotifyEndCard(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		playerId = _body.getByte("playerId");
		cards = getByteArray("cards");
		return true;
	}
}
