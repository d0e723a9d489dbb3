// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests;

public class UnsubscribeRoomGroupRequest extends BaseRequest {
	public UnsubscribeRoomGroupRequest(String groupId) {
		super("unsubscribeGroup");
		sfso.putUtfString("groupId", groupId);
	}
}
