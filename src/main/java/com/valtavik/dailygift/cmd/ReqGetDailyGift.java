/*
 * Request sent under the command name req_get_daily_gift. createBody writes dailygiftType as one
 * byte, so only its low 8 bits are sent.
 */
package com.valtavik.dailygift.cmd;

import com.valtavik.net.data.ExtRequest;

/**
 * Nhận quà tặng từ daily gift
 * 
 * 
 */
public class ReqGetDailyGift extends ExtRequest {

	public int dailygiftType;

	public ReqGetDailyGift() {
		super("req_get_daily_gift", null, null, false);
	}

	@Override
	public Boolean createBody() {
		_body.putByte("dailygiftType", (byte) dailygiftType);
		return true;
	}
}
