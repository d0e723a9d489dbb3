/*
 * Builds the plain ready command for a room, with no body fields.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

import sfs2x.client.entities.Room;

public class ReqReady extends ExtRequest{

	public ReqReady(Room room) {
		super("req_ready", null, room, false);
	}

}
