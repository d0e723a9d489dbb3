/*
 * One-button confirmation popup with text and an OK callback. Unlike DialogConfirm it keeps
 * clickHide true, so a tap on the backdrop still closes it.
 */
package com.valtavik.dialog;

import com.valtavik.controller.ChildScrListener;
import com.valtavik.main.MainGame;

public class DialogConfirm3 extends BaseDialog {

	public DialogConfirm3(WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog  = new GroupConfirm3(mainGame,this);
	}
	public void onShow(String text,ChildScrListener listener) {
		((GroupConfirm3)groupDialog).show(text);
		((GroupConfirm3)groupDialog).clickOK = listener;
		onShow();
	}
}
