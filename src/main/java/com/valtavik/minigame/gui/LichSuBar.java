/*
 * Draws one row of a betting-history list: a background image with seven labels laid out left to
 * right on one baseline. The labels start with placeholder text. setData replaces all seven texts
 * but recolours only the three money labels, so the game id, time, bet and result keep the style's
 * colour.
 */
package com.valtavik.minigame.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valtavik.controller.ResourceManager;

public class LichSuBar extends Group {
	public Image bgImage;
	private Label labelGameId, labelBetTime, labelMyBet, labelResult, labelMoneyBet, labelRefund, labelMoneyReceived;

	public LichSuBar() {
		initGui();
	}

	private void initGui() {
		init();
		setPos();
		addAct();
	}

	private void init() {
		bgImage = new Image(ResourceManager.shared().atlasGamebai
			.findRegion("imagebgLS"));
		labelGameId = new Label("Player", ResourceManager.shared().lblStyleRoboto18);
		labelBetTime = new Label("1", ResourceManager.shared().lblStyleRoboto18);
		labelMyBet = new Label("10000", ResourceManager.shared().lblStyleRoboto18);
		labelResult = new Label("10000", ResourceManager.shared().lblStyleRoboto18);
		labelMoneyBet = new Label("10000", ResourceManager.shared().lblStyleRoboto18);
		labelRefund = new Label("10000", ResourceManager.shared().lblStyleRoboto18);
		labelMoneyReceived = new Label("10000", ResourceManager.shared().lblStyleRoboto18);

	}

	private void setPos() {
		// Every other label copies this y, so this line alone sets the row's baseline.
		labelGameId.setPosition(5, 5);
		labelBetTime.setPosition(65, labelGameId.getY());
		labelMyBet.setPosition(220, labelGameId.getY());
		labelResult.setPosition(270, labelGameId.getY());
		labelMoneyBet.setPosition(345, labelGameId.getY());
		labelRefund.setPosition(405, labelGameId.getY());
		labelMoneyReceived.setPosition(475, labelGameId.getY());
	}

	private void addAct() {
		addActor(bgImage);
		addActor(labelGameId);
		addActor(labelBetTime);
		addActor(labelMyBet);
		addActor(labelResult);
		addActor(labelMoneyBet);
		addActor(labelRefund);
		addActor(labelMoneyReceived);
	}

	/**
	 * color must be a string Color.valueOf can parse, such as a hex value like "#FD4383"; gameId
	 * and betTime become text by string concatenation.
	 */
	public void setData(int gameId, long betTime, String myBet, String _result,
			String moneyBet, String reFund, String moneyReceived, String color) {
		labelGameId.setText(gameId + "");
		labelBetTime.setText(betTime + "");
		labelMyBet.setText(myBet);
		labelResult.setText(_result);
		labelMoneyBet.setText(moneyBet);
		labelRefund.setText(reFund);
		labelMoneyReceived.setText(moneyReceived);
		labelMoneyBet.setColor(Color.valueOf(color));
		labelRefund.setColor(Color.valueOf(color));
		labelMoneyReceived.setColor(Color.valueOf(color));
	}

}
