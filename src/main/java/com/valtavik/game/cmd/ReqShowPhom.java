/*
 * Sends each CardGroup in lstPhoms as one byte array of card ids, collected under the key phoms.
 */
package com.valtavik.game.cmd;

import com.valtavik.game.logic.CardGroup;
import com.valtavik.net.data.ExtRequest;
import com.smartfoxserver.v2.entities.data.SFSArray;

import java.util.List;

import sfs2x.client.entities.Room;

public class ReqShowPhom extends ExtRequest{

	public List<CardGroup> lstPhoms;
	
	public ReqShowPhom(Room room) {
		super("req_show_phom",null,room,false);
	}

	@Override
	public Boolean createBody() {
		SFSArray phoms = new SFSArray();
		
		// lstPhoms must be set before this runs; an empty list sends an empty array.
		for (int i=0;i<lstPhoms.size();i++) {
			phoms.addByteArray(lstPhoms.get(i).getCardIds());
		}
		
		_body.putSFSArray("phoms", phoms);
		
		return true;
	}

}
