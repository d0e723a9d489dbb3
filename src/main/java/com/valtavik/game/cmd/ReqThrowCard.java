/*
 * Builds the throw-card command and sends cardId as a single byte, so ids above 127 wrap to
 * negative values.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

import sfs2x.client.entities.Room;

public class ReqThrowCard extends ExtRequest{

	public int cardId;
	
	public ReqThrowCard(Room room) {
		super("req_throw_card",null,room,false);
	}

	@Override
	public Boolean createBody() {
		_body.putByte("cardId", (byte)cardId);
		return true;
	}

}
