/*
 * Scrolls a single-line notification right to left across a 480 by 50 strip, clipped so that the
 * text enters at the right edge and leaves at the left. act moves an inner group holding the
 * label. draw limits drawing of the children to the strip with a scissor rectangle. setText
 * replaces the text on the render thread.
 */
package com.valtavik.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.Align;
import com.valtavik.controller.ResourceManager;

public class TextNoti extends Group {
	Stage stage;
	private final Rectangle scissorBounds = new Rectangle();
	private float vNoTi = -88f;
	private final Rectangle widgetAreaBounds = new Rectangle();
	private Group group;
	private float XCLIP;
	private float YCLIP;
	private float WCLIP;
	private float HCLIP;
	private float xNoti;

	Label lb_thongbao;

	public TextNoti(Stage stage) {
		this.stage = stage;
		setSize(480, 50);
		setTouchable(Touchable.disabled);
		lb_thongbao = new Label("", ResourceManager.shared().lblStyleRoboto20);
		lb_thongbao.layout();
		lb_thongbao.setPosition(0, getY(Align.center) - lb_thongbao.getHeight() / 2);
		group = new Group();
		group.addActor(lb_thongbao);
		group.setSize(getWidth(), getHeight());
		addActor(group);
		XCLIP = 0;
		YCLIP = 0;
		WCLIP = getWidth();
		HCLIP = getHeight();
		widgetAreaBounds.set(XCLIP, YCLIP, WCLIP, HCLIP);

		xNoti = XCLIP + WCLIP;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The text moves left at 88 pixels per second: starting at x 480, after 2 seconds it is at
		// 304. Once it has moved a full text width past the left edge, it restarts at the right.
		xNoti += vNoTi * delta;
		if (xNoti < XCLIP - lb_thongbao.getGlyphLayout().width) {
			xNoti = XCLIP + WCLIP;
		}
		group.setX(xNoti);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (this.isTransform()) {
			applyTransform(batch, computeTransform());
		}
		// The local strip bounds are converted to a screen scissor rectangle, and the children are
		// drawn only when pushing that rectangle succeeds.
		this.stage.calculateScissors(widgetAreaBounds, scissorBounds);
		if (ScissorStack.pushScissors(scissorBounds)) {
			drawChildren(batch, parentAlpha);
			ScissorStack.popScissors();
		}
		if (this.isTransform()) {
			resetTransform(batch);
		}

	}

	public void setText(final String text) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lb_thongbao.setText(text);
			}
		});

	}
}
