// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests;

public class JoinRoomRequest extends BaseRequest {
	public JoinRoomRequest(String name) {
		super("joinRoom");
		sfso.putUtfString("name", name);
	}

	/** The wire has no field for the room to leave; the project never reaches this form. */
	public JoinRoomRequest(String name, String pass, int roomIdToLeave) {
		this(name);
		sfso.putUtfString("pass", pass);
	}
}
