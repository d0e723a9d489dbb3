/*
 * Has the same two-vector shape as the summary message: "playerIds" comes through getByteArray and
 * "money" through getLongArray, each stored in a public field.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyBinhTinhAt extends BaseReceive {
	public Vector<Integer> playerIds;
	public Vector<Long> money;

	public NotifyBinhTinhAt(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		playerIds = getByteArray("playerIds");
		money = getLongArray("money");
		return true;
	}
}
