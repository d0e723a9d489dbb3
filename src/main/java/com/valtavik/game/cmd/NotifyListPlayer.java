/*
 * Reads the ids under "userIds" with getIntArray, so they are full ints rather than byte-sized
 * player indexes.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyListPlayer extends BaseReceive {
	public Vector<Integer> userIds;

	public NotifyListPlayer(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		userIds = getIntArray("userIds");
		return true;
	}
}
