/*
 * Final constant holder of int rank codes: RANK_NO is -1, and the ranked values run consecutively
 * from 0 through 7.
 */
package com.valtavik.game;

public final class eTaLaRankType {
    public static final int RANK_NO = -1;
    public static final int RANK_NHAT = 0;
    public static final int RANK_NHI = 1;
    public static final int RANK_BA = 2;
    public static final int RANK_BET = 3;
    public static final int RANK_MOM = 4;
    public static final int RANK_U = 5;
    public static final int RANK_U_KHAN = 6;
    public static final int RANK_U_TRON = 7;
}
