/*
 * Reads one tour player's record: tourId as a byte, userName and nickName as UTF strings, rank as
 * an int, and tourMoney and winMoney as longs. Until parseBody overwrites them, the fields hold
 * -1, an empty string or 0.
 */
package com.valtavik.tour.cmd;

import com.valtavik.net.data.BaseReceive;

public class VarTourPlayer  extends BaseReceive {

	public VarTourPlayer(Object data) {
		super(data);
	}

	public int tourId = -1;
	public String userName = "";
	public String nickName = "";
	public int rank = -1;
	public long tourMoney = 0;
	public long winMoney = 0;
	@Override
	public Boolean parseBody() {
		tourId = _body.getByte("tourId");
		userName = _body.getUtfString("userName");
		nickName = _body.getUtfString("nickName");
		rank = _body.getInt("rank");
		tourMoney = _body.getLong("tourMoney");
		winMoney = _body.getLong("winMoney");
		return true;
	}

}
