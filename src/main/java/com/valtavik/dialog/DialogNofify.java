package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.main.MainGame;
import com.valtavik.object.Notify;

import java.util.Vector;

public class DialogNofify extends BaseDialog{

	public DialogNofify(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
		
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupNofify(mainGame, this);
	}
	
	/**
	 * Refreshes the group before the base show runs. createTabNoti only rebuilds the tab and never
	 * shows the dialog.
	 */
	@Override
	public void onShow() {
		((GroupNofify)groupDialog).onShow();
		super.onShow();
	}
	
	public void createTabNoti(Vector<Notify> notifies) {
		((GroupNofify)groupDialog).createTabNoti(notifies);
	}

}
