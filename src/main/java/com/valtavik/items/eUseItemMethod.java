/*
 * Usage mode codes in two pairs that reuse 1 and 2; processNewItem compares USE_BY_DAY with an
 * item's timeType.
 */
package com.valtavik.items;

public final class eUseItemMethod {
	public static final int USE_KO_CONG_DON	= 1;
	public static final int USE_CONG_DON	= 2;
	
	public static final int USE_BY_DAY		= 1;
	public static final int USE_BY_NUM		= 2;
}
