/*
 * Keeps the client's record of one room: id, name, owner, game and table type, money type and bet,
 * channel type and name, a lock flag, the cuoc lon flag and rate, and the tour id and round. Most
 * fields start at -1 as an unset marker. updateVarCreateRoom copies a VarCreateRoom in and fills
 * in money and channel data. A channel index equal to TourMgr.channelIndex takes the tour path,
 * which reads the round from TourMgr. Any other index looks up LobbyModule's channel. The tour
 * lookup passes m_gameType, which is still -1 unless setGameType ran first.
 */
package com.valtavik.game.logic;

import com.valtavik.lobbyNew.LobbyModule;
import com.valtavik.lobbyNew.cmd.VarCreateRoom;
import com.valtavik.lobbyNew.logic.Channel;
import com.valtavik.main.eChannelType;
import com.valtavik.tour.TourMgr;
import com.valtavik.tour.logic.TourRound;

public class RoomInfo {
    private int m_roomId = -1;                   // id of room
    private int m_ownerId = -1;                  // id of this owner
    private int m_gameType = -1;                 // id of game being played
    private int m_tableType = -1;
    private int m_moneyType = -1;
    /**
     * Starting at -1 lets the tour branch's raise-only check take the round's bet on the first
     * update: -1 < 500 gives 500.
     */
    private long m_moneyBet = -1;
    private int m_channelType = -1;
    private String m_channelName = "";
    private String m_roomName;                 // name of room
    private Boolean m_roomLock = false;          // lock or not
    //cuocLon
    private boolean m_isCuocLon = false;
    private int m_rateCuocLon = 1;
    //tour
    private int m_tourId = -1;
    private int m_tourRound = -1;

    public RoomInfo(int roomid, String roomname) {
        m_roomId = roomid;
        m_roomName = roomname;
        m_gameType = -1;
    }

    public void updateVarCreateRoom(VarCreateRoom roomvar) {
        m_ownerId = roomvar.ownerid;
        m_isCuocLon = roomvar.isCuocLon;
        m_rateCuocLon = roomvar.rateCuocLon;
        m_tourId = roomvar.tourId;
        m_tourRound = roomvar.tourRound;
        m_tableType = roomvar.tabletype;
        // Only fills in 2 while the type is unset; both branches below then assign m_moneyType
        // again.
        if (m_moneyType == -1) {
            setMoneyType(2);
        }
        if (roomvar.channelindex == TourMgr.channelIndex) {
            // Its bet field is read directly, so getTourRound returning null throws
            // NullPointerException here.
            TourRound tourRound = TourMgr.getInstance().getTourRound(roomvar.tourRound, m_gameType);
            m_moneyType = 4;
            // The bet is only ever raised: a room already at 1000 with a round bet of 500 keeps
            // 1000.
            if (m_moneyBet < tourRound.bet) {
                setMoneyBet(tourRound.bet);
            }
            m_channelType = eChannelType.TOUR;
            m_channelName = "tour " + roomvar.tourId;
            // Also writes the shared TourMgr singleton, so any other code reading currentTourId
            // sees this tour.
            TourMgr.getInstance().currentTourId = roomvar.tourId;
        } else {
            //update money type, moneybet, channeltype, channelname
            Channel pChannel = LobbyModule.Instance().getChannel(roomvar.channelindex);
            // Unlike the tour path, this replaces m_moneyBet outright with the value LobbyModule
            // derives from channel, bet index and table type.
            long _moneyBet = LobbyModule.Instance().getBetMoney(roomvar.channelindex, roomvar.betindex, roomvar.tabletype);
            m_moneyType = pChannel.moneyType;
            m_moneyBet = _moneyBet;
            m_channelType = pChannel.channelType;
            m_channelName = pChannel.name;
        }
    }

    public int getRoomId() {
        return m_roomId;
    }

    public void setRoomId(int roomId) {
        m_roomId = roomId;
    }

    public int getOwnerId() {
        return m_ownerId;
    }

    public void setOwnerId(int ownerId) {
        m_ownerId = ownerId;
    }

    public String getRoomName() {
        return m_roomName;
    }

    public Boolean getRoomLock() {
        return m_roomLock;
    }

    public void setRoomLock(Boolean roomLock) {
        m_roomLock = roomLock;
    }

    public void setGameType(int gameType) {
        m_gameType = gameType;
    }

    public int getGameType() {
        return m_gameType;
    }

    public int getTableType() {
        return m_tableType;
    }

    public int getMoneyType() {
        return m_moneyType;
    }

    public void setMoneyType(int moneyType) {
        m_moneyType = moneyType;
    }

    public long getMoneyBet() {
        return m_moneyBet;
    }

    public void setMoneyBet(long moneyBet) {
        m_moneyBet = moneyBet;
    }

    public int getChannelType() {
        return m_channelType;
    }

    public void setChannelType(int channelType) {
        m_channelType = channelType;
    }

    public String getChannelName() {
        return m_channelName;
    }

    public void setChannelName(String chName) {
        m_channelName = chName;
    }

    public boolean isCuocLon() {
        return m_isCuocLon;
    }

    public int getRateCuocLon() {
        return m_rateCuocLon;
    }

    public int getTourId() {
        return m_tourId;
    }

    public int getTourRound() {
        return m_tourRound;
    }
}
