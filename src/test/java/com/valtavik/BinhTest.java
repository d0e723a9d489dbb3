/*
 * Plays Mậu binh rounds at a table against the test server, whose pacing is set through
 * server.timers. It then checks BinhRule directly on hand-built card groups. Tests a and b fix the
 * deck, press the table buttons, watch the requests the client sends and compare coins with the
 * server's history. Tests c and d run rule calls inside gdx(...) with no server involved. Test b
 * relies on the table state left by a.
 */
package com.valtavik;

import static com.valtavik.Harness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.eGameState;
import com.valtavik.game.gui.MauBinhStage;
import com.valtavik.game.logic.BinhPlayer;
import com.valtavik.game.logic.Card;
import com.valtavik.game.logic.CardGroup;
import com.valtavik.game.rules.BinhRule;
import com.valtavik.user.UserModule;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.User;

/** A Mậu binh round at a "binh" table; BinhRule's special hands and chi comparison. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BinhTest {
	static MauBinhStage table;

	@BeforeClass
	public static void start() throws Exception {
		boot();
		// Autostart is pushed far out so rounds begin only through buttonReady; rule steps stay
		// short.
		server.timers.put("autostart", 600000);
		server.timers.put("binhStep", 800);
		openTable("binh01", "Binh01", "Mau_Binh", MauBinhStage.class);
		table = (MauBinhStage) screen().getCurrentCasino();
	}

	static BinhPlayer me() {
		return (BinhPlayer) RoomMgr.getInstance().getGameLogic().getMyPlayer();
	}

	/**
	 * Splits a 13-card id list into chis of 5, 5 and 3 as sorted sets, so the order within a chi
	 * is ignored.
	 */
	static List<Set<Integer>> chis(List<Integer> l) {
		return List.of(new TreeSet<>(l.subList(0, 5)), new TreeSet<>(l.subList(5, 10)), new TreeSet<>(l.subList(10, 13)));
	}

	@Test
	public void a_dealArrangeReadyUnreadyAndTheChisEndInTheSummary() throws Exception {
		// Reveal is held back so ready and unready can be tested first.
		server.timers.put("binhReveal", 600000);
		// the debug deck key: I sit first, so the deck's first 13 cards are mine
		key(Keys.RIGHT);
		// Of the deck the client sends, the first 13 ids are this player's and the next 13 the
		// other player's.
		SFSObject deck = server.waitFor("req_config_cards", 1, 5000);
		List<Integer> dealt = ids(deck.getByteArray("cards")).subList(0, 13);
		List<Integer> bot = ids(deck.getByteArray("cards")).subList(13, 26);
		long before = coin();
		click(table, "buttonReady");
		// Waits for a game logic with 13 cards in a new order but the same cards, and kindBoBai 8.
		until("13 cards arranged", () -> RoomMgr.getInstance().getGameLogic() != null && me().playerHandCard.size() == 13 && !ids(me().playerHandCard).equals(dealt)
				&& ids(me().playerHandCard).containsAll(dealt) && me().kindBoBai == 8);

		click(table, "buttonXepXong");
		// Ready sends the hand in its current on-screen order.
		List<Integer> sent = ids(server.waitFor("req_binh_ready", 1, 5000).getByteArray("cards"));
		assertEquals(gdx(() -> ids(me().playerHandCard)), sent);
		until("me ready", () -> me().isReady && table.buttonXepLai.isVisible() && !table.buttonXepXong.isVisible());

		click(table, "buttonXepLai");
		assertNotNull(server.waitFor("req_binh_unready", 1, 5000));
		until("me arranging again", () -> !me().isReady && table.buttonXepXong.isVisible() && !table.buttonXepLai.isVisible());

		// A short reveal makes the next ready lead straight to the summary.
		server.timers.put("binhReveal", 100);
		click(table, "buttonXepXong");
		until("summary", () -> RoomMgr.getInstance().getGameLogic().getGameState() == eGameState.eGS_END_GAME);
		// curChi is 3 once all three chis have been compared.
		assertEquals(3, (int) (Integer) field(RoomMgr.getInstance().getGameLogic(), "curChi"));
		// the stand-in player's chis as dealt, each sorted on the table
		assertEquals(chis(bot), chis(gdx(() -> ids(RoomMgr.getInstance().getGameLogic().getPlayerByPlayerId(2).playerHandCard))));
		until("game end", () -> RoomMgr.getInstance().getGameLogic().getGameState() == eGameState.eGS_WAIT_PLAY);
		long won;
		synchronized (server.zone) {
			// The last history entry is expected to hold 3 in its second value and the coin change
			// in its third.
			List<long[]> h = server.zone.accounts.get("binh01").history;
			long[] log = h.get(h.size() - 1);
			assertEquals(3, log[1]);
			won = log[2];
		}
		assertNotEquals(0, won);
		// The client's coin changes by the same amount.
		until("money", () -> UserModule.Instance().myInfo.coin == before + won);
	}

	@Test
	public void b_specialHandIsDeclaredAndStandsAsDeclared() throws Exception {
		// Waits until the round from test a has fully ended.
		until("start button", () -> table.buttonReady.isVisible());
		// six pairs and a 9, fixed through the stand-in's debug deck
		SFSObject deck = new SFSObject();
		deck.putByteArray("cards", new byte[] { 0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24 });
		synchronized (server.zone) {
			User u = server.zone.users.values().stream().filter(x -> x.acc.username.equals("binh01")).findFirst().get();
			// Fired on the server as if this client had sent it, under the zone's lock.
			server.fire("req_config_cards", u, deck, null);
		}
		server.timers.put("binhReveal", 100);
		long before = coin();
		click(table, "buttonReady");
		// The dealt special hand makes buttonMauBinh appear, with kindBoBai 6.
		until("Báo Mậu Binh", () -> table.buttonMauBinh.isVisible() && me().kindBoBai == 6);
		click(table, "buttonMauBinh");
		SFSObject bao = server.waitFor("req_bao_mau_binh", 1, 5000);
		// 6 is also what checkBinhSpecialType returns for this deck in test c.
		assertEquals(6, (int) bao.getInt("specialType"));
		assertTrue(ids(bao.getByteArray("cards")).containsAll(ids(deck.getByteArray("cards"))));
		until("game end", () -> RoomMgr.getInstance().getGameLogic().getGameState() == eGameState.eGS_WAIT_PLAY && UserModule.Instance().myInfo.coin != before);
		// the stand-in player pays the table's bet for the declared hand; no chi is compared
		assertEquals(before + RoomMgr.getInstance().getRoomInfo().getMoneyBet(), coin());
	}

	static CardGroup hand(int... ids) {
		CardGroup g = new CardGroup();
		for (int id : ids) {
			g.addCard(new Card(id));
		}
		return g;
	}

	/**
	 * The hand is sorted by rank before the check, as the rule is called here.
	 */
	static int special(int... ids) {
		CardGroup g = hand(ids);
		g.sortCardRankUp();
		return BinhRule.checkBinhSpecialType(g);
	}

	@Test
	public void c_specialHands() throws Exception {
		gdx(() -> {
			assertEquals(0, special(3, 7, 11, 15, 19, 23, 27, 31, 35, 39, 43, 47, 51));
			assertEquals(1, special(0, 5, 8, 13, 16, 21, 24, 29, 32, 37, 40, 45, 48));
			assertEquals(2, special(0, 4, 8, 12, 16, 20, 24, 28, 1, 5, 9, 13, 17));
			assertEquals(3, special(0, 4, 8, 12, 16, 20, 25, 29, 33, 37, 41, 45, 3));
			assertEquals(4, special(0, 8, 16, 24, 32, 7, 15, 23, 31, 39, 2, 6, 10));
			assertEquals(5, special(0, 5, 10, 15, 16, 21, 26, 31, 30, 33, 38, 43, 44));
			assertEquals(6, special(0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24));
			assertEquals(7, special(0, 1, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22));
			// −1 when the hand has no special type.
			assertEquals(-1, special(0, 5, 10, 15, 16, 21, 26, 31, 34, 39, 43, 44, 1));
			// twelve of one colour: the odd card goes last, whether it sorts first or third
			CardGroup odd = hand(2, 4, 5, 8, 9, 12, 13, 16, 17, 20, 21, 24, 25);
			BinhRule.xep12CungMau(odd);
			// After xep12CungMau the odd card's id ends up at index 12.
			assertEquals(2, odd.getCard(12).getId());
			odd = hand(0, 1, 6, 8, 9, 12, 13, 16, 17, 20, 21, 24, 25);
			BinhRule.xep12CungMau(odd);
			assertEquals(6, odd.getCard(12).getId());
			return null;
		});
	}

	@Test
	public void d_chiComparisonAndBinhLung() throws Exception {
		gdx(() -> {
			CardGroup fullHouse = hand(0, 1, 2, 4, 5), flush = hand(0, 8, 16, 24, 40);
			CardGroup pairK = hand(40, 41, 0, 5, 10), pair5 = hand(8, 9, 44, 49, 38);
			CardGroup aceHigh = hand(44, 0, 9, 18, 27), kingHigh = hand(40, 1, 10, 19, 28);
			CardGroup low = hand(44, 49, 1, 6, 11), high = hand(32, 37, 42, 47, 30);
			for (CardGroup g : new CardGroup[] { fullHouse, flush, pairK, pair5, aceHigh, kingHigh, low, high }) {
				// groupType is filled first, because every comparison below runs on groups that
				// have it set.
				g.groupType = BinhRule.getGroupKind(g);
			}
			assertEquals(BinhRule.EG_CULU, fullHouse.groupType);
			assertEquals(BinhRule.EG_THUNG, flush.groupType);
			assertEquals(BinhRule.EG_SANH_HA, low.groupType);
			assertEquals(BinhRule.EG_SANH_THUONG, high.groupType);
			// 1 means the first group wins and −1 the second; swapping the arguments flips the
			// sign.
			assertEquals(1, BinhRule.soSanhChi(fullHouse, flush));
			assertEquals(-1, BinhRule.soSanhChi(flush, fullHouse));
			assertEquals(1, BinhRule.soSanhChi(pairK, pair5));
			assertEquals(1, BinhRule.soSanhChi(aceHigh, kingHigh));
			assertEquals(1, BinhRule.soSanhChi(high, low));
			// a K-high flush of six beats a Q-high flush of five
			assertTrue(BinhRule.compareThung(hand(0, 4, 8, 12, 20, 40).getCards(), hand(3, 7, 11, 15, 39).getCards()) > 0);
			// a run from 2 takes one ace in front, however many the hand holds
			List<Card> run = BinhRule.parseAllSanhs(hand(48, 2, 5, 8, 15, 44, 47).getCards(), 5).get(0);
			assertEquals(List.of(44, 48, 2, 5, 8, 15), run.stream().map(Card::getId).collect(Collectors.toList()));

			// Built with null arguments; only its hand and chis are used.
			BinhPlayer p = new BinhPlayer(null, null);
			// chi 1 a pair of 5s, chi 2 two pairs, chi 3 three kings: lủng
			p.playerHandCard = hand(8, 9, 44, 49, 38, 12, 13, 16, 17, 1, 40, 41, 42);
			// updateHandCards2Chi splits playerHandCard into Chi1 to Chi3, so groupType is
			// refreshed after every split.
			p.updateHandCards2Chi();
			p.Chi1.groupType = BinhRule.getGroupKind(p.Chi1);
			p.Chi2.groupType = BinhRule.getGroupKind(p.Chi2);
			p.Chi3.groupType = BinhRule.getGroupKind(p.Chi3);
			assertEquals(9, BinhRule.checkKindBoBai(p));
			// The swaps move the three kings into chi 1 and the pair of 5s with card 38 into chi
			// 3, which turns 9 into 8.
			p.playerHandCard.swapTwoCard(0, 10);
			p.playerHandCard.swapTwoCard(1, 11);
			p.playerHandCard.swapTwoCard(4, 12);
			p.updateHandCards2Chi();
			p.Chi1.groupType = BinhRule.getGroupKind(p.Chi1);
			p.Chi2.groupType = BinhRule.getGroupKind(p.Chi2);
			p.Chi3.groupType = BinhRule.getGroupKind(p.Chi3);
			assertEquals(8, BinhRule.checkKindBoBai(p));
			return null;
		});
	}
}
