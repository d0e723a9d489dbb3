/*
 * Holds past games as vectors read from an ISFSObject. SFSObject2Class keeps the object in _body
 * and wraps it in a BaseReceive, whose array helpers fill gameIds, the three dice vectors and
 * times. Readers match a game across these vectors by shared index.
 */
package com.valtavik.minigame.cmd;

import com.valtavik.net.data.BaseReceive;
import com.smartfoxserver.v2.entities.data.ISFSObject;

import java.util.Vector;

public class VarTaiXiuGames {
    public Vector<Integer>	gameIds;
    public Vector<Integer>  dice1;
    public Vector<Integer>  dice2;
    public Vector<Integer>  dice3;
    public Vector<Long>     times;

    protected ISFSObject _body;

    public VarTaiXiuGames() {
    }

    public void SFSObject2Class(ISFSObject _obj) {
		_body = _obj;

		BaseReceive objReceive = new BaseReceive(_body);

        gameIds = objReceive.getIntArray("gameIds");
        dice1   = objReceive.getIntArray("dice1");
        dice2   = objReceive.getIntArray("dice2");
        dice3   = objReceive.getIntArray("dice3");
        times = objReceive.getLongArray("times");
    }

}
