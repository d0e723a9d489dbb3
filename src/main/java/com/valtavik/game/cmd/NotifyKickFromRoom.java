/*
 * Decodes a kick notice: the kicked user's id is read as a full int under "userId", and a reason
 * code is read with getByte so it can be compared with the eKICK_REASON constants.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.BaseReceive;

public class NotifyKickFromRoom extends BaseReceive {
    /**
     * Reason codes run from -1 through 12 with no gaps, so every one of them fits in a signed
     * byte.
     */
    public static final int eKICK_REASON_RESTART_SERVER	= -1;
	public static final int eKICK_REASON_MONEY			= 0;
	public static final int eKICK_REASON_READY			= 1;
	public static final int eKICK_REASON_LAST_USER		= 2;
	public static final int eKICK_REASON_SYSTEM_ERROR	= 3;
	public static final int eKICK_REASON_GAME_ERROR		= 4;
	public static final int eKICK_REASON_G 				= 5;
	public static final int eKICK_REASON_TOUR 			= 6;
	public static final int eKICK_REASON_END_TOUR 		= 7;
	public static final int eKICK_REASON_ALONE 			= 8;
	public static final int eKICK_REASON_TOUR_OUT_OF_MONEY	= 9;
	public static final int eKICK_REASON_NO_PLAY		= 10;
	public static final int eKICK_REASON_LOW 			= 11;
	public static final int eKICK_REASON_AUTO_PLAY 		= 12;

	public int userId;
	public int reason;

	public NotifyKickFromRoom(Object params) {
		super(params);
	}

	@Override
	public Boolean parseBody() {
		userId = _body.getInt("userId");
		reason = _body.getByte("reason");
		return true;
	}
}
