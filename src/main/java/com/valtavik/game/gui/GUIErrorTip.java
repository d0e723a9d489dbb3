/*
 * Shows a short message box that fades out on its own. It starts fully transparent; each show
 * makes it opaque, waits two seconds, then fades it out over 0.6 seconds. showTip shows the
 * warning icon with the text beside it, while showmsgalert hides the icon and lets the text use
 * almost the full width.
 */
package com.valtavik.game.gui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.controller.ResourceManager;

public class GUIErrorTip extends Group {
    private Image bgImg;
    public Image imageWarning;
    public Label labelMessage;

    public GUIErrorTip() {
        initGui();
        setPos();
        addAct();
    }

    private void initGui() {
        bgImg = new Image(ResourceManager.shared().img_ChatTextNinepatch);
        imageWarning = new Image(ResourceManager.shared().atlasGamebai.findRegion("warning"));
        labelMessage = new Label("", ResourceManager.shared().lblStyleRoboto18B);
    }

    private void setPos() {

        // Invisible until show() is called.
        getColor().a = 0;
        bgImg.setSize(260f, 80);
        setSize(bgImg.getWidth(), bgImg.getHeight());
        imageWarning.setPosition(15, 8);
        labelMessage.setWidth(195f);
        labelMessage.setWrap(true);
        labelMessage.setAlignment(Align.center);
        // The start position is replaced by each showTip or showmsgalert call.
        labelMessage.setPosition(imageWarning.getX(Align.right), 40);
    }

    private void addAct() {
        addActor(bgImg);
        addActor(imageWarning);
        addActor(labelMessage);


    }

    private void show() {
        // Clearing the earlier actions restarts the full two-second delay when a new message
        // arrives during a fade.
        clearActions();
        getColor().a = 1;
        addAction(Actions.sequence(Actions.delay(2), Actions.fadeOut(.6f)));
    }

    public void showTip(String message) {
        show();
        imageWarning.setVisible(true);
        labelMessage.setText(message);
        // With the icon showing, the text starts at x = 60 and is 195 px wide, ending at 255
        // inside the 260 px background.
        labelMessage.setX(60);
        labelMessage.setWidth(195f);
    }

    public void showmsgalert(String message) {
        show();
        imageWarning.setVisible(false);
        labelMessage.setText(message);
        // Without the icon, the text spans 0 to 254 of the 260 px background.
        labelMessage.setX(0);
        labelMessage.setWidth(254f);

    }


}
