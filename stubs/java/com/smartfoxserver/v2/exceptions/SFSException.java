// Replaces the SmartFox 2X client API (written from this project's callers).
package com.smartfoxserver.v2.exceptions;

public class SFSException extends Exception {
	public SFSException(String message) {
		super(message);
	}
}
