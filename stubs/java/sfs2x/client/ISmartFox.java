// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client;

import sfs2x.client.entities.Room;
import sfs2x.client.util.ConfigData;

/** What a request reads from the client while it is executed. */
public interface ISmartFox {
	ConfigData getConfig();

	Room getLastJoinedRoom();
}
