package com.valtavik.object;

public class MessInfo {
	/**
	 * id của tin nhắn
	 */
	public int id;
	/**
	 * Tên người gửi
	 */
	public String guitu;
	/**
	 * Nội dung tin nhắn
	 */
	public String noiDung;
	/**
	 * Gửi lúc
	 */
	public String guiLuc;
	/**
	 * Trạng thái đọc hay chưa
	 */
	public int isread;
	/**
	 * Fields keep their defaults: id and isread are 0, and the strings are null.
	 */
	public MessInfo() {
	}
}
