package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.main.MainGame;

public class DialogThongTin extends BaseDialog{

	public DialogThongTin(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupThongTin(mainGame, this);
	}
	
	/**
	 * Refreshes the group's data before the base dialog is shown.
	 */
	public void onShowUpdate() {
		((GroupThongTin)groupDialog).onShowUpdate();
		super.onShow();
	}

}
