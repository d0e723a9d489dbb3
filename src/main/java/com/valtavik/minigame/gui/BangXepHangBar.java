/*
 * Draws one ranking row: a background image with rank, name and money labels laid over it at fixed
 * x offsets on a shared baseline. The constructor creates the actors, places them, then adds them.
 * setData replaces the texts afterwards and re-applies the placement.
 */
package com.valtavik.minigame.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valtavik.controller.ResourceManager;

public class BangXepHangBar extends Group {
    public Image bgImage;
    private Label labelName;
    private Label labelRank;
    private Label labelMoneyWin;


    public BangXepHangBar() {
        initGui();
    }

    private void initGui() {
        init();
        setPos();
        addAct();
    }

    private void init() {
        // bgImage is public so the list holding this row can size its container from the image.
        bgImage = new Image(ResourceManager.shared().atlasGamebai.findRegion("imagebgBXH"));

        labelName = new Label("Teof",
                ResourceManager.shared().lblStyleRoboto18);
        labelRank = new Label("1",
                ResourceManager.shared().lblStyleRoboto18);
        labelMoneyWin = new Label("10000",
                ResourceManager.shared().lblStyleRoboto18);
    }

    private void setPos() {
        labelName.setPosition(165, 5);

        labelRank.setPosition(50, labelName.getY());
        labelMoneyWin.setPosition(380, labelName.getY());
    }

    private void addAct() {
        addActor(bgImage);
        addActor(labelName);
        addActor(labelRank);
        addActor(labelMoneyWin);

    }

    public void setData(String name, int rank, String money, String color)
    {
        labelName.setText(name);
        labelRank.setText(String.valueOf(rank));
        labelMoneyWin.setText(money);
        // The color argument is a hex string parsed by Color.valueOf, and it is applied only to
        // the money label.
        labelMoneyWin.setColor(Color.valueOf(color));
        setPos();
    }


}
