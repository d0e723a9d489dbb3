// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.core;

import com.smartfoxserver.v2.exceptions.SFSException;

public interface IEventListener {
	void dispatch(BaseEvent evt) throws SFSException;
}
