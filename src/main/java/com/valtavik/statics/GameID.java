/*
 * Int identifiers for game types, numbered 0 through 8, with -1 for RESET kept apart from every
 * game value.
 */
package com.valtavik.statics;

public class GameID {
	public static final int RESET = -1;
	public static final int PHOM	= 0;
	public static final int TLMN	= 1;
	public static final int XITO	= 2;
	public static final int MAUBINH	= 3;
	public static final int BACAY	= 4;
	public static final int LIENG	= 5;
	public static final int SAM		= 6;
	public static final int CHUONG		= 7;
	public static final int POKER 		= 8;
}
