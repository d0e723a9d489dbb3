/*
 * Plays Phỏm rounds at a table against the server's automated opponent, driving the client through
 * taps on its cards and buttons. Each test checks the requests the client sends and the resulting
 * state in TaLaGame and on the server account. Setup shortens the server's bot and result timers,
 * pushes autostart far out, and opens a table as its owner. Tests are ordered and share that
 * table: a–e play one deal fixed by the debug deck key, f and h fix later deals through deck(),
 * and g checks TaLaRule directly. The status helpers wait for 1 before drawing or eating, 2 before
 * throwing, 3 before showing phoms and 4 before laying off.
 */
package com.valtavik;

import static com.valtavik.Harness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.smartfoxserver.v2.entities.data.ISFSArray;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.valtavik.actors.MyButton;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.cmd.ReqConfigCards;
import com.valtavik.game.eGameState;
import com.valtavik.game.gui.PhomStage;
import com.valtavik.game.logic.Card;
import com.valtavik.game.logic.CardGroup;
import com.valtavik.game.logic.TaLaCard;
import com.valtavik.game.logic.TaLaGame;
import com.valtavik.game.logic.TaLaPlayer;
import com.valtavik.game.rules.TaLaRule;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Localization;
import com.valtavik.utils.RTL;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Account;

/** A Phỏm round against the stand-in player, through the table's own controls; TaLaRule. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PhomTest {
	/**
	 * me is the server-side account. coin is the balance baseline for the next round whose result
	 * is checked, and it is retaken under the zone lock.
	 */
	static Account me;
	static PhomStage table;
	static long coin;

	@BeforeClass
	public static void start() throws Exception {
		boot();
		// A 600000 ms autostart means rounds start only when the test presses Ready.
		server.timers.put("autostart", 600000);
		server.timers.put("phom.bot", 300);
		server.timers.put("phom.result", 1500);
		me = openTable("phom01", "Phom01", "Ta_La", PhomStage.class);
		table = (PhomStage) screen().getCurrentCasino();
	}

	static TaLaGame logic() {
		return (TaLaGame) RoomMgr.getInstance().getGameLogic();
	}

	static TaLaPlayer mine() {
		return (TaLaPlayer) logic().getMyPlayer();
	}

	static CardGroup hand() {
		return mine().playerHandCard;
	}

	/** Once the hand has landed (the deal's last moves take over a second), taps cards of my hand where they are on screen, through the program's input chain. */
	static void tapCards(int... ids) throws Exception {
		// Waits until no hand card is flagged as moving and none has pending actions, so each tap
		// hits the card where it is drawn.
		until("cards in place", () -> hand().getCards().stream().noneMatch(c -> c.isMoving) && still(hand()));
		for (int id : ids) {
			tap(gdx(() -> hand().getCardByID(id)));
		}
	}

	static void unselectAll() throws Exception {
		// The selected ids are collected first, inside gdx, and each is then tapped again to
		// toggle it off.
		for (int id : gdx(() -> ids(hand().getGroupSelected()))) {
			tapCards(id);
		}
	}

	static void status(int s) throws Exception {
		until("status " + s, () -> logic().getMyPlayerStatus() == s);
	}

	static void throwCard(int id) throws Exception {
		// The count is taken first so that waitFor(n + 1) matches this throw's request and not an
		// earlier one.
		int n = server.count("req_throw_card");
		status(2);
		tapCards(id);
		click(table, "buttonThrowCard");
		assertEquals(id, (int) server.waitFor("req_throw_card", n + 1, 5000).getByte("cardId"));
	}

	/** No card on the table is on its way, as a user waits to see the stand-in's draw land. */
	static boolean still(Actor a) {
		// A card with pending actions is still animating. The check recurses into groups, and any
		// one moving card makes the whole tree not still.
		if (a instanceof Card && a.hasActions()) {
			return false;
		}
		if (a instanceof Group) {
			for (Actor c : ((Group) a).getChildren()) {
				if (!still(c)) {
					return false;
				}
			}
		}
		return true;
	}

	static void draw() throws Exception {
		// actionType 0 marks a draw from the deck; eating from a pile sends 1 instead, as b
		// checks.
		int n = server.count("req_get_card");
		status(1);
		// The whole stage must settle first, so the tap lands on the deck where it is finally
		// drawn.
		until("cards still", () -> still(table.getRoot()));
		tap(table.groupGetCard);
		assertEquals(0, (int) server.waitFor("req_get_card", n + 1, 5000).getByte("actionType"));
	}

	/** The phoms of the n-th req_show_phom. */
	static List<List<Integer>> shown(int n) throws Exception {
		// phoms is an array of byte arrays. Each is turned into ids in the order the client sent
		// them.
		ISFSArray a = server.waitFor("req_show_phom", n, 5000).getSFSArray("phoms");
		List<List<Integer>> l = new ArrayList<>();
		for (int i = 0; i < a.size(); i++) {
			l.add(ids(a.getByteArray(i)));
		}
		return l;
	}

	/**
	 * money is in bet units: with a bet of 100, money -1 expects resultMoney -100 and the server
	 * balance at coin - 100. Afterwards the test waits for the waiting state with Ready visible,
	 * so the next test can start a round.
	 */
	static void result(int rank, long money) throws Exception {
		until("result", () -> logic().getGameState() == eGameState.eGS_END_GAME);
		long bet = RoomMgr.getInstance().getRoomInfo().getMoneyBet();
		assertEquals(rank, mine().rank);
		assertEquals(money * bet, mine().resultMoney);
		synchronized (server.zone) {
			assertEquals(coin + money * bet, me.coin);
		}
		until("game end", () -> logic().getGameState() == eGameState.eGS_WAIT_PLAY && table.buttonReady.isVisible());
	}

	@Test
	public void a_ownerStartsWithTenCardsAndThrowsFirst() throws Exception {
		// the debug deck key: 3333 4444 K♦ for me, K♥ 6666 7777 for the stand-in, K♠ my 10th
		key(Keys.RIGHT);
		// The key sends req_config_cards, and waiting for it ensures the next deal uses that deck.
		assertNotNull(server.waitFor("req_config_cards", 1, 5000));
		synchronized (server.zone) {
			// The baseline is taken before Ready, so e's result is measured from here.
			coin = me.coin;
		}
		click(table, "buttonReady");
		until("10 cards", () -> logic() != null && logic().getGameState() == eGameState.eGS_PLAY && hand().size() == 10 && !ids(hand()).contains(52));
		// This is the client's arrangement of the hand, not id order, so the assertion also fixes
		// the display order.
		assertEquals(List.of(0, 2, 1, 3, 4, 5, 6, 7, 42, 40), ids(hand()));
		// The owner moves first, and a three (id 0) is thrown.
		throwCard(0);
		until("on my pile", () -> ids(mine().playerThrowCard).equals(List.of(0)) && hand().size() == 9);
	}

	@Test
	public void b_eatingTheThrownKingMakesAPhom() throws Exception {
		status(1);
		// canEatCard is set once the opponent's throw fits the hand.
		until("can eat", () -> logic().canEatCard);
		CardGroup pile = gdx(() -> ((TaLaPlayer) logic().getPlayerByPlayerId(2)).playerThrowCard);
		assertEquals(List.of(41), gdx(() -> ids(pile)));
		// Eating takes a tap on the last card of the opponent's pile, not a button.
		tap(gdx(() -> pile.getLast()));
		SFSObject p = server.waitFor("req_get_card", 1, 5000);
		assertEquals(1, (int) p.getByte("actionType"));
		assertEquals(41, (int) p.getByte("cardId"));
		// After eating, the player must throw, which is status 2.
		status(2);
		assertTrue(gdx(() -> ((TaLaCard) hand().getCardByID(41)).getIsEaten()));
		assertEquals(0, gdx(() -> pile.size()).intValue());
	}

	@Test
	public void c_theEatenCardCannotBeTouchedOrThrown() throws Exception {
		// Tapping the eaten card leaves it unselected, so the throw button finds nothing to throw
		// and shows the GameMsg9 tip.
		tapCards(41);
		assertFalse("a tap leaves the eaten card unselected", gdx(() -> hand().getCardByID(41).isSelected));
		click(table, "buttonThrowCard");
		assertEquals(Localization.getInstance().getString("GameMsg9"), tip(table));
		// After 500 ms the count is still 1, so the refused throw sent nothing.
		Thread.sleep(500);
		assertEquals(1, server.count("req_throw_card"));
		throwCard(1);
	}

	@Test
	public void d_drawingAddsACardAndEnablesThrowing() throws Exception {
		// Drawing brings the hand back to 10 and shows the throw button. The following throws of 2
		// and 3 empty the threes.
		draw();
		until("drawn card", () -> hand().size() == 10 && ids(hand()).contains(21)
				&& ((MyButton) field(table, "buttonThrowCard")).isVisible());
		throwCard(2);
		draw();
		throwCard(3);
	}

	@Test
	public void e_showingThePreselectedPhomsLaysThemAndTheRoundEnds() throws Exception {
		// Status 3 is the showing phase.
		status(3);
		assertTrue(table.buttonShowPhom.isVisible());
		click(table, "buttonShowPhom");
		// Each phom is sorted, since the order within a phom is not fixed. The kings include the
		// eaten 41.
		List<List<Integer>> sent = shown(1);
		sent.forEach(java.util.Collections::sort);
		assertEquals(List.of(List.of(4, 5, 6, 7), List.of(40, 41, 42)), sent);
		// Two cards are left in hand once both phoms are laid.
		until("my phoms laid", () -> mine().playerPhoms.size() == 2 && hand().size() == 2);
		status(4);
		// Lay-off is finished without laying off any card.
		click(table, "buttonFinishSpend");
		assertNotNull(server.waitFor("req_finish_spend_card", 1, 5000));
		// 8♣ 8♥ left (16) against the stand-in's K♥ (13): second
		result(1, -1);
	}

	@Test
	public void f_theWinnerGoesFirstAndILayOffOntoTheStandInsPhom() throws Exception {
		synchronized (server.zone) {
			// The new baseline covers this round's result.
			coin = me.coin;
		}
		// me 3♥ 444 5♣6♣7♣ A♠ 2♠, the stand-in 333 K♥ Q♥ J♦ 9♣ 8♦ 7♥ and a 10th 5♠; then the draws
		deck(3, 4, 5, 6, 9, 13, 17, 44, 48, 0, 1, 2, 43, 39, 34, 25, 22, 19, 8, 28, 32, 29, 33, 30, 35, 31);
		// Per the result of e, the opponent won and so moves first, as firstTurnId 2 and its
		// opening throw of 8 confirm.
		click(table, "buttonReady");
		until("the stand-in's first throw", () -> logic().getGameState() == eGameState.eGS_PLAY && logic().firstTurnId == 2
				&& ids(((TaLaPlayer) logic().getPlayerByPlayerId(2)).playerThrowCard).equals(List.of(8)));
		// Each of my four turns draws the next deck card and throws the listed id.
		for (int id : new int[] { 28, 29, 30, 31 }) {
			draw();
			throwCard(id);
		}
		// The opponent's phom must be on the table before there is anything to lay off onto.
		until("the stand-in's phom", () -> ((TaLaPlayer) logic().getPlayerByPlayerId(2)).playerPhoms.size() == 1);
		status(3);
		// The client's preselection is cleared so that only the tapped cards form the two phoms.
		unselectAll();
		tapCards(4, 5, 6, 9, 13, 17);
		click(table, "buttonShowPhom");
		// shown(2) is the class's second show request; the first came in e.
		assertEquals(List.of(List.of(4, 5, 6), List.of(9, 13, 17)), shown(2));
		status(4);
		// Auto lay-off picks card 3 and targets player 2's phom.
		click(table, "buttonAutoSpend");
		SFSObject p = server.waitFor("req_spend_card", 1, 5000);
		assertEquals(3, (int) p.getByte("cardIdSent"));
		assertEquals(2, (int) p.getByte("targetPlayerId"));
		until("laid off", () -> ids(((TaLaPlayer) logic().getPlayerByPlayerId(2)).playerPhoms.get(0)).contains(3));
		// auto lay-off finishes by itself once nothing is left to lay off
		assertNotNull(server.waitFor("req_finish_spend_card", 2, 5000));
		// A♠ 2♠ left (3) against 60: first
		result(0, 1);
	}

	/**
	 * -1 marks no card as eaten; otherwise the card with id eaten is flagged.
	 */
	static CardGroup cards(int eaten, int... ids) {
		CardGroup g = new CardGroup();
		for (int id : ids) {
			TaLaCard c = new TaLaCard(id);
			c.setIsEaten(id == eaten);
			g.addCard(c);
		}
		return g;
	}

	/**
	 * Turns TaLaRule's automatic phom search into id lists.
	 */
	static List<List<Integer>> auto(CardGroup hand) {
		List<List<Integer>> l = new ArrayList<>();
		for (CardGroup g : TaLaRule.getListPhomsAuto(hand)) {
			l.add(ids(g));
		}
		return l;
	}

	@Test
	public void g_phomFindingEatThrowAndLayOff() throws Exception {
		// The rule checks run inside gdx(...), which returns null as the callable's value.
		gdx(() -> {
			// ids: (number - 3) * 4 + suit; A is 44..47 and 2 is 48..51, both low in a run
			assertEquals(List.of(List.of(4, 5, 7)), auto(cards(-1, 4, 5, 7, 30, 41)));
			// 45, 49 and 1 all have suit 1, so A-2-3 of one suit counts as a run.
			assertEquals(List.of(List.of(45, 49, 1)), auto(cards(-1, 45, 49, 1, 30)));
			// K, A and 2 (40, 44, 48) do not wrap into a run, and 4 and 9 fit nothing.
			assertEquals(List.of(), auto(cards(-1, 40, 44, 48, 4, 9)));
			// 4 is a four of suit 0, 9 a five of suit 1 and 12 a six of suit 0. The suits differ,
			// so there is no run.
			assertEquals(List.of(), auto(cards(-1, 4, 9, 12)));
			// RTL ids: suit * 13 + rank; the won 6 only in the run 5 6 7, the drawn 22 in both 22 35 48 and 22 23 24
			assertTrue(RTL.getPhomWithPreCard(new int[] {5, 6, 7, 35, 48, 23, 24}, new int[] {6}, 22));

			CardGroup hand = cards(-1, 40, 42, 8, 30);
			TaLaCard king = new TaLaCard(41);
			// 41 completes the kings 40 and 42. The check does not mark the card as eaten.
			assertTrue(TaLaRule.isCanEatCard(hand, king));
			assertFalse(king.getIsEaten());
			// 1, 5 and 9 are three, four and five of suit 1, so 5 can be eaten into that run.
			assertTrue(TaLaRule.isCanEatCard(cards(-1, 1, 9, 30), new TaLaCard(5)));
			// 29 and 30 are both tens, which makes only a pair, and 8 does not help, so 29 cannot
			// be eaten.
			assertFalse(TaLaRule.isCanEatCard(hand, new TaLaCard(29)));

			CardGroup eaten = cards(41, 40, 42, 41, 8, 30);
			// Neither the eaten card nor its partner 40 can be thrown, because both are bound to
			// the eaten phom. The loose 8 can.
			assertFalse(TaLaRule.isCanThrowCard(eaten, (TaLaCard) eaten.getCardByID(41)));
			assertFalse(TaLaRule.isCanThrowCard(eaten, (TaLaCard) eaten.getCardByID(40)));
			assertTrue(TaLaRule.isCanThrowCard(eaten, (TaLaCard) eaten.getCardByID(8)));
			// Without an eaten card, 40 is free to throw.
			assertTrue(TaLaRule.isCanThrowCard(hand, (TaLaCard) hand.getCardByID(40)));
			// A selection of 40, 42 and 8 that leaves out the eaten 41 yields null.
			assertNull(TaLaRule.getListPhoms(eaten, cards(-1, 40, 42, 8)));

			CardGroup set = cards(-1, 0, 1, 2);
			set.groupType = TaLaRule.EG_TRIPLE;
			CardGroup run = cards(-1, 5, 9, 13);
			run.groupType = TaLaRule.EG_STRAIGHT;
			// The set of threes accepts the fourth three (3) but not a four (7).
			assertTrue(TaLaRule.isCanSpendCard(set, new TaLaCard(3)));
			assertFalse(TaLaRule.isCanSpendCard(set, new TaLaCard(7)));
			// 5, 9 and 13 are four to six of suit 1. 1 extends it low and 17 high, while 16 is a
			// seven of the wrong suit.
			assertTrue(TaLaRule.isCanSpendCard(run, new TaLaCard(1)));
			assertTrue(TaLaRule.isCanSpendCard(run, new TaLaCard(17)));
			assertFalse(TaLaRule.isCanSpendCard(run, new TaLaCard(16)));
			return null;
		});
	}

	/** Sets the next deal through the debug deck key's request: each hand in turn, the 10th, then the draws. */
	static void deck(int... ids) throws Exception {
		// The count is taken first so that the wait matches this config request.
		int n = server.count("req_config_cards");
		ReqConfigCards deck = new ReqConfigCards(0);
		Vector<Integer> v = new Vector<>();
		for (int id : ids) {
			v.add(id);
		}
		// The ids keep their order: each hand in turn, the 10th card, then the draws.
		deck.initData(v);
		SmartfoxManager.Instance().send(deck);
		assertNotNull(server.waitFor("req_config_cards", n + 1, 5000));
	}

	@Test
	public void h_roundAfterRoundIEatByATapAndLayTheEatenCardsPhom() throws Exception {
		// Each round reuses the same deck. Winning each round keeps the first turn, which the deck
		// relies on.
		for (int round = 1; round <= 3; round++) {
			String r = "round " + round + ": ";
			// me K♠ K♦ and seven loose cards, A♣ my 10th (the winner of f, and then of each round, goes
			// first); the stand-in nine loose cards; it draws K♣ and throws it, then the draws
			deck(40, 42, 1, 6, 11, 13, 18, 23, 27, 2, 7, 9, 14, 19, 28, 33, 36, 47, 45, 41, 50, 35, 26, 30, 43);
			click(table, "buttonReady");
			until(r + "10 cards", () -> logic() != null && logic().getGameState() == eGameState.eGS_PLAY && hand().size() == 10 && !ids(hand()).contains(52));
			// 45 is thrown first so that the opponent's reply lands on its pile.
			throwCard(45);
			status(1);
			until(r + "can eat", () -> logic().canEatCard);
			CardGroup pile = gdx(() -> ((TaLaPlayer) logic().getPlayerByPlayerId(2)).playerThrowCard);
			assertEquals(r, 41, gdx(() -> pile.getLast().getId()).intValue());
			// The table must be still before the tap, or the pile's last card may not be where it
			// is drawn.
			until(r + "cards still", () -> still(table.getRoot()));
			// The count is taken per round so that the wait matches this round's eat request.
			int n = server.count("req_get_card");
			tap(gdx(() -> pile.getLast()));
			SFSObject p = server.waitFor("req_get_card", n + 1, 5000);
			assertNotNull(r + "eat sent", p);
			assertEquals(r, 1, (int) p.getByte("actionType"));
			assertEquals(r, 41, (int) p.getByte("cardId"));
			status(2);
			until(r + "eaten", () -> ids(hand()).contains(41));
			throwCard(1);
			draw();
			throwCard(35);
			draw();
			throwCard(30);
			status(3);
			// At the showing phase the client has preselected the three kings, including the eaten
			// 41.
			assertEquals(r, List.of(40, 41, 42), gdx(() -> ids(hand().getGroupSelected())));
			int s = server.count("req_show_phom");
			click(table, "buttonShowPhom");
			List<List<Integer>> sent = shown(s + 1);
			sent.forEach(java.util.Collections::sort);
			assertEquals(r, List.of(List.of(40, 41, 42)), sent);
			until(r + "the eaten card laid", () -> mine().playerPhoms.size() == 1 && ids(mine().playerPhoms.get(0)).contains(41));
			status(4);
			click(table, "buttonFinishSpend");
			until(r + "result", () -> logic().getGameState() == eGameState.eGS_END_GAME);
			assertEquals(r, 0, mine().rank);
			until(r + "game end", () -> logic().getGameState() == eGameState.eGS_WAIT_PLAY && table.buttonReady.isVisible());
		}
	}
}
