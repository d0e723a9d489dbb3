/*
 * A request with no body, built from the command name alone with no room argument.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqDeterminePlayerInTable 
extends ExtRequest
{

	public ReqDeterminePlayerInTable() {
		super("req_determine_player_in_table");
	}

}
