/*
 * Integer codes for game kinds: NONE is 0, the values run 1 to 6, skip 7 and 8, and TAIXIU is 9.
 */
package com.valtavik.main;

public final class eGameType {
	public static final int NONE = 0;
	public static final int TIENLEN = 1;
	public static final int TALA = 2;
	public static final int BINH = 3;
	public static final int POKER = 4;
	public static final int XITO = 5;
	public static final int BACAY = 6;
	public static final int TAIXIU = 9;
}
