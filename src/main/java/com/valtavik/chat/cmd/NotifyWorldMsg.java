/*
 * Parses a server notification into an error code, message text and sender nickname read from the
 * body; parseBody always reports success.
 */
package com.valtavik.chat.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyWorldMsg extends BaseReceive{
	
	public int errCode;
	public String msg;

	public String fromNick;

	public NotifyWorldMsg(Object param)
	{
		super(param);
	}
    
	@Override
	public Boolean parseBody() {
		
		errCode = _body.getByte("errCode");
		
		msg = _body.getUtfString("msg");
		
		fromNick = _body.getUtfString("fromNick");
		
		return true;
	}
}
