package standin;

import com.badlogic.gdx.utils.JsonValue;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.valtavik.user.cmd.eLogMoneyType;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game server: daily gift, support gold, gift codes, shop, bag, purchases and the debug cheats.
 */
class Gifts {
	/** A reward: gold, coin, then itemId / count pairs. */
	static final long[] DAILY = { 10000, 1000, 27, 3 };
	static final Map<String, long[]> CODES = Map.of(
			"TANTHU", new long[] { 50000, 0, 38, 1 },
			"KIMCUONG", new long[] { 0, 2000 },
			"QUATANG", new long[] { 20000, 500, 30, 7, 27, 5 });
	/** Supports a day of each kind; a support gives this many times the need level. */
	static final int SUPPORTS = 2, SUPPORT_TIMES = 5;

	private final StandInServer s;
	private final JsonValue basic = StandInServer.config("basicConfigs.txt"), shops = StandInServer.config("shops.txt").get("Shops");
	private final Map<Account, LocalDate> day = new HashMap<>(), claimed = new HashMap<>();
	/** The support offered and not yet taken: {moneyType, amount}. */
	private final Map<Account, long[]> offer = new HashMap<>();
	private final Set<String> used = new HashSet<>();

	private Gifts(StandInServer s) {
		this.s = s;
	}

	static void install(StandInServer s) {
		Gifts g = new Gifts(s);
		s.on("login", g::login);
		s.on("req_get_daily_gift", g::dailyGift);
		s.on("req_support_gold", g::offerSupport);
		s.on("req_receive_support_gold", g::support);
		s.on("req_active_card", g::giftCode);
		s.on("req_buy_item", g::buy);
		s.on("req_active_item", g::activate);
		// a store receipt can't be verified here, so nothing is granted
		s.on("req_verify_trans", (u, p, r) -> { });
		s.on("req_cheat_money", g::cheat);
	}

	/** The first login of a day renews the supports; the daily gift is offered until taken that day. */
	private void login(User u, SFSObject p, Room r) {
		Account a = u.acc;
		LocalDate today = LocalDate.now();
		if (!today.equals(day.put(a, today))) {
			a.numSupportGold = SUPPORTS;
			a.numSupportCoin = SUPPORTS;
			s.zone.updatePlayerInfo(u);
		}
		if (!today.equals(claimed.get(a))) {
			SFSObject o = reward(DAILY);
			o.putByte("dailygiftType", (byte) 1);
			s.zone.sendExt(u, "notify_offer_daily_gift", o);
		}
	}

	private void dailyGift(User u, SFSObject p, Room r) {
		LocalDate today = LocalDate.now();
		if (p.getByte("dailygiftType") == 1 && !today.equals(claimed.get(u.acc))) {
			claimed.put(u.acc, today);
			s.zone.sendExt(u, "notify_get_daily_gift_success", new SFSObject());
			grant(u, DAILY, eLogMoneyType.STARTUP_SUPPORT);
		}
	}

	/** Diamonds first (the bet grid's channels), then gold. */
	private void offerSupport(User u, SFSObject p, Room r) {
		Account a = u.acc;
		int coinNeed = basic.getInt("coinNeedSupport"), goldNeed = basic.getInt("goldNeedSupport");
		long[] o = a.coin < coinNeed && a.numSupportCoin > 0 ? new long[] { 2, SUPPORT_TIMES * coinNeed }
				: a.gold < goldNeed && a.numSupportGold > 0 ? new long[] { 1, SUPPORT_TIMES * goldNeed } : null;
		if (o != null) {
			offer.put(a, o);
			SFSObject m = new SFSObject();
			m.putInt("gold", (int) o[1]);
			s.zone.sendExt(u, "notify_offer_support_gold", m);
		}
	}

	/** Also sent by the game-result dialog; without an offer it gives nothing. */
	private void support(User u, SFSObject p, Room r) {
		long[] o = offer.remove(u.acc);
		if (o != null) {
			if (o[0] == 1) {
				u.acc.numSupportGold--;
			} else {
				u.acc.numSupportCoin--;
			}
			u.acc.addMoney((int) o[0], o[1], eLogMoneyType.PHASAN_SUPPORT, 0);
			s.zone.updatePlayerInfo(u);
		}
	}

	/** res 0 granted, 1 unknown code, 3 code already used. */
	private void giftCode(User u, SFSObject p, Room r) {
		String code = p.getUtfString("code");
		long[] g = CODES.get(code);
		int res = g == null ? 1 : used.contains(code) ? 3 : 0;
		SFSObject o = reward(res == 0 ? g : new long[2]);
		o.putInt("res", res);
		s.zone.sendExt(u, "notify_active_card", o);
		if (res == 0) {
			used.add(code);
			grant(u, g, eLogMoneyType.GIFTCODE);
		}
	}

	/** res 2 bought, 0 / 1 gold / coin short, -1 no such shop; cards and store packs aren't sold here. */
	private void buy(User u, SFSObject p, Room r) {
		Account a = u.acc;
		int n = p.getInt("numItem");
		JsonValue shop = null;
		for (JsonValue sh : shops) {
			if (sh.getInt("id") == p.getInt("shopId") && sh.getInt("shopId") <= 2) {
				shop = sh;
			}
		}
		byte res = -1;
		int itemId = 0;
		if (shop != null) {
			itemId = shop.getInt("itemId");
			int type = shop.getInt("priceType");
			long cost = shop.getLong("price") * n;
			res = (byte) ((type == 1 ? a.gold : a.coin) < cost ? type - 1 : 2);
			if (res == 2) {
				boolean gold = shop.getInt("shopId") == 2;
				int log = gold ? eLogMoneyType.CONVERT_GOLD : eLogMoneyType.BUY_ITEM;
				a.addMoney(type, -cost, log, 0);
				if (gold) {
					a.addMoney(1, shop.getLong("numUse") * n, log, 0);
				} else {
					give(u, new long[] { 0, 0, itemId, shop.getLong("numUse") * n });
				}
			}
		}
		SFSObject o = new SFSObject();
		o.putByte("res", res);
		o.putInt("itemId", itemId);
		s.zone.sendExt(u, "notify_buy_item", o);
		if (res == 2) {
			s.zone.updatePlayerInfo(u);
		}
	}

	/** resId 1 activated, 2 already active. */
	private void activate(User u, SFSObject p, Room r) {
		for (Item it : u.acc.items) {
			if (it.id == p.getInt("idUserItem")) {
				SFSObject o = new SFSObject();
				o.putInt("resId", it.active == 1 ? 2 : 1);
				o.putInt("idUserItem", it.id);
				it.active = 1;
				s.zone.sendExt(u, "notify_active_item", o);
			}
		}
	}

	/** Sets gold, coin and exp when basicConfigs allows cheats; there is no chip on the account. */
	private void cheat(User u, SFSObject p, Room r) {
		if (basic.getBoolean("isAllowCheat")) {
			Account a = u.acc;
			a.addMoney(1, p.getLong("gold") - a.gold, 0, 0);
			a.addMoney(2, p.getLong("coin") - a.coin, 0, 0);
			a.exp = p.getLong("exp");
			s.zone.updatePlayerInfo(u);
		}
	}

	private static SFSObject reward(long[] g) {
		List<Integer> ids = new ArrayList<>(), counts = new ArrayList<>();
		for (int i = 2; i < g.length; i += 2) {
			ids.add((int) g[i]);
			counts.add((int) g[i + 1]);
		}
		SFSObject o = new SFSObject();
		o.putLong("gold", g[0]);
		o.putInt("coin", (int) g[1]);
		o.putIntArray("itemIds", ids);
		o.putIntArray("nItems", counts);
		return o;
	}

	/** Money, then the items into the bag (each a new entry), then playerinfo. */
	private void grant(User u, long[] g, int logType) {
		for (int t = 1; t <= 2; t++) {
			if (g[t - 1] > 0) {
				u.acc.addMoney(t, g[t - 1], logType, 0);
			}
		}
		give(u, g);
		s.zone.updatePlayerInfo(u);
	}

	private void give(User u, long[] g) {
		List<Item> added = new ArrayList<>();
		for (int i = 2; i < g.length; i += 2) {
			Item it = new Item((int) g[i]);
			it.numUsed = (int) g[i + 1];
			added.add(it);
		}
		if (!added.isEmpty()) {
			u.acc.items.addAll(added);
			s.zone.sendExt(u, "notify_new_item", Item.list(added));
		}
	}
}
