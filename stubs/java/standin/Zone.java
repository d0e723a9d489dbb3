package standin;

import com.smartfoxserver.v2.entities.data.SFSArray;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game server: accounts, users online and rooms in memory, and the helpers that
 * send what the client reads. Call them under the zone's lock (handlers and later() already are).
 */
public class Zone {
	final StandInServer server;
	public final Map<String, Account> accounts = new LinkedHashMap<>();
	public final Map<Integer, User> users = new LinkedHashMap<>();
	public final Map<Integer, Room> rooms = new LinkedHashMap<>();
	private int nextAccount = 1, nextRoom = 1;

	Zone(StandInServer server) {
		this.server = server;
	}

	void install() {
		server.on("joinRoom", (u, p, r) -> {
			Room room = room(p.getUtfString("name"));
			if (room != null) {
				// Joins by name alone, checking neither the room's password nor maxUsers, unlike
				// SmartFoxServer, which refuses a wrong password or a full room with an error.
				joinRoom(u, room, 0);
			}
		});
		server.on("leaveRoom", (u, p, r) -> {
			if (r != null) {
				leaveRoom(u, r, true);
			}
		});
		server.on("pubMsg", (u, p, r) -> {
			if (r != null) {
				publicMessage(u, r, p.getUtfString("message"), (SFSObject) p.getSFSObject("data"));
			}
		});
	}

	public static SFSObject event(String e) {
		SFSObject o = new SFSObject();
		o.putUtfString("e", e);
		return o;
	}

	public Account newAccount(String username, String password) {
		Account a = new Account(nextAccount++, username, password);
		accounts.put(username, a);
		return a;
	}

	/**
	 * session null makes a stand-in player. The user id is the account's userid, because the
	 * client compares playerinfo.userid with user ids; a second login of the account replaces
	 * the first.
	 */
	public User newUser(Account acc, Session session) {
		User old = users.get(acc.userid);
		if (old != null) {
			drop(old);
			if (old.session != null) {
				old.session.user = null;
			}
		}
		User u = new User(acc.userid, acc, session);
		users.put(u.id, u);
		return u;
	}

	public Room room(String name) {
		for (Room r : rooms.values()) {
			if (r.name.equals(name)) {
				return r;
			}
		}
		return null;
	}

	/** Sends roomAdd to the subscribers of the group; vars go in before. */
	public Room createRoom(String name, String groupId, boolean isGame, String password, int maxUsers, Map<String, Object> vars) {
		Room r = new Room(nextRoom++, name, groupId, isGame, password, maxUsers);
		r.vars.putAll(vars);
		rooms.put(r.id, r);
		SFSObject o = event("roomAdd");
		o.putSFSObject("room", roomObj(r));
		sendGroup(groupId, o);
		return r;
	}

	public void removeRoom(Room r) {
		rooms.remove(r.id);
		SFSObject o = event("roomRemove");
		o.putInt("roomId", r.id);
		sendGroup(r.groupId, o);
	}

	public void subscribeGroup(User u, String groupId) {
		u.groups.add(groupId);
		SFSArray a = new SFSArray();
		for (Room r : rooms.values()) {
			if (r.groupId.equals(groupId)) {
				a.addSFSObject(roomObj(r));
			}
		}
		SFSObject o = event("roomGroupSubscribe");
		o.putUtfString("groupId", groupId);
		o.putSFSArray("rooms", a);
		u.send(o);
	}

	/** roomJoin to u (the room and everyone in it), userEnterRoom to the others. */
	public void joinRoom(User u, Room r, int playerId) {
		if (r.users.containsKey(u)) {
			return;
		}
		r.users.put(u, playerId);
		SFSArray a = new SFSArray();
		for (User x : r.users.keySet()) {
			a.addSFSObject(userObj(x, r));
		}
		SFSObject o = event("roomJoin");
		o.putSFSObject("room", roomObj(r));
		o.putSFSArray("users", a);
		u.send(o);
		SFSObject e = event("userEnterRoom");
		e.putInt("roomId", r.id);
		e.putSFSObject("user", userObj(u, r));
		for (User x : r.users.keySet()) {
			if (x != u) {
				x.send(e);
			}
		}
	}

	/** userExitRoom to everyone in the room (u too if toSelf), then the "userExitRoom" hook. */
	public void leaveRoom(User u, Room r, boolean toSelf) {
		if (!r.users.containsKey(u)) {
			return;
		}
		SFSObject o = event("userExitRoom");
		o.putInt("roomId", r.id);
		o.putInt("userId", u.id);
		for (User x : r.users.keySet()) {
			if (x != u || toSelf) {
				x.send(o);
			}
		}
		r.users.remove(u);
		server.fire("userExitRoom", u, null, r);
	}

	/** Logout or a closed connection: out of every room, then offline. */
	public void drop(User u) {
		for (Room r : new ArrayList<>(rooms.values())) {
			leaveRoom(u, r, false);
		}
		users.remove(u.id);
	}

	public void sendExt(User u, String cmd, SFSObject params) {
		u.send(ext(cmd, params));
	}

	/** To everyone in the room. */
	public void sendExt(Room r, String cmd, SFSObject params) {
		SFSObject o = ext(cmd, params);
		for (User x : r.users.keySet()) {
			x.send(o);
		}
	}

	private static SFSObject ext(String cmd, SFSObject params) {
		SFSObject o = event("extensionResponse");
		o.putUtfString("cmd", cmd);
		o.putSFSObject("params", params);
		return o;
	}

	/** userVariablesUpdate to u and everyone sharing a room with him. */
	public void setUserVars(User u, Map<String, Object> vars) {
		u.vars.putAll(vars);
		Set<User> to = new LinkedHashSet<>();
		to.add(u);
		for (Room r : rooms.values()) {
			if (r.users.containsKey(u)) {
				to.addAll(r.users.keySet());
			}
		}
		SFSObject o = event("userVariablesUpdate");
		o.putInt("userId", u.id);
		o.putSFSObject("vars", vars(vars));
		o.putUtfStringArray("changedVars", new ArrayList<>(vars.keySet()));
		for (User x : to) {
			x.send(o);
		}
	}

	/** playerinfo from the account, to whoever knows u. */
	public void updatePlayerInfo(User u) {
		setUserVars(u, Map.of("playerinfo", u.acc.playerInfo(u.ip())));
	}

	/** roomVariablesUpdate to the users in the room and the subscribers of its group. */
	public void setRoomVars(Room r, Map<String, Object> vars) {
		r.vars.putAll(vars);
		SFSObject o = event("roomVariablesUpdate");
		o.putInt("roomId", r.id);
		o.putSFSObject("vars", vars(vars));
		o.putUtfStringArray("changedVars", new ArrayList<>(vars.keySet()));
		Set<User> to = new LinkedHashSet<>(r.users.keySet());
		for (User x : users.values()) {
			if (x.groups.contains(r.groupId)) {
				to.add(x);
			}
		}
		for (User x : to) {
			x.send(o);
		}
	}

	public void publicMessage(User sender, Room r, String message, SFSObject data) {
		SFSObject o = event("publicMessage");
		o.putInt("roomId", r.id);
		o.putInt("senderId", sender.id);
		o.putUtfString("message", message);
		if (data != null) {
			o.putSFSObject("data", data);
		}
		for (User x : r.users.keySet()) {
			x.send(o);
		}
	}

	private void sendGroup(String groupId, SFSObject o) {
		for (User x : users.values()) {
			if (x.groups.contains(groupId)) {
				x.send(o);
			}
		}
	}

	public SFSObject roomObj(Room r) {
		SFSObject o = new SFSObject();
		o.putInt("id", r.id);
		o.putUtfString("name", r.name);
		o.putUtfString("groupId", r.groupId);
		o.putBool("isGame", r.isGame);
		o.putBool("isPassword", !r.password.isEmpty());
		o.putInt("maxUsers", r.maxUsers);
		o.putInt("userCount", r.users.size());
		o.putSFSObject("vars", vars(r.vars));
		return o;
	}

	/** playerId is the one in r (0 when r is null). */
	public SFSObject userObj(User u, Room r) {
		SFSObject o = new SFSObject();
		o.putInt("id", u.id);
		o.putUtfString("name", u.acc.username);
		o.putInt("playerId", r == null ? 0 : r.users.getOrDefault(u, 0));
		o.putSFSObject("vars", vars(u.vars));
		return o;
	}

	/** Variable values are SFSObjects or Integers. */
	private static SFSObject vars(Map<String, Object> vars) {
		SFSObject o = new SFSObject();
		for (Map.Entry<String, Object> e : vars.entrySet()) {
			if (e.getValue() instanceof Integer) {
				o.putInt(e.getKey(), (Integer) e.getValue());
			} else {
				o.putSFSObject(e.getKey(), (SFSObject) e.getValue());
			}
		}
		return o;
	}
}
