/*
 * parseBody copies resId and betMoney from the inherited _body. The three int constants attach
 * names to the codes 0, 1 and 2.
 */
package com.valtavik.minigame.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyTxDatCuoc  extends BaseReceive {
    public static final int SUCCESS = 0;
    public static final int NOT_ENOUGH_MONEY = 1;
    public static final int INVALID = 2;

	public int resId;
	public long  betMoney;

	public NotifyTxDatCuoc(Object data) {
		super(data);
	}

	@Override
	public Boolean parseBody()
	{
        resId = _body.getInt("resId");
        betMoney = _body.getLong("betMoney");
		return true;
	}

}
