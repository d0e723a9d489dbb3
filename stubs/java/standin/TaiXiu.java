package standin;

import com.smartfoxserver.v2.entities.data.SFSObject;
import com.valtavik.main.eGameType;
import com.valtavik.user.cmd.eLogMoneyType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for the game server: the Tài xỉu minigame (room "taiXiuGame", rounds on the timers
 * "txBet" and "txEnd", random dice) and the lucky wheel (req_spin).
 */
class TaiXiu {
	/** What the client's wheels show under the pointer for each slot: item-wheel slots 1..9, money-wheel slots 1..6 (coin). */
	static final int[] WHEEL_ITEMS = { 36, 37, 27, 28, 29, 30, 31, 33, 34 };
	static final int[] WHEEL_COIN = { 0, 10, 100, 100000, 500000, 1000000 };
	/** Rounds kept in the room variable taixiugames. */
	static final int HISTORY = 20;

	static class Bet {
		final Account acc;
		final boolean isTai;
		final long money;
		final int moneyType;
		final long time = System.currentTimeMillis();
		long refund, received;

		Bet(Account acc, boolean isTai, long money, int moneyType) {
			this.acc = acc;
			this.isTai = isTai;
			this.money = money;
			this.moneyType = moneyType;
		}
	}

	static class Round {
		final int id;
		int dice1, dice2, dice3;
		long time;
		final List<Bet> bets = new ArrayList<>();

		Round(int id) {
			this.id = id;
		}
	}

	private final StandInServer s;
	private final Zone z;
	private final Room room;
	private final Random rnd = new Random();
	/** Finished rounds, oldest first. */
	private final List<Round> done = new ArrayList<>();
	private Round cur;
	/** -1 before the first login, then 0 betting and 3 end (eTXGameState). */
	private int state = -1;
	private long endAt;

	private TaiXiu(StandInServer s) {
		this.s = s;
		z = s.zone;
		// one round already played, since the client reads the last entry of taixiugames
		Round first = new Round(1);
		roll(first);
		done.add(first);
		cur = new Round(2);
		Map<String, Object> vars = new LinkedHashMap<>();
		vars.put("taixiuinfo", info(true));
		vars.put("taixiugames", games());
		room = z.createRoom("taiXiuGame", "taixiu", false, "", 1000, vars);
	}

	static void install(StandInServer s) {
		TaiXiu t = new TaiXiu(s);
		s.on("login", t::login);
		s.on("req_tx_datcuoc", t::bet);
		s.on("req_tx_beths", t::betHistory);
		s.on("req_tx_gamedetail", t::gameDetail);
		s.on("req_tx_topplayer", t::topPlayers);
		s.on("req_spin", t::spin);
	}

	/** The rounds start with the first login; then channelIndex in an update of its own. */
	private void login(User u, SFSObject p, Room r) {
		if (state == -1) {
			startRound();
		}
		z.setUserVars(u, Map.of("channelIndex", 0));
	}

	private void startRound() {
		if (state == 3) {
			cur = new Round(cur.id + 1);
		}
		state = 0;
		int ms = s.timer("txBet", 30000);
		endAt = System.currentTimeMillis() + ms;
		z.setRoomVars(room, Map.of("taixiuinfo", info(true)));
		s.later(ms, this::endRound);
	}

	/** A side with no bets against it (same money type) is refunded; a winning bet is paid double. */
	private void endRound() {
		state = 3;
		roll(cur);
		boolean tai = cur.dice1 + cur.dice2 + cur.dice3 >= 11;
		SFSObject o = new SFSObject();
		o.putInt("gameId", cur.id);
		o.putInt("dice1", cur.dice1);
		o.putInt("dice2", cur.dice2);
		o.putInt("dice3", cur.dice3);
		z.sendExt(room, "notify_tx_gameresult", o);
		Set<Account> paid = new HashSet<>();
		for (Bet b : cur.bets) {
			boolean opposed = false;
			for (Bet x : cur.bets) {
				opposed |= x.moneyType == b.moneyType && x.isTai != b.isTai;
			}
			if (!opposed) {
				b.refund = b.money;
				tell(b.acc, "notify_tx_refundmoney", "refundMoney", b.refund, b.moneyType);
			} else if (b.isTai == tai) {
				b.received = 2 * b.money;
				tell(b.acc, "notify_tx_moneyreceived", "moneyReceived", b.received, b.moneyType);
			}
			if (b.refund + b.received > 0) {
				b.acc.addMoney(b.moneyType, b.refund + b.received, eLogMoneyType.PLAY_GAME, eGameType.TAIXIU);
				paid.add(b.acc);
			}
		}
		for (User u : new ArrayList<>(z.users.values())) {
			if (paid.contains(u.acc)) {
				z.updatePlayerInfo(u);
			}
		}
		done.add(cur);
		int ms = s.timer("txEnd", 10000);
		endAt = System.currentTimeMillis() + ms;
		Map<String, Object> vars = new LinkedHashMap<>();
		vars.put("taixiuinfo", info(true));
		vars.put("taixiugames", games());
		z.setRoomVars(room, vars);
		s.later(ms, this::startRound);
	}

	private void roll(Round g) {
		g.dice1 = 1 + rnd.nextInt(6);
		g.dice2 = 1 + rnd.nextInt(6);
		g.dice3 = 1 + rnd.nextInt(6);
		g.time = System.currentTimeMillis();
	}

	private void tell(Account a, String cmd, String key, long money, int moneyType) {
		SFSObject o = new SFSObject();
		o.putLong(key, money);
		o.putInt("moneyType", moneyType);
		for (User u : z.users.values()) {
			if (u.acc == a) {
				z.sendExt(u, cmd, o);
			}
		}
	}

	/** resId 0 placed, 1 the balance is short, 2 betting is closed. */
	private void bet(User u, SFSObject p, Room r) {
		long money = p.getLong("money");
		int moneyType = p.getInt("moneyType");
		int res = state != 0 ? 2 : (moneyType == 1 ? u.acc.gold : u.acc.coin) < money ? 1 : 0;
		SFSObject o = new SFSObject();
		o.putInt("resId", res);
		o.putLong("betMoney", res == 0 ? money : 0);
		if (res == 0) {
			u.acc.addMoney(moneyType, -money, eLogMoneyType.PLAY_GAME, eGameType.TAIXIU);
			cur.bets.add(new Bet(u.acc, p.getBool("isTai"), money, moneyType));
		}
		z.sendExt(u, "notify_tx_datcuoc", o);
		if (res == 0) {
			z.updatePlayerInfo(u);
			z.setRoomVars(room, Map.of("taixiuinfo", info(false)));
		}
	}

	/** Players and money on each side of the current round, by money type (C coin, G gold). */
	private SFSObject info(boolean stateChanged) {
		SFSObject o = new SFSObject();
		for (int type = 1; type <= 2; type++) {
			for (boolean tai : new boolean[] { true, false }) {
				Set<Account> players = new HashSet<>();
				long money = 0;
				for (Bet b : cur.bets) {
					if (b.moneyType == type && b.isTai == tai) {
						players.add(b.acc);
						money += b.money;
					}
				}
				String key = (tai ? "Tai" : "Xiu") + (type == 1 ? "G" : "C");
				o.putInt("numPlayers" + key, players.size());
				o.putLong("money" + key, money);
			}
		}
		o.putBool("isStateChanged", stateChanged);
		o.putInt("gameState", state);
		o.putInt("countDownTimer", state == -1 ? 0 : (int) Math.max(0, (endAt - System.currentTimeMillis() + 500) / 1000));
		return o;
	}

	private SFSObject games() {
		List<Integer> ids = new ArrayList<>(), d1 = new ArrayList<>(), d2 = new ArrayList<>(), d3 = new ArrayList<>();
		List<Long> times = new ArrayList<>();
		for (Round g : done.subList(Math.max(0, done.size() - HISTORY), done.size())) {
			ids.add(g.id);
			d1.add(g.dice1);
			d2.add(g.dice2);
			d3.add(g.dice3);
			times.add(g.time);
		}
		SFSObject o = new SFSObject();
		o.putIntArray("gameIds", ids);
		o.putIntArray("dice1", d1);
		o.putIntArray("dice2", d2);
		o.putIntArray("dice3", d3);
		o.putLongArray("times", times);
		return o;
	}

	/** My bets, oldest first, the running round's too. */
	private void betHistory(User u, SFSObject p, Room r) {
		List<Integer> ids = new ArrayList<>(), types = new ArrayList<>();
		List<Long> refunds = new ArrayList<>(), moneys = new ArrayList<>(), times = new ArrayList<>(), received = new ArrayList<>();
		List<Boolean> sides = new ArrayList<>();
		List<Round> all = new ArrayList<>(done);
		if (state == 0) {
			all.add(cur);
		}
		for (Round g : all) {
			for (Bet b : g.bets) {
				if (b.acc == u.acc) {
					ids.add(g.id);
					refunds.add(b.refund);
					moneys.add(b.money);
					types.add(b.moneyType);
					sides.add(b.isTai);
					times.add(b.time);
					received.add(b.received);
				}
			}
		}
		SFSObject o = new SFSObject();
		o.putIntArray("gameIds", ids);
		o.putLongArray("reFunds", refunds);
		o.putLongArray("moneyBets", moneys);
		o.putIntArray("moneyTypes", types);
		o.putBoolArray("bets", sides);
		o.putLongArray("betTimes", times);
		o.putLongArray("moneyReceiveds", received);
		z.sendExt(u, "notify_tx_beths", o);
	}

	private void gameDetail(User u, SFSObject p, Room r) {
		int id = p.getInt("gameId");
		for (Round g : done) {
			if (g.id != id) {
				continue;
			}
			List<String> nicks = new ArrayList<>();
			List<Long> refunds = new ArrayList<>(), moneys = new ArrayList<>(), times = new ArrayList<>();
			List<Integer> types = new ArrayList<>();
			List<Boolean> sides = new ArrayList<>();
			for (Bet b : g.bets) {
				nicks.add(b.acc.nickname);
				refunds.add(b.refund);
				moneys.add(b.money);
				types.add(b.moneyType);
				times.add(b.time);
				sides.add(b.isTai);
			}
			SFSObject o = new SFSObject();
			o.putInt("gameId", g.id);
			o.putInt("dice1", g.dice1);
			o.putInt("dice2", g.dice2);
			o.putInt("dice3", g.dice3);
			o.putUtfStringArray("nicknames", nicks);
			o.putLongArray("reFunds", refunds);
			o.putLongArray("moneyBets", moneys);
			o.putIntArray("moneyTypes", types);
			o.putLongArray("betTimes", times);
			o.putBoolArray("bets", sides);
			z.sendExt(u, "notify_tx_gamedetail", o);
		}
	}

	/** The ten biggest winners so far (winnings less the stakes), by money type. */
	private void topPlayers(User u, SFSObject p, Room r) {
		Map<List<Object>, Long> won = new LinkedHashMap<>();
		for (Round g : done) {
			for (Bet b : g.bets) {
				if (b.received > 0) {
					won.merge(List.of(b.acc, b.moneyType), b.received - b.money, Long::sum);
				}
			}
		}
		List<Map.Entry<List<Object>, Long>> top = new ArrayList<>(won.entrySet());
		top.sort(Map.Entry.<List<Object>, Long>comparingByValue().reversed());
		List<String> nicks = new ArrayList<>();
		List<Integer> types = new ArrayList<>();
		List<Long> sums = new ArrayList<>();
		for (Map.Entry<List<Object>, Long> e : top.subList(0, Math.min(10, top.size()))) {
			nicks.add(((Account) e.getKey().get(0)).nickname);
			types.add((Integer) e.getKey().get(1));
			sums.add(e.getValue());
		}
		SFSObject o = new SFSObject();
		o.putUtfStringArray("nicknames", nicks);
		o.putIntArray("moneyTypes", types);
		o.putLongArray("sumWinMoneys", sums);
		z.sendExt(u, "notify_tx_topplayer", o);
	}

	/** One spin: a random slot on each wheel, the item into the bag, the coin and numSpin - 1 into playerinfo. */
	private void spin(User u, SFSObject p, Room r) {
		Account a = u.acc;
		if (a.numSpin <= 0) {
			return;
		}
		a.numSpin--;
		int slot1 = 1 + rnd.nextInt(WHEEL_ITEMS.length), slot2 = 1 + rnd.nextInt(WHEEL_COIN.length);
		Item it = new Item(WHEEL_ITEMS[slot1 - 1]);
		it.numUsed = 1 + rnd.nextInt(3);
		a.items.add(it);
		int coin = WHEEL_COIN[slot2 - 1];
		if (coin > 0) {
			a.addMoney(2, coin, eLogMoneyType.QUAYSO_SUPPORT, 0);
		}
		SFSObject o = new SFSObject();
		o.putInt("spinId1", slot1);
		o.putInt("itemId1", it.itemId);
		o.putInt("numItem1", it.numUsed);
		o.putInt("spinId2", slot2);
		o.putInt("itemId2", 0);
		o.putInt("numItem2", coin);
		z.sendExt(u, "notify_spin", o);
		z.sendExt(u, "notify_new_item", Item.list(List.of(it)));
		z.updatePlayerInfo(u);
	}
}
