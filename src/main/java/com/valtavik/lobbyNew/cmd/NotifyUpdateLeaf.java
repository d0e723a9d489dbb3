/*
 * Decodes a lobby update holding a jackpot and four integer lists. parseBody reads leafUser and
 * tableId through getIntArray and reads userCount and maxUsers through getByteArray, both
 * inherited from BaseReceive.
 */
package com.valtavik.lobbyNew.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyUpdateLeaf extends BaseReceive {
    public NotifyUpdateLeaf(Object _response) {
        super(_response);
    }
    public long jackpot;
    public Vector<Integer> leafUser;
    public Vector<Integer> tableId;
    public Vector<Integer> userCount;
    public Vector<Integer> maxUsers;

    @Override
    public Boolean parseBody() {
        jackpot = _body.getLong("jackpot");
        leafUser = getIntArray("leafUser");
        tableId = getIntArray("tableId");
        userCount = getByteArray("userCount");
        maxUsers = getByteArray("maxUsers");
        return true;
    }
}
