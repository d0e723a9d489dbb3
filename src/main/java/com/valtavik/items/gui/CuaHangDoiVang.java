/*
 * Builds a row of GUIDoiVangShopBar entries that scrolls sideways, one entry per Shop in
 * ItemModule's shopGolds list. Each entry is wrapped in a Group and placed in a Table inside a
 * scroll pane. setContent clears the previous table's children, then builds a fresh table and
 * scroll pane and adds the pane as a child.
 */
package com.valtavik.items.gui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.valtavik.controller.ResourceManager;
import com.valtavik.items.ItemModule;
import com.valtavik.items.logic.Shop;

public class CuaHangDoiVang extends Group {
	private ScrollPane scrollPane;
	public Table listItem;
	public CuaHangDoiVang(){
		setContent();
	}
	public void setContent(){
		clearDoiVang();
		initDoiVang();
	}
	private void clearDoiVang(){
		if (listItem != null) {
			listItem.clearChildren();
		}
	}
	public void initDoiVang(){
		listItem = new Table();
		listItem.pad(20).defaults().expandX().space(22);
		for (int i = 0; i < ItemModule.Instance().shopGolds.size(); i++) {
			Group group = new Group();
			Shop shopinfo = ItemModule.Instance().shopGolds.get(i);
			GUIDoiVangShopBar guiBar = new GUIDoiVangShopBar();
			guiBar.setData(shopinfo);
			group.addActor(guiBar);
			// A plain Group gets no size from its children, so the bar width and the fixed height
			// of 131 give the Table its cell size.
			group.setSize(guiBar.bgImg.getWidth(), 131);
			listItem.add(group);
			listItem.align(Align.bottom);
		}
		scrollPane = new ScrollPane(listItem, ResourceManager.shared().skinThanbai);
		// Scrolling stays enabled along x and is disabled along y, so the row pans only sideways.
		scrollPane.setScrollingDisabled(false, true);
		scrollPane.setSize(605, 275);
		scrollPane.setPosition(89, 20);
		addActor(scrollPane);
	}
}
