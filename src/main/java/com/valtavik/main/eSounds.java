/*
 * Maps each game sound to a relative asset path under main/music, grouped into shared table
 * sounds, one game variant's sounds and another variant's sounds. The fields are public static but
 * not final, so any caller can repoint a sound at run time and every later reader sees the new
 * path.
 */
package com.valtavik.main;

public final class eSounds {
	public static String SOUND_BG_MUSIC = "main/music/bgmusic.mp3";
	public static String SOUND_COUNT_DOWN = "main/music/CountDown.mp3";
	public static String SOUND_START = "main/music/BatDauGame.mp3";
	public static String SOUND_NHAT = "main/music/Nhat.mp3";
	public static String SOUND_NHI = "main/music/Nhi.mp3";
	public static String SOUND_BA = "main/music/Ba.mp3";
	public static String SOUND_BET = "main/music/Bet.mp3";
	/**
	 * Points at the same Mom.mp3 file as SOUND_MOM further down, so both names play one sound.
	 */
	public static String SOUND_CONG = "main/music/Mom.mp3";
	
	public static String SOUND_CHIA_BAI = "main/music/ChiaBai.mp3";
	public static String SOUND_VUT_BAI = "main/music/DanhBai.mp3";
	public static String SOUND_XEP_BAI = "main/music/XepBai.mp3";
	
	public static String SOUND_BUTTON_CLICK = "main/music/Button_Click.mp3";
	public static String SOUND_SUDDENWIN = "main/music/ToiTrang.mp3";
	public static String SOUND_EVENT_CARD_SELECT = "main/music/Chon_bai.mp3";
	public static String SOUND_EVENT_QUYNH_HAINE = "main/music/HaiNe.mp3";
	public static String SOUND_EVENT_QUYNH_GIOITHICHATDI = "main/music/DoDi.mp3";
	public static String SOUND_EVENT_QUYNH_CHETNE = "main/music/ChetMayNe.mp3";
	public static String SOUND_EVENT_THANG_MAYHABUOI = "main/music/MayHaBuoi.mp3";
	public static String SOUND_EVENT_THANG_THUADICUNG = "main/music/ThuaDiCung.mp3";
	public static String SOUND_EVENT_USER_JOIN_ROOM = "main/music/JoinRoom.mp3";
	public static String SOUND_EVENT_USER_QUIT_ROOM = "main/music/LeaveRoom.mp3";
	
	/**
	 * Reuses the ChiaBai.mp3 file already held by SOUND_CHIA_BAI, so this action and dealing sound
	 * the same.
	 */
	public static String SOUND_RUT_BAI = "main/music/ChiaBai.mp3";
	public static String SOUND_AN_BAI = "main/music/AnBaiRac.mp3";
	///////////Sound Binh
	public static String SOUND_START_BINH = "main/music/Start.mp3";
	public static String SOUND_THANG = "main/music/Thang.mp3";
	public static String SOUND_THUA = "main/music/Thua.mp3";
	/**
	 * Shares Thang.mp3 with SOUND_THANG, so this outcome plays the same clip as that one.
	 */
	public static String SOUND_HOA = "main/music/Thang.mp3";
	public static String SOUND_SOBAI = "main/music/So_Bai.mp3";
	public static String SOUND_MAUBINH = "main/music/MauBinh.mp3";
	public static String SOUND_U = "main/music/U.mp3";
	public static String SOUND_MOM = "main/music/Mom.mp3";
	
	/////////Sound Phom
	public static String SOUND_HA_BAI = "main/music/HaPhom.mp3";
	/**
	 * This group and the one above it are separated only by the marker comments; the code itself
	 * keeps no grouping, and any field may be used from any game.
	 */
	public static String SOUND_GUI_BAI = "main/music/GuiBai.mp3";
	
	/**
	 * Numbered clip series; one HD1213 field stands where separate 12 and 13 entries would sit, so
	 * the series has thirteen fields, not fourteen.
	 */
	public static String SOUND_PLAY_HD1 = "main/music/HD1.mp3";
	public static String SOUND_PLAY_HD2 = "main/music/HD2.mp3";
	public static String SOUND_PLAY_HD3 = "main/music/HD3.mp3";
	public static String SOUND_PLAY_HD4 = "main/music/HD4.mp3";
	public static String SOUND_PLAY_HD5 = "main/music/HD5.mp3";
	public static String SOUND_PLAY_HD6 = "main/music/HD6.mp3";
	public static String SOUND_PLAY_HD7 = "main/music/HD7.mp3";
	public static String SOUND_PLAY_HD8 = "main/music/HD8.mp3";
	public static String SOUND_PLAY_HD9 = "main/music/HD9.mp3";
	public static String SOUND_PLAY_HD10 = "main/music/HD10.mp3";
	public static String SOUND_PLAY_HD11 = "main/music/HD11.mp3";
	public static String SOUND_PLAY_HD1213 = "main/music/HD1213.mp3";
	public static String SOUND_PLAY_HD14 = "main/music/HD14.mp3";
	
}
