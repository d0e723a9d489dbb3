/*
 * Reads one game's detail from the inherited _body. gameId and the three dice values come in as
 * ints, then six vectors of per-bet data come through the BaseReceive array helpers. parseBody
 * returns true in every case.
 */
package com.valtavik.minigame.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyTxGameDetail  extends BaseReceive {
    public int gameId;
    public int  dice1;
    public int  dice2;
    public int  dice3;
    public Vector<String> nicknames;
    public Vector<Long>  reFunds;
    public Vector<Long>  moneyBets;
    public Vector<Integer>  moneyTypes;
    public Vector<Long>  betTimes;
    public Vector<Boolean> bets;


	public NotifyTxGameDetail(Object data) {
		super(data);
	}

	@Override
	public Boolean parseBody()
	{
        gameId = _body.getInt("gameId");
        dice1 = _body.getInt("dice1");
        dice2 = _body.getInt("dice2");
        dice3 = _body.getInt("dice3");
        // nicknames goes through the UTF string array helper, while the numeric and boolean
        // vectors use their own typed helpers.
        nicknames = getUtfStringArray("nicknames");
        reFunds = getLongArray("reFunds");
        moneyBets = getLongArray("moneyBets");
        moneyTypes = getIntArray("moneyTypes");
        betTimes = getLongArray("betTimes");
        bets = getBoolArray("bets");
		return true;
	}

}
