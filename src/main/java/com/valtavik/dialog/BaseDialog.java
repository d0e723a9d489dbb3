/*
 * Base for modal popups drawn over the play screen: an 800x480 dialog with a translucent backdrop
 * and a content group supplied by the subclass. The constructor calls initGroup(), which has to
 * assign groupDialog before the constructor centres it and adds it as a child. onShow and onHide
 * post their work through Gdx.app.postRunnable. The posted code runs the group's scale animation
 * and shows the dialog on stageDialog or hides it. isShowing turns true on show, and the group
 * clears it when its hide animation ends.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;

public abstract class BaseDialog extends Dialog {
	protected boolean		clickHide		= true;
	public boolean 			isShowing 		= false;
	protected BaseGroup 	groupDialog;
	
	protected MainGame	mainGame;

	public BaseDialog(WindowStyle windowStyle, final MainGame game) {
		super("", windowStyle);
		mainGame = game;
		setSize(800, 480);
		clickHide = true;
		Image img = new Image(ResourceManager.shared().atlasGamebai.findRegion("bkgwaiting"));
		img.setSize(900f, 580f);
		img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
		// Centres the 900x580 backdrop on the 800x480 area: (400 - 450, 240 - 290) puts it at
		// (-50, -50), so it overhangs every edge by 50.
		img.setPosition(800 / 2.0f - img.getWidth() / 2.0f, 480 / 2.0f - img.getHeight() / 2.0f);
		img.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// A tap on the backdrop closes the dialog only while clickHide is true;
				// DialogConfirm turns it off.
				if (clickHide)
					onHide();
			}
		});
		final Group group = new Group();
		group.setSize(800, 480);
		group.addActor(img);
		
		add(group);
		// Runs inside the base constructor, before any field initialisers of the subclass have
		// run.
		initGroup();
		
		groupDialog.setPosition(getWidth() / 2.0f - groupDialog.getWidth() / 2.0f, getHeight() / 2.0f - groupDialog.getHeight() / 2);
		addActor(groupDialog);

	}
	public abstract void initGroup();
	public void onShow(){
		Gdx.app.debug("show className", getClass().toString());
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				groupDialog.show();
				isShowing = true;
				mainGame.playscreen.keyboard.onHide();
				// The keyboard is dismissed before the dialog goes onto the dialog stage.
				show(mainGame.playscreen.stageDialog);
				
			}
		});
	}
	
	public void onShow(final float timeShow) {
		Gdx.app.debug("show className", getClass().toString());
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				groupDialog.show(timeShow);
				isShowing = true;
				mainGame.playscreen.keyboard.onHide();
				show(mainGame.playscreen.stageDialog);
				
			}
		});
	}
	
	public void onHide() {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				// While the on-screen keyboard is shown, the whole hide is skipped and the dialog
				// stays open.
				if(!mainGame.playscreen.keyboard.isShow()){
					groupDialog.hide();
					hide();
					mainGame.playscreen.keyboard.onHide();
				}
				
			}
		});
	}
}
