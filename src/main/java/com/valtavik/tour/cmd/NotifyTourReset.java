/*
 * Reads a server notice that carries only tourId, stored as a byte and widened to an int.
 */
package com.valtavik.tour.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyTourReset extends BaseReceive {

	public NotifyTourReset(Object data) {
		super(data);
	}
	public int tourId;
	@Override
	public Boolean parseBody() {
		tourId = _body.getByte("tourId");
		return true;
	}

}
