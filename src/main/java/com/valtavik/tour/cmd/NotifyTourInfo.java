/*
 * Reads tour status: tourId and tourState come in as bytes, numPlayers as an int and
 * totalPrizeMoney as a long. tourState can be compared with the eTourState codes, all of which fit
 * in a byte.
 */
package com.valtavik.tour.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyTourInfo extends BaseReceive {
	public NotifyTourInfo(Object data) {
		super(data);
	}
	public int tourId;
	public int tourState;
	public int numPlayers;
	public long totalPrizeMoney;
	@Override
	public Boolean parseBody() {
		tourId = _body.getByte("tourId");
		tourState = _body.getByte("tourState");
		numPlayers = _body.getInt("numPlayers");
		totalPrizeMoney = _body.getLong("totalPrizeMoney");
		return true;
	}

}
