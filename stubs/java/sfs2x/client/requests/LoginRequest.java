// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import sfs2x.client.ISmartFox;

public class LoginRequest extends BaseRequest {
	private final String zoneName;

	public LoginRequest(String userName, String password, String zoneName, ISFSObject params) {
		super("login");
		this.zoneName = zoneName;
		sfso.putUtfString("user", userName);
		sfso.putUtfString("pass", password);
		if (params != null) sfso.putSFSObject("params", params);
	}

	/** An empty zone name means the zone of the connection's ConfigData. */
	@Override
	public void execute(ISmartFox sfs) throws SFSException {
		sfso.putUtfString("zone", zoneName == null || zoneName.isEmpty() ? sfs.getConfig().getZone() : zoneName);
	}
}
