/*
 * Player for poker, inheriting all behaviour from GamePlayer unchanged.
 */
package com.valtavik.game.logic;

public class PokerPlayer5 extends GamePlayer {

    public PokerPlayer5(BaseGame gameLogic, RoomPlayer rPlayer) {
        super(gameLogic, rPlayer);
    }

}
