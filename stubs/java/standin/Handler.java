package standin;

import com.smartfoxserver.v2.entities.data.SFSObject;

/**
 * Stand-in for the game server: a handler registered with StandInServer.on(cmd, handler). room is
 * the room the request names (ext "r", or "roomId"), null if none.
 */
public interface Handler {
	void handle(User user, SFSObject params, Room room);
}
