package standin;

import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game server: a user online. session is null for a stand-in player.
 */
public class User {
	public final int id;
	public final Account acc;
	public final Session session;
	public final Map<String, Object> vars = new LinkedHashMap<>();
	public final Set<String> groups = new HashSet<>();

	User(int id, Account acc, Session session) {
		this.id = id;
		this.acc = acc;
		this.session = session;
	}

	public String ip() {
		return session == null ? "127.0.0.1" : session.socket.getInetAddress().getHostAddress();
	}

	public void send(SFSObject o) {
		if (session != null) {
			session.send(o);
		}
	}
}
