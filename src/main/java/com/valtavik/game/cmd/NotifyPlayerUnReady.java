/*
 * Like the ready message, this reads a single player index from the capital-ID key "playerID".
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyPlayerUnReady extends BaseReceive {
	public int playerId;

	public NotifyPlayerUnReady(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		playerId = _body.getByte("playerID");
		return true;
	}
}
