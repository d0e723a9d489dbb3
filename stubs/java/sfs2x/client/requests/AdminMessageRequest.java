// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests;

public class AdminMessageRequest extends BaseRequest {
	public AdminMessageRequest(String message, MessageRecipientMode recipientMode) {
		super("adminMsg");
		sfso.putUtfString("message", message);
		sfso.putInt("mode", recipientMode.mode);
		sfso.putInt("target", recipientMode.target);
	}
}
