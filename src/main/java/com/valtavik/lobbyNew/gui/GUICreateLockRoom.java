/*
 * A popup panel with a background, a title and a close button, which animates in and out by
 * scaling. SHOW_GUI plays the grow animation, marks the panel as showing and loads the current
 * channel's bet lists through initData. hide, triggered by the close button, shrinks the panel to
 * zero and clears isShowing once that animation ends.
 */
package com.valtavik.lobbyNew.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.lobbyNew.LobbyModule;
import com.valtavik.lobbyNew.logic.Channel;

public class GUICreateLockRoom extends Group {

    private Image bkimg;
    private Label title;
    private boolean isShowing = false;
    private MyButton btnClose;

    private Object bets;
    private Object betsAdvange;
    private Object currbets;
    /**
     * Starts at -1. SHOW_GUI resets it to -1 only when the lobby's channelIndex is 0; otherwise
     * the value from the previous showing is kept.
     */
    protected int betIndex = -1;

    private int numPlayer = 2;

    public GUICreateLockRoom() {
        initGUI();
        setPos();
        addAct();
    }

    public void initGUI() {
        bkimg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_Dialog"));
        title = new Label("Tạo bàn", new Label.LabelStyle(ResourceManager.shared().fontbaloobhaina42, Color.valueOf("#ffbb00")));
        btnClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")) {
            @Override
            public void precessClicked() {
                GUICreateLockRoom.this.hide();
            }
        };
    }

    private void addAct() {
        addActor(bkimg);
        addActor(title);
        addActor(btnClose);
    }

    private void setPos() {
        setSize(bkimg.getWidth(), bkimg.getHeight());
        // Centering the origin makes the scale animations grow and shrink around the panel's
        // middle rather than its lower-left corner.
        setOrigin(getWidth() / 2, getHeight() / 2);
        // Centers the background on the point (400, 240); the title is placed near its top edge,
        // and the close button sits 25 and 16 units in from the background's top-right corner.
        bkimg.setPosition(400 - bkimg.getWidth() / 2, 240 - bkimg.getHeight() / 2);
        title.setPosition(bkimg.getX(Align.center) - title.getWidth() / 2, bkimg.getY(Align.top) - title.getHeight() / 2 - 36);

        btnClose.setPosition(bkimg.getX() + bkimg.getWidth() - btnClose.getWidth() - 25, bkimg.getY() + bkimg.getHeight() - btnClose.getHeight() - 16);

    }

    public void hide() {
        // Clearing first stops a running show animation from competing with this one.
        clearActions();
        addAction(Actions.sequence(Actions.scaleTo(1, 1, 0), Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
                Actions.scaleTo(0, 0, 0.1f, Interpolation.linear),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // This runs only after the 0.3-second enlarge-and-shrink sequence
                        // finishes, so isShowing stays true while the panel is closing.
                        isShowing = false;
                    }
                })));
    }

    protected void initData() {
        Channel _channelConfig = LobbyModule.Instance().getCurrentChannel();
        this.bets = _channelConfig.bets;
        this.betsAdvange = _channelConfig.betsAdvange;
        // currbets starts as the basic bet list, not betsAdvange.
        this.currbets = this.bets;
    }

    public void SHOW_GUI(Boolean isShowPass) {
        clearActions();
        addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.1f, Interpolation.linear),
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear), Actions.scaleTo(1f, 1f, 0.2f, Interpolation.linear)));

        isShowing = true;
        if (LobbyModule.Instance().channelIndex == 0)
            betIndex = -1;
        initData();
    }

    private void updateThanhTruot() {
    }

}
