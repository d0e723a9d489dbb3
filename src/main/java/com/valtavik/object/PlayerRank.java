package com.valtavik.object;

public class PlayerRank {
	/**
	 * These fields are package-private, so only classes in com.valtavik.object can read them.
	 */
	String name;
	String linkAvatar;
	int score;
	long money;
	public PlayerRank(String name, String linkAvatar, int score, long money) {
		this.name = name;
		this.linkAvatar = linkAvatar;
		this.score = score;
		this.money = money;
	}
	
}
