/*
 * Stores bag entries as four parallel arrays, where index i across id, itemId, numUsed and active
 * is one entry.
 */
package com.valtavik.items.logic;

public class ItemsBag {
	public int[] id, itemId, numUsed, active;

	public ItemsBag() {
		id = new int[0];
		itemId = new int[0];
		numUsed = new int[0];
		active = new int[0];
	}

	/**
	 * Returns the first entry with that id as a new ItemInfo, or null.
	 */
	public ItemInfo getItemInfo(int searchid) {
		for (int i = 0; i < id.length; i++) {
			if (id[i] == searchid) {
				ItemInfo itemInfo = new ItemInfo();
				itemInfo.id = searchid;
				itemInfo.itemId = itemId[i];
				itemInfo.numUsed = numUsed[i];
				itemInfo.active = active[i];
				return itemInfo;
			}
		}
		return null;
	}
}
