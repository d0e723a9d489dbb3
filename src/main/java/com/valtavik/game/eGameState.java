package com.valtavik.game;

public final class eGameState {
	/**
	 * Negative values mark states with no hand running; 5 to 7 cover a game in progress.
	 */
	public static final int eGS_WAIT_PLAY = -1;
	public static final int eGS_NOPLAY = -2;
	public static final int eGS_PLAY = 5; // GAME Dang choi
	public static final int eGS_WAIT_END_GAME = 6; // CHO KET THUC GAME
	public static final int eGS_END_GAME = 7; // CHO BAT DAU GAME
}
