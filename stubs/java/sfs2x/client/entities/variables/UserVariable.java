// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.entities.variables;

import com.smartfoxserver.v2.entities.data.ISFSObject;

public interface UserVariable {
	String getName();

	Object getValue();

	ISFSObject getSFSObjectValue();

	int getIntValue();
}
