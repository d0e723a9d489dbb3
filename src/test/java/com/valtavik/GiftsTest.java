package com.valtavik;

import static com.valtavik.Harness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valtavik.actors.MyButton;
import com.valtavik.items.ItemModule;
import com.valtavik.items.gui.GUIDoiVangShopBar;
import com.valtavik.items.gui.GUIShop;
import com.valtavik.items.gui.GUIVatPhamShopBar;
import com.valtavik.items.gui.GUIVatPhamTuiDoBar;
import com.valtavik.lobbyNew.LobbyModule;
import com.valtavik.main.MainGame;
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

/** J23-J25 daily gift, support, gift code; J29-J32 shop, diamonds to gold, bag, IAP; J46-J47 cheats. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GiftsTest {
	static Account me;

	@BeforeClass
	public static void start() throws Exception {
		boot();
		me = account("gift01", "Gift01");
		enter("gift01", "secret", false);
	}

	static PlayerInfo info() {
		return UserModule.Instance().myInfo;
	}

	static User user() {
		return server.zone.users.values().stream().filter(u -> u.acc == me).findFirst().get();
	}

	static long[] money() {
		synchronized (server.zone) {
			return new long[] { me.gold, me.coin };
		}
	}

	static boolean has(long gold, long coin) {
		return info().gold == gold && info().coin == coin;
	}

	static Actor first(Table t) {
		return ((Group) t.getCells().first().getActor()).getChildren().first();
	}

	/** The bag row of entry id, or null. */
	static GUIVatPhamTuiDoBar bagBar(int id) throws Exception {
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
		Object g = field(screen().dialogReceiveGift, "groupDialog");
		until("daily gift", () -> screen().dialogReceiveGift.isShowing);
		assertEquals(Utility.NumberToStr(10000), text(g, "labelGold"));
		assertTrue(gdx(() -> ((Label) field(g, "labelGold")).isVisible()));
		long[] m = money();
		click(g, "buttonNhan");
		until("gift granted", () -> has(m[0] + 10000, m[1] + 1000));
		until("closed", () -> !screen().dialogReceiveGift.isShowing);
		synchronized (server.zone) {
			assertEquals(27, me.items.get(0).itemId);
			assertEquals(3, me.items.get(0).numUsed);
		}
		assertEquals(27, ItemModule.Instance().myItems.itemId[0]);
	}

	@Test
	public void b_supportOfferWhenBrokeRaisesTheBalance() throws Exception {
		synchronized (server.zone) {
			me.coin = 0;
			server.zone.updatePlayerInfo(user());
			server.zone.setUserVars(user(), Map.of("channelIndex", 0));
		}
		until("broke", () -> info().coin == 0 && LobbyModule.Instance().getChannelType() == 2);
		tile("TLMN_DL");
		bet(0);
		until("support offer", () -> screen().dialogBonusGift.isShowing);
		assertEquals("5000", text(field(screen().dialogBonusGift, "groupDialog"), "lblMoney"));
		assertEquals(0, server.count("req_quick_play_by_bet"));
		click(field(screen().dialogBonusGift, "groupDialog"), "buttonDongY");
		until("support granted", () -> info().coin == 5000 && info().numSupportCoin == 1);
		click(screen().room, "btnExit");
		until("menu", () -> screen().getCurrentStage() == screen().menu);
	}

	@Test
	public void c_giftCodeRewardsOnceAndTheClientsMessages() throws Exception {
		click(field(screen().menu, "guiSystem"), "btnGiftcode");
		until("gift code dialog", () -> screen().dialogGiftcode.isShowing);
		Object g = field(screen().dialogGiftcode, "groupDialog");
		type(g, "lbNhapGiftcode", "");
		click(g, "buttonNhan");
		until("empty", () -> notice().equals("Bạn chưa nhập Giftcode"));
		assertEquals(0, server.count("req_active_card"));

		long[] m = money();
		type(g, "lbNhapGiftcode", "QUATANG");
		click(g, "buttonNhan");
		until("reward", () -> screen().dialogReceiveGift.isShowing && has(m[0] + 20000, m[1] + 500));
		assertEquals("Xin chúc mừng bạn đã nhận được phần thưởng từ Giftcode thành công !", text(field(screen().dialogReceiveGift, "groupDialog"), "labelNoiDung"));
		assertEquals(3, ItemModule.Instance().myItems.id.length);

		click(g, "buttonNhan");
		until("used", () -> notice().equals("Mã code này đã được sử dụng !"));
		type(g, "lbNhapGiftcode", "NOSUCH");
		click(g, "buttonNhan");
		until("invalid", () -> notice().equals("Mã code không hợp lệ !"));
		assertEquals(m[0] + 20000, money()[0]);
	}

	@Test
	public void d_buyingLowersTheMoneyAndFillsTheBagShortMoneyShowsTheMessage() throws Exception {
		click(field(screen().menu, "guiSystem"), "btnCuaHang");
		GUIShop shop = ItemModule.Instance().guiShop;
		until("shop", () -> shop.getStage() != null);
		long[] m = money();
		tap(gdx(() -> {
			GUIVatPhamShopBar bar = (GUIVatPhamShopBar) first(shop.guiCuahang.cuahangVatPham.listItem);
			bar.labelNum.setText("2");
			return bar.buttonBuy;
		}));
		until("bought", () -> info().gold == m[0] - 2000 && ItemModule.Instance().myItems.id.length == 4);
		synchronized (server.zone) {
			Item it = me.items.get(3);
			assertEquals(27, it.itemId);
			assertEquals(20, it.numUsed);
			me.gold = 500;
			server.zone.updatePlayerInfo(user());
		}
		until("poor", () -> info().gold == 500);
		tap(gdx(() -> ((GUIVatPhamShopBar) first(shop.guiCuahang.cuahangVatPham.listItem)).buttonBuy));
		until("short", () -> notice().equals("Bạn không đủ K để mua."));
		assertEquals(500, money()[0]);
		assertEquals(4, me.items.size());
	}

	@Test
	public void e_diamondsToGold() throws Exception {
		GUIShop shop = ItemModule.Instance().guiShop;
		click(shop.guiCuahang, "buttonBanVang");
		long[] m = money();
		tap(gdx(() -> ((GUIDoiVangShopBar) first(shop.guiCuahang.cuahangDoiVang.listItem)).buttonBuy));
		until("confirm", () -> notice().startsWith("Bạn đồng ý đổi"));
		click(field(screen().dialogThongBao, "groupDialog"), "btnOK");
		until("converted", () -> has(m[0] + 100000, m[1] - 1000));
	}

	@Test
	public void f_activatingABagItem() throws Exception {
		GUIShop shop = ItemModule.Instance().guiShop;
		click(shop, "buttonTuiDo");
		int id = me.items.get(3).id;
		assertEquals("Chưa sử dụng.", text(bagBar(id), "labelStatus"));
		click(bagBar(id), "buttonActive");
		until("in use", () -> text(bagBar(id), "labelStatus").equals("Đang sử dụng."));
		assertEquals(1, ItemModule.Instance().myItems.active[3]);
		assertEquals(1, me.items.get(3).active);
	}

	@Test
	public void g_iapReachesStorePayManagerAndGrantsNothing() throws Exception {
		gdx(() -> {
			Actor myMoney = field(screen().menu, "guiMyMoney");
			((ClickListener) myMoney.getListeners().first()).clicked(new InputEvent(), 0, 0);
			return null;
		});
		until("top-up dialog", () -> screen().dialogNapThe.isShowing);
		Object g = field(screen().dialogNapThe, "groupDialog");
		tap(gdx(() -> ((com.badlogic.gdx.utils.Array<MyButton>) field(g, "lButtonPay")).peek()));
		GUIPayIAPBar bar = gdx(() -> (GUIPayIAPBar) first((Table) ((ScrollPane) ((Group) field(g, "groupIAP")).getChildren().first()).getActor()));
		long[] m = money();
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
		gdx(() -> {
			PurchaseSystem.setManager(store);
			MainGame.storePayMgr = new StorePayManager(game);
			MainGame.storePayMgr.initProducts(ItemModule.Instance().shopIAPs);
			MainGame.storePayMgr.installIAP();
			return null;
		});
		click(bar, "buttonBuy");
		assertEquals("com.gtv.kingcard.200", server.waitFor("req_verify_trans", 1, 10000).getUtfString("identifier"));
		assertEquals(1, server.count("req_verify_trans"));
		assertArrayEquals(m, money());
		assertTrue(gdx(() -> has(m[0], m[1])));
		click(g, "btnClose");
	}

	@Test
	public void h_cheatDialogSetsTheMoneyShown() throws Exception {
		tap(gdx(() -> screen().menu.getRoot().findActor("COMING")));
		until("cheat dialog", () -> screen().dialogCheatMoney.isShowing);
		Object g = field(screen().dialogCheatMoney, "groupDialog");
		assertEquals(String.valueOf(info().gold), gdx(() -> ((com.valtavik.component.MyTextField) field(g, "txtGold")).getText()));
		type(g, "txtGold", "777777");
		type(g, "txtDiamond", "55555");
		click(g, "btnTransfer");
		until("money shown", () -> text(field(screen().menu, "guiMyMoney"), "labelmoney").equals(Utility.NumberToStr(55555)));
		assertEquals(777777, info().gold);
	}

	@Test
	public void i_arrowKeyInATableSendsTheDebugDeck() throws Exception {
		tile("TLMN_DL");
		bet(0);
		until("create-table dialog", () -> screen().dialogTaoBan.isShowing);
		Object g = field(screen().dialogTaoBan, "groupDialog");
		type(g, "labelTenban", "Ban1");
		click(g, "btnOkay");
		until("table", () -> game.getGameState() == 6);
		gdx(() -> screen().getCurrentStage().keyDown(Keys.LEFT));
		assertEquals(40, server.waitFor("req_config_cards", 1, 10000).getByteArray("cards").length);
	}
}
