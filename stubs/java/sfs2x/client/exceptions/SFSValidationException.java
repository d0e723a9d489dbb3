// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.exceptions;

import com.smartfoxserver.v2.exceptions.SFSException;

public class SFSValidationException extends SFSException {
	/**
	 * Has no error list, unlike SmartFox's, which also carries the list of errors.
	 */
	public SFSValidationException(String message) {
		super(message);
	}
}
