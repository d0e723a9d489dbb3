/*
 * Keeps the client's item catalogue, shop listings and the player's owned items, and keeps them in
 * step with server notifications. init loads catalogue and shop entries from the game config,
 * sorts shops by id and splits them into per-category lists, registers a Smartfox listener per
 * item command, then builds the shop GUI. Purchases go out through buyItem or convertGold; replies
 * arrive in processBuyItem, which plays a fly-out animation from the position saved by the earlier
 * buyItem. The bag (myItems) holds four parallel arrays indexed together, which the process
 * methods rebuild or extend before refreshing the bag and shop tabs.
 */
package com.valtavik.items;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.JsonValue;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.event.NetworkEvent;
import com.valtavik.eventVQMM.gui.GUIVQMM;
import com.valtavik.items.cmd.NotifyActiveItem;
import com.valtavik.items.cmd.NotifyBuyItem;
import com.valtavik.items.cmd.NotifyDeleteItem;
import com.valtavik.items.cmd.NotifyMyItem;
import com.valtavik.items.cmd.NotifyNewItem;
import com.valtavik.items.gui.GUIShop;
import com.valtavik.items.gui.GUIVatPhamTuiDoBar;
import com.valtavik.items.logic.Item;
import com.valtavik.items.logic.ItemsBag;
import com.valtavik.items.logic.Shop;
import com.valtavik.main.CardGame;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Localization;
import com.valtavik.other.Utility;
import com.valtavik.user.UserModule;
import com.valtavik.user.logic.PlayerInfo;
import com.valtavik.utils.RTL;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

public class ItemModule {
	/**
	 * Screen position of the last buy request, saved by doOk and read by fxBuySuccess to place the
	 * purchase animation.
	 */
	private float posBuyX, posBuyY;
	public Vector<Item> gameItems;
	public Vector<Shop> gameShops;
	
	/**
	 * Subsets of gameShops bucketed by shopId in loadShop, each kept in ascending id order.
	 */
	public Vector<Shop> shopItems;
	public Vector<Shop> shopGolds;
	public Vector<Shop> shopCards;
	public Vector<Shop> shopIAPs;
	
	private static ItemModule _instance;

	/**
	 * Lazily creates the single shared instance on first call; init must still be called
	 * separately before the lists are filled.
	 */
	public static ItemModule 	Instance() {
		if (_instance == null) {
			_instance = new ItemModule();
		}
		return _instance;
	}

	public void init() {
		loadItems();
		loadShop();
		
		// Each listener casts the event to NetworkEvent and passes its payload to the matching
		// handler.
		SmartfoxManager.Instance().addEventListener("notify_active_item", 
				new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent)evt;
				processActiveItem(netEvent.cmdReceive);
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_new_item", 
				new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent)evt;
				processNewItem(netEvent.cmdReceive);
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_buy_item", 
				new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent)evt;
				processBuyItem(netEvent.cmdReceive);
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_my_item", 
				new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent)evt;
				processMyItem(netEvent.cmdReceive);
			}
		});
		
		SmartfoxManager.Instance().addEventListener("req_delete_item", 
				new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent)evt;
				processDeleteItem(netEvent.cmdReceive);
			}
		});
		
		SmartfoxManager.Instance().addEventListener("req_bonus_item_lock", 
				new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				
			}
		});
		
		// Runs after the catalogue and shop lists are filled.
		initGUI();
	}

	/**
	 * Created along with the module, so they exist before init runs; the process handlers refresh
	 * tabs inside guiShop.
	 */
	public GUIShop guiShop = new GUIShop();
	public GUIVQMM guiVQMM = new GUIVQMM();

	private void initGUI() {
		guiShop.initGroup();
	}
	
	private void loadItems() {
		gameItems = new Vector<Item>();
		// Each JSON entry becomes one Item in config order; duplicates are kept, and getItemInfo
		// returns the first match.
		Vector<JsonValue> listItems = CardGame.configItems.getListItems("Items");
		
		for (int i = 0; i < listItems.size(); i++) {
			Item item = new Item();
			JsonValue data = listItems.get(i);
			item.copyFromJson(data);
			gameItems.add(item);
		}
	}

	/**
	 * Orders shops by ascending id by subtracting ids.
	 */
	public Comparator<Shop> sortShops = new Comparator<Shop>() {
		@Override
		public int compare(Shop a, Shop b) {
			return a.id - b.id;
		}
	};

	private void loadShop() {
		gameShops = new Vector<Shop>();
		shopItems = new Vector<Shop>();
		shopGolds = new Vector<Shop>();
		shopCards = new Vector<Shop>();
		shopIAPs= new Vector<Shop>();
		
		Vector<JsonValue> listShops = CardGame.configShops.getListItems("Shops");
		Shop shop;
		JsonValue data;
		for (int i = 0; i < listShops.size(); i++) {
			shop = new Shop();
			data = listShops.get(i);
			shop.copyFromJson(data);
			gameShops.add(shop);
		}
		// Sorting before bucketing keeps every category list in id order too.
		Collections.sort(gameShops, sortShops);

		for (int i = 0; i < gameShops.size(); i++) {
			shop = gameShops.get(i);
			// A shop whose shopId matches none of the four types stays only in gameShops.
			if (shop.shopId == eShopType.SHOP_ITEMS) {
				shopItems.add(shop);
			} else if (shop.shopId == eShopType.SHOP_GOLD) {
				shopGolds.add(shop);
			}else if (shop.shopId == eShopType.SHOP_CARD){
				shopCards.add(shop);
			}else if (shop.shopId == eShopType.SHOP_IAP){
				shopIAPs.add(shop);
			}
		}
		
	}
	
	/**
	 * Linear search of the catalogue by id; returns null when no item matches.
	 */
	public Item getItemInfo(int id) {
		for (int i = 0; i < gameItems.size(); i ++) {
			Item item = gameItems.get(i);
			if (item.id == id) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Same linear search over gameShops, matching Shop.id rather than itemId; null when absent.
	 */
	public Shop getShopInfo(int id) {
		for (int i = 0; i < gameShops.size(); i ++) {
			Shop item = gameShops.get(i);
			if (item.id == id) {
				return item;
			}
		}
		return null;
	}
	/**
	 * Bag of owned items as parallel arrays id, itemId, numUsed and active that share one index
	 * per entry.
	 */
	public ItemsBag myItems = new ItemsBag();
	public ItemsBag getMyItems() {
		return myItems;
	}

	/**
	 * Sends the buy request first, then records where the buy was started so the reply can animate
	 * from there.
	 */
	private void doOk(int shopId, int numItem, float posX, float posY) {
		SmartfoxManager.Instance().out().sendBuyItem(shopId, numItem);
		posBuyX = posX;
		posBuyY = posY;
	}
	/**
	 * Shop id of the pending purchase, or -1 when none; fxBuySuccess consumes it and resets it to
	 * -1, so each buyItem yields at most one animation.
	 */
	private int currentItemId = -1;
	
	public void buyItem(final int shopId, final int numItem, float posX, float posY) {
		if (numItem <= 0)
			return;
		currentItemId = shopId;
		Shop shopinfo = ItemModule.Instance().getShopInfo(shopId);
		Item iteminfo = ItemModule.Instance().getItemInfo(shopinfo.itemId);
		if (iteminfo.itemType == eItemType.TYPE_TRANGTRI || iteminfo.itemType == eItemType.TYPE_VIP) {
			String message = Localization.getInstance().getString("ItemName");
			message = message.replace("@name@", iteminfo.name);
			System.out.print(message);
		} else {
			doOk(shopId, numItem, posX, posY);
		}
	}
	/**
	 * Merges newly granted items into the bag. For items not counted by day, an existing entry
	 * with the same user item id just has its numUsed replaced, for example bag ids [5,7] and an
	 * incoming id 7 with count 3 set numUsed at index 1 to 3 and leave active alone; an unknown id
	 * is appended to all four arrays. Items counted by day are always appended, even when the id
	 * is already present.
	 */
	private void processNewItem(Object data) {
		NotifyNewItem notifyObj = new NotifyNewItem(data);
		
		for (int i = 0; i < notifyObj.ids.size(); i++) {
			int itemId = notifyObj.itemIds.get(i);
			
			
			if (ItemModule.Instance().getItemInfo(itemId).timeType != eUseItemMethod.USE_BY_DAY) {
				boolean check = false;
				for (int j = 0; j < myItems.id.length; j++) {
					if (myItems.id[j] == notifyObj.ids.get(i)) {
						myItems.numUsed[j] = notifyObj.numUseds.get(i);
						check = true;
						break;
					}
				}
				
				if (!check) {
					myItems.id = RTL.insertArray(myItems.id, notifyObj.ids.get(i));
					myItems.itemId = RTL.insertArray(myItems.itemId, notifyObj.itemIds.get(i));
					myItems.numUsed = RTL.insertArray(myItems.numUsed, notifyObj.numUseds.get(i));
					myItems.active = RTL.insertArray(myItems.active, notifyObj.actives.get(i));
				}
			} else {
				myItems.id = RTL.insertArray(myItems.id, notifyObj.ids.get(i));
				myItems.itemId = RTL.insertArray(myItems.itemId, notifyObj.itemIds.get(i));
				myItems.numUsed = RTL.insertArray(myItems.numUsed, notifyObj.numUseds.get(i));
				myItems.active = RTL.insertArray(myItems.active, notifyObj.actives.get(i));
			}
		}
		
		// All three tabs are refreshed so both bag views and the shop item list reflect the
		// change.
		guiShop.guiTuiDo.tuidoTrangTri.setContent();
		guiShop.guiTuiDo.tuidoVatPham.setContent();
		guiShop.guiCuahang.cuahangVatPham.setContent();
		
	}

	/**
	 * resId 1 marks the entry active, 2 shows a dialog that the item is already in use, and any
	 * other value is ignored.
	 */
	public void processActiveItem(Object data) {
		NotifyActiveItem notifyObj = new NotifyActiveItem(data);
		
		switch (notifyObj.resId) {
		case 1: // success
			activeItem(notifyObj.idUserItem);
			break;
		
		case 2: // item dang duoc active.
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Bạn đang dùng vật phẩm này rồi.");
			break;
		}
		
	}
	/**
	 * Sets active to 1 on every entry whose user item id matches, refreshing the item tab once per
	 * match; numUsed is left unchanged.
	 */
	public void activeItem(int idUserItem) {
		for (int i = 0 ; i < myItems.id.length; i++) {
			if (myItems.id[i] == idUserItem) {
				myItems.active[i] = 1;
				
				guiShop.guiTuiDo.tuidoVatPham.setContent();
			}
		}
	}
	/**
	 * Dispatches the purchase result: 0 and 1 both show the not-enough-currency dialog, 2 plays
	 * the success animation for cmd.itemId, -1 shows a processing error, 3 shows the VIP-only
	 * notice, and other codes do nothing.
	 */
	private void processBuyItem(Object msg) {
		NotifyBuyItem cmd = new NotifyBuyItem(msg);
		switch (cmd.res) {
			case 0:
				BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Bạn không đủ K để mua.");
				break;
			case 1:
				BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Bạn không đủ K để mua.");
				break;
			case 2:
				fxBuySuccess(cmd.itemId);
				break;
			case -1:
				BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Có lỗi trong quá trình xử lý !");
				break;
			case 3:
				BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Khu vực dành riêng cho VIP."
						+ "Gia nhập VIP để trải nghiệm tính năng này.");
				break;
		}
	}

	/**
	 * Runs only while a purchase is pending. The image comes from currentItemId, the shop id saved
	 * in buyItem, while the type check uses the catalogue itemId from the reply.
	 */
	public void fxBuySuccess(int itemId) {
		if (currentItemId != -1) {
			final Image itemImg = new Image(ItemConfig.getItemImage(currentItemId));
			currentItemId = -1;
			
			guiShop.guiCuahang.addActor(itemImg);
			// Keeps the image at least 100 px from the left edge: a buy at x 60 draws it at 100.
			itemImg.setX(posBuyX);
			if (itemImg.getX() < 100)
				itemImg.setX(100);
			itemImg.setY(posBuyY);
			// Starts fully transparent; the alpha(1) at the head of the final sequence makes it
			// visible once the actions begin.
			itemImg.getColor().a = 0;
			itemImg.setOrigin(itemImg.getWidth() / 2,itemImg.getHeight() / 2);

			Item iteminfo = ItemModule.Instance().getItemInfo(itemId);
			System.out.print("Buy item " + itemId);
			
			// Decoration, VIP and gold purchases skip the floating success text.
			if (iteminfo.itemType != eItemType.TYPE_TRANGTRI
				&& iteminfo.itemType != eItemType.TYPE_VIP
				&& iteminfo.itemType != eItemType.TYPE_GOLD) {
				final Image imageTextBuy = new Image(ResourceManager.shared().atlasGamebai.findRegion("text_muathanhcong"));
				guiShop.guiCuahang.addActor(imageTextBuy);
				// Text sits 119 px left of the buy point, clamped at 0; at x 60 it would be -59
				// and becomes 0.
				imageTextBuy.setX(posBuyX - 119);
				if (imageTextBuy.getX() < 0)
					imageTextBuy.setX(0);
				imageTextBuy.setY(posBuyY);
				// Fades out while rising 50 px over 0.7 s, then removes itself from the stage.
				imageTextBuy.addAction(Actions.parallel(Actions.fadeOut(0.7f),
					Actions.sequence(Actions.moveTo(imageTextBuy.getX(), imageTextBuy.getY() + 50, 0.7f), 
					Actions.run(new Runnable() {
						@Override
						public void run() {
							imageTextBuy.remove();
						}	
					}))));
			}
			// One-shot action: its first act queues a 0.2 s fade and removal on the image and
			// returns true, so it finishes at once.
			Action disappear = new Action() {
				@Override
				public boolean act(float delta) {
					itemImg.addAction(Actions.sequence(Actions.fadeOut(0.2f, Interpolation.circleOut), 
						Actions.run(new Runnable() {
							@Override
							public void run() {
								itemImg.remove();								
							}
					})));					
					return true;	
				}
			};
			// Also finishes on its first act, queuing a move to (600, 335), a drop to half alpha
			// and half scale, then disappear; building the chain in stages makes it start only
			// after the preceding grow step.
			Action updateFx =  new Action() {
				@Override
				public boolean act(float delta) {
					itemImg.addAction(Actions.sequence(Actions.moveTo(600, 335, 0.8f, Interpolation.circleOut), 
							Actions.alpha(0.5f, 0.5f), 
							Actions.scaleTo(0.5f, 0.5f, 0.1f),  
							disappear));
					return true;
				}
			};
			// Entry point of the chain: show, grow to 1.2x over 0.3 s, then updateFx.
			itemImg.addAction(Actions.sequence(Actions.alpha(1), 
					Actions.scaleTo(1.2f, 1.2f, 0.3f), 
					updateFx));
			
		}
	}

	/**
	 * Exchanges one unit of this shop entry for numUse gold. When the player's coin is below the
	 * price, dismissing the notice opens the top-up dialog; otherwise a confirmation shows the
	 * price and gold amount in colour markup, and its dismiss sends a buy request for one unit.
	 * currentItemId is not set here, so the reply animates only if a buyItem is still pending.
	 */
	public void convertGold(final int shopId) {
		PlayerInfo player = UserModule.Instance().getMyInfo();
		Shop shopInfo = getShopInfo(shopId);
		long coin = shopInfo.price;
		if (player.coin < coin) {
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Bạn không đủ tiền để quy đổi, hãy nạp thêm vào tài khoản nhé...!", "Thông báo", true, new ChildScrListener() {

				@Override
				public void onChildScrDismiss() {
					BaseInfo.getInstance().game.playscreen.dialogNapThe.onShow();
				}
				
			});
		}
		else {
			String price = Utility.NumberToStr(shopInfo.price);
			String goldConverted = Utility.NumberToStr(shopInfo.numUse);  // метод конвертации цифр в строку
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Bạn đồng ý đổi\n\n" + "[" + "#0096ff" + "]" + price + "   Kim Cương" + "[]" + "   thành   "
					+ "[" + "YELLOW" + "]" + goldConverted + "   Vàng" + "[]" + "?", 
					"Thông báo", true, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						SmartfoxManager.Instance().out().sendBuyItem(shopId, 1);
					}
				});
		}
	}

	/**
	 * Drops every bag entry whose catalogue itemId equals the deleted one, copying the survivors
	 * into temporary arrays and then back in order; for example itemId [27,30,27] with 27 deleted
	 * leaves [30] along with its numUsed and active values.
	 */
	private void processDeleteItem(Object data) {
		NotifyDeleteItem notifyObj = new NotifyDeleteItem(data);
		
		int[] lstIds 		= new int[0];
		int[] lstDate 		= new int[0];
		int[] lstActive 	= new int[0];
		
		for (int i = 0; i < myItems.itemId.length; i++) {
			if (myItems.itemId[i] != notifyObj.itemId) {
				lstIds 		= RTL.insertArray(lstIds, myItems.itemId[i]);
				lstDate 	= RTL.insertArray(lstDate, myItems.numUsed[i]);
				lstActive 	= RTL.insertArray(lstActive, myItems.active[i]);
			}
		}
		
		myItems.itemId	= new int[0];
		myItems.numUsed	= new int[0];
		myItems.active	= new int[0];
		
		for (int i = 0; i < lstIds.length; i++) {
			myItems.itemId 	= RTL.insertArray(myItems.itemId, lstIds[i]);
			myItems.numUsed = RTL.insertArray(myItems.numUsed, lstDate[i]);
			myItems.active	= RTL.insertArray(myItems.active, lstActive[i]);							
		}
		
		guiShop.guiTuiDo.tuidoTrangTri.setContent();
		guiShop.guiTuiDo.tuidoVatPham.setContent();
	}

	/**
	 * Replaces the whole bag with the server's list; all four arrays are sized from itemIds, so
	 * the ids, numUseds and actives lists must be at least as long.
	 */
	private void processMyItem(Object data) {
		NotifyMyItem notifyObj = new NotifyMyItem(data);
		
		myItems.id 		= new int[notifyObj.itemIds.size()];
		myItems.itemId 	= new int[notifyObj.itemIds.size()];
		myItems.numUsed = new int[notifyObj.itemIds.size()];
		myItems.active	= new int[notifyObj.itemIds.size()];
		
		for (int i = 0 ; i < notifyObj.itemIds.size(); i ++) {
			myItems.id[i]		= notifyObj.ids.get(i);
			myItems.itemId[i]	= notifyObj.itemIds.get(i);
			myItems.numUsed[i]	= notifyObj.numUseds.get(i);
			myItems.active[i]	= notifyObj.actives.get(i);
			
			
			if (notifyObj.itemIds.get(i) == eItemType.ID_LOCK_ROOM && notifyObj.actives.get(i) == 1)
			{
				 
				 
			}
		}
		
		guiShop.guiTuiDo.tuidoTrangTri.setContent();
		guiShop.guiTuiDo.tuidoVatPham.setContent();
		guiShop.guiCuahang.cuahangVatPham.setContent();
		
	}
	
	/*
	 * Kiem tra xem vat pham itemId dang duoc mo hay ko
	 */
	public boolean isHasActiveItem(int itemId) {
		// True only when some entry for this catalogue item is active (1) and still has a positive
		// numUsed; an empty bag gives false.
		boolean isHas = true;
		for (int i = 0; i < myItems.itemId.length; i++) {
			if (myItems.itemId[i] == itemId) {
				if (myItems.active[i] == 1 && myItems.numUsed[i] > 0) {
					return isHas;
				}
			}
		}
		return isHas = false;
	}

	/**
	 * Returns numUsed of the first active entry with a positive count for this item, not a sum
	 * over entries; 0 when there is none.
	 */
	public int countActiveItem(int itemId) {
		int value = 0;
		for (int i = 0; i < myItems.itemId.length; i++) {
			if (myItems.itemId[i] == itemId) {
				if (myItems.active[i] == 1 && myItems.numUsed[i] > 0) {
					value = myItems.numUsed[i];
					return value;
				}
			}
		}
		return value = 0;
	}

	/**
	 * Shortcuts that check fixed catalogue ids from eItemType.
	 */
	public boolean isHasItemLock() {
		return isHasActiveItem(eItemType.ID_LOCK_ROOM);
	}
	
	public boolean isHasItemTuongTac() {
		return isHasActiveItem(eItemType.ID_TUONGTAC);
	}

	public boolean isHasLoaLon() {
		return isHasActiveItem(eItemType.ID_LOALON);
	}
	public boolean isHasItemEmoMuc() {
		return isHasActiveItem(eItemType.ID_EMO_MUC);
	}
	public boolean isHasItemEmoOc() {
		return isHasActiveItem(eItemType.ID_EMO_OC);

	}
	public boolean isHasItemEmoMeo() {
		return isHasActiveItem(eItemType.ID_EMO_MEO);

	}
}
