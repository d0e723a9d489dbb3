package standin;

import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;

/**
 * Stand-in for the game server: what the table games share. The deck (shuffled, or beginning with
 * the ids of the debug key req_config_cards), dealing, the seated players, turn order, the money
 * settlement and the end of a game (kicks, spectators seated, the next game's countdown).
 */
class Deal {
	/** The running game of each table (any game type), from begin() until end(). */
	static final Map<Room, Object> games = new WeakHashMap<>();
	private static final Map<Room, ScheduledFuture<?>> autostart = new WeakHashMap<>();
	/** The last winner of each table; a table with none plays its first game. */
	static final Map<Room, User> winner = new WeakHashMap<>();
	/** Debug decks set by req_config_cards, used by the table's next deal. */
	private static final Map<Room, List<Integer>> preset = new WeakHashMap<>();

	/** A turn-based game at a table: the players in seat order and their hands. */
	static class Game {
		final Room r;
		final List<User> order;
		final Map<User, List<Integer>> hands;
		/** playerIds as dealt, kept for a player who leaves during the game. */
		final Map<User, Integer> pids = new HashMap<>();

		Game(Room r, Map<User, List<Integer>> hands) {
			this.r = r;
			this.hands = hands;
			order = new ArrayList<>(hands.keySet());
			for (User u : order) {
				pids.put(u, r.users.get(u));
			}
		}
	}

	static void install(StandInServer s) {
		// zone-level request: the table is the game room the sender is in
		s.on("req_config_cards", (u, p, r) -> {
			Room t = table(s, u);
			if (t != null) {
				List<Integer> ids = new ArrayList<>();
				for (byte b : p.getByteArray("cards")) {
					ids.add((int) b);
				}
				preset.put(t, ids);
			}
		});
	}

	/** The game room u sits or watches in, or null. */
	static Room table(StandInServer s, User u) {
		for (Room r : s.zone.rooms.values()) {
			if (r.isGame && r.users.containsKey(u)) {
				return r;
			}
		}
		return null;
	}

	/** A deck of ids 0..51: the table's debug deck first (once), the rest shuffled. */
	static List<Integer> deck(Room r) {
		List<Integer> d = new ArrayList<>();
		List<Integer> rest = new ArrayList<>();
		List<Integer> first = preset.remove(r);
		if (first != null) {
			d.addAll(first);
		}
		for (int i = 0; i < 52; i++) {
			if (!d.contains(i)) {
				rest.add(i);
			}
		}
		Collections.shuffle(rest);
		d.addAll(rest);
		return d;
	}

	/** The seated users of r in playerId order. */
	static List<User> players(Room r) {
		List<User> l = new ArrayList<>();
		for (Map.Entry<User, Integer> e : r.users.entrySet()) {
			if (e.getValue() > 0) {
				l.add(e.getKey());
			}
		}
		l.sort((a, b) -> r.users.get(a) - r.users.get(b));
		return l;
	}

	static int pid(Room r, User u) {
		return r.users.getOrDefault(u, 0);
	}

	/** The player after u in order (a game's seat order) among those in l; u if none. */
	static User next(List<User> order, Collection<User> l, User u) {
		int i = order.indexOf(u);
		for (int k = 1; k < order.size(); k++) {
			User x = order.get((i + k) % order.size());
			if (l.contains(x)) {
				return x;
			}
		}
		return u;
	}

	/** Takes n cards per seated player from the front of deck, in seat order (a block of n each). */
	static Map<User, List<Integer>> deal(Room r, List<Integer> deck, int n) {
		Map<User, List<Integer>> hands = new LinkedHashMap<>();
		for (User u : players(r)) {
			List<Integer> h = new ArrayList<>(deck.subList(0, n));
			deck.subList(0, n).clear();
			hands.put(u, h);
		}
		return hands;
	}

	static byte[] bytes(List<Integer> ids) {
		byte[] b = new byte[ids.size()];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) (int) ids.get(i);
		}
		return b;
	}

	/** notify_game_start to everyone at the table, then notify_update_my_card to each seated human. */
	static void start(StandInServer s, Room r, Map<User, List<Integer>> hands, boolean isFirstGame, int firstTurnId, int gameTime) {
		SFSObject o = new SFSObject();
		o.putBool("isFirstGame", isFirstGame);
		o.putByte("firstTurnId", (byte) firstTurnId);
		o.putInt("gameTime", gameTime);
		s.zone.sendExt(r, "notify_game_start", o);
		for (Map.Entry<User, List<Integer>> e : hands.entrySet()) {
			SFSObject c = new SFSObject();
			c.putByteArray("cardID", bytes(e.getValue()));
			s.zone.sendExt(e.getKey(), "notify_update_my_card", c);
		}
	}

	static long bet(Room r) {
		return Lobby.bet(r);
	}

	/** 1 gold, 2 coin: the money type of the table's channel. */
	static int moneyType(Room r) {
		return Lobby.channel(((SFSObject) r.vars.get("roominfo")).getByte("channelindex")).getInt("moneyType");
	}

	static long money(User u, Room r) {
		return moneyType(r) == 1 ? u.acc.gold : u.acc.coin;
	}

	/** req_ready at a table of group: the owner starts when no game runs and two or more are seated. */
	static boolean startable(Room r, User u, String group) {
		return r != null && r.groupId.equals(group) && !playing(r)
				&& pid(r, u) == ((SFSObject) r.vars.get("roominfo")).getInt("ownerid") && players(r).size() >= 2;
	}

	static boolean playing(Room r) {
		return games.containsKey(r);
	}

	/** A game starts at r: a pending autostart is dropped. */
	static void begin(Room r, Object game) {
		games.put(r, game);
		ScheduledFuture<?> f = autostart.remove(r);
		if (f != null) {
			f.cancel(false);
		}
	}

	/** Adds money[i] to players[i]'s account (logType 8 PLAY_GAME) and pushes his playerinfo. */
	static void settle(StandInServer s, Room r, int gameType, List<User> players, long[] money) {
		for (int i = 0; i < players.size(); i++) {
			User u = players.get(i);
			u.acc.addMoney(moneyType(r), money[i], 8, gameType);
			if (u.session != null) {
				s.zone.updatePlayerInfo(u);
			}
		}
	}

	/**
	 * notify_game_end; a player whose money no longer covers the bet is kicked (reason 0),
	 * spectators take the free seats (spectatorToPlayer), and with two seated a countdown
	 * (notify_update_autostart) runs next.
	 */
	static void end(StandInServer s, Room r, Runnable next) {
		games.remove(r);
		s.zone.sendExt(r, "notify_game_end", new SFSObject());
		for (User u : players(r)) {
			if (money(u, r) < bet(r)) {
				SFSObject k = new SFSObject();
				k.putInt("userId", u.acc.userid);
				k.putByte("reason", (byte) 0);
				s.zone.sendExt(r, "notify_kick_from_room", k);
				s.zone.leaveRoom(u, r, true);
			}
		}
		for (User u : new ArrayList<>(r.users.keySet())) {
			int id = 1;
			while (r.users.containsValue(id)) {
				id++;
			}
			if (r.users.get(u) <= 0 && id <= 4) {
				r.users.put(u, id);
				SFSObject o = Zone.event("spectatorToPlayer");
				o.putInt("roomId", r.id);
				o.putInt("userId", u.id);
				o.putInt("playerId", id);
				for (User x : r.users.keySet()) {
					x.send(o);
				}
			}
		}
		boolean two = players(r).size() >= 2;
		int ms = s.timer("autostart", 10000);
		SFSObject a = new SFSObject();
		a.putByte("autoType", (byte) (two ? 2 : 0));
		a.putInt("autoStartTime", two ? ms / 1000 : 0);
		s.zone.sendExt(r, "notify_update_autostart", a);
		if (two) {
			autostart.put(r, s.later(ms, () -> {
				autostart.remove(r);
				if (!playing(r) && s.zone.rooms.containsKey(r.id) && players(r).size() >= 2) {
					next.run();
				}
			}));
		}
	}
}
