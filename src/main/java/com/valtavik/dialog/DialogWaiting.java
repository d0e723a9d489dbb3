package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.main.MainGame;

public class DialogWaiting extends BaseDialog{

	public DialogWaiting(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
		// Turns clickHide off from the start, after the base constructor has run.
		clickHide = false;
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupWaiting(mainGame, this);
	}
	

}
