/*
 * Builds the req_tx_beths request for a Room. createBody adds nothing to _body.
 */
package com.valtavik.minigame.cmd;

import com.valtavik.net.data.ExtRequest;

import sfs2x.client.entities.Room;

public class ReqTxBetHS  extends ExtRequest {
	public ReqTxBetHS(Room room) {
		super("req_tx_beths", null, room, false);
	}

	@Override
	public Boolean createBody() {
		return true;
	}


}
