// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests;

/** Only constructed by the project, never sent. */
public class RoomExtension {
	private final String id;
	private final String className;

	public RoomExtension(String id, String className) {
		this.id = id;
		this.className = className;
	}
}
