/*
 * Popup whose content is a GroupForgetPass; callers open it with the inherited onShow.
 */
package com.valtavik.dialog;

import com.valtavik.main.MainGame;

public class DialogForgetPass extends BaseDialog {

	public DialogForgetPass(WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog  = new GroupForgetPass(mainGame,this);
	}

}
