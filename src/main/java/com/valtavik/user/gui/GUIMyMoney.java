/*
 * Shows a money amount as a clickable widget made of a background image, an image at its left, a
 * currency icon at its right and a text label. The type passed to the constructor picks the icon
 * inside init. A click plays the click sound, opens the play screen's dialogNapThe and pulses the
 * scale. Pressing dims the widget to half alpha and releasing restores it.
 */
package com.valtavik.user.gui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.eSounds;
import com.valtavik.other.SoundMgr;
import com.valtavik.other.Utility;

public class GUIMyMoney extends Group{

	private Label labelmoney;
	private Image bkgmoney;
	private Image iconmoney;
	private Image imgNap;
	private int moneyType;
	
	public GUIMyMoney(int type) {
		// moneyType must be assigned before init runs, because init reads it to choose the icon.
		moneyType=type;
		init();
		this.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				SoundMgr.getInstance().playSound(eSounds.SOUND_BUTTON_CLICK);
				BaseInfo.getInstance().game.playscreen.dialogNapThe.show();
				// The pulse scales to 1.1 over 0.2s and then back to 1 over 0.2s, both with
				// pow3Out, around the centred origin set in init.
				ScaleToAction action = Actions.scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);
				GUIMyMoney.this.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.pow3Out), action));
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The dim is instant. touchUp restores full alpha on release, whether or not the
				// release counts as a click.
				GUIMyMoney.this.addAction(Actions.alpha(0.5f));
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GUIMyMoney.this.addAction(Actions.alpha(1f));
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	
	public void init(){
		bkgmoney = new Image(ResourceManager.shared().atlasGamebai.findRegion("HueSaturation1"));
		imgNap = new Image(ResourceManager.shared().atlasGamebai.findRegion("button napcoin"));
		// The widget takes the background's size so that the origin lands at its centre.
		this.setSize(bkgmoney.getWidth(), bkgmoney.getHeight());
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
		// 1 = gold, anything else = diamond
		if(moneyType == 1){
			iconmoney = new Image(ResourceManager.shared().atlasGamebai.findRegion("img-gold"));
		}else{
			iconmoney = new Image(ResourceManager.shared().atlasGamebai.findRegion("img-diamon"));
		}
		
		labelmoney = new Label("", ResourceManager.shared().lblStyleRoboto22B);
		this.addActor(bkgmoney);
		this.addActor(imgNap);
		this.addActor(iconmoney);
		this.addActor(labelmoney);
		
		// The image sits 3 units in from the left, the icon sits flush with the right edge, and
		// the label starts 10 units past the image's width, raised by 17.
		imgNap.setPosition(bkgmoney.getX() + 3, bkgmoney.getY());
		iconmoney.setPosition(bkgmoney.getX() + bkgmoney.getWidth() - iconmoney.getWidth(), bkgmoney.getY());
		labelmoney.setPosition(bkgmoney.getX() + imgNap.getWidth() + 10, bkgmoney.getY() + 17);
		
	}
	
	
	public void setMoney(long money){
		labelmoney.setText(Utility.NumberToStr(money));
	}
}
