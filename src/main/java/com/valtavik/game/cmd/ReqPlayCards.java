/*
 * Sends played card ids to the given room: callers add ids to cards, and createBody writes them in
 * that order.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

import java.util.Vector;

import sfs2x.client.entities.Room;

public class ReqPlayCards extends ExtRequest {
	
	/*
	 "cards" ---mang các card id
	 */
	
	public Vector<Integer> cards = new Vector<Integer>();

	public ReqPlayCards(Room room) {
		super("req_play_card", null, room, false);
	}
	
	public Boolean createBody(){
		// Sends the list as it stands, so an empty cards goes out as an empty list.
		putByteArray("cards", cards);
		return true;
	}

}
