/*
 * Plain item record whose copyFromJson fills every field from one JSON object, reading keys named
 * like the fields.
 */
package com.valtavik.items.logic;

import com.badlogic.gdx.utils.JsonValue;

public class Item {
	public int itemType; // loại
	public int id;
	public String name;
	public int typeUse; // cách dùng
	public int timeType; // thời gian sử dụng
	public String pic;
	public String description;

	/**
	 * The libGDX getInt and getString calls without defaults throw when a key is missing.
	 */
	public void copyFromJson(JsonValue objItem) {
		this.id = objItem.getInt("id");
		this.itemType = objItem.getInt("itemType");
		this.name = objItem.getString("name");
		this.typeUse = objItem.getInt("typeUse");
		this.timeType = objItem.getInt("timeType");
		this.pic = objItem.getString("pic");
		this.description = objItem.getString("description");
	}
}
