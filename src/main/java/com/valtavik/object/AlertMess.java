/*
 * Holds an alert message and a link, both starting as empty strings rather than null.
 */
package com.valtavik.object;

public class AlertMess {
    /**
     * Tiêu đề
     */
    public String mess;
    /**
     * Liên kết
     */
    public String link;

    public AlertMess() {
        link = "";
        mess = "";
    }
}
