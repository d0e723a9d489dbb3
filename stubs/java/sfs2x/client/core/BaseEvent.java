// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.core;

import java.util.HashMap;
import java.util.Map;

public class BaseEvent {
	private final String type;
	private final Map<String, Object> arguments = new HashMap<String, Object>();

	public BaseEvent(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public Map<String, Object> getArguments() {
		return arguments;
	}

	@Override
	public String toString() {
		return type + " " + arguments;
	}
}
