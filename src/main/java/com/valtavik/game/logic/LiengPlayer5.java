/*
 * Player for Lieng, adding nothing to the shared GamePlayer behaviour.
 */
package com.valtavik.game.logic;

public class LiengPlayer5 extends GamePlayer {

    public LiengPlayer5(BaseGame gameLogic, RoomPlayer rPlayer) {
        super(gameLogic, rPlayer);
    }

}
