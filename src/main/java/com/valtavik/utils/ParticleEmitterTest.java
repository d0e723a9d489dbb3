/*
 * Runs as a standalone libGDX application that loads a particle effect, slices a sprite sheet into
 * a looping animation and advances it only when a frame is rendered. create builds everything
 * once, render accumulates time and picks the current frame, and play asks for another frame
 * because rendering is switched to on demand.
 */
package com.valtavik.utils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;

public class ParticleEmitterTest implements ApplicationListener {
	private ParticleEffect effect;
	private SpriteBatch batch;

	// Constant rows and columns of the sprite sheet

	private static final int FRAME_COLS = 10, FRAME_ROWS = 4;

	private MyButton buttonOK;
	// Objects used

	Animation xxAnimation;

	Texture xxSheet;

	TextureRegion[] xxFrames; // Objects used for animation

	Object currentFrame;
	float stateTime;
	@Override
	public void create () {
		
		//effect
		effect = new ParticleEffect();
		effect.load(Gdx.files.internal("particle/chiabai.p"), Gdx.files.internal("particle"));
		
		xxSheet = new Texture(Gdx.files.internal("main/check.png"));

		// Cell size uses integer division: a 1000x400 sheet gives 100x40 cells, and leftover
		// pixels at the right or bottom are dropped.
		TextureRegion[][] tmp = TextureRegion.split(xxSheet, xxSheet.getWidth() / FRAME_COLS, xxSheet.getHeight() / FRAME_ROWS);

		xxFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];

		int index = 0;

		// Copies the grid row by row, so frame index = row*10 + column; row 2, column 3 is frame
		// 23.
		for (int i = 0; i < FRAME_ROWS; i++) {
			for (int j = 0; j < FRAME_COLS; j++) {
				xxFrames[index++] = tmp[i][j];
			}
		}

		// 40 frames at 0.05 s each make a 2-second loop.
		xxAnimation = new Animation(0.05f, xxFrames);

		batch = new SpriteBatch();

		stateTime = 0f;
		
		buttonOK= new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("dong-y")){
			@Override
			public void precessClicked() {
			}
		};
	}

	@Override
	public void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// From here on render runs only on input events or requestRendering, so stateTime jumps by
		// the whole gap between frames.
		Gdx.graphics.setContinuousRendering(false);
		stateTime += Gdx.graphics.getDeltaTime(); // Accumulate elapsed
														// animation time
		// Get current frame of animation for the current stateTime
		currentFrame = xxAnimation.getKeyFrame(stateTime, true);
		
		
		if(Gdx.input.justTouched()){
			batch.begin();
			batch.end();
		}
	}
	public void play(){

		Gdx.graphics.requestRendering();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batch.dispose();
		effect.dispose();
	}
	
}
