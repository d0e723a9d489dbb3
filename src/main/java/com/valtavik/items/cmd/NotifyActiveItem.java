/*
 * Parses a server notice about item activation, copying the integer fields resId and idUserItem
 * from the message body into public fields.
 */
package com.valtavik.items.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyActiveItem extends BaseReceive {
	public static final int SUCCESS	= 1;
	public static final int ACTIVING	= 2;
	public int resId;
	public int idUserItem;
	public NotifyActiveItem(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		resId = _body.getInt("resId");
		idUserItem = _body.getInt("idUserItem");
		return true;
	}
}
