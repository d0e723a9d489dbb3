/*
 * Parses a server notice about a single item, reading only the integer itemId from the message
 * body.
 */
package com.valtavik.items.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyDeleteItem extends BaseReceive {
	public int itemId;
	public NotifyDeleteItem(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		itemId = _body.getInt("itemId");
		return true;
	}

}
