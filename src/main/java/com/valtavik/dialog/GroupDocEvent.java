/*
 * Shows an event's text in a popup with a logo, a close button and a vertical scroll pane. onShow
 * first rebuilds the scroll pane holding the content. Then, on the rendering thread, it puts the
 * same text into lbl, whose preferred height sets the background height, and re-anchors the close
 * button to the resized background. Closing sets Res.onClickOk to false, calls the optional
 * clickClose listener and hides the dialog.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;
import com.valtavik.object.EventInfo;
import com.valtavik.statics.Res;

public class GroupDocEvent extends BaseGroup
{
	private Image bkg;
	private Image title;
	private Label lbl;
	private MyButton btnClose;
	private ScrollPane scrollPane;
	public ChildScrListener clickClose;
	
	public GroupDocEvent(MainGame mainGame, BaseDialog dialog) 
	{
		super(mainGame, dialog);
	}
	
	public void onShow(final EventInfo event)
	{
		// The pane is built synchronously, so it is placed from bkg's position before the posted
		// runnable resizes and recentres the background.
		createScollPane(event);
		Gdx.app.postRunnable(new Runnable()
		{
			@Override
			public void run() 
			{
				lbl.setText(event.content);
				// For a content preferred height of 300, the background becomes 550 tall and is
				// centred in the group, whose size stays at the original background size.
				bkg.setSize(bkg.getWidth(),250 + lbl.getPrefHeight());
				bkg.setY(getHeight()/2 - bkg.getHeight()/2);
				
				lbl.setY(getHeight()/2);
				btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth()/2, bkg.getY(Align.top) - btnClose.getHeight()/2);
			}
		});
	}

	@Override
	public void initGroup() 
	{
		bkg = new Image(ResourceManager.shared().bkg_popup);
		lbl = new Label("SỰ KIỆN", ResourceManager.shared().lblStyleRoboto24);
		addActor(bkg);
		
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		
		title = new Image(ResourceManager.shared().atlasThanbai.findRegion("logoGame"));
		title.setPosition(bkg.getX(Align.center) - title.getWidth()/2, bkg.getY(Align.top) - title.getHeight()/2 - 10);
		addActor(title);
		
		btnClose = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")){
			@Override
			public void precessClicked() 
			{
				Res.onClickOk = false;
				if (clickClose != null)
					clickClose.onChildScrDismiss();
				dialog.onHide();
			}
		};
		btnClose.setPosition(bkg.getX(Align.right) - btnClose.getWidth()/2, bkg.getY(Align.top) - btnClose.getHeight()/2);
		addActor(btnClose);
	}
	
	public void createScollPane(EventInfo event)
	{
		mainGame.removeActor(scrollPane);
		Label lblContent = new Label(event.content, ResourceManager.shared().lblStyleRoboto18);
		lblContent.setAlignment(Align.topLeft);
		lblContent.setColor(Color.WHITE);
		// Horizontal scrolling is off and vertical is on. The label is 20 narrower than the pane
		// and wraps, so a group 600 wide gives a 515 pane and a 495 label.
		scrollPane = new ScrollPane(lblContent);
		scrollPane.setPosition(bkg.getX() + 50, bkg.getY() + 30);
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(getWidth() - 85, getHeight() - 90);
		lblContent.setSize(scrollPane.getWidth() - 20, scrollPane.getHeight());
		lblContent.setWrap(true);
		
		addActor(scrollPane);
	}
}
