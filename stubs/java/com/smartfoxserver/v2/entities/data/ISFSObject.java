// Replaces the SmartFox 2X client API (written from this project's callers).
package com.smartfoxserver.v2.entities.data;

import java.util.Collection;
import java.util.Set;

/**
 * Typed key/value object. A getter returns null for a missing key; array getters give the elements in order.
 */
public interface ISFSObject {
	/**
	 * No putFloat, putDouble, getFloat or getDouble here, unlike SmartFox's ISFSObject; single
	 * floats and doubles only go in through put.
	 */
	void putBool(String key, boolean value);

	void putByte(String key, byte value);

	void putShort(String key, short value);

	void putInt(String key, int value);

	void putLong(String key, long value);

	void putUtfString(String key, String value);

	void putByteArray(String key, byte[] value);

	void putBoolArray(String key, Collection<Boolean> value);

	void putShortArray(String key, Collection<Short> value);

	void putIntArray(String key, Collection<Integer> value);

	void putLongArray(String key, Collection<Long> value);

	void putFloatArray(String key, Collection<Float> value);

	void putDoubleArray(String key, Collection<Double> value);

	void putUtfStringArray(String key, Collection<String> value);

	void putSFSObject(String key, ISFSObject value);

	void putSFSArray(String key, ISFSArray value);

	/** Stores a scalar, String, byte[], SFSObject or SFSArray under the type of its class. */
	void put(String key, Object value);

	Boolean getBool(String key);

	Byte getByte(String key);

	Short getShort(String key);

	Integer getInt(String key);

	Long getLong(String key);

	String getUtfString(String key);

	byte[] getByteArray(String key);

	Collection<Boolean> getBoolArray(String key);

	Collection<Short> getShortArray(String key);

	Collection<Integer> getIntArray(String key);

	Collection<Long> getLongArray(String key);

	Collection<Float> getFloatArray(String key);

	Collection<Double> getDoubleArray(String key);

	Collection<String> getUtfStringArray(String key);

	ISFSObject getSFSObject(String key);

	ISFSArray getSFSArray(String key);

	/** The stored value as it is: a boxed scalar, String, byte[], List, SFSObject or SFSArray. */
	Object get(String key);

	boolean containsKey(String key);

	Set<String> getKeys();

	byte[] toBinary();
}
