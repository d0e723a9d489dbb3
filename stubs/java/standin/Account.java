package standin;

import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game server: an account kept in memory.
 */
public class Account {
	// What a new account starts with.
	public static final long START_GOLD = 100000, START_COIN = 100000;
	public static final int START_SPIN = 1;

	public final int userid;
	public final String username;
	public String password;
	public String nickname = "";
	public String avturl = "";
	public String pass2 = "";
	public long gold = START_GOLD, coin = START_COIN, exp;
	public int win, lose, numSupportGold, numSupportCoin, numSpin = START_SPIN, nMission;
	public final List<Item> items = new ArrayList<>();
	/** Money log, oldest first: {logType, gameType, money, moneyType, time} (logTypes of eLogMoneyType). */
	public final List<long[]> history = new ArrayList<>();

	public Account(int userid, String username, String password) {
		this.userid = userid;
		this.username = username;
		this.password = password;
	}

	/**
	 * Every money change goes through here so that the history (req_money_hs) holds it.
	 * moneyType 1 is gold, 2 is coin.
	 */
	public void addMoney(int moneyType, long money, int logType, int gameType) {
		if (moneyType == 1) {
			gold += money;
		} else {
			coin += money;
		}
		history.add(new long[] { logType, gameType, money, moneyType, System.currentTimeMillis() });
	}

	/** The user variable playerinfo: all 15 keys with their exact types. */
	public SFSObject playerInfo(String ip) {
		SFSObject o = new SFSObject();
		o.putInt("userid", userid);
		o.putUtfString("username", username);
		o.putUtfString("nickname", nickname);
		o.putUtfString("avturl", avturl);
		o.putLong("gold", gold);
		o.putLong("coin", coin);
		o.putLong("exp", exp);
		o.putInt("win", win);
		o.putInt("lose", lose);
		o.putUtfString("ip", ip);
		o.putInt("numSupportGold", numSupportGold);
		o.putInt("numSupportCoin", numSupportCoin);
		o.putInt("numSpin", numSpin);
		o.putInt("nMission", nMission);
		o.putBool("isHasPass2", !pass2.isEmpty());
		return o;
	}
}
