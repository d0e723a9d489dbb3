package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

/**
 * Snapshot of a table in play, filled once per packet.
 */
public class NotifyViewGameInfo 
extends BaseReceive {
	/*
	 "playerIds" ---vecter Id player trên bàn
	 "ncards" --- số card của mỗi player
	 "lastCards"   ---Bài đánh trên bàn
	 "gameTime" --- thời gian đã chơi
	 */
	public Vector<Integer> playerIds;
	public Vector<Integer> ncards;
	public Vector<Integer> lastCards;
	public int gameTime;

	public NotifyViewGameInfo(Object packet) {
		super(packet);
	}

	@Override
	public Boolean parseBody() {
		playerIds = getByteArray("playerIds");
		ncards = getByteArray("ncards");
		lastCards = getByteArray("lastCards");
		// gameTime is read as an int, unlike the three list fields, which all go through the
		// byte-array helper.
		gameTime = _body.getInt("gameTime");
		return true;
	}
}
