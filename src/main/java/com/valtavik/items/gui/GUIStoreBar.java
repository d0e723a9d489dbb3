/*
 * Displays one list row with a rank or location, phone, store name and nickname over one of two
 * stacked backgrounds. The constructor builds, positions and adds the widgets. setContent fills
 * the texts and uses index parity to pick which background remains visible. getName is overridden
 * to return the nickname label's text.
 */
package com.valtavik.items.gui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.user.logic.PlayerInfo;

public class GUIStoreBar extends Group{
	private Label labelLocation;
	private Label labelName;
	private Label labelPhone;
	private Label labelStore;
	public  Image bgEven;
	public  Image bgOdd;
	public  MyButton btnFB;
	public  PlayerInfo myInfo;
	public GUIStoreBar() {
		initGui();
		setPos();
		addAct();
	}
	
	
	/**
	 * The labels start with placeholder text until setContent replaces it.
	 */
	public void initGui(){
		bgEven = new Image(ResourceManager.shared().atlasGamebai.findRegion("storeBarEven"));
		bgOdd = new Image(ResourceManager.shared().atlasGamebai.findRegion("storeBarOdd"));
		btnFB = new MyButton("",ResourceManager.shared().atlasGamebai.findRegion("iconFB")) {
			
			@Override
			public void precessClicked() {
			}
		};
		labelLocation= new Label("1", ResourceManager.shared().lblStyleRoboto16B);
		labelLocation.setAlignment(Align.center);
		
		labelStore= new Label("Bàn 1", ResourceManager.shared().lblStyleRoboto16B);
		labelStore.setAlignment(Align.center);
		labelPhone = new Label("1000", ResourceManager.shared().lblStyleRoboto16B);
		labelPhone.setAlignment(Align.center);
		labelName = new Label("1000", ResourceManager.shared().lblStyleRoboto16B);
		labelName.setAlignment(Align.center);
	}
	
	/**
	 * Column x ranges are location 0–84, phone 84–199, store 199–298 and nickname 294–404, with
	 * the button at x 436.
	 */
	public void setPos(){
		btnFB.setPosition(436, 3);
		labelLocation.setPosition(0, 8);
		labelLocation.setWidth(84);
		labelStore.setPosition(199, 8);
		labelStore.setWidth(99);
		labelPhone.setPosition(84, 8);
		labelPhone.setWidth(115);
		labelName.setPosition(294, 8);
		labelName.setWidth(110);
	}
	
	public void addAct(){
		this.addActor(bgEven);
		// bgOdd is added after bgEven, so it draws over bgEven while both are visible.
		this.addActor(bgOdd);
		this.addActor(btnFB);
		this.addActor(labelLocation);
		this.addActor(labelStore);
		this.addActor(labelPhone);
		this.addActor(labelName);
	}
	
	/**
	 * An even index hides bgOdd, leaving bgEven; an odd index hides bgEven. This class never makes
	 * a hidden background visible again.
	 */
	public void setContent(int index, String location, String phone,String storeName, String nickName){
		if (index%2==0) {
			bgOdd.setVisible(false);
		}else {
			bgEven.setVisible(false);
		}
		labelLocation.setText(location);
		labelPhone.setText(phone);
		labelName.setText(nickName);
		labelStore.setText(storeName);
	}
	/**
	 * Reports the nickname as the actor's name instead of any name set through setName.
	 */
	@Override
	public String getName() {
		return labelName.getText().toString();
	}
}
