/*
 * Builds the unready command for a room; it has no body fields.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

import sfs2x.client.entities.Room;

public class ReqPlayerUnReady extends ExtRequest{

	public ReqPlayerUnReady(Room room) {
		super("req_binh_unready", null, room, false);
	}

}
