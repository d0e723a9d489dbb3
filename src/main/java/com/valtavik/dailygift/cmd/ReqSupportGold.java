/*
 * Support-gold request sent as req_support_gold with no fields of its own.
 */
package com.valtavik.dailygift.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqSupportGold extends ExtRequest {
	
	public ReqSupportGold() {
		super("req_support_gold", null, null, false);
	}
}
