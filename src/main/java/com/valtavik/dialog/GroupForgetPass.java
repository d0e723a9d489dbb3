/*
 * Builds the forgot-password form: a box with the game logo, a username label and field, and Đồng
 * ý / Hủy buttons. initGroup creates, adds and lays out every actor in one pass. A click on the
 * field hands it to the play screen's on-screen keyboard. The confirm button checks that field,
 * opens either the waiting dialog or a notice, and then hides the owning dialog, as the cancel
 * button also does.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;

public class GroupForgetPass extends BaseGroup {
    private Image bkg;
    private Image title;

    private Label lblUsername;

    private MyTextField txtUsername;
    private MyButton btnHuy;
    private MyButton btnOkay;


    public GroupForgetPass(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("box"));
        addActor(bkg);
        // The group is 30 units taller than the box, and the logo below is placed so its top rises
        // half its height minus 10 above the box top.
        setSize(bkg.getWidth(),bkg.getHeight()+30);
        // A centred origin makes any scale or rotation applied to the group pivot on its middle.
        setOrigin(getWidth()/2,getHeight()/2);
        setOrigin(getWidth()/2,getHeight()/2);

        title = new Image(ResourceManager.shared().atlasThanbai.findRegion("logoGame"));
        title.setPosition(bkg.getX(Align.center) - title.getWidth()/2,bkg.getY(Align.top) - title.getHeight()/2 - 10);
        addActor(title);

        lblUsername = new Label("Tên đăng nhập:", ResourceManager.shared().lblStyleRoboto20);
        addActor(lblUsername);

        txtUsername = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
        txtUsername.setSize(200,40);
        txtUsername.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The keyboard is added, then bound to this field with its hint, then shown with
                // this group and a dismiss listener that does nothing here.
                mainGame.playscreen.keyboard.onAddKeyBoard();
                mainGame.playscreen.keyboard.onSetTextField(txtUsername,false,"Tên đăng nhập");
                mainGame.playscreen.keyboard.onShow("",false,GroupForgetPass.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });
        addActor(txtUsername);

        btnOkay = new MyButton("Đồng ý",ResourceManager.shared().atlasGamebai.findRegion("btn_dongy"), 22) {
            @Override
            public void precessClicked() {
                // Only a non-empty name opens the waiting dialog, and an empty one opens the
                // notice instead. In both cases the dialog hides right after.
                if(txtUsername.getText().toString() != null && !txtUsername.getText().toString().equals("")){
                    mainGame.playscreen.dialogWaitting.onShow();
                }else {
                    mainGame.playscreen.dialogThongBao.onShow("Nhập vào tên đăng nhập!");
                }
                dialog.onHide();
            }
        };
        addActor(btnOkay);

        btnHuy = new MyButton("Hủy",ResourceManager.shared().atlasThanbai.findRegion("btnHuy"), 16) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btnHuy);

        btnOkay.setSize(140,55);
        btnHuy.setSize(140,55);

        // Okay's left edge sits 10 right of the box centre and Hủy's right edge 10 left of it,
        // leaving a 20-unit gap centred under the form, both 30 above the box bottom.
        btnOkay.setPosition(bkg.getX(Align.center)+ 10,bkg.getY()+30);
        btnHuy.setPosition(bkg.getX(Align.center)-10 - btnHuy.getWidth(),bkg.getY()+30);

        lblUsername.setPosition(45,bkg.getHeight()/2);
        // The field starts at x 210, and its bottom drops half the label's height below the
        // label's bottom.
        txtUsername.setPosition(210,lblUsername.getY() - lblUsername.getHeight()/2);
    }
}
