package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.main.MainGame;

public class DialogQuatangkhoinghiep extends BaseDialog{

	public DialogQuatangkhoinghiep(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
		
	}
	
	@Override
    public void initGroup() {
		groupDialog = new GroupQuatangkhoinghiep(mainGame, this);
	}
	
	/**
	 * Writes straight into the group's public field; nothing is shown or redrawn here.
	 */
	public void setDaylygiftType(int dailygiftType) {
		((GroupQuatangkhoinghiep)groupDialog).dailygiftType = dailygiftType;
	}

}
