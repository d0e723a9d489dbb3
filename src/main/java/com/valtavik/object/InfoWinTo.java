/*
 * Public-field record with no constructor; callers fill every field directly.
 */
package com.valtavik.object;

public class InfoWinTo {
	/**
	 * Số thứ tự
	 */
	public int rank;
	/**
	 * Tên
	 */
	public String name;
	public long money;
	public byte type;
	public byte typeCard;
	public byte[] arrCard;
}
