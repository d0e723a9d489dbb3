/*
 * Shows one shop offer as a scene2d Group: the item picture, its name, description and usage text,
 * how much the player owns, the price with its currency icon, a quantity field with plus and minus
 * buttons, and a buy button. The constructor builds the actors, places them and adds them. Because
 * they are added in that order, later actors draw over `bgImg`. `setData` fills the row from a
 * `Shop` and an `Item` and stores the shop id. The plus and minus buttons go through `changeNum`,
 * which limits the quantity to what the player can afford and recomputes the total. The buy button
 * passes `shopId`, the typed quantity and a screen position to `ItemModule.buyItem`.
 */
package com.valtavik.items.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.items.ItemConfig;
import com.valtavik.items.ItemModule;
import com.valtavik.items.logic.Item;
import com.valtavik.items.logic.Shop;
import com.valtavik.other.Utility;
import com.valtavik.user.UserModule;
import com.valtavik.user.logic.PlayerInfo;

public class GUIVatPhamShopBar extends Group {
	public Image bgImg, itemImg, numImg,imageMoneyType;
	public MyButton buttonBuy,buttonAdd,buttonMinus;
	public Label labelPrice,labelDesc,labelName,labelTime,labelHasItem;
	public MyTextField labelNum;
	/**
	 * `shopId` starts at 1 until `setData` replaces it, so buy and plus/minus clicks made before
	 * `setData` act on shop 1. `itemId` is only used to pick the picture.
	 */
	private int shopId = 1,itemId;
	public GUIVatPhamShopBar()
	{
		initGui();
		setPos();
		addAct();
	}
	
	public void initGui(){
		bgImg = new Image(ResourceManager.shared().atlasGamebai.findRegion("image_VatphamshopBar"));
		itemImg = new Image(ResourceManager.shared().atlasGamebai.findRegion("Item_27"));
		
		numImg = new Image(ResourceManager.shared().atlasGamebai.findRegion("shape 991"));
		
		imageMoneyType = new Image(ResourceManager.shared().atlasGamebai.findRegion("img-gold"));
		
		labelPrice = new Label("", ResourceManager.shared().lblStyleRoboto20B);
		MyTextField.TextFieldStyle textFieldStyle = new MyTextField.TextFieldStyle(ResourceManager.shared().fontroboto20B, Color.WHITE, new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("focuswhite")), new NinePatchDrawable(ResourceManager.shared().selectionPatch), null);
		labelNum = new MyTextField("1", textFieldStyle);
		// Tapping the quantity field opens the play screen's on-screen keyboard bound to
		// `labelNum`, with `guiShop` passed to `onShow`; the dismiss callback does nothing.
		labelNum.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) {
				BaseInfo.getInstance().game.playscreen.keyboard.onAddKeyBoard();
				BaseInfo.getInstance().game.playscreen.keyboard.onSetTextField(labelNum, true, "");
				BaseInfo.getInstance().game.playscreen.keyboard.onShow("", true, ItemModule.Instance().guiShop, true, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
					}
				});
			}
		});
		labelDesc = new Label("", ResourceManager.shared().lblStyleRoboto16BDesc);
		labelDesc.setSize(290, 60);
		labelDesc.setWrap(true);
		labelTime = new Label("", ResourceManager.shared().lblStyleRoboto16B);
		labelName = new Label("", ResourceManager.shared().lblStyleRoboto16B);
		labelHasItem = new Label("", ResourceManager.shared().lblStyleRoboto16B);
		
		// A three-character limit plus a digits-only filter keeps the text empty or within 0..999,
		// so `Integer.parseInt` in the plus and minus handlers never meets a sign or overflow.
		labelNum.setMaxLength(3);
		labelNum.setTextFieldFilter(new MyTextField.TextFieldFilter() {
			
			@Override
			public boolean acceptChar(MyTextField textField, char c) {
				return ('0' <= c && c <= '9');
			}
		});
		
		
		buttonBuy = new MyButton("Mua",ResourceManager.shared().atlasGamebai.findRegion("btnvatpham_Mua"),ResourceManager.shared().fontroboto20B,Color.WHITE)
		{
			@Override
			public void precessClicked() {
				// An empty field counts as 0. The typed digits go to `buyItem` as they are; only
				// the plus and minus buttons pass through `changeNum`'s affordability limit.
				int numItem = labelNum.getText().isEmpty() ? 0 : (int) Utility.StrToNum(labelNum.getText());
				// The position adds this bar's x to its parent's and grandparent's x, plus 110.
				// This needs the bar to sit at least two Groups deep. For example, 0 + 89 + 100 +
				// 110 gives 299.
				float posX = GUIVatPhamShopBar.this.getX()+GUIVatPhamShopBar.this.getParent().getX()+GUIVatPhamShopBar.this.getParent().getParent().getX()+100+10;
				float posY = GUIVatPhamShopBar.this.getY()+GUIVatPhamShopBar.this.getParent().getY()+GUIVatPhamShopBar.this.getParent().getParent().getY()+20+10;
				System.out.println(posX+"	"+posY);
				ItemModule.Instance().buyItem(shopId,numItem,posX,posY);
			}
		};
		buttonAdd = new MyButton("",ResourceManager.shared().atlasGamebai.findRegion("spriteplus")) {
			
			@Override
			public void precessClicked() {
				// An empty field becomes 0 and then 1; the count stops rising at 999, and
				// `changeNum` may still lower it.
				int numItem = labelNum.getText().isEmpty() ? 0 : Integer.parseInt(labelNum.getText());
				if(numItem<999)
				numItem++;
				changeNum(numItem);
			}
		};
		
		buttonMinus = new MyButton("",ResourceManager.shared().atlasGamebai.findRegion("spriteminus")) {
			
			@Override
			public void precessClicked() {
				// Minus never goes below 1 by itself. An empty field reads as 0, which `changeNum`
				// then turns into 1.
				int numItem = labelNum.getText().isEmpty() ? 0 : Integer.parseInt(labelNum.getText());
				if(numItem>1)
				numItem--;
				changeNum(numItem);
			}
		};
	}
	public void setPos(){
		buttonBuy.setPosition(465,30);
		imageMoneyType.setPosition(90, 9);
		imageMoneyType.setScale(0.4f);
		
		itemImg.setScale(0.8f);
		itemImg.setPosition(40, 25);
		
		numImg.setPosition(375+80,73);
		
		
		labelPrice.setWidth(114);
		// The price label's right edge ends 10 px left of the currency icon: x = 90 - 114 - 10 =
		// -34. Right alignment keeps the digits against the icon.
		labelPrice.setPosition(imageMoneyType.getX()-labelPrice.getWidth()-10,16);
		labelPrice.setAlignment(Align.right);
		labelNum.setPosition(425+80,80);
		
		labelDesc.setPosition(140,40);
		labelTime.setPosition(140,15);
		labelName.setPosition(60,105);
		labelName.setAlignment(Align.center);
		labelHasItem.setPosition(375+80+55,15);
		labelHasItem.setAlignment(Align.center);
		buttonAdd.setPosition(540,77);
		buttonMinus.setPosition(470,81);
	}
	
	public void addAct(){
		addActor(bgImg);
		addActor(itemImg);
		addActor(numImg);
		addActor(imageMoneyType);
		
		addActor(labelPrice);
		addActor(labelNum);
		addActor(labelDesc);
		addActor(labelTime);
		addActor(labelName);
		addActor(labelHasItem);
		addActor(buttonBuy);
		addActor(buttonAdd);
		addActor(buttonMinus);
	}
	
	public void setData(Shop shopinfo, Item iteminfo,int hasItem)
	{
		shopId = shopinfo.id;
		labelName.setText(iteminfo.name);
		// Price type 2 shows the diamond icon and type 1 the gold icon; any other type keeps
		// whichever icon was shown before.
		if(shopinfo.priceType==2)
			imageMoneyType.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("img-diamon")));
		else if(shopinfo.priceType==1)
			imageMoneyType.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("img-gold")));
		
		// `typeUse` 1 counts in days; every other value counts uses or items.
		if(iteminfo.typeUse==1)
		{
			labelTime.setText("Sử dụng: "+shopinfo.numUse+" ngày/gói.");
			labelHasItem.setText("Bạn đang có: "+hasItem+" ngày");
		}else{
			labelTime.setText("Sử dụng: "+shopinfo.numUse+" lần/gói.");
			labelHasItem.setText("Bạn đang có: "+hasItem+" items");
		}
		itemId = shopinfo.itemId;
		
		String itemDesc = iteminfo.description;
		// The `<numUse>` placeholder takes the shop package's `numUse` before HTML trimming.
		itemDesc = Utility.trimHtmlText(itemDesc.replace("<numUse>", String.valueOf(shopinfo.numUse)));
		
		// These calls change the `BitmapFont`'s own data, so every other label drawing with that
		// same font object gets the same line height, scale and markup setting. Enabling markup
		// lets color tags in the description take effect.
		labelDesc.getStyle().font.getData().setLineHeight(15);
		labelDesc.getStyle().font.getData().setScale(0.9f);
		labelDesc.getStyle().font.getData().padTop = 0;
		labelDesc.setAlignment(Align.topLeft);
		labelDesc.getStyle().font.getData().markupEnabled = true;
		labelDesc.setText(itemDesc);
		
		// This shows the price of a single package. `labelNum` is not touched here, so it keeps
		// whatever quantity it held before.
		setPrice(shopinfo.price,shopinfo.priceType);
		showItem(itemId);
	}
	
	/**
	 * The affordable count is the balance divided by the unit price and truncated to int: gold for
	 * price type 1, coin otherwise. For example, with 2500 gold at 1000 each, a request for 5
	 * becomes 2. With 500 gold the result is 0, which is raised to 1, so the field never shows 0.
	 */
	private void changeNum(int numItems)
	{
		Shop shop = ItemModule.Instance().getShopInfo(shopId);
		myInfo = UserModule.Instance().getMyInfo();
		int num = 0;
		
		// limit the count to what the player can afford
		if(shop.priceType == 1){
			num = (int) (myInfo.gold / shop.price);
		}
		else{
			num = (int) (myInfo.coin / shop.price);
		}
		
		if(num <numItems){
			numItems = num;
		}
		if(numItems == 0){
			numItems = 1;
		}
		
		labelNum.setText(String.valueOf(numItems));
		long price = (numItems)*shop.price;
		setPrice(price, shop.priceType);
	}
	/**
	 * Refreshed from `UserModule` on every `changeNum` call; nothing else reads it.
	 */
	private PlayerInfo myInfo;
	/**
	 * Gold (type 1) draws yellow; every other type is tinted with red at 0 and green and blue
	 * full.
	 */
	public void setPrice(long price,int priceType)
	{
		if(priceType==1)
		{
			labelPrice.setColor(Color.YELLOW);
		}else{
			labelPrice.setColor(0, 255, 255, 1);
		}
		labelPrice.setText(Utility.NumberToStr(price));
	}
	public void showItem(int itemId)
	{
		itemImg.setDrawable(new TextureRegionDrawable(ItemConfig.getItemImage(itemId)));
	}
}
