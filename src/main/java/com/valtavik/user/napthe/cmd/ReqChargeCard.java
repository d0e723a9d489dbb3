/*
 * Builds the req_charge_card request carrying a card's type, code and serial.
 */
package com.valtavik.user.napthe.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqChargeCard extends ExtRequest {
	public String seri;
	public String maso;
	public int cardType;
	public ReqChargeCard() {
		super("req_charge_card");
	}

	@Override
	public Boolean createBody() {
		// All three fields must be set before sending, since createBody writes them as they are.
		_body.putInt("cardType", cardType);
		_body.putUtfString("maso", maso);
		_body.putUtfString("seri", seri);
		return true;
	}

}
