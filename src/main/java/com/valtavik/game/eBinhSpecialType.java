/*
 * EM_NONE is -1 as a default, and the other codes run from 0 to 9 without gaps, so once -1 is
 * ruled out a code can index a ten-entry array.
 */
package com.valtavik.game;

// GAME BINH SPECIAL GROUP TYPE
// Value from -1 to 9
public class eBinhSpecialType {
	public final static int EM_SANHRONG_HOA = 0;
	public final static int EM_SANHRONG = 1;
	public final static int EM_13CUNGMAU = 2;
	public final static int EM_12CUNGMAU = 3;
	public final static int EM_3THUNG = 4;
	public final static int EM_3SANH = 5;
	public final static int EM_LUCPHEBON = 6;
	public final static int EM_LUCPHEBON_XAM = 7;
	public final static int EM_NORMAL = 8;
	public final static int EM_BINHLUNG = 9;
	public final static int EM_NONE = -1; // DEFAULT
}
