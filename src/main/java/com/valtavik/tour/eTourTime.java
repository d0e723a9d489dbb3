/*
 * Holds int codes 1 to 4 for the four tour periods, so 0 is never used.
 */
package com.valtavik.tour;

// Enum for Tour
public final class eTourTime {
	final public static int eTT_DAYLY = 1;
	final public static int eTT_WEEKLY = 2;
	final public static int eTT_MONTHLY = 3;
	final public static int eTT_3MONTHLY = 4;
}
