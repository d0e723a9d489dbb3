/*
 * Builds the player's own profile panel and fills it from the logged-in player's data. initGroup
 * creates and lays out the images, labels and buttons once. Coordinates are in the group's space,
 * because the background sits at the origin and the group takes its size. onShowUpdate then reads
 * UserModule's current PlayerInfo and writes the name, nickname, win/loss, money and level into
 * those actors. It dereferences actors that only initGroup assigns, so it must run after
 * initGroup.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.items.ItemModule;
import com.valtavik.main.MainGame;
import com.valtavik.system.LevelMgr;
import com.valtavik.user.UserModule;
import com.valtavik.user.gui.GUIMyMoney;
import com.valtavik.user.logic.PlayerInfo;

public class GroupThongTin extends BaseGroup {
    private Image bkg,  borderlevel,  imgLeverBar, imgLeverBarProcess;
    private MyButton btnClose,btnClose1;
    public MyButton  btnNapCoin, btnNapGold;
    public Label lblName, lblNickname, lblWinLose, lblLevel;
    public Image avata;
    private GUIMyMoney guiMyMoneyDiamon, guiMyMoneyGold;
    private Label title;
    Image imgTT, bgTT;


    public GroupThongTin(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }

    /**
     * Reads the player from UserModule on every call, so calling it again after the player's stats
     * change refreshes the panel.
     */
    public void onShowUpdate(){
        PlayerInfo player = UserModule.Instance().getMyInfo();
        lblName.setText(player.username);
        lblNickname.setText(player.nickname);
        lblWinLose.setText("Thắng: "+player.win + " - Thua: " + player.lose);

        guiMyMoneyDiamon.setMoney(player.coin);
        guiMyMoneyGold.setMoney(player.gold);
        // the process image covers the unfilled part of the level bar
        float w = 109;
        imgLeverBarProcess.setX(imgLeverBar.getX()+LevelMgr.getScaleBar(player.exp) * w);
        imgLeverBarProcess.setWidth(w-LevelMgr.getScaleBar(player.exp) * w);
        lblLevel.setText("Level " + LevelMgr.getLevelByExp(player.exp));

    }


    @Override
    public void initGroup() {
        Image img_bkg ;
        // The split sizes 300, 300, 87 and 90 are the left, right, top and bottom edges kept
        // unstretched when the patch is sized to 745x438.
        bkg = new Image(new NinePatch(ResourceManager.shared().atlasGamebai.findRegion("backthongtin_ninepatch"), 300, 300, 87, 90));
        bkg.setSize(745,438);
        bkg.setOrigin(bkg.getWidth() / 2, bkg.getHeight() / 2);

       img_bkg  = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_lose_small"));
        // bkg is still at 0,0, so this centres the texture on 372.5, 219 in group space.
        img_bkg.setPosition(bkg.getX(Align.center) - img_bkg.getWidth()/2, bkg.getY(Align.center) - img_bkg.getHeight()/2);

        borderlevel = new Image(new NinePatch(ResourceManager.shared().atlasGamebai.findRegion("boder_ninepatch"), 13, 13, 14, 14));
        borderlevel.setPosition(80, 136);
        borderlevel.setSize(122, 26);

        // The group takes the background's size, so the setOrigin call below puts the group's
        // origin at the panel centre, 372.5, 219.
        setSize(bkg.getWidth(), bkg.getHeight());

        imgLeverBar = new Image(ResourceManager.shared().atlasGamebai.findRegion("level_bar"));
        imgLeverBarProcess = new Image(new NinePatch(ResourceManager.shared().atlasGamebai.findRegion("level_bar_process")));
        imgLeverBarProcess.setWidth(imgLeverBar.getWidth());

        guiMyMoneyDiamon = new GUIMyMoney(2);
        guiMyMoneyGold = new GUIMyMoney(1);

        title = new Label("Thông tin cá nhân", ResourceManager.shared().lblStyleBalooBhaina36);
        // Horizontally centred, with its middle 30 below the panel's top edge.
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - title.getHeight() / 2 - 30);

        setOrigin(getWidth() / 2, getHeight() / 2);


        // The handler reads the btnClose field only when clicked, so it works even though btnClose
        // is assigned further down; it relies on initGroup having finished before any click.
        btnClose1 = new MyButton("Đóng", ResourceManager.shared().btn_redninepatch, ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {
            @Override
            public void precessClicked() {
                btnClose.precessClicked();
            }
        };
        btnClose1.setSize(127, 47);
        btnClose1.getLabel().setPosition(2, 5);
        btnClose1.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, 10);

        btnClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        // Top-right corner, inset 20 from the right edge and 7 from the top.
        btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth() - 20, bkg.getY() + bkg.getHeight() - btnClose.getHeight() - 7);
        btnNapCoin = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button napcoin")) {
            @Override
            public void precessClicked() {
                mainGame.playscreen.dialogNapThe.onShow();
            }
        };
        // Opens the shop and hides this dialog, whereas btnNapCoin shows dialogNapThe and leaves
        // this dialog open.
        btnNapGold = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button napcoin")) {
            @Override
            public void precessClicked() {
                ItemModule.Instance().guiShop.show();
                dialog.onHide();
            }
        };
        avata = new Image(ResourceManager.shared().atlasGamebai.findRegion("avatar_PSY"));
        avata.setScale(0.9f);
        lblName = new Label("", ResourceManager.shared().lblStyleRoboto26B);
        lblName.setColor(Color.YELLOW);

        lblNickname = new Label("", ResourceManager.shared().lblStyleRoboto26B);
        lblNickname.setColor(Color.YELLOW);
        lblWinLose = new Label("", ResourceManager.shared().lblStyleRoboto26B);
        lblWinLose.setColor(Color.YELLOW);

        // Its position below is centred using the width of this placeholder text; later setText
        // calls in onShowUpdate do not recentre it.
        lblLevel = new Label("Level 12",ResourceManager.shared().lblStyleRoboto18);


        avata.setPosition(75, 167);
        // Insets the bar 7.5 and 5.5 inside the border at 80,136, giving 87.5, 141.5; the cover
        // image sits one unit lower.
        imgLeverBar.setPosition(borderlevel.getX() + 7.5f, borderlevel.getY() + 5.5f);
        imgLeverBarProcess.setPosition(imgLeverBar.getX(), imgLeverBar.getY()-1);

        lblName.setPosition(455, 268);
        // Value labels stack 40 apart going down: 268, 228, 188.
        lblNickname.setPosition(lblName.getX(),lblName.getY() - 40);
        lblWinLose.setPosition(lblName.getX(), lblNickname.getY() - 40);


        lblLevel.setPosition(borderlevel.getX(Align.center) - lblLevel.getWidth()/2, borderlevel.getY() + 5);

        guiMyMoneyDiamon.setPosition(40, 392);
        guiMyMoneyGold.setPosition( 475, 392);
        Label labelTaikhoan = new Label("Tài khoản               :", ResourceManager.shared().lblStyleRoboto26B);
        Label labelTen = new Label("Tên hiển thị           :", ResourceManager.shared().lblStyleRoboto26B);
        Label labelThangthua = new Label("Thắng - Thua        :", ResourceManager.shared().lblStyleRoboto26B);

        // Caption labels share x 245 and sit 13 below their value label's y, for example 255
        // beside lblName at 268.
        labelTaikhoan.setPosition(245, lblName.getY() - 13);
        labelTen.setPosition(labelTaikhoan.getX(), lblNickname.getY() - 13);
        labelThangthua.setPosition(labelTaikhoan.getX(), lblWinLose.getY() - 13);
        // Scene2d draws children in insertion order, so the background is added first to stay
        // behind everything else.
        addActor(bkg);
        addActor(img_bkg);
        addActor(title);
        addActor(btnClose1);
        addActor(btnClose);
        addActor(guiMyMoneyDiamon);
        addActor(avata);

        addActor(lblName);
        addActor(lblNickname);
        addActor(lblWinLose);

        addActor(labelTaikhoan);
        addActor(labelTen);
        addActor(labelThangthua);


    }


}
