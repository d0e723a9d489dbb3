package standin;

import com.badlogic.gdx.utils.JsonValue;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game server: tables: game type, quick play, create table, leave, chat, interactions.
 * A table with one human gets one stand-in player; a table left with no human is removed.
 */
class Lobby {
	static final String[] GROUPS = { "", "tienlen", "tala", "binh" };
	private static List<JsonValue> channels;
	private static int nextTable = 1, nextBot = 1;

	static void install(StandInServer s) {
		Zone z = s.zone;
		s.on("req_select_game", (u, p, r) -> {
			int type = p.getByte("gameType");
			u.groups.removeAll(List.of(GROUPS));
			z.subscribeGroup(u, GROUPS[type]);
			Room lobby = lobby(z, u);
			if (lobby != null) {
				z.leaveRoom(u, lobby, true);
			}
			lobby = z.room("Lobby" + type);
			if (lobby == null) {
				lobby = z.createRoom("Lobby" + type, "lobby", false, "", 1000, Map.of());
			}
			z.joinRoom(u, lobby, 0);
		});
		s.on("req_quick_play_by_bet", (u, p, r) -> {
			int ch = p.getByte("channelindex"), bet = p.getByte("betindex"), type = p.getByte("tabletype");
			JsonValue c = channel(ch);
			if ((c.getInt("moneyType") == 1 ? u.acc.gold : u.acc.coin) < c.getLong("minMoney")) {
				quickPlayFail(z, u, 1, ch);
				return;
			}
			for (Room t : z.rooms.values()) {
				SFSObject ri = (SFSObject) t.vars.get("roominfo");
				if (t.isGame && t.groupId.equals(GROUPS[p.getByte("gameType")]) && t.password.isEmpty()
						&& ri.getByte("channelindex") == ch && ri.getByte("betindex") == bet
						&& ri.getByte("tabletype") == type && humans(t).size() < t.maxUsers) {
					// during a game he watches until it ends (Deal.end seats him)
					boolean playing = Deal.playing(t);
					if (!playing && t.users.size() >= t.maxUsers) {
						User bot = bot(t);
						z.leaveRoom(bot, t, false);
						z.users.remove(bot.id);
					}
					z.joinRoom(u, t, playing ? 0 : freeSeat(t));
					s.fire("tableJoin", u, null, t);
					if (!playing) {
						autostart(z, t);
					}
					return;
				}
			}
			quickPlayFail(z, u, 2, ch);
		});
		s.on("req_create_room", (u, p, r) -> {
			SFSObject ri = new SFSObject();
			ri.putInt("ownerid", 1);
			ri.putByte("tabletype", p.getByte("tabletype"));
			ri.putByte("channelindex", p.getByte("channelindex"));
			ri.putByte("betindex", p.getByte("betindex"));
			ri.putBool("isCuocLon", p.getBool("isCuocLon"));
			ri.putByte("rateCuocLon", (byte) 0);
			ri.putByte("tourId", (byte) -1);
			ri.putByte("tourRound", (byte) -1);
			// the game is the one of the lobby room the user is in
			Room lobby = lobby(z, u);
			String group = lobby == null ? "tienlen" : GROUPS[Integer.parseInt(lobby.name.substring(5))];
			Room t = z.createRoom(p.getUtfString("tableName") + "@" + nextTable++, group, true, p.getUtfString("password"),
					p.getInt("numPlayer"), Map.of("roominfo", ri));
			z.joinRoom(u, t, 1);
			fill(z, t);
			autostart(z, t);
		});
		s.on("req_quit_room", (u, p, r) -> {
			Room t = r != null && r.users.containsKey(u) ? r : table(z, u);
			if (t == null) {
				return;
			}
			owner(z, t, u);
			z.leaveRoom(u, t, true);
			Room lobby = lobby(z, u);
			if (lobby != null) {
				// joined again, so that it is the last joined room for the room-stage chat
				lobby.users.remove(u);
				z.joinRoom(u, lobby, 0);
			}
		});
		s.on("userExitRoom", (u, p, t) -> {
			if (!t.isGame || u.session == null || !z.rooms.containsKey(t.id) || !t.vars.containsKey("roominfo")) {
				return;
			}
			if (humans(t).isEmpty()) {
				for (User b : t.users.keySet()) {
					z.users.remove(b.id);
				}
				t.users.clear();
				z.removeRoom(t);
				return;
			}
			owner(z, t, null);
			if (!Deal.playing(t)) {
				fill(z, t);
				autostart(z, t);
			}
		});
		s.on("req_use_tuongtac", (u, p, r) -> {
			Room t = r != null && r.users.containsKey(u) ? r : table(z, u);
			if (t == null) {
				return;
			}
			// toUserId is the target's playerinfo userid
			User to = null;
			for (User x : t.users.keySet()) {
				if (x.acc.userid == p.getInt("toUserId")) {
					to = x;
				}
			}
			if (to == null) {
				return;
			}
			Item item = null;
			for (Item it : u.acc.items) {
				if (it.itemId == 27 && it.numUsed > 0) {
					item = it;
				}
			}
			SFSObject o = new SFSObject();
			o.putByte("errCode", (byte) (item == null ? 0 : 1));
			o.putByte("fromPlayerId", (byte) (int) t.users.get(u));
			o.putByte("toPlayerId", (byte) (int) t.users.get(to));
			o.putByte("actionId", p.getByte("actionId"));
			if (item == null) {
				z.sendExt(u, "notify_use_tuongtac", o);
				return;
			}
			item.numUsed--;
			z.sendExt(u, "notify_my_item", Item.list(u.acc.items));
			z.sendExt(t, "notify_use_tuongtac", o);
		});
	}

	/** The table's bet from channels.txt: bets[betindex], or betsAdvange[betindex] when tabletype is 1. */
	public static long bet(Room r) {
		SFSObject ri = (SFSObject) r.vars.get("roominfo");
		JsonValue c = channel(ri.getByte("channelindex"));
		return c.get(ri.getByte("tabletype") == 1 ? "betsAdvange" : "bets").getLong(ri.getByte("betindex"));
	}

	/** Channel by list index: the channels sorted by id, as the client sorts them. */
	static synchronized JsonValue channel(int index) {
		if (channels == null) {
			channels = new ArrayList<>();
			for (JsonValue c : StandInServer.config("channels.txt").get("Channels")) {
				channels.add(c);
			}
			channels.sort(Comparator.comparingInt(c -> c.getInt("id")));
		}
		return channels.get(index);
	}

	private static void quickPlayFail(Zone z, User u, int reason, int ch) {
		SFSObject o = new SFSObject();
		o.putByte("reason", (byte) reason);
		o.putByte("curChannel", (byte) ch);
		z.sendExt(u, "req_quick_play_fail", o);
	}

	private static Room lobby(Zone z, User u) {
		for (Room x : z.rooms.values()) {
			if (!x.isGame && x.users.containsKey(u) && x.name.startsWith("Lobby")) {
				return x;
			}
		}
		return null;
	}

	/** The game table u sits at, or null. */
	static Room table(Zone z, User u) {
		for (Room t : z.rooms.values()) {
			if (t.isGame && t.users.containsKey(u) && t.vars.containsKey("roominfo")) {
				return t;
			}
		}
		return null;
	}

	private static List<User> humans(Room t) {
		List<User> l = new ArrayList<>();
		for (User x : t.users.keySet()) {
			if (x.session != null) {
				l.add(x);
			}
		}
		return l;
	}

	private static User bot(Room t) {
		for (User x : t.users.keySet()) {
			if (x.session == null) {
				return x;
			}
		}
		return null;
	}

	private static int freeSeat(Room t) {
		for (int id = 1;; id++) {
			if (!t.users.containsValue(id)) {
				return id;
			}
		}
	}

	/** One human and no stand-in player: one is seated next. */
	private static void fill(Zone z, Room t) {
		if (humans(t).size() != 1 || bot(t) != null || t.users.size() >= t.maxUsers) {
			return;
		}
		int n = nextBot++;
		Account acc = z.newAccount("bot_" + n, "");
		acc.nickname = "Bot " + n;
		User b = z.newUser(acc, null);
		b.vars.put("playerinfo", acc.playerInfo(b.ip()));
		z.joinRoom(b, t, freeSeat(t));
	}

	/** The owner is a seated human other than the one leaving; else the human with the lowest playerId. */
	private static void owner(Zone z, Room t, User leaving) {
		SFSObject ri = (SFSObject) t.vars.get("roominfo");
		int best = 0;
		for (User x : humans(t)) {
			int id = t.users.get(x);
			if (x == leaving) {
				continue;
			}
			if (id == ri.getInt("ownerid")) {
				return;
			}
			if (id > 0 && (best == 0 || id < best)) {
				best = id;
			}
		}
		if (best > 0) {
			ri.putInt("ownerid", best);
			z.setRoomVars(t, Map.of("roominfo", ri));
		}
	}

	/** Tells the owner whether a game may start: 1 with two or more seated, else 0. */
	private static void autostart(Zone z, Room t) {
		int owner = ((SFSObject) t.vars.get("roominfo")).getInt("ownerid");
		SFSObject o = new SFSObject();
		o.putByte("autoType", (byte) (t.users.size() >= 2 ? 1 : 0));
		o.putInt("autoStartTime", 0);
		for (Map.Entry<User, Integer> e : t.users.entrySet()) {
			if (e.getValue() == owner) {
				z.sendExt(e.getKey(), "notify_update_autostart", o);
			}
		}
	}
}
