/*
 * Decodes a play attempt: a result byte under "res", the acting player index, and the played card
 * ids from a byte array.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyPlayCard extends BaseReceive {
    /**
     * The byte codes 0 to 3 below are the values res can be compared with, where SUCCESS is 0.
     */
    public static byte SUCCESS = 0;
    public static byte CARD_NOT_VALID = 1;
    public static byte NOT_MINCARD = 2;
    public static byte CARD_SMALL = 3;

    public int playerId;
    public Vector<Integer> cards;
    public int res;
    
    public NotifyPlayCard(Object params) {
		super(params);
	}

    @Override
    public Boolean parseBody() {
        res = _body.getByte("res");
        playerId = _body.getByte("playerId");
        cards = getByteArray("cards");
        return true;
    }
}
