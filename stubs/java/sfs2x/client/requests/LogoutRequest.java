// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests;

public class LogoutRequest extends BaseRequest {
	public LogoutRequest() {
		super("logout");
	}
}
