/*
 * Pairs a gift code string with the text of its reason; CodeModule fills both fields from a server
 * notification.
 */
package com.valtavik.eventGiftCode;

import com.valtavik.other.Utility;

public class CodeItem {
    public String code="";
    public String reasonGiftCode="";
    public void test(){
        String[] reason={"ZingPlay", "Thoi Loan",   "Famery",  "Login Web", "Login Mobile"};
        // The hash is built from the reason value that is current before the next line replaces it
        // with a randomly picked entry.
        code = Utility.MD5Hash(reasonGiftCode+String.valueOf( Utility.RandomNumber(0,100)));
        reasonGiftCode=reason[Integer.valueOf(String.valueOf(Utility.RandomNumber(0,reason.length-1)))];
    }
}
