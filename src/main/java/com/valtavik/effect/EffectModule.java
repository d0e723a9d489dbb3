/*
 * Builds and plays scene2d effects for a card table: a pulsing image prepared once at init, a win
 * burst at a player's avatar, and timed result images placed at the table centre or at a seat. One
 * lazily created instance is shared by all callers. init must run before resultEff, because
 * resultEff reaches the table group through the stored CardGame. Seats are looked up from RoomMgr
 * by player id and used as indexes into the Settings avatar coordinate arrays. The win burst and
 * the result images remove themselves when their action sequences end.
 */
package com.valtavik.effect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.Settings;
import com.valtavik.game.gui.GameStage;
import com.valtavik.main.CardGame;
import com.valtavik.main.eGameType;

public class EffectModule {
	private static EffectModule _instance;
	protected Image ani_thang;
	CardGame cardGame;

	/**
	 * Lazy singleton without synchronization; the first call creates the instance and later calls
	 * return the same one.
	 */
	public static EffectModule Instance() {
		if (_instance == null) {
			_instance = new EffectModule();
		}
		return _instance;
	}

	public void init(CardGame cardGame) {
		this.cardGame = cardGame;
		this.initGUI();
	}

	private void initGUI() {
		this.ani_thang = new Image(ResourceManager.shared().thangRegions[0][1]);
		this.ani_thang.setTouchable(Touchable.disabled);
		// Starts at scale 1, shrinks to 0.8 over 0.5s and grows back over 0.5s, so one pulse lasts
		// 1s and repeats until the actions are cleared.
		this.ani_thang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1.0f, 1.0f, 0.5f))));
	}

	/**
	 * Two semi-transparent light images are drawn over a win image inside one group at the seat's
	 * avatar. The group swings in from scale 0 to 1 over 0.7s, holds for 2s, then grows to 5x over
	 * 0.5s while fading out in 0.2s, and is removed, about 3.2s in all.
	 */
	public void playSelfWinEffect(int playerId, GameStage stage) {
		int seat = RoomMgr.getInstance().getSeatByPlayerId(playerId);
		Image xoay = new Image(ResourceManager.shared().atlasGamebai.findRegion("imglight"));
		Image xoay1 = new Image(ResourceManager.shared().atlasGamebai.findRegion("imglight"));
		xoay.setScale(0.5f);
		xoay.rotateBy(-125.5f);
		xoay.getColor().a = 0.18f;
		// A centred origin makes the rotation and scale actions pivot on the middle of the light
		// rather than its lower-left corner.
		xoay.setOrigin(xoay.getWidth() / 2, xoay.getHeight() / 2);

		xoay1.rotateBy(-1.2f);
		xoay1.getColor().a = 0.18f;
		xoay1.setOrigin(xoay1.getWidth() / 2, xoay1.getHeight() / 2);

		// Each half-second step goes out to alpha 0.44, scale 1 and -128.6° and then back to the
		// starting alpha 0.18, scale 0.5 and -125.5°, so the loop repeats without a jump.
		xoay.addAction(Actions.forever(Actions.sequence(Actions.parallel(Actions.alpha(0.44f, 0.25f), Actions.scaleTo(1.0f, 1.0f, 0.25f), Actions.rotateTo(-128.6f, 0.25f)),
				Actions.parallel(Actions.alpha(0.18f, 0.25f), Actions.scaleTo(0.5f, 0.5f, 0.25f), Actions.rotateTo(-125.5f, 0.25f)))));

		// The first step keeps alpha at its starting 0.18 while it turns to -4.4° and scales to
		// 1.03; the second step brightens to alpha 1 and returns to -1.2°.
		xoay1.addAction(Actions.forever(Actions.sequence(Actions.parallel(Actions.alpha(0.18f, 0.25f), Actions.scaleTo(1.03f, 1.03f, 0.25f), Actions.rotateTo(-4.4f, 0.25f)),
				Actions.parallel(Actions.alpha(1f, 0.25f), Actions.scaleTo(1f, 1f, 0.25f), Actions.rotateTo(-1.2f, 0.25f)))));

		Image imgwin = new Image(ResourceManager.shared().atlasGamebai.findRegion("wineff"));
		Group group = new Group();
		group.setSize(imgwin.getWidth(), imgwin.getHeight());
		// Scale 0 keeps the group invisible until the swing-in action below enlarges it around its
		// centre.
		group.setScale(0);
		group.setOrigin(Align.center);

		group.addActor(imgwin);

		group.addActor(xoay);
		group.addActor(xoay1);

		imgwin.setOrigin(Align.center);
		group.setPosition(Settings.avtFrameX[seat] - 20, Settings.avtFrameY[seat] - 30);

		// Both lights are centred on the win image using xoay's size, which matches xoay1 because
		// both come from the same atlas region.
		xoay.setPosition(imgwin.getX(Align.center) - xoay.getWidth() / 2, imgwin.getY(Align.center) - xoay.getHeight() / 2);
		xoay1.setPosition(imgwin.getX(Align.center) - xoay.getWidth() / 2, imgwin.getY(Align.center) - xoay.getHeight() / 2);

		group.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.7f, Interpolation.swingOut), Actions.delay(2f),
				Actions.parallel(Actions.scaleTo(5, 5, 0.50f), Actions.alpha(0, 0.20f)), Actions.removeActor()));

		stage.addActor(group);
	}

	public void onAddStage(GameStage stage, Actor obj) {
		stage.addActor(obj);
	}

	public void setRank(int rank) {

	}

	public void resultEff(int effId, int playerId) {
		resultEff(effId, playerId, null);
	}

	/**
	 * A negative playerId places the image near the table centre, starting at (485,300): effIds 8
	 * to 11 move it to (325,360), effIds 12 and 13 move it to (405,450), and any other id stays
	 * put. Otherwise the image sits at the seat's avatar frame, 2px lower. effId indexes
	 * effRankTaLaRegions directly, so it must be within that array.
	 */
	public void resultEff(int effId, int playerId, Action callback) {
		Gdx.app.log("show effect", effId + "playerId" + playerId);
		Image effect;
		float frameX = 485;
		float frameY = 300;
		if (playerId < 0) {
			switch (effId) {
				case 8:
				case 9:
				case 10:
				case 11:
					frameX -= 160;
					frameY += 60;
					break;
				case 12:
				case 13:
					frameX -= 80;
					frameY += 150;
					break;
			}
			effect = new Image(ResourceManager.shared().effRankTaLaRegions[effId]);
			effect.setPosition(frameX, frameY);
		} else {
			int seat = RoomMgr.getInstance().getSeatByPlayerId(playerId);
			frameX = Settings.avtFrameX[seat] + 0;
			frameY = Settings.avtFrameY[seat] - 2;
			effect = new Image(ResourceManager.shared().effRankTaLaRegions[effId]);
			effect.setPosition(frameX, frameY);
		}

		// The Image origin is left at its default lower-left corner, so the 0.6 scale shrinks the
		// image toward the position set above.
		effect.setScale(0.6f);

		effect.addAction(Actions.sequence(Actions.delay(4f), Actions.removeActor(effect)));

		// The callback is added as its own action, so it runs alongside the 4s removal sequence,
		// starting at once rather than after the delay.
		if (callback != null)
			effect.addAction(callback);
		// The effect goes into the current casino group rather than a passed-in stage.
		cardGame.playscreen.getCurrentCasino().addActor(effect);


		if ((playerId == -1) && (effId == 6) && (cardGame.getCurrGameType() == eGameType.TALA)
				|| (playerId == -1) && (effId == 0) && (cardGame.getCurrGameType() == eGameType.TIENLEN)) {
			Actions.sequence(Actions.delay(3.5f), Actions.run(new Runnable() {
				@Override
				public void run() {
					Gdx.app.log("show effect", "effect Jacpot");
				}
			}));
		}
	}
}
