// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.entities;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import sfs2x.client.entities.variables.UserVariable;

/**
 * One object per user id; EntityManager fills it in.
 */
public class User {
	final int id;
	String name;
	boolean me;
	final Map<String, UserVariable> variables = new ConcurrentHashMap<String, UserVariable>();
	final Set<Room> rooms = ConcurrentHashMap.newKeySet();

	User(int id) {
		this.id = id;
	}

	public int getId() { return id; }
	public String getName() { return name; }
	public boolean isItMe() { return me; }

	public UserVariable getVariable(String name) {
		return variables.get(name);
	}

	/** The seat in the game room the user is in; 0 or less when none. */
	public int getPlayerId() {
		for (Room room : rooms) {
			Integer playerId = room.game ? room.users.get(this) : null;
			if (playerId != null) return playerId;
		}
		return 0;
	}

	public boolean isPlayer() {
		return getPlayerId() > 0;
	}

	public boolean isJoinedInRoom(Room room) {
		return room != null && room.containsUser(this);
	}
}
