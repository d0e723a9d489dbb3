package standin;

import com.smartfoxserver.v2.entities.data.SFSObject;

/**
 * Stand-in for the game server: log in, register, log out and choosing the nickname.
 */
public class Login {
	static void install(StandInServer s) {
		Zone z = s.zone;
		s.on("logout", (u, p, r) -> {
			Session ses = u.session;
			z.drop(u);
			ses.user = null;
			ses.send(Zone.event("logout"));
		});
		s.on("req_select_nickname", (u, p, r) -> {
			String nick = p.getUtfString("nickName");
			byte res = 0;
			for (Account a : z.accounts.values()) {
				if (a != u.acc && a.nickname.equals(nick)) {
					res = 2;
				}
			}
			SFSObject o = new SFSObject();
			o.putByte("resId", res);
			z.sendExt(u, "notify_select_nickname", o);
			if (res == 0) {
				u.acc.nickname = nick;
				z.updatePlayerInfo(u);
			}
		});
	}

	/** A new account has no nickname yet, so isNickCreated is false until req_select_nickname. */
	static void login(StandInServer s, Session ses, SFSObject f) {
		Zone z = s.zone;
		String name = f.getUtfString("user");
		String pass = f.getUtfString("pass");
		SFSObject params = (SFSObject) f.getSFSObject("params");
		Account acc = z.accounts.get(name);
		if (params != null && Boolean.TRUE.equals(params.getBool("isRegister"))) {
			if (acc != null) {
				error(ses, 28, "login_has_registered");
				return;
			}
			acc = z.newAccount(name, pass);
		} else if (acc == null) {
			error(ses, 2, "login_bad");
			return;
		} else if (!acc.password.equals(pass)) {
			error(ses, 3, "login_bad");
			return;
		}
		User u = z.newUser(acc, ses);
		ses.user = u;
		SFSObject data = new SFSObject();
		data.putBool("isNickCreated", !acc.nickname.isEmpty());
		SFSObject o = Zone.event("login");
		o.putSFSObject("user", z.userObj(u, null));
		o.putSFSObject("data", data);
		ses.send(o);
		z.updatePlayerInfo(u);
		z.sendExt(u, "notify_my_item", Item.list(acc.items));
		s.fire("login", u, params, null);
	}

	private static void error(Session ses, int code, String msg) {
		SFSObject o = Zone.event("loginError");
		o.putShort("errorCode", (short) code);
		o.putUtfString("errorMessage", msg);
		ses.send(o);
	}
}
