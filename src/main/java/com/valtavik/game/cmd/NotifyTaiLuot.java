/*
 * Reads a single player index from the key "playerId" with getByte; nothing else is parsed.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyTaiLuot extends BaseReceive {
	public int playerId;

	public NotifyTaiLuot(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		playerId = _body.getByte("playerId");
		return true;
	}
}
