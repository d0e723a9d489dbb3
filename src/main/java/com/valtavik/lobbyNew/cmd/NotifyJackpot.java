/*
 * Parses a jackpot notification: parseBody copies the player's name, the 64-bit jackpot amount,
 * the room id and the user id from the received body into public fields, and always reports
 * success.
 */
package com.valtavik.lobbyNew.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyJackpot extends BaseReceive {
    public NotifyJackpot(Object _response) {
        super(_response);
    }

    public long jackpot;
    public String username = "";
    public int roomID;
    public int userId;

    @Override
    public Boolean parseBody() {
        username = _body.getUtfString("username");
        jackpot = _body.getLong("jackpot");
        roomID = _body.getInt("roomID");
        userId = _body.getInt("userId");
        return true;
    }
}
