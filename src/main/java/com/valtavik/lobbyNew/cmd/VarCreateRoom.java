/*
 * Converts room-creation settings to and from an SFSObject. Class2SFSObject builds the object once
 * and caches it. SFSObject2Class adopts a received object, marks it as built and copies its values
 * into the fields, so a later Class2SFSObject call returns that same object.
 */
package com.valtavik.lobbyNew.cmd;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

public class VarCreateRoom{
	public int ownerid;
				
	public int tabletype;
	
	public int betindex;
	
	public Boolean isCuocLon;
	public int rateCuocLon = -1;
	public int channelindex = 0;
	
	public int tourId = -1;
	public int tourRound = -1;
	
	
	protected Boolean isSFSObjectCreated = false;
	protected ISFSObject _body;
	
	public ISFSObject Class2SFSObject(){
		// Once the flag is set, later changes to the fields are not written; the cached body is
		// returned unchanged.
		if (!isSFSObjectCreated){
			if (_body == null) {
				_body = new SFSObject();
			}
			
			_body.putInt("ownerid", ownerid);
			
			_body.putByte("tabletype", (byte) tabletype);
			_body.putByte("channelindex", (byte) channelindex);
			_body.putByte("betindex", (byte) betindex);
			_body.putBool("isCuocLon", isCuocLon);
			_body.putByte("rateCuocLon", (byte) rateCuocLon);
			// tourId and tourRound default to -1, and the byte cast keeps them as -1.
			_body.putByte("tourId", (byte) tourId);
			_body.putByte("tourRound", (byte) tourRound);
			isSFSObjectCreated = true;
		}
		return _body;
	}
	public void SFSObject2Class(ISFSObject _obj){
		_body = _obj;
		isSFSObjectCreated = true;

		ownerid          = _body.getInt("ownerid");
		
		tabletype        = _body.getByte("tabletype");
		
		channelindex     = _body.getByte("channelindex");
		
		betindex         = _body.getByte("betindex");
		isCuocLon        = _body.getBool("isCuocLon");
		rateCuocLon      = _body.getByte("rateCuocLon");

		tourId = _body.getByte("tourId");
		tourRound = _body.getByte("tourRound");
	}
			
}
