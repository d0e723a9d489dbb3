/*
 * Builds the card-spending command, naming the card sent plus a target player and a target card.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

import sfs2x.client.entities.Room;

public class ReqSpendCard extends ExtRequest{

	public int cardIdSent;
	public int targetPlayerId;
	public int targetCardId;
	
	public ReqSpendCard(Room room) {
		super("req_spend_card", null, room, false);
	}

	@Override
	public Boolean createBody() {
		// Each value is cast to a byte, so 200 is sent as -56.
		_body.putByte("cardIdSent", (byte)cardIdSent);
		_body.putByte("targetPlayerId", (byte)targetPlayerId);
		_body.putByte("targetCardId", (byte)targetCardId);
		
		return true;
	}

}
