/*
 * Lets the player drag a card within its group. The card is raised when the drag starts, follows
 * the pointer during play, and highlights whichever card lies under the grabbed point. On release
 * the card is swapped (Binh) or moved to that card's slot; otherwise it slides back to the
 * position and z-order saved at drag start.
 */
package com.valtavik.game.inputcard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.valtavik.game.Settings;
import com.valtavik.game.eGameState;
import com.valtavik.game.logic.BaseGame;
import com.valtavik.game.logic.BinhPlayer;
import com.valtavik.game.logic.Card;
import com.valtavik.game.logic.CardGroup;
import com.valtavik.game.logic.GamePlayer;
import com.valtavik.main.eGameType;

import java.util.List;

public class DragCardListener extends DragListener {

	GamePlayer gPlayer;
	private CardGroup selectedGroup;
	private Card selectedCard;
	private BaseGame gameLogic;
	private float oldPosX, oldPosY;
	private int oldIndex;

	public DragCardListener(BaseGame gameLogic, CardGroup group, Card card) {

		this.gameLogic = gameLogic;
		selectedGroup = group;
		selectedCard = card;

	}

	/**
	 * Bounds are strict, so a point exactly on an edge is not a hit.
	 */
	private boolean isHit(Card hitCard, float xTouch, float yTouch) {

		if (xTouch > hitCard.getX()
				&& xTouch < hitCard.getX()
						+ hitCard.getWidth()) {
			if (yTouch > hitCard.getY()
					&& yTouch < hitCard.getY() + hitCard.getHeight()) {

				return true;
			}
		}

		return false;
	}

	/**
	 * The hit point is the card's position plus the touch-down offset. The dragged card is skipped
	 * so it never targets itself.
	 */
	private Card findTarget(float x, float y) {
		float xTouch = selectedCard.getX() + getTouchDownX();
		float yTouch = selectedCard.getY() + getTouchDownY();
		for (int i = 0; i < selectedGroup.size(); i++) {
			Card card = selectedGroup.getCard(i);

			if (card == selectedCard) {
				continue;
			}

			if (isHit(card, xTouch, yTouch)) {
				return card;
			}
		}
		return null;
	}

	@Override
	public void dragStart(InputEvent event, float x, float y, int pointer) {
		oldPosX = selectedCard.getX();
		oldPosY = selectedCard.getY();
		// Saved so that dragStop can return the card if no move happens.
		oldIndex = selectedCard.getZIndex();
		selectedCard.toFront();
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {

		if (gameLogic.getGameState() == eGameState.eGS_PLAY) {
			// Moving by the pointer's offset from the touch-down point keeps the grabbed spot
			// under the pointer. Outside play the card stays put, but highlighting still runs.
			selectedCard.moveBy(x - getTouchDownX(), y - getTouchDownY());
		}

		// Clearing first leaves at most one card highlighted.
		selectedGroup.unHightLightAllCards();

		Card cardHightLight = findTarget(getTouchDownX() + x, getTouchDownY()
				+ y);
		if (cardHightLight != null) {
			cardHightLight.setHighLight(true);
		}

	}

	@Override
	public void dragStop(InputEvent event, float x, float y, int pointer) {
		selectedGroup.unHightLightAllCards();

		if (gameLogic.getGameType() == eGameType.BINH
				&& gameLogic.getGameState() != eGameState.eGS_PLAY) {

			selectedGroup.setIndexCardBinh();

		} else {
			Card target = findTarget(selectedCard.getX(), selectedCard.getY());

			boolean isDraged = false;
			if (target != null) {
				List<Card> cards = selectedGroup.getCards();
				int i = cards.indexOf(selectedCard);
				int j = cards.indexOf(target);

				if (i >= 0 && j >= 0) {
					if (gameLogic.getGameType() == eGameType.BINH) {
						selectedGroup.swapTwoCard(i, j);
					} else {
						// Removes the card and reinserts it at the target's former index. For
						// example, dragging A onto C in [A,B,C,D] gives [B,C,A,D].
						selectedGroup.takeCardOut(i);
						selectedGroup.insertCard(j, selectedCard);
						selectedCard.setZIndex(j);
					}
					selectedGroup.updateCardPositions(true,
							gameLogic.getGameType());

					if (gameLogic.getGameType() == eGameType.BINH
							&& gameLogic.getGameState() == eGameState.eGS_PLAY) {
						// Binh during play also re-indexes and re-evaluates the local hand; the
						// cast expects a BinhPlayer.
						selectedGroup.setIndexCardBinh();
						BinhPlayer myPlayer = (BinhPlayer) gameLogic
								.getMyPlayer();

						myPlayer.updateBinhMethod();
					}

					isDraged = true;
				}
			}

			if (!isDraged) {
				// No valid target: animate back and restore the saved z-order.
				selectedCard.addAction(Actions.moveTo(oldPosX, oldPosY,
						Settings.speedMoveCard));
				selectedCard.setZIndex(oldIndex);
			}

		}
	}
}
