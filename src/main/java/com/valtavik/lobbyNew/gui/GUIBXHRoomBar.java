/*
 * One row of a ranking list built with scene2d. The constructor creates the background, the
 * avatar, three top-rank icons and three labels, positions them, then adds them in drawing order.
 * setContent fills in the rank, name and money. For ranks 1 to 3 it shows the matching icon in
 * place of the rank number.
 */
package com.valtavik.lobbyNew.gui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.controller.ResourceManager;
import com.valtavik.other.Utility;
import com.valtavik.user.logic.PlayerInfo;

public class GUIBXHRoomBar extends Group {
    public Image bgTopUserBar;
    public Image imgAvt;
    private Image imgIconTop1;
    private Image imgIconTop2;
    private Image imgIconTop3;
    private Label labelIndex;
    private Label labelMoney;
    private Label labelNickName;
    public PlayerInfo myInfo;

    /**
     * The order matters: setPos reads the background's size and addAct adds the actors, so initGui
     * must run first to create them.
     */
    public GUIBXHRoomBar(){
        initGui();
        setPos();
        addAct();
    }

    public void initGui(){
        bgTopUserBar = new Image(ResourceManager.shared().atlasGamebai.findRegion("imgBXHbar"));
        imgAvt = new Image(ResourceManager.shared().atlasGamebai.findRegion("avatar_PSY"));
        imgIconTop1 = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconTop1"));
        imgIconTop2 = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconTop2"));
        imgIconTop3 = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconTop3"));
        labelIndex = new Label("1",ResourceManager.shared().lblStyleBalooBhaina36);
        labelMoney = new Label("1000",ResourceManager.shared().lblStyleRoboto14B);
        labelMoney.setAlignment(Align.right);
        labelNickName = new Label("name",ResourceManager.shared().lblStyleRoboto14B);

        imgIconTop1.setScale(0.5f);
        imgIconTop2.setScale(0.5f);
        imgIconTop3.setScale(0.5f);
        imgAvt.setScale(0.2F);

    }

    public void setPos(){
        // The group takes the background's size, so the bar's bounds match the imgBXHbar region.
        setSize(bgTopUserBar.getWidth(),bgTopUserBar.getHeight());
        imgIconTop1.setPosition(10,10);
        imgAvt.setPosition(40,0);
        // The three icons sit at almost the same spot; after setContent runs, at most one of them
        // is visible.
        imgIconTop2.setPosition(8,10);
        imgIconTop3.setPosition(8,10);
        labelIndex.setPosition(15,-5);
        labelMoney.setPosition(110,8);
        labelNickName.setPosition(100,20);

    }

    public void addAct(){
        // Actors draw in the order they are added, so the background is drawn first and the labels
        // last, above the images.
        addActor(bgTopUserBar);
        addActor(imgAvt);
        addActor(imgIconTop1);
        addActor(imgIconTop2);
        addActor(imgIconTop3);
        addActor(labelIndex);
        addActor(labelMoney);
        addActor(labelNickName);

    }

    public void setContent(int index,String nickName,long money){
        bgTopUserBar.setVisible(true);
        labelIndex.setText(String.valueOf(index));
        labelNickName.setText(nickName);
        labelMoney.setText(Utility.NumberToStrSymbol(money));
        // All three icons are hidden first so a reused bar never keeps an icon from an earlier
        // rank; for example, index 2 shows only imgIconTop2 and hides the number label.
        imgIconTop1.setVisible(false);
        imgIconTop2.setVisible(false);
        imgIconTop3.setVisible(false);
        switch (index){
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
