/*
 * Animates a money-change label flying away from a seat's avatar frame and then fading out. onFly
 * reads the player's seat and moneyFly text, then moves the group along a path chosen per seat. It
 * uses the win label when the text contains a plus sign and the grayscale lose label otherwise.
 * onFlyNV runs a fixed-path version with a plain number. Both labels and the marker image are
 * stacked near the group's origin, and onFlyHide hides both labels.
 */
package com.valtavik.actors;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.Settings;
import com.valtavik.game.logic.RoomPlayer;

public class MoneyFly extends Group {
	private Image imgUden;
	private Label lblMoneyWin = new Label("",
			ResourceManager.shared().lblStyleMoneyYellow);
	private Label lblMoneyLose;

	public MoneyFly() {
		lblMoneyWin.setWidth(300f);
		lblMoneyWin.setAlignment(Align.left);
		lblMoneyWin.setPosition(0, 0);
		lblMoneyLose = new Label("",
				ResourceManager.shared().lblStyleMoneyGrayscale);

		lblMoneyLose.setWidth(300f);
		lblMoneyLose.setAlignment(Align.left);
		lblMoneyLose.setPosition(0, 0);
		imgUden = new Image(ResourceManager.shared().atlasGamebai
				.findRegion("UDEN"));
		imgUden.setPosition(10, 0);
		addActor(lblMoneyWin);
		addActor(lblMoneyLose);
		addActor(imgUden);
		setWidth(300f);
	}

	public void onFly(final RoomPlayer player, int playerIdDen) {
		// The start point is the seat's avatar frame from Settings, raised 75 pixels. Seats 0 and
		// 1 then fly 75 more upward. Seat 2 starts 75 left and flies another 50 left. Seat 3
		// starts 70 left and flies upward.
		Vector2 moneyPos = new Vector2(Settings.avtFrameX[player.getSeat()],
				Settings.avtFrameY[player.getSeat()] + 75);
		Vector2 to = null;
		setPosition(moneyPos.x, moneyPos.y);
		switch (player.getSeat()) {
		case 0:
		case 1:
			to = new Vector2(getX(), moneyPos.y + 75);
			break;

		case 2:
			setX(moneyPos.x - 75);
			to = new Vector2(moneyPos.x - 125, getY());
			break;
		case 3:
			setX(moneyPos.x - 70);
			to = new Vector2(getX(), (moneyPos.y + 75));
			break;

		default:
			break;
		}
		// The marker image shows only when a positive playerIdDen is given and it matches this
		// player's id.
		if (playerIdDen > 0) {
			if (player.getPlayerId() == playerIdDen) {
				imgUden.setVisible(true);
			} else {
				imgUden.setVisible(false);
			}

		} else {
			imgUden.setVisible(false);
		}
		// Clearing actions first stops an earlier flight from still moving or fading this group.
		clearActions();
		if (player.moneyFly.contains("+")) {
			lblMoneyWin.setVisible(true);
			lblMoneyLose.setVisible(false);
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					lblMoneyWin.setText(player.moneyFly);
				}
			});

			// The group moves for 0.8 s with circleOut easing and holds for 1.5 s. A one-shot
			// action then queues a 0.2 s fade-out and returns true, so the sequence ends at once.
			addAction(sequence(moveTo(to.x, to.y, 0.8f, Interpolation.circleOut),
					delay(1.5f), new Action() {
						@Override
						public boolean act(float delta) {
							addAction(fadeOut(0.2f));
							return true;
						}
					}));
		} else {
			lblMoneyLose.setVisible(true);
			lblMoneyWin.setVisible(false);
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					lblMoneyLose.setText(player.moneyFly);
				}
			});
			addAction(sequence(moveTo(to.x, to.y, 0.8f, Interpolation.circleOut),
					delay(1.5f), new Action() {
						@Override
						public boolean act(float delta) {
							addAction(fadeOut(0.2f));
							return true;
						}
					}));
		}
	}

	/**
	 * <pre>
	 * fly money for player
	 * </pre>
	 *
	 * @param money
	 */
	public void onFlyNV(final int money) {
		lblMoneyWin.setVisible(true);
		lblMoneyLose.setVisible(false);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lblMoneyWin.setText(Integer.toString(money));
			}
		});
		setPosition(400, 240);
		// The flight is fixed, from (400, 240) to (30, 455); afterwards the label is hidden rather
		// than faded.
		addAction(sequence(moveTo(30, 455, 0.8f, Interpolation.circleOut),
				delay(1.5f), new Action() {
					@Override
					public boolean act(float delta) {
						lblMoneyWin.setVisible(false);
						return true;
					}
				}));
	}
	public void onFlyHide() {
		lblMoneyWin.setVisible(false);
		lblMoneyLose.setVisible(false);
	}
}
