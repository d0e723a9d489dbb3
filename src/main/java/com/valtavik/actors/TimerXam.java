/*
 * Runs a countdown for XamStage: a progress ring fills over timeAll seconds behind a fixed
 * 114-pixel image. When time runs out, it calls hetGioBaoXam on the stage and deactivates itself.
 * setActive starts it and shows the ring, and setDeActive clears and hides it. setTime only stores
 * a value and resets elapsed time.
 */
package com.valtavik.actors;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.gui.XamStage;
import com.valtavik.object.ProgressCircle;

public class TimerXam extends Group {
	private float dura = 0;// thời gian đã chạy
	private int time;// thời gian trong bản tin
	private int timeAll;
	private XamStage xamStage;
	private ProgressCircle progress = new ProgressCircle(ResourceManager.shared().atlasThanbai.findRegion("timebaoxam"),
			new PolygonSpriteBatch());
	private Image image;
	private boolean isActive;

	public TimerXam(XamStage xamStage) {
		setSize(progress.getWidth(), progress.getHeight());
		addActor(progress);

		image = new Image(ResourceManager.shared().atlasThanbai.findRegion("baoxam"));
		image.setSize(114, 114);
		image.setPosition(getWidth() / 2 - image.getWidth() / 2, getHeight() / 2 - image.getHeight() / 2);
		setOrigin(getWidth() / 2, getHeight() / 2);

		addActor(image);
		this.xamStage = xamStage;
	}

	/**
	 * @return the time
	 */
	public int getTime() {
		return time;
	}

	/**
	 * @param time
	 *            the time to set
	 */
	public void setTime(int time) {
		dura = 0;
		this.time = time;
	}

	/**
	 * @return the timeAll
	 */
	public int getTimeAll() {
		return timeAll;
	}

	/**
	 * @param timeAll
	 *            the timeAll to set
	 */
	public void setTimeAll(int timeAll) {
		this.timeAll = timeAll;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isActive) {
			float percent = 0;
			dura += delta;
			// The fill percent is elapsed time over timeAll, times 100: with timeAll 10, 2.5
			// seconds gives 25. Once elapsed time reaches timeAll, the stage is told only once,
			// because setDeActive stops further ticks.
			if (dura < timeAll) {
				if (timeAll == 0)
					percent = 1; // tính toán % giờ
				else
					percent = dura * 100 / timeAll;
				progress.setPercentage(percent);
			} else {
				xamStage.hetGioBaoXam();
				this.setDeActive();
			}
		} else {
			// While inactive, elapsed time is held at zero every frame.
			dura = 0;
		}

	}

	/**
	 * @return the active
	 */
	public boolean isActive() {
		return isActive;
	}

	/**
	 * @param timeAll
	 */
	public void setActive(int timeAll) {
		this.timeAll = timeAll;
		this.dura = 0;
		isActive = true;
		this.progress.setVisible(true);
	}

	public void setDeActive() {
		progress.setPercentage(0);
		isActive = false;
		this.progress.setVisible(false);
	}
}
