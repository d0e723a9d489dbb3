/*
 * Final constant holder of int rank codes from -1 through 7. RANK_NO is -1 and RANK_TOITRANG takes
 * 0, ahead of RANK_NHAT at 1.
 */
package com.valtavik.game;

public final class eTienLenRankType {
    public static final int RANK_NO = -1;
    public static final int RANK_TOITRANG = 0;
    public static final int RANK_NHAT = 1;
    public static final int RANK_NHI = 2;
    public static final int RANK_BA = 3;
    public static final int RANK_BET = 4;
    public static final int RANK_CONG = 5;
    public static final int RANK_THANG = 6;
    public static final int RANK_THUA = 7;
}
