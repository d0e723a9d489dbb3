// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests.game;

import com.smartfoxserver.v2.entities.data.ISFSObject;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.entities.User;
import sfs2x.client.requests.BaseRequest;

public class InviteUsersRequest extends BaseRequest {
	public InviteUsersRequest(List<?> invitedUsers, int secondsForAnswer, ISFSObject params) {
		super("invite");
		List<Integer> ids = new ArrayList<Integer>();
		for (Object user : invitedUsers) {
			// Only User entries work; SmartFox also takes Buddy objects here.
			ids.add(((User) user).getId());
		}
		sfso.putIntArray("users", ids);
		sfso.putInt("expiry", secondsForAnswer);
		sfso.putSFSObject("params", params);
	}
}
