/*
 * Reads the single integer gold amount from a support-gold notification body.
 */
package com.valtavik.dailygift.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyOfferSupportGold extends BaseReceive {
	public int gold;
	public NotifyOfferSupportGold(Object data) {
		super(data);
	}


	@Override
	public Boolean parseBody() {
		gold = _body.getInt("gold");
		return true;
	}
}
