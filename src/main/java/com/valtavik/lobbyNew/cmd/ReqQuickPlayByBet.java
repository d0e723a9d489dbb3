/*
 * Builds the req_quick_play_by_bet request: createBody writes gameType, tabletype, channelindex
 * and betindex as bytes, in that order, followed by the isSolo flag.
 */
package com.valtavik.lobbyNew.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqQuickPlayByBet extends ExtRequest {

	public int tabletype;
	public int channelindex;
	public int betindex;

	public Boolean isSolo;
	public int gameType;
	public ReqQuickPlayByBet() {
		super("req_quick_play_by_bet");
	}

	@Override
	public Boolean createBody() {
		_body.putByte("gameType", (byte) gameType);
		_body.putByte("tabletype", (byte) tabletype);
		_body.putByte("channelindex", (byte) channelindex);
		_body.putByte("betindex", (byte) betindex);
		_body.putBool("isSolo", isSolo);
		return true;
	}

}
