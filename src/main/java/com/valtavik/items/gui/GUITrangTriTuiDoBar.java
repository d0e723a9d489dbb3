/*
 * Displays one row of the decoration bag: item image, name, description, remaining time or uses,
 * and status. setData stores the bag entry id and item id and fills the row from ItemModule's item
 * data. updateState later reuses both ids to rebuild the status line, so it depends on setData
 * having run first.
 */
package com.valtavik.items.gui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.controller.ResourceManager;
import com.valtavik.items.ItemConfig;
import com.valtavik.items.ItemModule;
import com.valtavik.items.logic.Item;
import com.valtavik.items.logic.ItemInfo;
import com.valtavik.items.logic.ItemsBag;

public class GUITrangTriTuiDoBar extends Group{
	
	public Image itemImg;
	public Image bgImg;
	public Label labelTime;
	public Label labelDesc;
	public Label labelName;
	public Label labelStatus;
	public int itemId;
	/**
	 * Bag entry key; updateState uses it to look up the owned entry in the player's ItemsBag.
	 */
	public int id=1;
	
	public GUITrangTriTuiDoBar() {
		initGui();
		setPos();
		addAct();
	}
	
	public void initGui(){
		bgImg = new Image(ResourceManager.shared().atlasGamebai.findRegion("image_VatphamshopBar"));
		itemImg = new Image(ResourceManager.shared().atlasGamebai.findRegion("Item_27"));
		
		labelStatus=new Label("Đang sử dụng", ResourceManager.shared().lblStyleRoboto16);
		labelDesc =new Label("", ResourceManager.shared().lblStyleRoboto16);
		labelDesc.setSize(290, 60);
		labelDesc.setWrap(true);
		labelTime = new Label("Còn 100 ngày", ResourceManager.shared().lblStyleRoboto16);
		labelName=new Label("", ResourceManager.shared().lblStyleRoboto16);
	}
	
	public void setPos(){
		itemImg.setScale(0.8f);
		itemImg.setPosition(40, 25);
		labelStatus.setPosition(485, 75);
		labelDesc.setPosition(140, 30);
		
		// No position is set, so the name is centred in a 137×173 box at the row's origin.
		labelName.setSize(137, 173);
		labelName.setAlignment(Align.center);
		
		labelTime.setPosition(490, 15);
		labelTime.setAlignment(Align.center);
	}
	
	public void addAct(){
		this.addActor(bgImg);
		this.addActor(itemImg);
		this.addActor(labelStatus);
		this.addActor(labelDesc);
		this.addActor(labelTime);
		this.addActor(labelName);
	}
	
	/**
	 * typeUse 1 selects days as the unit, and anything else selects uses. For example, numUsed 5
	 * with typeUse 1 gives "Còn: 5 ngày." and with typeUse 0 gives "Còn: 5 lần."; the status label
	 * always uses days.
	 */
	public void setData(int id,int itemId, int numUsed){
		this.id=id;
		this.itemId=itemId;
		Item itemInfo = ItemModule.Instance().getItemInfo(itemId);
		labelName.setText(itemInfo.name);
		if (itemInfo.typeUse==1) {
			labelTime.setText("Còn: "+numUsed+" ngày.");
		} else {
			labelTime.setText("Còn: "+numUsed+" lần.");
		}
		labelStatus.setText("Còn: "+numUsed+" ngày.");
		labelDesc.setText(labelName.getText()+" dùng để trang trí tại avatar trong bàn chơi");
		showItem(this.itemId);
	}
	
	/**
	 * Returns with no change if the bag or the item definition is missing. msg is only filled for
	 * itemType 2 or 5. With typeUse 1 it shows days. Otherwise it is filled only when numUsed is
	 * at most 1, so numUsed 3 with used true leaves the status empty.
	 */
	public void updateState(Boolean used){
		ItemsBag myItems = ItemModule.Instance().getMyItems();
		if (myItems !=null) {
			Item itemInfo = ItemModule.Instance().getItemInfo(itemId);
			if (itemInfo!= null) {
				String msg="";
				ItemInfo myItemInfo = myItems.getItemInfo(id);
				if (itemInfo.itemType==2||itemInfo.itemType==5) {
					if (itemInfo.typeUse==1) {
						msg="Còn "+myItemInfo.numUsed +" ngày.";
					} else {
						if (myItemInfo.numUsed<=1) {
							msg="Còn "+myItemInfo.numUsed +" lần.";
						}
					}
				}
				if (!used) {
					labelStatus.setText("Chưa sử dụng");
				} else {
					labelStatus.setText(msg);
				}
			}
		}
	}
	
	public void showItem(int itemId){
		// Swaps the drawable to the image ItemConfig returns for this item id.
		itemImg.setDrawable(new TextureRegionDrawable(ItemConfig.getItemImage(itemId)));
	}

}
