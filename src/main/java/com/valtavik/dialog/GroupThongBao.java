/*
 * Shows a generic notice popup with a title, a wrapped message, an OK button and a close button.
 * initGroup builds the widgets once at the background's natural size. show(msg) later sets the
 * text and stretches the background to fit it. Callers may set clickOK and clickCancel to learn
 * which button dismissed the popup. Either listener may be null, and a null one is skipped.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;
import com.valtavik.other.Utility;
import com.valtavik.statics.Res;

public class GroupThongBao extends BaseGroup {
    Image bkg;
    public MyButton btnClose;
    private MyButton btnOK;
    public Label title;
    private Label lblConttent;

    public ChildScrListener clickOK, clickCancel;

    public GroupThongBao(MainGame theGame, BaseDialog base) {
        super(theGame, base);
    }

    /**
     * Defers the update with Gdx.app.postRunnable, so the text and layout change on the render
     * thread. The background grows to 280 plus the label's preferred height at its fixed wrap
     * width, then is recentred on the group, whose height keeps the original background height H.
     * For a label 60 tall, the background becomes 340 high at y = H/2 - 170, and the OK button
     * sits 25 above its bottom.
     */
    public void show(final String msg) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lblConttent.setText(Utility.trimHtmlText(msg));

                bkg.setSize(bkg.getWidth(), 280 + lblConttent.getPrefHeight());
                bkg.setY(getHeight() / 2 - bkg.getHeight() / 2);

                title.setY(bkg.getY(Align.top) - title.getHeight() / 2 - 10);
                lblConttent.setY(getHeight() / 2 + 10);
                btnOK.setY(bkg.getY() + 25);

                title.setY(bkg.getY(Align.top) - title.getHeight() / 2 - 36);
                btnClose.setY(bkg.getY(Align.top) - title.getHeight() / 2 - 30);
            }
        });
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_popup2);

        bkg.setOrigin(Align.center);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        title = new Label("Thông báo", ResourceManager.shared().lblStyleBalooBhaina42);
        title.setColor(Color.valueOf("#ffbb00"));
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - title.getHeight() / 2 - 36);
        addActor(title);

        lblConttent = new Label("", ResourceManager.shared().lblStyleBalooBhaina42);
        lblConttent.setWidth(getWidth() - 80);
        lblConttent.setColor(Color.WHITE);
        lblConttent.setPosition(bkg.getX() + bkg.getWidth() / 2 - lblConttent.getWidth() / 2, getHeight() / 2 + 10);
        lblConttent.setAlignment(Align.center);
        lblConttent.setWrap(true);
        addActor(lblConttent);

        btnOK = new MyButton("Đồng ý", ResourceManager.shared().atlasGamebai.findRegion("btn_dongy"), 22) {
            @Override
            public void precessClicked() {
                // clickOK runs before anything hides. Then this dialog and the playscreen waiting
                // dialog are both hidden.
                if (clickOK != null) {
                    clickOK.onChildScrDismiss();
                }
                dialog.onHide();
                mainGame.playscreen.dialogWaitting.onHide();
            }
        };
        btnOK.setSize(140, 55);
        btnOK.setPosition(bkg.getX(Align.center) - btnOK.getWidth() / 2, bkg.getY() + 40);
        addActor(btnOK);

        /* Nút chức năng */
        btnClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")) {
            @Override
            public void precessClicked() {
                // Clears the shared Res.onClickOk flag before clickCancel runs, so a listener that
                // reads the flag sees a cancel.
                Res.onClickOk = false;
                if (clickCancel != null) {
                    clickCancel.onChildScrDismiss();
                }
                dialog.onHide();
            }
        };
        btnClose.setX(bkg.getX() + bkg.getWidth() - btnClose.getWidth() - 25);
        addActor(btnClose);
    }
}
