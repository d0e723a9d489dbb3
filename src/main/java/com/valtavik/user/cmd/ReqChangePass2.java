/*
 * Sends command "req_change_pass2" with the user name and the old and new second passwords, read
 * from fields at createBody time.
 */
package com.valtavik.user.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqChangePass2 extends ExtRequest{

	public String userName;
	public String oldPass2;
	public String newPass2;

	public ReqChangePass2() {
		super("req_change_pass2");
	}

	@Override
	public Boolean createBody() {
		_body.putUtfString("userName", userName);
		_body.putUtfString("oldPass2", oldPass2);
		_body.putUtfString("newPass2", newPass2);
		return true;
	}
}
