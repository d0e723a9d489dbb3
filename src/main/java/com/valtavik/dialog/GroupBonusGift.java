package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;
import com.valtavik.net.SmartfoxManager;

public class GroupBonusGift extends BaseGroup {
	private Image bkg;
	private Image bkg1;
	private Image imggift;
	private Label lblTitle;
	private Label lblMoney;
	private Label lblConten;
	private Label lblNote;//chi duoc nhan 1 lan
	private MyButton buttonDongY;
	private MyButton buttonNapThe;
	private MyButton buttonClose;

	public GroupBonusGift(MainGame game, BaseDialog dialog) {
		super(game, dialog);
		setPos();
		addActor();
		
	}

	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().bkg_popup2);
		bkg1 = new Image(ResourceManager.shared().bkg_Imgpopup2);
		imggift = new Image(ResourceManager.shared().atlasGamebai.findRegion("icon_bonusGiftcode"));
		
		lblTitle = new Label("Quà tặng", ResourceManager.shared().lblStyleBalooBhaina42);
		lblTitle.setColor(Color.valueOf("ffbb00"));
		lblConten = new Label("ZPlay2 gửi bạn tiền hỗ trợ:", ResourceManager.shared().lblStyleRoboto18);
		lblNote = new Label("Mỗi ngày bạn chỉ nhận được 1 lần hỗ trợ. Đây là lần hỗ trợ cuối!", ResourceManager.shared().lblStyleBalooBhaina36);
		lblMoney = new Label("10.000", ResourceManager.shared().lblStyleBalooBhaina36);
		lblMoney.setColor(Color.valueOf("ffbb00"));
		lblNote.setWidth(350f);
		lblNote.setWrap(true);
		lblNote.setAlignment(Align.center);
		
		buttonDongY = new MyButton("Đồng ý", ResourceManager.shared().atlasGamebai.findRegion("btn_dongy"), 22) {
			@Override
			public void precessClicked() {
				// The request goes out before the dialog is hidden.
				SmartfoxManager.Instance().out().sendReceiveSupportAfterWait(); 
				dialog.onHide();
			}
		};
		
		buttonNapThe = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btn_napthe")) {
			@Override
			public void precessClicked() {
				// Opens the top-up dialog through its inherited onShow, which DialogNapThe does
				// not override; this popup is not hidden.
				mainGame.playscreen.dialogNapThe.onShow();
			}
		};
		buttonClose 
		= new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
	}

	private void setPos(){
		// Fixes the panel at 465 by 420; the group copies this size and centres its origin on it.
		bkg.setSize(465, 420);
		bkg.setOrigin(Align.center);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		bkg1.setSize(bkg.getWidth() - 40, 245);
		// The inner panel is 425 wide, placed at x 21 and y 420 - 245 - 76 = 99, which leaves 76
		// above it for the title.
		bkg1.setPosition(21, bkg.getY(Align.top) - bkg1.getHeight() - 76);
		// The close button sits 25 in from the right edge and 16 down from the top edge.
		buttonClose.setPosition(bkg.getX() + bkg.getWidth() - buttonClose.getWidth() - 25, bkg.getY() + bkg.getHeight() - buttonClose.getHeight() - 16);
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getHeight() / 2 - 36);
		lblConten.setPosition(bkg.getX(Align.center) - lblConten.getWidth() / 2, lblTitle.getY() - 60);
		// At width 350 the wrapped note starts at x 232.5 - 175 = 57.5, centred near the bottom.
		lblNote.setPosition(bkg.getX(Align.center) - lblNote.getWidth() / 2, 35);
		buttonDongY.setPosition(87, bkg.getY() + 110);
		buttonNapThe.setPosition(236, bkg.getY() + 110);
		// The icon sits 60 above the buttons, which are at y 110, so it lands at y 170; the money
		// label starts at the icon's right edge at the same y.
		imggift.setPosition(130, buttonDongY.getY() + 60);
		lblMoney.setPosition(imggift.getX() + imggift.getWidth(), imggift.getY());
	}

	private void addActor(){
		// bkg is added first, so it draws behind everything; lblMoney is added last, so it draws
		// on top.
		addActor(bkg);
		addActor(bkg1);
		addActor(buttonClose);
		addActor(lblTitle);
		addActor(lblConten);
		addActor(lblNote);
		addActor(buttonDongY);
		addActor(buttonNapThe);
		addActor(imggift);
		addActor(lblMoney);
	}

	/**
	 * Only gold is displayed, as plain digits: 10000 becomes "10000" and replaces the initial
	 * "10.000" text. The parent must be a DialogBonusGift.
	 */
	public void show(int gold, int numSupportGold) {
		((DialogBonusGift) getParent()).onShow();
		lblMoney.setText(String.valueOf(gold));
	}

}
