// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sfs2x.client.entities.variables.RoomVariable;

/**
 * A room as the server last announced it; EntityManager fills it in.
 */
public class Room {
	final int id;
	String name;
	String groupId;
	boolean game;
	boolean passwordProtected;
	int maxUsers;
	int userCount;
	final Map<String, RoomVariable> variables = new ConcurrentHashMap<String, RoomVariable>();
	/** The users known to be in the room, with their playerId in it (0 or less: spectator). */
	final Map<User, Integer> users = new ConcurrentHashMap<User, Integer>();

	Room(int id) {
		this.id = id;
	}

	public int getId() { return id; }
	public String getName() { return name; }
	public String getGroupId() { return groupId; }
	public boolean isGame() { return game; }
	public boolean isPasswordProtected() { return passwordProtected; }
	public int getMaxUsers() { return maxUsers; }
	public int getUserCount() { return userCount; }

	public RoomVariable getVariable(String name) {
		return variables.get(name);
	}

	public boolean containsUser(User user) {
		return user != null && users.containsKey(user);
	}

	public List<User> getPlayerList() {
		List<User> players = new ArrayList<User>();
		for (Map.Entry<User, Integer> e : users.entrySet()) {
			if (e.getValue() > 0) players.add(e.getKey());
		}
		return players;
	}
}
