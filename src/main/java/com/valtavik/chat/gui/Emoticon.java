/*
 * Image that becomes visible in showEmoticon and resets its countdown to ChatModule.TIME_SHOW. Its
 * loop method does nothing.
 */
package com.valtavik.chat.gui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valtavik.chat.ChatModule;
import com.valtavik.chat.cmd.VarEmoticon;

public class Emoticon extends Image{

	private int countDownShow = 0;
	private Vector2 basePos = new Vector2();
	public Emoticon(Object param) {
	}

	public void showEmoticon(VarEmoticon emoticon)
	{
		setVisible(true);
		if(emoticon.idGroup == 0)
		{
			
		}
		countDownShow = ChatModule.TIME_SHOW;
	}
	
	public void loop()
	{
	}
}
