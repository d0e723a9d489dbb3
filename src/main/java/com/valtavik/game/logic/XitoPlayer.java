/*
 * Player type that adds nothing to GamePlayer beyond passing constructor arguments up.
 */
package com.valtavik.game.logic;

public class XitoPlayer extends GamePlayer {

	public XitoPlayer(BaseGame gameLogic, RoomPlayer rPlayer) {		
		super(gameLogic, rPlayer);
		
	}

}
