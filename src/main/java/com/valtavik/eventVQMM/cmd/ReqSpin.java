/*
 * Outgoing request named "req_spin". Its createBody adds nothing to the body and always returns
 * true.
 */
package com.valtavik.eventVQMM.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqSpin extends ExtRequest {
    public ReqSpin() {
        super("req_spin");
    }

    public String code = "";
    @Override
    public Boolean createBody() {
        return true;
    }
}
