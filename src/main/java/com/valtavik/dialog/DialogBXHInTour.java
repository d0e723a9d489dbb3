/*
 * Popup around GroupBXHInTour; showBXHInTour only asks the group to refresh and does not call
 * onShow.
 */
package com.valtavik.dialog;

import com.valtavik.main.MainGame;

public class DialogBXHInTour extends BaseDialog{

	public DialogBXHInTour(WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog  = new GroupBXHInTour(mainGame,this);
	}
	public void showBXHInTour(){
		((GroupBXHInTour)groupDialog).showBXH();
	}

}
