/*
 * Drives the client, logged in once as a single account, through the daily gift, support offer,
 * gift code, shop, bag, in-app purchase and cheat dialogs, and checks both what the client shows
 * and what the server's account holds. The tests run in name order and share state: a leaves the
 * menu clear after the daily gift, d opens the shop that e, f and g reuse, and f looks up the item
 * d bought at index 3. Server-side fields are read and written under a lock on server.zone. Client
 * state is read on the render thread through gdx or until, so no test can be run alone or out of
 * order.
 */
package com.valtavik;

import static com.valtavik.Harness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.valtavik.actors.MyButton;
import com.valtavik.component.MyTextField;
import com.valtavik.items.ItemModule;
import com.valtavik.items.gui.GUIDoiVangShopBar;
import com.valtavik.items.gui.GUIShop;
import com.valtavik.items.gui.GUIVatPhamShopBar;
import com.valtavik.items.gui.GUIVatPhamTuiDoBar;
import com.valtavik.lobbyNew.LobbyModule;
import com.valtavik.main.MainGame;
import com.valtavik.main.eChannelType;
import com.valtavik.minigame.MiniGameModule;
import com.valtavik.other.Utility;
import com.valtavik.pay.StorePayManager;
import com.valtavik.pay.gui.GUIPayIAPBar;
import com.valtavik.user.UserModule;
import com.valtavik.user.logic.PlayerInfo;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Account;
import standin.Item;
import standin.User;

/** Daily gift, support, gift code; shop, diamonds to gold, bag, IAP; the cheat dialog (the debug deck key is in TienLenTest). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GiftsTest {
	/**
	 * The account created in start; its gold, coin and items are the server side of every money
	 * and item check below.
	 */
	static Account me;

	@BeforeClass
	public static void start() throws Exception {
		boot();
		me = account("gift01", "Gift01");
		// Logs in without closing anything, so test a can still find the daily gift dialog open.
		enter("gift01", "secret", false);
	}

	/**
	 * The client's own view of the player; read it on the render thread, as has is when called
	 * inside until or gdx.
	 */
	static PlayerInfo info() {
		return UserModule.Instance().myInfo;
	}

	static User user() {
		// Finds the server session for this account by identity, not by name; get throws if no
		// session holds it.
		return server.zone.users.values().stream().filter(u -> u.acc == me).findFirst().get();
	}

	static long[] money() {
		// A server-side snapshot as {gold, coin}, taken under the zone lock so both values come
		// from the same moment.
		synchronized (server.zone) {
			return new long[] { me.gold, me.coin };
		}
	}

	static boolean has(long gold, long coin) {
		// Compares the client's balance; callers wrap it in until so the test waits for the
		// server's update to reach the client instead of checking once.
		return info().gold == gold && info().coin == coin;
	}

	static Actor first(Table t) {
		// The first cell of a list table holds a row group whose first child is the bar for the
		// first entry; this throws on an empty list.
		return ((Group) t.getCells().first().getActor()).getChildren().first();
	}

	/** Closes what joining a channel opens over the menu: the wheel while spins are left, then the Tài xỉu panel a second later. */
	static void closeChannelOffers() throws Exception {
		// Waiting for the later Tài xỉu panel first means the wheel, if it opens at all, is
		// already up when closeWheel checks it.
		until("tai xiu panel", () -> MiniGameModule.getInstance().guiMiniGameTaiXiu.isShowing);
		closeWheel();
		closeTaiXiu();
	}

	/** Swipes the list holding a sideways, as a user does, until a is inside it, and waits for the list to settle. */
	static void swipeTo(Actor a) throws Exception {
		ScrollPane sp = gdx(() -> {
			Actor x = a;
			// Walks up the parents to the nearest ScrollPane; if a is not inside one, this ends in
			// a NullPointerException.
			while (!(x instanceof ScrollPane)) {
				x = x.getParent();
			}
			return (ScrollPane) x;
		});
		float dx = gdx(() -> {
			// dx is the horizontal distance from the pane's centre to a's centre in pane
			// coordinates; for example, a centred at x=700 in a 400-wide pane gives dx=500.
			Vector2 c = a.localToActorCoordinates(sp, new Vector2(a.getWidth() / 2, a.getHeight() / 2));
			return c.x - sp.getWidth() / 2;
		});
		// The drag starts from the pane's centre, converted to screen coordinates, where y grows
		// downward.
		Vector2 from = gdx(() -> sp.getStage().stageToScreenCoordinates(sp.localToStageCoordinates(new Vector2(sp.getWidth() / 2, sp.getHeight() / 2))));
		gdx(() -> Gdx.input.getInputProcessor().touchDown((int) from.x, (int) from.y, 0, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten steps of dx/10 each move the finger by dx in total; with dx=500 the finger moves
			// 50 px per step, bringing a toward the pane's centre.
			int x = (int) (from.x - dx * i / 10);
			gdx(() -> Gdx.input.getInputProcessor().touchDragged(x, (int) from.y, 0));
			Thread.sleep(30);
		}
		// The pause before lifting keeps the release from being read as a quick flick.
		Thread.sleep(300);
		gdx(() -> Gdx.input.getInputProcessor().touchUp((int) (from.x - dx), (int) from.y, 0, 0));
		// The list counts as settled when there is no pan, no fling, and the smoothed visual
		// scroll has caught up with the target scroll.
		until("list settled", () -> !sp.isPanning() && !sp.isFlinging() && sp.getVisualScrollX() == sp.getScrollX());
	}

	/** The bag row of entry id, or null. */
	static GUIVatPhamTuiDoBar bagBar(int id) throws Exception {
		// Scans every row group of the bag list and every bar in it, reading each bar's private id
		// by reflection; the cast fails if a child has no int id field.
		for (com.badlogic.gdx.scenes.scene2d.ui.Cell<?> c : ItemModule.Instance().guiShop.guiTuiDo.tuidoVatPham.listItem.getCells()) {
			for (Actor a : ((Group) c.getActor()).getChildren()) {
				if ((Integer) field(a, "id") == id) {
					return (GUIVatPhamTuiDoBar) a;
				}
			}
		}
		return null;
	}

	@Test
	public void a_dailyGiftOpensAfterLoginAndNhanGrantsIt() throws Exception {
		// The group can be fetched before the wait because the field exists whether or not the
		// dialog is shown.
		Object g = field(screen().dialogReceiveGift, "groupDialog");
		until("daily gift", () -> screen().dialogReceiveGift.isShowing);
		assertEquals(Utility.NumberToStr(10000), text(g, "labelGold"));
		assertTrue(gdx(() -> ((Label) field(g, "labelGold")).isVisible()));
		// The server balance is read before pressing, so the increase can be checked exactly:
		// 10000 more gold and 1000 more coin.
		long[] m = money();
		click(g, "buttonNhan");
		until("gift granted", () -> has(m[0] + 10000, m[1] + 1000));
		gone(screen().dialogReceiveGift);
		// The gift also gives item 27 with 3 uses as the account's first item, and the client's
		// item list mirrors it at index 0.
		synchronized (server.zone) {
			assertEquals(27, me.items.get(0).itemId);
			assertEquals(3, me.items.get(0).numUsed);
		}
		assertEquals(27, ItemModule.Instance().myItems.itemId[0]);
		// Clearing the wheel and the Tài xỉu panel here leaves the menu free for b.
		closeChannelOffers();
	}

	@Test
	public void b_supportOfferWhenBrokeRaisesTheBalance() throws Exception {
		synchronized (server.zone) {
			// Coin is zeroed and pushed with updatePlayerInfo, then channelIndex is set to 0, so
			// the client sees a broke player on the diamond channel.
			me.coin = 0;
			server.zone.updatePlayerInfo(user());
			server.zone.setUserVars(user(), Map.of("channelIndex", 0));
		}
		until("broke", () -> info().coin == 0 && LobbyModule.Instance().getChannelType() == eChannelType.DIAMOND);
		// Changing the channel reopens the wheel and the Tài xỉu panel, so they are closed before
		// a tile is tapped.
		closeChannelOffers();
		tile("TLMN_DL");
		// With no coin, the first bet tile must open the support offer and send no quick-play
		// request, as the request count below confirms.
		bet(0);
		until("support offer", () -> screen().dialogBonusGift.isShowing);
		assertEquals("5000", text(field(screen().dialogBonusGift, "groupDialog"), "lblMoney"));
		assertEquals(0, server.count("req_quick_play_by_bet"));
		click(field(screen().dialogBonusGift, "groupDialog"), "buttonDongY");
		// Taking the support raises coin from 0 to 5000 and counts one support taken.
		until("support granted", () -> info().coin == 5000 && info().numSupportCoin == 1);
		gone(screen().dialogBonusGift);
		// Leaves the room stage so that c starts from the menu.
		click(screen().room, "btnExit");
		until("menu", () -> screen().getCurrentStage() == screen().menu);
	}

	@Test
	public void c_giftCodeRewardsOnceAndTheClientsMessages() throws Exception {
		click(field(screen().menu, "guiSystem"), "btnGiftcode");
		until("gift code dialog", () -> screen().dialogGiftcode.isShowing);
		Object g = field(screen().dialogGiftcode, "groupDialog");
		// An empty code is refused by the client alone: no req_active_card reaches the server.
		type(g, "lbNhapGiftcode", "");
		click(g, "buttonNhan");
		until("empty", () -> notice().equals("Bạn chưa nhập Giftcode"));
		closeNotice();
		assertEquals(0, server.count("req_active_card"));

		long[] m = money();
		type(g, "lbNhapGiftcode", "QUATANG");
		click(g, "buttonNhan");
		// A valid code adds 20000 gold and 500 coin and brings the client's item list to 3
		// entries.
		until("reward", () -> screen().dialogReceiveGift.isShowing && has(m[0] + 20000, m[1] + 500));
		assertEquals("Xin chúc mừng bạn đã nhận được phần thưởng từ Giftcode thành công !", text(field(screen().dialogReceiveGift, "groupDialog"), "labelNoiDung"));
		assertEquals(3, ItemModule.Instance().myItems.id.length);
		click(field(screen().dialogReceiveGift, "groupDialog"), "btnClose");
		gone(screen().dialogReceiveGift);

		// Pressing again with the same code still in the field checks that a code pays only once;
		// the gold check after the invalid code proves that neither later press paid.
		click(g, "buttonNhan");
		until("used", () -> notice().equals("Mã code này đã được sử dụng !"));
		closeNotice();
		type(g, "lbNhapGiftcode", "NOSUCH");
		click(g, "buttonNhan");
		until("invalid", () -> notice().equals("Mã code không hợp lệ !"));
		closeNotice();
		assertEquals(m[0] + 20000, money()[0]);
		click(g, "btnClose");
		gone(screen().dialogGiftcode);
	}

	@Test
	public void d_buyingLowersTheMoneyAndFillsTheBagShortMoneyShowsTheMessage() throws Exception {
		click(field(screen().menu, "guiSystem"), "btnCuaHang");
		GUIShop shop = ItemModule.Instance().guiShop;
		until("shop", () -> shop.getStage() != null);
		long[] m = money();
		// Sets the first shop row's quantity to 2 on the render thread, then taps its buy button.
		tap(gdx(() -> {
			GUIVatPhamShopBar bar = (GUIVatPhamShopBar) first(shop.guiCuahang.cuahangVatPham.listItem);
			bar.labelNum.setText("2");
			return bar.buttonBuy;
		}));
		// Two of the first item cost 2000 gold in all, and the bag grows to 4 entries.
		until("bought", () -> info().gold == m[0] - 2000 && ItemModule.Instance().myItems.id.length == 4);
		synchronized (server.zone) {
			// The bought entry is item 27 with 20 uses; gold is then cut to 500 on the server so
			// the next purchase can't be paid.
			Item it = me.items.get(3);
			assertEquals(27, it.itemId);
			assertEquals(20, it.numUsed);
			me.gold = 500;
			server.zone.updatePlayerInfo(user());
		}
		until("poor", () -> info().gold == 500);
		// Buying again with 500 gold must show the short-money notice and change neither the
		// balance nor the item count.
		tap(gdx(() -> ((GUIVatPhamShopBar) first(shop.guiCuahang.cuahangVatPham.listItem)).buttonBuy));
		until("short", () -> notice().equals("Bạn không đủ K để mua."));
		closeNotice();
		assertEquals(500, money()[0]);
		assertEquals(4, me.items.size());
		// a cleared quantity counts as none: plus makes it 1
		GUIVatPhamShopBar bar = gdx(() -> (GUIVatPhamShopBar) first(shop.guiCuahang.cuahangVatPham.listItem));
		type(bar, "labelNum", "");
		tap(bar.buttonAdd);
		assertEquals("1", gdx(() -> bar.labelNum.getText()));
	}

	@Test
	public void e_diamondsToGold() throws Exception {
		GUIShop shop = ItemModule.Instance().guiShop;
		// Switches the shop to its gold-exchange list, whose first row holds the buy button used
		// next.
		click(shop.guiCuahang, "buttonBanVang");
		long[] m = money();
		tap(gdx(() -> ((GUIDoiVangShopBar) first(shop.guiCuahang.cuahangDoiVang.listItem)).buttonBuy));
		// The exchange first asks for confirmation in the notice dialog, so the balance check
		// waits until OK is pressed.
		until("confirm", () -> notice().startsWith("Bạn đồng ý đổi"));
		click(field(screen().dialogThongBao, "groupDialog"), "btnOK");
		// The first offer turns 1000 coin into 100000 gold.
		until("converted", () -> has(m[0] + 100000, m[1] - 1000));
		gone(screen().dialogThongBao);
	}

	@Test
	public void f_activatingABagItem() throws Exception {
		GUIShop shop = ItemModule.Instance().guiShop;
		// Opens the bag tab of the shop that has stayed open since d.
		click(shop, "buttonTuiDo");
		// The server id of the entry bought in d, which sits at index 3.
		int id = me.items.get(3).id;
		assertEquals("Chưa sử dụng.", text(bagBar(id), "labelStatus"));
		// The bar may lie outside the visible part of the sideways list, so it is scrolled into
		// view before the tap lands on it.
		swipeTo(bagBar(id).buttonActive);
		click(bagBar(id), "buttonActive");
		// The bar is looked up again on every check, so a rebuilt list still yields the current
		// row.
		until("in use", () -> text(bagBar(id), "labelStatus").equals("Đang sử dụng."));
		// Once activated, the client's active flag at index 3 and the server's item record both
		// read 1.
		assertEquals(1, ItemModule.Instance().myItems.active[3]);
		assertEquals(1, me.items.get(3).active);
	}

	@Test
	public void g_iapReachesStorePayManagerAndGrantsNothing() throws Exception {
		GUIShop shop = ItemModule.Instance().guiShop;
		// Closes the shop so the menu's money widget can be tapped.
		shut(shop, "buttonClose");
		tap(field(field(screen().menu, "guiSystem"), "guiMyMoney"));
		until("top-up dialog", () -> screen().dialogNapThe.isShowing);
		Object g = field(screen().dialogNapThe, "groupDialog");
		// peek gives the last pay-type button, which shows the IAP list.
		tap(gdx(() -> ((com.badlogic.gdx.utils.Array<MyButton>) field(g, "lButtonPay")).peek()));
		// The first IAP bar sits in the table inside the ScrollPane that is groupIAP's first
		// child.
		GUIPayIAPBar bar = gdx(() -> (GUIPayIAPBar) first((Table) ((ScrollPane) ((Group) field(g, "groupIAP")).getChildren().first()).getActor()));
		long[] m = money();
		// This press comes before the test store is installed.
		click(bar, "buttonBuy");

		// a test store: every purchase succeeds at once
		PurchaseManager store = new PurchaseManager() {
			PurchaseObserver observer;

			public String storeName() {
				return "test";
			}

			public void install(PurchaseObserver o, PurchaseManagerConfig c, boolean autoFetch) {
				observer = o;
			}

			public boolean installed() {
				return observer != null;
			}

			public void dispose() {
			}

			public void purchase(String id) {
				Transaction t = new Transaction();
				t.setIdentifier(id);
				t.setOrderId("order1");
				observer.handlePurchase(t);
			}

			public void purchaseRestore() {
			}

			public Information getInformation(String id) {
				return Information.UNAVAILABLE;
			}
		};
		// On the render thread, installs the test store as the PurchaseSystem manager and builds a
		// new StorePayManager over the shop's IAP products, so the next press goes through it.
		gdx(() -> {
			PurchaseSystem.setManager(store);
			MainGame.storePayMgr = new StorePayManager(game);
			MainGame.storePayMgr.initProducts(ItemModule.Instance().shopIAPs);
			MainGame.storePayMgr.installIAP();
			return null;
		});
		click(bar, "buttonBuy");
		// The purchase must produce exactly one req_verify_trans carrying the product id, and
		// neither the server nor the client balance may change.
		assertEquals("com.gtv.kingcard.200", server.waitFor("req_verify_trans", 1, 10000).getUtfString("identifier"));
		assertEquals(1, server.count("req_verify_trans"));
		assertArrayEquals(m, money());
		assertTrue(gdx(() -> has(m[0], m[1])));
		click(g, "btnClose");
		gone(screen().dialogNapThe);
	}

	@Test
	public void h_cheatDialogSetsTheMoneyShown() throws Exception {
		// The menu actor named COMING opens the cheat dialog.
		tap(gdx(() -> screen().menu.getRoot().findActor("COMING")));
		until("cheat dialog", () -> screen().dialogCheatMoney.isShowing);
		Object g = field(screen().dialogCheatMoney, "groupDialog");
		// The gold field starts out filled with the client's current gold.
		assertEquals(String.valueOf(info().gold), gdx(() -> ((MyTextField) field(g, "txtGold")).getText()));
		type(g, "txtGold", "777777");
		type(g, "txtDiamond", "55555");
		click(g, "btnTransfer");
		// The menu's money label shows the diamond value; gold is checked on the player info
		// instead.
		until("money shown", () -> text(field(screen().menu, "guiMyMoney"), "labelmoney").equals(Utility.NumberToStr(55555)));
		assertEquals(777777, info().gold);
		gone(screen().dialogCheatMoney);
	}
}
