package standin;

import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

/**
 * Stand-in for the game server: a Mậu binh round. The client's BinhRule arranges and classifies
 * hands; here a declared special hand stands as declared and each chi goes plainly to the higher
 * group read from its ranks, then the higher rank sum.
 * Timers: binhGame (the arranging time), binhReveal (from all ready to the reveal), binhStep
 * (between the reveal's steps).
 */
class Binh {
	/** The round at a table: the players in seat order, each one's cards in his order. */
	private static class Round {
		List<User> players;
		Map<User, List<Integer>> cards;
		final Set<User> ready = new HashSet<>();
		final Map<User, Integer> special = new HashMap<>();
		ScheduledFuture<?> time, reveal;
		boolean over;
	}

	static void install(StandInServer s) {
		s.on("req_ready", (u, p, r) -> {
			if (r != null && "binh".equals(r.groupId)) {
				start(s, r);
			}
		});
		s.on("req_binh_ready", (u, p, r) -> {
			Round g = round(r, u);
			if (g != null) {
				g.cards.put(u, ids(p));
				ready(s, r, g, u, true);
			}
		});
		s.on("req_binh_unready", (u, p, r) -> {
			Round g = round(r, u);
			if (g != null) {
				g.ready.remove(u);
				if (g.reveal != null) {
					g.reveal.cancel(false);
				}
				s.zone.sendExt(r, "notify_binhplayer_unready", playerID(r, u));
			}
		});
		s.on("req_bao_mau_binh", (u, p, r) -> {
			Round g = round(r, u);
			if (g != null) {
				g.cards.put(u, ids(p));
				g.special.put(u, p.getInt("specialType"));
				s.zone.sendExt(r, "notify_bao_mau_binh", playerID(r, u));
				ready(s, r, g, u, false);
			}
		});
	}

	/** Deals 13 cards each; a stand-in player is ready at once with its dealt order. */
	private static void start(StandInServer s, Room r) {
		if (Deal.playing(r) || Deal.players(r).size() < 2) {
			return;
		}
		Round g = new Round();
		g.players = Deal.players(r);
		g.cards = Deal.deal(r, Deal.deck(r), 13);
		Deal.begin(r, g);
		int ms = s.timer("binhGame", 60000);
		Deal.start(s, r, g.cards, false, Deal.pid(r, g.players.get(0)), ms / 1000);
		g.time = s.later(ms, () -> reveal(s, r, g));
		for (User x : g.players) {
			if (x.session == null) {
				ready(s, r, g, x, true);
			}
		}
	}

	private static Round round(Room r, User u) {
		Object g = r == null ? null : Deal.games.get(r);
		return g instanceof Round && !((Round) g).over && ((Round) g).players.contains(u) ? (Round) g : null;
	}

	private static List<Integer> ids(SFSObject p) {
		List<Integer> l = new ArrayList<>();
		for (byte b : p.getByteArray("cards")) {
			l.add((int) b);
		}
		return l;
	}

	private static SFSObject playerID(Room r, User u) {
		SFSObject o = new SFSObject();
		o.putByte("playerID", (byte) Deal.pid(r, u));
		return o;
	}

	/** u is done arranging (told to the table unless he declared); once all are, the reveal follows. */
	private static void ready(StandInServer s, Room r, Round g, User u, boolean tell) {
		g.ready.add(u);
		if (tell) {
			s.zone.sendExt(r, "notify_binhplayer_ready", playerID(r, u));
		}
		if (g.ready.containsAll(g.players)) {
			g.reveal = s.later(s.timer("binhReveal", 3000), () -> reveal(s, r, g));
		}
	}

	/** The cards, the comparison of the three chis and the summary, one step every binhStep ms. */
	private static void reveal(StandInServer s, Room r, Round g) {
		if (g.over) {
			return;
		}
		g.over = true;
		g.time.cancel(false);
		int n = g.players.size();
		long bet = Deal.bet(r);
		byte[] pids = new byte[n];
		byte[] types = new byte[n];
		long[] total = new long[n];
		int declared = g.special.size();
		for (int i = 0; i < n; i++) {
			User u = g.players.get(i);
			pids[i] = (byte) Deal.pid(r, u);
			Integer t = g.special.get(u);
			types[i] = (byte) (t == null ? 8 : t);
			// a declared hand takes the bet from each player who declared none
			total[i] = t == null ? -bet * declared : bet * (n - declared);
		}
		long[] soBai = total.clone();
		List<Runnable> steps = new ArrayList<>();
		steps.add(() -> {
			for (int i = 0; i < n; i++) {
				SFSObject o = new SFSObject();
				o.putByte("playerId", pids[i]);
				o.putByteArray("cards", Deal.bytes(g.cards.get(g.players.get(i))));
				s.zone.sendExt(r, "notify_end_card", o);
			}
			SFSObject o = new SFSObject();
			o.putByteArray("playerIds", pids);
			o.putByteArray("specialTypes", types);
			o.putLongArray("money", longs(soBai));
			o.putBool("isHasMauBinh", declared > 0);
			s.zone.sendExt(r, "notify_so_bai", o);
		});
		for (int chi = 1; chi <= 3; chi++) {
			byte c = (byte) chi;
			int from = (chi - 1) * 5, to = Math.min(from + 5, 13);
			byte[] groups = new byte[n];
			int[] sums = new int[n];
			int best = -1;
			boolean tie = false;
			for (int i = 0; i < n; i++) {
				int[] k = group(g.cards.get(g.players.get(i)).subList(from, to));
				groups[i] = (byte) k[0];
				sums[i] = k[1];
				if (types[i] != 8) {
					continue;
				}
				int cmp = best < 0 ? 1 : groups[i] != groups[best] ? groups[i] - groups[best] : sums[i] - sums[best];
				if (cmp > 0) {
					best = i;
					tie = false;
				} else if (cmp == 0) {
					tie = true;
				}
			}
			long[] money = new long[n];
			for (int i = 0; best >= 0 && !tie && i < n; i++) {
				if (types[i] == 8 && i != best) {
					money[i] = -bet;
					money[best] += bet;
				}
			}
			for (int i = 0; i < n; i++) {
				total[i] += money[i];
			}
			steps.add(() -> {
				SFSObject o = new SFSObject();
				o.putByte("chi", c);
				s.zone.sendExt(r, "notify_prepare_sochi", o);
			});
			steps.add(() -> {
				SFSObject o = new SFSObject();
				o.putByte("chi", c);
				o.putByteArray("playerIds", pids);
				o.putByteArray("groupTypes", groups);
				o.putLongArray("money", longs(money));
				s.zone.sendExt(r, "notify_binh_so_chi", o);
			});
		}
		steps.add(() -> {
			SFSObject o = new SFSObject();
			o.putByteArray("playerIds", pids);
			o.putLongArray("money", longs(total));
			s.zone.sendExt(r, "notify_binh_summary", o);
		});
		steps.add(() -> {
			Deal.settle(s, r, 3, g.players, total);
			Deal.end(s, r, () -> start(s, r));
		});
		int step = s.timer("binhStep", 1500);
		for (int i = 0; i < steps.size(); i++) {
			Runnable x = steps.get(i);
			// a table left by every human is gone
			s.later(step * i, () -> {
				if (s.zone.rooms.get(r.id) == r) {
					x.run();
				}
			});
		}
	}

	private static List<Long> longs(long[] a) {
		List<Long> l = new ArrayList<>();
		for (long x : a) {
			l.add(x);
		}
		return l;
	}

	/** A chi's group type (BinhRule's EG_ values) read plainly from its ranks, and its rank sum (2 counts 2). */
	private static int[] group(List<Integer> ids) {
		Map<Integer, Integer> same = new HashMap<>();
		int sum = 0;
		for (int id : ids) {
			int num = id / 4 + 3;
			same.merge(num, 1, Integer::sum);
			sum += num == 15 ? 2 : num;
		}
		int pairs = 0, most = 0;
		for (int k : same.values()) {
			pairs += k == 2 ? 1 : 0;
			most = Math.max(most, k);
		}
		return new int[] { most == 4 ? 10 : most == 3 ? 4 : pairs == 2 ? 3 : pairs == 1 ? 2 : 1, sum };
	}
}
