package com.valtavik.game;

public final class ePosCard {
	/**
	 * Values index where a card lies. They are compile-time constants copied into callers.
	 */
	public static final int ePOS_HAND_CARD = 0; // BAI TREN TAY NGUOI CHOI
	public static final int ePOS_THROW_CARD = 1; // BAI DANH RA
	public static final int ePOS_SHOW_CARD = 2; // BAI HA
	public static final int ePOS_PLAY_CARD = 3; // BAI CUA DEALER, DUNG GAN HET GAME
}
