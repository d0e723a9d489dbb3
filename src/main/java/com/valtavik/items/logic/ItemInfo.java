package com.valtavik.items.logic;

/**
 * Copy of one bag entry: id is the user's entry, itemId the item.
 */
public class ItemInfo {
	public int id; // id item_user

	public int itemId; // id item

	public int numUsed; // lượt sử dụng còn lại

	public int active; // còn sử dụng hay không

}
