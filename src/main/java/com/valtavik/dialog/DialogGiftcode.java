/*
 * Popup whose content is a GroupGiftcode; callers open it with the inherited onShow.
 */
package com.valtavik.dialog;

import com.valtavik.main.MainGame;

public class DialogGiftcode extends BaseDialog {

	public DialogGiftcode(WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupGiftcode(mainGame, this);
	}

}
