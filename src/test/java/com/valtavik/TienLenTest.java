package com.valtavik;

import static com.valtavik.Harness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.valtavik.actors.MyButton;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.eGameState;
import com.valtavik.game.gui.TLMNStage;
import com.valtavik.game.logic.Card;
import com.valtavik.game.logic.CardGroup;
import com.valtavik.game.logic.GamePlayer;
import com.valtavik.game.logic.TienLenGame;
import com.valtavik.game.logic.TienLenPlayer;
import com.valtavik.game.rules.TienLenRule;
import com.valtavik.main.eStateType;
import com.valtavik.other.Localization;
import com.valtavik.user.UserModule;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Account;
import standin.Room;
import standin.User;

/** A Tiến lên round at a "tienlen" table, watching one; TienLenRule's groups and beats. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TienLenTest {
	/**
	 * My account on the harness server; its coin is read only while holding server.zone's lock.
	 */
	static Account me;
	/**
	 * The table stage under test; f replaces it with the stage of the watched table.
	 */
	static TLMNStage table;
	/**
	 * My server-side coin before the round, the base for the winnings checked in e.
	 */
	static long coin;

	@BeforeClass
	public static void start() throws Exception {
		boot();
		// Autostart is set far above the bot and result timers; g lowers it to 1000 so the watched
		// table's next game starts while the test waits.
		server.timers.put("autostart", 600000);
		server.timers.put("tlmn.bot", 1000);
		server.timers.put("tlmn.result", 1500);
		me = openTable("tlmn01", "Tlmn01", "TLMN_DL", TLMNStage.class);
		table = (TLMNStage) screen().getCurrentCasino();
	}

	/**
	 * Null until a game logic exists, which is why a checks logic() != null before reading the
	 * hand.
	 */
	static TienLenGame logic() {
		return (TienLenGame) RoomMgr.getInstance().getGameLogic();
	}

	static CardGroup hand() {
		return logic().getMyPlayer().playerHandCard;
	}

	/** Taps the cards of my hand with these ids, as the hand's click listener does. */
	static void select(int... ids) throws Exception {
		// Waits for moving cards to settle first; ids not in the hand are skipped without error,
		// and each id is compared with every card.
		until("cards in place", () -> hand().getCards().stream().noneMatch(c -> c.isMoving));
		gdx(() -> {
			for (int id : ids) {
				for (Card c : hand().getCards()) {
					if (c.getId() == id) {
						logic().doSelectCard(hand(), c);
					}
				}
			}
			return null;
		});
	}

	static void unselect() throws Exception {
		gdx(() -> {
			// Clears the selection so a refused play leaves no card raised for the next test.
			logic().doCancelChoice();
			return null;
		});
	}

	static void myTurn(boolean lead) throws Exception {
		until("my turn, the deal landed", () -> logic().curTurnID == RoomMgr.getInstance().myPlayerId && (logic().lastCards.size() == 0) == lead
				&& ((MyButton) field(table, "buttonPlayCard")).isVisible() && hand().getCards().stream().noneMatch(c -> c.hasActions()));
	}

	@Test
	public void a_ownerStartsAnd13CardsArrive() throws Exception {
		// the debug deck key, pressed at the table entered through the bet tile and the create dialog: my 13 ids come first
		key(Keys.RIGHT);
		// Waiting for the config request makes sure the deck is set before ready is pressed.
		assertNotNull(server.waitFor("req_config_cards", 1, 5000));
		synchronized (server.zone) {
			// Taken before ready, so e can compare it with the coin after the winnings are added.
			coin = me.coin;
		}
		click(table, "buttonReady");
		assertNotNull(server.waitFor("req_ready", 1, 5000));
		until("13 cards in my hand", () -> logic() != null && logic().getGameState() == eGameState.eGS_PLAY && hand().size() == 13 && !ids(hand()).contains(52));
		// With id = (number - 3) * 4 + suit this is four 3s, four 4s, three 6s and two Ks.
		assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 12, 13, 14, 42, 43), ids(hand()));
		assertTrue(logic().isFirstGame);
	}

	@Test
	public void b_firstLeadWithoutThe3OfSpadesIsRefused() throws Exception {
		myTurn(true);
		// Id 4 is a 4; the first lead of the first game without id 0 gets GameMsg10_1.
		select(4);
		click(table, "buttonPlayCard");
		assertEquals(Localization.getInstance().getString("GameMsg10_1"), tip(table));
		unselect();
		// The refusal stays on the client: no req_play_card reached the server.
		assertEquals(0, server.count("req_play_card"));
	}

	@Test
	public void c_aSelectionTheRuleRejectsShowsGameMsg10() throws Exception {
		// Id 0 is a 3 and id 42 a K (42 / 4 = 10, 10 + 3 = 13); two cards of different numbers
		// form no group, as group(0, 4) shows in h.
		select(0, 42);
		click(table, "buttonPlayCard");
		assertEquals(Localization.getInstance().getString("GameMsg10"), tip(table));
		unselect();
		assertEquals(0, server.count("req_play_card"));
	}

	@Test
	public void d_theLowestCardGoesToTheDeskAndTheTurnPasses() throws Exception {
		select(0);
		click(table, "buttonPlayCard");
		// The request carries the selected ids as bytes.
		assertArrayEquals(new byte[] { 0 }, server.waitFor("req_play_card", 1, 5000).getByteArray("cards"));
		// The turn goes to player id 2, and my play button hides until my turn returns.
		until("on the desk, turn to the stand-in player", () -> ids(logic().cardsOnDesk).contains(0) && hand().size() == 12
				&& logic().curTurnID == 2 && !((MyButton) field(table, "buttonPlayCard")).isVisible());
	}

	@Test
	public void e_playingOutTheHandEndsInTheResultAndMoney() throws Exception {
		server.timers.put("tlmn.bot", 200);
		for (int n = 12; n > 0; n--) {
			// Each card waits for an empty desk, so every play in this loop opens a round.
			myTurn(true);
			select(gdx(() -> hand().getCard(0).getId()));
			click(table, "buttonPlayCard");
			// left is a final copy of n - 1 for the lambda; the last card ends the game instead of
			// leaving a turn, so the end state also ends the wait.
			int left = n - 1;
			until("played", () -> hand().size() == left || logic().getGameState() == eGameState.eGS_END_GAME);
		}
		until("result dialog", () -> screen().dialogResult.isShowing && logic().getGameState() == eGameState.eGS_END_GAME);
		// Rank 1 for emptying my hand first.
		assertEquals(1, logic().getMyPlayer().rank);
		long won = 13 * 500; // the stand-in player kept 13 cards; the Đếm lá bet of the first tile is 500
		assertEquals(won, logic().getMyPlayer().resultMoney);
		// Both the client's coin and the server account must show coin + 6500.
		until("coin updated", () -> UserModule.Instance().myInfo.coin == coin + won);
		synchronized (server.zone) {
			assertEquals(coin + won, me.coin);
		}
	}

	@Test
	public void f_spectatingShowsTheRunningGamesHands() throws Exception {
		// WAIT_PLAY follows the end state once the result timer has run.
		until("game end", () -> logic().getGameState() == eGameState.eGS_WAIT_PLAY);
		gone(screen().dialogResult);
		// the back key asks to leave, as the exit button does
		key(Keys.BACK);
		until("room stage", () -> game.getGameState() == eStateType.MAIN && screen().getCurrentStage() == screen().room);
		// a table where two stand-in players play; the second holds the 3 of spades, wins and leads the next game
		server.timers.put("tlmn.bot", 3000);
		// Built under the zone lock, the same lock the coin reads above take.
		synchronized (server.zone) {
			SFSObject ri = new SFSObject();
			ri.putInt("ownerid", 1);
			ri.putByte("tabletype", (byte) 1);
			ri.putByte("channelindex", (byte) 5);
			ri.putByte("betindex", (byte) 0);
			ri.putBool("isCuocLon", false);
			ri.putByte("rateCuocLon", (byte) 0);
			ri.putByte("tourId", (byte) -1);
			ri.putByte("tourRound", (byte) -1);
			Room t = server.zone.createRoom("Watch@99", "tienlen", true, "", 4, Map.of("roominfo", ri));
			User first = null;
			// w1 and w2 join with ids 1 and 2; f then finds player 3 not playing, and g seats me
			// as 3.
			for (int i = 1; i <= 2; i++) {
				Account a = server.zone.newAccount("w" + i, "");
				a.nickname = "W" + i;
				User b = server.zone.newUser(a, null);
				b.vars.put("playerinfo", a.playerInfo(b.ip()));
				server.zone.joinRoom(b, t, i);
				// Keeps w1, who sends the deck and ready as owner id 1.
				first = first == null ? b : first;
			}
			SFSObject deck = new SFSObject();
			deck.putByteArray("cards", new byte[] { 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 0 });
			// The deck request names no room; ready names table t.
			server.fire("req_config_cards", first, deck, null);
			server.fire("req_ready", first, new SFSObject(), t);
		}
		bet(0);
		until("watching both hands", () -> RoomMgr.getInstance().isViewer && logic() != null && logic().getGameState() == eGameState.eGS_PLAY
				&& logic().getPlayerByPlayerId(1).playerHandCard.size() == 13 && logic().getPlayerByPlayerId(2).playerHandCard.size() == 13);
		assertFalse(logic().getPlayerByPlayerId(3).isPlaying);
		// imageWaitEnd on the new stage marks a viewer waiting for the running game to end.
		assertTrue(gdx(() -> ((Actor) field(screen().getCurrentCasino(), "imageWaitEnd")).isVisible()));
		// The later tests act on the watched table's stage.
		table = (TLMNStage) screen().getCurrentCasino();
	}

	@Test
	public void g_afterTheGameTheSpectatorSitsAndPassMarksThePass() throws Exception {
		server.timers.put("tlmn.bot", 100);
		server.timers.put("autostart", 1000);
		until("seated", () -> !RoomMgr.getInstance().isViewer && RoomMgr.getInstance().myPlayerId == 3);
		until("my hand in the next game", () -> logic().getGameState() == eGameState.eGS_PLAY && hand().size() == 13);
		// false: the desk must hold cards to beat when my turn comes.
		myTurn(false);
		server.timers.put("tlmn.bot", 3000);
		GamePlayer mine = logic().getMyPlayer();
		click(table, "buttonPassTurn");
		assertNotNull(server.waitFor("req_pass", 1, 5000));
		// the first stand-in player has yet to answer, so the round goes on
		until("pass marker", () -> mine.rPlayer.avtInfo.img_Boluot.isVisible() && ((TienLenPlayer) mine).pass && logic().curTurnID == 1);
	}

	static CardGroup group(int... ids) {
		CardGroup g = new CardGroup();
		for (int id : ids) {
			g.addCard(new Card(id));
		}
		// groupType is filled from getGroupKind so the checks below see the kind.
		g.groupType = TienLenRule.getGroupKind(g);
		return g;
	}

	static int check(CardGroup desk, int... play) {
		CardGroup g = group(play);
		// Passes the same group as both selection arguments; h also shows one call with two
		// different groups.
		return TienLenRule.checkValidCard(desk, g, g);
	}

	@Test
	public void h_groupKindsAndBeats() throws Exception {
		gdx(() -> {
			// ids: (number - 3) * 4 + suit; 2s are 48..51
			assertEquals(45, new Card().getCardCode(Card.eCARD_A, 1));
			assertEquals(TienLenRule.EG_ONECARD, group(5).groupType);
			assertEquals(TienLenRule.EG_PAIR, group(4, 7).groupType);
			// Four 4s also count as EG_PAIR, and further down they beat a 2, a pair of 2s and
			// three pairs.
			assertEquals(TienLenRule.EG_PAIR, group(4, 5, 6, 7).groupType);
			assertEquals(TienLenRule.EG_SEQUENCE, group(0, 5, 10).groupType);
			// K A 2 is no run, since a 2 does not join a sequence.
			assertEquals(TienLenRule.EG_NONE, group(40, 44, 48).groupType);
			// A 3 and a 4 alone are too few for a run.
			assertEquals(TienLenRule.EG_NONE, group(0, 4).groupType);
			// Three pairs in a row: 3s, 4s and 5s.
			assertEquals(TienLenRule.EG_BADOITHONG, group(0, 1, 4, 5, 8, 9).groupType);

			assertEquals(TienLenRule.E_NO_ERROR, check(new CardGroup(), 0, 5, 10));
			assertEquals(TienLenRule.E_NO_ERROR, check(group(8), 12));
			// A 4 on a 6 is lower in number.
			assertEquals(TienLenRule.E_WRONG_NUMBER, check(group(12), 8));
			// Ids 11 and 9 are both 5s, suits 3 and 1: the same number with a lower suit.
			assertEquals(TienLenRule.E_WRONG_SUIT, check(group(11), 9));
			assertEquals(TienLenRule.E_NO_ERROR, check(group(4, 5), 8, 9));
			assertEquals(TienLenRule.E_WRONG_GROUP, check(group(4), 8, 9));
			// 4 5 6 beats 3 4 5; a four-card run on a three-card one is the wrong group.
			assertEquals(TienLenRule.E_NO_ERROR, check(group(0, 5, 10), 4, 9, 14));
			assertEquals(TienLenRule.E_WRONG_GROUP, check(group(0, 5, 10), 4, 9, 14, 18));
			// Three pairs beat a single 2 (51) but not a single A (47).
			assertEquals(TienLenRule.E_NO_ERROR, check(group(51), 0, 1, 4, 5, 8, 9));
			assertEquals(TienLenRule.E_WRONG_GROUP, check(group(47), 0, 1, 4, 5, 8, 9));
			assertEquals(TienLenRule.E_NO_ERROR, check(group(51), 4, 5, 6, 7));
			assertEquals(TienLenRule.E_NO_ERROR, check(group(50, 51), 4, 5, 6, 7));
			assertEquals(TienLenRule.E_NO_ERROR, check(group(0, 1, 4, 5, 8, 9), 4, 5, 6, 7));
			assertEquals(TienLenRule.E_WRONG_NUMBER, TienLenRule.checkValidCard(new CardGroup(), group(5), group(6)));
			return null;
		});
	}

	@Test
	public void i_arrangingFindsEachRunOfThreeAndNoneThrough2() throws Exception {
		gdx(() -> {
			// 3 4 5 7 9 10 J K 2, sorted as arrangeCards sorts it
			List<CardGroup> runs = TienLenPlayer.getListSequence(group(0, 4, 8, 17, 26, 30, 34, 40, 48).getCards(), 3);
			// 9 10 J comes from ids 26, 30 and 34, all suit 2; the K cannot run on into the 2.
			assertEquals(2, runs.size());
			assertEquals(List.of(0, 4, 8), ids(runs.get(0)));
			assertEquals(List.of(26, 30, 34), ids(runs.get(1)));
			// 5 7 K A 2
			assertTrue(TienLenPlayer.getListSequence(group(10, 17, 40, 44, 48).getCards(), 3).isEmpty());
			return null;
		});
	}
}
