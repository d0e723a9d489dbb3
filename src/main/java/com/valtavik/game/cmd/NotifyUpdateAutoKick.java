/*
 * Passes params to the base constructor and declares an autoKickTime list, with no parseBody
 * override here.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.ArrayList;

public class NotifyUpdateAutoKick extends BaseReceive {
    public ArrayList<Object> autoKickTime;

    public NotifyUpdateAutoKick(Object params) {
        super(params);
    }
}
