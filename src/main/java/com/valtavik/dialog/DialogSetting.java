package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.main.MainGame;

public class DialogSetting extends BaseDialog{

	public DialogSetting(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
		
	}
	
	/**
	 * Supplies the settings group. The dialog adds no other members.
	 */
	@Override
	public void initGroup() {
		groupDialog = new GroupSetting(mainGame, this);
	}

}
