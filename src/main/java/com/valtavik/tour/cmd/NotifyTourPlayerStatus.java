/*
 * Reads tourIds, taken as a byte array, and isRegistered flags into Vectors through BaseReceive's
 * array helpers. Each array is read on its own, so their lengths are never compared.
 */
package com.valtavik.tour.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyTourPlayerStatus extends BaseReceive {

	public NotifyTourPlayerStatus(Object data) {
		super(data);
	}

	public Vector<Integer> tourIds;
	public Vector<Boolean> isRegistered;
	
	@Override
	public Boolean parseBody() {
		tourIds = getByteArray("tourIds");
		isRegistered = getBoolArray("isRegistered");
		return true;
	}
}
