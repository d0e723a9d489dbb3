/*
 * Four constant strings whose names and values both end in 1 through 4.
 */
package com.valtavik.statics;

public class StringInApp {
	public static final String inapp1 = "thanbaiinapp1";
	public static final String inapp2 = "thanbaiinapp2";
	public static final String inapp3 ="thanbaiinapp3";
	public static final String inapp4 = "thanbaiinapp4";
}
