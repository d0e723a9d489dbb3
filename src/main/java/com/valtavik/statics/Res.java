/*
 * Collects app-wide constants: the server host and two ports, screen and state numbers, room
 * levels, table action codes, two-language labels, currency and card-provider names, profile field
 * indices, result codes and Vietnamese interface texts. Most members are final. Several are plain
 * public static fields that any code can reassign, so they act as shared global state for the
 * whole program.
 */
package com.valtavik.statics;

public class Res {

	public static final String IP = "http://s1.server.example";

	public static final boolean build_test = false;
	public static final int PORT =  3999;
	public static final int PORT_popup = 6868;

	/**
	 * Screen numbers are -2 for the lobby and 1 to 4 for the rest, while the LOGIN, MENU and ROOM
	 * state numbers below start at 0, one below the matching screens, so the two sets must not be
	 * mixed.
	 */
	public static final int lobbyScreen = -2;
	public static final int loginScreen = 1;
	public static final int menuScreen = 2;
	public static final int roomScreen = 3;
	public static final int tableScreen = 4;
	// ==== thong tin dang nhap=====
	public static final int LOGIN = 0;
	public static final int MENU = 1;
	public static final int ROOM = 2;
	public static final int ONGAME = 6;
	//thong tin phong
	public static final int ROOMFREE = 1;
	/**
	 * ROOMFREE and ROOMVIP share the values 1 and 2 with ROOMTAPSU and ROOMSOCAP on the next line,
	 * so a room number alone does not tell which scheme it belongs to.
	 */
	public static final int ROOMVIP = 2;
	/**
	 * These are not final, so any code may change them at run time, and every reader then sees the
	 * new value.
	 */
	public static int ROOMTAPSU = 1, ROOMSOCAP = 2, ROOMTRUNGCAP = 3, ROOMCAOCAP = 4, ROOMVIPCU = 5;
	//===========table=============
	public static final int AC_XEMBAI = 0;
	public static final int AC_BOLUOT = 1;
	public static final int AC_CHECK = 2;
	public static final int AC_THEO = 3;
	public static final int AC_CALL = 4;
	public static final int AC_UPBO = 5;
	public static final int AC_FOLD = 6;
	public static final int AC_TO = 7;
	public static final int AC_RAISE = 8;
	/**
	 * Each label array holds the English text at index 0 and the Vietnamese text at index 1, so
	 * the caller picks a language by index.
	 */
	public static final String TXT_CALL[] = { "Call", "Theo" };
	public static final String TXT_CHECK[] = { "Check", "Xem" };
	public static final String TXT_CALL_ANY[] = { "Call any", "Tố" };
	public static final String TXT_RAISE[] = { "RAISE", "Tố" };
	public static final String TXT_FOLD[] = { "Fold", "Bỏ" };
	public static final String TXT_ALLIN[] = { "All in", "Tất tay" };
	/**
	 * The two leading spaces are part of the label text in both languages.
	 */
	public static final String TXT_CHECK_FOLD[] = { "  Check/Fold", "  Xem bài/Bỏ" };
	public static final String TXT_DONGY[] = { "OK", "Đồng ý" };
	public static final String TXT_DAT[] = { "Raise", "Đặt" };
	
	
	/******* Khoang thoi gian cho game ******/
	public static final float TIMEWIN = 1.5f;
	

	public static final int TABLE_KIM_CUONG = 0;
	public static final int TABLE_CHIP = 1;
	
	/* ==== xu, chip === */
    public static final String TIEN_VIP1 = "Xu";
    public static final String TIEN_VIP2 = "Xu";
    public static final String TIEN_FREE1 = "Chip";
    public static final String TIEN_FREE2 = "Chip";
	/**
	 * These provider numbers match positions in typeCard below: VIETTEL is 2 and typeCard[2] is
	 * "VIETTEL", and MOBIFONE 0 gives typeCard[0].
	 */
	public static final int VINAPHONE = 1;
	public static final int VIETTEL = 2;
	public static final int VTC = 3;
	public static final int FPT = 4;
	public static final int MEGACARD = 5;
	public static final int MOBIFONE = 0;

	public static final String[] typeCard = {"MOBIFONE", "VINAPHONE", "VIETTEL", "VTC", "FPT", "MEGACARD","ONGAME"};

	 public static final int FULLNAME = 0;
	 public static final int GIOITINH = 1;
	 public static final int SINHNHAT = 2;
	 public static final int DIACHI = 3;
	 /**
	  * CASINO and DIACHI both equal 3, so index 3 is the same slot under either name.
	  */
	 public static final int CASINO = 3;
	 public static final int STATUS = 4;
	 public static final int SOLANTHANG = 5;
	 public static final int SOLANTHUA = 6;
	 public static final int SOTIENMAX = 7;
	 public static final int LANDANGNHAPCUOI = 8;
	 public static final int SOLANGDTC = 9;
	
	 public static final int RS_U = 0;
	 public static final int RS_THANG = 1;
	 public static final int RS_THANGTRANG = 2;
	 public static final int RS_MOM = 3;
	 public static final int RS_CONG = 4;
	 public static final int RS_LUNG = 5;
	
	public static final String TXT_XINCHO = "Xin chờ...";
	public static final String TXT_PASSWORD = "Mật khẩu";
	public static final String TXT_UPDATE_VERSION = "Cập nhật phiên bản?";
	public static final String TXT_TITLE1 = "Chơi vui nhận giải thưởng";
	public static final String TXT_RUTTIEN = "Rút lại $";
	public static final String TXT_DOILUAT = "Đổi luật";
	public static final String TXT_USERNAME = "Tên đăng nhập";
	public static final String TXT_FORGET_PASSWORD = "Quên mật khẩu?";
	public static final String TXT_LOGIN = "Đăng nhập";
	public static final String TXT_REGISTER = "Đăng ký";
	public static final String TXT_BOC = "Bốc";
	public static final String TXT_DANH = "Đánh";
	public static final String TXT_HA = "Hạ Phỏm";
	public static final String TXT_BOSANSANG = "Bỏ sẵn sàng";
	public static final String TXT_SANSANG = "Sẵn sàng";
	public static final String TXT_BATDAU = "Bắt đầu";

	
	public static final String TXT_CHONBAI = "Chọn 1 trong 2 quân bài để mở: ";
	public static final String TXT_INVENT_FRIEND = "Giới thiệu bạn chơi?";
	public static final String TXT_AN = "Ăn";
	public static final String TXT_RE_PASSWORD = "Nhập lại mật khẩu";
	
	/**
	 * link googleAnalytics
	 */
	public static String googleAnalytics = "UA-00000000-0";
	public static final String DISPLAY_MESSAGE_ACTION = "com.sgc.vkingoz.DISPLAY_MESSAGE";
	public static String GET_MESSAGE = "message";
	public static String EXTRA_MESSAGE = "message";
	public static String SEND_ID = "000000000000";

	public static String linkForum = "https://forum.example/";
	

	public static String version = "1.0";

	/**
	 * These are mutable static flags and settings; nothing in this class resets them, so a value
	 * stays until some code sets it again.
	 */
	public static boolean onClickOk = false;
	public static boolean onClickDone = false;
	public static String TXT_PhoneNumber = "0900000000";
	/**
	 * (float) 1.2 narrows the double literal to the float value 1.2f.
	 */
	public static float CardToScale = (float) 1.2;

	public static float speedCard = (float) 0.25;

	/** ten cac loai bai */
	public static final String[] TYPECARD = {"Mậu thầu", "Đôi", "Thú", "Sám cô", "Sảnh", "Thùng", "Cù lũ", "Tứ quý", "Thùng phá sảnh" };
}
