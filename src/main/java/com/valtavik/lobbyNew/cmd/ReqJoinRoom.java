/*
 * Builds the req_join_room request, which carries the target tableId as an int and the password as
 * a UTF string.
 */
package com.valtavik.lobbyNew.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqJoinRoom extends ExtRequest {

    public int tableId;
    public String password;

    public ReqJoinRoom() {
        super("req_join_room");
    }

    @Override
    public Boolean createBody() {
        _body.putInt("tableId", tableId);
        _body.putUtfString("password", password);
        return true;
    }
}
