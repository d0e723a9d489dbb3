/*
 * Builds the spend-gold tab: two tiles sharing one background region. The card tile shows an icon
 * and does nothing when clicked. The transfer tile shows an icon and a brown caption, and opens
 * the play screen's transfer dialog when clicked. All layout happens once in the constructor, with
 * coordinates relative to the offset within the parent.
 */
package com.valtavik.items.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ResourceManager;

public class GUITieuVang extends Group{
	public MyButton buttonMuaThe,buttonChuyenKhoan;
	public GUITieuVang() {
		initGroup();
	}
	public void initGroup(){
		// Offsets the whole tab inside the shop popup.
		setPosition(80, 10);
		buttonMuaThe = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("img_bgtieuvang")) {
			
			@Override
			public void precessClicked() {
				
			}
		};
		Image imagedoithe = new Image(ResourceManager.shared().atlasGamebai.findRegion("img_doithe") );
		// Child positions set after adding are relative to the button, not to this group.
		buttonMuaThe.addActor(imagedoithe);
		imagedoithe.setPosition(55, 37);
		buttonMuaThe.setPosition(71, 118);
		
		buttonChuyenKhoan = new MyButton("Chuy\u1EC3n Kho\u1EA3n", ResourceManager.shared().atlasGamebai.findRegion("img_bgtieuvang")) {
			
			@Override
			public void precessClicked() {
				BaseInfo.getInstance().game.playscreen.dialogTransfer.showTransfer();
			}
		};
		Image imagechuyenkhoan = new Image(ResourceManager.shared().atlasGamebai.findRegion("img_chuyenkhoan") );
		buttonChuyenKhoan.addActor(imagechuyenkhoan);
		Label lbTitle = new Label("CHUYỂN KHOẢN", ResourceManager.shared().lblStyleRoboto18B);
		lbTitle.setColor(Color.BROWN);
		buttonChuyenKhoan.addActor(lbTitle);
		// Centres the caption horizontally, at (button width − label width) / 2, and places it 5
		// px above the button's bottom.
		lbTitle.setPosition(buttonChuyenKhoan.getWidth()/2-lbTitle.getWidth()/2, 5);
		imagechuyenkhoan.setPosition(46, 32);
		buttonChuyenKhoan.setPosition(345, 118);
		
		addActor(buttonMuaThe);
		addActor(buttonChuyenKhoan);
	}
}
