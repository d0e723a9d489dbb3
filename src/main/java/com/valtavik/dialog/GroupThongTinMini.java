/*
 * Shows a compact profile card for any player, with one layout for the local player and another
 * for everyone else. The constructor runs setPos and then addActor, and both read fields that
 * initGroup assigns, so initGroup must have run by the time the super call returns. onShowUpdate
 * fills the card from a given PlayerInfo. It builds one InfoDaocuUser lazily and reuses it
 * afterwards, then compares the player's id with RoomMgr's own player to choose which controls are
 * visible.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.base.InfoDaocuUser;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.RoomMgr;
import com.valtavik.main.MainGame;
import com.valtavik.system.LevelMgr;
import com.valtavik.user.gui.GUIMyMoney;
import com.valtavik.user.logic.PlayerInfo;

public class GroupThongTinMini extends BaseGroup {
    private Image bkg, bkg1, avata;
    private MyButton buttonClose,buttonAddFriend;
    public Label lblNickname, lblRank, lblLevel;
    private GUIMyMoney guiMyMoneyDiamon, guiMyMoneyGold;
    private Label title;
    public InfoDaocuUser infoDaocuUser;

    public GroupThongTinMini(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
        setPos();
        addActor();
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_popup2);
        bkg1 = new Image(ResourceManager.shared().bkg_Imgpopup2);
        title = new Label("Thông tin cá nhân", ResourceManager.shared().lblStyleBalooBhaina42);
         lblNickname= new Label("Shamin", ResourceManager.shared().lblStyleBalooBhaina42);
         lblLevel= new Label("Level: 8", ResourceManager.shared().lblStyleBalooBhaina42);
         lblRank = new Label("Hạng: 1000", ResourceManager.shared().lblStyleBalooBhaina42);
         avata = new Image(ResourceManager.shared().atlasGamebai.findRegion("avatar_PSY"));
        title.setColor(Color.valueOf("#ffbb00"));
        guiMyMoneyDiamon = new GUIMyMoney(2);
        guiMyMoneyGold = new GUIMyMoney(1);
        buttonClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        buttonAddFriend = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btn_add_f")) {
            @Override
            public void precessClicked() {

            }
        };
    }

    private void setPos() {
        bkg.setSize(465, 420);
        bkg.setOrigin(Align.center);
        // The group's size follows the 465x420 background, so the origin set next is the card's
        // centre, 232.5, 210.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        bkg1.setSize(bkg.getWidth()-40, 325);
        // With x at 21 and a width of 425, about 20 is left on each side; y is the top edge of 420
        // minus 325 minus 76, which is 19.
        bkg1.setPosition(21, bkg.getY(Align.top) - bkg1.getHeight() - 76);

        avata.setPosition(65, 177);
        avata.setScale(0.6f);
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - title.getHeight() / 2 - 36);

        buttonClose.setPosition(bkg.getX() + bkg.getWidth() - buttonClose.getWidth() - 25, bkg.getY() + bkg.getHeight() - buttonClose.getHeight() - 16);
        buttonAddFriend.setPosition(350, 192);
        // Halves the button after it is placed at 350,192, so its lower-left corner stays fixed,
        // and the origin is reset to the new centre.
        buttonAddFriend.setSize(buttonAddFriend.getWidth()/2, buttonAddFriend.getHeight()/2);
        buttonAddFriend.setOrigin(buttonAddFriend.getWidth()/2, buttonAddFriend.getHeight()/2);

        lblNickname.setPosition(175, 250);
        lblLevel.setPosition(175, lblNickname.getY() - 46);
        // Text rows step down from 250 to 204 and then 169; the two money widgets follow at 129
        // and 79.
        lblRank.setPosition(175, lblLevel.getY() - 35);

        guiMyMoneyDiamon.setPosition(170, lblRank.getY() - 40);
        guiMyMoneyGold.setPosition(170, guiMyMoneyDiamon.getY() - 50);

    }

    private void addActor() {
        addActor(bkg);
        addActor(bkg1);
        addActor(title);
        addActor(lblNickname);
        addActor(lblLevel);
        addActor(lblRank);
        addActor(avata);
        addActor(buttonClose);
        addActor(buttonAddFriend);
        addActor(guiMyMoneyDiamon);
    }

    /**
     * Can be called again for a different player; each call overwrites the texts and visibility
     * left by the previous one.
     */
    public void onShowUpdate( PlayerInfo player) {

        lblNickname.setText(player.nickname);
        lblLevel.setText("Level: " + LevelMgr.getLevelByExp(player.exp));
        guiMyMoneyDiamon.setMoney(player.coin);
        guiMyMoneyGold.setMoney(player.gold);
        // Creates the InfoDaocuUser on first use, with 130 as its second argument, and rebinds it
        // with setPlayer on later calls, so one instance is kept per card.
        if (infoDaocuUser == null) {
            infoDaocuUser = new InfoDaocuUser(player, 130);
        } else {
            infoDaocuUser.setPlayer(player);
        }
        infoDaocuUser.setPosition(40, 40);
        // Re-adding an actor that is already in this group does not duplicate it; scene2d either
        // keeps it where it is or moves it to the end of the draw order.
        addActor(infoDaocuUser);
        int myId = RoomMgr.getInstance().getMyPlayer().getUserId();
        // Another player's card shows the add-friend button and hides the money; the local
        // player's card does the reverse. infoDaocuUser.onShow gets true only for other players.
        if (myId != player.userid) {
            infoDaocuUser.onShow(true);
            buttonAddFriend.setVisible(true);
            guiMyMoneyDiamon.setVisible(false);
            guiMyMoneyGold.setVisible(false);
        } else {
            infoDaocuUser.onShow(false);
            guiMyMoneyDiamon.setVisible(true);
            guiMyMoneyGold.setVisible(true);
            buttonAddFriend.setVisible(false);
        }
    }
}
