/*
 * Integer codes for the outcome of a join-room request, numbered 1 through 10; the same int range
 * also covers quick-join and already-played results.
 */
package com.valtavik.main;

public class eJoinRoomStatus{
	public static final int eNOT_ENOUGHT_MONEY = 1;
	public static final int JOINROOM_WRONG_PASS = 2;
	public static final int eROOM_FULL = 3;
	public static final int JOINROOM_SAME_ROOM = 4;
	public static final int JOINROOM_DELETED = 5;
	public static final int JOINROOM_LOW = 6;
	public static final int JOINROOM_NOT_ENOUGH_CHANNEL = 7;
	public static final int JOINROOM_ERROR = 8;
	public static final int IS_PLAYED = 9;
	public static final int QUICKJOIN_NOTFOUND = 10;
}
