/*
 * Reads a player index and a rank number, both with getByte, into int fields.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyGetRank extends BaseReceive {
	public int playerId;
	public int rank;

	public NotifyGetRank(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		playerId = _body.getByte("playerId");
		rank = _body.getByte("rank");
		return true;
	}
}
