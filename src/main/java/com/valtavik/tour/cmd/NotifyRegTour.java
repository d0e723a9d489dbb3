/*
 * Reads a registration notice: resId and tourId come in as bytes, numPlayers as an int and
 * totalPrizeMoney as a long, and parseBody returns true with no checks.
 */
package com.valtavik.tour.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyRegTour extends BaseReceive {
	public NotifyRegTour(Object data) {
		super(data);
	}

	public int	resId;
	public int	tourId;
	public int numPlayers;
	public long totalPrizeMoney;
	
	@Override
	public Boolean parseBody() {
		resId = _body.getByte("resId");
		tourId = _body.getByte("tourId");
		numPlayers = _body.getInt("numPlayers");
		totalPrizeMoney = _body.getLong("totalPrizeMoney");
		return true;
	}

}
