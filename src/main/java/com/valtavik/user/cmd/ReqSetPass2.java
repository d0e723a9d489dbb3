/*
 * Sends command "req_change_pass2" with a user name and a new second password only, with no old
 * value.
 */
package com.valtavik.user.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqSetPass2 extends ExtRequest{

	public String userName;
	public String newPass2;

	public ReqSetPass2() {
		super("req_change_pass2");
	}

	@Override
	public Boolean createBody() {
		_body.putUtfString("userName", userName);
		_body.putUtfString("newPass2", newPass2);
		return true;
	}
}
