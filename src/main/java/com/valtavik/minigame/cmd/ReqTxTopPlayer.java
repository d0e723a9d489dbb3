/*
 * Builds the req_tx_topplayer request for a Room. createBody puts no fields into _body.
 */
package com.valtavik.minigame.cmd;

import com.valtavik.net.data.ExtRequest;

import sfs2x.client.entities.Room;

public class ReqTxTopPlayer  extends ExtRequest {

	public ReqTxTopPlayer(Room room) {
		super("req_tx_topplayer", null, room, false);
	}

	@Override
	public Boolean createBody() {
		return true;
	}

}
