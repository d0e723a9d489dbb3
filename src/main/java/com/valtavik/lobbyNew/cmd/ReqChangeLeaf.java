/*
 * Builds the req_change_leaf request; createBody writes leafId as one byte, so only values from
 * -128 to 127 arrive unchanged.
 */
package com.valtavik.lobbyNew.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqChangeLeaf extends ExtRequest {

    public int leafId;

    public ReqChangeLeaf() {
        super("req_change_leaf");
    }

    @Override
    public Boolean createBody() {
        _body.putByte("leafId", (byte) leafId);
        return true;
    }
}
