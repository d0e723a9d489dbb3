package standin;

import com.badlogic.gdx.utils.JsonValue;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.valtavik.user.cmd.eLogMoneyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game server: top-up by phone card, transfer, passwords and money history.
 */
class Accounts {
	/** Coin a good card gives, by cardType 1..3. */
	static final long[] CARD_VALUE = { 0, 10000, 20000, 50000 };

	/** A transfer waiting for req_confirmsend_money. */
	record Transfer(Account from, Account to, long sended, long received, int moneyType) {
	}

	static void install(StandInServer s) {
		Zone z = s.zone;
		JsonValue cfg = StandInServer.config("basicConfigs.txt");
		Set<String> usedCards = new HashSet<>();
		Map<Integer, Transfer> transfers = new HashMap<>();
		int[] nextTrans = { 1 };

		s.on("req_charge_card", (u, p, r) -> {
			String pin = p.getUtfString("maso"), seri = p.getUtfString("seri");
			int type = p.getInt("cardType");
			int res = !pin.matches("\\d{12,15}") ? -3 : !seri.matches("\\d{10,15}") ? -4 : usedCards.add(seri + ":" + pin) ? 1 : 30;
			z.sendExt(u, "notify_charge_card", result(res));
			if (res == 1) {
				u.acc.addMoney(2, CARD_VALUE[type], eLogMoneyType.CHARGE_CARD, 0);
				z.updatePlayerInfo(u);
			}
		});

		s.on("req_send_money", (u, p, r) -> {
			String nick = p.getUtfString("toNickname");
			long money = p.getLong("money");
			int type = p.getInt("moneyType");
			Account to = null;
			for (Account a : z.accounts.values()) {
				if (!nick.isEmpty() && a.nickname.equals(nick)) {
					to = a;
				}
			}
			long fee = money * cfg.getInt("sendMoneyFeePer") / 100;
			long balance = type == 1 ? u.acc.gold : u.acc.coin;
			int res = to == null ? 2 : money < cfg.getInt("minMoney2Send") ? 3 : balance < money + fee + cfg.getInt("minMoneyAccount") ? 1 : 0;
			int id = 0;
			if (res == 0) {
				id = nextTrans[0]++;
				transfers.put(id, new Transfer(u.acc, to, money + fee, money, type));
			}
			SFSObject o = new SFSObject();
			o.putByte("res", (byte) res);
			o.putInt("transId", id);
			o.putUtfString("toNickname", nick);
			o.putLong("sendedMoney", res == 0 ? money + fee : 0);
			o.putLong("receivedMoney", res == 0 ? money : 0);
			z.sendExt(u, "notify_send_money", o);
		});

		// pass2 is not checked: the client sends a fixed one and has no field for it
		s.on("req_confirmsend_money", (u, p, r) -> {
			Transfer t = transfers.get(p.getInt("transId"));
			SFSObject o = new SFSObject();
			o.putByte("res", (byte) (t != null && t.from == u.acc ? 0 : 2));
			z.sendExt(u, "notify_confirmsend_money", o);
			if (t != null && t.from == u.acc) {
				transfers.remove(p.getInt("transId"));
				t.from.addMoney(t.moneyType, -t.sended, eLogMoneyType.SEND_MONEY, 0);
				t.to.addMoney(t.moneyType, t.received, eLogMoneyType.RECEIVE_MONEY, 0);
				for (User x : z.users.values()) {
					if (x.acc == t.from || x.acc == t.to) {
						z.updatePlayerInfo(x);
					}
				}
			}
		});

		s.on("req_change_pass", (u, p, r) -> {
			boolean ok = u.acc.password.equals(p.getUtfString("oldPass"));
			if (ok) {
				u.acc.password = p.getUtfString("newPass");
			}
			z.sendExt(u, "notify_change_pass", result(ok ? 0 : -3));
		});

		// the client sends "set" under the same command, without oldPass2
		s.on("req_change_pass2", (u, p, r) -> {
			String old = p.getUtfString("oldPass2");
			boolean ok = old == null || u.acc.pass2.equals(old);
			if (ok) {
				u.acc.pass2 = p.getUtfString("newPass2");
			}
			z.sendExt(u, old == null ? "notify_set_pass2" : "notify_change_pass2", result(ok ? 0 : -3));
			if (old == null) {
				z.updatePlayerInfo(u);
			}
		});

		// newest first; the balances are those after each change
		s.on("req_money_hs", (u, p, r) -> {
			List<Integer> ids = new ArrayList<>(), gameTypes = new ArrayList<>(), logTypes = new ArrayList<>(), moneyTypes = new ArrayList<>();
			List<Long> moneys = new ArrayList<>(), coins = new ArrayList<>(), golds = new ArrayList<>(), times = new ArrayList<>();
			long coin = u.acc.coin, gold = u.acc.gold;
			for (int i = u.acc.history.size() - 1; i >= 0; i--) {
				long[] e = u.acc.history.get(i);
				ids.add(i + 1);
				logTypes.add((int) e[0]);
				gameTypes.add((int) e[1]);
				moneys.add(e[2]);
				moneyTypes.add((int) e[3]);
				times.add(e[4]);
				coins.add(coin);
				golds.add(gold);
				if (e[3] == 1) {
					gold -= e[2];
				} else {
					coin -= e[2];
				}
			}
			SFSObject o = new SFSObject();
			o.putIntArray("ids", ids);
			o.putIntArray("gameTypes", gameTypes);
			o.putIntArray("logTypes", logTypes);
			o.putLongArray("moneys", moneys);
			o.putIntArray("moneyTypes", moneyTypes);
			o.putLongArray("coinBalances", coins);
			o.putLongArray("goldBalances", golds);
			o.putLongArray("times", times);
			z.sendExt(u, "notify_money_hs", o);
		});
	}

	/** {resId byte, msg "none"}: the client picks its message by resId. */
	private static SFSObject result(int resId) {
		SFSObject o = new SFSObject();
		o.putByte("resId", (byte) resId);
		o.putUtfString("msg", "none");
		return o;
	}
}
