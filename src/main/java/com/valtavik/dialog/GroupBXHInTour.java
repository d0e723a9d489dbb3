package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.JsonValue;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.lobbyNew.gui.GUITopUserBar;
import com.valtavik.lobbyNew.logic.InfoTopUser;
import com.valtavik.main.CardGame;
import com.valtavik.main.MainGame;

import java.util.Vector;

public class GroupBXHInTour extends BaseGroup {
	private Image bkg;
    private Image title;
    private MyButton btnClose;
    private ScrollPane scrollPane;
    public Table listPlayer;
    private Label lblIndex;
    
    private Label lblNickName;
    private Label lblNum;
    
    /**
     * loadTopUser fills this and setData reads it; rows keep the order of the config list.
     */
    private Vector<InfoTopUser> m_data = new Vector<InfoTopUser>();
    
	public GroupBXHInTour (MainGame game, BaseDialog dialog) {
		super(game, dialog);
	}

	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgDialogInTour"));
		title = new Image(ResourceManager.shared().atlasGamebai.findRegion("titleBXHInTour"));
		
		// The group takes the background's size, with its origin at the centre.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(bkg.getWidth() / 2, bkg.getHeight() / 2);
		addActor(bkg);
		btnClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")) {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btnClose.setPosition(470f, 360f);
		// Centres the title horizontally and sets its y to the top edge minus half its height
		// minus 46.
		title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - title.getHeight() / 2 - 46);
		
		addActor(title);
		addActor(btnClose);
		
		lblIndex = new Label("Hạng", ResourceManager.shared().lblStyleRoboto18B);
		lblNickName = new Label("Người chơi", ResourceManager.shared().lblStyleRoboto18B);
		lblNum = new Label("Kim cương", ResourceManager.shared().lblStyleRoboto18B);
		
		// The headers share one line at y 305, just above the scroll pane, whose top reaches 10 +
		// 293 = 303.
		lblIndex.setPosition(40, 305);
		lblNickName.setPosition(125, 305);
		lblNum.setPosition(350, 305);
		
		addActor(lblIndex);
		addActor(lblNickName);
		addActor(lblNum);
	}

	/**
	 * Load top user
	 */
	private void loadTopUser() {
		Vector<JsonValue> topCoinPlayer = CardGame.configtopCoinPlayers.getListItems("topPlayers");

		// Cleared first so that repeated calls don't pile up duplicate rows.
		m_data.clear();
		for (int i = 0; i < topCoinPlayer.size(); i++) {
			InfoTopUser tmpUser = new InfoTopUser();
			tmpUser.copyFromJson(topCoinPlayer.get(i));
			m_data.add(tmpUser);		
		}
	}
	
	private void setData() {
		// A new table is made on each call, and the old pane is removed from the group so only one
		// list is shown.
		listPlayer = new Table();
		
		if (scrollPane != null) {
			scrollPane.remove();
		}
		
        for (int i = 0; i < m_data.size(); i++) {
        	Group group = new Group();
        	GUITopUserBar guiBar = new GUITopUserBar();
        	InfoTopUser infTemp = m_data.get(i);
        	// Rank is 1-based: the first entry gets 1.
        	guiBar.setContentBxhInTour(i + 1, infTemp.nickName, infTemp.money);
        	
        	group.addActor(guiBar);
        	group.setSize(485f, 60f);
        	
        	listPlayer.row();
        	listPlayer.add(group);
        	listPlayer.align(Align.top);
        }
		
        scrollPane = new ScrollPane(listPlayer, ResourceManager.shared().skinThanbai);
		// Horizontal scrolling is off and vertical scrolling stays on.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(485, 293);
		scrollPane.setPosition(10, 10);
		
		// When m_data is empty the pane is still added, holding an empty table.
		addActor(scrollPane);
	}
	
	public void showBXH() {
		loadTopUser();
		setData();
		((DialogBXHInTour) getParent()).onShow();
	}

}
