/*
 * Builds a popup panel that lists profiles in a vertical scroll list, with one row per InProfile
 * showing a name and a value. initGroup lays out the fixed frame, the title and a close button,
 * and show rebuilds the list from the given profiles. Clicking a row removes it and counts down
 * the shared size field. When no rows remain, the owning dialog is hidden, just as the close
 * button does.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;
import com.valtavik.object.InProfile;

import java.util.ArrayList;

public class GroupMoiBan extends BaseGroup{
	private Image bkg;
	private MyButton btnClose;

    private Image title;
	private ScrollPane scrollPane;
	/**
	 * Row background region; its height also sets the height of each row's vertical divider.
	 */
	private TextureRegion img2 = ResourceManager.shared().atlasThanbai.findRegion("bgChan");
	/**
	 * Number of rows still listed; set to the list size on each rebuild and decremented for each
	 * removed row.
	 */
	int size = 0;
	// tạo object
	public GroupMoiBan(MainGame mainGame,BaseDialog dialog) {
		super(mainGame,dialog);
	}
	
	// hiển thị dữ liệu ban đầu
	public void show(ArrayList<InProfile> list) {
		
		createScollPane(list);
	}
	
	@Override
	public void initGroup() {
		// nền 
		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("box"));
		bkg.setSize(450f, 320f);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		addActor(bkg);

        title = new Image(ResourceManager.shared().atlasThanbai.findRegion("logoGame"));
		title.setPosition(bkg.getX(Align.center) - title.getWidth()/2, bkg.getY(Align.top) - title.getHeight()/2 - 10);
		addActor(title);
		
		// nút đóng
		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")){
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth()/2, bkg.getY() + bkg.getHeight() - btnClose.getHeight()/2);		
		addActor(btnClose);
	}

	/**
	 * Each row is a Group holding a full-width button background, with touch-disabled labels and a
	 * divider on top, so any click on the row reaches the button.
	 */
	public void createScollPane(ArrayList<InProfile> list) {
		mainGame.removeActor(scrollPane);
		size = list.size();
		final Group[] groups = new Group[list.size()];
		final Table table = new Table();
		table.align(Align.topLeft);
		for (int i=0 ; i<list.size(); i++) {
			final InProfile item = list.get(i);	
			table.row();
			groups[i] = new Group();
			// Copy of the index that the click handler can capture, so each row removes its own
			// group.
			final int k = i;
			MyButton bkgRow = new MyButton("", img2){
				@Override
				public void precessClicked() {
					mainGame.removeActor(groups[k]);
					size--;
					table.removeActor(groups[k]);
					// Zero or below means the last row was removed; with 2 rows, two clicks bring
					// size from 2 to 0 and close the dialog.
					if(size<=0)
						dialog.onHide();
				}
				
			};
			bkgRow.setSize(370, bkgRow.getHeight());
			groups[i].addActor(bkgRow);
			// tên
			Label lblName = new Label(item.name+"", ResourceManager.shared().lblStyleRoboto20);
			lblName.setColor(Color.WHITE);
			// An empty display name falls back to the account name. Texts longer than 16
			// characters are cut to their first 15, so a 20-character name shows 15 characters
			// while a 16-character one shows whole.
			if(item.displayName.equals("")){
				lblName.setText(item.name.length()>16?item.name.substring(0, 15):item.name);
			}else
				lblName.setText(item.displayName.length()>16?item.displayName.substring(0, 15):item.displayName);
			Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("lineDoc2"));
			img.setHeight(img2.getRegionHeight()-5);
			img.setTouchable(Touchable.disabled);
			groups[i].addActor(lblName);
			lblName.setWidth(bkgRow.getWidth()/2);
			lblName.setAlignment(Align.center);
			lblName.setPosition(10, 10);
			lblName.setTouchable(Touchable.disabled);
			// The divider sits at the name label's right edge, vertically centered on the row.
			img.setPosition(lblName.getX(Align.right), bkgRow.getY(Align.center) - img.getHeight()/2);
			// tiền
			Label lblMoney = new Label(item.value, ResourceManager.shared().lblStyleRoboto20);
			lblMoney.setColor(Color.WHITE);
			groups[i].addActor(lblMoney);
			groups[i].addActor(img);
			lblMoney.setAlignment(Align.center);
			lblMoney.setPosition(225, 10);
			lblMoney.setTouchable(Touchable.disabled);
			groups[i].setSize(bkgRow.getWidth(), bkgRow.getHeight()+2);
			
			table.add(groups[i]);
		}
		
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		// Only vertical scrolling; the 370-wide pane matches the row width.
		scrollPane.setScrollingDisabled(true,false);
		scrollPane.setSize(370, 207);
		// Centered horizontally in the frame, 45 units above its bottom.
		scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth()/2, 15+30);
		
		addActor(scrollPane);

	}
}
