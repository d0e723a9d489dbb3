/*
 * Converts an emoticon choice, made of an index and a group, to and from an SFSObject, storing
 * each value as a byte. Class2SFSObject builds the body only once, so later field changes are not
 * written. SFSObject2Class keeps the received object and marks it as built.
 */
package com.valtavik.chat.cmd;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

public class VarEmoticon
{
	protected ISFSObject _body;	
	protected Boolean isSFSObjectCreated = false;

	public	int emoIndex;
	public int idGroup;

	public ISFSObject Class2SFSObject()
	{
		if (!isSFSObjectCreated)	
		{
			if (_body == null)
				_body	=	new SFSObject();
			
			// The byte cast wraps values outside -128..127; for example, 200 is stored as -56.
			_body.putByte("emoIndex", (byte)emoIndex);
			_body.putByte("idGroup", (byte)idGroup);
			
			isSFSObjectCreated	=	true;
		}
		return _body;
	}
	public void SFSObject2Class(ISFSObject _obj)	
	{
		
		_body = _obj;
		isSFSObjectCreated = true;
		emoIndex = _body.getByte("emoIndex");
		idGroup = _body.getByte("idGroup");
	}
}
