/*
 * Builds the game-selection command, which is not tied to a room; gameType is sent as one byte.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqSelectGame extends ExtRequest{

	public int gameType;
	
	public ReqSelectGame() {
		super("req_select_game");
	}

	@Override
	public Boolean createBody() {
		_body.putByte("gameType", (byte)gameType);
		return true;
	}

}
