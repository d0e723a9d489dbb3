/*
 * Builds the req_tx_datcuoc request for a Room. createBody writes whatever isTai, money and
 * moneyType hold when it runs, so callers set them first.
 */
package com.valtavik.minigame.cmd;

import com.valtavik.net.data.ExtRequest;

import sfs2x.client.entities.Room;

public class ReqDatCuocTx extends ExtRequest {
	public Boolean isTai;
	public long money;
	public int moneyType;

	public ReqDatCuocTx(Room room) {
		super("req_tx_datcuoc", null, room, false);
	}

	@Override
	public Boolean createBody() {
		_body.putBool("isTai", isTai);
		_body.putLong("money", money);
		_body.putInt("moneyType", moneyType);
		return true;
	}

}
