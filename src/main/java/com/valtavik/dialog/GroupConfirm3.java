/*
 * Shows a message box with a logo image, a wrapping white label and three buttons: accept, a
 * cancel-all button and a corner close button. show only replaces the label text, so long messages
 * keep the fixed layout from initGroup. Accept and close set Res.onClickOk and call their optional
 * listeners before hiding the dialog. The cancel-all button clears BaseInfo's isNhanLoiMoiChoi
 * flag and hides the dialog without calling any listener.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;
import com.valtavik.statics.Res;

public class GroupConfirm3 extends BaseGroup 
{
	public ChildScrListener clickOK, clickCancel;
	private Image bkg;
	private Image title;
	private Label lbl;
	private MyButton btnOkay,btnHuy,btnClose;
	
	public GroupConfirm3(MainGame mainGame, BaseDialog dialog) 
	{
		super(mainGame, dialog);
	}
	
	public void show(String text)
	{
		lbl.setText(text);
	}

	@Override
	public void initGroup() 
	{
		bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("box"));
		addActor(bkg);
		
		// The group is 30 taller than its background, and the close button below is centred on the
		// background's top-right corner, so half of it extends past the box edges.
		setSize(bkg.getWidth(), bkg.getHeight()+30);
		setOrigin(getWidth()/2, getHeight()/2);
		
		title = new Image(ResourceManager.shared().atlasThanbai.findRegion("logoGame"));
		title.setPosition(bkg.getX(Align.center) - title.getWidth()/2, bkg.getY(Align.top) - title.getHeight()/2 - 10);
		addActor(title);
		
		lbl = new Label(" ", ResourceManager.shared().lblStyleRoboto18);
		lbl.setWidth(getWidth()-100);
		lbl.setColor(Color.WHITE);
		lbl.setPosition(bkg.getX(Align.center) - lbl.getWidth()/2, getHeight()/2 - 10);
		lbl.setAlignment(Align.center);
		lbl.setWrap(true);
		addActor(lbl);
		
		btnOkay = new MyButton("Đồng ý", ResourceManager.shared().atlasGamebai.findRegion("btn_dongy"),22) {
			@Override
			public void precessClicked() 
			{
				Res.onClickOk = true;
				if(clickOK != null)
					clickOK.onChildScrDismiss();
				dialog.onHide();
			}
		};
		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")){
			@Override
			public void precessClicked() 
			{
				Res.onClickOk = false;
				if(clickCancel != null)
					clickCancel.onChildScrDismiss();
				
				dialog.onHide();
			}
		};
		btnHuy = new MyButton("Hủy tất cả", ResourceManager.shared().atlasThanbai.findRegion("btnHuy"),16) {
			@Override
			public void precessClicked() 
			{
				Res.onClickOk = false;
				BaseInfo.getInstance().isNhanLoiMoiChoi = false;
				dialog.onHide();
			}
		};
		
		btnOkay.setSize(140, 55);
		btnHuy.setSize(140, 55);
		
		// Both buttons are 140 wide and sit 10 to either side of the background's centre, leaving
		// a 20 gap between them, 30 above the bottom edge.
		btnOkay.setPosition(bkg.getX(Align.center) + 10, bkg.getY() + 30);
		btnHuy.setPosition(bkg.getX(Align.center) - 10 - btnHuy.getWidth(), bkg.getY() + 30);
		
		btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth()/2, bkg.getY(Align.top) - btnClose.getHeight()/2);
		
		addActor(btnOkay);
		addActor(btnClose);
		addActor(btnHuy);
	}
	
	
}
