/*
 * Stage drawn on the play screen's viewport that can fade itself in. It also listens for changes
 * in the visible view's size and treats a drop in height as the soft keyboard opening.
 */
package com.valtavik.game.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valtavik.android.VisibleView;
import com.valtavik.android.VisibleViewSizeChangeListener;
import com.valtavik.base.BaseInfo;
import com.valtavik.screens.PlayScreen;

public class GameStage extends Stage implements VisibleViewSizeChangeListener{
	public PlayScreen screen;
	VisibleView visibleView;
	public GameStage(PlayScreen screen) {
		super(screen.viewport);
		this.screen = screen;
		visibleView=this.screen.game.applicationBundle.getVisibleView();
		if (visibleView != null) {
			visibleView.setListener(this);
		}
	}
	
	public void openStage(){
		this.addAction(Actions.alpha(0));
		// Runs after the instant alpha(0) above, so the fade starts from fully transparent and
		// reaches full opacity over one second.
		this.addAction(Actions.alpha(1f,1f));
	}

	@Override
	public void onSizeChange(float width, float height) {
        // the visible area shrinks while the soft keyboard is shown
        float screenKeyboardHeight = Gdx.graphics.getHeight()-height;
    	// A gap of 2 pixels or less still counts as a closed keyboard.
    	boolean keyboardOpen =  (screenKeyboardHeight>2);
        Gdx.app.log("sizeChange", "screenKeyboardHeight: "+screenKeyboardHeight+"/keyboardOpen: "+keyboardOpen);
        if (!keyboardOpen) {
        	BaseInfo.getInstance().getAndroidTextInputInterface().keyboardHideDetected();
           if(this!=null){
        	   this.unfocusAll();
           }
        }
	}
}
