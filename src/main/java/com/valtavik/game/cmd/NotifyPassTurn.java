/*
 * Decodes a pass: the field playerID is filled from the key "playerId", and "isNewTurn" arrives as
 * a boxed Boolean.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyPassTurn extends BaseReceive {
    public int playerID;
    public Boolean isNewTurn;

    public NotifyPassTurn(Object params) {
		super(params);
	}

    @Override
    public Boolean parseBody() {
        playerID = _body.getByte("playerId");
        isNewTurn = _body.getBool("isNewTurn");
        
        return true;
    }

}
