package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.main.MainGame;

public class DialogTuyChon extends BaseDialog{

	public DialogTuyChon(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupTuyChon(mainGame, this);
	}

	/**
	 * Delegates entirely to the group. The base onShow is not called here.
	 */
	public void show() {
		((GroupTuyChon)groupDialog).show();
	}

}
