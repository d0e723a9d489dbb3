/*
 * Builds a confirmation popup with a title, a wrapping message label, an accept button and a close
 * button. initGroup lays these out once, and show stretches the background around each new
 * message. Both buttons record the choice in Res.onClickOk, run the matching optional listener and
 * then hide the owning dialog, so initGroup must have run before show or any click.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;
import com.valtavik.other.Utility;
import com.valtavik.statics.Res;

public class GroupConfirm extends BaseGroup 
{
	/**
	 * Optional callbacks; when one is null, its click only sets Res.onClickOk and hides the
	 * dialog.
	 */
	public ChildScrListener clickOK, clickCancel;
	private Image bkg;
	private MyButton btnOK,btnClose;
	private Label title;
	private Label lblConttent;
	
	public GroupConfirm(MainGame mainGame, BaseDialog dialog) 
	{
		super(mainGame, dialog);
	}
	
	public void show(final String text, final String tit)
	{
		// postRunnable runs the layout on the rendering thread at the next frame, so show can be
		// called from any thread and the text and positions change together.
		Gdx.app.postRunnable(new Runnable()
		{
			@Override
			public void run() 
			{
				lblConttent.setText(Utility.trimHtmlText(text));
				// An empty tit keeps whatever title is already shown.
				if(!tit.equals(""))
					title.setText(tit);
				// The background grows with the wrapped text: a message with a preferred height of
				// 100 gives a height of 380, recentred vertically in a group whose own size stays
				// at the original background size.
				bkg.setSize(bkg.getWidth(),280 + lblConttent.getPrefHeight());
				bkg.setY(getHeight()/2 - bkg.getHeight()/2);
				
				
				title.setY(bkg.getY(Align.top) - title.getHeight()/2 - 10);
				lblConttent.setY(getHeight()/2+10);
				
				btnOK.setPosition(bkg.getX(Align.center) - btnOK.getWidth()/2, bkg.getY() + 25);
				title.setY(bkg.getY(Align.top) - title.getHeight()/2 - 36);
				btnClose.setY(bkg.getY(Align.top)-title.getHeight()/2-30);
			}
		});
	}

	@Override
	public void initGroup() 
	{
		bkg = new Image(ResourceManager.shared().bkg_popup2);
		bkg.setOrigin(Align.center);
		addActor(bkg);
		
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		
		title = new Label("Thông báo", ResourceManager.shared().lblStyleBalooBhaina42);
		title.setColor(Color.valueOf("#ffbb00"));
		title.setPosition(bkg.getX(Align.center) - title.getWidth()/2, bkg.getY(Align.top) - title.getHeight()/2 - 36);
		addActor(title);
		
		lblConttent = new Label(" ", ResourceManager.shared().lblStyleBalooBhaina42);
		lblConttent.setWidth(getWidth()-100);
		lblConttent.setPosition(bkg.getX(Align.center) - lblConttent.getWidth()/2, bkg.getY(Align.top) - lblConttent.getHeight()/2 - 36);
		lblConttent.setAlignment(Align.center, Align.topLeft);
		lblConttent.setWrap(true);
		addActor(lblConttent);
		
		
		btnOK = new MyButton("Đồng ý", ResourceManager.shared().atlasGamebai.findRegion("btn_dongy"),22){
			@Override
			public void precessClicked() 
			{
				// The listener runs before onHide, so it can read the Res.onClickOk value set just
				// above.
				Res.onClickOk = true;
				if(clickOK != null)
					clickOK.onChildScrDismiss();
				dialog.onHide();
			}
		};
		btnOK.setSize(140, 55);
		addActor(btnOK);
		
		btnClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")){
			@Override
			public void precessClicked() 
			{
				Res.onClickOk = false;
				if(clickCancel != null)
					clickCancel.onChildScrDismiss();
				dialog.onHide();
			}
		};
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth() - 25, bkg.getY() + bkg.getHeight() - btnClose.getHeight() - 16);
		addActor(btnClose);
	}
}
