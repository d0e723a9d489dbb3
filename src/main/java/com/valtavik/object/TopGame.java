package com.valtavik.object;

/**
 * Plain record. idAvata starts at 0 and linkAvatar at null.
 */
public class TopGame {
	/**
	 * Tên hiển thị
	 */
	public String displayname;
	/**
	 * Ảnh đại diện
	 */
	public int idAvata;
	/**
	 * Link ảnh đại diện
	 */
	public String linkAvatar;
	/**
	 * Số lần thắng
	 */
	public int win;
}
