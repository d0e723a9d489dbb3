/*
 * Receives the result of a player-to-player action: parseBody reads the error code, both player
 * ids and the action id from the body, each as a byte widened to int.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyUseTuongTac
extends BaseReceive
{	
	public static final byte ERROR = 0;
	public static final byte SUCESS = 1; 
	
	public int errCode;
	public int fromPlayerId;
	public int toPlayerId;
	public int actionId;

	public NotifyUseTuongTac(Object packet) {
		super(packet);
	}

	@Override
	public Boolean parseBody() {
		errCode = _body.getByte("errCode");
		// Widening a byte sign-extends it, so ids read here fall in -128..127.
		fromPlayerId = _body.getByte("fromPlayerId");
		toPlayerId = _body.getByte("toPlayerId");
		actionId = _body.getByte("actionId");
		return true;
	}
}
