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

/**
 * Bag tab listing every item except decorations (itemType 2 or 5).
 */
public class TuiDoVatPham extends Group {
	public Table listItem;
	private ScrollPane scrollPane;
	private Image imageTrong;
	public TuiDoVatPham()
	{
		setContent();
	}
	public void setContent()
	{
		imageTrong = new Image(ResourceManager.shared().atlasGamebai.findRegion("img_itemTrong"));
		imageTrong.setScale(0.8f);
		imageTrong.setPosition(120, 130);
		clearTuiDo();
		
		initTuiDo();
	}
	
	private void clearTuiDo()
	{
		if(listItem != null)
		listItem.clearChildren();
	}
	private void initTuiDo()
	{
		listItem = new Table();
		GUIVatPhamTuiDoBar guiBar = null;
		ItemsBag myItems = ItemModule.Instance().getMyItems();
		if(myItems==null)
		{
			return;
		}
		listItem.pad(10).defaults().expandX().space(30);
		// two bars per group, stacked vertically; decoration items are skipped
		for(int i=0;i<myItems.id.length;i++)
		{
			Group group = new Group();
			for(int j=0;j<2;j++)
			{
				if(i<myItems.id.length)
				{
					int itemId = myItems.itemId[i];
					Item iteminfo = ItemModule.Instance().getItemInfo(itemId);

					if(iteminfo.itemType==2||iteminfo.itemType==5)
					{
						if(j<1)
							i++;
						// A skipped entry still uses its slot: at j == 0 the index advances here
						// because continue bypasses the advance below.
						continue;
					}
					guiBar = new GUIVatPhamTuiDoBar();
					guiBar.setData(myItems.id[i],itemId,myItems.numUsed[i],myItems.active[i]);
					guiBar.setY(-130 * j);
					// An active item 39 goes to index 0 so it is drawn behind the other bar of its
					// pair.
					if (myItems.itemId[i] == 39 && myItems.active[i] == 1) {
						group.addActorAt(0, guiBar);
					} else {
						group.addActor(guiBar);
					}
				}

				if(j<1)
					i++;
			}
			// guiBar is kept across groups, so a group whose entries were all skipped takes the
			// size of the last bar built.
			if(guiBar != null)
				group.setSize(guiBar.bgImg.getWidth(), guiBar.bgImg.getHeight());
			listItem.add(group);
			listItem.align(Align.top);
		}
		
		scrollPane = new ScrollPane(listItem, ResourceManager.shared().skinThanbai);
		scrollPane.setScrollingDisabled(false, false);
		scrollPane.setSize(605, 275);
		scrollPane.setPosition(89, 15);
		addActor(scrollPane);
		if(listItem.hasChildren())
		{
			imageTrong.setVisible(false);
		}else{
			imageTrong.setVisible(true);
		}
	}
}
