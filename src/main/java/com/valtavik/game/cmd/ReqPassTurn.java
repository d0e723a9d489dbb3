/*
 * A request with no body sent as "req_pass" to the room given at construction.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

import sfs2x.client.entities.Room;

public class ReqPassTurn extends ExtRequest {

	public ReqPassTurn(Room room) {
		super("req_pass", null, room, false);
	}
	
}
