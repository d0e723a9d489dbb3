/*
 * Popup subclass whose initGroup is empty, so no content group is created.
 */
package com.valtavik.dialog;

import com.valtavik.main.MainGame;

public class DialogDangnhap extends BaseDialog {

	public DialogDangnhap(WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
	}

}
