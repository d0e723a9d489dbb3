/*
 * Holds string keys, each named after an effect, in groups marked by the existing comments: card
 * scoring, special hands, end of a game and end of a room. Every value is distinct, so each key
 * identifies exactly one constant. All fields are public static but not final, so any code can
 * reassign a key at runtime, and every later reader sees the new value.
 */
package com.valtavik.game;

public class EffectType {
	// EFFECT BINH CARD SCORE
	public static String EF_CHI1 = "Chi1";
	public static String EF_CHI2 = "Chi2";
	public static String EF_CHI3 = "Chi3";
	public static String EF_SANHRONG = "SanhRong";
	public static String EF_13MAU = "e13Mau";
	public static String EF_12MAU = "e12Mau";
	public static String EF_3THUNG = "Bacaithung";
	public static String EF_3SANH = "Bacaisanh";
	public static String EF_LUCPHEBON = "LucPheBon";
	public static String EF_THUNGPHASANHTHUONG = "Thungphasanhthuong";
	public static String EF_THUNGPHASANHHA = "Thungphasanhha";
	public static String EF_THUNGPHASANH = "Thungphasanh";
	public static String EF_TUQUY = "TuQuy";
	public static String EF_CULU = "CuLu";
	public static String EF_THUNG = "Thung";
	public static String EF_SANH = "Sanh";
	public static String EF_SAMCO = "SamChi";
	public static String EF_THU = "Thu";
	public static String EF_DOI = "Doi";
	public static String EF_MAUTHAU = "MauThau";
	public static String EF_XAP3CHI = "SapBaChi";
	public static String EF_BINHLUNG = "Binhlung";
	public static String EF_KETTHUC = "Ketthuc";
	public static String EF_THANG = "Thang";
	public static String EF_THUA = "Thua";
	public static String EF_HOA = "Hoa";
	
	// EFFECT MAU BINH
	public static String EF_mSANHRONG = "mSanhRong";
	public static String EF_m3THUNG = "mBacaithung";
	public static String EF_m3SANH = "mBacaisanh";
	public static String EF_mLUCPHEBON = "mLucphebon";
	public static String EF_mTHUNGPHASANH2 = "mThungPhaSanhchi2";
	public static String EF_mTHUNGPHASANH = "mThungPhaSanh";
	public static String EF_mTUQUY2 = "mTuquychi2";
	public static String EF_mTUQUY = "mTuquy";
	public static String EF_mCULU = "mCuLuchi2";
	public static String EF_mSAMCO = "msamchicuoi";
	
	/**
	 * The values of EF_BATSAPLANG and EF_BIGBATSAPLANG differ only by a trailing suffix, so
	 * telling them apart needs a comparison of the whole string, not a prefix test.
	 */
	public static String EF_BIGXAP3CHI = "Sap3Chi_to";
	public static String EF_BATSAPLANG = "BatSapLangsmall";
	public static String EF_BIGBATSAPLANG = "BatSapLang";
	// EFFECT END OF MAU BINH GAME
	public static String EF_BINHLUNGNHO = "Binhlungnho";
	public static String EF_RONGCUON = "RongCuon";
	public static String EF_RONGBAY = "RongBay";
	public static String EF_NAMDOIMOTXAM = "Namdoimotxam";
	
	// EFFECT END OF MAU BINH ROOM
	public static String EF_THANGLON = "effectThangLon";
	public static String EF_THUALON = "effectThuaLon";
}
