/*
 * Builds a libGDX scene2d panel for a tournament waiting room on an 800×480 canvas. It shows prize
 * tiers, a countdown, a player header with money widgets, a chat box and a scrollable list of top
 * players. The constructor creates the actors, attaches them, lays them out, then sets scale 0 so
 * the panel stays invisible until show() animates it in. The player list comes from
 * CardGame.configtopCoinPlayers through loadTopUser, and setData turns it into rows.
 * updatePlayerInfo and setLabelMoneyRank refresh the labels afterwards.
 */
package com.valtavik.tour.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.JsonValue;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.lobbyNew.logic.InfoTopUser;
import com.valtavik.lobbyNew.logic.TableInfo;
import com.valtavik.main.CardGame;
import com.valtavik.other.Utility;
import com.valtavik.system.LevelMgr;
import com.valtavik.user.gui.GUIMyMoney;
import com.valtavik.user.logic.PlayerInfo;

import java.util.List;
import java.util.Vector;

public class GUIWaitingRoom extends Group {
    private Image bgWTRoom, bgChatWTR, titleTour;
    private Image bgPlayerInTour, bgTimeTourCD;

    // money player
    private Image iconRank1,iconRank2,iconRank3,iconRank4;
    private Label lbMoneyRank1, lbMoneyRank2,lbMoneyRank3,lbMoneyRank4;
    private Label lbRank2, lbRank3,lbRank4;
    private Label lbTitleListPlayer;
    private Label lbTimeCD;
    public int channelType;
    /**
     * Holds the countdown background and label so setPos can move both as one unit to (544, 285).
     */
    Group groupRight = new Group();
    /**
     * Holds the chat panel and its controls; the chat field's click handler passes this group to
     * the on-screen keyboard.
     */
    Group groupLeft  = new Group();
    private GUIMyMoney guiMyMoneyDiamon, guiMyMoneyGold;
    private MyTextField textboxChat;
    private MyButton btnChatWTR, btnEmoWTR, btnexit;
    private MyButton btnSetting;

    private Table listPlayer;
    public Table listTable;
    public List<TableInfo> tablelist;

    // group infor user
    private Image bkgname,bkglevel,avatar;
    private Label labellevel,labelname;
    /**
     * loadTopUser appends to this and nothing clears it, so each extra call would add the whole
     * configured list again.
     */
    public Vector<InfoTopUser> listPlayerData = new Vector<>();
    /**
     * Kept so that setData can remove the previous pane before adding a new one.
     */
    ScrollPane scrollPane;

    /**
     * The order matters: setPos reads sizes of actors created in initGUI, and setOrigin must
     * follow setSize so scaling pivots on (400, 240). setData must run after loadTopUser, or the
     * list is empty.
     */
    public GUIWaitingRoom(){
        initGUI();
        addAct();
        setPos();
        setSize(800f, 480f);
        setOrigin(getWidth()/2, getHeight()/2);
        setScale(0);
        loadTopUser();
        setData();
    }

    /**
     * Only creates and configures actors from the shared atlas and label styles; attaching them to
     * the tree is left to addAct.
     */
    public void initGUI(){
        avatar = new Image(ResourceManager.shared().atlasGamebai.findRegion("avatar_PSY"));
        avatar.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        bkgname = new Image(ResourceManager.shared().atlasGamebai.findRegion("HueSaturation1"));
        bkglevel = new Image(ResourceManager.shared().atlasGamebai.findRegion("HueSaturation2"));

        labelname = new Label("", ResourceManager.shared().lblStyleRoboto22B);
        labellevel = new Label("", ResourceManager.shared().lblStyleRoboto18);

        guiMyMoneyDiamon = new GUIMyMoney(2);
        guiMyMoneyGold = new GUIMyMoney(1);
        // Opens the settings dialog owned by the play screen, which is reached through the
        // BaseInfo singleton.
        btnSetting = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button caidat")) {
            @Override
            public void precessClicked() {
                BaseInfo.getInstance().game.playscreen.dialogSetting.onShow();
            }
        };
        btnEmoWTR = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btnEmoWTR")) {
            @Override
            public void precessClicked() {
                GUIWaitingRoom.this.hide();
            }
        };
        btnChatWTR = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btnChatWTR")) {
            @Override
            public void precessClicked() {
                GUIWaitingRoom.this.hide();
            }
        };

        btnexit = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("backButton")) {
            @Override
            public void precessClicked() {
                GUIWaitingRoom.this.hide();
            }
        };
        // init Gui Wainting room
        bgWTRoom = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgWTRoom"));
        bgChatWTR = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgChatWTR"));
        titleTour = new Image(ResourceManager.shared().atlasGamebai.findRegion("titleQuarterlyTour"));

        bgPlayerInTour = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgPlayerInTour"));
        bgTimeTourCD   = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgTimeTourCD"));
        iconRank1      = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconRank1"));
        iconRank2      = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconRank2"));
        iconRank3      = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconRank2"));
        iconRank4      = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconRank2"));

        lbMoneyRank1   = new Label("1.000.000",ResourceManager.shared().lblStyleBalooBhaina36);
        lbMoneyRank2   = new Label("1000",ResourceManager.shared().lblStyleBalooBhaina42);
        lbMoneyRank3   = new Label("500",ResourceManager.shared().lblStyleBalooBhaina42);
        lbMoneyRank4   = new Label("100",ResourceManager.shared().lblStyleBalooBhaina42);

        lbRank2        = new Label("Giải nhì" ,ResourceManager.shared().lblStyleRoboto14B);
        lbRank3        = new Label("Giải ba" ,ResourceManager.shared().lblStyleRoboto14B);
        lbRank4        = new Label("Giải 4 - 10" ,ResourceManager.shared().lblStyleRoboto14B);

        lbTimeCD       = new Label("10 : 40 : 07" ,ResourceManager.shared().lblStyleBalooBhaina36);
        lbTitleListPlayer = new Label("Tham gia Tour", ResourceManager.shared().lblStyleBalooBhaina36);

        // Alignment affects text within the label's own bounds, so only these two labels keep
        // their text flush right when it changes.
        lbMoneyRank2.setAlignment(Align.right);
        lbTimeCD.setAlignment(Align.right);

        MyTextField.TextFieldStyle textFieldStyle = new MyTextField.TextFieldStyle(
                ResourceManager.shared().fontroboto16B,
                Color.WHITE,
                new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("focuswhite")),
                new NinePatchDrawable(ResourceManager.shared().selectionPatch),
                null);
        textboxChat = new MyTextField("", textFieldStyle);
        // Caps chat input at 100 characters.
        textboxChat.setMaxLength(100);
        textboxChat.setMessageText("Nhập nội dung ...");
        // Tapping the field routes input through the play screen's custom keyboard: the keyboard
        // is added, bound to textboxChat, then shown with groupLeft. The dismiss callback does
        // nothing.
        textboxChat.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                BaseInfo.getInstance().game.playscreen.keyboard.onAddKeyBoard();
                BaseInfo.getInstance().game.playscreen.keyboard.onSetTextField(textboxChat, true, "");
                BaseInfo.getInstance().game.playscreen.keyboard.onShow("", true, groupLeft, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });
    }

    /**
     * Draw order follows add order, so the background goes first. The avatar is added after the
     * name and level bars so it draws over them, and groupLeft comes last among these. setData
     * later adds the scroll pane, which ends up above all of them.
     */
    public void addAct(){
        addActor(bgWTRoom);
        addActor(bgPlayerInTour);
        addActor(iconRank1);
        addActor(iconRank2);
        addActor(iconRank3);
        addActor(iconRank4);
        addActor(lbMoneyRank1);
        addActor(lbMoneyRank2);
        addActor(lbMoneyRank3);
        addActor(lbMoneyRank4);
        addActor(lbRank2);
        addActor(lbRank3);
        addActor(lbRank4);
        addActor(lbTitleListPlayer);

        groupRight.addActor(bgTimeTourCD);
        groupRight.addActor(lbTimeCD);
        addActor(groupRight);

        addActor(bkgname);
        addActor(bkglevel);
        addActor(guiMyMoneyDiamon);
        addActor(labelname);
        addActor(labellevel);
        addActor(avatar);
        addActor(btnSetting);
        addActor(btnexit);

        groupLeft.addActor(bgChatWTR);
        groupLeft.addActor(titleTour);
        groupLeft.addActor(btnChatWTR);
        groupLeft.addActor(btnEmoWTR);
        groupLeft.addActor(textboxChat);
        addActor(groupLeft);
    }
    /**
     * Positions are absolute coordinates in the group's 800×480 space, with y measured from the
     * bottom edge.
     */
    public void setPos(){
        bgChatWTR.setPosition(50,13);
        // Centers the title horizontally on the chat background, with its top 5 px below that
        // background's top edge.
        titleTour.setPosition(bgChatWTR.getX(Align.center) - titleTour.getWidth()/2, bgChatWTR.getY() + bgChatWTR.getHeight() - titleTour.getHeight() - 5);

        bgPlayerInTour.setPosition(544, 13);
        lbTitleListPlayer.setPosition(587, 215);
        groupRight.setPosition(544, 285);

        iconRank1.setPosition(99, 267);
        iconRank2.setPosition(311, 285);
        iconRank3.setPosition(394, 285);
        iconRank4.setPosition(482, 285);

        lbMoneyRank1.setPosition(180, 253);
        lbRank2.setPosition(307, 339);
        lbMoneyRank2.setPosition(307, 305);
        lbRank3.setPosition(397, 339);
        lbMoneyRank3.setPosition(397, 305);
        lbRank4.setPosition(473, 339);
        lbMoneyRank4.setPosition(480, 305);

        // Centers the label in the countdown background plus 10 px to the right. It uses the
        // label's width at creation, so a later text change does not re-center it.
        lbTimeCD.setPosition((bgTimeTourCD.getWidth() - lbTimeCD.getWidth())/2 + 10, 3);

        bkgname.setPosition(40, 415);
        // The bar is narrowed by 20 px before the actors that depend on its right edge are
        // positioned.
        bkgname.setWidth(bkgname.getWidth() - 20);
        // Places the level bar directly under the name bar, overlapping it by 5 px.
        bkglevel.setPosition(bkgname.getX(), bkgname.getY() - bkglevel.getHeight() + 5);
        guiMyMoneyDiamon.setPosition(bkgname.getX() + bkgname.getWidth() + 10, bkgname.getY());
        guiMyMoneyGold.setPosition(guiMyMoneyDiamon.getX(Align.right)+10, guiMyMoneyDiamon.getY());
        avatar.setSize(50, 60);
        // The x offset nets to 30 px left of the level bar, so the avatar sits beside the bars'
        // left end.
        avatar.setPosition(bkglevel.getX() - 40 + 10, bkglevel.getY() - 5);
        labelname.setPosition(bkgname.getX() + 50, bkgname.getY() + 17);
        labellevel.setPosition(bkglevel.getX() + 50, bkglevel.getY() + 13);
        btnSetting.setPosition(751, 426);
        btnChatWTR.setPosition(437, 21);
        btnEmoWTR.setPosition(411, 21);
        btnEmoWTR.setSize(25, 25);
        textboxChat.setPosition(95, 25);
        textboxChat.setWidth(310);
    }
    /**
     * clearActions cancels any running hide so the two animations never overlap. Scale snaps to 0,
     * overshoots to 1.05 over 0.2 s, then settles at 1 over 0.2 s, taking 0.4 s in all.
     */
    public void show(){
        clearActions();
        addAction(Actions.sequence(
                Actions.scaleTo(0,0),
                Actions.scaleTo(1.05f,1.05f, 0.2f),
                Actions.scaleTo(1f,1f, 0.2f)));
    }
    /**
     * Scale snaps to 1, swells to 1.05 over 0.2 s, then shrinks to 0 over 0.1 s. The final run
     * step is empty, so the group stays attached to its parent at scale 0 rather than being
     * removed.
     */
    public void hide() {
        clearActions();
        addAction(Actions.sequence(
                Actions.scaleTo(1,1,0),
                Actions.scaleTo(1.05f,1.05f, 0.2f),
                Actions.scaleTo(0,0,0.1f, Interpolation.linear),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {

                    }
                })));
    }

    /**
     * The level shown is derived from experience through LevelMgr. The coin value goes to the
     * widget built with type 2 and the gold value to the one built with type 1.
     */
    public void updatePlayerInfo(PlayerInfo player) {
        labelname.setText(player.nickname);
        labellevel.setText("Level " + LevelMgr.getLevelByExp(player.exp));
        guiMyMoneyDiamon.setMoney(player.coin);
        guiMyMoneyGold.setMoney(player.gold);
    }

    /**
     * Reads the "topPlayers" array from the loaded config. Each JSON entry is copied into a fresh
     * InfoTopUser, keeping the config order.
     */
    private void loadTopUser(){
        // danh sach top player
        Vector<JsonValue> topCoinPlayer = CardGame.configtopCoinPlayers.getListItems("topPlayers");
        for(int i =0; i < topCoinPlayer.size(); i++){
            InfoTopUser tmpUser = new InfoTopUser();
            tmpUser.copyFromJson(topCoinPlayer.get(i));
            listPlayerData.add(tmpUser);
        }
    }

    /**
     * Builds a new table each call and detaches any previous scroll pane first, so repeated calls
     * do not stack panes.
     */
    private void setData(){  // set gia tri list player

        listPlayer = new Table();
        if(scrollPane != null){
            scrollPane.remove();
        }
        for (int i = 0 ; i < listPlayerData.size(); i++) {
            Group group = new Group();
            GUIResultTourBar guiBar = new GUIResultTourBar();
            // The rank is the index plus one, so the first config entry is shown as rank 1.
            guiBar.setContent2(i + 1, listPlayerData.get(i).nickName, listPlayerData.get(i).money);
            group.addActor(guiBar);
            // A plain Group reports no preferred size, so the table cell uses this explicit 220×28
            // size for each row.
            group.setSize(220, 28);
            listPlayer.row();
            listPlayer.add(group);
            // Keeps the rows packed at the top when the list is shorter than the visible area.
            listPlayer.align(Align.top);
        }
        scrollPane = new ScrollPane(listPlayer, ResourceManager.shared().skinThanbai);
        // Only vertical scrolling is enabled, so rows wider than 220 px are never scrolled
        // sideways.
        scrollPane.setScrollingDisabled(true,false);
        scrollPane.setSize(220,196);
        // Uses the same origin as bgPlayerInTour, so the list sits on that panel below the "Tham
        // gia Tour" title.
        scrollPane.setPosition(544,13);
        addActor(scrollPane);
    }
    /**
     * Splits the total into tier amounts of 90%, 4.6%, 2% and 1%, each rounded to the nearest
     * unit. For example, 1,000,000 gives 900,000, 46,000, 20,000 and 10,000. The multiplication
     * runs in double, so very large totals may lose low digits before rounding.
     */
    public void setLabelMoneyRank(long totalPrize){
        long first  = Math.round(totalPrize * 0.9);
        long second = Math.round(totalPrize * 0.046);
        long third  = Math.round(totalPrize * 0.02);
        long fourth  = Math.round(totalPrize * 0.01);
        lbMoneyRank1.setText(Utility.NumberToStr(first));
        lbMoneyRank2.setText(Utility.NumberToStr(second));
        lbMoneyRank3.setText(Utility.NumberToStr(third));
        lbMoneyRank4.setText(Utility.NumberToStr(fourth));
    }
}
