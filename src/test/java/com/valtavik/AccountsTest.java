/*
 * Drives the logged-in client through its account features against the harness's server: card
 * top-up, money transfer, transaction history, chest code and password changes, settings
 * persistence, help text, player info and the room ranking. Setup boots once, creates two accounts
 * in the server zone under its lock, logs in as the first and waits for the player info. Tests run
 * in name order and build on each other: the history test expects the rows left by the top-up and
 * the transfer, and the password test logs in again with the new password that later tests then
 * use. Helpers read private widget fields by name and tap or click them as a user would.
 */
package com.valtavik;

import static com.valtavik.Harness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.ObjectMap;
import com.valtavik.actors.MyButton;
import com.valtavik.dialog.BaseDialog;
import com.valtavik.dialog.DialogSetting;
import com.valtavik.dialog.GroupSetting;
import com.valtavik.game.gui.GUILSGDBar;
import com.valtavik.items.ItemModule;
import com.valtavik.main.eStateType;
import com.valtavik.other.Utility;
import com.valtavik.user.UserModule;
import com.valtavik.user.gui.GUIBaoMat;
import com.valtavik.utils.MyPreferences;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Account;

/** Top-up, transfer, history, password 2, password, settings, help, player info, ranking. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountsTest {
	/**
	 * ann is the logged-in player; bob only receives the transfer. Both are server-side accounts,
	 * so their balances and codes are read under the zone lock.
	 */
	static Account ann, bob;

	@BeforeClass
	public static void start() throws Exception {
		boot();
		// Accounts are created and renamed under the same lock the tests hold whenever they read
		// server-side account fields.
		synchronized (server.zone) {
			ann = server.zone.newAccount("ann13", "secret13");
			ann.nickname = "Ann13";
			bob = server.zone.newAccount("bob13", "secret13");
			bob.nickname = "Bob13";
		}
		enter("ann13", "secret13", false);
		closeOffers();
		// Later tests read myInfo for coin and flags, so setup waits until the player info has
		// arrived.
		until("playerinfo", () -> UserModule.Instance().myInfo != null);
	}

	/**
	 * Each dialog keeps its widgets in a private groupDialog, so the tests reach text fields,
	 * labels and buttons through it.
	 */
	static Object grp(BaseDialog d) throws Exception {
		return field(d, "groupDialog");
	}

	/**
	 * The named MyButton array is read inside gdx(...), like other reads of live actors, and its
	 * i-th entry is tapped.
	 */
	static void press(Object o, String name, int i) throws Exception {
		tap(gdx(() -> ((MyButton[]) field(o, name))[i]));
	}

	/**
	 * The menu's system bar owns the money display, the shop, security, options and avatar
	 * controls used below.
	 */
	static Object system() throws Exception {
		return field(screen().menu, "guiSystem");
	}

	/** Opens the options list of the menu and presses its i-th entry. */
	static void option(int i) throws Exception {
		click(system(), "btnTuyChon");
		until("options", () -> screen().dialogTuyChon.isShowing);
		// As the tests use it, index 0 opens history, 1 help, 2 settings and 3 the logout
		// confirmation.
		press(grp(screen().dialogTuyChon), "listButton", i);
	}

	@Test
	public void a_topUpByCard() throws Exception {
		// Tapping the money display opens the top-up dialog.
		tap(field(system(), "guiMyMoney"));
		until("top-up dialog", () -> screen().dialogNapThe.isShowing);
		Object g = grp(screen().dialogNapThe);
		type(g, "lbNhapMathe", "123456789012");
		click(g, "btnNapThe");
		// The first submission has a card code but no serial, so the dialog rejects it.
		until("empty serial", () -> text(g, "lblNotifyValid").equals("Chưa nhập số seri thẻ."));
		type(g, "lbNhapSeri", "12AB");
		click(g, "btnNapThe");
		until("bad serial", () -> text(g, "lblNotifyValid").equals("Số seri thẻ không hợp lệ!"));
		// Exactly one request arrived, so the empty-serial attempt sent nothing and the "12AB"
		// message came from the server's reply.
		assertNotNull(server.waitFor("req_charge_card", 1, 5000));
		assertEquals(1, server.count("req_charge_card"));
		// The waiting dialog must be gone before the next click.
		gone(screen().dialogWaitting);

		long before = coin();
		// With the second card type selected, serial 10000000001 is accepted and adds 20000; a
		// balance of 500000 would become 520000.
		press(g, "btnTypeCard", 1);
		type(g, "lbNhapSeri", "10000000001");
		click(g, "btnNapThe");
		until("coin", () -> coin() == before + 20000);
		assertTrue(notice().startsWith("Bạn đã nạp thẻ thành công"));
		closeNotice();
		gone(screen().dialogWaitting);
		// The same card is submitted again; the server reports it as used and the balance stays at
		// before + 20000.
		click(g, "btnNapThe");
		until("used card", () -> text(g, "lblNotifyValid").equals("Thẻ đã sử dụng hoặc không tồn tại."));
		assertEquals(before + 20000, coin());
		gone(screen().dialogWaitting);
		click(g, "btnClose");
		gone(screen().dialogNapThe);
	}

	@Test
	public void b_transferToASecondAccount() throws Exception {
		// Shop, then its gold-spending tab, then the transfer button.
		click(system(), "btnCuaHang");
		until("shop", () -> ItemModule.Instance().guiShop.getStage() != null);
		click(ItemModule.Instance().guiShop, "buttonTieuVang");
		click(ItemModule.Instance().guiShop.guiTieuvang, "buttonChuyenKhoan");
		until("transfer dialog", () -> screen().dialogTransfer.isShowing);
		Object g = grp(screen().dialogTransfer);
		type(g, "txtNickname", "Bob13");
		type(g, "txtReNickname", "Bob14");
		type(g, "txtNumMoney", "20000");
		click(g, "btnContinue");
		// These checks are asserted without waiting: a mismatched re-entry, 9999 below the
		// minimum, and an amount above the balance are all refused before any request, as the zero
		// count below confirms.
		assertEquals("Nhập lại nickname không giống !", text(g, "lbNotValid"));
		type(g, "txtReNickname", "Bob13");
		type(g, "txtNumMoney", "9999");
		click(g, "btnContinue");
		assertEquals("Số tiền chuyển tối thiểu 10000!", text(g, "lbNotValid"));
		type(g, "txtNumMoney", "99999999999999999999");
		click(g, "btnContinue");
		assertTrue(text(g, "lbNotValid").startsWith("Không đủ tiền!"));
		assertEquals(0, server.count("req_send_money"));

		type(g, "txtNickname", "Nobody");
		type(g, "txtReNickname", "Nobody");
		type(g, "txtNumMoney", "20000");
		click(g, "btnContinue");
		// An unknown nickname passes the local checks and is refused by the server, so this one
		// needs a wait.
		until("unknown nickname", () -> text(g, "lbNotValid").equals("Nickname không tồn tại !"));

		long before = coin(), bobBefore = bob.coin;
		type(g, "txtNickname", "Bob13");
		type(g, "txtReNickname", "Bob13");
		click(g, "btnContinue");
		until("step 2", () -> ((Group) field(g, "groupStep2")).isVisible());
		// Step 2 shows the total debited, 20400 for 20000 sent, and bob's balance is still
		// untouched until btnTransfer is pressed.
		assertEquals(Utility.NumberToStr(20400), text(g, "lbNumMoneyTFS2"));
		assertEquals(bobBefore, bob.coin);
		click(g, "btnTransfer");
		until("money moved", () -> coin() == before - 20400);
		assertEquals("Chuyển khoản thành công !", notice());
		synchronized (server.zone) {
			// The receiver gains 20000 while the sender loses 20400.
			assertEquals(bobBefore + 20000, bob.coin);
		}
		closeNotice();
		click(g, "btnClose");
		gone(screen().dialogTransfer);
		// The shop is closed so that the system bar is reachable by later tests.
		shut(ItemModule.Instance().guiShop, "buttonClose");
	}

	@Test
	public void c_historyListsTheChanges() throws Exception {
		option(0);
		until("history dialog", () -> screen().dialogLichSuGiaoDich.isShowing);
		Object g = grp(screen().dialogLichSuGiaoDich);
		// scrollLSGD stays null until the history data arrives.
		until("rows", () -> field(g, "scrollLSGD") != null);
		Actor[] rows = gdx(() -> ((Table) ((ScrollPane) field(g, "scrollLSGD")).getActor()).getChildren().toArray(Actor.class));
		// The newest row comes first: row 0 is the transfer from b and row 1 the top-up from a.
		// Each row's first child is its bar.
		GUILSGDBar send = (GUILSGDBar) ((Group) rows[0]).getChild(0), card = (GUILSGDBar) ((Group) rows[1]).getChild(0);
		assertEquals("Chuyển tiền", send.labelDVu.getText().toString());
		// The balance column shows the balance after each change: the current coin for the
		// transfer, and coin + 20400 for the earlier top-up, so 499600 now means 520000 then.
		assertEquals(Utility.NumberToStr(coin()), send.labelSDu.getText().toString());
		assertEquals(Utility.NumberToStr(-20400), send.labelPSinh.getText().toString());
		assertEquals("Nạp thẻ", card.labelDVu.getText().toString());
		assertEquals(Utility.NumberToStr(coin() + 20400), card.labelSDu.getText().toString());
		click(g, "buttonClose");
		gone(screen().dialogLichSuGiaoDich);
	}

	@Test
	public void d_setThenChangePassword2() throws Exception {
		GUIBaoMat bm = UserModule.Instance().guiBaoMat;
		click(system(), "btnBaoMat");
		// With no chest code yet the button offers to create one; after creation it offers a
		// change, and the same dialog group g is reused for both.
		assertEquals("Tạo mã rương", bm.btnChangePass2.getText());
		click(bm, "btnChangePass2");
		Object g = grp(screen().dialogChangePass);
		type(g, "txtNewPass", "chest123");
		type(g, "txtConfirmNewPass", "chest123");
		click(g, "btnConfirm");
		// The test waits for both the notice and myInfo.isHasPass2, so the reopened security panel
		// can show the change label.
		until("set", () -> notice().equals("Tạo mã rương thành công !!!") && UserModule.Instance().myInfo.isHasPass2);
		closeNotice();
		gone(screen().dialogChangePass);

		// Closing and reopening the security panel makes its button show the change label.
		shut(bm, "buttonClose");
		click(system(), "btnBaoMat");
		assertEquals("Đổi mã rương", bm.btnChangePass2.getText());
		click(bm, "btnChangePass2");
		// A wrong old code is refused and the dialog stays open, so the retry only corrects
		// txtOldPass and keeps the new fields.
		type(g, "txtOldPass", "wrong123");
		type(g, "txtNewPass", "chest456");
		type(g, "txtConfirmNewPass", "chest456");
		click(g, "btnConfirm");
		until("wrong old", () -> notice().equals("Mã rương cũ chưa đúng !!!"));
		closeNotice();
		type(g, "txtOldPass", "chest123");
		click(g, "btnConfirm");
		until("changed", () -> notice().equals("Đổi mã rương thành công !!!"));
		closeNotice();
		gone(screen().dialogChangePass);
		synchronized (server.zone) {
			assertEquals("chest456", ann.pass2);
		}
	}

	@Test
	public void e_changePasswordThenLogInWithIt() throws Exception {
		// The security panel is still open from d, which closed only the code dialog.
		click(UserModule.Instance().guiBaoMat, "btnChangePass");
		Object g = grp(screen().dialogChangePass);
		type(g, "txtOldPass", "wrongpass");
		type(g, "txtNewPass", "newpass13");
		type(g, "txtConfirmNewPass", "newpass13");
		click(g, "btnConfirm");
		until("wrong old", () -> notice().equals("Mật khẩu cũ chưa đúng !!!"));
		closeNotice();
		// The retry keeps the new password fields typed above.
		type(g, "txtOldPass", "secret13");
		click(g, "btnConfirm");
		until("changed", () -> notice().equals("Đổi mật khẩu thành công !!!"));
		closeNotice();
		gone(screen().dialogChangePass);
		shut(UserModule.Instance().guiBaoMat, "buttonClose");

		// Option 3 asks for confirmation and returns to the login state. Logging in with newpass13
		// proves the change took effect on the server.
		option(3);
		until("confirm", () -> screen().dialogConfirm.isShowing);
		click(grp(screen().dialogConfirm), "btnOK");
		until("login stage", () -> game.getGameState() == eStateType.LOGIN);
		enter("ann13", "newpass13", false);
		closeOffers();
	}

	@Test
	public void f_settingSurvivesARestart() throws Exception {
		option(2);
		until("settings", () -> screen().dialogSetting.isShowing);
		GroupSetting g = (GroupSetting) grp(screen().dialogSetting);
		// All three checkboxes are recorded. Sound and strangers are toggled, and the block-all
		// box is left alone to show that toggling one does not write another.
		boolean was = g.buttonSound.isChecked(), all = g.buttonDeniedRevMsg.isChecked(), strangers = g.buttonDeniedRevMsgStrangers.isChecked();
		tap(g.buttonSound);
		assertEquals(!was, g.buttonSound.isChecked());
		tap(g.buttonDeniedRevMsgStrangers);
		// a restart: the preferences read anew from disk and the settings built from them
		GroupSetting again = gdx(() -> {
			((ObjectMap<?, ?>) field(Gdx.app, "preferences")).clear();
			// Clearing Gdx.app's cached preferences map first makes MyPreferences read stored
			// values instead of reusing cached objects. A fresh DialogSetting is then built from
			// them.
			game.myPref = new MyPreferences();
			return (GroupSetting) grp(new DialogSetting(screen().dialogSetting.getStyle(), game));
		});
		assertEquals(!was, again.buttonSound.isChecked());
		assertEquals(!strangers, again.buttonDeniedRevMsgStrangers.isChecked());
		assertEquals(all, again.buttonDeniedRevMsg.isChecked());
		// The dialog that was open is closed, not the rebuilt one.
		click(g, "buttonClose");
		gone(screen().dialogSetting);
	}

	@Test
	public void g_helpShowsTheTerms() throws Exception {
		option(1);
		until("help", () -> screen().dialogHuongDan.isShowing);
		// The help content begins with its first numbered section.
		assertTrue(text(grp(screen().dialogHuongDan), "lblContent").startsWith("\n1. Tải Game và Thanh Toán"));
		click(grp(screen().dialogHuongDan), "btnClose");
		gone(screen().dialogHuongDan);
	}

	@Test
	public void h_playerInfo() throws Exception {
		tap(field(system(), "avatar"));
		until("player info", () -> screen().dialogThongTin.isShowing);
		Object g = grp(screen().dialogThongTin);
		// lblName shows the login name and lblNickname the nickname set in setup.
		assertEquals("ann13", text(g, "lblName"));
		assertEquals("Ann13", text(g, "lblNickname"));
		click(g, "btnClose");
		gone(screen().dialogThongTin);
	}

	@Test
	public void i_rankingInTheRoomStage() throws Exception {
		// Opens the Ta_La game's room stage, where the ranking group lives.
		tile("Ta_La");
		Group bxh = field(screen().room, "groupBXH");
		String names = gdx(() -> {
			StringBuilder b = new StringBuilder();
			// Child 2 of groupBXH is the scroll pane. Each row's first child carries
			// labelNickName, and the names are joined with ';' so that their order is checked too.
			for (Actor row : ((Table) ((ScrollPane) bxh.getChild(2)).getActor()).getChildren()) {
				b.append(text(((Group) row).getChild(0), "labelNickName")).append(';');
			}
			return b.toString();
		});
		assertEquals("Cao thủ;Thần bài;Tay chơi;", names);
	}
}
