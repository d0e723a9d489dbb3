/*
 * Asks for a table password before joining, using a masked field, a Xác nhận button that sends the
 * join request and a Thoát button that only hides. A caller stores the target id with setRoomId.
 * Confirming reads that id and the field text, passes both to SmartfoxManager's sendJoinRoom, then
 * hides the dialog. The field opens the play screen's keyboard on click and is emptied through the
 * keyboard's dismiss callback.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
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
import com.valtavik.net.SmartfoxManager;

public class GroupInputPass extends BaseGroup {
    private MyButton btnClose;
    private MyButton btnOkay;

    private Image bkg;
    private Label title;
    public MyTextField labelPass;
    private int roomID;

    public GroupInputPass(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
        // Clears the owning dialog's clickHide flag. Within this class the dialog is then hidden
        // only by Thoát or after a join is sent.
        dialog.clickHide = false;
        addAct();
        setPos();
    }

    @Override
    public void initGroup() {

        bkg = new Image( ResourceManager.shared().atlasGamebai.findRegion("bkg_dialogsmall"));

        title = new Label("Bạn cần nhập nhập mật khẩu để vào bàn!",ResourceManager.shared().lblStyleRoboto20);
        title.setAlignment(Align.center);

        labelPass = new MyTextField("", ResourceManager.shared().txtStyleLogin);
        labelPass.setMessageText("Nhập mật khẩu");
        labelPass.setPasswordCharacter('*');
        // Typed characters render as '*' once password mode is on.
        labelPass.setPasswordMode(true);
        labelPass.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.playscreen.keyboard.onAddKeyBoard();
                mainGame.playscreen.keyboard.onSetTextField(labelPass,false,"Mật khẩu");
                mainGame.playscreen.keyboard.onShow("",false,GroupInputPass.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        // The keyboard's dismiss callback wipes whatever password was typed.
                        labelPass.setText("");
                    }
                });
            }
        });

        btnOkay = new MyButton("Xác nhận", ResourceManager.shared().btn_yelninepatch,ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {
            @Override
            public void precessClicked() {

                sendJoinRoom();
            }
        };

        btnClose = new MyButton("Thoát", ResourceManager.shared().btn_redninepatch,ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {
            @Override
            public void precessClicked() {

                dialog.onHide();

            }
        };
    }

    private void setPos(){
        setSize(bkg.getWidth(),bkg.getHeight());
        // The title goes at (222,150) and the 300-wide field at (250,67). The buttons at y -20
        // hang below the group's bottom edge, Xác nhận at x 222 and Thoát 184 further right at
        // 406.
        setOrigin(getWidth()/2,getHeight()/2);

        title.setPosition(222,150);


        labelPass.setWidth(300);
        labelPass.setPosition(250,67);


        btnOkay.setPosition(222,-20);
        btnClose.setPosition(406,-20);

    }

    private void addAct(){
        // Because it is added first, bkg is drawn beneath every other actor.
        addActor(bkg);
        addActor(btnClose);
        addActor(title);
        addActor(labelPass);
        addActor(btnOkay);
    }



    /**
     * roomID is an int field, so it reads 0 until a caller sets it, and it must be set before the
     * user confirms.
     */
    public void setRoomId(int roomID) {
        this.roomID = roomID;
    }

    public int getRoomId() {
        return this.roomID;
    }

    /**
     * The password is sent exactly as typed, empty or not, and the dialog hides right after the
     * send call without waiting for a reply.
     */
    private void sendJoinRoom() {
        int tableId = getRoomId();
        String password = labelPass.getText();
        SmartfoxManager.Instance().out().sendJoinRoom(tableId, password);
        dialog.onHide();

    }


}
