/*
 * Holds one player's bet entry, filled from a libGDX JsonValue by copyFromJson. moneyType is not
 * read from the JSON, so it keeps 0 unless it is assigned directly.
 */
package com.valtavik.minigame.logic;

import com.badlogic.gdx.utils.JsonValue;

import java.util.Date;

public class TXResults {
    public Date time;
    public int id;
    public String nickName;
    public int bet;
    public long refund;
    public int moneyType;
    public long moneyBet;
    public void copyFromJson(JsonValue objT) {
        id=objT.getInt("id");
        // The JSON key is the lower-case "nickname", which differs from the field name.
        nickName = objT.getString("nickname");
        refund  = objT.getLong("refund");
        time = new Date(objT.getLong("time"));
        moneyBet = objT.getLong("moneyBet");
        bet = objT.getInt("bet");
    }
}
