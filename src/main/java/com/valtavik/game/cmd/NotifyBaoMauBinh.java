/*
 * Parses one incoming message body into a single player index, read with getByte from the key
 * "playerID".
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyBaoMauBinh extends BaseReceive {
	public int playerId;

	public NotifyBaoMauBinh(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		playerId = _body.getByte("playerID");
		return true;
	}
}
