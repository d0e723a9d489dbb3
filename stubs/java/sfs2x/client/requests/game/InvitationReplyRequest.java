// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests.game;

import com.smartfoxserver.v2.entities.data.ISFSObject;

import sfs2x.client.entities.invitation.Invitation;
import sfs2x.client.requests.BaseRequest;

/** The wire carries no invitation id; the project never reaches this request. */
public class InvitationReplyRequest extends BaseRequest {
	public InvitationReplyRequest(Invitation invitation, int invitationReply, ISFSObject params) {
		super("invitationReply");
		sfso.putInt("reply", invitationReply);
		sfso.putSFSObject("params", params);
	}
}
