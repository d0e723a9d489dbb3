/*
 * Decodes a money transfer between two player indexes: two 64-bit long amounts, plus the loser's
 * and the winner's indexes read with getByte, each from its own key.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyFineMoney extends BaseReceive {
    public long loseMoney;
    public long winMoney;
    public int winPlayerId;
    public int lostPlayerId;

    public NotifyFineMoney(Object params) {
		super(params);
	}

    @Override
    public Boolean parseBody() {
        loseMoney = _body.getLong("loseMoney");
        winMoney = _body.getLong("winMoney");
        lostPlayerId = _body.getByte("lostPlayerId");
        winPlayerId = _body.getByte("winPlayerId");
        return true;
    }
}
