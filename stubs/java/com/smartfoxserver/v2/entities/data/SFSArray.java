// Replaces the SmartFox 2X client API (written from this project's callers).
package com.smartfoxserver.v2.entities.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of typed values; its binary form is written inside SFSObject's.
 */
public class SFSArray implements ISFSArray {
	/**
	 * Only byte arrays and SFSObjects can be added here; SmartFox's SFSArray adds every type.
	 */
	private final List<SFSObject.Data> list = new ArrayList<SFSObject.Data>();

	public void addByteArray(byte[] value) {
		list.add(new SFSObject.Data(SFSObject.BYTE_ARRAY, value));
	}

	public void addSFSObject(ISFSObject value) {
		list.add(new SFSObject.Data(SFSObject.SFS_OBJECT, value));
	}

	public int size() {
		return list.size();
	}

	public byte[] getByteArray(int index) {
		return (byte[]) list.get(index).value;
	}

	public ISFSObject getSFSObject(int index) {
		return (ISFSObject) list.get(index).value;
	}

	void write(DataOutputStream out) throws IOException {
		out.writeInt(list.size());
		for (SFSObject.Data d : list) {
			SFSObject.writeData(out, d);
		}
	}

	static SFSArray read(DataInputStream in) throws IOException {
		SFSArray a = new SFSArray();
		for (int n = in.readInt(); n > 0; n--) {
			a.list.add(SFSObject.readData(in));
		}
		return a;
	}
}
