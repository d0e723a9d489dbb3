/*
 * Adds no behaviour beyond building a GamePlayer through its parent.
 */
package com.valtavik.game.logic;

public class BacayPlayer5 extends GamePlayer {
	
	public BacayPlayer5(BaseGame gameLogic, RoomPlayer rPlayer) {
		super(gameLogic, rPlayer);
	}
}
