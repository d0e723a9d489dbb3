/*
 * Reads the server's reply to a second-password change: parseBody copies a one-byte result code
 * into resId and a text message into msg, for callers to test against these constants.
 */
package com.valtavik.user.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyChangePass2 extends BaseReceive{
	
	public static String NONE_MSG = "none";
	public static final byte SUCCESS          = 0;
	public static final byte OLDPASS_INVALID  = -3;
	public static final byte NEWPASS_INVALID  = -4;
	public static final byte SYSTEM_ERROR     = 100;

	public String msg;
	public int resId;

	public NotifyChangePass2(Object v) {
		super(v);
	}

	@Override
	public Boolean parseBody() {
		resId = _body.getByte("resId");
		msg = _body.getUtfString("msg");
		return true;
	}
}
