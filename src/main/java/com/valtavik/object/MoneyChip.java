package com.valtavik.object;

public class MoneyChip {
	public String name;
	public long money;
	/** Là đã được bỏ lượt chơi*/
	public boolean isSkip;

	/**
	 * One player's bet. money is stored as given, without bounds.
	 */
	public MoneyChip(String name, long money, boolean isSkip) {
		this.name = name;
		this.money = money;
		this.isSkip = isSkip;
	}
}
