/*
 * Checks the lucky wheel and the Tài xỉu mini-game after login: rounds ending in dice, bets
 * refused by the client or the server, payouts, the history, round detail and top-player popups,
 * chat, and leaving the room. Setup sets the server's betting and end timers and creates the
 * player plus a second account whose bets are fired straight into the server. Tests are ordered
 * and follow the server's round numbering: round 2 ends in b, the 5000 bet goes into round 3,
 * which d settles and e inspects. Popups that cover other controls are closed, as a user would,
 * before the next click.
 */
package com.valtavik;

import static com.valtavik.Harness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.SnapshotArray;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.valtavik.controller.ResourceManager;
import com.valtavik.eventVQMM.gui.GUIVQMM;
import com.valtavik.items.ItemModule;
import com.valtavik.minigame.MiniGameModule;
import com.valtavik.minigame.gui.GUIMiniGameTaiXiu;
import com.valtavik.minigame.logic.TXBetHS;
import com.valtavik.minigame.logic.TXResults;
import com.valtavik.minigame.logic.TXTopPlayer;
import com.valtavik.other.Utility;
import com.valtavik.user.UserModule;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Account;
import standin.Room;
import standin.User;

/** The lucky wheel, and Tài xỉu with its chat. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TaiXiuTest {
	/**
	 * bot never logs in; its bets are passed to server.fire with a user created in d.
	 */
	static Account me, bot;
	/**
	 * coin0 is the balance before betting in c, and d computes the payout from it.
	 */
	static long coin0;

	@BeforeClass
	public static void start() throws Exception {
		boot();
		server.timers.put("txBet", 12000);
		server.timers.put("txEnd", 4000);
		synchronized (server.zone) {
			me = server.zone.newAccount("txuser1", "secret");
			me.nickname = "Tx01";
			bot = server.zone.newAccount("txbot1", "x");
			bot.nickname = "Bot01";
		}
	}

	static GUIMiniGameTaiXiu tx() {
		return MiniGameModule.getInstance().guiMiniGameTaiXiu;
	}

	/** Taps the panel's Tài or Xỉu field, types into it and presses OK on the keyboard that the tap opens over the panel's own OK; gives the message shown at once. */
	static String bet(String side, String money) throws Exception {
		click(tx(), side);
		gdx(() -> {
			((TextField) field(tx(), side)).setText(money);
			return null;
		});
		click(field(tx(), "guiKeyboardTX"), "btnDone");
		return text(tx(), "labelSuccess");
	}

	/** Closes the history / top players popup, which covers the round buttons, the chat and the panel's close button. */
	static void closeList() throws Exception {
		click(tx().guiBXHLS, "buttonClose");
		// isShow becomes false once the popup has closed.
		until("list closed", () -> field(tx().guiBXHLS, "isShow").equals(false));
	}

	static SFSObject games() {
		// The room's taixiugames variable holds each round's dice lists and is read under the zone
		// lock.
		synchronized (server.zone) {
			return (SFSObject) server.zone.room("taiXiuGame").vars.get("taixiugames");
		}
	}

	static int last(String dice) {
		// Gives the named die of the latest round.
		List<Integer> l = (List<Integer>) games().getIntArray(dice);
		return l.get(l.size() - 1);
	}

	@Test
	public void a_afterLoginTheWheelAndTheTaiXiuPanelOpen() throws Exception {
		enter("txuser1", "secret", false);
		until("wheel", () -> ItemModule.Instance().guiVQMM.isShowing);
		until("tai xiu panel", () -> tx().isShowing && tx().txGames != null);
		// Exactly one room join happens at login. labelStt shows the current round.
		assertEquals(1, server.count("joinRoom"));
		assertEquals("#2", text(tx(), "labelStt"));
		// the daily gift covers the panel's buttons and the wheel its chat: a user closes both and keeps the panel
		closeGift();
		assertTrue(gdx(() -> tx().isShowing));
	}

	@Test
	public void b_theRoundEndRollsTheDiceAndTheHistoryGainsIt() throws Exception {
		// Waits for state 3, the round's end.
		until("end", () -> tx().gameState == 3);
		until("dice shown", () -> ((Image) field(tx(), "imageDice1")).isVisible());
		// Rounds 1 and 2 are now in the history, and the label moves on to #3.
		assertEquals(Arrays.asList(1, 2), gdx(() -> tx().txGames.gameIds));
		assertEquals("#3", text(tx(), "labelStt"));
		int[] dice = { last("dice1"), last("dice2"), last("dice3") };
		for (int i = 0; i < 3; i++) {
			Image img = field(tx(), "imageDice" + (i + 1));
			// The image for a die of value v is dice_xx[v - 1], so a 4 shows dice_xx[3], and the
			// region must be that same object.
			assertSame(ResourceManager.shared().dice_xx[dice[i] - 1], ((TextureRegionDrawable) img.getDrawable()).getRegion());
		}
	}

	@Test
	public void c_betsBelowTheMinimumOrOnBothSidesStayLocal() throws Exception {
		// State 0 opens the next betting round.
		until("next round", () -> tx().gameState == 0);
		coin0 = me.coin;
		// 999 is below the 1000 minimum and is refused with no request.
		assertEquals("Số tiển tối thiểu là 1000 Kim Cương", bet("labelTai", "999"));
		assertEquals(0, server.count("req_tx_datcuoc"));

		// An amount above the balance is sent, making the first request, and the server refuses
		// it, so Tài's total stays 0.
		bet("labelTai", "1000000000");
		until("balance short", () -> text(tx(), "labelSuccess").equals("Số dư không đủ ! Tối thiểu 100KC !"));
		assertEquals("0", text(tx(), "labelMoneyTai"));

		bet("labelTai", "5000");
		until("bet shown", () -> text(tx(), "labelMoneyTai").equals(Utility.NumberToStr(5000)));
		assertEquals("Bạn đã đặt cửa thành công !", text(tx(), "labelSuccess"));
		until("room totals", () -> text(tx(), "labelSumMoneyTai").equals(Utility.NumberToStr(5000)));
		until("my coin", () -> UserModule.Instance().myInfo.coin == coin0 - 5000);

		// A bet on the other side is refused locally, so the count stays at the 5000 bet's 2.
		assertEquals("Không đặt 2 cửa một phiên", bet("labelXiu", "2000"));
		assertEquals(2, server.count("req_tx_datcuoc"));
	}

	@Test
	public void d_theEndPaysWinnersDoubleAndRefundsAnUnopposedSide() throws Exception {
		synchronized (server.zone) {
			// The bot bets Xỉu 3000 with moneyType 2 and Tài 7000 with moneyType 1 in the same
			// round as my Tài 5000.
			User u = server.zone.newUser(bot, null);
			Room r = server.zone.room("taiXiuGame");
			for (Object[] b : new Object[][] { { false, 3000L, 2 }, { true, 7000L, 1 } }) {
				SFSObject p = new SFSObject();
				p.putBool("isTai", (Boolean) b[0]);
				p.putLong("money", (Long) b[1]);
				p.putInt("moneyType", (Integer) b[2]);
				server.fire("req_tx_datcuoc", u, p, r);
			}
		}
		// Round 3 has ended once the history holds three ids.
		until("end", () -> tx().gameState == 3 && tx().txGames.gameIds.size() == 3);
		// Tài means a dice sum of 11 or more: 3+4+4 = 11 is Tài and 3+3+4 = 10 is Xỉu.
		boolean tai = last("dice1") + last("dice2") + last("dice3") >= 11;
		// A winner receives double its bet, so my 5000 on Tài comes back as 10000.
		long mine = coin0 - 5000 + (tai ? 10000 : 0);
		until("paid", () -> UserModule.Instance().myInfo.coin == mine);
		assertEquals(tai ? 10000 : 0, (long) gdx(() -> tx().winMoneyC));
		synchronized (server.zone) {
			assertEquals(mine, me.coin);
			// If Xỉu wins, the bot's 3000 returns 6000, ending at START_COIN + 3000. Its 7000 bet
			// changes neither coin nor gold, and e shows it refunded.
			assertEquals(Account.START_COIN - 3000 + (tai ? 0 : 6000), bot.coin);
			assertEquals(Account.START_GOLD, bot.gold);
		}
	}

	@Test
	public void e_betHistoryRoundDetailAndTopPlayersShowTheStandInsData() throws Exception {
		boolean tai = last("dice1") + last("dice2") + last("dice3") >= 11;
		click(tx(), "buttonInfo");
		// One history entry: round 3, my side flag, my 5000 and what it won.
		until("history", () -> tx().guiBXHLS.tableList != null && tx().guiBXHLS.tableList.size() == 1);
		TXBetHS h = tx().guiBXHLS.tableList.get(0);
		assertEquals(3, h.gameId);
		assertTrue(h.bet);
		assertEquals(5000, h.moneyBet);
		assertEquals(tai ? 10000 : 0, h.moneyReceived);
		closeList();

		// The last child in listBtn is the newest round's button, round 3, and its first child is
		// tapped.
		press(gdx(() -> {
			SnapshotArray<?> btns = ((Table) field(tx(), "listBtn")).getChildren();
			return ((Group) btns.get(btns.size - 1)).getChild(0);
		}));
		assertEquals(3, server.waitFor("req_tx_gamedetail", 1, 5000).getInt("gameId").intValue());
		until("detail", () -> tx().guiResultTX.resultsT != null && (int) field(tx().guiResultTX, "currentId") == 3);
		// Tài's first entry is mine and its second the bot's refunded 7000; Xỉu holds the bot's
		// 3000.
		TXResults t = tx().guiResultTX.resultsT.get(0), x = tx().guiResultTX.resultsX.get(0);
		assertEquals("Tx01 5000", t.nickName + " " + t.moneyBet);
		assertEquals("Bot01 3000", x.nickName + " " + x.moneyBet);
		assertEquals(2, tx().guiResultTX.resultsT.size());
		assertEquals(7000, tx().guiResultTX.resultsT.get(1).refund);
		// the round detail lies over the top players' close button: a user closes it first
		click(tx().guiResultTX, "buttonClose");
		until("detail closed", () -> field(tx().guiResultTX, "isShow").equals(false));

		click(tx(), "buttonCup");
		until("top players", () -> tx().guiBXHLS.listTopPlayer != null);
		TXTopPlayer top = tx().guiBXHLS.listTopPlayer.get(0);
		// Only the round's winner is listed: me with 5000 if Tài won, otherwise the bot with 3000.
		assertEquals(tai ? "Tx01 5000" : "Bot01 3000", top.nickName + " " + top.sumWinMoney);
		assertEquals(1, tx().guiBXHLS.listTopPlayer.size());
		closeList();
	}

	@Test
	public void f_aChatLineShowsInTheTaiXiuChat() throws Exception {
		click(tx(), "buttonShowChat");
		until("chat", () -> tx().guichatTX.isShowChat);
		type(tx().guichatTX, "txtChat", "xin chao");
		click(tx().guichatTX, "btn_sendchat");
		until("chat line", () -> {
			SnapshotArray<?> rows = ((Table) ((ScrollPane) field(tx().guichatTX, "scrollContentMessage")).getWidget()).getChildren();
			// The last row's label carries colour markup between the nickname and the message.
			return rows.size > 0 && ((Label) ((Group) rows.peek()).getChild(0)).getText().toString().contains("Tx01:[] [#FFFFFF]xin chao");
		});
	}

	@Test
	public void g_theWheelStopsOnTheStandInsSlotsThenRefusesWithNoSpins() throws Exception {
		GUIVQMM w = ItemModule.Instance().guiVQMM;
		// The item count and coin before the spin show what the server awarded.
		int items = me.items.size();
		long coin = me.coin;
		// closed after login; a user opens it again from the mini-game menu
		click(screen().menu, "btnMiniGame");
		until("mini-game menu", () -> MiniGameModule.getInstance().guiMiniGame.isShowing);
		click(MiniGameModule.getInstance().guiMiniGame, "buttonVqmm");
		until("wheel", () -> w.isShowing);
		assertEquals("Bạn có 1 lần quay", text(w, "labelNumSpin"));
		click(w, "buttonStart");
		// Waits until the spin is used, both wheels have no pending actions, and the item wheel
		// has turned.
		until("spun", () -> UserModule.Instance().myInfo.numSpin == 0 && ((Group) field(w, "groupItemTTac")).getActions().size == 0
				&& ((Group) field(w, "groupItemMoney")).getActions().size == 0 && ((Group) field(w, "groupItemTTac")).getRotation() > 0);
		// The new item is appended at the old size's index.
		int itemId = me.items.get(items).itemId;
		assertEquals(items + 1, me.items.size());
		// the slot under the pointer (90 degrees) holds what the stand-in gave
		int i = Arrays.asList(0, 33, 31, 34, 0, 29, 37, 36, 0, 27, 28, 30).indexOf(itemId);
		int j = Arrays.asList(0L, 10L, 500000L, 100L, 100000L, 1000000L).indexOf(me.coin - coin);
		// 12 item slots make 30° each and 6 money slots 60° each, so item slot 2 must leave a
		// rotation of 30 (mod 360) to sit at 90°.
		assertEquals(0, Math.round(gdx(() -> ((Group) field(w, "groupItemTTac")).getRotation()) + 30 * i - 90) % 360);
		assertEquals(0, Math.round(gdx(() -> ((Group) field(w, "groupItemMoney")).getRotation()) + 60 * j - 90) % 360);
		assertEquals(me.coin, UserModule.Instance().myInfo.coin);
		assertEquals("Bạn có 0 lần quay", text(w, "labelNumSpin"));
		assertTrue(gdx(() -> Arrays.stream(ItemModule.Instance().myItems.itemId).anyMatch(id -> id == itemId)));

		click(w, "buttonStart");
		until("no spins", () -> screen().dialogThongBao.isShowing && notice().equals("Bạn đã hết lượt quay!"));
		// Only one spin request was sent, so the second press is refused by the client.
		assertEquals(1, server.count("req_spin"));
		closeNotice();
	}

	@Test
	public void h_closingThePanelLeavesTheRoom() throws Exception {
		click(tx(), "buttonClose");
		// Closing the panel sends leaveRoom, after which the room has no users.
		server.waitFor("leaveRoom", 1, 5000);
		synchronized (server.zone) {
			assertTrue(server.zone.room("taiXiuGame").users.isEmpty());
		}
		until("closed", () -> !tx().isShowing);
	}
}
