/*
 * Integer codes for the client's top-level screens, from loading through login and menu to game.
 */
package com.valtavik.main;

public class eStateType {
	public static final int LOADING = 1;
	public static final int LOGIN = 2;
	public static final int MENU = 3;
	public static final int MAIN = 4;
	public static final int TOUR = 5;
	public static final int GAME = 6;
}
