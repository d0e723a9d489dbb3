/*
 * Parses the server's reply to a card activation: a result code, a gold amount read as a long, a
 * coin amount, and two integer arrays of item ids and item counts.
 */
package com.valtavik.eventGiftCode.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyActiveCard extends BaseReceive {
    /**
     * Values of res; CodeModule treats VALID (0) as success and picks a failure message for the
     * rest.
     */
    public static final int VALID = 0;
    public static final int INVALID =1;
    public static final int EXPIRED =2;
    public static final int CODE_USED =3;
    public static final int HAS_USED =4;

    public int res;
    public long gold;
    public int coin;
    public Vector<Integer> itemIds;
    public Vector<Integer> nItems;

    public NotifyActiveCard(Object data) {
        super(data);
    }

    @Override
    public Boolean parseBody() {
        // Each key is read from _body, and the two arrays are handed together to the reward
        // dialog.
        res=_body.getInt("res");
        gold=_body.getLong("gold");
        coin=_body.getInt("coin");
        itemIds=getIntArray("itemIds");
        nItems=getIntArray("nItems");
        return true;
    }
}
