/*
 * Reads a server notice into tourId, taken as a byte, and nextMinutes, taken as an int, then
 * returns true.
 */
package com.valtavik.tour.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyBeginStartTour extends BaseReceive {

	public NotifyBeginStartTour(Object data) {
		super(data);
	}
	public int tourId;
	public int nextMinutes;

	@Override
	public Boolean parseBody() {
		tourId = _body.getByte("tourId");
		nextMinutes = _body.getInt("nextMinutes");
		return true;
	}

}
