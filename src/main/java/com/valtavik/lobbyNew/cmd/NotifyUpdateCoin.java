/*
 * Receives a coin balance update; parseBody reads the 64-bit coin value from the body into the
 * public coin field.
 */
package com.valtavik.lobbyNew.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyUpdateCoin extends BaseReceive {

    public long coin;
    public NotifyUpdateCoin(Object _response) {
        super(_response);
    }

    @Override
    public Boolean parseBody() {
        coin = _body.getLong("coin");
        return true;
    }
}
