package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.main.MainGame;

public class DialogToiban extends BaseDialog{

	public DialogToiban(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
		
	}

	/**
	 * Supplies the group. The dialog adds no other members.
	 */
	@Override
	public void initGroup() {
		groupDialog = new GroupToiban(mainGame, this);
	}
	

}
