/*
 * A lobby group that creates a room selector for the DIAMOND channel type during construction;
 * SHOW_GUI delegates to showGUISelectRooms.
 */
package com.valtavik.lobbyNew.gui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.valtavik.main.eChannelType;

public class GUILobby extends Group {

	public GUISelectRooms  guiSelectRooms = new GUISelectRooms(eChannelType.DIAMOND);




	public void SHOW_GUI(){
	    showGUISelectRooms();

	}

	public void showGUISelectRooms(){

	}

}
