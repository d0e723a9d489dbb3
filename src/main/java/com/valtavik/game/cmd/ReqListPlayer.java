/*
 * A request with no body asking about players, bound to the given room by its constructor.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

import sfs2x.client.entities.Room;

public class ReqListPlayer 
extends ExtRequest{

	public ReqListPlayer(Room room) {
		super("req_list_player", null, room, false);
	}

}
