/*
 * Immutable holder of a friend's id, first name and picture url, set once in the constructor.
 */
package com.valtavik.moibanbefb;

/**
 * A friend who can be invited: id, first name and picture url, filled by the platform.
 */
public class InvitableData {
	private String id;
	private String first_name;
	private String url;

	public InvitableData(String id, String first_name, String url) {
		this.id = id;
		this.first_name = first_name;
		this.url = url;
	}

	public String getId() {
		return id;
	}

	public String getFirst_name() {
		return first_name;
	}

	public String getUrl() {
		return url;
	}
}
