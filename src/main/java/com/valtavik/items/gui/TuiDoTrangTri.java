/*
 * Builds a scrollable table of decoration bars from the player's bag when constructed. Bars for
 * items whose `itemType` is 2 or 5 are paired into Groups stacked vertically, and each Group fills
 * one table cell. A placeholder image stays visible when no cell was added. `updateUseItem` later
 * walks those cells and marks the bar whose bag id matches as in use.
 */
package com.valtavik.items.gui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.valtavik.controller.ResourceManager;
import com.valtavik.items.ItemModule;
import com.valtavik.items.logic.Item;
import com.valtavik.items.logic.ItemsBag;

public class TuiDoTrangTri extends Group {
	public Table listItem;
	private ScrollPane scrollPane;
	private Image imageTrong;
	public TuiDoTrangTri()
	{
		setContent();
	}
	public int curUseItem=0;
	public void setContent()
	{
		imageTrong = new Image(ResourceManager.shared().atlasGamebai.findRegion("img_itemTrong"));
		imageTrong.setScale(0.8f);
		imageTrong.setPosition(120, 130);
		addActor(imageTrong);
		// On construction `listItem` is still null here, so clearing does nothing; `initTuiDo`
		// then creates a fresh table.
		clearTuiDo();

		initTuiDo();
	}

	private void clearTuiDo()
	{
		if (listItem != null) {
			listItem.clearChildren();
		}
	}

	/**
	 * When `getMyItems` returns null, no scroll pane is added, the placeholder stays visible, and
	 * `listItem` stays empty, so `updateUseItem` loops over nothing.
	 */
	private void initTuiDo()
	{
		listItem = new Table();

		ItemsBag myItems = ItemModule.Instance().getMyItems();
		if (myItems != null)
		{
			listItem.pad(10).defaults().expandX().space(30);
			// two bars per group, stacked vertically
			for (int i=0; i<myItems.id.length; i++) {
				Group group = new Group();
				for (int j=0; j<2&&i<myItems.id.length; j++) {
					int itemId = myItems.itemId[i];
					Item iteminfo = ItemModule.Instance().getItemInfo(itemId);
					if (iteminfo.itemType==2||iteminfo.itemType==5) {
						GUITrangTriTuiDoBar guiBar = new GUITrangTriTuiDoBar();
						guiBar.setData(myItems.id[i], itemId, myItems.numUsed[i]);
						// The second bar sits 130 px below the first and is inserted at index 0.
						// The group's size comes from one bar's background, so it covers only one
						// bar's height.
						guiBar.setY(- 130 * j);
						group.addActorAt(0, guiBar);
						group.setSize(guiBar.bgImg.getWidth(), guiBar.bgImg.getHeight());
					}
					if (j < 1) {
						i++;
					}
				}
				// Pairs with no decoration item leave an empty group, which is dropped.
				if (group.hasChildren()) {
					listItem.add(group);
				}
				listItem.align(Align.top);
			}
			scrollPane = new ScrollPane(listItem, ResourceManager.shared().skinThanbai);
			scrollPane.setScrollingDisabled(false, false);
			scrollPane.setSize(605, 275);
			scrollPane.setPosition(89, 15);
			addActor(scrollPane);
			//kiem tra
			if (listItem.hasChildren()) {
				imageTrong.setVisible(false);
			} else {
				imageTrong.setVisible(true);
			}
		}
	}

	// Updates the in-use state of the items in the bag
	public void updateUseItem(int id) {
		curUseItem = id;
		GUITrangTriTuiDoBar vatPhamBar;
		for (int i = 0; i < listItem.getCells().size; i++) {
			Group group = (Group) listItem.getCells().get(i).getActor();
			for (int k = 0; k < group.getChildren().size; k++) {
				// Every child is cast to `GUITrangTriTuiDoBar`. Bars whose bag entry id equals
				// `id` are set to in use, and all others are reset.
				vatPhamBar = (GUITrangTriTuiDoBar) group.getChildren().get(k);
				if (vatPhamBar != null) {
					if (vatPhamBar.id == id) {
						vatPhamBar.updateState(true);
					} else {
						vatPhamBar.updateState(false);
					}
				}
			}
		}
	}
}
