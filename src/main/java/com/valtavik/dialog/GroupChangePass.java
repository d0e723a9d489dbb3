/*
 * Shows one dialog panel that serves three flows: changing the account password, changing a
 * secondary code, or creating that code for the first time. initGroup builds every widget once, so
 * it must run before any show method. One of the three show methods then picks the mode by setting
 * the two public flags, clearing the fields and relabelling them. On confirm, checkTextbox
 * validates the input and, if it passes, the flags choose which of three SmartfoxManager requests
 * is sent. showError is public, so other code can reuse the red label to report a result.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.user.UserModule;
import com.valtavik.user.logic.PlayerInfo;

public class GroupChangePass extends BaseGroup{
    
    private Image bkg;
    private Label lbTitle;
    private Label lbNote;
    
    private MyTextField txtOldPass;
    private MyTextField txtNewPass;
    private MyTextField txtConfirmNewPass;
    private Label lbError;
    private MyButton btnConfirm;
    private MyButton btnClose;
    
    /**
     * Together these two flags select the request sent on confirm: false/false sends
     * sendReqChangePass, true/false sends sendReqChangePass2, and true/true sends sendReqSetPass2.
     * The show methods only ever produce those three pairs, and false/true would send nothing.
     */
    public boolean isChangePass2 = false;
    public boolean isSetPass2 = false;
    
    public GroupChangePass(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * Builds every widget and fixes its layout once. The show methods assume all fields and labels
     * exist, so this must run before any of them.
     */
    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgDialogInTour"));
        bkg.setSize(400, 370);
        
        lbTitle = new Label("Đổi mật khẩu", ResourceManager.shared().lblStyleBalooBhaina42);
        lbNote = new Label("", ResourceManager.shared().lblStyleRoboto14B);

        lbError = new Label("", ResourceManager.shared().lblStyleRoboto14B);
        
        lbNote.setAlignment(Align.center);
        lbNote.setColor(Color.ORANGE);
        
        lbError.setColor(Color.RED);
        lbError.setPosition(10, 20);
        
        // The group takes the background's 400x370 size, and its origin sits at the centre, so any
        // scale or rotation works around the middle of the panel.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(bkg.getWidth() / 2, bkg.getHeight() / 2);

        addActor(bkg);
        
        btnClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        
        btnClose.setPosition(355, 325);
        
        // Centres the title horizontally and places it 30 units below half its height from the
        // background's top edge.
        lbTitle.setPosition(bkg.getX(Align.center) - lbTitle.getWidth() / 2, bkg.getY(Align.top) - lbTitle.getHeight() / 2 - 30);
        
        addActor(lbTitle);
        addActor(btnClose);
        addActor(lbNote);
        
        // All three password fields share this one style object, so any later change to it affects
        // every field at once.
        MyTextField.TextFieldStyle txfStyle = new MyTextField.TextFieldStyle(
                ResourceManager.shared().fontroboto16, Color.BLACK,
                new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("focus")), new NinePatchDrawable(ResourceManager.shared().selectionPatch),
                new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("bgTextBox"))
        );
        
        // The background drawable is shared, so this 5-unit left and right inset pads the text in
        // all three fields.
        txfStyle.background.setLeftWidth(5);
        txfStyle.background.setRightWidth(5);
        
        txtOldPass = new MyTextField("", txfStyle);
        // These placeholder texts are temporary: showChangePass and showChangePass2 replace the
        // hints with password prompts before the panel is used.
        txtOldPass.setMessageText("Vàng");
        // A tap binds the shared on-screen keyboard to this field and shows it with this group as
        // the parent. Its dismiss callback is empty, so closing the keyboard triggers nothing
        // here.
        txtOldPass.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.playscreen.keyboard.onAddKeyBoard();
                mainGame.playscreen.keyboard.onSetTextField(txtOldPass, false, "");
                mainGame.playscreen.keyboard.onShow("", false, GroupChangePass.this, 1, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        
                    }
                });
            }
        });
        
        txtNewPass = new MyTextField("", txfStyle);
        txtNewPass.setMessageText("Kim cương");
        txtNewPass.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.playscreen.keyboard.onAddKeyBoard();
                mainGame.playscreen.keyboard.onSetTextField(txtNewPass, false, "");
                mainGame.playscreen.keyboard.onShow("", false, GroupChangePass.this, 1, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        
                    }
                });
            }
        });
        
        txtConfirmNewPass = new MyTextField("", txfStyle);
        // Only the confirmation field has a length cap; the other two use the text field's
        // default.
        txtConfirmNewPass.setMaxLength(50);
        txtConfirmNewPass.setMessageText("Tiền tour");
        txtConfirmNewPass.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.playscreen.keyboard.onAddKeyBoard();
                mainGame.playscreen.keyboard.onSetTextField(txtConfirmNewPass, false, "");
                mainGame.playscreen.keyboard.onShow("", false, GroupChangePass.this, 1, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        
                    }
                });
            }
        });
        
        
        // All three fields mask their input with '*', so the user cannot see what was typed.
        txtOldPass.setPasswordMode(true);
        txtOldPass.setPasswordCharacter('*');
        txtNewPass.setPasswordMode(true);
        txtNewPass.setPasswordCharacter('*');
        txtConfirmNewPass.setPasswordMode(true);
        txtConfirmNewPass.setPasswordCharacter('*');
        
        addActor(txtOldPass);
        addActor(txtNewPass);
        addActor(txtConfirmNewPass);
        
        addActor(lbError);
        
        btnConfirm  = new MyButton("Xác nhận", ResourceManager.shared().btn_yelninepatch, ResourceManager.shared().fontbaloobhaina36, Color.WHITE){
            @Override
            public void precessClicked() {
                // The old error is hidden before validation, so only the message from this
                // attempt, if any, is shown.
                lbError.setVisible(false);
                PlayerInfo myInfo = UserModule.Instance().getMyInfo();
                
                // The request is sent only after checkTextbox passes, and the username always
                // comes from the current player's info.
                boolean isOke = checkTextbox();
                
                if(isOke){
                    
                    // The three checks below are independent if statements, but the flag pairs
                    // they test cannot overlap, so at most one request is sent per click.
                    if(isChangePass2 && isSetPass2){
                        SmartfoxManager.Instance().out().sendReqSetPass2(myInfo.username, txtNewPass.getText().toString());
                    }
                    if(isChangePass2 && !isSetPass2){
                        SmartfoxManager.Instance().out().sendReqChangePass2(myInfo.username, txtOldPass.getText().toString(), txtNewPass.getText().toString());
                    }
                    if(!isChangePass2 && !isSetPass2){
                        SmartfoxManager.Instance().out().sendReqChangePass(myInfo.username, txtOldPass.getText().toString(), txtNewPass.getText().toString());
                    }
                }
            }
        };
        
        // Centres the confirm button horizontally, 30 units above the bottom of the panel.
        btnConfirm.setPosition(bkg.getX(Align.center) - (btnConfirm.getWidth() / 2), 30);
        addActor(btnConfirm);
        
        btnConfirm.setYlabel(5);
        
        txtOldPass.setWidth(250);
        txtNewPass.setWidth(250);
        txtConfirmNewPass.setWidth(250);
        
        // The fields are centred at 250 wide: x = 400/2 - 250/2 = 75. They are stacked 50 units
        // apart at y 210, 160 and 110, with the old-password field on top.
        txtOldPass.setPosition(getWidth() / 2 - txtOldPass.getWidth() / 2, 210);
        txtNewPass.setPosition(getWidth() / 2 - txtNewPass.getWidth() / 2, 160);
        txtConfirmNewPass.setPosition(getWidth() / 2 - txtConfirmNewPass.getWidth() / 2, 110);
    }
    
    /**
     * Writes four numbers into the three text fields as decimal strings; the exp argument is not
     * used.
     */
    public void setData(long gold, long diamond, long exp, long chip){
        txtOldPass.setText(String.valueOf(gold));
        txtNewPass.setText(String.valueOf(diamond));
        txtConfirmNewPass.setText(String.valueOf(chip));
    }

    /**
     * Sets up the normal password change. Both flags are cleared, the old-password field is shown
     * again in case showSetPass2 hid it earlier, and all three fields are emptied before they get
     * their new hints.
     */
    public void showChangePass() {
        
        isChangePass2 = false;
        isSetPass2 = false;
        
        lbError.setVisible(false);
        txtOldPass.setVisible(true);
        txtOldPass.setText("");
        txtNewPass.setText("");
        txtConfirmNewPass.setText("");
        
        lbTitle.setText("Đổi mật khẩu");
        txtOldPass.setMessageText("Mật khẩu hiện tại");
        txtNewPass.setMessageText("Mật khẩu mới");
        txtConfirmNewPass.setMessageText("Xác thực mật khẩu mới");
        lbNote.setText("(*) Lưu ý: Mật khẩu mới phải có ít nhất 7 ký tự \n và chứa cả ký tự In Hoa và In Thường");
        
        // The note is positioned again after its text changes, centring it on its current width at
        // y 270.
        lbNote.setPosition(getWidth() / 2 -  lbNote.getWidth() / 2, 270);
    }
    
    /**
     * Same layout as showChangePass, but isChangePass2 is true, so confirm sends
     * sendReqChangePass2 with the old and new codes.
     */
    public void showChangePass2() {
        
        isChangePass2 = true;
        isSetPass2 = false;
        
        lbError.setVisible(false);
        txtOldPass.setVisible(true);
        txtOldPass.setText("");
        txtNewPass.setText("");
        txtConfirmNewPass.setText("");
        
        lbTitle.setText("Đổi mã rương");
        txtOldPass.setMessageText("Mã rương hiện tại");
        txtNewPass.setMessageText("Mã rương mới");
        txtConfirmNewPass.setMessageText("Xác thực mã rương mới");
        lbNote.setText("(*) Lưu ý: Mã rương mới phải có ít nhất 7 ký tự \n và chứa cả ký tự In Hoa và In Thường");
        
        lbNote.setPosition(getWidth() / 2 -  lbNote.getWidth() / 2, 270);
    }
    
    /**
     * Creating a code needs no current value, so the old-password field is hidden. isSetPass2 also
     * makes checkTextbox skip that field, and confirm sends only the new code.
     */
    public void showSetPass2() {
        
        isChangePass2 = true;
        isSetPass2 = true;
        
        lbError.setVisible(false);
        // The hidden field is not cleared here. That is harmless in this mode because neither
        // validation nor the request reads it.
        txtOldPass.setVisible(false);
        txtNewPass.setText("");
        txtConfirmNewPass.setText("");
        
        lbTitle.setText("Tạo mã rương");
        txtNewPass.setMessageText("Mã rương mới");
        txtConfirmNewPass.setMessageText("Xác thực mã rương mới");
        lbNote.setText("(*) Lưu ý: Mã rương mới phải có ít nhất 7 ký tự \n và chứa cả ký tự In Hoa và In Thường");
        
        lbNote.setPosition(getWidth() / 2 -  lbNote.getWidth() / 2, 270);
    }
    
    /**
     * Makes the red label visible and replaces its text. It stays shown until the next confirm
     * click or show method hides it again.
     */
    public void showError(String contentError){
        lbError.setVisible(true);
        lbError.setText(contentError);
    }
    
    // The old-password field is only checked when not setting a new secondary password
    private boolean checkTextbox() {
        // Checks run in a fixed order, and each failure shows one message and returns false: first
        // empty fields, then length, then whether the new value and its confirmation match. Only
        // emptiness, length and equality are tested here.
        boolean isOke = false;
        if((txtOldPass.getText().length() > 0 || isSetPass2) && txtNewPass.getText().length() > 0 && txtConfirmNewPass.getText().length() > 0) {
            
            // A length above 6 means at least 7 characters. For example, with isSetPass2 false, an
            // old value of 6 characters fails here even if both new fields have 10.
            if((txtOldPass.getText().length() > 6 || isSetPass2) && txtNewPass.getText().length() > 6 && txtConfirmNewPass.getText().length() > 6){
                // Reached only when the lengths pass. For example, "Abcdefg" and "Abcdefh" are
                // both 7 long but differ in the last character, so this shows the mismatch error.
                if(!txtNewPass.getText().equals(txtConfirmNewPass.getText())){
                    showError("Nhập lại chưa đúng !!!");
                }else{
                    isOke = true;
                }
            }else{
                showError("Các trường phải tối thiểu 7 ký tự !!!");
            }
        } else {
            showError("Không được phép bỏ trống !!!");
        }
        return isOke;
    }
}
