/*
 * Event whose cmdReceive holds raw received command data for listeners to parse.
 */
package com.valtavik.event;

import sfs2x.client.core.BaseEvent;

public class NetworkEvent extends BaseEvent {

	public Object cmdReceive;
    public NetworkEvent(String type) {
        super(type);
    }
}
