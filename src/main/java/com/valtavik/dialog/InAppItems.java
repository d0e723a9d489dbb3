/*
 * Abstract tappable purchase tile whose background image sets the group's size. A red "+ amount"
 * label sits at the top-right and a "price USD" label is centered along the bottom. Subclasses
 * supply click(), which runs when a full click completes. Pressing shrinks the tile to 0.7 and
 * releasing sets it to 0.8, both around its center.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.valtavik.controller.ResourceManager;

public abstract class InAppItems extends Group {

	public Label coin;
	public Label price;
	Image back;
	public float scale = 0.8f;

	public InAppItems(TextureRegion bkg, String xu, String price) {
		back = new Image(bkg);
		addActor(back);
		setSize(back.getWidth(), back.getHeight());
		// The origin is centered so that the press and release scaling shrinks the tile toward its
		// middle rather than its corner.
		setOrigin(getWidth() / 2, getHeight() / 2);

		coin = new Label("+ " + xu, ResourceManager.shared().lblStyleRoboto22);
		// These positions are computed while the group is still at x = y = 0, so getX(Align.right)
		// is just the width. The label's right edge meets the tile's edge, and its top sits 5 px
		// above the tile's top.
		coin.setPosition(getX(Align.right) - coin.getPrefWidth(), getY(Align.top) - coin.getPrefHeight() + 5);
		addActor(coin);
		coin.setColor(Color.RED);

		this.price = new Label(price + " USD", ResourceManager.shared().lblStyleRoboto22);
		this.price.setPosition(getX(Align.center) - this.price.getPrefWidth() / 2, 1);
		addActor(this.price);

		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				click();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				setScale(0.7f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Release always sets the scale to 0.8, whatever it was before the press.
				setScale(0.8f);
			}

		});

	}

	public abstract void click();

}
