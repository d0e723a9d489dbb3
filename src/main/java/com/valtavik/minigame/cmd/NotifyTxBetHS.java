/*
 * Reads a server notification body into vectors, filling each one from the body key with the same
 * name through the array helpers inherited from BaseReceive. The constructor passes the raw data
 * to BaseReceive, and parseBody then fills the fields.
 */
package com.valtavik.minigame.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyTxBetHS  extends BaseReceive {
    public Vector<Integer>	gameIds;
    public Vector<String> nicknames;
    public Vector<Long>  reFunds;
    public Vector<Long>  moneyBets;
    public Vector<Integer>  moneyTypes;
    public Vector<Boolean> bets;
    public Vector<Long>  betTimes;
    public Vector<Long> moneyReceiveds;

	public NotifyTxBetHS(Object data) {
		super(data);
	}

	@Override
	public Boolean parseBody()
	{
        gameIds     = getIntArray("gameIds");
        reFunds     = getLongArray("reFunds");
        moneyBets   = getLongArray("moneyBets");
        moneyTypes  = getIntArray("moneyTypes");
        bets        = getBoolArray("bets");
        betTimes    = getLongArray("betTimes");
        moneyReceiveds = getLongArray("moneyReceiveds");
		// Returns true without checking the vector lengths against one another.
		return true;
	}

}
