/*
 * Builds the req_tx_gamedetail request for a Room. createBody writes the public gameId field, so
 * callers must set it before the body is created.
 */
package com.valtavik.minigame.cmd;

import com.valtavik.net.data.ExtRequest;

import sfs2x.client.entities.Room;

public class ReqTxGameDetail  extends ExtRequest {
    public int gameId;

	public ReqTxGameDetail(Room room) {
		super("req_tx_gamedetail", null, room, false);
	}

	@Override
	public Boolean createBody() {
		_body.putInt("gameId", gameId);

		return true;
	}

}
