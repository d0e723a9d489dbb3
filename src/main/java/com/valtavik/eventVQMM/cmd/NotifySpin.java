/*
 * Holds the server's spin result for two wheels as six integers. Fields without a suffix take the
 * body keys ending in "1", and fields ending in 1 take the keys ending in "2".
 */
package com.valtavik.eventVQMM.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifySpin extends BaseReceive {

    public NotifySpin(Object object) {
        super(object);
    }

    @Override
    public Boolean parseBody() {
        spinId = _body.getInt("spinId1");
        itemId = _body.getInt("itemId1");
        numItem = _body.getInt("numItem1");

        spinId1 = _body.getInt("spinId2");
        itemId1 = _body.getInt("itemId2");
        numItem1 = _body.getInt("numItem2");

        return true;
    }

    public int spinId;
    public int itemId;
    public int numItem;

    public int spinId1;
    public int itemId1;
    public int numItem1;
}
