/*
 * Parses newly received items into the same four parallel vectors as the item list. ids, itemIds
 * and numUseds are read as int arrays, and actives as a byte array.
 */
package com.valtavik.items.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyNewItem extends BaseReceive {
	public Vector<Integer> ids;
	public Vector<Integer> itemIds;
	public Vector<Integer> numUseds;
	public Vector<Integer> actives;
	public NotifyNewItem(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		ids = getIntArray("ids");
		itemIds	= getIntArray("itemIds");
		numUseds	= getIntArray("numUseds");
		actives	= getByteArray("actives");
		return true;
	}

}
