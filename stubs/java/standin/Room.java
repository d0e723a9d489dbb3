package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the game server: a room. users maps each user in it to his playerId here (0 = not
 * seated).
 */
public class Room {
	public final int id;
	public final String name, groupId, password;
	public final boolean isGame;
	public final int maxUsers;
	public final Map<String, Object> vars = new LinkedHashMap<>();
	public final Map<User, Integer> users = new LinkedHashMap<>();

	Room(int id, String name, String groupId, boolean isGame, String password, int maxUsers) {
		this.id = id;
		this.name = name;
		this.groupId = groupId;
		this.isGame = isGame;
		this.password = password;
		this.maxUsers = maxUsers;
	}
}
