/*
 * Parses a server reply to a purchase. res is read as a byte and stored as an int, and itemId is
 * read as an int. The constants below name res values from -1 to 3.
 */
package com.valtavik.items.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyBuyItem extends BaseReceive {
	public static final int INVALID	= -1;
	public static final int NOT_ENOUGH_GOLD	= 0;
	public static final int NOT_ENOUGH_COIN	= 1;
	public static final int SUCCESS		= 2;
	public static final int NOT_VIP		= 3;
	public int	res;
	public int	itemId;
	public NotifyBuyItem(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		res	= _body.getByte("res");
		itemId	= _body.getInt("itemId");
		return true;
	}

}
