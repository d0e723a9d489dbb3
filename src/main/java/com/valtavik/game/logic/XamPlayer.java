/*
 * Player type that adds nothing to GamePlayer beyond passing constructor arguments up.
 */
package com.valtavik.game.logic;

public class XamPlayer extends GamePlayer {

	public XamPlayer(BaseGame gameLogic, RoomPlayer rPlayer) {
		super(gameLogic, rPlayer);
	}

}
