/*
 * Parses a top-user notification; parseBody reads the 64-bit jackpot and a short count from the
 * received body and always returns true.
 */
package com.valtavik.lobbyNew.cmd;

import com.badlogic.gdx.utils.Array;
import com.valtavik.net.data.BaseReceive;

public class NotifyUpdateTopUser extends BaseReceive{
    public NotifyUpdateTopUser(Object _response) {
        super(_response);
    }

    public long jackpot;
    public Array info;

    @Override
    public Boolean parseBody() {
        jackpot = _body.getLong("jackpot");
        int i;
        int count = _body.getShort("count");
        for (i = 0; i < count; i++) {

        }
        return true;
    }
}
