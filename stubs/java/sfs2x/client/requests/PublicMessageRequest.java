// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import sfs2x.client.ISmartFox;
import sfs2x.client.entities.Room;

/** Goes to the last joined room. */
public class PublicMessageRequest extends BaseRequest {
	public PublicMessageRequest(String message) {
		this(message, null);
	}

	public PublicMessageRequest(String message, ISFSObject params) {
		super("pubMsg");
		sfso.putUtfString("message", message);
		if (params != null) sfso.putSFSObject("data", params);
	}

	@Override
	public void execute(ISmartFox sfs) throws SFSException {
		Room room = sfs.getLastJoinedRoom();
		sfso.putInt("roomId", room == null ? -1 : room.getId());
	}
}
