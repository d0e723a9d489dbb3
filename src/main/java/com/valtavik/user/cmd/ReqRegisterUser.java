/*
 * Sends command "req_register_user" with username and password, taken from the fields when
 * createBody runs.
 */
package com.valtavik.user.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqRegisterUser extends ExtRequest{

	public String username;
	public String password;

	public ReqRegisterUser() {
		super("req_register_user");
	}

	@Override
	public Boolean createBody() {
		_body.putUtfString("username", username);
		_body.putUtfString("password", password);
		return true;
	}
}
