/*
 * Wraps a received SmartFoxServer SFSObject payload and reads its typed arrays into fresh Vectors.
 * The constructor casts the payload and then calls parseBody, a hook that returns true here and
 * that subclasses override to pull out their fields with the get helpers. Each helper returns an
 * empty Vector when the key yields null or when an Error is thrown, so callers never receive null.
 * Float and double arrays come back as truncated longs, and byte and short arrays as ints,
 * matching the Vector types that ExtRequest's put helpers accept.
 */
package com.valtavik.net.data;

import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.Collection;
import java.util.Vector;

public class BaseReceive {
    /**
     * Payload that every getter reads; only the constructor assigns it.
     */
    protected SFSObject _body;

    public BaseReceive(Object body) {
        // A body that is not an SFSObject makes this cast throw ClassCastException before
        // parseBody runs.
        _body = (SFSObject) body;
        // Because this runs inside the base constructor, an overriding parseBody executes before
        // the subclass's own field initializers and constructor body, so those initializers can
        // overwrite fields it sets.
        this.parseBody();
    }

    /**
     * The default hook does nothing and reports success; the constructor ignores the returned
     * value.
     */
    public Boolean parseBody() {
        return true;
    }

    /**
     * Copies elements in the collection's iteration order, so index i of the result is the i-th
     * element the collection yields.
     */
    public Vector<Integer> getIntArray(String key) {
        Vector<Integer> ret_data;
        try {
            Collection<Integer> data = _body.getIntArray(key);
            ret_data = new Vector<Integer>();
            int i, count;

            if (data == null) {
                ret_data = new Vector<Integer>(0);
            } else {
                i = 0;
                count = data.size();
                while (i < count) {
                    ret_data.add((Integer) data.toArray()[i]);
                    i++;
                }
            }
        } catch (Error e) {
            // Only Error subclasses are caught here, as in every getter below; they become an
            // empty Vector instead of propagating.
            ret_data = new Vector<Integer>(0);
        }
        return ret_data;
    }

    public Vector<Integer> getByteArray(String key) {
        Vector<Integer> ret_data;
        try {
            byte[] data = _body.getByteArray(key);
            if (data == null) {
                ret_data = new Vector<Integer>(0);
            } else {
                ret_data = new Vector<Integer>(data.length);
                for (int i = 0; i < data.length; i++) {
                    // Java bytes are signed, so the cast sign-extends: a wire byte 0xFF becomes -1
                    // and 0x7F stays 127.
                    ret_data.add((int) data[i]);
                }

            }
        } catch (Error e) {
            ret_data = new Vector<Integer>(0);
        }

        return ret_data;
    }

    public Vector<Long> getFloatArray(String key) {
        Vector<Long> ret_data;
        try {
            Collection<Float> data = _body.getFloatArray(key);
            if (data == null) {
                ret_data = new Vector<Long>(0);
            } else {
                ret_data = new Vector<Long>(data.size());
                for (int i = 0; i < data.size(); i++) {
                    // longValue truncates toward zero and drops the fraction: 2.7f becomes 2 and
                    // -2.7f becomes -2.
                    ret_data.add(((Float) data.toArray()[i]).longValue());
                }

            }
        } catch (Error e) {
            ret_data = new Vector<Long>(0);
        }

        return ret_data;
    }

    public Vector<Long> getDoubleArray(String key) {
        Vector<Long> ret_data;
        try {
            Collection<Double> data = _body.getDoubleArray(key);
            if (data == null) {
                ret_data = new Vector<Long>(0);
            } else {
                ret_data = new Vector<Long>(data.size());
                for (int i = 0; i < data.size(); i++) {
                    // Same truncation as the float getter: 9.99 becomes 9 and -3.9 becomes -3.
                    ret_data.add(((Double) data.toArray()[i]).longValue());
                }

            }
        } catch (Error e) {
            ret_data = new Vector<Long>(0);
        }

        return ret_data;
    }

    public Vector<Long> getLongArray(String key) {
        Vector<Long> ret_data;
        try {
            Collection<Long> data = _body.getLongArray(key);
            if (data == null) {
                ret_data = new Vector<Long>(0);
            } else {
                ret_data = new Vector<Long>(data.size());
                for (int i = 0; i < data.size(); i++) {
                    ret_data.add((Long) data.toArray()[i]);
                }

            }
        } catch (Error e) {
            ret_data = new Vector<Long>(0);
        }

        return ret_data;
    }

    public Vector<Boolean> getBoolArray(String key) {
        Vector<Boolean> ret_data;
        try {
            Collection<Boolean> data = _body.getBoolArray(key);
            if (data == null) {
                ret_data = new Vector<Boolean>(0);
            } else {
                ret_data = new Vector<Boolean>(data.size());
                for (int i = 0; i < data.size(); i++) {
                    ret_data.add((Boolean) data.toArray()[i]);
                }

            }
        } catch (Error e) {
            ret_data = new Vector<Boolean>(0);
        }

        return ret_data;
    }

    public Vector<Integer> getShortArray(String key) {
        Vector<Integer> ret_data;
        try {
            Collection<Short> data = _body.getShortArray(key);
            if (data == null) {
                ret_data = new Vector<Integer>(0);
            } else {
                ret_data = new Vector<Integer>(data.size());
                for (int i = 0; i < data.size(); i++) {
                    // Each short widens to int without change, so -5 stays -5.
                    ret_data.add(((Short) data.toArray()[i]).intValue());
                }

            }
        } catch (Error e) {
            ret_data = new Vector<Integer>(0);
        }

        return ret_data;
    }

    public Vector<String> getUtfStringArray(String key) {
        Vector<String> ret_data;
        try {
            Collection<String> data = _body.getUtfStringArray(key);
            if (data == null) {
                ret_data = new Vector<String>(0);
            } else {
                ret_data = new Vector<String>(data.size());
                for (int i = 0; i < data.size(); i++) {
                    ret_data.add((String) data.toArray()[i]);
                }

            }
        } catch (Error e) {
            ret_data = new Vector<String>(0);
        }

        return ret_data;
    }

}
