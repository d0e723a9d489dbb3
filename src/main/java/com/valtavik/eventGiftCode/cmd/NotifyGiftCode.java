/*
 * Parses two UTF string arrays, gift codes and their reasons, which CodeModule pairs by index into
 * CodeItem objects.
 */
package com.valtavik.eventGiftCode.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyGiftCode  extends BaseReceive {

    public Vector<String> giftCode;
    public Vector<String> reason;
    public NotifyGiftCode(Object data) {
        super(data);
    }

    @Override
    public Boolean parseBody() {
        giftCode=getUtfStringArray("giftCode");
        reason=getUtfStringArray("reason");
        return true;
    }
}
