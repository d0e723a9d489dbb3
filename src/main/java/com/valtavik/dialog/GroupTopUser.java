/*
 * Shows a ranking dialog with two leaderboards, diamond (KC) and gold, that the user switches
 * between with two tab buttons. The constructor builds the widgets, positions and attaches them,
 * then fills both ranking lists once from config JSON. Switching tabs points m_data at one of the
 * two lists and rebuilds a scrollable table of rank bars. showTopUser opens the dialog on the
 * diamond tab, and updatePlayerInfo refreshes the two balance widgets.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.valtavik.other.Utility;
import com.valtavik.user.UserModule;
import com.valtavik.user.gui.GUIMyMoney;
import com.valtavik.user.logic.PlayerInfo;

import java.util.Vector;

public class GroupTopUser extends BaseGroup {
	/**
	 * The list the table is currently built from; it is set to m_dataKC or m_dataG itself rather
	 * than a copy.
	 */
	private Vector<InfoTopUser> m_data = new Vector<InfoTopUser>();
	private Vector<InfoTopUser> m_dataG = new Vector<InfoTopUser>();
	private Vector<InfoTopUser> m_dataKC = new Vector<InfoTopUser>();
	private Image imagebg, imagebg1;
	private MyButton buttonClose;
	public Table listPlayer;
	public boolean isShowing;
	private ScrollPane scrollPane;
	private Label lblTitle, labelMoney;
	private GUIMyMoney guiMyMoneyDiamon, guiMyMoneyGold;
	private MyButton buttonTopKC, buttonTopGOLD;

	/**
	 * setPos and addActor use the widgets created in initGroup, so they must already exist when
	 * these lines run. Each loader appends to its list, so running them again would duplicate
	 * entries.
	 */
	public GroupTopUser(MainGame ownergame, BaseDialog dialog) {
		super(ownergame, dialog);
		setPos();
		addActor();
		loadTopUserCoin();
		loadTopUserGold();

	}

	@Override
	public void initGroup() {

		imagebg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_sanhgame"));
		imagebg1 = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgTopUser"));
		guiMyMoneyDiamon =new GUIMyMoney(2);
		guiMyMoneyGold =new GUIMyMoney(1);
		buttonClose = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("backButton")) {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		// Each tab button gets an active-state image at child index 0; clicking toggles it against child 1
		buttonTopKC = new MyButton("Đại gia KC",
				ResourceManager.shared().atlasGamebai.findRegion("tab_Giftcode"),
				ResourceManager.shared().fontbaloobhaina36,
				Color.WHITE) {
					@Override
					public void precessClicked() {
						
						showTopUserCoin();
						getChildren().get(0).setVisible(true);
						getChildren().get(1).setVisible(false);

						buttonTopGOLD.getChildren().get(0).setVisible(false);
						buttonTopGOLD.getChildren().get(1).setVisible(true);
					}
				};
		buttonTopKC.addActorAt(0, new Image(ResourceManager.shared().atlasGamebai.findRegion("tab_GiftcodeActive")));
		// After addActorAt(0, ...), the button's original first child is at index 1, so posX is
		// read from it. The active image is then placed 17 units to its left.
		float posX = buttonTopKC.getChildren().get(1).getX();
		buttonTopKC.getChildren().get(0).setX(posX - 17);
		buttonTopKC.getChildren().get(0).setVisible(false);
		buttonTopGOLD = new MyButton("TOP Vàng",
				ResourceManager.shared().atlasGamebai.findRegion("tab_Giftcode"),
				ResourceManager.shared().fontbaloobhaina36,
				Color.WHITE) {
					@Override
					public void precessClicked() {
						showTopUserGold();
						getChildren().get(0).setVisible(true);
						getChildren().get(1).setVisible(false);

						buttonTopKC.getChildren().get(0).setVisible(false);
						buttonTopKC.getChildren().get(1).setVisible(true);
					}
				};
		buttonTopGOLD.addActorAt(0, new Image(ResourceManager.shared().atlasGamebai.findRegion("tab_GiftcodeActive")));
		buttonTopGOLD.getChildren().get(0).setVisible(false);
		// The gold tab reuses the diamond tab's posX, which assumes both buttons have the same
		// child layout.
		buttonTopGOLD.getChildren().get(0).setX(posX - 17);

		lblTitle = new Label("Xếp hạng", ResourceManager.shared().lblStyleBalooBhaina42);
		// The group takes the background image's size and pivots around its centre.
		setSize(imagebg.getWidth(), imagebg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		labelMoney= new Label("", ResourceManager.shared().lblStyleRoboto20B);
		labelMoney.setAlignment(Align.right);

	}
	
	/**
	 * The title is centred horizontally on the background and sits 36 units below the background's
	 * top edge, minus half the label height.
	 */
	private void setPos(){
		imagebg1.setPosition(141, 47);
		guiMyMoneyDiamon.setPosition(90, 428);
		guiMyMoneyGold.setPosition(585, 428);
		buttonClose.setPosition(10, 422);
		buttonTopKC.setPosition(45, 250);
		buttonTopGOLD.setPosition(45, 180);
		lblTitle.setPosition(imagebg.getX(Align.center) - lblTitle.getWidth() / 2,
				imagebg.getY(Align.top) - lblTitle.getHeight() / 2 - 36);
	}
	private void addActor(){
		addActor(imagebg);
		addActor(imagebg1);
		addActor(lblTitle);
		addActor(guiMyMoneyDiamon);
		addActor(buttonClose);
		addActor(buttonTopKC);
		addActor(buttonTopGOLD);	
		addActor(lblTitle);
	}
	/**
	 * Always opens on the diamond tab, with its active image shown and the gold tab reset. It then
	 * calls onShow on the parent, so the parent must be a DialogTopUser or the cast throws.
	 */
	public void showTopUser(){
		PlayerInfo pInfo = UserModule.Instance().getMyInfo();
		labelMoney.setText(Utility.NumberToStr(pInfo.gold));
		showTopUserCoin();
		buttonTopKC.getChildren().get(0).setVisible(true);
		buttonTopKC.getChildren().get(1).setVisible(false);

		buttonTopGOLD.getChildren().get(0).setVisible(false);
		buttonTopGOLD.getChildren().get(1).setVisible(true);
		
		((DialogTopUser) getParent()).onShow();
	}
	private void showTopUserCoin() {
		m_data = m_dataKC;
		setData();

	}

	private void loadTopUserCoin() {
		// Each "topPlayers" item is copied into a new InfoTopUser in JSON order, and that order
		// becomes the displayed rank. An empty array leaves the list empty.
		Vector<JsonValue> topCoinPlayer = CardGame.configtopCoinPlayers.getListItems("topPlayers");
		for (int i = 0; i < topCoinPlayer.size(); i++) {
			InfoTopUser tmpUser = new InfoTopUser();
			tmpUser.copyFromJson(topCoinPlayer.get(i));
			m_dataKC.add(tmpUser);
		}

	}

	private void showTopUserGold() {
		m_data = m_dataG;
		setData();
	}

	private void loadTopUserGold() {
		Vector<JsonValue> topGoldPlayer = CardGame.configtopGoldPlayers.getListItems("topPlayers");
		for (int i = 0; i < topGoldPlayer.size(); i++) {
			InfoTopUser tmpUser = new InfoTopUser();
			tmpUser.copyFromJson(topGoldPlayer.get(i));
			m_dataG.add(tmpUser);
		}

	}

	// Rebuilds the ranking list from m_data and replaces the previous scroll pane
	private void setData() {
		listPlayer = new Table();
		// Removes the previous pane so that tab switches replace the list instead of stacking one
		// pane on another.
		if (scrollPane != null)
			scrollPane.remove();
		for (int i = 0; i < m_data.size(); i++) {
			Group group = new Group();
			GUITopUserBar guiBar = new GUITopUserBar();
			InfoTopUser infTemp = m_data.get(i);
			// Ranks are 1-based, so entry 0 is shown as rank 1.
			guiBar.setContentTopUser(i + 1, infTemp.nickName, infTemp.money);
			group.addActor(guiBar);
			group.setSize(582, 60);
			// Each entry gets its own row in a fixed 582x60 cell. The pane below is 293 high, so
			// about 4.9 rows (293 / 60) are visible before scrolling.
			listPlayer.row();
			listPlayer.add(group);
			listPlayer.align(Align.top);

		}
		scrollPane = new ScrollPane(listPlayer, ResourceManager.shared().skinThanbai);
		// Horizontal scrolling is disabled and only vertical scrolling is allowed. An empty list
		// still produces an empty pane.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(582, 293);
		scrollPane.setPosition(168, 67);
		addActor(scrollPane);

	}
	/**
	 * The player's coin value goes to the diamond widget and the gold value to the gold widget.
	 */
	public void updatePlayerInfo(PlayerInfo player) {
		guiMyMoneyDiamon.setMoney(player.coin);
		guiMyMoneyGold.setMoney(player.gold);
	}

}
