package com.valtavik.object;

/**
 * Plain record. Fields start at 0, null and false until assigned.
 */
public class NhiemVu {
	/**ID nhiệm vụ*/
	public int id;
	/**Description nhiệm vụ*/
	public String des;
	/**Giftcode tặng*/
	public String giftcode;
	/** số Xu nhận được khi làm xong*/
	public int xuBonus;
	/**true nếu đã làm xong*/
	public boolean check;
}
