package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.main.MainGame;

public class DialogTaoBan extends BaseDialog{

	public DialogTaoBan(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupTaoBan(mainGame, this);
	}
	
	@Override
	public void onShow() {
		((GroupTaoBan)groupDialog).onShow();
		super.onShow();
	}
	
	/**
	 * Only forwards the value; it neither shows nor refreshes the dialog.
	 */
	public void setTableType(int tableType){
		((GroupTaoBan)groupDialog).setTableType(tableType);
		
	}

}
