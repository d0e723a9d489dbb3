/*
 * Event carrying an untyped params payload, with type names for player info updates and for
 * base-content load progress and completion.
 */
package com.valtavik.event;

import sfs2x.client.core.BaseEvent;

public class ClientEvent extends BaseEvent{
    public static final String PLAYER_INFO_UPDATE = "playerinfo";
    public static final String ON_LOAD_BASECONTENT_PROGRESS="OnLoadBasecontentProgress";
    public static final String ON_LOAD_BASECONTENT_COMPLETE="OnLoadBasecontentComplete";

    /**
     * Listeners must cast params to whatever type the dispatcher sent.
     */
    public Object params;
    public ClientEvent(String type,Object params) {
        super(type);
        this.params=params;
    }
}
