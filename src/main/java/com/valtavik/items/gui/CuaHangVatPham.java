/*
 * Lays out the item shop as columns of two GUIVatPhamShopBar entries, built from ItemModule's
 * shopItems and stacked inside a Group per column. The columns sit in a Table wrapped by a scroll
 * pane. Each bar gets the item info for its shop entry and the player's count from the bag's
 * numUsed array, which defaults to 0. After layout, setScrollTo sets the initial horizontal
 * offset.
 */
package com.valtavik.items.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.valtavik.controller.ResourceManager;
import com.valtavik.items.ItemModule;
import com.valtavik.items.logic.Item;
import com.valtavik.items.logic.ItemsBag;
import com.valtavik.items.logic.Shop;

public class CuaHangVatPham extends Group {
	public Table listItem;
	public ScrollPane scrollPane;
	public CuaHangVatPham(){
		setContent();
	}
	
	public void setContent(){
		clearDoVatPham();
		initDoVatPham();
	}
	
	private void clearDoVatPham() {
		if (listItem != null) {
			listItem.clearChildren();
		}
	}
	
	private void initDoVatPham(){
		listItem = new Table();
		int k = 0;
		Group group = null;
		Shop shopinfo = null;
		Item iteminfo = null;
		GUIVatPhamShopBar guiBar = null;
		ItemsBag myItems = ItemModule.Instance().getMyItems();
		listItem.pad(10).defaults().expandX().space(30);
		// two shop bars are stacked in each column
		for (int i = 0; i < ItemModule.Instance().shopItems.size(); i++) {
			group = new Group();
			for (int j = 0; j<2; j++) {
				if (i < ItemModule.Instance().shopItems.size()) {
					shopinfo = ItemModule.Instance().shopItems.get(i);
					iteminfo = ItemModule.Instance().getItemInfo(shopinfo.itemId);
					int hasItem = 0;
					// Linear search through the bag's parallel itemId and numUsed arrays.
					// Afterwards k is reset to 0, so each lookup starts from the first slot.
					for (; k < myItems.itemId.length; k++) {
						if (shopinfo.itemId == myItems.itemId[k]) {
							hasItem = myItems.numUsed[k];
							break;
						}
					}
					k = 0;
					guiBar = new GUIVatPhamShopBar();
					guiBar.setData(shopinfo, iteminfo, hasItem);
					// The second bar of a column sits 130 units below the first, at y = -130.
					guiBar.setY(-130*j);
					group.addActor(guiBar);
				}
				// Only the first pass advances i, so one column covers shop indices i and i+1, and
				// the outer i++ moves on to the next pair. For example, five shops give the pairs
				// 0,1 and 2,3, then 4 alone.
				if (j < 1) {
					i++;
				}
			}
			// The column takes its size from the last bar created.
			group.setSize(guiBar.bgImg.getWidth(), guiBar.bgImg.getHeight());
			listItem.add(group).center();
			listItem.align(Align.top);
		}
		Gdx.app.log("size vat pham", listItem.getChildren().size+"");
		scrollPane = new ScrollPane(listItem, ResourceManager.shared().skinThanbai);
		scrollPane.setScrollingDisabled(false, false);
		scrollPane.setSize(605, 275);
		scrollPane.setPosition(89, 15);
		// group stays null when shopItems is empty, so the scroll step is skipped in that case.
		if (group != null) {
			setScrollTo((group.getWidth()+20)*listItem.getChildren().size);
		}
		addActor(scrollPane);
	}
	
	/**
	 * Divides by the child count and doubles the result. With N columns of width 200, the caller
	 * passes 220*N, so scrollX = 220*N/N*2 = 440 whatever N is.
	 */
	public void setScrollTo(float with){
		System.out.println(with/listItem.getChildren().size);
		scrollPane.setScrollX(with/listItem.getChildren().size*2);
	}
}
