// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.util;

import java.io.ByteArrayOutputStream;

public class ByteArray {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

	public void writeByte(int value) {
		bytes.write(value);
	}

	public byte[] getBytes() {
		return bytes.toByteArray();
	}
}
