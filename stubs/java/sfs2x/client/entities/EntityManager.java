// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.entities;

import com.smartfoxserver.v2.entities.data.ISFSObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sfs2x.client.entities.variables.SFSRoomVariable;
import sfs2x.client.entities.variables.SFSUserVariable;

/**
 * The rooms and users the server announced, read by the game thread and written by the reader thread.
 */
public class EntityManager {
	private final Map<Integer, Room> rooms = new LinkedHashMap<Integer, Room>();
	private final Map<Integer, User> users = new HashMap<Integer, User>();
	private User mySelf;

	public synchronized Room getRoomById(int id) {
		return rooms.get(id);
	}

	public synchronized Room getRoomByName(String name) {
		for (Room room : rooms.values()) {
			if (name.equals(room.name)) return room;
		}
		return null;
	}

	public synchronized List<Room> getRoomListFromGroup(String groupId) {
		List<Room> list = new ArrayList<Room>();
		for (Room room : rooms.values()) {
			if (groupId.equals(room.groupId)) list.add(room);
		}
		return list;
	}

	public synchronized User getUserById(int id) {
		return users.get(id);
	}

	public synchronized User getUserByName(String name) {
		for (User user : users.values()) {
			if (name.equals(user.name)) return user;
		}
		return null;
	}

	public synchronized User getMySelf() {
		return mySelf;
	}

	/** Room object {id, name, groupId, isGame, isPassword, maxUsers, userCount, vars}: adds or updates the room. */
	public synchronized Room room(ISFSObject o) {
		int id = o.getInt("id");
		Room room = rooms.get(id);
		if (room == null) {
			room = new Room(id);
			rooms.put(id, room);
		}
		room.name = o.getUtfString("name");
		room.groupId = o.getUtfString("groupId");
		room.game = o.getBool("isGame");
		room.passwordProtected = o.getBool("isPassword");
		room.maxUsers = o.getInt("maxUsers");
		room.userCount = o.getInt("userCount");
		setVariables(room, o.getSFSObject("vars"));
		return room;
	}

	/** User object {id, name, playerId, vars}: adds or updates the user; with a room, puts it there at playerId. */
	public synchronized User user(ISFSObject o, Room room) {
		int id = o.getInt("id");
		User user = users.get(id);
		if (user == null) {
			user = new User(id);
			users.put(id, user);
		}
		user.name = o.getUtfString("name");
		setVariables(user, o.getSFSObject("vars"));
		if (room != null) join(user, room, o.getInt("playerId"));
		return user;
	}

	public synchronized User login(ISFSObject o) {
		mySelf = user(o, null);
		mySelf.me = true;
		return mySelf;
	}

	public synchronized void join(User user, Room room, int playerId) {
		room.users.put(user, playerId);
		user.rooms.add(room);
	}

	/** Takes the user out of the room; when it is me, the room's other users are no longer followed either. */
	public synchronized void leave(User user, Room room) {
		if (user.me) {
			dropUsers(room);
		} else {
			room.users.remove(user);
			user.rooms.remove(room);
		}
	}

	public synchronized void removeRoom(Room room) {
		dropUsers(room);
		rooms.remove(room.id);
	}

	private void dropUsers(Room room) {
		for (User u : room.users.keySet()) {
			u.rooms.remove(room);
		}
		room.users.clear();
	}

	public synchronized void clear() {
		rooms.clear();
		users.clear();
		mySelf = null;
	}

	/** Name to new value; a null value removes the variable. */
	public void setVariables(Room room, ISFSObject vars) {
		if (vars == null) return;
		for (String name : vars.getKeys()) {
			Object value = vars.get(name);
			if (value == null) room.variables.remove(name);
			else room.variables.put(name, new SFSRoomVariable(name, value));
		}
	}

	public void setVariables(User user, ISFSObject vars) {
		if (vars == null) return;
		for (String name : vars.getKeys()) {
			Object value = vars.get(name);
			if (value == null) user.variables.remove(name);
			else user.variables.put(name, new SFSUserVariable(name, value));
		}
	}
}
