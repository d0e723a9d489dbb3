/*
 * Confirmation popup that ignores taps on the backdrop, so only its own group's buttons close it.
 * Text, title and callbacks are set before onShow posts the show.
 */
package com.valtavik.dialog;

import com.valtavik.controller.ChildScrListener;
import com.valtavik.main.MainGame;

public class DialogConfirm extends BaseDialog {

	public DialogConfirm(WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
		// Set after super(), because the base constructor sets clickHide to true.
		clickHide = false;
	}

	@Override
	public void initGroup() {
		groupDialog  = new GroupConfirm(mainGame,this);
	}
	/**
	 * Only clickOK is set here, so a clickCancel left from an earlier two-listener call stays
	 * attached.
	 */
	public void onShow(String text,String title,ChildScrListener listener) {
		((GroupConfirm)groupDialog).show(text, title);
		((GroupConfirm)groupDialog).clickOK = listener;
		onShow();
	}
	public void onShow(String text,String title,ChildScrListener listenerOk,ChildScrListener listenerCancel) {
		((GroupConfirm)groupDialog).show(text, title);
		((GroupConfirm)groupDialog).clickOK = listenerOk;
		((GroupConfirm)groupDialog).clickCancel = listenerCancel;
		onShow();
	}
}
