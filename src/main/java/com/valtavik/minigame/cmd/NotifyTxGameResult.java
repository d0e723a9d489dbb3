/*
 * parseBody copies gameId and three dice values as ints from the inherited _body. It returns true
 * without checking the range of any value.
 */
package com.valtavik.minigame.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyTxGameResult  extends BaseReceive {
    public int gameId;
    public int  dice1;
    public int  dice2;
    public int  dice3;

	public NotifyTxGameResult(Object data) {
		super(data);
	}

	@Override
	public Boolean parseBody()
	{
        gameId = _body.getInt("gameId");
        dice1 = _body.getInt("dice1");
        dice2 = _body.getInt("dice2");
        dice3 = _body.getInt("dice3");
		return true;
	}

}
