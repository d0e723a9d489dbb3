/*
 * parseBody copies moneyReceived as a long and moneyType as an int from the inherited _body, then
 * returns true.
 */
package com.valtavik.minigame.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyTxMoneyReceived  extends BaseReceive {
	public long moneyReceived;
	public int moneyType;

	public NotifyTxMoneyReceived(Object data) {
		super(data);
	}

	@Override
	public Boolean parseBody()
	{
        moneyReceived = _body.getLong("moneyReceived");
        moneyType = _body.getInt("moneyType");
		return true;
	}

}
