/*
 * Decodes a failed quick-play notification into a reason code and the current channel, each sent
 * as a single byte.
 */
package com.valtavik.lobbyNew.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyQuickPlayFail extends BaseReceive {

	public NotifyQuickPlayFail(Object _response) {
		super(_response);
	}

	public static final int QUICK_PLAY_CAN_NOT_CREATE_TABLE = 1;
	public static final int QUICK_PLAY_CAN_CREATE_TABLE = 2;

	public int reason;
	public int curChannel;

	@Override
	public Boolean parseBody() {

		// Widening a byte to int keeps its sign, so reason and curChannel range from -128 to 127;
		// reason is compared against the two constants above.
		reason = _body.getByte("reason");
		curChannel = _body.getByte("curChannel");

		return true;
	}

}
