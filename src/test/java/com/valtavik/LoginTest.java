/*
 * Drives the real client through its login screen against the in-process server started by boot():
 * fields are typed and buttons clicked by name, then until() waits for the screen state that
 * should follow. The tests run in name order on one shared client session, so each starts where
 * the one before stopped. Tests a and b leave the login stage up, c ends logged in as alice1, and
 * d relies on that session to watch the client react to the server going away. server.count tells
 * which requests really reached the server.
 */
package com.valtavik;

import static com.valtavik.Harness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valtavik.actors.MyButton;
import com.valtavik.component.MyTextField;
import com.valtavik.main.eStateType;
import com.valtavik.other.Localization;
import com.valtavik.user.UserModule;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Start, register, log in, nickname, log out, connection lost. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoginTest {
	/**
	 * Runs once for the whole class, so client and server stay up across all four tests.
	 */
	@BeforeClass
	public static void start() throws Exception {
		boot();
	}

	@Test
	public void a_emptyUsernameIsRefusedByTheClient() throws Exception {
		Object login = screen().login;
		type(login, "txtUsername", "");
		type(login, "txtPassword", "secret");
		click(login, "btnLogin");
		until("notice", () -> screen().dialogThongBao.isShowing);
		assertEquals("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", notice());
		// A zero login count shows the empty username was refused on the client before any request
		// was sent.
		assertEquals(0, server.count("login"));
		// The notice has to be closed, or it stays over the login fields the next test types into.
		closeNotice();
	}

	@Test
	public void b_wrongPasswordShowsTheServersError() throws Exception {
		// Every test here touches server.zone only while holding its lock.
		synchronized (server.zone) {
			server.zone.newAccount("carol1", "right");
		}
		Object login = screen().login;
		type(login, "txtUsername", "carol1");
		type(login, "txtPassword", "wrong");
		click(login, "btnLogin");
		until("error", () -> screen().dialogThongBao.isShowing && notice().equals(Localization.getInstance().getString("login_bad_password")));
		// The state staying LOGIN shows the refused password never moved the client on to the
		// menu.
		assertEquals(eStateType.LOGIN, game.getGameState());
		closeNotice();
	}

	@Test
	public void c_registerSetNicknameLogOutAndLogInAgain() throws Exception {
		enter("alice1", "secret", true);
		// The nickname dialog shows after this first entry, while the second entry at the end of
		// this test must not bring it back.
		until("nickname dialog", () -> screen().dialogDatTen.isShowing);
		// the daily gift opens over it; a user closes that first
		until("daily gift", () -> screen().dialogReceiveGift.isShowing);
		click(field(screen().dialogReceiveGift, "groupDialog"), "btnClose");
		gone(screen().dialogReceiveGift);
		synchronized (server.zone) {
			// A second account already holding Taken1 makes the server refuse that name, so the
			// taken-name path runs before a free name is chosen.
			server.zone.newAccount("bob01", "x").nickname = "Taken1";
		}
		// The dialog's text field is changed through gdx(), the route these tests use for every
		// direct access to client widgets.
		gdx(() -> {
			screen().dialogDatTen.resetName();
			((MyTextField) field(field(screen().dialogDatTen, "groupDialog"), "txtnewName")).setText("Taken1");
			return null;
		});
		click(field(screen().dialogDatTen, "groupDialog"), "btnOkay");
		until("taken message", () -> ((Label) field(field(screen().dialogDatTen, "groupDialog"), "lblNotifyValid")).getText().toString().equals("Tên nhân vật đã tồn tại !!!"));
		gdx(() -> {
			((MyTextField) field(field(screen().dialogDatTen, "groupDialog"), "txtnewName")).setText("Alice01");
			return null;
		});
		click(field(screen().dialogDatTen, "groupDialog"), "btnOkay");
		gone(screen().dialogDatTen);
		// Reading the nickname from the client's own user info shows the server's accept reached
		// the client.
		until("nickname in playerinfo", () -> "Alice01".equals(UserModule.Instance().myInfo.nickname));
		assertEquals("alice1", UserModule.Instance().myInfo.username);

		// log out through the options menu and its confirm dialog
		click(field(screen().menu, "guiSystem"), "btnTuyChon");
		until("options", () -> screen().dialogTuyChon.isShowing);
		// The fourth entry of the options dialog's button list is the one that opens the logout
		// confirmation.
		tap(gdx(() -> ((MyButton[]) field(field(screen().dialogTuyChon, "groupDialog"), "listButton"))[3]));
		until("confirm", () -> screen().dialogConfirm.isShowing);
		click(field(screen().dialogConfirm, "groupDialog"), "btnOK");
		until("login stage", () -> game.getGameState() == eStateType.LOGIN && screen().getCurrentStage() == screen().login);

		enter("alice1", "secret", false);
		assertFalse(screen().dialogDatTen.isShowing);
	}

	@Test
	public void d_serverGoneShowsTheLoginStageWithAMessage() throws Exception {
		// still logged in from the test before
		assertEquals(eStateType.MENU, game.getGameState());
		// With the server stopped, the client must drop back to the login stage and show the
		// localized "unknown" message.
		server.stop();
		until("login stage", () -> game.getGameState() == eStateType.LOGIN && screen().getCurrentStage() == screen().login);
		until("message", () -> screen().dialogThongBao.isShowing && notice().equals(Localization.getInstance().getString("unknown")));
	}
}
