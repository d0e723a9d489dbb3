/*
 * Sends an invitee to the given room: set inviteeId before the body is built, because createBody
 * writes whatever it holds, and an unset field sends 0.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

import sfs2x.client.entities.Room;

public class ReqAddInvitee2Room 
extends ExtRequest {

	/*
	 "inviteeId" ---id của player đc mời
	 */

	public int inviteeId;

	public ReqAddInvitee2Room(Room room) {
		super("req_add_invitee_2_room",null , room, null);
	}

	@Override
	public Boolean createBody() {
		_body.putInt("inviteeId", inviteeId);
		return true;
	}

}
