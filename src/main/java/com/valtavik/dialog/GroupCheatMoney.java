/*
 * Shows a dialog panel with four numeric entry fields, for gold, diamond, experience and tour
 * chips, and sends them together in one cheat request through SmartfoxManager. initGroup builds
 * and lays out the widgets once, and setData can then prefill the fields with current values. The
 * confirm button parses every field, treating an empty one as zero, sends the request and closes
 * the dialog right away. Each field opens the shared on-screen keyboard when tapped.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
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
import com.valtavik.other.Utility;

public class GroupCheatMoney extends BaseGroup{
    
    private Image bkg;
    private Label title;
    private Label lbGold;
    private Label lbDiamond;
    private Label lbExp;
    private Label lbChip;

    private MyTextField txtGold;
    private MyTextField txtDiamond;
    private MyTextField txtExp;
    private MyTextField txtChip;

    private MyButton btnClose;
    private MyButton btnTransfer;
    
    public Table listPlayer;
    
    public GroupCheatMoney(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    /**
     * Builds the panel with the same 400x370 background, close button and text field style used by
     * the other dialog groups in this package.
     */
    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgDialogInTour"));
        bkg.setSize(400, 370);
        
        title = new Label("Cheat - Money", ResourceManager.shared().lblStyleBalooBhaina60);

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

        // Centres the title horizontally, 26 units below half its height from the top edge.
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - title.getHeight() / 2 - 26);

        addActor(title);
        addActor(btnClose);
        
        lbGold = new Label("Vàng:", ResourceManager.shared().lblStyleRoboto20B);
        lbDiamond = new Label("Kim cương:", ResourceManager.shared().lblStyleRoboto20B);
        lbExp = new Label("Kinh nghiệm:", ResourceManager.shared().lblStyleRoboto20B);
        lbChip = new Label("Tiền tour:", ResourceManager.shared().lblStyleRoboto20B);
        
        // The labels sit in a column at x 20, 50 units apart from y 280 down to 130. Each field
        // below is placed 10 units lower in the same row.
        lbGold.setPosition(20, 280);
        lbDiamond.setPosition(20, 230);
        lbExp.setPosition(20, 180);
        lbChip.setPosition(20, 130);

        addActor(lbGold);
        addActor(lbDiamond);
        addActor(lbExp);
        addActor(lbChip);
        
        MyTextField.TextFieldStyle txfStyle = new MyTextField.TextFieldStyle(
                ResourceManager.shared().fontroboto16, Color.BLACK,
                new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("focus")), new NinePatchDrawable(ResourceManager.shared().selectionPatch),
                new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("bgTextBox"))
        );
        
        // This style object and its background drawable are shared by all four fields, so this
        // 5-unit padding applies to each of them.
        txfStyle.background.setLeftWidth(5);
        txfStyle.background.setRightWidth(5);

        txtGold = new MyTextField("", txfStyle);
        txtGold.setMessageText("Vàng");
        // A tap binds the shared on-screen keyboard to this field and shows it with this group as
        // parent. The empty dismiss callback means closing the keyboard does nothing here.
        txtGold.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.playscreen.keyboard.onAddKeyBoard();
                mainGame.playscreen.keyboard.onSetTextField(txtGold, false, "");
                mainGame.playscreen.keyboard.onShow("", false, GroupCheatMoney.this, 1, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        
                    }
                });
            }
        });
        
        txtDiamond = new MyTextField("", txfStyle);
        txtDiamond.setMessageText("Kim cương");
        txtDiamond.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.playscreen.keyboard.onAddKeyBoard();
                mainGame.playscreen.keyboard.onSetTextField(txtDiamond, false, "");
                mainGame.playscreen.keyboard.onShow("", false, GroupCheatMoney.this, 1, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        
                    }
                });
            }
        });
        
        txtExp = new MyTextField("", txfStyle);
        txtExp.setMessageText("Kinh nghiệm");
        // Only the experience field filters its input: the filter accepts the characters '0'
        // through '9' and drops everything else. The other three fields accept any character and
        // leave the parsing to Utility.StrToNum.
        txtExp.setTextFieldFilter(new MyTextField.TextFieldFilter() {
            @Override
            public boolean acceptChar(MyTextField textField, char c) {
                return ((('0' <= c) && (c <= '9')));
            }
        });
        
        txtExp.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.playscreen.keyboard.onAddKeyBoard();
                mainGame.playscreen.keyboard.onSetTextField(txtExp, false, "");
                mainGame.playscreen.keyboard.onShow("", false, GroupCheatMoney.this, 1, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        
                    }
                });
            }
        });
        
        txtChip = new MyTextField("", txfStyle);
        txtChip.setMaxLength(50);
        txtChip.setMessageText("Tiền tour");
        txtChip.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.playscreen.keyboard.onAddKeyBoard();
                mainGame.playscreen.keyboard.onSetTextField(txtChip, false, "");
                mainGame.playscreen.keyboard.onShow("", false, GroupCheatMoney.this, 1, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        
                    }
                });
            }
        });
        
        addActor(txtGold);
        addActor(txtDiamond);
        addActor(txtExp);
        addActor(txtChip);
        
        btnTransfer  = new MyButton("Đồng ý", ResourceManager.shared().btn_yelninepatch, ResourceManager.shared().fontbaloobhaina36, Color.WHITE){
            @Override
            public void precessClicked() {
                // The dialog closes straight after sending, without waiting for any reply, so the
                // panel gives no feedback on the outcome.
                sendCheatMoney();
                dialog.onHide();
            }
        };
        
        // Centres the button horizontally on the bottom edge of the panel, at y 0.
        btnTransfer.setPosition(bkg.getX(Align.center) - (btnTransfer.getWidth() / 2), 0);
        addActor(btnTransfer);
        
        txtGold.setPosition(180, 270);
        txtDiamond.setPosition(180, 220);
        txtExp.setPosition(180, 170);
        txtChip.setPosition(180, 120);
        
        // At x 180 and 200 wide, each field ends at x 380, which keeps it 20 units inside the
        // 400-wide panel.
        txtGold.setWidth(200);
        txtDiamond.setWidth(200);
        txtExp.setWidth(200);
        txtChip.setWidth(200);
    }
    
    /**
     * Prefills all four fields with the given values as decimal strings. For example, a gold value
     * of 1500 shows as "1500".
     */
    public void setData(long gold, long diamond, long exp, long chip) {
        
        txtGold.setText(String.valueOf(gold));
        txtDiamond.setText(String.valueOf(diamond));
        txtExp.setText(String.valueOf(exp));
        txtChip.setText(String.valueOf(chip));
    }
    
    
    // Empty fields are sent as zero
    private void sendCheatMoney(){
        
        // The ternary swaps an empty string for "0" before parsing. For example, leaving the
        // diamond field blank sends 0 as the second value.
        long gold = Utility.StrToNum(txtGold.getText().equals("") ? "0" : txtGold.getText());
        long coin = Utility.StrToNum(txtDiamond.getText().equals("") ? "0" : txtDiamond.getText());
        long exp = Utility.StrToNum(txtExp.getText().equals("") ? "0" : txtExp.getText());
        long chip = Utility.StrToNum(txtChip.getText().equals("") ? "0" : txtChip.getText());
        
        // The values go in the order gold, diamond, experience, chips, matching the field order on
        // screen. The diamond value is held in the local named coin.
        SmartfoxManager.Instance().out().sendCheatMoney(gold, coin, exp, chip);
    }
}
