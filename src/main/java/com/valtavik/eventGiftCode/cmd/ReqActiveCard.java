/*
 * Request named req_active_card that sends the code field under key "code"; the caller must set
 * code before sending.
 */
package com.valtavik.eventGiftCode.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqActiveCard extends ExtRequest {
    public String code="";

    public ReqActiveCard() {
        super("req_active_card");
    }

    @Override
    public Boolean createBody() {
        _body.putUtfString("code",code);
        return true;
    }
}
