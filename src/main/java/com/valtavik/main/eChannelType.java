package com.valtavik.main;

/**
 * TOUR (3) picks the tournament avatar layout in MainGame.selectGameType. Other values use the
 * default layout.
 */
public final class eChannelType {
	public static final int GOLD = 1;
	public static final int DIAMOND = 2;
	public static final int TOUR = 3;
}
