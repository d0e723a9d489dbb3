/*
 * Reads the server's answer to a money-transfer confirmation: parseBody takes the one-byte "res"
 * field, which callers compare with the three int codes.
 */
package com.valtavik.user.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyConfirmSendMoney extends BaseReceive{

	public static final int SUCCESS          = 0;
	public static final int WRONG_PASS2      = 1;
	public static final int NOT_EXIST_TRANSID= 2;

	public int res;

	public NotifyConfirmSendMoney(Object v) {
		super(v);
	}

	@Override
	public Boolean parseBody() {
		res = _body.getByte("res");
		return true;
	}
}
