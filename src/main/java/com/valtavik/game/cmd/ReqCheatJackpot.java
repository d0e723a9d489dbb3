/*
 * Sends a jackpot change with no room; createBody writes dMoney as an int, 0 if unset.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqCheatJackpot 
extends ExtRequest
{
	
	/*
	 "dMoney" --- delta money
	 */

	public int dMoney;

	public ReqCheatJackpot() {
		super("req_cheat_jackpot");
	}

	@Override
	public Boolean createBody() {
		_body.putInt("dMoney", dMoney);
		return true;
	}
}
