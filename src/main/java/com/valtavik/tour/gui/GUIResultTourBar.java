/*
 * Draws one ranking row: a background line, either a rank number or one of three top-place icons,
 * a nickname and a formatted money amount. The constructor builds and places everything for the
 * wide layout that GUIResultTour puts in its 582 px rows. setContent fills that layout.
 * setContent2 instead moves, resizes and restyles the same widgets into a compact 220 by 28 row,
 * then fills them.
 */
package com.valtavik.tour.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.valtavik.controller.ResourceManager;
import com.valtavik.other.Utility;
import com.valtavik.user.logic.PlayerInfo;

public class GUIResultTourBar extends Group {
    public PlayerInfo myInfo;
    /**
     * bgTopUserBar2 is added to the row, but both content methods hide it.
     */
    public Image bgTopUserBar,bgTopUserBar2;
    private Image imgIconTop1, imgIconTop2, imgIconTop3;
    private Label labelIndex, labelMoney, labelNickName;

    public GUIResultTourBar() {
        initGui();
        setPos();
        addAct();
    }
    
    public void initGui() {
    	bgTopUserBar = new Image(ResourceManager.shared().atlasGamebai.findRegion("line-xephang tour"));
    	bgTopUserBar2 = new Image(ResourceManager.shared().atlasGamebai.findRegion("lineInWTR"));
        imgIconTop1 = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconTop1"));
        imgIconTop2 = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconTop2"));
        imgIconTop3 = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconTop3"));
        // setContent and setContent2 replace these placeholder texts.
        labelIndex = new Label("1", ResourceManager.shared().lblStyleRoboto28B);
        labelIndex.setColor(Color.valueOf("#0096ff"));
        labelMoney = new Label("1000", ResourceManager.shared().lblStyleRoboto16B);
        labelMoney.setAlignment(Align.right);
        labelNickName = new Label("tenta", ResourceManager.shared().lblStyleRoboto16B);
    }

    /**
     * These are the wide layout's coordinates; the three icons overlap near the left edge, and
     * only one of them is ever shown at a time.
     */
    public void setPos() {
        bgTopUserBar.setX(20);
        imgIconTop1.setPosition(0f, 5f);
        imgIconTop2.setPosition(-4f, 5f);
        imgIconTop3.setPosition(-5, 5);
        labelIndex.setPosition(15, 15);
        labelMoney.setPosition(190, 20);
        labelNickName.setPosition(60, 20);
    }

    /**
     * Add order is draw order: the background lines first, then the icons, with the labels drawn
     * on top.
     */
    public void addAct() {
    	addActor(bgTopUserBar);
    	addActor(bgTopUserBar2);
        addActor(imgIconTop1);
        addActor(imgIconTop2);
        addActor(imgIconTop3);
        addActor(labelIndex);
        addActor(labelMoney);
        addActor(labelNickName);
    }

    /**
     * Hides all three icons, then shows the icon that matches index and hides the number. For
     * example, index 2 shows imgIconTop2 with no digit, while index 7 shows no icon and the text
     * 7.
     */
    public void setContent(int index, String nickName,long money) {
    	bgTopUserBar2.setVisible(false);
        labelIndex.setText("" + index);
        labelNickName.setText(nickName);
        labelMoney.setText(Utility.NumberToStr(money));

        imgIconTop1.setVisible(false);
        imgIconTop2.setVisible(false);
        imgIconTop3.setVisible(false);
        switch (index) {
            case 1:
                imgIconTop1.setVisible(true);
                labelIndex.setVisible(false);
                break;
            case 2:
                imgIconTop2.setVisible(true);
                labelIndex.setVisible(false);
                break;
            case 3:
                imgIconTop3.setVisible(true);
                labelIndex.setVisible(false);
                break;
        }
    }

    /**
     * This compact layout sets the bar to 220 by 28, narrows the line to 180 px at x=10 and puts
     * all three icons at (15,5).
     */
    public void setContent2(int index, String nickName,long money) {
    	
    	setSize(220, 28);
    	bgTopUserBar2.setVisible(false);
    	bgTopUserBar.setWidth(180);
    	bgTopUserBar.setX(10);
    	
    	imgIconTop1.setPosition(15,5);
        imgIconTop2.setPosition(15, 5);
        imgIconTop3.setPosition(15, 5);
        labelIndex.setPosition(20,0);
        labelMoney.setPosition(154, 9);
        labelNickName.setPosition(50, 9);
        
        // Three new styles share the fontroboto14B font and differ only in color: white for the
        // name, cyan for the rank and yellow for the money. They are created again on every call.
        LabelStyle labelStyle = new LabelStyle(ResourceManager.shared().fontroboto14B, Color.valueOf("#ffffff"));
        LabelStyle labelStyle2 = new LabelStyle(ResourceManager.shared().fontroboto14B, Color.valueOf("#00ffff"));
        LabelStyle labelStyle3 = new LabelStyle(ResourceManager.shared().fontroboto14B, Color.valueOf("#ffff00"));
        labelIndex.setStyle(labelStyle2);
        labelNickName.setStyle(labelStyle);
        labelMoney.setStyle(labelStyle3);
        	
        labelIndex.setText("" + index);
        labelNickName.setText(nickName);
        labelMoney.setText(Utility.NumberToStr(money));
        
        // Half scale shrinks each icon toward its bottom-left corner, because an actor's origin
        // defaults to 0,0.
        imgIconTop1.setScale(0.5f);
        imgIconTop2.setScale(0.5f);
        imgIconTop3.setScale(0.5f);
        
        imgIconTop1.setVisible(false);
        imgIconTop2.setVisible(false);
        imgIconTop3.setVisible(false);
        // Same icon rule as setContent: ranks 1 to 3 swap the number for an icon.
        switch (index) {
            case 1:
                imgIconTop1.setVisible(true);
                labelIndex.setVisible(false);
                break;
            case 2:
                imgIconTop2.setVisible(true);
                labelIndex.setVisible(false);
                break;
            case 3:
                imgIconTop3.setVisible(true);
                labelIndex.setVisible(false);
                break;
        }
    }
}
