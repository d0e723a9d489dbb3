/*
 * Receives a list of card ids: parseBody fills cardID through the shared getByteArray helper and
 * always reports success.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyUpdateMyCard 
extends BaseReceive {
	/*
	 "cardID" ---danh sach ID cards
	 */
	public Vector<Integer> cardID;

	public NotifyUpdateMyCard(Object packet) {
		super(packet);
	}

	@Override
	public Boolean parseBody() {
		cardID = getByteArray("cardID");
		return true;
	}
}
