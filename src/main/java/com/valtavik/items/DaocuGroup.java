/*
 * Flies an item animation from one player's avatar frame to another's, then plays a finish
 * animation there, plays the item's sound and removes itself from the game. The constructor builds
 * both images and places the group at the sender's seat; moveTo then queues the flight. act treats
 * an empty action queue as arrival: it swaps the fly image for the finish image, then schedules a
 * hide, the subclass's finish() and removal. Because arrival is detected from the action queue,
 * any other action still running on the group delays it.
 */
package com.valtavik.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.Settings;
import com.valtavik.main.MainGame;

public abstract class DaocuGroup extends Group {
	private MyImage img_fly, img_finish;
	private float time_move, time_show;
	private MainGame mainGame;
	/**
	 * Blocks act from scheduling the arrival sequence more than once per flight; moveTo clears it.
	 */
	private boolean endMove =false;
	private int idItem;
	float[] duration = { 0.053f, 0.048f, 0.025f, 0.025f, 0.027f, 0.04f,
			0.063f, 0.027f, 0.015f, 0.02f, 0.025f, 0.025f, 0.034f, 0.034f };
	
	public DaocuGroup(MainGame game, int m_idItem, float timeMove, int idPlayer) {
		super();
		idItem = m_idItem;
		int fromSeat = RoomMgr.getInstance().getSeatByPlayerId(idPlayer);
		mainGame = game;
		img_fly = new MyImage(
				ResourceManager.shared().allTuongTacFly.get(m_idItem), 0.1f);
		img_finish = new MyImage(ResourceManager.shared().allTuongTac
				.get(m_idItem), 0.04f, Animation.PlayMode.NORMAL);
		
			// How long the finish image stays up: fly frame count × 0.0417 + timeMove + 0.2. For
			// example, 12 frames and timeMove 1 give 0.5004 + 1.2 = 1.7004 s. Items other than 8
			// and 9 get 1 s more, giving 2.7004 s.
			time_show = ResourceManager.shared().allTuongTacFly.get(
					m_idItem).length * 0.0417f + (timeMove + 0.2f) ;

		if (idItem != 8 && idItem != 9)
			time_show += 1;
		
	
		img_finish.setVisible(false);
		this.addActor(img_fly);
		this.addActor(img_finish);
		time_move = timeMove;
		// The group takes its size from the finish image only.
		this.setSize(img_finish.getWidth(), img_finish.getHeight());
		
		// fromSeat indexes the Settings frame arrays, so it must be a valid seat.
		this.setPosition(Settings.avtFrameX[fromSeat], Settings.avtFrameY[fromSeat]);
		this.setTouchable(Touchable.disabled);

	}

	public void moveTo(int idFrom, int idTo) {
		int toSeat = RoomMgr.getInstance().getSeatByPlayerId(idTo);
		int fromSeat = RoomMgr.getInstance().getSeatByPlayerId(idFrom);
		
		Gdx.app.log("~~ toSeat + fromSeat ", "" + toSeat + " == "+ fromSeat);
		// Resetting this lets act run the arrival sequence again for this flight.
		endMove = false;
		img_fly.setVisible(true);
		img_fly.start(true);
		img_finish.start(false);

		float rotate = 0;
		// Items 2, 4 and 9 spin 720° (two turns); any id not listed keeps rotate at 0.
		switch (idItem) {
		case 2:
		case 4:
		case 9:
			rotate = 720;
			break;
		case 0:
		case 1:
		case 3:
		case 5:
		case 6:
		case 7:
		case 10:
		case 11:
		case 12:
		case 13:
			rotate = 0;
			break;
		// Item 8 points along the flight line: a target straight to the right gives 0°, one
		// straight above gives 90°. It is flipped vertically when flying to seat 3, and it skips
		// the rotateTo below so this angle stays.
		case 8:
			// point the flying image along the flight direction
			double rotationAngle = Math.atan2(
					Settings.avtFrameY[toSeat] - Settings.avtFrameY[fromSeat],
					Settings.avtFrameX[toSeat] - Settings.avtFrameX[fromSeat])
					* 180 / Math.PI;
			if (toSeat == 3)
				img_fly.setScaleY(-1);
			img_fly.setRotation((float) rotationAngle);
			break;
		case 15:
			if (toSeat == 3)
				img_fly.setScaleY(-1);
			break;
		}
		// The spin always lasts 1 s, whatever time_move is.
		RotateToAction rotateAc = Actions.rotateTo(rotate, 1);
		// The zero-length move snaps the group onto the sender's frame. The second move eases to
		// the target frame plus (46.5, 44) over time_move.
		SequenceAction seq = Actions.sequence(
				Actions.delay(0),
				Actions.moveTo(Settings.avtFrameX[fromSeat], Settings.avtFrameY[fromSeat],0,
						Interpolation.circleOut), Actions.moveTo(
						Settings.avtFrameX[toSeat] + 186 / 4f, Settings.avtFrameY[toSeat]+ 176 / 4f,
						time_move, Interpolation.circleIn));
		this.addAction(seq);
		img_finish.toFront();
		// Centring the origin makes the spin turn the image in place.
		img_fly.setOrigin(img_fly.getWidth() / 2, img_fly.getHeight() / 2);
		if (idItem != 8) {
			img_fly.addAction(rotateAc);
		}
		// Offsets the finish image from the group's landing point per item; the default centres
		// it, e.g. a 100-wide image at x = -50.
		switch (idItem) {
		case 0:
			img_finish.setPosition(-img_finish.getWidth() / 2 - 12, 12);
			break;
		case 1:
			img_finish.setPosition(-img_finish.getWidth() / 2 - 12, 4);
			break;
		case 3:
		case 4:
			img_finish.setPosition(-img_finish.getWidth() / 2 + 12,
					-img_finish.getHeight() / 2 + 25);
			break;
		case 5:
			img_finish.setPosition(-img_finish.getWidth() / 2 + 20,
					-img_finish.getHeight() / 2 + 15);
			break;
		case 6:
		case 8:
			img_finish.setPosition(-img_finish.getWidth() / 2 + 10,
					-img_finish.getHeight() / 2 + 10);
			break;
		case 10:
			img_finish.setPosition(-img_finish.getWidth() / 4,
					-img_finish.getHeight() / 4);
			break;
		case 11:
			img_finish.setPosition(-img_finish.getWidth() / 2 - 13,
					-img_finish.getHeight() / 2 - 22);
			break;

		case 12:
			if (toSeat == 3) {
				img_finish.setScaleX(-1);
				img_finish.setPosition(-img_finish.getWidth() / 2 - 20,
						-img_finish.getHeight() / 4);
			} else {
				img_finish.setPosition(-30, -img_finish.getHeight() / 4);
			}
			break;
		case 13:
			img_finish.setPosition(-img_finish.getWidth() / 2 - 10,
					-img_finish.getHeight() / 2);
			break;
		default:
			img_finish.setPosition(-img_finish.getWidth() / 2,
					-img_finish.getHeight() / 2);
			break;
		}
		if(getActions().size<1){
			img_fly.setVisible(false);
			img_finish.setVisible(true);
			img_fly.start(false);
			img_finish.start(true);
		}

	}

	/**
	 * The scale runs as a group action, so arrival in act waits until it ends too.
	 */
	public void scale(float scale, float dura) {
		ScaleToAction scaleToAction = new ScaleToAction();
		scaleToAction.setScale(scale);
		scaleToAction.setDuration(dura);
		this.addAction(scaleToAction);
	}

	abstract public void finish();

	@Override
	public void act(float delta) {
		super.act(delta);
		// once the flight is over, show the finish animation and remove the group after time_show
		if (getActions().size < 1&&!endMove) {
			endMove =true;
			img_fly.setVisible(false);
			img_finish.setVisible(true);
			img_fly.start(false);
			img_finish.start(true);
			BaseInfo.getInstance().startSoundTuongTac(idItem);

			// Adding this sequence refills the queue, and endMove keeps this block from running
			// again. The inline Action returns true so it completes in one frame. finish() runs
			// before the group is removed from mainGame.
			this.addAction(Actions.sequence(Actions.delay(time_show),
					new Action() {
						@Override
						public boolean act(float delta) {
							img_finish.start(false);
							img_finish.setVisible(false);
							return true;
						}
					}, Actions.run(new Runnable() {

						@Override
						public void run() {
							finish();
							mainGame.removeActor(DaocuGroup.this);
						}
					})));
		}

	}
}
