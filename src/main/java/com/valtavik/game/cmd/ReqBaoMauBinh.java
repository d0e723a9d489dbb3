/*
 * Sends a req_bao_mau_binh request to the given room: callers fill cards and set specialType, then
 * createBody writes the list and the int together.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

import java.util.Vector;

import sfs2x.client.entities.Room;

public class ReqBaoMauBinh 
extends ExtRequest {

	/**
	 * Starts empty, so a request sent without adding ids carries an empty list.
	 */
	public Vector<Integer> cards = new Vector<Integer>();
	public int specialType;

	public ReqBaoMauBinh(Room currRoom) {
		super("req_bao_mau_binh", null , currRoom, false);
	}

	public Boolean createBody() {
		putByteArray("cards", cards);
		_body.putInt("specialType", specialType);
		return true;
	}

}
