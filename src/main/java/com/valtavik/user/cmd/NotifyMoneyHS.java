/*
 * Reads a money history sent by the server as eight separate arrays, one per field, filled by the
 * base class helpers getIntArray and getLongArray.
 */
package com.valtavik.user.cmd;

import com.valtavik.net.data.BaseReceive;

import java.util.Vector;

public class NotifyMoneyHS extends BaseReceive{

	public Vector<Integer> ids;
	public Vector<Integer> gameTypes;
	public Vector<Integer> logTypes;
	public Vector<Long> moneys;
	public Vector<Integer> moneyTypes;
	public Vector<Long> coinBalances;
	public Vector<Long> goldBalances;
	public Vector<Long> times;

	public NotifyMoneyHS(Object v) {
		super(v);
	}

	@Override
	public Boolean parseBody() {
		ids  = this.getIntArray("ids");
		gameTypes = this.getIntArray("gameTypes");
		logTypes = this.getIntArray("logTypes");
		moneys = this.getLongArray("moneys");
		moneyTypes = this.getIntArray("moneyTypes");
		coinBalances = this.getLongArray("coinBalances");
		goldBalances = this.getLongArray("goldBalances");
		times = this.getLongArray("times");
		return true;
	}
}
