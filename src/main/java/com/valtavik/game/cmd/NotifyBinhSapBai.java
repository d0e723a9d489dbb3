/*
 * Decodes a message into three vectors: player indexes via getByteArray, int values under "sapBai"
 * via getIntArray, and long amounts under "money" via getLongArray.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyBinhSapBai extends BaseReceive {
	public Vector<Integer> playerIds;
	public Vector<Integer> sapBai;
	public Vector<Long> money;

	public NotifyBinhSapBai(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		playerIds = getByteArray("playerIds");
		sapBai = getIntArray("sapBai");
		money = getLongArray("money");
		return true;
	}
}
