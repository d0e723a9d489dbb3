/*
 * Looks up users and their player or tour data through the same SmartFox client that
 * SmartfoxManager owns. Player and tour data are read by SFSVariableHelper.
 */
package com.valtavik.net;

import com.valtavik.tour.logic.TourPlayer;
import com.valtavik.user.logic.PlayerInfo;

import sfs2x.client.SmartFox;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

public class UserHelper {
	private static UserHelper _instance;
	/**
	 * Taken from SmartfoxManager when this helper is first created, so both use the same client
	 * and user manager.
	 */
	public SmartFox sfs2x = null;

	public UserHelper() {
		sfs2x = SmartfoxManager.Instance().sfs2x;
	}

	public static UserHelper Instance() {
		if (_instance == null) {
			_instance = new UserHelper();
		}
		return _instance;
	}

	public User getMyUser() {
		return this.sfs2x.getMySelf();
	}

	public User getUserById(int userId) {
		return this.sfs2x.getUserManager().getUserById(userId);
	}

	public User getUserByName(String name) {
		return this.sfs2x.getUserManager().getUserByName(name);
	}

	public PlayerInfo getPlayerInfo(User user) {
		return SFSVariableHelper.Instance().getPlayerInfoVar(user);
	}

	public PlayerInfo getPlayerInfoByUserId(int userId) {
		User user = getUserById(userId);
		// Returns null when no user with that id is known to the client, instead of asking
		// SFSVariableHelper.
		return user == null ? null : getPlayerInfo(user);
	}

	public TourPlayer getTourPlayerInfo(User user) {

		return SFSVariableHelper.Instance().getTourPlayerVar(user);
	}

	public PlayerInfo getPlayerInfoByName(String username) {
		User user = getUserByName(username);
		return user == null ? null : getPlayerInfo(user);
	}

	public Room getLastJoinedRoom() {
		return this.sfs2x.getLastJoinedRoom();
	}
}
