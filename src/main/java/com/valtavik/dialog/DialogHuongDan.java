/*
 * Popup around GroupHuongDan: setType forwards an index to the group's resetButton and does not
 * open the dialog.
 */
package com.valtavik.dialog;

import com.valtavik.main.MainGame;

public class DialogHuongDan extends BaseDialog {

	public DialogHuongDan(WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog  = new GroupHuongDan(mainGame,this);
	}
	public void setType(int index) {
		((GroupHuongDan)groupDialog).resetButton(index);
	}
}
