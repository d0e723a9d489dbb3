/*
 * Reads the server's reply to a send-money request: the result code, a transaction id, the
 * receiver's nickname and two long amounts.
 */
package com.valtavik.user.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifySendMoney extends BaseReceive{

	public static final int SUCCESS          = 0;
	public static final int NOT_ENOUGH_MONEY = 1;
	public static final int NOT_EXIST_NICKNAME= 2;
	public static final int MONEY_2SEND_LOW = 3;

	public byte res;
	public int transId;
	public String toNickname;
	public long sendedMoney, receivedMoney;

	public NotifySendMoney(Object v) {
		super(v);
	}

	@Override
	public Boolean parseBody() {
		res = _body.getByte("res");
		// ReqConfirmSendMoney carries an int field of the same name, transId, for the confirmation
		// step.
		transId = _body.getInt("transId");
		toNickname = _body.getUtfString("toNickname");
		sendedMoney = _body.getLong("sendedMoney");
		receivedMoney = _body.getLong("receivedMoney");
		return true;
	}
}
