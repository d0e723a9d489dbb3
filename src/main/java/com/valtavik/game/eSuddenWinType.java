/*
 * Constant holder of int type codes from 0 to 4, where ST_NONE (0) marks none.
 */
package com.valtavik.game;

public final class eSuddenWinType {
    public static final int ST_NONE = 0;
    public static final int ST_SANHRONG = 1;
    public static final int ST_SAUDOI = 2;
    public static final int ST_NAMDOITHONG = 3;
    public static final int ST_TUQUY2 = 4;
}
