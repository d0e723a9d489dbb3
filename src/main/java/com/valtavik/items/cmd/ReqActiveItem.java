/*
 * Builds the req_active_item request; assign idUserItem before createBody copies it into the body.
 */
package com.valtavik.items.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqActiveItem extends ExtRequest {
	public int	idUserItem;
	public ReqActiveItem() {
		super("req_active_item");
	}

	@Override
	public Boolean createBody() {
		_body.putInt("idUserItem", idUserItem);
		return true;
	}
}
