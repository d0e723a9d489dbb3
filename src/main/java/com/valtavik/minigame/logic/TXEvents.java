/*
 * Holds one round's outcome, which is an id, a result code, three dice values and a combined dice
 * value, all filled from a libGDX JsonValue by copyFromJson.
 */
package com.valtavik.minigame.logic;

import com.badlogic.gdx.utils.JsonValue;

import java.util.Date;

public class TXEvents {
    public Date time;
    public int id;
    public int result;
    public int dice1,dice2,dice3,dice123;
    public void copyFromJson(JsonValue objT) {
        // The JSON "time" value is taken as epoch milliseconds, which is what Date(long) expects.
        time = new Date(objT.getLong("time"));
        id = objT.getInt("id");
        result = objT.getInt("result");
        dice1 = objT.getInt("dice1");
        dice2 = objT.getInt("dice2");
        dice3 = objT.getInt("dice3");
        dice123 = objT.getInt("dice123");
    }
}
