package com.valtavik.game;

public class eGamePlayerStatus {
	/**
	 * These are compile-time constants, so they can serve as switch case labels.
	 */
	public static final int eGS_WAIT = 0; // CHO KET THUC VAN
	public static final int eGS_GET_CARD = 1; // CO THE AN/BOC BAI
	public static final int eGS_THROW_CARD = 2; // CHO CHAN
	public static final int eGS_SHOW_CARD = 3; // HA BAI, AN CHOT
	public static final int eGS_SPEND_CARD = 4; // DOT BAI
}
