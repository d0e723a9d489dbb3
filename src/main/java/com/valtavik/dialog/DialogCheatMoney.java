/*
 * Popup around GroupCheatMoney: setData forwards four amounts (gold, diamond, exp and chip) to the
 * group and leaves opening to the caller.
 */
package com.valtavik.dialog;

import com.valtavik.main.MainGame;

public class DialogCheatMoney extends BaseDialog {
 
	public DialogCheatMoney(WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog  = new GroupCheatMoney(mainGame,this);
	}
	public void setData(long gold, long diamond, long exp, long chip) {
		((GroupCheatMoney)groupDialog).setData(gold, diamond, exp, chip);
	}
}
