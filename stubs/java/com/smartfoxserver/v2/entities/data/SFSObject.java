// Replaces the SmartFox 2X client API (written from this project's callers).
package com.smartfoxserver.v2.entities.data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Binary form: int count, then per entry the key (string) and the value. A value is one type byte and its data;
 * a string is an int byte length (-1 for null) and UTF-8; an array type is its element type + 8, then an int count
 * and the elements; an SFSArray is an int count and its values.
 */
public class SFSObject implements ISFSObject {
	static final byte NULL = 0, BOOL = 1, BYTE = 2, SHORT = 3, INT = 4, LONG = 5, FLOAT = 6, DOUBLE = 7, UTF_STRING = 8,
			BOOL_ARRAY = 9, BYTE_ARRAY = 10, SHORT_ARRAY = 11, INT_ARRAY = 12, LONG_ARRAY = 13, FLOAT_ARRAY = 14,
			DOUBLE_ARRAY = 15, UTF_STRING_ARRAY = 16, SFS_ARRAY = 17, SFS_OBJECT = 18;

	/** A value with its type. */
	static final class Data {
		/**
		 * Holds what SmartFox's SFSDataWrapper holds, but with a byte code rather than an
		 * SFSDataType.
		 */
		final byte type;
		final Object value;

		Data(byte type, Object value) {
			this.type = type;
			this.value = value;
		}
	}

	private final Map<String, Data> map = new LinkedHashMap<String, Data>();

	private void set(String key, byte type, Object value) {
		map.put(key, new Data(type, value));
	}

	private static <T> List<T> list(Collection<T> value) {
		return value == null ? null : new ArrayList<T>(value);
	}

	public void putBool(String key, boolean value) { set(key, BOOL, value); }
	public void putByte(String key, byte value) { set(key, BYTE, value); }
	public void putShort(String key, short value) { set(key, SHORT, value); }
	public void putInt(String key, int value) { set(key, INT, value); }
	public void putLong(String key, long value) { set(key, LONG, value); }
	public void putUtfString(String key, String value) { set(key, UTF_STRING, value); }
	public void putByteArray(String key, byte[] value) { set(key, BYTE_ARRAY, value); }
	public void putBoolArray(String key, Collection<Boolean> value) { set(key, BOOL_ARRAY, list(value)); }
	public void putShortArray(String key, Collection<Short> value) { set(key, SHORT_ARRAY, list(value)); }
	public void putIntArray(String key, Collection<Integer> value) { set(key, INT_ARRAY, list(value)); }
	public void putLongArray(String key, Collection<Long> value) { set(key, LONG_ARRAY, list(value)); }
	public void putFloatArray(String key, Collection<Float> value) { set(key, FLOAT_ARRAY, list(value)); }
	public void putDoubleArray(String key, Collection<Double> value) { set(key, DOUBLE_ARRAY, list(value)); }
	public void putUtfStringArray(String key, Collection<String> value) { set(key, UTF_STRING_ARRAY, list(value)); }
	public void putSFSObject(String key, ISFSObject value) { set(key, SFS_OBJECT, value); }
	public void putSFSArray(String key, ISFSArray value) { set(key, SFS_ARRAY, value); }

	/**
	 * Takes a bare value and finds its type, where SmartFox's put takes an SFSDataWrapper; a
	 * Collection throws here.
	 */
	public void put(String key, Object value) {
		map.put(key, data(value));
	}

	static Data data(Object v) {
		byte type;
		if (v == null) type = NULL;
		else if (v instanceof Boolean) type = BOOL;
		else if (v instanceof Byte) type = BYTE;
		else if (v instanceof Short) type = SHORT;
		else if (v instanceof Integer) type = INT;
		else if (v instanceof Long) type = LONG;
		else if (v instanceof Float) type = FLOAT;
		else if (v instanceof Double) type = DOUBLE;
		else if (v instanceof String) type = UTF_STRING;
		else if (v instanceof byte[]) type = BYTE_ARRAY;
		else if (v instanceof SFSArray) type = SFS_ARRAY;
		else if (v instanceof SFSObject) type = SFS_OBJECT;
		else throw new IllegalArgumentException("no SFS type for " + v.getClass());
		return new Data(type, v);
	}

	/**
	 * Returns the bare value, where SmartFox's get returns the SFSDataWrapper.
	 */
	public Object get(String key) {
		Data d = map.get(key);
		return d == null ? null : d.value;
	}

	public boolean containsKey(String key) { return map.containsKey(key); }
	public Set<String> getKeys() { return map.keySet(); }

	public Boolean getBool(String key) { return (Boolean) get(key); }
	public Byte getByte(String key) { return (Byte) get(key); }
	public Short getShort(String key) { return (Short) get(key); }
	public Integer getInt(String key) { return (Integer) get(key); }
	public Long getLong(String key) { return (Long) get(key); }
	public String getUtfString(String key) { return (String) get(key); }
	public byte[] getByteArray(String key) { return (byte[]) get(key); }
	@SuppressWarnings("unchecked")
	public Collection<Boolean> getBoolArray(String key) { return (Collection<Boolean>) get(key); }
	@SuppressWarnings("unchecked")
	public Collection<Short> getShortArray(String key) { return (Collection<Short>) get(key); }
	@SuppressWarnings("unchecked")
	public Collection<Integer> getIntArray(String key) { return (Collection<Integer>) get(key); }
	@SuppressWarnings("unchecked")
	public Collection<Long> getLongArray(String key) { return (Collection<Long>) get(key); }
	@SuppressWarnings("unchecked")
	public Collection<Float> getFloatArray(String key) { return (Collection<Float>) get(key); }
	@SuppressWarnings("unchecked")
	public Collection<Double> getDoubleArray(String key) { return (Collection<Double>) get(key); }
	@SuppressWarnings("unchecked")
	public Collection<String> getUtfStringArray(String key) { return (Collection<String>) get(key); }
	public ISFSObject getSFSObject(String key) { return (ISFSObject) get(key); }
	public ISFSArray getSFSArray(String key) { return (ISFSArray) get(key); }

	public byte[] toBinary() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			write(new DataOutputStream(bytes));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return bytes.toByteArray();
	}

	public static SFSObject newFromBinaryData(byte[] bytes) {
		try {
			return read(new DataInputStream(new ByteArrayInputStream(bytes)));
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	void write(DataOutputStream out) throws IOException {
		out.writeInt(map.size());
		for (Map.Entry<String, Data> e : map.entrySet()) {
			writeString(out, e.getKey());
			writeData(out, e.getValue());
		}
	}

	static SFSObject read(DataInputStream in) throws IOException {
		SFSObject o = new SFSObject();
		for (int n = in.readInt(); n > 0; n--) {
			String key = readString(in);
			o.map.put(key, readData(in));
		}
		return o;
	}

	static void writeData(DataOutputStream out, Data d) throws IOException {
		out.writeByte(d.type);
		writeValue(out, d.type, d.value);
	}

	static Data readData(DataInputStream in) throws IOException {
		byte type = in.readByte();
		return new Data(type, readValue(in, type));
	}

	private static void writeValue(DataOutputStream out, byte type, Object v) throws IOException {
		switch (type) {
		case NULL: break;
		case BOOL: out.writeBoolean((Boolean) v); break;
		case BYTE: out.writeByte((Byte) v); break;
		case SHORT: out.writeShort((Short) v); break;
		case INT: out.writeInt((Integer) v); break;
		case LONG: out.writeLong((Long) v); break;
		case FLOAT: out.writeFloat((Float) v); break;
		case DOUBLE: out.writeDouble((Double) v); break;
		case UTF_STRING: writeString(out, (String) v); break;
		case BYTE_ARRAY:
			out.writeInt(((byte[]) v).length);
			out.write((byte[]) v);
			break;
		case SFS_ARRAY: ((SFSArray) v).write(out); break;
		case SFS_OBJECT: ((SFSObject) v).write(out); break;
		default:
			Collection<?> c = (Collection<?>) v;
			out.writeInt(c.size());
			for (Object e : c) {
				writeValue(out, (byte) (type - 8), e);
			}
		}
	}

	private static Object readValue(DataInputStream in, byte type) throws IOException {
		switch (type) {
		case NULL: return null;
		case BOOL: return in.readBoolean();
		case BYTE: return in.readByte();
		case SHORT: return in.readShort();
		case INT: return in.readInt();
		case LONG: return in.readLong();
		case FLOAT: return in.readFloat();
		case DOUBLE: return in.readDouble();
		case UTF_STRING: return readString(in);
		case BYTE_ARRAY:
			byte[] b = new byte[in.readInt()];
			in.readFully(b);
			return b;
		case SFS_ARRAY: return SFSArray.read(in);
		case SFS_OBJECT: return read(in);
		default:
			if (type < BOOL_ARRAY || type > UTF_STRING_ARRAY) throw new IOException("unknown type " + type);
			List<Object> list = new ArrayList<Object>();
			for (int n = in.readInt(); n > 0; n--) {
				list.add(readValue(in, (byte) (type - 8)));
			}
			return list;
		}
	}

	private static void writeString(DataOutputStream out, String s) throws IOException {
		if (s == null) {
			out.writeInt(-1);
			return;
		}
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		out.writeInt(b.length);
		out.write(b);
	}

	private static String readString(DataInputStream in) throws IOException {
		int n = in.readInt();
		if (n < 0) return null;
		byte[] b = new byte[n];
		in.readFully(b);
		return new String(b, StandardCharsets.UTF_8);
	}
}
