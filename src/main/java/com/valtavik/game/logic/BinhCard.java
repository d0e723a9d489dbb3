/*
 * Card whose rank is 2 when its number is eCARD_2, otherwise the parent's rank.
 */
package com.valtavik.game.logic;

public class BinhCard extends Card {
	
	public BinhCard(int key) {
		super(key);
	}
	
	public BinhCard(int num, int sui) {
		super(num, sui);
	}
	
	@Override
	public int getRank()
	{
		return (getNumber() == eCARD_2 ? 2 : super.getRank());
	}
}
