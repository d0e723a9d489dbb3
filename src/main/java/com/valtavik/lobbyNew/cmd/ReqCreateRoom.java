/*
 * Builds the req_create_room request from public fields that the caller fills before createBody
 * runs. createBody writes tableName and password as UTF strings, numPlayer as an int, the three
 * indexes as single bytes, and isCuocLon as a boolean.
 */
package com.valtavik.lobbyNew.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqCreateRoom extends ExtRequest {

    public int channelindex;
    public int betindex;
    public int numPlayer;
    public String password;
    public String tableName;
    public int tabletype;
    public Boolean isCuocLon;

    public ReqCreateRoom() {
        super("req_create_room");
    }

    @Override
    public Boolean createBody() {
        _body.putUtfString("tableName", tableName);
        _body.putUtfString("password", password);
        _body.putInt("numPlayer", numPlayer);
        // The byte casts keep only the low eight bits, so a value of 300 would be sent as 44.
        _body.putByte("channelindex", (byte) channelindex);
        _body.putByte("betindex", (byte) betindex);
        _body.putByte("tabletype", (byte) tabletype);
        _body.putBool("isCuocLon", isCuocLon);
        return true;
    }
}
