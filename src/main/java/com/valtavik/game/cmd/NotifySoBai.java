/*
 * Decodes a settlement message: player indexes and special-type codes as byte arrays, long money
 * amounts, and one "isHasMauBinh" flag as a boxed Boolean.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifySoBai extends BaseReceive {
	public Vector<Integer> playerIds;
	public Vector<Integer> specialTypes;
	public Vector<Long> money;
	public Boolean isHasMauBinh;

	public NotifySoBai(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		playerIds = getByteArray("playerIds");
		specialTypes = getByteArray("specialTypes");
		money = getLongArray("money");
		isHasMauBinh = _body.getBool("isHasMauBinh");
		return true;
	}
}
