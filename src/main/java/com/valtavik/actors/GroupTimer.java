/*
 * Shows a countdown as a circular ring that fills from 0 to 100 percent over a given number of
 * seconds and then hides itself. The no-argument constructor builds two rings and a background
 * whose drawable setText switches. setRun uses the first ring, and setRunMB uses the second, which
 * act colours red past 75 percent. The region constructor builds only the first ring. Each start
 * method resets elapsed time and percent, and shows the group only when the time is positive.
 */
package com.valtavik.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.controller.ResourceManager;
import com.valtavik.object.ProgressCircle;

public class GroupTimer extends Group {

	/**
	 * These are the background drawables that setText chooses among; bkg starts out with xincho.
	 */
	TextureRegionDrawable xepbai;
	TextureRegionDrawable xincho;
	TextureRegionDrawable datcuoc;
	TextureRegionDrawable nanbai;
	private Label text;

	private Image bkg;
	ProgressCircle timer;
	ProgressCircle timer2;
	float totalTime = 300f;
	float percent;
	private float dura = 0;
	private int time_run = 20;
	private boolean isRun = false;

	public GroupTimer() {
		xepbai = new TextureRegionDrawable(
				ResourceManager.shared().atlasThanbai
						.findRegion("bkg_time_xepbai"));
		xincho = new TextureRegionDrawable(
				ResourceManager.shared().atlasGamebai
						.findRegion("timer_turn"));
		datcuoc = new TextureRegionDrawable(
				ResourceManager.shared().atlasThanbai
						.findRegion("bkg_time_datcuoc"));
		nanbai = new TextureRegionDrawable(
				ResourceManager.shared().atlasThanbai
						.findRegion("bkg_time_nanbai"));

		bkg = new Image(xincho);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(Align.center);

		timer = new ProgressCircle(
				ResourceManager.shared().atlasGamebai
						.findRegion("timer_circle"),
				new PolygonSpriteBatch());
		timer2 = new ProgressCircle(
				ResourceManager.shared().atlasGamebai
						.findRegion("timerXepBai"),
				new PolygonSpriteBatch());
		timer2.setPosition(this.getWidth() / 2 - timer2.getWidth() / 2,
				this.getHeight() / 2 - timer2.getHeight() / 2);
		timer.setPosition(this.getWidth() / 2 - timer.getWidth() / 2,
				this.getHeight() / 2 - timer.getHeight() / 2);

		addActor(timer);
		addActor(timer2);

		text = new Label("Xin Chờ", ResourceManager.shared().lblStyleRoboto24);
		text.setColor(Color.ORANGE);
		text.setWidth(this.getWidth());
		text.setTouchable(Touchable.disabled);
		text.setAlignment(Align.center);
		text.setPosition(this.getWidth() / 2 - text.getWidth() / 2,
				this.getHeight());
	}

	/**
	 * Only timer is created here; bkg and timer2 stay null. setRun skips them, while setRunMB,
	 * setText and a running act use them.
	 */
	public GroupTimer(TextureRegion region) {
		timer = new ProgressCircle(region, new PolygonSpriteBatch());
		setSize(timer.getWidth(), timer.getHeight());
		setOrigin(Align.center);
		addActor(timer);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isRun) {

			// Elapsed time is checked before the fill is updated, so once more than time_run
			// seconds have passed, setRun(0) stops and hides the timer. With time_run 20 and 15
			// seconds elapsed, percent is 75, which still counts as green; any later frame turns
			// the second ring red.
			dura += delta;
			if (dura > time_run) {
				setRun(0);
			} else {
				percent = dura * 100 / time_run;
				timer.setPercentage(percent);
				timer2.setPercentage(percent);
				float deltaTime = Gdx.graphics.getDeltaTime();
				totalTime -= deltaTime;
				if (percent > 75) {
					timer2.setColor(Color.RED);
				} else {
					timer2.setColor(Color.GREEN);
				}
			}
		} else {
			// Scene2d calls act on hidden actors too, so an idle timer re-applies setRun(0) every
			// frame, keeping it hidden with its counters at zero.
			setRun(0);
		}
	}

	public void setRun(int time) {
		if (time > 0) {
			this.isRun = true;
		} else {
			isRun = false;
		}
		setVisible(isRun);
		dura = 0;
		percent = 0;
		time_run = time;
		// bkg and timer2 are null-checked here because the region constructor does not create
		// them.
		if (this.bkg != null) {
			this.bkg.setVisible(false);
		}
		this.timer.setVisible(true);
		if (this.timer2 != null) {
			this.timer2.setVisible(false);
		}
	}

	public void setRunMB(int time) {
		if (time > 0) {
			this.isRun = true;
		} else {
			isRun = false;
		}
		setVisible(isRun);
		dura = 0;
		percent = 0;
		time_run = time;
		// This variant shows only the second ring, whose colour act updates, and hides the plain
		// ring and the background.
		this.bkg.setVisible(false);
		this.timer.setVisible(false);
		this.timer2.setVisible(true);
	}

	public void setText(final String txt) {
		// The drawable change is posted to the render thread. Only these three exact strings
		// change the background; any other text leaves it as it is.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				switch (txt) {
				case "Nặn bài":
					bkg.setDrawable(nanbai);
					break;
				case "Xin chờ":
					bkg.setDrawable(xincho);
					break;
				case "Đặt cược":
					bkg.setDrawable(datcuoc);
					break;
				default:
					break;
				}

			}
		});
	}
}
