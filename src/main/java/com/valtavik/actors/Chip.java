/*
 * Displays a bet chip: an image chosen by comparing the amount with the current bet, next to a
 * half-scale label showing the formatted amount. setMoneyChip updates the image, the visibility
 * and the label along with the stored amount. setSoChip only stores the amount, and getMoneyChip
 * returns whichever value was set last. The chip ignores touches.
 */
package com.valtavik.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ResourceManager;

public class Chip extends Group {
	private Group gr_lb_chip = new Group();
	private Image image_chip;
	private Label lb_sochip;
	private long soChip;

	public Chip() {
		this.addActor(gr_lb_chip);
		this.image_chip = new Image(
				ResourceManager.shared().chipRegions[0][0]);
		this.addActor(image_chip);
		this.lb_sochip = new Label("100k",
				ResourceManager.shared().lblStyleNumberYellow);
		this.lb_sochip.setWidth(56f);
		this.lb_sochip.setHeight(40f);
		this.lb_sochip.setAlignment(Align.left);
		this.setSize(lb_sochip.getWidth(), lb_sochip.getHeight()
				+ image_chip.getHeight());
		this.gr_lb_chip.addActor(lb_sochip);
		this.gr_lb_chip.setScale(0.5f);

		// The image sits left of the group's origin, at negative x, and is vertically centred in
		// the group. The label group starts at the image's right edge and is centred on its
		// midline, using half the label group's height because of the 0.5 scale, then raised 5
		// pixels.
		this.image_chip.setPosition(-this.image_chip.getWidth(),
				this.getHeight() / 2 - this.image_chip.getHeight() / 2);

		this.gr_lb_chip.setPosition(
				this.image_chip.getX() + this.image_chip.getWidth(),
				this.image_chip.getY() + this.image_chip.getHeight() / 2
						- this.gr_lb_chip.getHeight() * 0.5f / 2 + 5);
		this.addActor(gr_lb_chip);

		this.setTouchable(Touchable.disabled);
	}

	/**
	 * @param soChip
	 *            the soChip to set
	 */
	public void setSoChip(long soChip) {
		this.soChip = soChip;
	}

	public void setMoneyChip(final long money) {
		this.soChip = money;
		TextureRegionDrawable textDraw = new TextureRegionDrawable(
				ResourceManager.shared().chipRegions[0][4]);
		// Tiers use strict greater-than against multiples of betMoney, checked from the highest
		// down. With betMoney 100, an amount of 1500 is above 1000 but not 2000, so it gets region
		// [0][3]. Exactly 100 falls through to [0][0].
		if (money > BaseInfo.getInstance().betMoney * 20L) {
			textDraw = new TextureRegionDrawable(
					ResourceManager.shared().chipRegions[0][4]);
		} else if (money > BaseInfo.getInstance().betMoney * 10L) {
			textDraw = new TextureRegionDrawable(
					ResourceManager.shared().chipRegions[0][3]);
		} else if (money > BaseInfo.getInstance().betMoney * 5L) {
			textDraw = new TextureRegionDrawable(
					ResourceManager.shared().chipRegions[0][2]);
		} else if (money > BaseInfo.getInstance().betMoney * 1L) {
			textDraw = new TextureRegionDrawable(
					ResourceManager.shared().chipRegions[0][1]);
		} else {
			textDraw = new TextureRegionDrawable(
					ResourceManager.shared().chipRegions[0][0]);
		}
		this.image_chip.setDrawable(textDraw);
		// Zero hides the chip. Any other amount, negative included, shows it and sets the label
		// text on the render thread.
		if (money == 0) {
			this.setVisible(false);
		} else {
			this.setVisible(true);
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					lb_sochip.setText(BaseInfo.formatMoney(money));
				}
			});

		}
	}

	/**
	 * @return the soChip
	 */
	public long getMoneyChip() {
		return soChip;
	}

}
