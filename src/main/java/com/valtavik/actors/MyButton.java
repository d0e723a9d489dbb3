/*
 * Acts as a scene2d button made of a background Image and, for text buttons, a centred Label
 * stretched over it. Every constructor sizes the group and then calls init, which stores the
 * normal drawable and installs a ClickListener. That listener shrinks the button to 90% on press
 * and restores it on release. On a completed click it plays the click sound and then calls the
 * subclass's precessClicked. The disabled flag is shared by the listener and setDisabled, which
 * also swaps the background drawable and tint. Label accessors need a text constructor, since
 * image-only buttons have no label.
 */
package com.valtavik.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.eSounds;
import com.valtavik.other.SoundMgr;

/**
 * Button built as a group: child 0 is the background image, child 1 the label (text buttons
 * only). Callers add and toggle children by index, so this order must stay. A click runs
 * precessClicked unless the button is disabled.
 */
public abstract class MyButton extends Group {
	private Image bkg;
	private Label label;
	/**
	 * Captured in init from the constructor's image; setDisabled restores it whenever the button
	 * is enabled again.
	 */
	private Drawable imgNormal;
	/**
	 * Null until setImgDisable is called; while it is null, a disabled button keeps imgNormal and
	 * only changes tint.
	 */
	private Drawable imgDisable;
	/**
	 * Read by the listener both on press and on click, so disabling takes effect even during a
	 * press.
	 */
	private boolean disabled = false;

	public MyButton(TextureRegion region) {
		bkg = new Image(region);
		addActor(bkg);
		// The button takes the region's pixel size; setSize triggers sizeChanged, which stretches
		// bkg (label is still null here).
		setSize(bkg.getWidth(), bkg.getHeight());
		// init must run after bkg is assigned, because it reads bkg's drawable.
		init();
	}

	/**
	 * The name is read back with getName, e.g. as an index or a game id.
	 */
	public MyButton(TextureRegion region, String name) {
		this(region);
		setName(name);
	}

	public MyButton(String text, TextureRegion region) {
		// Text buttons built from a region without a size get the 20-point style.
		this(text, region, ResourceManager.shared().lblStyleRoboto20);
	}

	public MyButton(String text, TextureRegion region, String name) {
		this(text, region);
		setName(name);
	}

	/**
	 * size is the roboto font size of the label (22 for OK buttons, 16 for cancel buttons).
	 */
	public MyButton(String text, TextureRegion region, int size) {
		// Any size other than 16 gets the 22 style, so passing 20 also gives Roboto22.
		this(text, region, size == 16 ? ResourceManager.shared().lblStyleRoboto16 : ResourceManager.shared().lblStyleRoboto22);
	}

	public MyButton(String text, TextureRegion region, BitmapFont font, Color fontColor) {
		this(text, region, new Label.LabelStyle(font, fontColor));
	}

	/**
	 * The patch stretches with the button, which starts just large enough for the text.
	 */
	public MyButton(String text, NinePatch patch, BitmapFont font, Color fontColor) {
		bkg = new Image(patch);
		label = new Label(text, new Label.LabelStyle(font, fontColor));
		label.setAlignment(Align.center);
		addActor(bkg);
		addActor(label);
		// For example, a label preferred width of 100 and patch sides of 10 and 10 give a width of
		// 120; the height is the larger of the text and the patch heights.
		setSize(label.getPrefWidth() + patch.getLeftWidth() + patch.getRightWidth(),
				Math.max(label.getPrefHeight(), patch.getTotalHeight()));
		init();
	}

	/**
	 * Every region-based text constructor ends here; the label is sized to the whole button, so
	 * centre alignment centres the text on the image.
	 */
	private MyButton(String text, TextureRegion region, Label.LabelStyle style) {
		bkg = new Image(region);
		label = new Label(text, style);
		label.setAlignment(Align.center);
		addActor(bkg);
		addActor(label);
		// The label is already set, so sizeChanged stretches it to the image size as well.
		setSize(bkg.getWidth(), bkg.getHeight());
		init();
	}

	private void init() {
		// Read before any setDisabled call can change the drawable, so it is always the
		// constructor's image.
		imgNormal = bkg.getDrawable();
		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// A child with its own handler (e.g. a game image in MenuStage) takes the touch.
				if (disabled || event.isHandled()) {
					return false;
				}
				// The press shrink takes 0.07 s; touchUp queues the matching scale back to 1.
				addAction(Actions.scaleTo(0.9f, 0.9f, 0.07f));
				// Returning false above means this listener gets neither touchUp nor clicked for
				// that touch.
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// super.touchUp fires clicked when the release is over the button, so
				// precessClicked runs before the scale-back action is queued.
				super.touchUp(event, x, y, pointer, button);
				addAction(Actions.scaleTo(1, 1, 0.07f));
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Checked again because the button may have been disabled between press and
				// release.
				if (!disabled) {
					SoundMgr.getInstance().playSound(eSounds.SOUND_BUTTON_CLICK);
					precessClicked();
				}
			}
		});
	}

	/**
	 * Subclass action for a completed click; it is never called while the button is disabled.
	 */
	public abstract void precessClicked();

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		// Both children are stretched to the full group size, so label alignment is relative to
		// the whole button.
		bkg.setSize(getWidth(), getHeight());
		if (label != null) {
			label.setSize(getWidth(), getHeight());
		}
	}

	/**
	 * Null for image-only buttons; setText, getText and the other label setters then throw.
	 */
	public Label getLabel() {
		return label;
	}

	public void setText(String text) {
		label.setText(text);
	}

	public String getText() {
		return label.getText().toString();
	}

	/**
	 * A disabled button stays visible, greyed, and ignores clicks.
	 */
	public void setDisabled(boolean disabled) {
		setDisabled(disabled, true);
	}

	/**
	 * dim: a disabled button is drawn grey.
	 */
	public void setDisabled(boolean disabled, boolean dim) {
		// setDisabled(true, false) gives WHITE, a disabled but undimmed button; any
		// setDisabled(false, …) gives WHITE.
		setDisabled(disabled, disabled && dim ? Color.GRAY : Color.WHITE);
	}

	/**
	 * color tints the background; while disabled it shows the setImgDisable image, if any.
	 */
	public void setDisabled(boolean disabled, Color color) {
		this.disabled = disabled;
		// Enabling always restores imgNormal, whatever setImgDisable stored.
		bkg.setDrawable(disabled && imgDisable != null ? imgDisable : imgNormal);
		// The tint applies only to the background; the label keeps its own colour.
		bkg.setColor(color);
	}

	public void setImgDisable(Drawable imgDisable) {
		this.imgDisable = imgDisable;
		// While enabled, the new image is only stored until the next setDisabled(true).
		if (disabled) {
			bkg.setDrawable(imgDisable);
		}
	}

	public void setLabelStyle(Label.LabelStyle style) {
		label.setStyle(style);
	}

	public void setAlign(int align) {
		label.setAlignment(align);
	}

	public void setYlabel(float y) {
		label.setY(y);
	}

	public void setColorText(Color color) {
		label.setColor(color);
	}
}
