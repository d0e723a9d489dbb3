package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.main.MainGame;

public class DialogUnlockP2 extends BaseDialog{

	public DialogUnlockP2(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupUnlockP2(mainGame, this);
	}

	/**
	 * Both entry points set the group's mode first, then show the dialog through onShow.
	 */
	public void showCreateP2() {
		((GroupUnlockP2)groupDialog).showCreateP2();
		onShow();
		
	}

	public void showUnlockP2() {
		((GroupUnlockP2)groupDialog).showUnlockP2();
		onShow();
	}
}
