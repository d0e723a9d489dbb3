/*
 * Reads a server notification carrying one integer, resId, into a public field when parseBody
 * runs.
 */
package com.valtavik.lobbyNew.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyBuyGold extends BaseReceive{

    public int resId;
    public NotifyBuyGold(Object _res) {
        super(_res);
    }

    @Override
    public Boolean parseBody() {
        resId = _body.getInt("resId");
        return true;
    }
}
