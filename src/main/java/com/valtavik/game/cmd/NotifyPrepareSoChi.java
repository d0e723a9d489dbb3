/*
 * Reads a single "chi" number with getByte into an int field; nothing else is parsed.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyPrepareSoChi extends BaseReceive {
	public int chi;

	public NotifyPrepareSoChi(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		chi = _body.getByte("chi");
		return true;
	}
}
