/*
 * Defines command codes as public static final byte constants grouped by feature, with no methods
 * or state. Codes below 0x80 are written in hex or decimal as they fit. Codes from 0x80 to 0xff
 * are cast to byte, so they hold negative values, and a few codes are written directly as
 * negatives. They are compile-time constants, so their values are copied into the code that uses
 * them, and changing one means recompiling those users.
 */
package com.valtavik.statics;

/**
 * A new code should take a byte value not already used here, because two names with the same value
 * cannot be told apart once a byte is compared.
 */
public class CMDClient {
	/**
	 * Zero is also the value Java gives an unset byte field or a new byte array element, so such a
	 * byte compares equal to this code.
	 */
	public static final byte CMD_LOGIN = 0x00;
	public static final byte CMD_LIST_ROOM = 0x01;
	public static final byte CMD_LIST_TABLE = 0x02;
	public static final byte CMD_JOIN_TABLE = 0x03;
	public static final byte CMD_FIRE_CARD = 0x04;
	public static final byte CMD_GET_CARD = 0x05; // lay bai
	public static final byte CMD_EAT_CARD = 0x06; // an bai
	public static final byte CMD_DROP_PHOM = 0x07; // ha phom
	public static final byte CMD_JOIN_GAME = 0x08;
	public static final byte CMD_AVATAR_ME = 0x09; /* lay danh sach avatar me*/
	public static final byte CMD_SHOP_AVATAR = 0x0a; /* lay danh sach shop avatar */
	public static final byte CMD_BUY_AVATAR = 0x0b;
	public static final byte CMD_PROFILE = 0x0c;
	/**
	 * This takes 0x0e while the next line takes 0x0d, so declaration order does not follow the
	 * numbers; find a code by its value.
	 */
	public static final byte CMD_TOP_PLAYER = 0x0e;
	public static final byte CMD_LOGIN_FIRST = 0x0d;
	/**
	 * Written as a negative literal; -89 is the byte form of 0xa7 (167 - 256), which comes just
	 * after the 0xa5 and 0xa6 codes further down.
	 */
	public static final byte CMD_WINMAUBINH = -89;
	/**
	 * -80 is the byte form of 0xb0 (176 - 256).
	 */
	public static final byte CMD_CHANGE_NAME = -80;
	/**
	 * 0x0F is 15; the list then continues in decimal from 16, and 0x14 below is 20, placed between
	 * 19 and 21.
	 */
	public static final byte CMD_START_GAME = 0x0F;
	public static final byte CMD_EXIT_TABLE = 16;
	public static final byte CMD_EXIT_ROOM = 17;
	public static final byte CMD_UPDATE_CURRENT_TABLE = 18;  /*  nhan thong tin khi join 1 phong */
	public static final byte CMD_USER_JOIN_TABLE = 19;		 /*  user join table */
	public static final byte CMD_JOIN_ROOM = 0x14;
	public static final byte CMD_EXIT_GAME = 21;
	public static final byte CMD_SET_TURN = 22;
	public static final byte CMD_INFOMATION = 23;
	public static final byte CMD_CHAT_MSG = 24;
	public static final byte CMD_READY = 25;

	/**
	 * -112 is 0x90 (144 - 256), and the -111 of CMD_TBLID further down is the next value, 0x91.
	 */
	public static final byte CMD_AUTOJOINTABLE = -112;	 /*autojoin*/
	public static final byte CMD_LIST_USER_IN_ROOM = 26;   /* get user in room */
	public static final byte CMD_VESION = 27;
	public static final byte CMD_MOM = 28;
	public static final byte CMD_BALANCE = 29;
	public static final byte CMD_U = 30;

	public static final byte CMD_GUI_CARD = 31; // guibai
	public static final byte CMD_ALLCARD_FINISH = 32; // ket thuc lay bai

	public static final byte CMD_GAMEOVER = 33; // GAME OVER
	
	public static final byte CMD_INVITE_FRIEND = 34;
	public static final byte CMD_ANSWER_INVITE_FRIEND = 35;
	public static final byte CMD_RESPONSE_INVITE = 36;
	public static final byte CMD_TOP_RICH = 37;
	public static final byte CMD_REGISTER = 38;
	public static final byte CMD_TBLID = -111;
	public static final byte CMD_GET_CAPCHA = 39;
	public static final byte CMD_VIEW = 40;
	public static final byte CMD_KICK = 41;
	public static final byte CMD_FRIEND_LIST = 42;
	public static final byte CMD_UPDATE_WAITTING_ROOM = 43;
	public static final byte CMD_UPDATE_ROOM = 44;

	/**
	 * 0x2d is 45, filling the gap between 44 above and 46 below.
	 */
	public static final byte CMD_UPDATE_PROFILE = 0x2d;
	public static final byte CMD_PING_PONG = 46;
	public static final byte CMD_KILL_PIG = 47;
	public static final byte CMD_PASS = 48;
	public static final byte CMD_GET_INBOX_MESSAGE = 51;
	public static final byte CMD_SEND_MESSAGE = 52;
	public static final byte CMD_DEL_MESSAGE = 53;
	public static final byte CMD_READ_MESSAGE = 54;
	public static final byte CMD_UNREAD_MESSAGE = 55;
	public static final byte CMD_GET_SMS_STRUCTURE = 56;


	//online game
	public static final byte CMD_ID_GAME = 57;
	public static final byte CMD_FINISH = 58;
	public static final byte CMD_CUOC = 59;
	/*
	 * game  Phom
	 */
	public static final byte CMD_THEO = 60;
	public static final byte CMD_HA_PHOM_TAY = 62;
	public static final byte CMD_USE_ITEM = 63;
	public static final byte CMD_ACTIVE = 64;
	/**
	 * 0x41 is 65, continuing the decimal run that ends at 64.
	 */
	public static final byte CMD_REQUEST_GET_ALL_AVATAR = 0x41;
	public static final byte CMD_SET_PASSWORD = 0x42;
	public static final byte CMD_SET_NEW_MASTER = 0x43;
	public static final byte CMD_CHANGERULETBL = 0x44;
	/**
	 * The three codes after 0x44 are declared in falling order, 0x47, 0x46 and 0x45.
	 */
	public static final byte CMD_FINISHTURNTLMN = 0x47;
	public static final byte CMD_RANK = 0x46;
	public static final byte CMD_UPDATEMONEY_PLAYER_INTBL = 0x45;
	/**
	 * -60 is the byte form of 0xc4, one below the 0xc5 of CMD_LIST_PRODUCT.
	 */
	public static final byte CMD_PHOM_HA = -60;

	/**
	 * The cast is needed because 0xe5 is the int 229, too large for a byte; the constant stores
	 * -27, so an int holding 229, such as a byte read as unsigned, matches it only after the byte
	 * is masked with 0xff.
	 */
	public static final byte CMD_SESSION_ID = (byte)0xe5;
	/**
	 * 0x65 is 101 and already fits in a byte, so this cast and the ones like it down to 0x72 leave
	 * the value positive.
	 */
	public static final byte CMD_SERVER_MESSAGE = (byte)0x65;
	public static final byte CMD_TRANFER_MONEY = (byte)0x66;
	public static final byte CMD_GOP_Y = (byte)0x67;
	public static final byte CMD_VIEW_INFO_FRIEND = (byte)0x68;
	public static final byte CMD_RATE_SCRATCH_CARD = (byte)0xba;

	public static final byte CMD_SET_MONEY = (byte)0x69;
	public static final byte CMD_CHAT = (byte)0x6a;
	public static final byte PAYCARD = (byte)0x6c;
	public static final byte CMD_UPDATE_MONEY = (byte)0x6d;
	public static final byte CMD_UPDATE_VERSION = (byte)0x6e;
	public static final byte CMD_GET_PASS = (byte)0x6f;

	public static final byte CMD_ADD_FRIEND_CHAT = (byte) 0x71;
	public static final byte CMD_LIST_INVITE = (byte) 0x72;

	public static final byte CMD_ALERT_LINK = (byte)0x99; /* show alert link*/

	public static final byte CMD_TIME_AUTOSTART = (byte)0xa0;
	public static final byte CMD_START_FLIP = (byte)0xa1;
	public static final byte CMD_FLIP_CARD = (byte)0xa2;
	public static final byte CMD_UPDATE_VERSION_NEW = (byte)0xa3;
	public static final byte CMD_REGISTER_GCM = (byte)0xa4;
	
	/*
	 * poker
	 */
	public static final byte CMD_ADDCARDTABLE_POCKER = (byte)0x96; // bai duoc bo len ban
	public static final byte CMD_INFOPOCKERTABLE = (byte)0x93; // update thong tin ban choi
	public static final byte CMD_INFOPLAYER_TBL = (byte)0x9c;  // update thong tin player
	public static final byte CMD_INFO_ME = (byte)0xa8;  // update thong tin me

	public static final byte CMD_INFO_GIFT = (byte)0x9d; /* information send gift*/
	public static final byte CMD_SEND_GIFT = (byte)0x9e; /* send gift*/
	public static final byte CMD_INFO_WINPLAYER = (byte)0x9b; /* thong tin nguoi chien thang*/
	
	/******************** list product ***********************/
	public static final byte CMD_LIST_PRODUCT = (byte)0xc5;
	/**
	 * (byte)0xc7 is -57 and 0xc6 on the next line is -58.
	 */
	public static final byte CMD_RQ_GETGIFT2 = (byte)0xc7; /* infomatio gift 2*/
	public static final byte CMD_INFO_GIFT2 = (byte)0xc6; /* infomatio gift 2*/

	public static final byte CMD_CHOINGAY = (byte)0xc9;
	public static final byte CMD_CARD_XEP_MB = (byte)0xca;
	
	/*
	 * 3 cay
	 */
	public static final byte CMD_CUOC_3CAY = (byte)0xab;
	public static final byte CMD_BEGINRISE_3CAY = (byte)0xa9;
	public static final byte CMD_FLIP_3CAY = (byte)0xaa;
		
	public static final byte CMD_POPUP_NOTIFY = (byte)0xc3;
	public static final byte CMD_LIST_BET_MONEY = (byte)0xc2;
	public static final byte CMD_CHANGE_BETMONEY = (byte)0xbc;
	public static final byte CMD_JOIN_TABLE_PLAY = (byte)0xbf;
	public static final byte CMD_CHIP_TO_XU = (byte)0xbd;
	public static final byte CMD_XU_TO_CHIP = (byte)0xb7;
	/**
	 * 0xff casts to -1, the highest unsigned code here.
	 */
	public static final byte CMD_SEND_PROVIDER = (byte)0xff;
	public static final byte CMD_SEND_REGISTER_ID = (byte)0xbe;
	
	public static final byte CMD_HIDE_NAPTIEN = (byte)0xc1;
	public static final byte CMD_SMS_9029 = (byte)0xcb;
	public static final byte CMD_SEND_INAPP = (byte) 0xc0; /* send in app */
	public static final byte CMD_LIST_ITEM = (byte)0xb4;
	public static final byte CMD_BUY_ITEM = (byte)0xb5;
	public static final byte CMD_RECEIVE_FREE_MONEY = (byte)0xb6;
	public static final byte CMD_XU_TO_NICK = (byte)0xb8;
	public static final byte CMD_TOP = (byte)0xb9;
	public static final byte CMD_FOR_VIEW = (byte)0xad;
	public static final byte CMD_EXIT_VIEW = (byte)0xae;
	public static final byte CMD_BAO_SAM =(byte) 0xc8;
	public static final byte CMD_GET_MONEY = (byte)0x9f;
	public static final byte CMD_NHAN_MONEY_QUEST = (byte)0x8d;
	public static final byte CMD_UPDATE_QUEST = (byte)0x8e;
	public static final byte CMD_QUESTINFO = (byte)0x8f;
	public static final byte CMD_GETPHONECSKH = (byte)0x98;
	public static final byte CMD_ADD_MONEY = (byte) 0xac;
	public static final byte CMD_LIST_EVENT = (byte) 0xbb;
	public static final byte CMD_CALMB_RANKS = (byte)0xa6;
	public static final byte CMD_LOGIN_NEW = (byte)0xaf;
	public static final byte CMD_UPDATE_AVATA = (byte)0xb2;
	public static final byte CMD_CREATE_TABLE = (byte)0xb3;
	public static final byte CMD_FINAL_MAUBINH = (byte) 0xa5;
	
	/**
	 * 0x6B is 107, in range without a cast, and fits between 0x6a and 0x6c declared above.
	 */
	public static final byte CMD_SMS = 0x6B;
	public static final byte INTRODUCE_FRIEND = (byte) 0x8a;
	/*
	 * thu phi
	 */
	public static final byte PROVIDER_ID = 0x63;
	/**
	 * 0xfe casts to -2, one below CMD_SEND_PROVIDER.
	 */
	public static final byte MATCH_TURN = (byte) 0xfe;

}
