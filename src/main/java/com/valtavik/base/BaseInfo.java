/*
 * Holds process-wide client state in one shared instance: settings flags, table and room
 * selection, balances with their conversion rates, lists of events, messages, gifts and purchase
 * products, and the loaded sound handles. The start...Audio and keyboard helpers play their clip
 * only when isAmThanh is on and the handle is non-null, so they do nothing until sounds are
 * assigned. Static helpers turn money amounts into display strings. checkHettien decides whether
 * the player can cover needMoney from either balance, using the two conversion rates.
 */
package com.valtavik.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.valtavik.android.AndroidTextInputInterface;
import com.valtavik.main.MainGame;
import com.valtavik.main.eSounds;
import com.valtavik.object.AlertMess;
import com.valtavik.object.EventInfo;
import com.valtavik.object.GiftInfo;
import com.valtavik.object.InfoWin;
import com.valtavik.object.InfoWinTo;
import com.valtavik.object.MainInfo;
import com.valtavik.object.MessInfo;
import com.valtavik.object.Notify;
import com.valtavik.object.ProductPurchase;
import com.valtavik.object.TyGia;
import com.valtavik.other.SoundMgr;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Vector;

public class BaseInfo {
	public int TELCO_CODE = 1;
	/**
	 * Shared instance, created on the first getInstance call and reused afterwards.
	 */
	private static BaseInfo instance;

	AndroidTextInputInterface androidTextInputInterface;
	/**
	 * The three patterns group digits with the default locale's separator; K and M are literal
	 * suffixes added after the scaled number.
	 */
	public static DecimalFormat formatmoney = new DecimalFormat("###,###");

	public static DecimalFormat formatmoneyK = new DecimalFormat("###,###K");

	public static DecimalFormat formatmoneyM = new DecimalFormat("###,###M");

	public static boolean isLoginFB = false;
	public static float screenX = 0;

	public static int screenY = 0;

	public String SMS_CHANGE_PASS_NUMBER;

	public String SMS_CHANGE_PASS_SYNTAX;
	public int _H;

	public int _W;
	public ArrayList<EventInfo> allEvent = new ArrayList<EventInfo>();

	public ArrayList<MessInfo> allMess = new ArrayList<MessInfo>();

	public int choinhanh = 0;
	public long currentMaxMoney;

	public long currentMinMoney;

	public long betMoney;

	public ArrayList<GiftInfo> giftPhanQua = new ArrayList<GiftInfo>();

	public ArrayList<GiftInfo> giftTheCao = new ArrayList<GiftInfo>();

	public MainGame game;

	public short idTable;

	public int idRoom = 1;

	public Vector<InfoWin> infoWin = new Vector<InfoWin>();

	public Vector<InfoWinTo> infoWinTo;

	public boolean isAmThanh = true;
	public int isCharging = 0;
	public boolean isCrossLogin = false;

	public byte isDoiThuong = 0;

	public boolean isFireCard = false;

	public boolean isHaPhom;

	public boolean isHideTabeFull = false;

	public int isHidexuchip = 5;

	public boolean isInAppPurchase = false;

	public boolean isNhacNen = true;

	public boolean isNhanLoiMoiChoi = true;

	public boolean isNhanTinNhan = true;
	public boolean isNhanTinNhanNguoiLa = true;
	public boolean isOutTable = false;
	public boolean isRung = false;
	public boolean isUpdate_Avatar = false;
	public boolean isView = false;
	public ArrayList<ProductPurchase> list = new ArrayList<ProductPurchase>();
	public ArrayList<TyGia> list_tygia = new ArrayList<TyGia>();
	public MainInfo mainInfo = new MainInfo();
	public long maxMoney = 0;
	public int maxUser = 4;
	public ArrayList<AlertMess> msgAlert = new ArrayList<AlertMess>();
	/**
	 * Returned by formatMoney for negative amounts.
	 */
	protected static String strMoney = "";

	public long mucCuoc;

	public String syntax10;

	public String syntax15;

	public long soTienRut;

	/**
	 * Stake the player must cover; checkHettien compares it against both balances.
	 */
	public long needMoney = 0;

	public Vector<Notify> notifies = new Vector<>();

	public int numberPlayer = 4;

	public String port10 = "";
	public String port15 = "";

	public String pass;

	public boolean savePass;

	public int sms10 = 4000;
	public int sms15 = 6000;

	public int soTinNhan = 0;

	public boolean sort_giam_dan_soban = true;
	public boolean sort_giam_dan_tenban = true;
	public boolean sort_giam_dan_muccuoc = true;
	public boolean sort_giam_dan_nguoichoi = true;

	public long moneyMinTo;
	public long moneyto;

	public long moneyNeedTable;
	public int tiendu_doithuong = 50000;
	public long timeRuongServer;
	public int timerTurnTable = 30;
	public boolean tuDongRutTien = false;
	/**
	 * Conversion rates read by checkHettien. In a typeTable 0 room the chip balance is divided by
	 * tyle_chip_sang_xu; in a chip room the money balance is multiplied by tyle_xu_sang_chip.
	 */
	public int tyle_chip_sang_xu = 1000;
	public int tyle_xu_sang_chip = 1000;
	public int typeTable = 1; // 0: xu | 1: chip
	public int type_sort = 2;
	public int typetableLogin = 1;

	public String username;

	/**
	 * Lazily creates the instance on first use; every later call returns the same object, so all
	 * callers share one state.
	 */
	public static BaseInfo getInstance() {
		if (instance == null) {
			instance = new BaseInfo();
		}
		return instance;
	}

	public Sound u;
	public Sound finish;
	public Sound maubinh;
	public Sound binhlung;
	public Sound to;
	public Sound media_to;

	public Music media_timecount;
	public Sound media_message;
	public Sound media_keyboardNormal;
	public Sound media_keyboardDelete;
	public Sound media_keyboardSpace;

    /**
     * Reads through game.applicationBundle, so game must be assigned before this is called.
     */
    public AndroidTextInputInterface getAndroidTextInputInterface() {
        return game.applicationBundle.getAndroidTextInputInterface();
    }

    public void startKeyboardNormal() {
		if (isAmThanh && media_keyboardNormal != null) {
			media_keyboardNormal.play();
		}
	}
	public void startKeyboardDelete() {
		if (isAmThanh && media_keyboardDelete != null) {
			media_keyboardDelete.play();
		}

	}
	public void startKeyboardSpace() {
		if (isAmThanh && media_keyboardSpace != null) {
			media_keyboardSpace.play();
		}
	}

	public void startMessageAudio() {
		if (isAmThanh && media_message != null) {
			media_message.play();
		}

	}

	/**
	 * The isPlaying check keeps repeated calls from restarting the countdown music while it is
	 * already playing.
	 */
	public void startTineCountAudio() {
		if (isAmThanh && media_timecount != null) {
            if(!media_timecount.isPlaying())
			    media_timecount.play();
		}
	}

	public void startToAudio() {
		if (isAmThanh && media_to != null) {
            media_to.play();
		}

	}

	/**
	 * Picks a scale by range, with integer division truncating. For example, 999,999 gives
	 * "999,999"; 2,500,000 gives 2500, shown as "2,500K"; 1,999,999 gives "1,999K"; 150,000,000
	 * gives 150, shown as "150M". Negative input returns strMoney.
	 */
	public static String formatMoney(long money) {
		if (money < 1000000 && money >= 0) {
			return formatmoney.format(money);
		} else if (money >= 1000000 && money < 100000000) {
			return formatmoneyK.format(money / 1000);
		} else if (money >= 100000000) {
			return formatmoneyM.format(money / 1000000);
		} else {
			return strMoney;
		}
	}
	/**
	 * Gives the full amount with a comma after every third digit from the right, whatever the
	 * locale, and turns negatives into 0. It builds the digits in reverse with the commas
	 * inserted, then reverses that string again. For example, 1234567 becomes "765,432,1" and then
	 * "1,234,567".
	 */
	public static String formatMoneyDetail(long _money) {
		long money = _money < 0 ? 0 : _money;
		String moneyformat = "";
		String strmoney = "" + money;
		int j = 0;
		// build the digits reversed, inserting a comma every three digits
		for (int i = strmoney.length() - 1; i >= 0; i--, j++) {
			moneyformat += strmoney.charAt(i);
			// The j < length-1 test stops a comma after the leftmost digit. For 123456, j=5 is not
			// below 5, so the result is "123,456" and not ",123,456".
			if ((j + 1) % 3 == 0 && j < strmoney.length() - 1) {
				moneyformat += ",";
			}
		}
		String st = "";
		for (int i = moneyformat.length() - 1; i >= 0; i--, j++) {
			st += moneyformat.charAt(i);
		}
		return st;
	}

	/**
	 * Vibrates for 50 ms, only when isRung is on.
	 */
	public void Vibrate() {
		if (isRung)
			Gdx.input.vibrate(50);
	}

	/**
	 * Accepts only ASCII '0'–'9' in every position. An empty string returns true, and a null
	 * argument throws NullPointerException.
	 */
	public boolean checkNumber(String x) {
		boolean temp = true;
		for (int i = 0; i < x.length(); i++) {
			char a = x.charAt(i);
			if (a < '0' || a > '9') {
				temp = false;
				break;
			}
		}
		return temp;
	}

	/**
	 * Returns true only when neither balance, once converted, reaches needMoney. With the default
	 * rate of 1000 in a chip room, chip 800, money 4 and needMoney 5000: 4*1000=4000 < 5000, so
	 * the result is true. With money 5, 5000 is not below 5000, so the result is false.
	 */
	public boolean checkHettien() {
		if (typeTable == 0) {// Phòng xủ
			if (mainInfo.money < needMoney && mainInfo.chip / tyle_chip_sang_xu < needMoney) {
				return true;
			} else {
				return false;
			}
		} else {// Phòng chip
			if (mainInfo.chip < needMoney && mainInfo.money * tyle_xu_sang_chip < needMoney) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Codes 0–10 play HD1–HD11 in order, 11 and 12 share HD1213, and 13 plays HD14. Codes 14–18
	 * reuse HD7, HD9, HD6, HD1213 and HD1. Any other value plays nothing.
	 */
	public void startSoundTuongTac(int x) {
		if (x == 0) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD1);
		} else if (x == 1) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD2);
		} else if (x == 2) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD3);
		} else if (x == 3) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD4);
		} else if (x == 4) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD5);
		} else if (x == 5) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD6);
		} else if (x == 6) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD7);
		} else if (x == 7) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD8);
		} else if (x == 8) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD9);
		} else if (x == 9) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD10);
		} else if (x == 10) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD11);
		} else if (x == 11 || x == 12) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD1213);
		} else if (x == 13) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD14);
		} else if (x == 14) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD7);
		} else if (x == 15) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD9);
		} else if (x == 16) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD6);
		} else if (x == 17) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD1213);
		} else if (x == 18) {
			SoundMgr.getInstance().playSound(eSounds.SOUND_PLAY_HD1);
		}
	}




	public void startBinhlungAudio() {
		if (isAmThanh && binhlung != null) {
			binhlung.play();
		}
	}

	public void startFinishAudio() {
		if (isAmThanh && finish != null) {
			finish.play();
		}

	}

	public void startMaubinhAudio() {
		if (isAmThanh && maubinh != null) {
			maubinh.play();
		}
	}

	/**
	 * MathUtils.random(1, 4) includes both ends, so each of the four clips can be chosen.
	 */
	public void start_random() {
		switch (MathUtils.random(1, 4)) {
			case 1:
				SoundMgr.getInstance().playSound(
						eSounds.SOUND_EVENT_QUYNH_GIOITHICHATDI);
				break;

			case 2:
				SoundMgr.getInstance().playSound(
						eSounds.SOUND_EVENT_THANG_MAYHABUOI);
				break;

			case 3:
				SoundMgr.getInstance().playSound(
						eSounds.SOUND_EVENT_THANG_THUADICUNG);
				break;

			case 4:
				SoundMgr.getInstance().playSound(
						eSounds.SOUND_EVENT_QUYNH_CHETNE);
				break;
		}
	}
}
