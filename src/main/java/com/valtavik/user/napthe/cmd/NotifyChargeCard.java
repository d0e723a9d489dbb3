/*
 * Parses the server's reply to a card charge request: a result code in resId plus message text,
 * both read from the message body by parseBody.
 */
package com.valtavik.user.napthe.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyChargeCard extends BaseReceive {
	/**
	 * Result codes for resId: 1 is the only positive success value, negatives reject an input
	 * field, and larger positive values report card or system failures.
	 */
	public static final int CARD_SUCESS = 1;
	public static final int CARD_INVALID_USERNAME = -1;
	public static final int CARD_INVALID_EMAIL = -2;
	public static final int CARD_INVALID_CARDPIN = -3;
	public static final int CARD_INVALID_CARDSERIAL = -4;
	
	public static final int CARD_USED = 8;
	public static final int CARD_EXPIRED = 10;
	public static final int CARD_EXCEED_INPUT = 15;
	
	public static final int SYSTEM_ERROR = 100;
	
	public static final int CARD_USED_ORNOTEXIST = 30;// đã sử dụng hoặc chưa tồn tại(không tìm thấy)
	public static final int CARD_INCORRECT_SERIAL = 31;// không đúng loại thẻ
	public static final int CARD_NOTMATCH_SERIALPIN = 32;// không khớp mã seri và mã pin với nhau
	public static final int CARD_WRONG_SERIALORPIN = 33;// nhập sai mã seri hoặc mã pin
	public static final int CARD_BLOCKED = 35;// mã thẻ bị đánh dấu block
	
	
	public byte resId;
	public String msg;
	
	public static final String NONE_MSG="none";

	public NotifyChargeCard(Object rawData) {
		super(rawData);
	}

	@Override
	public Boolean parseBody() {
		// resId is read as a signed byte, so every code must fit in -128..127; all codes above do.
		resId = _body.getByte("resId");
		msg = _body.getUtfString("msg");
		return true;
	}

}
