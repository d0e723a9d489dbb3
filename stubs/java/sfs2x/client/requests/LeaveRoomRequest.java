// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests;

import sfs2x.client.entities.Room;

public class LeaveRoomRequest extends BaseRequest {
	/** A null room (not known to the client) is sent as -1. */
	public LeaveRoomRequest(Room room) {
		super("leaveRoom");
		sfso.putInt("roomId", room == null ? -1 : room.getId());
	}
}
