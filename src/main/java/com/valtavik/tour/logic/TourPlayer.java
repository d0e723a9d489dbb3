/*
 * Holds one player's standing in a tour: tour id, user name and nickname are fixed at
 * construction, while rank, tour money and win money can be updated.
 */
package com.valtavik.tour.logic;

public class TourPlayer {
	protected int m_tourId;
	protected String m_userName;
	protected String m_nickName;
	protected int m_rank;
	protected long m_tourMoney; //trao doi tren giai
	protected long m_winMoney; //tien win
	
	/**
	 * GameTour passes the notification's chips value as tourMoney.
	 */
	public TourPlayer(int tourId, String uName, String nickName, int rank, long tourMoney, long winMoney) {
		m_tourId = tourId; 
		m_userName = uName;
		m_nickName = nickName;
		m_rank = rank;
		m_tourMoney = tourMoney;
		m_winMoney = winMoney;
	}
	
	public int getTourId() {
		return m_tourId;
	}
	
	public String getUserName() {
		return m_userName;
	}
	
	public String getNickName() {
		return m_nickName;
	}
	
	public int getrank() {
		return m_rank;
	}

	/**
	 * The inequality guard only skips rewriting an equal value, so the result is the same as a
	 * plain assignment.
	 */
	public void setrank(int rank) {
		if (m_rank != rank)
			m_rank = rank;
	}

	public void setTourMoney(long money) {
		m_tourMoney = money;
	}
	
	public long getTourMoney() {
		return m_tourMoney;
	}

	public void setWinMoney(long money) {
		m_winMoney = money;
	}
	
	public long getWinMoney() {
		return m_winMoney;
	}
}
