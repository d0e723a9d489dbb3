/*
 * Popup around GroupInputPass: setRoomId hands a room id to the group and leaves opening the
 * dialog to the caller.
 */
package com.valtavik.dialog;

import com.valtavik.main.MainGame;

public class DialogInputPass extends BaseDialog{

	public DialogInputPass(WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog  = new GroupInputPass(mainGame,this);
	}
	
	public void setRoomId(int roomId) {
		((GroupInputPass)groupDialog).setRoomId(roomId);
	}


}
