package standin;

import com.smartfoxserver.v2.entities.data.ISFSArray;
import com.smartfoxserver.v2.entities.data.SFSArray;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game server: a Phỏm (Tá lả) round. It checks no rules (the client's TaLaRule
 * decides): 9 cards each and a 10th to the first player; draw or eat, then throw; when everyone has
 * thrown four, each in turn shows his phỏm and lays off; ranks by the card-rank sum left in hand.
 * A stand-in player draws, throws the card it drew, shows the sets it holds and lays nothing off.
 */
class Phom {
	static final int TURN_TIME = 20, GAME_TIME = 600;
	static class Game extends Deal.Game {
		final List<Integer> deck;
		final Map<User, Set<Integer>> eaten = new HashMap<>();
		/** Each player's thrown cards still on the table, and how many he threw. */
		final Map<User, List<Integer>> pile = new HashMap<>();
		final Map<User, Integer> nThrown = new HashMap<>();
		final Map<User, List<List<Integer>>> phoms = new HashMap<>();
		final Set<User> mom = new HashSet<>();
		User first, turn, last;
		/** The turn's step: 0 draw or eat, 1 throw, 2 show phỏm, 3 lay off. */
		int step;

		Game(Room r, Map<User, List<Integer>> hands, List<Integer> deck) {
			super(r, hands);
			this.deck = deck;
			for (User u : order) {
				eaten.put(u, new HashSet<>());
				pile.put(u, new ArrayList<>());
				nThrown.put(u, 0);
				phoms.put(u, new ArrayList<>());
			}
		}

		byte pid(User u) {
			return (byte) (int) pids.get(u);
		}
	}

	static void install(StandInServer s) {
		s.on("req_ready", (u, p, r) -> {
			if (Deal.startable(r, u, "tala")) {
				start(s, r);
			}
		});
		s.on("req_get_card", (u, p, r) -> {
			Game g = at(r, u, 0);
			if (g != null && p.getByte("actionType") == 0) {
				draw(s, g, u);
			} else if (g != null) {
				eat(s, g, u, p.getByte("cardId"));
			}
		});
		s.on("req_throw_card", (u, p, r) -> {
			Game g = at(r, u, 1);
			if (g != null && g.hands.get(u).contains((int) p.getByte("cardId"))) {
				throwCard(s, g, u, p.getByte("cardId"));
			}
		});
		s.on("req_show_phom", (u, p, r) -> {
			Game g = at(r, u, 2);
			if (g != null) {
				List<List<Integer>> l = new ArrayList<>();
				ISFSArray a = p.getSFSArray("phoms");
				for (int i = 0; i < a.size(); i++) {
					List<Integer> phom = new ArrayList<>();
					for (byte b : a.getByteArray(i)) {
						phom.add((int) b);
					}
					l.add(phom);
				}
				show(s, g, u, l);
			}
		});
		s.on("req_spend_card", (u, p, r) -> {
			Game g = at(r, u, 3);
			int c = p.getByte("cardIdSent"), target = p.getByte("targetCardId");
			if (g == null || !g.hands.get(u).contains(c)) {
				return;
			}
			for (User t : g.order) {
				for (List<Integer> phom : g.phoms.get(t)) {
					if (g.pids.get(t) == (int) p.getByte("targetPlayerId") && phom.contains(target)) {
						g.hands.get(u).remove((Integer) c);
						phom.add(c);
						SFSObject o = new SFSObject();
						o.putByte("senderPlayerId", g.pid(u));
						o.putByte("cardIdSent", (byte) c);
						o.putByte("targetPlayerId", g.pid(t));
						o.putByte("targetCardId", (byte) target);
						s.zone.sendExt(g.r, "notify_spend_card", o);
						return;
					}
				}
			}
		});
		s.on("req_finish_spend_card", (u, p, r) -> {
			Game g = at(r, u, 3);
			if (g != null) {
				nextShow(s, g, u);
			}
		});
		// a player who leaves during his turn is played for by the stand-in
		s.on("userExitRoom", (u, p, r) -> {
			Object g = Deal.games.get(r);
			if (g instanceof Game && ((Game) g).turn == u) {
				bot(s, (Game) g, u);
			}
		});
	}

	/** The table's game if it is u's turn at that step. */
	private static Game at(Room r, User u, int step) {
		Object g = r == null ? null : Deal.games.get(r);
		return g instanceof Game && ((Game) g).turn == u && ((Game) g).step == step ? (Game) g : null;
	}

	/** 9 each and a 10th to the first player: the last winner, else the first seated. */
	static void start(StandInServer s, Room r) {
		List<Integer> deck = Deal.deck(r);
		Map<User, List<Integer>> hands = Deal.deal(r, deck, 9);
		Game g = new Game(r, hands, deck);
		g.first = hands.containsKey(Deal.winner.get(r)) ? Deal.winner.get(r) : g.order.get(0);
		hands.get(g.first).add(deck.remove(0));
		Deal.begin(r, g);
		Deal.start(s, r, hands, !Deal.winner.containsKey(r), g.pids.get(g.first), GAME_TIME);
		turn(s, g, g.first, true);
	}

	/** notify_change_turn: isNewTurn (the first throw) means throw, else draw or eat. */
	static void turn(StandInServer s, Game g, User u, boolean isNewTurn) {
		g.turn = u;
		g.step = isNewTurn ? 1 : 0;
		SFSObject o = new SFSObject();
		o.putByte("playerTurn", g.pid(u));
		o.putByte("turnTime", (byte) TURN_TIME);
		o.putBool("isNewTurn", isNewTurn);
		s.zone.sendExt(g.r, "notify_change_turn", o);
		bot(s, g, u);
	}

	/** A stand-in player (or one who left) moves after a short wait. */
	static void bot(StandInServer s, Game g, User u) {
		if (u.session != null && g.r.users.containsKey(u)) {
			return;
		}
		int step = g.step;
		s.later(s.timer("phom.bot", 800), () -> {
			if (Deal.games.get(g.r) != g || g.turn != u || g.step != step || !s.zone.rooms.containsKey(g.r.id)) {
				return;
			}
			List<Integer> h = g.hands.get(u);
			if (step == 0) {
				draw(s, g, u);
			}
			if (step <= 1) {
				throwCard(s, g, u, h.get(h.size() - 1));
			} else if (step == 2) {
				show(s, g, u, phoms(h));
			} else {
				nextShow(s, g, u);
			}
		});
	}

	/** notify_get_card to each at the table; a drawn card's id goes to its drawer only. */
	static void getCard(StandInServer s, Game g, User u, int action, int c) {
		for (User x : g.r.users.keySet()) {
			SFSObject o = new SFSObject();
			o.putByte("playerId", g.pid(u));
			o.putByte("firstRoundPlayerId", g.pid(action == 1 ? g.last : u));
			o.putByte("actionType", (byte) action);
			o.putByte("cardId", (byte) (action == 0 && x != u ? 52 : c));
			o.putByte("nEaten", (byte) g.eaten.get(u).size());
			o.putByte("nDeckCard", (byte) g.deck.size());
			s.zone.sendExt(x, "notify_get_card", o);
		}
		g.step = 1;
	}

	static void draw(StandInServer s, Game g, User u) {
		int c = g.deck.remove(0);
		g.hands.get(u).add(c);
		getCard(s, g, u, 0, c);
	}

	/** Only the last card the previous player threw can be eaten. */
	static void eat(StandInServer s, Game g, User u, int c) {
		List<Integer> pile = g.last == null ? null : g.pile.get(g.last);
		if (pile == null || pile.isEmpty() || pile.get(pile.size() - 1) != c) {
			return;
		}
		pile.remove(pile.size() - 1);
		g.hands.get(u).add(c);
		g.eaten.get(u).add(c);
		getCard(s, g, u, 1, c);
	}

	/** notify_throw_card; once everyone has thrown four, the first player shows first. */
	static void throwCard(StandInServer s, Game g, User u, int c) {
		g.hands.get(u).remove((Integer) c);
		g.pile.get(u).add(c);
		g.nThrown.put(u, g.nThrown.get(u) + 1);
		g.last = u;
		SFSObject o = new SFSObject();
		o.putByte("playerId", g.pid(u));
		o.putByte("cardId", (byte) c);
		s.zone.sendExt(g.r, "notify_throw_card", o);
		for (User x : g.order) {
			if (g.nThrown.get(x) < 4) {
				turn(s, g, Deal.next(g.order, g.order, u), false);
				return;
			}
		}
		requestShow(s, g, g.first);
	}

	/** notify_request_show_phom with u's hand; a hand with no phỏm is móm and shows nothing. */
	static void requestShow(StandInServer s, Game g, User u) {
		g.turn = u;
		g.step = 2;
		List<Integer> h = g.hands.get(u);
		List<Boolean> eat = new ArrayList<>();
		for (int c : h) {
			eat.add(g.eaten.get(u).contains(c));
		}
		boolean mom = phoms(h).isEmpty();
		SFSObject o = new SFSObject();
		o.putByte("playerId", g.pid(u));
		o.putByteArray("handCards", Deal.bytes(h));
		o.putBoolArray("eatCard", eat);
		o.putBool("isMom", mom);
		o.putByte("turnTime", (byte) TURN_TIME);
		s.zone.sendExt(g.r, "notify_request_show_phom", o);
		if (mom) {
			g.mom.add(u);
			nextShow(s, g, u);
		} else {
			bot(s, g, u);
		}
	}

	/** The phỏm leave u's hand: with none left it is an ù, else u lays off next. */
	static void show(StandInServer s, Game g, User u, List<List<Integer>> l) {
		List<Integer> h = g.hands.get(u), all = new ArrayList<>();
		for (List<Integer> phom : l) {
			all.addAll(phom);
		}
		if (!h.containsAll(all)) {
			return;
		}
		if (all.size() == h.size()) {
			List<Boolean> eat = new ArrayList<>();
			for (int c : h) {
				eat.add(g.eaten.get(u).contains(c));
			}
			SFSObject o = new SFSObject();
			o.putByte("playerId", g.pid(u));
			o.putByteArray("handCards", Deal.bytes(h));
			o.putBoolArray("eatCard", eat);
			o.putBool("isUTron", false);
			o.putBool("isFirstTurn", false);
			o.putByte("playerIdDen", (byte) 0);
			s.zone.sendExt(g.r, "notify_u", o);
			h.clear();
			end(s, g, u);
			return;
		}
		h.removeAll(all);
		g.phoms.get(u).addAll(l);
		SFSArray a = new SFSArray();
		for (List<Integer> phom : l) {
			a.addByteArray(Deal.bytes(phom));
		}
		SFSObject o = new SFSObject();
		o.putByte("playerId", g.pid(u));
		o.putSFSArray("phoms", a);
		s.zone.sendExt(g.r, "notify_show_phom", o);
		g.step = 3;
		SFSObject q = new SFSObject();
		q.putByte("playerId", g.pid(u));
		q.putByte("turnTime", (byte) TURN_TIME);
		s.zone.sendExt(g.r, "notify_request_spend_card", q);
		bot(s, g, u);
	}

	static void nextShow(StandInServer s, Game g, User u) {
		User n = Deal.next(g.order, g.order, u);
		if (n == g.first) {
			end(s, g, null);
		} else {
			requestShow(s, g, n);
		}
	}

	/**
	 * Every hand is shown; ranks by the card-rank sum left (the ù first, the móm last), and each loser
	 * pays the bet times his rank (five times for an ù, at most what he has) to the first.
	 */
	static void end(StandInServer s, Game g, User u) {
		g.turn = null;
		for (User x : g.order) {
			SFSObject e = new SFSObject();
			e.putByte("playerId", g.pid(x));
			e.putByteArray("cards", Deal.bytes(g.hands.get(x)));
			s.zone.sendExt(g.r, "notify_end_card", e);
		}
		List<User> rank = new ArrayList<>(g.order);
		rank.sort((a, b) -> score(g, a, u) - score(g, b, u));
		long[] money = new long[rank.size()];
		byte[] ids = new byte[rank.size()], ranks = new byte[rank.size()];
		List<Long> moneyGet = new ArrayList<>();
		for (int i = 0; i < rank.size(); i++) {
			User x = rank.get(i);
			ids[i] = g.pid(x);
			ranks[i] = (byte) (x == u ? 5 : g.mom.contains(x) ? 4 : i);
			if (i > 0) {
				money[i] = -Math.min(Deal.bet(g.r) * (u != null ? 5 : ranks[i]), Deal.money(x, g.r));
				money[0] -= money[i];
			}
		}
		Deal.settle(s, g.r, 2, rank, money);
		for (long m : money) {
			moneyGet.add(m);
		}
		SFSObject o = new SFSObject();
		o.putByteArray("playerIds", ids);
		o.putLongArray("moneyGet", moneyGet);
		o.putByteArray("ranks", ranks);
		o.putBool("isSuddenWin", u != null);
		s.zone.sendExt(g.r, "notify_game_result", o);
		Deal.winner.put(g.r, rank.get(0));
		s.later(s.timer("phom.result", 5000), () -> Deal.end(s, g.r, () -> start(s, g.r)));
	}

	private static int score(Game g, User x, User u) {
		if (x == u) {
			return -1;
		}
		int sum = g.mom.contains(x) ? 1000 : 0;
		for (int c : g.hands.get(x)) {
			sum += rank(c);
		}
		return sum;
	}

	/** A 1, 2 2, then 3..K as numbered. */
	static int rank(int id) {
		int n = id / 4 + 3;
		return n == 14 ? 1 : n == 15 ? 2 : n;
	}

	/** Same-rank sets of three or four, then same-suit runs of three or more among the rest. */
	static List<List<Integer>> phoms(List<Integer> hand) {
		List<List<Integer>> l = new ArrayList<>();
		List<Integer> rest = new ArrayList<>(hand);
		for (int n = 0; n < 13; n++) {
			List<Integer> set = new ArrayList<>();
			for (int c : rest) {
				if (c / 4 == n) {
					set.add(c);
				}
			}
			if (set.size() >= 3) {
				l.add(set);
				rest.removeAll(set);
			}
		}
		for (int suit = 0; suit < 4; suit++) {
			List<Integer> run = new ArrayList<>();
			for (int k = 1; k <= 14; k++) {
				int c = ((k == 1 ? 14 : k == 2 ? 15 : k) - 3) * 4 + suit;
				if (k <= 13 && rest.contains(c)) {
					run.add(c);
					continue;
				}
				if (run.size() >= 3) {
					l.add(run);
				}
				run = new ArrayList<>();
			}
		}
		return l;
	}
}
