/*
 * Holds a daily-gift offer read from a message body: the gift type, the gold and coin amounts, and
 * two integer lists, itemIds and nItems.
 */
package com.valtavik.dailygift.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

/**
 * Nhận quà tặng từ daily gift
 * 
 * 
 */
public class NotifyOfferDailyGift extends BaseReceive {
	public int dailygiftType;
	public long gold;
	public int coin;
	public Vector<Integer> itemIds;
	public Vector<Integer> nItems;
	public NotifyOfferDailyGift(Object data) {
		super(data);
	}


	@Override
	public Boolean parseBody() {
		// The type arrives as a byte and is widened to int.
		dailygiftType = _body.getByte("dailygiftType");
		gold = _body.getLong("gold");
		coin = _body.getInt("coin");
		itemIds = getIntArray("itemIds");
		nItems = getIntArray("nItems");
		return true;
	}
}
