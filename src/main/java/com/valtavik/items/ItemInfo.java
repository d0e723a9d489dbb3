/*
 * Plain holder for an item's id, name, price and money type.
 */
package com.valtavik.items;

public class ItemInfo {
	
	public int id;
	public String name;
	public int price;
	public int type_money = 0;

	
	public ItemInfo() {}

	
}
