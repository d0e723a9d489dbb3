/*
 * Decodes three vectors: UTF string names via getUtfStringArray, long money amounts, and
 * byte-sized "chi" numbers. It carries names as strings rather than as player indexes.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyTraThieuTien extends BaseReceive {
	
	public Vector<String> name;
	public Vector<Long> money;
	public Vector<Integer> chi;	

	public NotifyTraThieuTien(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		name = getUtfStringArray("name");
		money = getLongArray("money");
		chi = getByteArray("chi");
		return true;
	}
}
