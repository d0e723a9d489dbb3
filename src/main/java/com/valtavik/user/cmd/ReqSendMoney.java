/*
 * Sends command "req_send_money"; callers fill the four fields first, and createBody writes money
 * as a long and moneyType as an int.
 */
package com.valtavik.user.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqSendMoney extends ExtRequest{

	public String toNickname;
	public long  money;
	public int   moneyType;
	public String desc;

	public ReqSendMoney() {
		super("req_send_money");
	}

	@Override
	public Boolean createBody() {
		_body.putUtfString("toNickname", toNickname);
		_body.putLong("money", money);
		_body.putInt("moneyType", moneyType);
		_body.putUtfString("desc", desc);
		return true;
	}
}
