/*
 * Reads an unregistration notice: tourId as a byte, numPlayers as an int and totalPrizeMoney as a
 * long. Unlike NotifyRegTour, it has no resId.
 */
package com.valtavik.tour.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyUnRegTour extends BaseReceive {
	public NotifyUnRegTour(Object data) {
		super(data);
	}
	public int tourId;
	public int numPlayers;
	public long totalPrizeMoney;
	
	@Override
	public Boolean parseBody() {
		tourId = _body.getByte("tourId");
		numPlayers = _body.getInt("numPlayers");
		totalPrizeMoney = _body.getLong("totalPrizeMoney");
		return true;
	}

}
