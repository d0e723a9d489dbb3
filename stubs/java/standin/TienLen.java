package standin;

import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game server: a Tiến lên round. It checks no rules: turns go round, the first to
 * empty his hand wins, and a stand-in player leads its lowest card or passes.
 */
class TienLen {
	static final int TURN_TIME = 20, GAME_TIME = 600;
	static class Game extends Deal.Game {
		final Set<User> passed = new HashSet<>();
		List<Integer> desk = new ArrayList<>();
		User turn;
		final long begun = System.currentTimeMillis();

		Game(Room r, Map<User, List<Integer>> hands) {
			super(r, hands);
		}
	}

	static void install(StandInServer s) {
		Deal.install(s);
		s.on("req_ready", (u, p, r) -> {
			if (Deal.startable(r, u, "tienlen")) {
				start(s, r);
			}
		});
		s.on("req_play_card", (u, p, r) -> {
			Game g = turnOf(r, u);
			List<Integer> cards = new ArrayList<>();
			for (byte b : p.getByteArray("cards")) {
				cards.add((int) b);
			}
			if (g != null && !cards.isEmpty() && g.hands.get(u).containsAll(cards)) {
				play(s, g, u, cards);
			}
		});
		s.on("req_pass", (u, p, r) -> {
			Game g = turnOf(r, u);
			if (g != null && !g.desk.isEmpty()) {
				pass(s, g, u);
			}
		});
		// a spectator arriving during a game sees the hands and the desk
		s.on("tableJoin", (u, p, r) -> {
			Object g = Deal.games.get(r);
			if (g instanceof Game && Deal.pid(r, u) <= 0) {
				view(s, (Game) g, u);
			}
		});
	}

	/** The table's game if it is u's turn. */
	private static Game turnOf(Room r, User u) {
		Object g = r == null ? null : Deal.games.get(r);
		return g instanceof Game && ((Game) g).turn == u ? (Game) g : null;
	}

	/** Deals 13 each; the first game is led by the lowest card dealt (3♠ if dealt), later ones by the last winner. */
	static void start(StandInServer s, Room r) {
		Map<User, List<Integer>> hands = Deal.deal(r, Deal.deck(r), 13);
		User first = null;
		for (Map.Entry<User, List<Integer>> e : hands.entrySet()) {
			Collections.sort(e.getValue());
			if (first == null || e.getValue().get(0) < hands.get(first).get(0)) {
				first = e.getKey();
			}
		}
		if (hands.containsKey(Deal.winner.get(r))) {
			first = Deal.winner.get(r);
		}
		Game g = new Game(r, hands);
		Deal.begin(r, g);
		Deal.start(s, r, hands, !Deal.winner.containsKey(r), g.pids.get(first), GAME_TIME);
		turn(s, g, first, true);
	}

	/** notify_change_turn; a stand-in player (or one who left) moves after a short wait. */
	static void turn(StandInServer s, Game g, User u, boolean newRound) {
		g.turn = u;
		if (newRound) {
			g.passed.clear();
			g.desk = new ArrayList<>();
		}
		SFSObject o = new SFSObject();
		o.putByte("playerTurn", (byte) (int) g.pids.get(u));
		o.putByte("turnTime", (byte) TURN_TIME);
		o.putBool("isNewTurn", newRound);
		s.zone.sendExt(g.r, "notify_change_turn", o);
		if (u.session == null || !g.r.users.containsKey(u)) {
			s.later(s.timer("tlmn.bot", 800), () -> {
				if (Deal.games.get(g.r) == g && g.turn == u) {
					if (g.desk.isEmpty()) {
						play(s, g, u, List.of(g.hands.get(u).get(0)));
					} else {
						pass(s, g, u);
					}
				}
			});
		}
	}

	/** After u moved: with one player left in the round he leads a new one, else the next one not passed plays. */
	static void next(StandInServer s, Game g, User u) {
		List<User> in = new ArrayList<>(g.order);
		in.removeAll(g.passed);
		if (in.size() == 1) {
			turn(s, g, in.get(0), true);
		} else {
			turn(s, g, Deal.next(g.order, in, u), false);
		}
	}

	static void play(StandInServer s, Game g, User u, List<Integer> cards) {
		List<Integer> hand = g.hands.get(u);
		hand.removeAll(cards);
		g.desk = cards;
		SFSObject o = new SFSObject();
		o.putByte("res", (byte) 0);
		o.putByte("playerId", (byte) (int) g.pids.get(u));
		o.putByteArray("cards", Deal.bytes(cards));
		s.zone.sendExt(g.r, "notify_play_card", o);
		if (hand.isEmpty()) {
			end(s, g, u);
		} else {
			next(s, g, u);
		}
	}

	static void pass(StandInServer s, Game g, User u) {
		g.passed.add(u);
		SFSObject o = new SFSObject();
		o.putByte("playerId", (byte) (int) g.pids.get(u));
		o.putBool("isNewTurn", g.order.size() - g.passed.size() == 1);
		s.zone.sendExt(g.r, "notify_pass", o);
		next(s, g, u);
	}

	/**
	 * w emptied his hand: the others show their cards; each pays the bet per card left (at most
	 * what he has) to w; ranks by cards left. The game ends after the result has been shown.
	 */
	static void end(StandInServer s, Game g, User w) {
		g.turn = null;
		List<User> rank = new ArrayList<>(g.order);
		rank.sort((a, b) -> g.hands.get(a).size() - g.hands.get(b).size());
		long[] money = new long[rank.size()];
		byte[] ids = new byte[rank.size()], ranks = new byte[rank.size()];
		for (int i = 0; i < rank.size(); i++) {
			User u = rank.get(i);
			List<Integer> h = g.hands.get(u);
			ids[i] = (byte) (int) g.pids.get(u);
			ranks[i] = (byte) (i + 1);
			if (i > 0) {
				SFSObject e = new SFSObject();
				e.putByte("playerId", ids[i]);
				e.putByteArray("cards", Deal.bytes(h));
				s.zone.sendExt(g.r, "notify_end_card", e);
				money[i] = -Math.min(Deal.bet(g.r) * h.size(), Deal.money(u, g.r));
				money[0] -= money[i];
			}
		}
		Deal.settle(s, g.r, 1, rank, money);
		SFSObject o = new SFSObject();
		o.putByteArray("playerIds", ids);
		o.putLongArray("moneyGet", toList(money));
		o.putByteArray("ranks", ranks);
		o.putBool("isSuddenWin", false);
		s.zone.sendExt(g.r, "notify_game_result", o);
		Deal.winner.put(g.r, w);
		s.later(s.timer("tlmn.result", 5000), () -> Deal.end(s, g.r, () -> start(s, g.r)));
	}

	/** notify_view_game_info: each player's card count and the cards on the desk. */
	static void view(StandInServer s, Game g, User u) {
		byte[] ids = new byte[g.order.size()], n = new byte[g.order.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = (byte) (int) g.pids.get(g.order.get(i));
			n[i] = (byte) g.hands.get(g.order.get(i)).size();
		}
		SFSObject o = new SFSObject();
		o.putByteArray("playerIds", ids);
		o.putByteArray("ncards", n);
		o.putByteArray("lastCards", Deal.bytes(g.desk));
		o.putInt("gameTime", (int) ((System.currentTimeMillis() - g.begun) / 1000));
		s.zone.sendExt(u, "notify_view_game_info", o);
	}

	private static List<Long> toList(long[] a) {
		List<Long> l = new ArrayList<>();
		for (long x : a) {
			l.add(x);
		}
		return l;
	}
}
