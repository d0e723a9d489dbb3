/*
 * Draws one entry in the Xiu side's result list as the mirror image of ResultTaiBar. It uses the
 * same background flipped horizontally and reverses the columns, with bet amount, refund, nickname
 * and time from left to right. setData fills and colours the labels the same way, with names and
 * time in color and amounts in colorMoney.
 */
package com.valtavik.minigame.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valtavik.controller.ResourceManager;

public class ResultXiuBar extends Group {
	public Image bgImage;
	private Label labelBetTime, labelName, labelMyBet, labelRefun;

	public ResultXiuBar() {
		initGui();
	}

	private void initGui() {
		init();
		setPos();
		addAct();
	}

	private void init() {
		// same background as the Tai bar, mirrored horizontally
		TextureRegion textureBg = new TextureRegion(ResourceManager.shared().atlasGamebai
				.findRegion("img_ResultTXBar"));
		// The flip is applied to a new TextureRegion copied from the atlas region, so the shared
		// atlas region, and any bar drawn from it, stays unmirrored.
		textureBg.flip(true, false);
		bgImage = new Image(textureBg);
		
		labelBetTime = new Label("1", ResourceManager.shared().lblStyleRoboto12);
		labelName = new Label("Player", ResourceManager.shared().lblStyleRoboto12);
		labelMyBet = new Label("10000",
				ResourceManager.shared().lblStyleRoboto12);
		labelRefun = new Label("10000",
				ResourceManager.shared().lblStyleRoboto12);
	}

	private void setPos() {
		labelMyBet.setPosition(5, 5);
		labelRefun.setPosition(67, labelMyBet.getY());
		labelBetTime.setPosition(195, labelMyBet.getY());
		// labelName is placed after labelBetTime in the code but sits to its left, at x 128
		// against 195.
		labelName.setPosition(128, labelMyBet.getY());
	}

	private void addAct() {
		addActor(bgImage);
		addActor(labelName);
		addActor(labelBetTime);
		addActor(labelMyBet);
		addActor(labelRefun);
	}

	public void setData(String nickname, String betTime, String myBet,
			String reFund, String color, String colorMoney) {
		labelName.setText(nickname + "");
		labelBetTime.setText(betTime + "");
		labelMyBet.setText(myBet);
		labelRefun.setText(reFund);
		labelName.setColor(Color.valueOf(color));
		labelBetTime.setColor(Color.valueOf(color));
		labelMyBet.setColor(Color.valueOf(colorMoney));
		labelRefun.setColor(Color.valueOf(colorMoney));
		setPos();
	}
}
