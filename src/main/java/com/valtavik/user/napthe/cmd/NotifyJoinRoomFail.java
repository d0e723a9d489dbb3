/*
 * Parses a join-room failure notice, keeping only its reason code.
 */
package com.valtavik.user.napthe.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyJoinRoomFail extends BaseReceive {
	public int reason;

	public NotifyJoinRoomFail(Object rawData) {
		super(rawData);
	}

	@Override
	public Boolean parseBody() {
		// The byte is widened to int.
		reason = _body.getByte("reason");
		return true;
	}

}
