/*
 * Holds login failure codes 1 to 11, a generic error code of 28, and three message key strings.
 */
package com.valtavik.main;

public class eErrorCodes {
	// Error code from SmartfoxServer when login
	public static final int LOGIN_BAD_ZONENAME = 1;
	public static final int LOGIN_BAD_USERNAME = 2;
	public static final int LOGIN_BAD_PASSWORD = 3;
	public static final int LOGIN_BANNED_USER = 4;
	public static final int LOGIN_ZONE_FULL = 5;
	public static final int LOGIN_ALREADY_LOGGED = 6;
	public static final int LOGIN_SERVER_FULL = 7;
	public static final int LOGIN_INACTIVE_ZONE = 8;
	public static final int LOGIN_NAME_CONTAINS_BAD_WORDS = 9;
	public static final int LOGIN_GUEST_NOT_ALLOWED = 10;
	public static final int LOGIN_BANNED_IP = 11;

	// Define the error code from response message of Server
	public static String SYSTEM_ERROR_MSG = "EventMsg4";
	public static String LOGIN_BAD_MSG = "login_bad";
	public static String USER_HAS_REGISTERED_MSG = "login_has_registered";
	public static final int GENERIC_ERROR = 28;
}
