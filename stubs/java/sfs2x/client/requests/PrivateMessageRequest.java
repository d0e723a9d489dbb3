// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests;

public class PrivateMessageRequest extends BaseRequest {
	public PrivateMessageRequest(String message, int recipientId) {
		super("privMsg");
		sfso.putUtfString("message", message);
		sfso.putInt("recipient", recipientId);
	}
}
