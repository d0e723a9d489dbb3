/*
 * Draws one entry in the Tai side's result list: a background bar with bet time, nickname, refund
 * and bet amount from left to right. setData fills the four labels and colours time and name with
 * color and both amounts with colorMoney. It then reapplies the fixed layout.
 */
package com.valtavik.minigame.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valtavik.controller.ResourceManager;

public class ResultTaiBar extends Group {
	public Image bgImage;
	private Label labelBetTime, labelName, labelMyBet, labelRefun;

	public ResultTaiBar() {
		initGui();
	}

	private void initGui() {
		init();
		setPos();
		addAct();
	}

	private void init() {
		bgImage = new Image(ResourceManager.shared().atlasGamebai
			.findRegion("img_ResultTXBar"));
		labelBetTime = new Label("1", ResourceManager.shared().lblStyleRoboto12);
		labelName = new Label("Player", ResourceManager.shared().lblStyleRoboto12);
		labelMyBet = new Label("10000",
			ResourceManager.shared().lblStyleRoboto12);
		labelRefun = new Label("10000",
			ResourceManager.shared().lblStyleRoboto12);
	}

	private void setPos() {
		// All labels share a baseline 5 units up; the x values set the column order.
		labelBetTime.setPosition(5, 5);
		labelName.setPosition(50, labelBetTime.getY());
		labelRefun.setPosition(120, labelBetTime.getY());
		labelMyBet.setPosition(180, labelBetTime.getY());
	}

	private void addAct() {
		addActor(bgImage);
		addActor(labelName);
		addActor(labelBetTime);
		addActor(labelMyBet);
		addActor(labelRefun);
	}

	public void setData(String nickname, String time, String myBet,
			String reFund, String color, String colorMoney) {
		labelName.setText(nickname + "");
		labelBetTime.setText(time + "");
		labelMyBet.setText(myBet);
		labelRefun.setText(reFund);
		labelName.setColor(Color.valueOf(color));
		labelBetTime.setColor(Color.valueOf(color));
		labelMyBet.setColor(Color.valueOf(colorMoney));
		labelRefun.setColor(Color.valueOf(colorMoney));
		// Running setPos again puts every label back at its fixed spot after the text change.
		setPos();
	}
}
