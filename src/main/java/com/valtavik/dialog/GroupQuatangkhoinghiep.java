/*
 * Shows the first-login gift panel: a background, a heading, a gift image, a fixed reward message
 * and one claim button. Clicking the button sends a daily-gift request with dailygiftType to the
 * server and does not hide the dialog.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;
import com.valtavik.net.SmartfoxManager;

public class GroupQuatangkhoinghiep extends BaseGroup {
	
	private Image bkg;
	
	private Label title ;
	private Label lbltext;
	private MyButton btnOkay;
	private Image giftfistlogin;
	
	/**
	 * The claim button sends this value unchanged, so callers set it before the panel is used;
	 * otherwise -1 is sent.
	 */
	public int dailygiftType = -1;

	public GroupQuatangkhoinghiep(MainGame game, BaseDialog dial) {
		super(game, dial);
		// Clears the owning dialog's clickHide flag; this panel has no close button of its own
		// either.
		dial.clickHide = false;
	}
	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bkg_dialogsmall"));
		giftfistlogin = new Image(ResourceManager.shared().atlasGamebai.findRegion("gift_fistlogin"));
		lbltext = new Label("Chúc mừng bạn nhận được 30.000 vàng", ResourceManager.shared().lblStyleRoboto18);
		addActor(bkg);
		addActor(giftfistlogin);
		addActor(lbltext);

		
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		
		
		
		title = new Label("Quà tặng đăng nhập lần đầu", ResourceManager.shared().lblStyleBalooBhaina42);
		title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2f, bkg.getY(Align.top) - title.getHeight() / 2+20);
		giftfistlogin.setPosition(bkg.getX(Align.center) - giftfistlogin.getWidth() / 2f, bkg.getY()+45);

		
		addActor(title);
		btnOkay = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btn_nhan")) {
			@Override
			public void precessClicked() {
				SmartfoxManager.Instance().out().sendGetDailyGift(dailygiftType);
			}
		};
		addActor(btnOkay);
		// The button is placed at minus half its height, so it straddles the bottom edge of the
		// frame.
		btnOkay.setPosition(bkg.getX(Align.center) - btnOkay.getWidth() / 2f, -btnOkay.getHeight()/2);
		lbltext.setPosition(bkg.getX(Align.center) - lbltext.getWidth() / 2f, 35);
	}
}
