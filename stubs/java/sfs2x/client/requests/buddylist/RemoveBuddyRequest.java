// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests.buddylist;

import sfs2x.client.requests.BaseRequest;

public class RemoveBuddyRequest extends BaseRequest {
	public RemoveBuddyRequest(String buddyName) {
		super("removeBuddy");
		sfso.putUtfString("name", buddyName);
	}
}
