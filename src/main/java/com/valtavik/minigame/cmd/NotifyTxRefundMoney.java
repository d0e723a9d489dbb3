/*
 * parseBody copies refundMoney as a long and moneyType as an int from the inherited _body, then
 * returns true.
 */
package com.valtavik.minigame.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyTxRefundMoney  extends BaseReceive {
	public long refundMoney;
	public int moneyType;

	public NotifyTxRefundMoney(Object data) {
		super(data);
	}

	@Override
	public Boolean parseBody()
	{
        refundMoney = _body.getLong("refundMoney");
        moneyType = _body.getInt("moneyType");
		return true;
	}

}
