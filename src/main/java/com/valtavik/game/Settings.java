/*
 * Holds screen size, chat colours and screen coordinates as public static fields that are not
 * final, so any code can change them at runtime. Colours come twice, as packed ints and as hex
 * strings of the same shade. Positions sit in parallel X and Y arrays of four entries each.
 */
package com.valtavik.game;

public class Settings {
	/**
	 * SCREEN_WIDTH and SCREEN_HEIGHT share one declaration but stay separate fields, so changing
	 * one leaves the other as it is.
	 */
	public static int SCREEN_WIDTH = 800, SCREEN_HEIGHT = 480;
	/**
	 * Ints are packed as 0xRRGGBB with no alpha byte: 0xFFCC00 is red 0xFF, green 0xCC and blue
	 * 0x00, the same shade as the string "#ffcc00" below.
	 */
	public static int eCHAT_COLOR_USER_NAME = 0xFFCC00;
	public static int eCHAT_COLOR_CHAT_MSG = 0xFFFFFF;
	public static int eCHAT_COLOR_SYSTEM_MSG = 0x9F9F00;
	public static int eCHAT_COLOR_SYSTEM_MSG_EVENT = 0x00AEEF;
	public static int eCHAT_COLOR_ERR_MSG = 0xFF0000;
	public static int eCHAT_COLOR_TUONGTAC = 0xC9C9C9;
	// CHAT COLOR TRS
	public static String eCHAT_COLOR_USER_NAME_TRS = "#ffcc00";
	public static String eCHAT_COLOR_CHAT_MSG_TRS = "#FFFFFF";
	public static String eCHAT_COLOR_SYSTEM_MSG_TRS = "#9f9f00";
	public static String eCHAT_COLOR_SYSTEM_MSG_EVENT_TRS = "#00aeef";
	public static String eCHAT_COLOR_ERR_MSG_TRS = "#ff0000";
	public static String eCHAT_COLOR_TUONGTAC_TRS = "#c9c9c9 ";
	// ALL BOARD X Y
	public static int DECK_POSX = 400, DECK_POSY = 240;
	public static int BTN_EMO_POSX = 282, BTN_EMO_POSY = 120;
	public static float speedMoveCard = 0.2f;
	// POSITION FOR CHAT MESSAGE
	public static int[] chatPosX = {365, 85, 207, 801};
	public static int[] chatPosY = {519, 359, 80, 420};
	// POSITION FOR FRIEND, LOBBY CHAT WINDOW
	public static int GUIFriendX = -2, GUIFriendY = 466;
	public static int GUILobbyChatX = 255, GUILobbyChatY = 500;
	// HAND CARDS POSITION
	public static int[] handCardX = {175, 102, 410, 624};
	public static int[] handCardY = {10, 194, 353, 194};
	// THROW CARDS POSITION
	public static int[] throwCardX = {350, 350, 350, 350};
	public static int[] throwCardY = {215, 240, 240, 240};
	// TA LA THROW CARDS POSITION
	public static int[] TaLaThrowCardX = {500, 156, 180, 513};
	public static int[] TaLaThrowCardY = {124, 111, 310, 315};
	// SHOW CARDS POSITION
	public static int[] showCardX = {484, 165, 335, 528};
	public static int[] showCardY = {87, 208, 282, 235};
	// PASS EFFECT
	public static int[] effPassX = {366, 222, 447, 733};
	public static int[] effPassY = {475, 305, 212, 265};
	// VIEWER AVATAR X Y
	public static int[] viewX = {0, -8, 86, -8};
	public static int[] viewY = {115, 80, 16, 80};
	public static int MAX_VIEWER = 10;
	public static int MAX_CARDS = 52;
	public static int MAX_TOP_PLAYER_TOUR = 20;
	public static int MAX_INVITE = 20;
	public static int TIMEOUT_PINGPONG = 5;
	public static int TIME_COUNT_DOWN = 60;
	/**
	 * These arrays have no initializer, so both stay null until assigned, and reading an element
	 * before that throws NullPointerException.
	 */
	public static int avtFrameX[], avtFrameY[];
	// BINH GAME POSITION
	public static int[] BinhCardPosX = {220, -10, 380, 648};
	public static int[] BinhCardPosY = {40, 120, 330, 120};
	public static int[] effPosBinhX = {452, 13, 357, 810};
	public static int[] effPosBinhY = {530, 377, 158, 297};
}
