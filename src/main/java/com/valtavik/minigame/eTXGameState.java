/*
 * Phase codes for a Tai Xiu round; waiting is -1, so the playing phase is 0.
 */
package com.valtavik.minigame;

public final class eTXGameState {
	public static final int eGS_WAIT_PLAY = -1;
	public static final int eGS_PLAY = 0;
	public static final int eGS_REFUND = 1;
	public static final int eGS_WAIT_END_GAME = 2;
	public static final int eGS_END_GAME = 3;
}
