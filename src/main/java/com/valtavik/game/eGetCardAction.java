/*
 * Two action codes, 0 and 1. They are not final, so they can be reassigned at runtime.
 */
package com.valtavik.game;

public final class eGetCardAction {
	public static int BOC_BAI = 0;
	public static int AN_BAI = 1;
}
