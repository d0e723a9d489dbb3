/*
 * Builds the req_buy_item request; assign shopId and numItem before createBody writes both into
 * the body as integers.
 */
package com.valtavik.items.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqBuyItem extends ExtRequest {
	public int shopId;
	public int numItem;
	public ReqBuyItem() {
		super("req_buy_item");
	}

	@Override
	public Boolean createBody() {
		_body.putInt("shopId", shopId);
		_body.putInt("numItem", numItem);
		return true;
	}
}
