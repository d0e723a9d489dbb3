/*
 * Holds int codes for kinds of money log entries.
 */
package com.valtavik.user.cmd;

public final class eLogMoneyType {
	/**
	 * The values run from 1 to 14 with 7 left out, and the fields are static but not final, so
	 * code elsewhere could reassign them.
	 */
	public static int BUY_ITEM = 1;
	public static int CONVERT_GOLD = 2;
	public static int STARTUP_SUPPORT = 3;
	public static int GIFTCODE = 4;
	public static int PHASAN_SUPPORT = 5;
	public static int QUAYSO_SUPPORT = 6;
	public static int PLAY_GAME = 8;
	public static int REGISTER_TOUR = 9;
	public static int UNREGISTER_TOUR = 10;
	public static int PLAY_TOUR = 11;
	public static int CHARGE_CARD = 12;
	public static int SEND_MONEY = 13;
	public static int RECEIVE_MONEY = 14;
}
