/*
 * Reads an "autoType" code with getByte and "autoStartTime" as a full int with getInt, storing
 * both in int fields.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyUpdateAutoStart extends BaseReceive {
    public int autoType;
    public int autoStartTime;

    public NotifyUpdateAutoStart(Object params) {
        super(params);
    }

    @Override
    public Boolean parseBody() {
        autoType = _body.getByte("autoType");
        autoStartTime = _body.getInt("autoStartTime");
        return true;
    }
}
