/*
 * Reads three vectors from the inherited body: nicknames through the UTF string helper, moneyTypes
 * as ints and sumWinMoneys as longs. It does not check that their lengths agree.
 */
package com.valtavik.minigame.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyTxTopPlayer  extends BaseReceive {
    public Vector<String>	nicknames;
    public Vector<Integer>  moneyTypes;
    public Vector<Long>  sumWinMoneys;


	public NotifyTxTopPlayer(Object data) {
		super(data);
	}

	@Override
	public Boolean parseBody()
	{
        nicknames = getUtfStringArray("nicknames");
        moneyTypes = getIntArray("moneyTypes");
        sumWinMoneys = getLongArray("sumWinMoneys");
		return true;
	}

}
