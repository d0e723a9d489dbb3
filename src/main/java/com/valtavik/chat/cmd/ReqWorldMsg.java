/*
 * Request sent under the command "req_world_msg". Set msg before createBody runs, since it writes
 * msg into the body.
 */
package com.valtavik.chat.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqWorldMsg extends ExtRequest
{
    public ReqWorldMsg()
    {
    	super("req_world_msg");
    }
    public String msg;
	@Override
	public Boolean createBody() {
		_body.putUtfString("msg", msg);
		return true;
	}
}
