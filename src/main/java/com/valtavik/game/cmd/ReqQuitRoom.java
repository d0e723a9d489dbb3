/*
 * Builds the quit-room command for a room; it has no body fields.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

import sfs2x.client.entities.Room;

public class ReqQuitRoom extends ExtRequest{

	public ReqQuitRoom(Room room) {
		super("req_quit_room", null, room, false);
	}

}
