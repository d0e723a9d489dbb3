/*
 * Reads a server notice into tourId, taken as a byte, and nextRound and nextSeconds, taken as
 * ints; parseBody returns true without checking any of them.
 */
package com.valtavik.tour.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyPrepareUpBet extends BaseReceive {

	public NotifyPrepareUpBet(Object data) {
		super(data);
	}
	public int tourId;
	public int nextRound;
	public int nextSeconds;

	@Override
	public Boolean parseBody() {
		tourId = _body.getByte("tourId");
		nextRound = _body.getInt("nextRound");
		nextSeconds = _body.getInt("nextSeconds");
		return true;
	}

}
