// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests;

public class MessageRecipientMode {
	final int mode;
	final int target;

	public MessageRecipientMode(int mode, int target) {
		this.mode = mode;
		this.target = target;
	}
}
