/*
 * Popup backed by one GroupChangePass with three modes. Each show method switches the group to its
 * mode first and then calls onShow, so the content is set before the posted show runs.
 */
package com.valtavik.dialog;

import com.valtavik.main.MainGame;

public class DialogChangePass extends BaseDialog {
	public DialogChangePass(WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupChangePass(mainGame, this);
	}

	public void showChangePass() {
		((GroupChangePass) groupDialog).showChangePass();
		onShow();
	}
	public void showChangePass2() {
		((GroupChangePass) groupDialog).showChangePass2();
		onShow();
	}
	public void showSetPass2() {
		((GroupChangePass) groupDialog).showSetPass2();
		onShow();
	}
}
