package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.game.logic.TienLenPlayer;
import com.valtavik.main.MainGame;

public class DialogResult extends BaseDialog{

	public DialogResult(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
		
	}
	
	@Override
	public void initGroup() {

		groupDialog = new GroupResult(mainGame, this);
	}

	public void setData(TienLenPlayer playerThis, int index) {
		((GroupResult) groupDialog).setData(playerThis , index);
		
	}

	/**
	 * Hides the base dialog first, then asks the group to hide all its results.
	 */
	public void hideResult() {
		super.onHide();
		((GroupResult)groupDialog).hideAllResult();
	}

}
