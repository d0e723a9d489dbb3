/*
 * Builds the req_quick_play request, with gameType narrowed to a single byte.
 */
package com.valtavik.lobbyNew.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqQuickPlay extends ExtRequest {

	public int gameType;
	public ReqQuickPlay() {
		super("req_quick_play");
	}

	@Override
	public Boolean createBody() {
		_body.putByte("gameType", (byte) gameType);
		return true;
	}

}
