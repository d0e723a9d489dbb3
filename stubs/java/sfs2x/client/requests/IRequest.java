// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import sfs2x.client.ISmartFox;
import sfs2x.client.exceptions.SFSValidationException;

public interface IRequest {
	void validate(ISmartFox sfs) throws SFSValidationException;

	void execute(ISmartFox sfs) throws SFSException;

	/** The frame to send, once execute has run. */
	ISFSObject getMessage();
}
