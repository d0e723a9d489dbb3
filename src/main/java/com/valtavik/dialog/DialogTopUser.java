package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.main.MainGame;
import com.valtavik.user.logic.PlayerInfo;

public class DialogTopUser extends BaseDialog {

	public DialogTopUser(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupTopUser(mainGame, this);
	}

	/**
	 * Only delegates to the group; this class does not call onShow itself.
	 */
	public void showTopUser(){
		((GroupTopUser) groupDialog).showTopUser();
	}

	public void updatePlayerInfo(PlayerInfo player) {
		((GroupTopUser)groupDialog).updatePlayerInfo(player);
		
	}
}
