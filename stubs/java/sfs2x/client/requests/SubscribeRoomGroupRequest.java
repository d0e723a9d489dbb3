// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests;

public class SubscribeRoomGroupRequest extends BaseRequest {
	public SubscribeRoomGroupRequest(String groupId) {
		super("subscribeGroup");
		sfso.putUtfString("groupId", groupId);
	}
}
