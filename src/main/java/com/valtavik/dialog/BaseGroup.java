/*
 * Content panel of a BaseDialog, with pop-in and pop-out scale animations. The constructor stores
 * the game and the owning dialog, then calls the subclass's initGroup(). show() jumps the scale to
 * 0, grows it to 1, overshoots to 1.1 and settles back at 1, taking 0.5 s in all. show(timeShow)
 * then waits timeShow seconds and closes the dialog through the shared action. hide() grows the
 * group to 1.1, shrinks it to 0 and then clears the dialog's isShowing.
 */
package com.valtavik.dialog;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.valtavik.main.MainGame;

public abstract class BaseGroup extends Group{

	public MainGame mainGame;
	public BaseDialog dialog;

	Action action = new Action() {
		@Override
		public boolean act(float delta) {
			dialog.onHide();
			return true;
		}
	};

	public BaseGroup(MainGame game,BaseDialog dialog) {
		this.mainGame = game;
		this.dialog = dialog;
		initGroup();
	}

	public abstract void initGroup();

	public void show() {

		Gdx.app.debug("show className", getClass().toString());
		// Clearing first cancels a pending auto-close left by an earlier show(timeShow).
		clearActions();
		addAction(sequence(scaleTo(0f, 0f), scaleTo(1f, 1f, 0.1f, Interpolation.linear), scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
				scaleTo(1f, 1f, 0.2f, Interpolation.linear)));
	}
	
	public void show(float timeShow) {
		Gdx.app.debug("show className", getClass().toString());
		clearActions();
		addAction(sequence(scaleTo(0f, 0f), scaleTo(1f, 1f, 0.1f, Interpolation.linear), scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
				scaleTo(1f, 1f, 0.2f, Interpolation.linear), delay(timeShow), action));
	}
	public void hide() {
		clearActions();
		addAction(sequence(scaleTo(1f, 1f, 0), scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear), scaleTo(0f, 0f, 0.1f, Interpolation.linear), run(new Runnable() {
			@Override
			public void run() {
				dialog.isShowing = false;
			}
		})));
	}
}
