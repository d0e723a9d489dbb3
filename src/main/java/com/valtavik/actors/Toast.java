/*
 * Shows a short message on a background panel centred at x 400, then hides it. showToast works on
 * the render thread: it sets the text, makes the toast visible and replaces any running animation.
 * The new animation fades in over 0.5 s, holds for 3 s, fades out over 0.5 s and ends hidden,
 * about 4 s in all. The toast ignores touches.
 */
package com.valtavik.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.controller.ResourceManager;
import com.valtavik.screens.PlayScreen;

public class Toast extends Group {
	Label lb_thongbao = new Label(
			"games.example",
			new Label.LabelStyle(ResourceManager.shared().fontroboto18,
					Color.WHITE));
	PlayScreen screen;

	public Toast(PlayScreen screen) {
		this.screen = screen;
		this.setTouchable(Touchable.disabled);

		Image bkg = new Image(ResourceManager.shared().atlasThanbai
						.findRegion("Dien_thong_tin"));
		lb_thongbao.setPosition(0,0);
		lb_thongbao.setSize(bkg.getWidth(), bkg.getHeight());
		lb_thongbao.setAlignment(Align.center);
		lb_thongbao.setWrap(true);
		this.setSize(bkg.getWidth(), bkg.getHeight());
		this.setPosition(400-this.getWidth()/2, 200);
		this.addActor(bkg);
		this.addActor(lb_thongbao);
		this.setVisible(false);
	}

	public void showToast(final String mess) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lb_thongbao.setText(mess);
				setVisible(true);
				// Clearing actions lets a new message restart its timing, so an earlier toast's
				// final hide step cannot hide it.
				clearActions();
				addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1,
						0.5f), Actions.delay(3), Actions.alpha(0, 0.5f), Actions.run(new Runnable() {
							@Override
							public void run() {
								setVisible(false);
							}
						})));
			}
		});
	}
}
