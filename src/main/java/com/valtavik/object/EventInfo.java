package com.valtavik.object;

public class EventInfo {
	/**
	 * Mã ID
	 */
	public int id;
	/**
	 * Tiêu đề
	 */
	public String title;
	/**
	 * Nội dung
	 */
	public String content;
	/**
	 * Fields keep their defaults: id is 0, and title and content are null.
	 */
	public EventInfo() {
	}
}
