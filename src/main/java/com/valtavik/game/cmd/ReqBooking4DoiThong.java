/*
 * Sends a req_booking_4doi_thong request to the given room; createBody writes whatever card ids
 * callers have added to cards.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

import java.util.Vector;

import sfs2x.client.entities.Room;

public class ReqBooking4DoiThong 
extends ExtRequest {

	/**
	 * Empty until filled by the caller, and sent in insertion order.
	 */
	public Vector<Integer> cards = new Vector<Integer>();

	public ReqBooking4DoiThong(Room currRoom) {
		super("req_booking_4doi_thong", null , currRoom, false);
	}

	public Boolean createBody() {
		putByteArray("cards", cards);
		return true;
	}
}
