/*
 * Popup around GroupDatTen: wrongNickName passes a resource id to the group, and resetName empties
 * the group's txtnewName field.
 */
package com.valtavik.dialog;

import com.valtavik.main.MainGame;

public class DialogDatTen extends BaseDialog {

	public DialogDatTen(WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog  = new GroupDatTen(mainGame,this);
	}
	
	public void wrongNickName(int resId) {
		((GroupDatTen)groupDialog).wrongNickName(resId);
	}
	public void resetName() {
		((GroupDatTen)groupDialog).txtnewName.setText("");
	}

}
