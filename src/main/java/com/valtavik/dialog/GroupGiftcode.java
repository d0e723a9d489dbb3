/*
 * Shows a gift-code dialog with two side tabs: GIFTCODE holds a code field and a redeem button,
 * and Nhận Giftcode switches to a second group. initGroup creates the actors, then the constructor
 * attaches them with addAct, positions them with setPos and opens on the GIFTCODE tab. Each tab
 * button carries an active overlay at child index 1. showGiftcode and showNhanGiftcode flip those
 * overlays and the two groups' visibility together. Redeeming sends the typed code through
 * SmartfoxManager, and an empty code brings up a notice instead.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;
import com.valtavik.net.SmartfoxManager;

public class GroupGiftcode extends BaseGroup {
    private Image bkg,bkg1,imgGift;
    private Image bgtext;
    private Label lbtext;
    private Label title;
    private MyTextField lbNhapGiftcode;

    private MyButton btnClose;
    private MyButton buttonNhan;
    private MyButton btnGiftcode;
    private MyButton btnNhanGiftcode;

    /**
     * Field initializers run only after the BaseGroup constructor returns, so these groups exist
     * by the time addAct runs but not during anything the superclass constructor does.
     */
    private Group groupGiftcode = new Group();
    private Group groupNhanGiftcode = new Group();

    public GroupGiftcode(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
        // addAct and setPos dereference the actors built in initGroup, so those must already exist
        // here. showGiftcode then fixes the starting tab.
        addAct();
        setPos();
        showGiftcode();
    }

    public void onShow() {


    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_Dialog"));
        bkg1 = new Image(ResourceManager.shared().bkg_Imgpopup2);

        title = new Label("Gift Code", ResourceManager.shared().lblStyleBalooBhaina42);
        title.setColor(Color.valueOf("#ffbb00"));

        bgtext = new Image(ResourceManager.shared().bkg_text);

        imgGift = new Image(ResourceManager.shared().atlasGamebai.findRegion("icon_Vip_khoa"));

        btnClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")) {
            @Override
            public void precessClicked() {

                dialog.onHide();

            }
        };

        buttonNhan = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button sudung")) {
            @Override
            public void precessClicked() {
                // Only an exactly empty code triggers the notice. Any other text, spaces included,
                // goes to sendActiveCard, and the dialog stays open either way.
                String code = lbNhapGiftcode.getText();
                if (code.equals("")){
                    BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Bạn chưa nhập Giftcode");
                }else {
                    SmartfoxManager.Instance().out().sendActiveCard(code);
                }

            }
        };


        btnGiftcode = new MyButton("GIFTCODE", ResourceManager.shared().atlasGamebai.findRegion("tab_Giftcode")) {
            @Override
            public void precessClicked() {
                showGiftcode();
            }
        };
        // The active-tab highlight is inserted at child index 1 and shifted 15 left. The show
        // methods toggle get(1), so the overlay must stay at that index.
        btnGiftcode.addActorAt(1,new Image(ResourceManager.shared().atlasGamebai.findRegion("tab_GiftcodeActive")));
        btnGiftcode.getChildren().get(1).setX(-15);

        btnNhanGiftcode = new MyButton("Nhận Giftcode", ResourceManager.shared().atlasGamebai.findRegion("tab_Giftcode")) {
            @Override
            public void precessClicked() {
                showNhanGiftcode();
            }
        };
        btnNhanGiftcode.addActorAt(1,new Image(ResourceManager.shared().atlasGamebai.findRegion("tab_GiftcodeActive")));
        btnNhanGiftcode.getChildren().get(1).setX(-15);

        lbtext = new Label("Nhập đúng Giftcode nhận quà liền tay!", ResourceManager.shared().lblStyleRoboto18);

        // This field gets its own style, built from shared fonts, a focuswhite region and the
        // shared selection nine-patch, rather than a ResourceManager preset.
        MyTextField.TextFieldStyle textFieldStyle = new MyTextField.TextFieldStyle(ResourceManager.shared().fontroboto20B, Color.WHITE,new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("focuswhite")), new NinePatchDrawable(ResourceManager.shared().selectionPatch), null) ;
        lbNhapGiftcode = new MyTextField("", textFieldStyle);
        lbNhapGiftcode.setMessageText("Nhập Giftcode");
        lbNhapGiftcode.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.playscreen.keyboard.onAddKeyBoard();
                // The keyboard is added, bound to this field with its hint and shown, passing true
                // where the username and password forms pass false. Here onShow also takes an
                // extra true argument, and the dismiss listener does nothing.
                mainGame.playscreen.keyboard.onSetTextField(lbNhapGiftcode,true,"Nhập Giftcode");
                mainGame.playscreen.keyboard.onShow("",true,GroupGiftcode.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });

    }

    private void addAct(){
        addActor(bkg);
        addActor(bkg1);
        addActor(title);
        addActor(btnClose);
        groupGiftcode.addActor(buttonNhan);
        groupGiftcode.addActor(bgtext);
        groupGiftcode.addActor(lbNhapGiftcode);
        groupGiftcode.addActor(imgGift);
        groupGiftcode.addActor(lbtext);

        addActor(btnGiftcode);
        addActor(btnNhanGiftcode);

        addActor(groupGiftcode);
        addActor(groupNhanGiftcode);
    }

    private void setPos(){
        setSize(bkg.getWidth(),bkg.getHeight());
        setOrigin(getWidth()/2,getHeight()/2);

        bkg.setPosition(getWidth()/2-bkg.getWidth()/2,getHeight()/2-bkg.getHeight()/2);

        // bkg1 is an inner panel 481×316 at (173, 20), so its centre x is 173 + 240.5 = 413.5.
        // Every tab-content actor below is centred on that axis.
        bkg1.setSize(481,316);
        bkg1.setPosition(173,20);


        title.setPosition(bkg.getX(Align.center)-title.getWidth()/2,bkg.getY(Align.top)-title.getHeight()/2-36);

        btnClose.setPosition(bkg.getX()+bkg.getWidth()-btnClose.getWidth()-25,bkg.getY()+bkg.getHeight()-btnClose.getHeight()-16);

        // Content stacks upward from y 60. The button sits at 60, the 310×45 text box at 130 with
        // x 258.5, and the 280-wide field inset to (288.5, 145). The gift icon follows at 190 and
        // the hint label at 290.
        buttonNhan.setPosition(bkg1.getX(Align.center)-buttonNhan.getWidth()/2,60);

        bgtext.setSize(310,45);
        bgtext.setPosition(bkg1.getX(Align.center)-bgtext.getWidth()/2,buttonNhan.getY()+70);


        lbNhapGiftcode.setWidth(280);
        lbNhapGiftcode.setPosition(bgtext.getX()+30,bgtext.getY()+15);

        imgGift.setPosition(bkg1.getX(Align.center)-imgGift.getWidth()/2,bgtext.getY()+60);

        lbtext.setPosition(bkg1.getX(Align.center)-lbtext.getWidth()/2,imgGift.getY()+100);

        // Both tabs hang off the panel's left edge, their right edge at x 173. GIFTCODE sits at y
        // 240 and Nhận Giftcode 70 lower at 170.
        btnGiftcode.setPosition(bkg1.getX()-btnGiftcode.getWidth(),240);

        btnNhanGiftcode.setPosition(btnGiftcode.getX(),170);

    }

    public void showGiftcode(){
        // The redeem button is re-enabled each time this tab opens, while showNhanGiftcode leaves
        // its disabled state as it is.
        buttonNhan.setDisabled(false);
        btnGiftcode.getChildren().get(1).setVisible(true);
        btnNhanGiftcode.getChildren().get(1).setVisible(false);

        groupGiftcode.setVisible(true);
        groupNhanGiftcode.setVisible(false);
    }

    public void showNhanGiftcode(){
        btnGiftcode.getChildren().get(1).setVisible(false);
        btnNhanGiftcode.getChildren().get(1).setVisible(true);

        groupGiftcode.setVisible(false);
        groupNhanGiftcode.setVisible(true);
    }
}
