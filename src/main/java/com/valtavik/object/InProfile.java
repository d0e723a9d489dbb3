package com.valtavik.object;

public class InProfile {
	/**
	 * Tên trường
	 */
	public String name;
	/**
	 * Tên hiển thị
	 */
	public String displayName;
	/**
	 * Giá trị
	 */
	public String value;
	/**
	 * Là loại nhập
	 */
	public int type = 0;
	/**
	 * Đã nhập lần đầu
	 */
	public boolean isDaMoi = false;
	/**
	 * Copies every argument into the matching field. Nothing is checked or defaulted.
	 */
	public InProfile(String name, String displayName, String value,
			int type, boolean isDaMoi) {
		this.name = name;
		this.displayName = displayName;
		this.value = value;
		this.type = type;
		this.isDaMoi = isDaMoi;
	}
}
