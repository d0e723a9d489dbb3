/*
 * Poker stage adding nothing to CasinoToStage; its constructor just forwards both arguments.
 */
package com.valtavik.game.gui;

import com.valtavik.game.logic.RoomInfo;
import com.valtavik.screens.PlayScreen;

public class PokerStage5 extends CasinoToStage {

	
	public PokerStage5(PlayScreen screen, RoomInfo rInfo) {
		super(screen, rInfo);

	}
	
}
