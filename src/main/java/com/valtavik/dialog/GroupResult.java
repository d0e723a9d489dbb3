/*
 * Builds the end-of-game results popup: a 465x420 background, an inner panel, a title, a confirm
 * button, a close button and a vertically scrolling table with one row per player. setPos and
 * addActor use widgets created in initGroup, so those widgets must already exist when the
 * constructor calls them. Callers fill the table with one setData call per player and empty it
 * with hideAllResult. Both buttons end by calling hideResult on the owning dialog, cast to
 * DialogResult.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.gui.GUIResultBar;
import com.valtavik.game.logic.TienLenPlayer;
import com.valtavik.main.MainGame;
import com.valtavik.net.SmartfoxManager;

import java.util.Vector;

public class GroupResult extends BaseGroup {
    private Image bkg;
    private Label lblTitle;
    private MyButton buttonClose, buttonDongY;
    private Image bkg1;
    public Table listPlayer;
    private ScrollPane scrollPane;
    private Vector<Boolean> listRanks = new Vector<>(4);

    public GroupResult(MainGame theGame, BaseDialog base) {
        super(theGame, base);
        for (int i = 0 ; i < 4 ; i++){
            listRanks.add(false);
        }
        setPos();
        addActor();
        createScroll();
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_popup2);
        bkg1 = new Image(ResourceManager.shared().bkg_Imgpopup2);
        lblTitle = new Label("Kết quả Game", ResourceManager.shared().lblStyleBalooBhaina42);
        lblTitle.setColor(Color.valueOf("ffbb00"));
        buttonDongY = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btn_xacnhan_yellow")) {
            @Override
            public void precessClicked() {
                // The confirm button sends the support request before hiding the result dialog.
                // The close button below only hides it.
                SmartfoxManager.Instance().out().sendReceiveSupportAfterWait();
                ((DialogResult) dialog).hideResult();
            }
        };

        buttonClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")) {
            @Override
            public void precessClicked() {
                ((DialogResult) dialog).hideResult();
            }
        };
    }

    private void setPos() {
        bkg.setSize(465, 420);
        bkg.setOrigin(Align.center);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        // The background is never moved, so it sits at 0,0 with its top at y 420. The inner panel
        // is 425 wide and starts at y = 420 - 255 - 76 = 89.
        bkg1.setSize(bkg.getWidth() - 40, 255);
        bkg1.setPosition(21, bkg.getY(Align.top) - bkg1.getHeight() - 76);

        buttonClose.setPosition(bkg.getX() + bkg.getWidth() - buttonClose.getWidth() - 25,
                bkg.getY() + bkg.getHeight() - buttonClose.getHeight() - 16);
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2,
                bkg.getY(Align.top) - lblTitle.getHeight() / 2 - 36);
        buttonDongY.setPosition(bkg.getX(Align.center) - buttonDongY.getWidth() / 2, bkg.getY() + 20);

    }

    private void addActor() {
        addActor(bkg);
        addActor(bkg1);
        addActor(buttonClose);
        addActor(lblTitle);
        addActor(buttonDongY);

    }
    /**
     * Appends one row holding a GUIResultBar filled from the player and index i. A plain Group has
     * no preferred size, so Table takes the cell size from the actor's own width and height;
     * setting it to the bar's lineNgang width by 60 keeps the row from collapsing to zero.
     */
    public void setData(TienLenPlayer player, int i) {
        Group g = new Group();
        GUIResultBar bar = new GUIResultBar();
        bar.setData(player, i);
        g.addActor(bar);
        g.setSize(bar.lineNgang.getWidth(), 60);
        listPlayer.row();
        listPlayer.add(g);
    }

    private void createScroll() {
        listPlayer = new Table();
        listPlayer.align(Align.top);

        if (scrollPane != null){
            scrollPane.remove();
        }

        scrollPane = new ScrollPane(listPlayer, ResourceManager.shared().skinThanbai);
        // Horizontal scrolling is off and vertical is on. The table is aligned to Align.top, so
        // rows stack downward from the top of the 427x240 pane, which lies over the inner panel.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(427, 240);
        scrollPane.setPosition(20, 97);
        addActor(scrollPane);
    }

    public void hideAllResult() {
        // Removes every row and cell, so later setData calls start from an empty list.
        listPlayer.clearChildren();
    }
}
