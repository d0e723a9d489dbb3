/*
 * Popup around GroupLichSuGiaoDich: setData forwards a NotifyMoneyHS object to the group and does
 * not show the dialog itself.
 */
package com.valtavik.dialog;

import com.valtavik.main.MainGame;
import com.valtavik.user.cmd.NotifyMoneyHS;

public class DialogLichSuGiaoDich extends BaseDialog {

	public DialogLichSuGiaoDich(WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog  = new GroupLichSuGiaoDich(mainGame,this);
	}
	public void setData(NotifyMoneyHS notifyObj) {
		((GroupLichSuGiaoDich)groupDialog).setData(notifyObj);
	}
}
