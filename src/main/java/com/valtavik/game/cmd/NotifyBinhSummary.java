/*
 * Reads "playerIds" as a byte array and "money" as a long array into two public vectors; no other
 * fields are parsed.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyBinhSummary extends BaseReceive {
	public Vector<Integer> playerIds;
	public Vector<Long> money;

	public NotifyBinhSummary(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		playerIds = getByteArray("playerIds");
		money = getLongArray("money");
		return true;
	}
}
