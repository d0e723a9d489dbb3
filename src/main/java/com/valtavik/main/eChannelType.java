package com.valtavik.main;

/**
 * Channel kind codes: GOLD (1) is the gold channel, DIAMOND (2) the diamond channel and TOUR (3)
 * the tournament channel.
 */
public final class eChannelType {
	public static final int GOLD = 1;
	public static final int DIAMOND = 2;
	public static final int TOUR = 3;
}
