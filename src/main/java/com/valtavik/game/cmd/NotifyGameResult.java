/*
 * Decodes end-of-game results as vectors of player indexes, long amounts under "moneyGet" and byte
 * ranks, plus one Boolean under "isSuddenWin". Each of the three vectors is read independently.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyGameResult extends BaseReceive {
    public Vector<Integer> playerIds;
    public Vector<Long> moneyGet;
    public Vector<Integer> ranks;
    public Boolean isSuddenWin;

    public NotifyGameResult(Object params) {
		super(params);
	}

    @Override
    public Boolean parseBody() {
        playerIds = getByteArray("playerIds");
        moneyGet = getLongArray("moneyGet");
        ranks = getByteArray("ranks");
        isSuddenWin = _body.getBool("isSuddenWin");
        return true;
    }

   
}
