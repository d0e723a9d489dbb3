/*
 * Popup around GroupMoiBan: onShow(list) gives the list of InProfile entries to the group and then
 * opens the dialog through the inherited onShow().
 */
package com.valtavik.dialog;

import com.valtavik.main.MainGame;
import com.valtavik.object.InProfile;

import java.util.ArrayList;

public class DialogMoiBan extends BaseDialog {

	public DialogMoiBan(WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}
	public void onShow(ArrayList<InProfile> list) {
		 ((GroupMoiBan)groupDialog).show(list);
		 onShow();
	}
	@Override
	public void initGroup() {
		groupDialog  = new GroupMoiBan(mainGame,this);
	}

}
