/*
 * Integer item constants: ID_ values are catalogue item ids matched against itemId in the bag, and
 * TYPE_ values are categories compared with Item.itemType.
 */
package com.valtavik.items;

public final class eItemType {
	public static final int ID_LOCK_ROOM 	= 39;
	public static final int ID_TUONGTAC		= 27;
	public static final int ID_GOLD			= 100;
	public static final int ID_LOALON		= 38;
	
	public static final int ID_EMO_MUC = 30;
	public static final int ID_EMO_OC   = 33;
	public static final int ID_EMO_MEO   = 36;
	
	public static final int TYPE_EMO				= 1;
	public static final int TYPE_TRANGTRI			= 2;
	public static final int TYPE_TUONGTAC			= 3;
	public static final int TYPE_NORMAL				= 4;
	public static final int TYPE_VIP				= 5;
	public static final int TYPE_GOLD				= 6;
}
