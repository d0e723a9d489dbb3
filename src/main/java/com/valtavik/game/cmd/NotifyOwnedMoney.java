/*
 * Decodes a long amount plus two player indexes. The getPlayerID field is filled from the key
 * "GetPlayerID", with a capital G.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyOwnedMoney extends BaseReceive {
    public int OwnedPlayerID;
    public long OwnedMoney;
    public int getPlayerID;

    public NotifyOwnedMoney(Object params) {
		super(params);
	}

    @Override
    public Boolean parseBody() {
        OwnedPlayerID = _body.getByte("OwnedPlayerID");
        getPlayerID = _body.getByte("GetPlayerID");
        OwnedMoney = _body.getLong("OwnedMoney");
        return true;
    }
}
