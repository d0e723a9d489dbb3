package com.valtavik.object;

public class InfoWin {
	/**
	 * Số thứ tự
	 */
	public String stt;
	/**
	 * Tên
	 */
	public String name;
	/**
	 * Tiền thắng
	 */
	public long money;
	/**
	 * Là tôi chơi
	 */
	public boolean isMe;
	
	/**
	 * Arguments are stored as given. stt is kept as a string, not a number.
	 */
	public InfoWin(String stt, String name, long money,
			boolean isMe) {
		this.isMe = isMe;
		this.money = money;
		this.name = name;
		this.stt = stt;
	}
}
