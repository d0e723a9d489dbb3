/*
 * Reads the server's reply to setting a second password: a one-byte result code stored as int,
 * plus a text message.
 */
package com.valtavik.user.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifySetPass2 extends BaseReceive{
	
	public static String NONE_MSG = "none";
	public static final byte SUCCESS          = 0;
	public static final byte NEWPASS_INVALID  = -1;
	public static final byte SYSTEM_ERROR     = 100;

	public String msg;
	public int resId;

	public NotifySetPass2(Object v) {
		super(v);
	}

	@Override
	public Boolean parseBody() {
		// A -1 result matches NEWPASS_INVALID because the widened byte keeps its sign.
		resId = _body.getByte("resId");
		msg = _body.getUtfString("msg");
		return true;
	}
}
