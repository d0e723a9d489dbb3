package com.valtavik.game;

/**
 * Table mode codes, 0 to 2, compared as plain ints.
 */
public class eTableType {
    public static final int TABLE_NEWBIE = 0;		//Newbie mode
    public static final int TABLE_ADVANCE = 1;		//Advance mode
    public static final int TABLE_EAT_ALL = 2;		//Eat all mode
}
