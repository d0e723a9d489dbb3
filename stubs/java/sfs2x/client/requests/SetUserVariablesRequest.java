// Replaces the SmartFox 2X client API (written from this project's callers).
package sfs2x.client.requests;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.List;

import sfs2x.client.entities.variables.UserVariable;

public class SetUserVariablesRequest extends BaseRequest {
	public SetUserVariablesRequest(List<UserVariable> userVariables) {
		super("setUserVars");
		ISFSObject vars = new SFSObject();
		for (UserVariable var : userVariables) {
			// Plain name-to-value pairs, unlike SmartFox's typed variable arrays.
			vars.put(var.getName(), var.getValue());
		}
		sfso.putSFSObject("vars", vars);
	}
}
