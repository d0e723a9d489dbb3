/*
 * Reads a tour's player list: a byte tourId plus five Vectors holding user names, nicknames,
 * ranks, chips and win amounts. Each Vector is read separately through BaseReceive's helpers, so
 * parseBody never checks that they have the same length.
 */
package com.valtavik.tour.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyTourPlayers extends BaseReceive {

	public NotifyTourPlayers(Object data) {
		super(data);
	}
	public int tourId;
	public Vector<String> userNames;
	public Vector<String> nickNames;
	public Vector<Integer> ranks;
	public Vector<Long> chips;
	public Vector<Long> winMoneys;
	
	@Override
	public Boolean parseBody() {
		tourId = _body.getByte("tourId");
		userNames = getUtfStringArray("userNames");
		nickNames =	getUtfStringArray("nickNames");
		ranks = getIntArray("ranks");
		chips = getLongArray("chips");
		winMoneys = getLongArray("winMoneys");
		return true;
	}

}
