package com.valtavik.items.logic;

import com.badlogic.gdx.utils.JsonValue;

/**
 * One listing row: id is this row, shopId the declared shop, itemId the item sold.
 */
public class Shop {
	public int id; // id trong bảng shop
	public int shopId; // id shop được khai báo
	public int itemId; // id item
	public int priceType; // loại tiền
	public long price; // giá item
	public long numUse; // số lượt sử dụng

	/**
	 * Every key must be present; a missing name throws instead of defaulting.
	 */
	public void copyFromJson(JsonValue objShop) {
		this.id = objShop.getInt("id");
		this.itemId = objShop.getInt("itemId");
		this.priceType = objShop.getInt("priceType");
		this.price = objShop.getLong("price");
		this.numUse = objShop.getLong("numUse");
		this.shopId = objShop.getInt("shopId");
	}
}
