/*
 * Image that cycles through texture regions while started, looping on accumulated time; it shows
 * the first region until start(true), and stopping resets the clock so the next start begins at
 * frame one.
 */
package com.valtavik.items;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class MyImage extends Image {
	Object curFrame;
	private boolean isStart = false;
	Animation animation;
	float dura ;
	/**
	 * The array must hold at least one region; deltaTime is the seconds each frame is shown.
	 */
	public MyImage(TextureRegion[] t, float deltaTime) {
		super(t[0]);
		setOrigin(getWidth()/2 , getHeight()/2);
		animation = new Animation<TextureRegion>(deltaTime, t);
		dura = 0;
	}
	
	public MyImage(TextureRegion[] t, float deltatime, Animation.PlayMode mode) {
		super(t[0]);
		setOrigin(getWidth()/2, getHeight()/2);
		animation = new Animation<TextureRegion>(deltatime, t);
		animation.setPlayMode(mode);
		dura = 0;
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		
		if (isStart) {
			dura += delta;
			curFrame = animation.getKeyFrame(dura, true);
			// A new drawable is set every frame while running; when stopped, the last frame stays
			// on screen.
			this.setDrawable(new TextureRegionDrawable((TextureRegion)curFrame));
			
		}
		else {
			if (dura != 0) {
				dura = 0;
			}
			
		}
		
	}
	
	public void start(boolean i) {
		isStart = i;
		
	}
	
	
}
