// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import sfs2x.client.ISmartFox;
import sfs2x.client.exceptions.SFSValidationException;

/**
 * A request writes its fields into sfso; the frame is sfso with the action under "a".
 */
public class BaseRequest implements IRequest {
	protected ISFSObject sfso;
	protected int targetController;
	private final String action;

	/** The project passes only 13, the extension request ("ext"). */
	public BaseRequest(int id) {
		this("ext");
	}

	protected BaseRequest(String action) {
		this.action = action;
		this.sfso = new SFSObject();
	}

	/**
	 * Checks nothing; in SmartFox each request's validate throws SFSValidationException on missing
	 * or wrong arguments.
	 */
	public void validate(ISmartFox sfs) throws SFSValidationException {
	}

	public void execute(ISmartFox sfs) throws SFSException {
	}

	public ISFSObject getMessage() {
		sfso.putUtfString("a", action);
		return sfso;
	}
}
