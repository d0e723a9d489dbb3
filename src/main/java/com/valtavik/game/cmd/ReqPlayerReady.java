/*
 * Builds the ready command for a room and sends the chosen card ids as a byte array under the key
 * cards.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

import java.util.Vector;

import sfs2x.client.entities.Room;

public class ReqPlayerReady extends ExtRequest{

	public Vector<Integer> cards = new Vector<Integer>();
	
	public ReqPlayerReady(Room room) {
		super("req_binh_ready", null, room, false);
	}
	
	@Override
	public Boolean createBody() {
		putByteArray("cards", cards);
		return true;
	}

}
