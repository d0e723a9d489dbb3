/*
 * Builds the req_select_nickname request, whose body holds the chosen nickName as a UTF string.
 */
package com.valtavik.lobbyNew.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqSelectNickName extends ExtRequest {

	public String  nickName;

	public ReqSelectNickName() {
		super("req_select_nickname");
	}

	@Override
	public Boolean createBody() {
		_body.putUtfString("nickName", nickName);
		return true;
	}
}
