/*
 * Sends a click on one card to the game logic as a selection of that card within its group.
 */
package com.valtavik.game.inputcard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valtavik.game.logic.BaseGame;
import com.valtavik.game.logic.Card;
import com.valtavik.game.logic.CardGroup;
import com.valtavik.game.logic.GamePlayer;

public class ClickCardListener extends ClickListener {
	GamePlayer gPlayer;
	private CardGroup selectedGroup;
	private Card selectedCard;
	private BaseGame gameLogic;

	public ClickCardListener(BaseGame gameLogic, CardGroup group, Card card) {
		this.gameLogic = gameLogic;
		selectedGroup = group;
		selectedCard = card;

	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// The group and card are fixed at construction, so each listener instance serves exactly
		// one card.
		gameLogic.doSelectCard(selectedGroup, selectedCard);
	}

}
