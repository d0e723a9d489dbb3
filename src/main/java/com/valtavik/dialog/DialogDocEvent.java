package com.valtavik.dialog;

import com.valtavik.controller.ChildScrListener;
import com.valtavik.main.MainGame;
import com.valtavik.object.EventInfo;

public class DialogDocEvent extends BaseDialog{

	public DialogDocEvent(WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog  = new GroupDocEvent(mainGame,this);
	}
	/**
	 * Loads the event into the group before opening the dialog. The close button calls listener,
	 * which may be null.
	 */
	public void onShow(EventInfo event,ChildScrListener listener) {
		((GroupDocEvent)groupDialog).onShow(event);
		((GroupDocEvent)groupDialog).clickClose = listener;
		onShow();
	}

}
