/*
 * Sub-group codes 0 to 4. They are not final, so they cannot be switch case labels.
 */
package com.valtavik.game;

public final class eBinhSubGroupType {
	public static int ES_NONE = 0;
	public static int ES_LE = 1;
	public static int ES_DOI = 2;
	public static int ES_SAMCO = 3;
	public static int ES_TUQUY = 4;
}
