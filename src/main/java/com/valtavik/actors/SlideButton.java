/*
 * An abstract on/off toggle drawn as a slider. Its track style and value swap between an on look
 * at value 10 and an off look at value 0. It also has two overlay images, and only one of them
 * shows in each state. Releasing a touch on the slider flips the state and then calls
 * precessChanged, which subclasses implement; isOn reports the current state.
 */
package com.valtavik.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.controller.ResourceManager;

public abstract class SlideButton extends Group {

	private boolean isOn;
	private SlideButtonClick clickListener = new SlideButtonClick();
	private Slider slider;
	private Slider.SliderStyle styleOn;
	private Slider.SliderStyle styleOff;
	private Image img = new Image(ResourceManager.shared().atlasThanbai.findRegion("gachgiua"));
	private Image img1 = new Image(ResourceManager.shared().atlasThanbai.findRegion("gachgiua1"));

	public SlideButton(TextureRegion regionOn, TextureRegion regionOff, TextureRegion knob, String txt_ON,
			String txt_OFF) {

		setSize(regionOn.getRegionWidth(), regionOn.getRegionHeight());

		styleOn = new Slider.SliderStyle(new TextureRegionDrawable(regionOn), new TextureRegionDrawable(knob));
		styleOff = new Slider.SliderStyle(new TextureRegionDrawable(regionOff), new TextureRegionDrawable(knob));
		// The slider's range is 0 to 10 in steps of 0.1; setOn and setOff place it at the two
		// ends.
		slider = new Slider(0, 10, 0.1f, false, styleOff);

		slider.setSize(getWidth(), getHeight());
		isOn = true;
		// Both overlay images are centred on the slider using img's size.
		img.setPosition(slider.getX(Align.center) - img.getWidth() / 2, slider.getY(Align.center) - img.getHeight() / 2);
		img1.setPosition(slider.getX(Align.center) - img.getWidth() / 2,
				slider.getY(Align.center) - img.getHeight() / 2);

		addActor(slider);
		addActor(img);
		addActor(img1);
		slider.addListener(clickListener);
	}

	public void addd() {
	}

	public void setOff() {
		isOn = false;
		slider.setStyle(styleOff);
		slider.setValue(0);
		img.setVisible(false);
		img1.setVisible(true);

	}

	public void setOn() {
		isOn = true;
		slider.setStyle(styleOn);
		slider.setValue(10);
		img.setVisible(true);
		img1.setVisible(false);

	}

	public boolean isOn() {
		return isOn;
	}

	public abstract void precessChanged();

	class SlideButtonClick extends ClickListener {

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
			if (isOn) {
				setOff();
			} else {
				setOn();
			}
			precessChanged();
		}
	}
}
