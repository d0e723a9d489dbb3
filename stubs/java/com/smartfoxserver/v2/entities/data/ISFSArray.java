// Replaces the SmartFox 2X client API (written from this project's callers).
package com.smartfoxserver.v2.entities.data;

public interface ISFSArray {
	void addByteArray(byte[] value);

	void addSFSObject(ISFSObject value);

	int size();

	byte[] getByteArray(int index);

	ISFSObject getSFSObject(int index);
}
