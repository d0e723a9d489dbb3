// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.entities.variables;

public class SFSRoomVariable extends SFSUserVariable implements RoomVariable {
	private boolean persistent;

	public SFSRoomVariable(String name, Object value) {
		super(name, value);
	}

	public void setPersistent(boolean persistent) {
		this.persistent = persistent;
	}
}
