package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.main.MainGame;
import com.valtavik.user.cmd.NotifySendMoney;

public class DialogTransfer extends BaseDialog{

	public DialogTransfer(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupTransfer(mainGame, this);
	}

	/**
	 * The group shows first and then refreshes the displayed coin amount; the dialog's own onShow
	 * is not called here.
	 */
	public void showTransfer() {
		((GroupTransfer)groupDialog).showGTF();
		((GroupTransfer)groupDialog).updateMyCoin();
	}

	public void setInfoConfirmSendMoney(NotifySendMoney obj) {
		((GroupTransfer)groupDialog).setInfoConfirmSendMoney(obj);
		
	}

	public void reloadGUI() {
		((GroupTransfer)groupDialog).reloadGUI();
	
	}

}
