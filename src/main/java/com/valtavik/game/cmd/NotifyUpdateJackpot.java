/*
 * Receives a jackpot update: parseBody copies the body's "jackpot" value into a long field and
 * always returns true.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyUpdateJackpot 
extends BaseReceive
{
	/*
	 "jackpot" --- thông tin jackpot
	 */

	public long jackpot;

	public NotifyUpdateJackpot(Object packet) {
		super(packet);
	}

	@Override
	public Boolean parseBody() {
		jackpot = _body.getLong("jackpot");
		return true;
	}
}
