// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.entities.variables;

import com.smartfoxserver.v2.entities.data.ISFSObject;

/** A named value: a scalar, String or SFSObject. */
public class SFSUserVariable implements UserVariable {
	private final String name;
	private final Object value;

	public SFSUserVariable(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	public ISFSObject getSFSObjectValue() {
		return (ISFSObject) value;
	}

	public int getIntValue() {
		return (Integer) value;
	}
}
