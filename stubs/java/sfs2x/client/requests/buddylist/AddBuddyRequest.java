// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests.buddylist;

import sfs2x.client.requests.BaseRequest;

public class AddBuddyRequest extends BaseRequest {
	public AddBuddyRequest(String buddyName) {
		super("addBuddy");
		sfso.putUtfString("name", buddyName);
	}
}
