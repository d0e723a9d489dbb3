package com.valtavik.dailygift.cmd;

import com.valtavik.net.data.ExtRequest;

/**
 * 
 * nhận support sau khi chờ xong thời gian
 *
 */
public class ReqReceiveSupportAfterWait extends ExtRequest {
	
	/**
	 * Has no createBody override, so it adds no body fields of its own.
	 */
	public ReqReceiveSupportAfterWait() {
		super("req_receive_support_gold", null, null, false);
	}
}
