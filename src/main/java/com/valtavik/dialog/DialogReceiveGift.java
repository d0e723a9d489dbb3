package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.main.MainGame;

import java.util.Vector;

public class DialogReceiveGift extends BaseDialog{

	public DialogReceiveGift(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupReceiveGift(mainGame, this);
	}
	
	public void setData(long gold, long coin, Vector<Integer> item, Vector<Integer> value){
		((GroupReceiveGift) groupDialog).setData(gold, coin, item, value);
		onShow();
	}
	
	/**
	 * Works like the shorter overload but also forwards an item type and a daily gift type.
	 */
	public void setData(long gold, long coin, Vector<Integer> item, Vector<Integer> value, int item_type, int dailygiftType){
		((GroupReceiveGift) groupDialog).setData(gold, coin, item, value, item_type, dailygiftType);
		onShow();
	}


}
