/*
 * A request with no body, bound to the given room; its only content is the command name.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

import sfs2x.client.entities.Room;

public class ReqFinishSpendCard 
extends ExtRequest {

	public ReqFinishSpendCard(Room room) {
		super("req_finish_spend_card", null, room, false);
	}

}
