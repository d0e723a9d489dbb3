/*
 * Requests the money history with command "req_money_hs"; the body carries no fields.
 */
package com.valtavik.user.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqMoneyHS extends ExtRequest{

	public ReqMoneyHS() {
		super("req_money_hs");
	}

	@Override
	public Boolean createBody() {
		return true;
	}
}
