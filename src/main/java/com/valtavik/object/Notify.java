package com.valtavik.object;

public class Notify {
	/**
	 * id của tin nhắn
	 */
	public int id;
	/**
	 * Tiêu đề
	 */
	public String title;
	/**
	 * Nội dung tin nhắn
	 */
	public String content;
	/**
	 * Loại tin nhắn
	 */
	public int type;

	/**
	 * Fields keep their defaults until assigned: numbers 0, strings null.
	 */
	public Notify() {
	}
}
