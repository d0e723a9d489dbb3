/*
 * Sends command "req_change_pass" with three string fields, which callers must set before
 * createBody reads them.
 */
package com.valtavik.user.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqChangePass extends ExtRequest{

	public String userName;
	public String oldPass;
	public String newPass;

	public ReqChangePass() {
		super("req_change_pass");
	}

	@Override
	public Boolean createBody() {
		_body.putUtfString("userName", userName);
		_body.putUtfString("oldPass", oldPass);
		_body.putUtfString("newPass", newPass);
		return true;
	}
}
