/*
 * Shows one owned bag item as a row: its picture, name, description and owned amount, plus either
 * an "in use" status or a "use" button. `setData` looks up the `Item` by catalog id, fills the
 * texts, then picks the icon and the button state. Item id 38 is handled apart from every other
 * item. Its button opens the all-chat window instead of sending an activation request, and it
 * skips `doActive`, so its button stays visible.
 */
package com.valtavik.items.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.chat.ChatModule;
import com.valtavik.controller.ResourceManager;
import com.valtavik.items.ItemConfig;
import com.valtavik.items.ItemModule;
import com.valtavik.items.logic.Item;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Utility;

public class GUIVatPhamTuiDoBar extends Group {
	public Image bgImg, itemImg;
	public MyButton buttonActive;
	public Label labelTime,labelStatus,labelDesc,labelName;
	/**
	 * `id` is the bag entry id that is sent to the server on activation. `itemId` is the catalog
	 * id, checked against 38.
	 */
	private int id = 1,itemId;
	public GUIVatPhamTuiDoBar()
	{
		initGui();
		setPos();
		addAct();
	}
	
	public void initGui(){
		bgImg = new Image(ResourceManager.shared().atlasGamebai.findRegion("image_VatphamshopBar"));
		itemImg = new Image(ResourceManager.shared().atlasGamebai.findRegion("Item_27"));
		labelStatus = new Label("Đang sử dụng", ResourceManager.shared().lblStyleRoboto16B);
		labelDesc = new Label("", ResourceManager.shared().lblStyleRoboto16BDesc);
		labelDesc.setSize(290, 60);
		labelDesc.setWrap(true);
		labelTime = new Label("Còn 100 ngày", ResourceManager.shared().lblStyleRoboto16B);
		labelName = new Label("", ResourceManager.shared().lblStyleRoboto16B);
		
		buttonActive = new MyButton("Sử dụng",ResourceManager.shared().atlasGamebai.findRegion("btnvatpham_Mua"),ResourceManager.shared().fontroboto22B,Color.WHITE)
		{
			@Override
			public void precessClicked() {
				// Other items send the bag entry id, not the catalog id.
				if (itemId != 38) {
					SmartfoxManager.Instance().out().sendActiveItem(id);
				} else {
					ChatModule.Instance().guiChatAll.showChatAll();
				}
			}
		};
	}
	public void setPos(){
		itemImg.setScale(0.8f);
		itemImg.setPosition(40, 25);
		labelStatus.setPosition(470, 75);
		labelStatus.setAlignment(Align.center);
		labelDesc.setPosition(140, 30);
		labelName.setPosition(60,105);
		labelName.setAlignment(Align.center);
		labelTime.setPosition(470,15);
		labelTime.setAlignment(Align.center);
		buttonActive.setPosition(465,20);
	}
	
	public void addAct(){
		addActor(bgImg);
        addActor(itemImg);
        addActor(labelStatus);
        addActor(labelDesc);
        addActor(labelTime);
        addActor(labelName);
        addActor(buttonActive);
	}
	
	/**
	 * `numUsed` is shown as days when `typeUse` is 1 and as items otherwise. It also fills the
	 * `<numUse>` placeholder in the description.
	 */
	public void setData(int id, int itemId, int numUsed,int active)
	{
		this.id = id;
		Item itemInfo = ItemModule.Instance().getItemInfo(itemId);
		this.itemId = itemInfo.id;
		labelName.setText(itemInfo.name);
		if(itemInfo.typeUse==1)
		{
			labelTime.setText("Bạn đang có: "+numUsed+" ngày");
		}else{
			labelTime.setText("Bạn đang có: "+numUsed+" items");
		}
		
		String itemDesc = itemInfo.description;
		itemDesc = Utility.trimHtmlText(itemDesc.replace("<numUse>", String.valueOf(numUsed)));
		
		// This changes the shared `BitmapFont`'s data in the same way the shop bar does, so both
		// bar types end up with identical description settings.
		labelDesc.getStyle().font.getData().setLineHeight(15);
		labelDesc.getStyle().font.getData().setScale(0.9f);
		labelDesc.getStyle().font.getData().padTop = 0;
		labelDesc.setAlignment(Align.topLeft);
		labelDesc.getStyle().font.getData().markupEnabled = true;
		
		labelDesc.setText(itemDesc);

		//Đổi icon khi sử dụng loa tin nhắn.
		if (itemInfo.timeType == 2 && itemInfo.id != 38) {
			// Items with `timeType` 2 (other than 38) load the resource named by `pic` plus "_0",
			// so a `pic` of "abc" loads "abc_0".
			showItemRes(itemInfo.pic+"_0");
		} else if (itemInfo.id == 38){
			showItemRes(itemInfo.pic);
		} else {
			showItem(this.itemId);
		}
		if (itemInfo.id != 38) {
			doActive(active);
		} else {
			// Item 38 always keeps its button, whatever `active` says.
			showItemLoaInTuiDo();
		}
		
	}

	/**
	 * Moves the owned-amount text into the status label and hides `labelTime`, because `labelTime`
	 * and the button share the right-hand column.
	 */
	private void showItemLoaInTuiDo() {
		labelStatus.setText(labelTime.getText());
		buttonActive.setVisible(true);
		labelTime.setVisible(false);
	}

	/**
	 * Only an `active` value of 1 counts as in use: that hides the button and shows the remaining
	 * amount. Any other value shows the button and hides the amount, so exactly one of the two is
	 * visible.
	 */
	public void doActive(int active)
	{
		if(active==1)
		{
			labelStatus.setText("Đang sử dụng.");
			buttonActive.setVisible(false);
			labelTime.setVisible(true);
		}else{
			labelStatus.setText("Chưa sử dụng.");
			buttonActive.setVisible(true);
			labelTime.setVisible(false);
		}
	}
	
	public void showItem(int itemId)
	{
		itemImg.setDrawable(new TextureRegionDrawable(ItemConfig.getItemImage(itemId)));
	}

	public void showItemRes(String res) {
		itemImg.setDrawable(new TextureRegionDrawable(ItemConfig.getItemImageRes(res)));
	}

}
