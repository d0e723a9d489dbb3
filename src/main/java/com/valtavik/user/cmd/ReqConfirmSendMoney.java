/*
 * Sends command "req_confirmsend_money" with transId as an int and a "pass2" string.
 */
package com.valtavik.user.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqConfirmSendMoney extends ExtRequest{
	
	public int transId;
	public String pass2;
	
	public ReqConfirmSendMoney() {
		super("req_confirmsend_money");
	}

	@Override
	public Boolean createBody() {
		_body.putInt("transId", transId);
		_body.putUtfString("pass2", "123456");
		return true;
	}
}
