/*
 * Builds a shop popup that starts at scale 0 and pops in and out with scale animations. It holds
 * three tab panels (shop, bag, spend-gold), their tab buttons, money displays, a title, a close
 * button and a top-up button. initGroup must run before show: it calls init, setPos and addAct in
 * that order, then creates the panels, registers them in lGUI and opens the shop tab. Tab clicks
 * go through GuiOnScreen, which moves the tab highlight and leaves only the matching panel
 * visible.
 */
package com.valtavik.items.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ResourceManager;
import com.valtavik.user.gui.GUIMyMoney;
import com.valtavik.user.logic.PlayerInfo;

public class GUIShop extends Group {
	private Image imagebg, imagebg1;
	public GUICuaHang guiCuahang;
	public GUITuiDo guiTuiDo;
	private GUIMyMoney guiMyMoneyDiamon;
	private GUIMyMoney guiMyMoneyGold;
	private Label title;
	private MyButton buttonTieuVang, buttonCuaHang,buttonTuiDo;
	private MyButton buttonNapG;

	public GUITieuVang guiTieuvang;
	private MyButton buttonClose;

	/**
	 * Panels that GuiOnScreen walks to choose which one is visible.
	 */
	private Array<Group> lGUI;
	/**
	 * Cleared by the final step of hide once the popup is off the stage.
	 */
	public boolean isShowing;
	

	public void initGroup() {
		init();
		setPos();
		addAct();
		// GuiOnScreen iterates this list, so it has to exist before the call that opens the first
		// tab.
		lGUI = new Array<Group>();
		// Sizing to the background makes the origin set next its centre, so the scale animations
		// grow and shrink around the middle.
		this.setSize(imagebg.getWidth(), imagebg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		guiCuahang = new GUICuaHang();
		guiTuiDo = new GUITuiDo();
		guiTieuvang = new GUITieuVang();
		guiTuiDo.setVisible(false);
		this.addActor(guiCuahang);
		this.addActor(guiTuiDo);
		this.addActor(guiTieuvang);
		lGUI.add(guiCuahang);
		lGUI.add(guiTuiDo);
		lGUI.add(guiTieuvang);
		GuiOnScreen(guiCuahang);

		// Starts at zero size; show's sequence resets scale to 0 anyway before growing.
		this.setScale(0);
	}

	public void init() {
		imagebg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_sanhgame"));
		imagebg1 = new Image(ResourceManager.shared().atlasGamebai.findRegion("image_bgcuahang"));
		guiMyMoneyDiamon = new GUIMyMoney(2);
		guiMyMoneyGold = new GUIMyMoney(1);
		title = new Label("Cửa Hàng", ResourceManager.shared().lblStyleBalooBhaina42);
		buttonClose = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("backButton")) {
			
			@Override
			public void precessClicked() {
				GUIShop.this.hide();
			}
		};

		buttonCuaHang = new MyButton("Cửa Hàng", ResourceManager.shared().atlasGamebai.findRegion("btn_TabCuahang"),
				ResourceManager.shared().fontbaloobhaina42, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				GuiOnScreen(guiCuahang);
			}
		};
		// Inserting the highlight image at index 0 lets GuiOnScreen find it with
		// getChildren().get(0), and it draws beneath the button's later children.
		buttonCuaHang.addActorAt(0,
				new Image(ResourceManager.shared().atlasGamebai.findRegion("btn_TabCuahangActive")));

		buttonTuiDo = new MyButton("Túi Đồ", ResourceManager.shared().atlasGamebai.findRegion("btn_TabCuahang"),
				ResourceManager.shared().fontbaloobhaina42, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				GuiOnScreen(guiTuiDo);
			}
		};
		buttonTuiDo.addActorAt(0, new Image(ResourceManager.shared().atlasGamebai.findRegion("btn_TabCuahangActive")));

		buttonTieuVang = new MyButton("Tiêu Vàng", ResourceManager.shared().atlasGamebai.findRegion("btn_TabCuahang"),
				ResourceManager.shared().fontbaloobhaina42, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				GuiOnScreen(guiTieuvang);
			}
		};
		buttonTieuVang
				.addActorAt(0, new Image(ResourceManager.shared().atlasGamebai.findRegion("btn_TabCuahangActive")));

		buttonNapG = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("button_NapG")) {

			@Override
			public void precessClicked() {
				// Opens the play screen's top-up dialog on top of the shop.
				BaseInfo.getInstance().game.playscreen.dialogNapThe.onShow();
			}
		};

	}

	/**
	 * Matches by runtime class name, so a group whose class is neither guiCuahang's nor guiTuiDo's
	 * falls to the last branch and highlights the Tiêu Vàng tab. Both guiCuahang and guiTuiDo must
	 * already exist, which initGroup ensures.
	 */
	public void GuiOnScreen(Group group) {
		if (group.getClass().getName() == guiCuahang.getClass().getName()) {
			buttonCuaHang.getChildren().get(0).setVisible(true);
			buttonTuiDo.getChildren().get(0).setVisible(false);
			buttonTieuVang.getChildren().get(0).setVisible(false);
		} else if (group.getClass().getName() == guiTuiDo.getClass().getName()) {
			buttonCuaHang.getChildren().get(0).setVisible(false);
			buttonTuiDo.getChildren().get(0).setVisible(true);
			buttonTieuVang.getChildren().get(0).setVisible(false);
		} else {
			buttonCuaHang.getChildren().get(0).setVisible(false);
			buttonTuiDo.getChildren().get(0).setVisible(false);
			buttonTieuVang.getChildren().get(0).setVisible(true);
		}

		// Only panels with the same class as the argument stay visible; for example,
		// GuiOnScreen(guiTuiDo) hides the shop and spend-gold panels and shows the bag.
		for (int i = 0; i < lGUI.size; i++) {
			if (group.getClass().getName() == lGUI.get(i).getClass().getName()) {
				lGUI.get(i).setVisible(true);
			} else {
				lGUI.get(i).setVisible(false);
			}
		}
	}

	/**
	 * Reads widget sizes, so it must run after init. The tabs are laid right to left with their
	 * bottoms on imagebg1's top edge: Túi Đồ ends at imagebg1's right edge, Cửa Hàng ends 1 px
	 * inside Túi Đồ's left edge, and so on. The top-up button sits 10 px left of the Tiêu Vàng
	 * tab, and the title is centred 10 px below the background's top.
	 */
	public void setPos() {
		imagebg1.setPosition(imagebg.getX(Align.center) - imagebg1.getWidth() / 2, 20);
		guiMyMoneyDiamon.setPosition(80, 428);
		guiMyMoneyDiamon.setWidth(guiMyMoneyDiamon.getWidth() - 40);
		guiMyMoneyGold.setPosition(585, 428);
		buttonClose.setPosition(10, 422);
		buttonTuiDo.setPosition(imagebg1.getX(Align.right) - buttonTuiDo.getWidth(), imagebg1.getY(Align.top));
		buttonCuaHang.setPosition(buttonTuiDo.getX() - buttonCuaHang.getWidth() + 1,
				imagebg1.getY(Align.top));
		buttonTieuVang
				.setPosition(buttonCuaHang.getX() - buttonTieuVang.getWidth() + 1, imagebg1.getY(Align.top));
		buttonNapG.setPosition(buttonTieuVang.getX() - buttonNapG.getWidth() - 10, imagebg1.getY(Align.top));
		title.setPosition(imagebg.getX(Align.center) - title.getWidth() / 2,
				imagebg.getY(Align.top) - title.getHeight() - 10);
	}

	/**
	 * Add order is draw order: backgrounds first and the title on top. The tab panels are added
	 * later in initGroup, so they draw above all of these.
	 */
	public void addAct() {
		this.addActor(imagebg);
		this.addActor(imagebg1);
		this.addActor(guiMyMoneyDiamon);
		this.addActor(buttonClose);
	
		this.addActor(buttonTuiDo);
		this.addActor(buttonCuaHang);
		this.addActor(buttonTieuVang);
		this.addActor(title);
	}

	public void updatePlayerInfo(PlayerInfo player) {
		// The diamond display shows the player's coin field.
		guiMyMoneyDiamon.setMoney(player.coin);
		guiMyMoneyGold.setMoney(player.gold);
	}

	/**
	 * clearActions cancels a pending hide, so its remove step cannot detach the popup after it is
	 * shown again. The scale goes 0 to 1 in 0.1 s, overshoots to 1.1 over 0.2 s and settles to 1
	 * over 0.2 s, 0.5 s in total.
	 */
	public void show() {
		BaseInfo.getInstance().game.playscreen.getCurrentStage().addActor(this);
		clearActions();
		addAction(Actions.sequence(Actions.scaleTo(0f, 0f), Actions.scaleTo(1, 1, 0.1f, Interpolation.linear),
				Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
				Actions.scaleTo(1f, 1f, 0.2f, Interpolation.linear)));
	}

	/**
	 * Pulses up to 1.1 over 0.2 s, shrinks to 0 in 0.1 s, then clears isShowing and removes the
	 * group from its parent. A show call inside those 0.3 s clears this sequence before the remove
	 * runs.
	 */
	public void hide() {
		clearActions();
		addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0),
				Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
				Actions.scaleTo(0f, 0f, 0.1f, Interpolation.linear), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						isShowing = false;
						remove();
					}
				})));

	}

}
