/*
 * Holds the int codes for tour states; CLOSE is -1, and the rest run from OPEN at 1 to END at 7,
 * so 0 is never used.
 */
package com.valtavik.tour;

public final class eTourState {
	final public static int eTS_CLOSE = -1;
	final public static int eTS_OPEN = 1;
	final public static int eTS_LOADING = 2;
	final public static int eTS_STARTING = 3;
	final public static int eTS_RUNNING = 4; 
	final public static int eTS_UPBETING = 5;
	final public static int eTS_WAIT_END = 6;
	final public static int eTS_END = 7;
}
