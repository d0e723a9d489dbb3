package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.main.MainGame;

public class DialogThongBao extends BaseDialog{

	public DialogThongBao(Window.WindowStyle windowStyle, MainGame game) {
		super(windowStyle, game);
	}

	@Override
	public void initGroup() {
		groupDialog = new GroupThongBao(mainGame, this);
	}
	
	public void onShow(String mesage, ChildScrListener listener) {
		((GroupThongBao) groupDialog).show(mesage);
		((GroupThongBao) groupDialog).clickOK = listener;
		onShow();
	}
	
	/**
	 * Passes timeShow to the inherited onShow(float) instead of the plain onShow.
	 */
	public void onShow(String mesage, float timeShow, ChildScrListener listener) {
		((GroupThongBao) groupDialog).show(mesage);
		((GroupThongBao) groupDialog).clickOK = listener;
		onShow(timeShow);
	}
	
	/**
	 * Clears any listener left over from an earlier show.
	 */
	public void onShow(String mesage) {
		((GroupThongBao) groupDialog).show(mesage);
		((GroupThongBao) groupDialog).clickOK = null;
		onShow();
	}

	/**
	 * The given clickHide value lasts only until onHide resets it.
	 */
	public void onShow(String mesage, boolean clickHide, ChildScrListener listener) {
		this.clickHide = clickHide;
		((GroupThongBao) groupDialog).show(mesage);
		((GroupThongBao) groupDialog).clickOK = listener;
		onShow();
	}
	
	/**
	 * Title text and close-button visibility are set only here, so later showings through the
	 * other overloads keep whatever was set last.
	 */
	public void onShow(String mesage, String title, boolean visiButtonClose, ChildScrListener listener){
		((GroupThongBao) groupDialog).title.setText(title);
		((GroupThongBao) groupDialog).btnClose.setVisible(visiButtonClose);
		((GroupThongBao) groupDialog).show(mesage);
		((GroupThongBao) groupDialog).clickOK = listener;
		onShow();
	}

	@Override
	public void onHide() {
		super.onHide();
		clickHide = true;
	}
}
