/*
 * Integer tags telling the four money kinds apart, numbered 1 to 4.
 */
package com.valtavik.main;

public final class eMoneyType{
	public static final int GOLD = 1;
	public static final int COIN = 2;
	public static final int POINT = 3;
	public static final int TOUR = 4;
}
