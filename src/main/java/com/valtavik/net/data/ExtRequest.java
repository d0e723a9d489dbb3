/*
 * Builds an outgoing extension request for the SmartFoxServer client. execute stores the command
 * name under "c" and the target room's id under "r". It then calls createBody, a hook that returns
 * true here and that subclasses override to fill _body through the protected put helpers, and
 * finally nests _body under "p". Each put helper copies a Vector into a list, treats null as
 * empty, and converts elements where the wire type differs; the helpers pair with BaseReceive's
 * getters.
 */
package com.valtavik.net.data;

import com.badlogic.gdx.utils.Array;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import sfs2x.client.ISmartFox;
import sfs2x.client.entities.Room;
import sfs2x.client.exceptions.SFSValidationException;
import sfs2x.client.requests.BaseRequest;
import sfs2x.client.util.ByteArray;

public class ExtRequest extends BaseRequest {

    /**
     * Single-letter keys under which execute stores the command, the nested parameters and the
     * room id.
     */
    public static final String KEY_CMD = "c";
    public static final String KEY_PARAMS = "p";
    public static final String KEY_ROOM = "r";
    /**
     * Never null after either constructor, so the put helpers can write to it without a check.
     */
    protected ISFSObject _body;
    private String _extCmd;
    private Room _room;
    private Boolean _useUDP;

    /**
     * A null body is replaced with an empty SFSObject; room and useUDP are kept as given,
     * including null.
     */
    public ExtRequest(String extCmd, ISFSObject body, Room room, Boolean useUDP) {
        super(13);
        this.targetController = 1;
        this._extCmd = extCmd;
        this._body = body;
        this._room = room;
        this._useUDP = useUDP;
        if (this._body == null) {
            this._body = new SFSObject();
        }
    }

    /**
     * Shorthand for a request with no body, no room and UDP off.
     */
    public ExtRequest(String extCmd) {
        super(13);
        this.targetController = 1;
        this._extCmd = extCmd;
        this._body = null;
        this._room = null;
        this._useUDP = false;
        if (this._body == null) {
            this._body = new SFSObject();
        }
    }

    public Boolean useUDP() {
        return this._useUDP;
    }

    @Override
    public void execute(ISmartFox smartFox) throws SFSException {
        this.sfso.putUtfString(KEY_CMD, this._extCmd);
        // Without a room, the id slot carries -1 instead of being left out.
        this.sfso.putInt(KEY_ROOM, this._room == null ? -1 : this._room.getId());
        // createBody runs on each execute, just before _body is nested under the params key;
        // subclasses fill their fields in their override.
        this.createBody();
        this.sfso.putSFSObject(KEY_PARAMS, this._body);
    }

    @Override
    public void validate(ISmartFox smartFox) throws SFSValidationException {
        Array<String> data = new Array();
        if (this._extCmd == null || this._extCmd.length() == 0) {
            data.add("Missing extension command");
        }

        if (data.size > 0) {
        }
    }

    public Boolean createBody() {
        return true;
    }

    /**
     * Copies the Vector into a raw ArrayList in index order; a null Vector stores an empty array
     * under varname. The other list helpers follow the same pattern.
     */
    protected void putIntArray(String varname, Vector<Integer> data) {
        Collection write_data = new ArrayList();
        if (data == null) {
            data = new Vector<Integer>(0);
        }
        for (int i = 0; i < data.size(); i++) {
            write_data.add(data.get(i));
        }

        this._body.putIntArray(varname, write_data);
    }

    protected void putBoolArray(String varname, Vector<Boolean> data) {
        Collection write_data = new ArrayList();
        if (data == null) {
            data = new Vector<Boolean>(0);

        }
        for (int i = 0; i < data.size(); i++) {
            write_data.add(data.get(i));
        }

        this._body.putBoolArray(varname, write_data);
    }

    /**
     * byteValue keeps only the low 8 bits: 255 becomes -1 and 256 becomes 0, and reading 255 back
     * through BaseReceive.getByteArray gives -1.
     */
    protected byte[] getByteArray(Vector<Integer> data) {
        if (data == null) {
            data = new Vector<Integer>(0);

        }
        ByteArray write_data = new ByteArray();
        for (int i = 0; i < data.size(); i++) {
            write_data.writeByte(data.get(i).byteValue());

        }
        return write_data.getBytes();
    }

    protected void putByteArray(String varname, Vector<Integer> data) {
        this._body.putByteArray(varname, getByteArray(data));
    }

    protected void putShortArray(String varname, Vector<Integer> data) {
        Collection write_data = new ArrayList();
        if (data == null) {
            data = new Vector<Integer>(0);

        }
        for (int i = 0; i < data.size(); i++) {
            // shortValue keeps the low 16 bits: 70000 becomes 4464 (70000 - 65536).
            write_data.add(data.get(i).shortValue());
        }

        this._body.putShortArray(varname, write_data);
    }

    protected void putFloatArray(String varname, Vector<Long> data) {
        Collection write_data = new ArrayList();
        if (data == null) {
            data = new Vector<Long>(0);

        }
        for (int i = 0; i < data.size(); i++) {
            // A float holds integers exactly only up to 2^24, so 16777217 is sent as 16777216.0;
            // BaseReceive.getFloatArray truncates it back to a long.
            write_data.add(data.get(i).floatValue());
        }

        this._body.putFloatArray(varname, write_data);
    }

    protected void putDoubleArray(String varname, Vector<Long> data) {
        Collection write_data = new ArrayList();
        if (data == null) {
            data = new Vector<Long>(0);

        }
        for (int i = 0; i < data.size(); i++) {
            // A double holds integers exactly only up to 2^53 in magnitude; larger longs are
            // rounded.
            write_data.add(data.get(i).doubleValue());
        }

        this._body.putDoubleArray(varname, write_data);
    }

    protected void putStringArray(String varname, Vector<String> data) {
        Collection write_data = new ArrayList();
        if (data == null) {
            data = new Vector<String>(0);

        }
        for (int i = 0; i < data.size(); i++) {
            write_data.add(data.get(i));
        }

        this._body.putUtfStringArray(varname, write_data);
    }

    protected void putLongArray(String varname, Vector<Long> data) {
        Collection write_data = new ArrayList();
        if (data == null) {
            data = new Vector<Long>(0);

        }
        for (int i = 0; i < data.size(); i++) {
            write_data.add(data.get(i));
        }

        this._body.putLongArray(varname, write_data);
    }
}
