/*
 * A launcher panel with a background and two icon buttons: one asks the server to join the Tai Xiu
 * room and the other opens the VQMM panel, each only when its target is not already showing. It
 * starts rotated 90 degrees about its centre. show springs it to scale 1 and rotation 0, and hide
 * shrinks it to scale 0 while turning it back, both over half a second.
 */
package com.valtavik.minigame.gui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.items.ItemModule;
import com.valtavik.minigame.MiniGameModule;
import com.valtavik.net.SmartfoxManager;

public class GUIMiniGame extends Group {
	private Image bkg;
	private MyButton buttonTaiXiu;
	private MyButton buttonVqmm;

	/**
	 * Set as soon as show or hide is called, before the animation finishes.
	 */
	public boolean isShowing = false;

	public GUIMiniGame() {
		init();
		setPos();
		addAct();
	}

	private void init() {
		bkg = new Image(ResourceManager.shared().atlasGamebai
				.findRegion("bgMiniGame"));

		buttonTaiXiu = new MyButton(
				ResourceManager.shared().atlasGamebai.findRegion("iconMiniTX")) {
			@Override
			public void precessClicked() {
				if (!MiniGameModule.getInstance().guiMiniGameTaiXiu.isShowing) {
					SmartfoxManager.Instance().out().sendJoinTaiXiuRoom();
				}
			}
		};

		buttonVqmm = new MyButton(
				ResourceManager.shared().atlasGamebai
						.findRegion("iconMiniVQMM")) {
			@Override
			public void precessClicked() {
				if (!ItemModule.Instance().guiVQMM.isShowing) {
					ItemModule.Instance().guiVQMM.show();
				}
			}
		};

	}

	private void setPos() {
		// Sizing must come before setOrigin so the centre is known; rotation and scaling then
		// pivot on the middle.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(Align.center);

		buttonTaiXiu.setPosition(20, 100);
		buttonVqmm.setPosition(135, 100);
		// Scale keeps its default of 1, so the first show only turns the panel upright.
		setRotation(90);
	}

	private void addAct() {
		addActor(bkg);
		addActor(buttonTaiXiu);
		addActor(buttonVqmm);
	}

	public void show() {
		isShowing = true;
		addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.5f,
				Interpolation.swingOut), Actions.rotateTo(0, 0.5f,
				Interpolation.swingOut)));

	}

	public void hide() {
		isShowing = false;
		addAction(Actions.parallel(Actions.scaleTo(0, 0, 0.5f,
				Interpolation.swingIn), Actions.rotateTo(90, 0.5f,
				Interpolation.swingIn)));

	}
}
