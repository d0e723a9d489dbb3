/*
 * Builds the player-interaction command: the target user id goes as an int and the action id as
 * one byte.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

import sfs2x.client.entities.Room;

/**
 * Sử dụng item tương tác người chơi
 * */
public class ReqUseTuongTac extends ExtRequest {

	public int toUserId;
	public int actionId;
	
	public ReqUseTuongTac (Room room) {
		super("req_use_tuongtac", null, room, false);
	}

	@Override
	public Boolean createBody() {
		_body.putInt("toUserId", toUserId);
		_body.putByte("actionId", (byte)actionId);
		return true;
	}
	
}
