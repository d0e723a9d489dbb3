/*
 * Gives every screen a camera and a FitViewport at the base size and a fixed frame order: clear to
 * black, update, draw. Subclasses implement update and draw. They may override the lifecycle
 * methods, which do nothing here. resize is the only place the viewport is updated.
 */
package com.valtavik.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.valtavik.main.MainGame;

/**
 * Base screen. game, camera and the viewport of the 800 x 480 base size are set in the
 * constructor, so subclass field initialisers can already build stages on the viewport. Each
 * frame clears the screen, then runs update and draw.
 */
public abstract class DefaultScreen implements Screen {
	public MainGame game;
	public OrthographicCamera camera;
	public Viewport viewport;

	public DefaultScreen(MainGame game) {
		this.game = game;
		camera = new OrthographicCamera();
		// Stages read camera.viewportHeight before the first resize.
		camera.setToOrtho(false, MainGame._WIDTH, MainGame._HEIGHT);
		// The FitViewport keeps the base aspect ratio and letterboxes the rest of the window.
		viewport = new FitViewport(MainGame._WIDTH, MainGame._HEIGHT, camera);
	}

	protected abstract void update(float delta);

	protected abstract void draw(float delta);

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Update runs before draw, so each frame draws the state of that same frame.
		update(delta);
		draw(delta);
	}

	@Override
	public void resize(int width, int height) {
		// Passing true re-centres the camera on every resize, overriding any camera position set
		// before.
		viewport.update(width, height, true);
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
