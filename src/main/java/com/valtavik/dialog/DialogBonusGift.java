/*
 * Support-bonus popup: showBonus passes the gold amount and the support count to its
 * GroupBonusGift but does not open the dialog.
 */
package com.valtavik.dialog;

import com.valtavik.main.MainGame;

public class DialogBonusGift extends BaseDialog {

	public DialogBonusGift(WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupBonusGift(mainGame, this);
	}

	public void showBonus(int gold, int numSupportGold){
		((GroupBonusGift)groupDialog).show(gold, numSupportGold);
	}
}
