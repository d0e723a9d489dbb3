/*
 * Loading spinner: a sprite centered on (400, 240), drawn only while the dialog is showing and
 * turned 5 degrees clockwise on every act call. act also counts the seconds since the last show
 * and hides the dialog once 30 have passed.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valtavik.main.MainGame;

public class GroupWaiting extends BaseGroup {
	Sprite xoay;
	private float count = 0;

	public GroupWaiting(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		xoay = new Sprite(new Texture(Gdx.files.internal("data/xoay_loading.png")));
		xoay.setPosition(400 - xoay.getWidth() / 2, 240 - xoay.getHeight() / 2);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (dialog.isShowing) {
			xoay.draw(batch);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		count += delta;
		// close the waiting dialog after 30 seconds
		if (count >= 30f) {
			dialog.onHide();
		}
		xoay.rotate(-5);
	}

	@Override
	public void show() {
		super.show();
		mainGame.playscreen.keyboard.onHide();
		// Resetting here makes the 30-second timeout count from each show.
		count = 0;
	}

}
