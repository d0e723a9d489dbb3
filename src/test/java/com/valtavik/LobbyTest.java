/*
 * Follows one logged-in client from the menu through the room stage to tables and back, with the
 * tests run in name order on shared state. b enters the room stage that c and d use, e creates a
 * table that f and g play at, and h leaves it. In i, a second raw SmartFox client opens a table
 * that the first one joins by quick play. Server rooms are counted under the zone lock, and client
 * state is read through the harness on the render thread.
 */
package com.valtavik;

import static com.valtavik.Harness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.valtavik.actors.MyButton;
import com.valtavik.chat.ChatModule;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.gui.CasinoStage;
import com.valtavik.game.logic.RoomPlayer;
import com.valtavik.main.eStateType;
import com.valtavik.net.data.ExtRequest;
import com.valtavik.other.Localization;
import com.valtavik.other.Utility;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import sfs2x.client.SmartFox;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.util.ConfigData;
import standin.Account;
import standin.Item;
import standin.Room;

/** From the menu to a table and back. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LobbyTest {
	/**
	 * The logged-in account, whose gold a compares with the info dialog.
	 */
	static Account me;

	@BeforeClass
	public static void start() throws Exception {
		boot();
		me = login("lobby1", "Lobby01");
		// the client joins taiXiuGame by itself a second after login
		assertNotNull(server.waitFor("joinRoom", 1, 10000));
	}

	static boolean chatHas(ScrollPane p, String text) {
		// Each child of the pane's content is a chat-line group; any Label in it whose text
		// contains the given text counts, so partial matches pass.
		for (Actor g : ((Group) p.getActor()).getChildren()) {
			for (Actor l : ((Group) g).getChildren()) {
				if (l instanceof Label && ((Label) l).getText().toString().contains(text)) {
					return true;
				}
			}
		}
		return false;
	}

	static CasinoStage table() {
		// The cast fails unless the current stage is a table, so this helper is used only while
		// seated.
		return (CasinoStage) screen().getCurrentStage();
	}

	static int gameRooms() {
		synchronized (server.zone) {
			// Only rooms carrying a roominfo variable count as tables.
			return (int) server.zone.rooms.values().stream().filter(r -> r.vars.containsKey("roominfo")).count();
		}
	}

	@Test
	public void a_playerInfoShowsMyNicknameAndMoney() throws Exception {
		tap(field(field(screen().menu, "guiSystem"), "avatar"));
		until("info dialog", () -> screen().dialogThongTin.isShowing);
		Object g = field(screen().dialogThongTin, "groupDialog");
		assertEquals("Lobby01", text(g, "lblNickname"));
		// The money is compared in the client's own number format.
		assertEquals(Utility.NumberToStr(me.gold), text(field(g, "guiMyMoneyGold"), "labelmoney"));
		click(field(screen().dialogThongTin, "groupDialog"), "btnClose");
		gone(screen().dialogThongTin);
	}

	@Test
	public void b_pickingAGameTileShowsTheRoomStage() throws Exception {
		tile("TLMN_DL");
		assertEquals("Tiến lên Đếm lá", gdx(() -> screen().room.labelNameGame.getText().toString()));
		// Picking this tile sends req_select_game with gameType 1.
		assertEquals(1, (int) server.waitFor("req_select_game", 1, 5000).getByte("gameType"));
	}

	@Test
	public void c_roomStageChatLineShows() throws Exception {
		type(screen().room, "txtChat", "hello room");
		click(screen().room, "btn_sendchat");
		until("chat line", () -> chatHas(field(screen().room, "scrollContentMessage"), "hello room"));
	}

	@Test
	public void d_betWithTooLittleMoneyShowsTheMessageAndNoTable() throws Exception {
		bet(12); // channel 8 asks for 200000, I have 100000
		until("message", () -> screen().dialogThongBao.isShowing && notice().equals(Localization.getInstance().getString("CAN_NOT_QUICK_PLAY")));
		assertEquals(eStateType.MAIN, game.getGameState());
		// A refused bet must leave the client in the MAIN state and create no server room.
		assertEquals(0, gameRooms());
		closeNotice();
	}

	@Test
	public void e_noOpenTableOpensCreateTableAndCreatingSeatsMeAsOwner() throws Exception {
		bet(0);
		until("create-table dialog", () -> screen().dialogTaoBan.isShowing);
		Object g = field(screen().dialogTaoBan, "groupDialog");
		// A name made only of spaces counts as no name and is refused before any create request
		// leaves the client.
		type(g, "labelTenban", "   ");
		click(g, "btnOkay");
		until("no-name message", () -> screen().dialogThongBao.isShowing && notice().equals(Localization.getInstance().getString("RoomNoName")));
		assertEquals(0, server.count("req_create_room"));
		closeNotice();
		type(g, "labelTenban", "Ban1");
		click(g, "btnOkay");
		// Two used chairs mean this player plus the one the server seats; this player gets id 1
		// and is the owner.
		until("two seats", () -> game.getGameState() == eStateType.GAME && RoomMgr.getInstance().chairused.stream().filter(b -> b).count() == 2);
		assertEquals(1, RoomMgr.getInstance().myPlayerId);
		assertEquals(1, RoomMgr.getInstance().getRoomInfo().getOwnerId());
		until("start button", () -> ((MyButton) field(table(), "buttonReady")).isVisible());
	}

	@Test
	public void f_tableChatAndEmoticonComeBack() throws Exception {
		click(table(), "buttonChat");
		until("chat panel", () -> ChatModule.Instance().guiChat.isShow);
		type(ChatModule.Instance().guiChat, "txtChat", "xin chao");
		click(ChatModule.Instance().guiChat, "btnSend");
		RoomPlayer mine = RoomMgr.getInstance().getMyPlayer();
		// The message must appear both in the chat panel and in the bubble over this player's
		// avatar.
		until("chat line and bubble", () -> chatHas(ChatModule.Instance().guiChat.scrollContentMessage, "xin chao")
				&& ((Label) field(mine.avtInfo.groupChat, "lblContent")).getText().toString().equals("xin chao"));
		// sending slides the chat panel away from over the emoticon button
		until("chat panel gone", () -> !ChatModule.Instance().guiChat.isVisible());

		click(table(), "buttonEmoticon");
		// Picks the emoticon button at index 2; the server must then receive a pubMsg whose data
		// carries emoIndex 2.
		tap(gdx(() -> buttons(field(ChatModule.Instance().guiEmoticon, "scrollEmoDefault")).get(2)));
		// The bubble switches from its text label to the emoticon image.
		until("emoticon in the bubble", () -> ((Actor) field(mine.avtInfo.groupChat, "smileys")).isVisible()
				&& !((Actor) field(mine.avtInfo.groupChat, "lblContent")).isVisible());
		SFSObject data = (SFSObject) server.received("pubMsg").getSFSObject("data");
		assertEquals(2, (int) data.getByte("emoIndex"));
		// and picking one slides the emoticon panel away from over the seats
		until("emoticon panel gone", () -> !ChatModule.Instance().guiEmoticon.isVisible());
	}

	@Test
	public void g_interactionPlaysAndIsRefusedWhenNoUsesAreLeft() throws Exception {
		// A single use of item 27, added on the server, means the first try plays and the second
		// is refused.
		Item it = new Item(27);
		it.numUsed = 1;
		synchronized (server.zone) {
			me.items.add(it);
		}
		// Player 2 is the other player seated at the table created in e.
		RoomPlayer bot = RoomMgr.getInstance().playerList.stream().filter(p -> p.getPlayerId() == 2).findFirst().get();
		// The count of thrown items is taken first, so exactly one new item is expected after both
		// tries.
		int thrown = CasinoStage.list_Dao_cu.size();
		for (int n = 1; n <= 2; n++) {
			// the avatar group has no size of its own: a user taps its picture
			tap(field(bot.avtInfo, "imgAvatar"));
			until("mini info", () -> screen().dialogThongTinMini.isShowing);
			// The fourth interaction button sends req_use_tuongtac; the wait checks that the n-th
			// such request has arrived.
			tap(gdx(() -> ((MyButton[]) field(field(field(screen().dialogThongTinMini, "groupDialog"), "infoDaocuUser"), "listBtnTuongTac"))[3]));
			assertNotNull(server.waitFor("req_use_tuongtac", n, 5000));
			gone(screen().dialogThongTinMini);
		}
		until("refused", () -> screen().dialogThongBao.isShowing && notice().equals("Bạn đã hết lần tương tác,mua thêm nhé!"));
		assertEquals(thrown + 1, CasinoStage.list_Dao_cu.size());
		// The server spends the use on the same Item object that was added above.
		assertEquals(0, it.numUsed);
		closeNotice();
	}

	@Test
	public void h_leavingReturnsToTheRoomStageAndRemovesTheTable() throws Exception {
		// Leaving must also remove the table room on the server, which gameRooms counts.
		click(table(), "btnExit");
		until("room stage", () -> game.getGameState() == eStateType.MAIN && screen().getCurrentStage() == screen().room);
		assertEquals(0, gameRooms());
		// the lobby room is the last joined room again
		until("chat cooldown over", () -> field(screen().room, "canSend"));
		type(screen().room, "txtChat", "back again");
		click(screen().room, "btn_sendchat");
		until("chat line", () -> chatHas(field(screen().room, "scrollContentMessage"), "back again"));
	}

	@Test
	public void i_quickPlayJoinsAnotherUsersTableAndOwnershipPassesOnLeave() throws Exception {
		// A second SmartFox client on the server's game port acts as another user; the latch waits
		// up to 5 s for its connection event.
		SmartFox other = new SmartFox();
		CountDownLatch up = new CountDownLatch(1);
		other.addEventListener("connection", e -> up.countDown());
		ConfigData c = new ConfigData();
		c.setHost("127.0.0.1");
		c.setPort(server.gamePort());
		c.setZone("CardGame");
		other.connect(c);
		assertTrue(up.await(5, TimeUnit.SECONDS));
		SFSObject reg = new SFSObject();
		// It logs in with isRegister set, selects game type 1, and creates a 4-player table named
		// Other in channel 5 at bet 1, without waiting for replies; the server's second
		// req_create_room shows the last request arrived.
		reg.putBool("isRegister", true);
		other.send(new LoginRequest("other1", "x", "", reg));
		SFSObject sel = new SFSObject();
		sel.putByte("gameType", (byte) 1);
		other.send(new ExtRequest("req_select_game", sel, null, false));
		SFSObject cr = new SFSObject();
		cr.putUtfString("tableName", "Other");
		cr.putUtfString("password", "");
		cr.putInt("numPlayer", 4);
		cr.putByte("channelindex", (byte) 5);
		cr.putByte("betindex", (byte) 1);
		cr.putByte("tabletype", (byte) 1);
		cr.putBool("isCuocLon", false);
		other.send(new ExtRequest("req_create_room", cr, null, false));
		assertNotNull(server.waitFor("req_create_room", 2, 5000));

		// The second bet tile must now quick-play into that table instead of opening the create
		// dialog, which gives three used chairs and player id 3.
		bet(1);
		until("seated at the other table", () -> game.getGameState() == eStateType.GAME && RoomMgr.getInstance().chairused.stream().filter(b -> b).count() == 3);
		Room t;
		synchronized (server.zone) {
			// The server room is found by its name prefix.
			t = server.zone.rooms.values().stream().filter(r -> r.name.startsWith("Other@")).findFirst().get();
		}
		assertEquals(t.id, RoomMgr.getInstance().getRoomInfo().getRoomId());
		assertEquals(3, RoomMgr.getInstance().myPlayerId);
		// As a non-owner, this player has no start button.
		assertFalse(gdx(() -> ((MyButton) field(table(), "buttonReady")).isVisible()));

		other.send(new ExtRequest("req_quit_room"));
		// When the other user quits, ownership passes to player 3 and the start button appears.
		until("owner", () -> RoomMgr.getInstance().getRoomInfo().getOwnerId() == 3 && ((MyButton) field(table(), "buttonReady")).isVisible());
		other.disconnect();
	}
}
