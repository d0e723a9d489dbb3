/*
 * Reads a player index and a type code; the field Type is filled from the lowercase key "type".
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifySuddenWin extends BaseReceive {
	public int playerId;
	public int Type;

	public NotifySuddenWin(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		playerId = _body.getByte("playerId");
		Type = _body.getByte("type");
		return true;
	}
}
