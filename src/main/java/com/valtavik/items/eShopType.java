/*
 * Shop category codes that loadShop compares with Shop.shopId to fill its four lists.
 */
package com.valtavik.items;

public final class eShopType {
	public static final int SHOP_ITEMS 	= 1;
	public static final int SHOP_GOLD	= 2;
	public static final int SHOP_CARD	= 3;
	public static final int SHOP_IAP	= 4;
}
