/*
 * Parses the player's item list into four parallel vectors. ids, itemIds and numUseds are read as
 * int arrays, and actives is read as a byte array.
 */
package com.valtavik.items.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyMyItem extends BaseReceive {
	public Vector<Integer> ids;
	public Vector<Integer> itemIds;
	public Vector<Integer> numUseds;
	public Vector<Integer> actives;
	public NotifyMyItem(Object params) {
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
