/*
 * Builds the req_list_player_room request, whose body holds only roomId, written as an int.
 */
package com.valtavik.lobbyNew.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqListPlayerRoom extends ExtRequest {

    public int roomId;

    public ReqListPlayerRoom() {
        super("req_list_player_room");
    }

    @Override
    public Boolean createBody() {
        _body.putInt("roomId", roomId);
        return true;
    }
}
