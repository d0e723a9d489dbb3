/*
 * Displays a transaction history as a fixed header of seven column titles over a scrollable list
 * of GUILSGDBar rows. initGroup builds the static frame in the order init, setPos, addAct,
 * setTitleBar. setData can then be called any number of times. Each call replaces the previous
 * list with one built from a NotifyMoneyHS object's parallel lists.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.gui.GUILSGDBar;
import com.valtavik.main.MainGame;
import com.valtavik.user.cmd.NotifyMoneyHS;

public class GroupLichSuGiaoDich extends BaseGroup {

    private Image bkg, imgLine, imgTopbar;
    private MyButton buttonClose;
    private Label lblTitle;
    private ScrollPane scrollLSGD;
    private Label[] titlebar;

    public GroupLichSuGiaoDich(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * The order matters: setTitleBar positions labels relative to imgTopbar, which setPos places,
     * and writes into the titlebar array that addAct allocates.
     */
    @Override
    public void initGroup() {
        init();
        setPos();
        addAct();
        setTitleBar();
    }

    private void init() {
        bkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_lsgd"));
        imgLine = new Image(ResourceManager.shared().atlasGamebai.findRegion("line-lsgd"));
        imgTopbar = new Image(ResourceManager.shared().atlasGamebai.findRegion("imgBarLSGD"));

        buttonClose = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("button closedialog")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        lblTitle = new Label("Lịch sử giao dịch", ResourceManager.shared().lblStyleBalooBhaina60);
    }

    private void setPos() {
        // bkg is never moved, so it sits at (0,0) and bkg.getX(Align.center) is just half its
        // width. The group takes bkg's size.
        bkg.setOrigin(Align.center);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(Align.center);

        // The divider line sits at y 300 and the top bar 10 below it. The list later fills the 220
        // units starting at y 30 beneath them.
        imgLine.setPosition(bkg.getX(Align.center) - imgLine.getWidth() / 2, 300);
        imgTopbar.setPosition(bkg.getX(Align.center) - imgTopbar.getWidth() / 2, imgLine.getY() - imgTopbar.getHeight() - 10);

        // The close button and title are both inset 20 from the box top, the button also 20 from
        // the right edge and the title centred.
        buttonClose.setPosition(bkg.getX(Align.right) - buttonClose.getWidth() - 20, bkg.getY(Align.top) - buttonClose.getHeight() - 20);

        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth()/2, bkg.getY(Align.top) - lblTitle.getHeight() - 20);
    }

    private void addAct() {
        addActor(bkg);
        addActor(imgLine);
        addActor(imgTopbar);
        addActor(buttonClose);
        addActor(lblTitle);

        // Seven empty labels, one per column. setTitleBar fills indexes 0 to 6, so the array size
        // must match.
        titlebar = new Label[7];
        for (int i = 0; i < titlebar.length; i++) {
            titlebar[i] = new Label("", ResourceManager.shared().lblStyleRoboto20B);
            addActor(titlebar[i]);
        }
    }

    private void setTitleBar() {
        titlebar[0].setText("Mã GD");
        titlebar[1].setText("Thời gian");
        titlebar[2].setText("Dịch vụ");
        titlebar[3].setText("Phát sinh");
        titlebar[4].setText("Số dư");
        titlebar[5].setText("Mô tả");
        titlebar[6].setText("Chi tiết");

        // Column x offsets from the bar's left edge are 32, 148, 268, 352, 452, 557 and 656. All
        // columns share row 0's y, 20 above the bar's bottom.
        titlebar[0].setPosition(imgTopbar.getX() + 32, imgTopbar.getY() + 20);
        titlebar[1].setPosition(imgTopbar.getX() + 148, titlebar[0].getY());
        titlebar[2].setPosition(imgTopbar.getX() + 268, titlebar[0].getY());
        titlebar[3].setPosition(imgTopbar.getX() + 352, titlebar[0].getY());
        titlebar[4].setPosition(imgTopbar.getX() + 452, titlebar[0].getY());
        titlebar[5].setPosition(imgTopbar.getX() + 557, titlebar[0].getY());
        titlebar[6].setPosition(imgTopbar.getX() + 656, titlebar[0].getY());
    }

    // Set data thong tin lich su giao dich
    public void setData(NotifyMoneyHS notifyObj) {
        // Each call builds a fresh table and drops the previous pane from the group, so only one
        // list shows. The row count comes from ids.size(), and times, logTypes, moneys and
        // coinBalances are read at the same index, so each must be at least that long or get
        // fails. With no ids the pane is still added, empty.
        Table table = new Table();
        if (scrollLSGD != null) {
            scrollLSGD.remove();
        }
        // Top alignment keeps a short list against the top of the pane rather than centred in it.
        table.align(Align.top);

        for (int i = 0; i < notifyObj.ids.size(); i++) {
            final Group group = new Group();
            GUILSGDBar guilsgdBar = new GUILSGDBar();
            // The last two arguments are always empty strings.
            guilsgdBar.setData(notifyObj.ids.get(i), notifyObj.times.get(i), notifyObj.logTypes.get(i), notifyObj.moneys.get(i), notifyObj.coinBalances.get(i), "", "");

            group.addActor(guilsgdBar);

            // Wrapping the bar in a Group sized to it gives the table cell a width and height to
            // lay out.
            group.setSize(guilsgdBar.getWidth(), guilsgdBar.getHeight());

            table.row();
            table.add(group);

        }

        scrollLSGD = new ScrollPane(table);
        // The pane takes the header bar's width and x so the rows start under the same left edge
        // as the column titles. setScrollingDisabled(false, false) allows scrolling on both axes.
        scrollLSGD.setSize(imgTopbar.getWidth(), 220);
        scrollLSGD.setPosition(imgTopbar.getX(), 30);
        scrollLSGD.setScrollingDisabled(false, false);

        addActor(scrollLSGD);
    }

}
