/*
 * Hosts two shop panels, CuaHangVatPham and CuaHangDoiVang, plus two tab buttons that switch
 * between them through GuiOnScreen. Both panels are added as children and listed in lGUI.
 * GuiOnScreen shows the panel whose class name matches the target, hides the other, and toggles
 * one child image on each button. The tab buttons are added only when isPayment() returns true,
 * while both panels are always added.
 */
package com.valtavik.items.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ResourceManager;

public class GUICuaHang extends Group {
	private Array<Group>	lGUI	= new Array<Group>();
	public MyButton buttonVatPham;
	public MyButton buttonBanVang;
	public CuaHangVatPham cuahangVatPham;
	public CuaHangDoiVang cuahangDoiVang;
	public GUICuaHang() {
		initGroup();
		cuahangVatPham = new CuaHangVatPham();
		cuahangDoiVang = new CuaHangDoiVang();
		addActor(cuahangVatPham);
		addActor(cuahangDoiVang);
		lGUI.add(cuahangDoiVang);
		lGUI.add(cuahangVatPham);
		
		// Runs last because GuiOnScreen reads cuahangVatPham, walks lGUI and touches both buttons
		// created in initGroup.
		GuiOnScreen(cuahangVatPham);
	}
	public void initGroup(){
		setPosition(9, 10);
		buttonVatPham = new MyButton("Cửa Hàng",
				ResourceManager.shared().atlasGamebai.findRegion("button_TabCuahangRight"),
				ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {
			@Override
			public void precessClicked() {
				GuiOnScreen(cuahangVatPham);
			}
		};
		// Inserting at index 0 shifts the button's existing children up by one. GuiOnScreen
		// toggles child 1, which is the child that now follows this image.
		buttonVatPham.addActorAt(0, new Image(ResourceManager.shared().atlasGamebai.findRegion("button_TabCuahangRightActive")));

		buttonBanVang = new MyButton("Đổi Vàng",
				ResourceManager.shared().atlasGamebai.findRegion("button_TabCuahang"),
				ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {
			@Override
			public void precessClicked() {
				GuiOnScreen(cuahangDoiVang);
			}
		};
		buttonBanVang.addActorAt(0, new Image(ResourceManager.shared().atlasGamebai.findRegion("button_TabCuahangActive")));
		
		buttonVatPham.setPosition(95, 280);
		// The second tab starts 19 units left of the first tab's right edge, so the two tabs
		// overlap slightly.
		buttonBanVang.setPosition(buttonVatPham.getX(Align.right) - 19, buttonVatPham.getY());
		
		if(BaseInfo.getInstance().game.isPayment()) {
			addActor(buttonBanVang);
			addActor(buttonVatPham);
		}
	}
		
	
	public void GuiOnScreen(Group target){
		// For a CuaHangVatPham target, child 1 is shown on buttonBanVang and hidden on
		// buttonVatPham; any other target reverses both.
		if (target.getClass().getName() == cuahangVatPham.getClass().getName()) {
			buttonBanVang.getChildren().get(1).setVisible(true);
			buttonVatPham.getChildren().get(1).setVisible(false);
		} else {
			buttonBanVang.getChildren().get(1).setVisible(false);
			buttonVatPham.getChildren().get(1).setVisible(true);
		}
		// Each panel in lGUI is shown only if its class name matches the target's, and hidden
		// otherwise.
		for (int i = 0; i < lGUI.size; i++){
			if (target.getClass().getName() == lGUI.get(i).getClass().getName()) {
				lGUI.get(i).setVisible(true);
			} else {
				lGUI.get(i).setVisible(false);
			}
		}
	}
}
