/*
 * Pairs a TourEvent with a client-side registration flag and the tour's player list. The id, state
 * and player-count accessors read and write straight through to the wrapped event, so after
 * settourEvent they reflect the new event. updateTourPlayers rebuilds the player list from a
 * notification.
 */
package com.valtavik.tour.logic;

import com.badlogic.gdx.utils.Array;
import com.valtavik.tour.cmd.NotifyTourPlayers;

import java.util.Vector;

public class GameTour {
	private TourEvent m_tourEvent;
	private Boolean m_isRegistered;
	/**
	 * Public and also returned by gettourPlayers, so callers share this one Vector and see it
	 * refilled in place.
	 */
	public Vector<TourPlayer> m_tourPlayers;
	
	public GameTour(TourEvent tourEvent) {
		m_tourEvent = tourEvent;
		m_isRegistered = false;
		m_tourPlayers = new Vector<TourPlayer>();
	}

	public TourEvent gettourEvent() {
		return m_tourEvent;
	}

	public void settourEvent(TourEvent tourEvent) {
		m_tourEvent = tourEvent;
	}

	public int getId() {
		return m_tourEvent.id;
	}

	public int gettourState() {
		return m_tourEvent.tourState;
	}

	public void settourState(int tourState) {
		m_tourEvent.tourState = tourState;
	}

	public int getnumPlayers() {
		return m_tourEvent.numPlayers;
	}

	public void setnumPlayers(int numPlayers) {
		m_tourEvent.numPlayers = numPlayers;
	}

	public Boolean getisRegistered() {
		return m_isRegistered;
	}

	public void setisRegistered(Boolean isRegistered) {
		m_isRegistered = isRegistered;
	}
	
	public Vector<TourPlayer> gettourPlayers() {
		return m_tourPlayers;
	}
	
	/**
	 * Builds one TourPlayer per index from the notification's parallel lists; every list must be
	 * at least as long as userNames or get(i) throws. Chips become each player's tour money.
	 */
	public void updateTourPlayers(NotifyTourPlayers notifyObj) {
		Array tablelist = new Array();
		m_tourPlayers.clear();
		for (int i = 0; i < notifyObj.userNames.size(); i ++) {
			TourPlayer tPlayer = new TourPlayer(notifyObj.tourId, notifyObj.userNames.get(i), notifyObj.nickNames.get(i), notifyObj.ranks.get(i).intValue(), notifyObj.chips.get(i).longValue(), notifyObj.winMoneys.get(i).longValue());
			// Earlier entries are cleared above, so each notification replaces the player list.
			m_tourPlayers.add(tPlayer);
			tablelist.add(tPlayer);
		}
	}
}
