/*
 * Builds a notification panel: a background frame with a heading, a close button, a vertically
 * scrolling text area, and a horizontally scrolling row of tab buttons with one tab per
 * notification. createTabNoti rebuilds the tab row from a list of Notify objects and shows the
 * first notification's body. onShow highlights the first tab and reloads the first body from
 * BaseInfo's notifies. Clicking a tab writes that notification's content into the shared content
 * label and calls setFocus, which leaves only the chosen tab disabled and highlighted. initGroup
 * has to run before the other methods, because they use bkg and content.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;
import com.valtavik.object.Notify;

import java.util.Vector;

public class GroupNofify extends BaseGroup {
	private Image bkg;

	private ScrollPane scrollText;
	private Label title;
	private MyButton btnClose;

	private Label content;
	TextureRegion img1, img2;
	/**
	 * Tab buttons in notification order; a button's index in this list is the index passed to
	 * setFocus and used to look up its notification.
	 */
	private Vector<MyButton> listButton = new Vector<MyButton>();
	
	private ScrollPane scrollPane;

	public GroupNofify(MainGame game, BaseDialog dial) {
		super(game, dial);
	}

	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("Boder__Canter_Avata"));

		// The frame is padded by 5 in width and 10 in height, and the group takes that padded
		// size, so the centre origin and the children's offsets are measured from it.
		bkg.setSize(bkg.getWidth()+5, bkg.getHeight()+10);
		this.setSize(bkg.getWidth(), bkg.getHeight());
		this.setOrigin(Align.center);
		addActor(bkg);

		title = new Label("SỰ KIỆN", ResourceManager.shared().lblStyleRoboto24);
		img1 = ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot");
		img2 = ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt");

		// Crops the region to 52 pixels high, the same height createTabNoti gives each tab.
		img2.setRegionHeight(52);

		content = new Label("", ResourceManager.shared().lblStyleRoboto18);
		content.setColor(Color.WHITE);
		content.setSize(585, 275);
		content.setWrap(true);
		content.setAlignment(Align.topLeft,Align.topLeft);
		
		scrollText = new ScrollPane(content, ResourceManager.shared().skinThanbai);
		// Horizontal scrolling is turned off, so wrapped text only scrolls vertically inside the
		// 585 by 275 area.
		scrollText.setScrollingDisabled(true, false);
		scrollText.setSize(content.getWidth(), content.getHeight());
		scrollText.setPosition(bkg.getX()+40, bkg.getY()+35);
		addActor(scrollText);

		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {
			@Override
			public void precessClicked() {
				dialog.hide();
			}
		};

		title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2f, bkg.getY(Align.top) - title.getHeight() - 5);
		// The close button's centre sits on the frame's top-right corner, so the button overhangs
		// both edges by half its size.
		btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth() / 2f,
				bkg.getY(Align.top) - btnClose.getHeight() / 2f);

		addActor(title);
		addActor(btnClose);

	}

	public void onShow() {
		if (listButton.size() > 0) {
			setFocus(0);
		}
		
		if (BaseInfo.getInstance().notifies != null && BaseInfo.getInstance().notifies.size() > 0) {
			// The leading newline leaves a blank line above the text; every place that sets
			// content uses the same prefix.
			content.setText("\n"+BaseInfo.getInstance().notifies.get(0).content);

		}
		if(scrollPane!=null) {scrollPane.setScrollX(0);}

	}

	public void createTabNoti(Vector<Notify> notifies) {
		mainGame.removeActor(scrollPane);
		listButton.clear();
		
		Table table =new Table();
		table.top();
		table.left();
		for (int i = 0; i < notifies.size(); i++) {
			// x and vector are final copies so that the click handler can reach this tab's own
			// index and list.
			final int x=i;

			final Vector<Notify> vector = notifies;
			String str;
			// Titles longer than 10 characters are cut to their first 9 characters plus an
			// ellipsis: a 14-character title shows 9 characters and three dots, while a
			// 10-character title is kept whole.
			if(notifies.get(i).title.length()>10)str=notifies.get(i).title.substring(0,9)+"...";else {str=notifies.get(i).title;}
			MyButton btn = new MyButton(str, ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot"), ResourceManager.shared().fontroboto18,
					Color.WHITE) {
				@Override
				public void precessClicked() {
					content.setText("\n"+vector.get(x).content);
					setFocus(x);
					this.setDisabled(true, Color.WHITE);

				}
			};
			btn.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("btn_table_tt")));
			btn.setAlign(Align.center);
			btn.setSize(150, 52);
			listButton.add(btn);
			
		}
		
		for (int i = 0; i < listButton.size(); i++) {
			table.add(listButton.get(i));
		}
		
		if (notifies.size() > 0) {
			content.setText("\n"+notifies.get(0).content);

		}
		
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		scrollPane.setScrollingDisabled(false, true);
		scrollPane.setSize(650,55);
		
		// The 650 by 55 tab strip sits near the top of the frame, with its top edge 57 pixels
		// below the frame's top.
		scrollPane.setPosition(bkg.getX()+2 , bkg.getY()+bkg.getHeight()-scrollPane.getHeight() - 57);
		addActor(scrollPane);

	}

	/**
	 * Disables the chosen tab, which then shows the btn_table_tt image set in createTabNoti, and
	 * re-enables all the others; an index outside the list re-enables every tab.
	 */
	private void setFocus(int focus) {
		for (int i = 0; i < listButton.size(); i++) {
			if (i == focus) {
				listButton.get(i).setDisabled(true, Color.WHITE);

			} else {
				listButton.get(i).setDisabled(false, true);

			}

		}

	}
}
