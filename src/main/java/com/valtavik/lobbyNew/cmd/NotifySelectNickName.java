/*
 * Decodes the server's answer to a nickname selection: a single byte result code, widened into
 * resId.
 */
package com.valtavik.lobbyNew.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifySelectNickName extends BaseReceive {

    public int resId;
    public NotifySelectNickName(Object _response) {
        super(_response);
    }

    @Override
    public Boolean parseBody() {
        resId = _body.getByte("resId");
        return true;
    }
}
