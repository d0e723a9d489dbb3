package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqAuthenConnect 
extends ExtRequest
{

	/*
	 "" --- event xin thông tin xác thực mạng
	 */

	public ReqAuthenConnect() {
		// Only the command name is sent; this class adds no body fields.
		super("authen_connect");
	}

}
