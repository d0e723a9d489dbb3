/*
 * Ties one user in a room to a player id, a status, a PlayerInfo record and an avatar widget, and
 * keeps that widget's labels current. The chair is the player id minus one, while the seat comes
 * from RoomMgr. updateMoney reads the room's channel type from RoomMgr to pick which balance and
 * colour to show, then writes the name and level. updateMoney, showAvatar and getIp all
 * dereference the PlayerInfo, so setPlayerInfo must run before them.
 */
package com.valtavik.game.logic;

import com.badlogic.gdx.graphics.Color;
import com.valtavik.game.RoomMgr;
import com.valtavik.main.eChannelType;
import com.valtavik.other.Utility;
import com.valtavik.system.LevelMgr;
import com.valtavik.user.gui.GUIAvatarInfo;
import com.valtavik.user.logic.PlayerInfo;

public class RoomPlayer {
    private int m_playerStatus = 0; // PLAYER_STATUS
    private int m_playerId = -1; // id of this player in room
    private int m_userId = -1;
    /**
     * Built in the constructor with this player passed in.
     */
    public GUIAvatarInfo avtInfo;
    private PlayerInfo m_playerInfo = null; // info of player
    public String moneyFly;

    public RoomPlayer(int _userId, int _playerId) {
        avtInfo = new GUIAvatarInfo(this);
        m_userId = _userId;
        m_playerId = _playerId;
    }

    public PlayerInfo getPlayerInfo() {
        return m_playerInfo;
    }

    public void setPlayerInfo(PlayerInfo info) {
        m_playerInfo = info;
    }

    public int getPlayerStatus() {
        return m_playerStatus;
    }

    public void setPlayerStatus(int status) {
        m_playerStatus = status;
    }

    public int getUserId() {
        return m_userId;
    }

    public void setUserId(int userId) {
        m_userId = userId;
    }

    public int getPlayerId() {
        return m_playerId;
    }

    public void setPlayerId(int id) {
        m_playerId = id;
    }

    /**
     * Zero-based: player id 1 gives chair 0.
     */
    public int getChair() {
        return m_playerId - 1;
    }

    public int getSeat() {
        return RoomMgr.getInstance().getSeatByPlayerId(m_playerId);
    }

    public String getIp() {
        return getPlayerInfo().ip;
    }

    public GUIAvatarInfo getAvatarInfo() {
        return avtInfo;
    }

    public void showAvatar() {
        avtInfo.onShowGUI();
        updateMoney();
    }

    public void hideAvatar() {
        avtInfo.onHideGUI();
    }

    public void updateMoney() {
        RoomInfo rInfo = RoomMgr.getInstance().getRoomInfo();

        // Without room info the labels keep their previous text.
        if (rInfo != null) {
            switch (rInfo.getChannelType()) {
                case eChannelType.GOLD:
                    avtInfo.labelMoney.setText("$" + Utility.NumberToStr(getPlayerInfo().gold));
                    avtInfo.labelMoney.setColor(Color.YELLOW);
                    break;
                case eChannelType.DIAMOND:
                    avtInfo.labelMoney.setText("$" + Utility.NumberToStr(getPlayerInfo().coin));
                    avtInfo.labelMoney.setColor(Color.valueOf("#0096ff"));
                    break;
                // Tour shows chips but keeps whatever colour the label had; any other channel type
                // leaves the money label untouched.
                case eChannelType.TOUR:
                    avtInfo.labelMoney.setText("$" + Utility.NumberToStr(getPlayerInfo().chip));
                    break;
            }
            String nickname = getPlayerInfo().nickname;
            // A 12-character nickname becomes its first 10 characters plus three dots, 13 in all.
            if (nickname.length() > 10)
                nickname = nickname.substring(0, 10) + "...";
            avtInfo.labelName.setText(nickname);
            avtInfo.labelLevel.setText("Lv." + LevelMgr.getLevelByExp(getPlayerInfo().exp));
        }
    }

    public void updateVipInfo(int vipLevel) {
        avtInfo.updateVipInfo(vipLevel);
    }

    public void updateExp(long currentExp) {
        // Guarded for a null level label, unlike updateMoney.
        if (avtInfo.labelLevel != null)
            avtInfo.labelLevel.setText("Lv." + LevelMgr.getLevelByExp(currentExp));
    }

    /**
     * Builds the signed text by passing only the magnitude to NumberToStr: 1500 gives + before
     * NumberToStr(1500), -1500 gives - before NumberToStr(1500), and 0 gives +0.
     */
    public void setMoneyFly(long followMoney) {
        if (followMoney == 0) {
            moneyFly = "+0";
        } else if (followMoney > 0) {
            moneyFly = "+" + Utility.NumberToStr(followMoney);
        } else {
            moneyFly = "-" + Utility.NumberToStr(-followMoney);
        }
    }
}
