/*
 * Decodes a full table snapshot in one pass. It reads per-seat vectors for playing flags, cards,
 * ranks and statuses, plus the receiver's own cards and chair, and scalar table settings such as
 * turn, timing, bet, rate and room index. Integer widths differ by key: some numbers use getInt,
 * others use getByte, and "count" uses getShort.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.ArrayList;
import java.util.Vector;

public class NotifyReconnectGameInfo extends BaseReceive{

    public static int ERROR_NO_IN_TABLE = 1;

    public Vector<Boolean> isPlaying;
    public Vector<Integer> cards;
    public Vector<Integer> playerRank;
    public int roomOwner;
    public Vector<Integer> lastCards;
    public Vector<Integer> myCards;
    public int lastPlayerId;
    public Vector<Integer> playerStatus;
    public int gameState;
    public int curTurn;
    public ArrayList<Object> playerList;
    public int turnTime;
    public Vector<Integer> vipId;
    public int tableType;
    public int betIndex;
    public int roomIndex;
    public int myChair;
    public int rate;
    public int moneyType;
    /**
     * Starts as true, but parseBody overwrites it with the value under "roomLock".
     */
    public Boolean roomLock = true;
    public int nGameCount;

    public NotifyReconnectGameInfo(Object params){
        super(params);
    }

    @Override
    public Boolean parseBody() {
        isPlaying = getBoolArray("isPlaying");
        cards = getIntArray("cards");
        playerRank = getIntArray("playerRank");
        lastCards = getIntArray("lastCards");
        myCards = getIntArray("myCards");
        playerStatus = getIntArray("playerStatus");
        gameState = _body.getInt("gameState");
        curTurn = _body.getInt("curTurn");
        short count = _body.getShort("count");
        playerList = new ArrayList<Object>(count);
        // vipId is read as a byte array, while the other per-seat vectors use getIntArray or
        // getBoolArray.
        vipId = getByteArray("vipId");
        turnTime = _body.getInt("turnTime");
        myChair = _body.getByte("myChair");
        roomOwner = _body.getByte("roomOwner");
        betIndex = _body.getByte("betIndex");
        tableType = _body.getByte("tableType");
        roomIndex = _body.getInt("roomIndex");
        rate = _body.getByte("rate");
        moneyType = _body.getByte("moneyType");
        // The field lastPlayerId is filled from the key "lastPlayer", not "lastPlayerId".
        lastPlayerId = _body.getByte("lastPlayer");
        nGameCount = _body.getInt("nGameCount");
        roomLock = _body.getBool("roomLock");
        return true;
    }

}
