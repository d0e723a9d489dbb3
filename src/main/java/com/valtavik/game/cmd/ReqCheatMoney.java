/*
 * Sends four long amounts (gold, coin, exp, chip) with no room; createBody always writes all four,
 * so any left unset go out as 0.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqCheatMoney
extends ExtRequest
{
	/*
	 "gold" --- gold
 	 "coin" --- coin
 	 "exp" --- exp
 	 "chip" --- chip
	 */

	public long gold;
	public long coin;
	public long exp;
	public long chip;

	public ReqCheatMoney() {
		super("req_cheat_money");
	}

	@Override
	public Boolean createBody() {
		_body.putLong("gold", gold);
		_body.putLong("coin", coin);
		_body.putLong("exp", exp);
		_body.putLong("chip", chip);
		return true;
	}
}
