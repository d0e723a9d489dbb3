/*
 * Decodes a message naming one winner index under "winId", plus a vector of player indexes and a
 * vector of long money amounts.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyBinhSapLang extends BaseReceive {
	public int winId;
	public Vector<Integer> playerIds;
	public Vector<Long> money;

	public NotifyBinhSapLang(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {		
		winId = _body.getByte("winId");
		playerIds = getByteArray("playerIds");
		money = getLongArray("money");
		return true;
	}
}
