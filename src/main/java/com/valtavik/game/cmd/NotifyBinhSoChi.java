/*
 * Decodes a message holding one "chi" number read with getByte, player indexes and group-type
 * codes both read as byte arrays, and long money amounts.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyBinhSoChi extends BaseReceive {
	public int chi;
	public Vector<Integer> playerIds;
	public Vector<Integer> groupTypes;
	public Vector<Long> money;

	public NotifyBinhSoChi(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		chi = _body.getByte("chi");
		playerIds = getByteArray("playerIds");
		groupTypes = getByteArray("groupTypes");
		money = getLongArray("money");
		return true;
	}
}
