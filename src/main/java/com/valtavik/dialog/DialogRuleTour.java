package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.main.MainGame;

public class DialogRuleTour extends BaseDialog{

	public DialogRuleTour(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	/**
	 * Supplies the rules group. The dialog adds no other members.
	 */
	@Override
	public void initGroup() {
		groupDialog = new GroupRuleTour(mainGame, this);
	}

}
