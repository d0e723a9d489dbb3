package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.main.MainGame;
import com.valtavik.user.logic.PlayerInfo;

public class DialogThongTinMini extends BaseDialog{

	public DialogThongTinMini(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupThongTinMini(mainGame, this);
	}
	
	/**
	 * Loads the given player into the group first, then shows the dialog through the base class.
	 */
	public void onShowUpdate(PlayerInfo player) {
		((GroupThongTinMini)groupDialog).onShowUpdate(player);
		super.onShow();
	}

}
