/*
 * Sends actionType and cardId to the given room; createBody narrows both ints to single bytes.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

import sfs2x.client.entities.Room;

public class ReqGetCard 
extends ExtRequest
{
	public int actionType;
	public int cardId;

	public ReqGetCard(Room room) {
		super("req_get_card", null, room, false);
	}

	public Boolean createBody() {
		// A byte cast keeps only the low 8 bits, so 200 is sent as -56.
		_body.putByte("actionType", (byte) actionType);
		_body.putByte("cardId", (byte) cardId);
		return true;
	}
}
