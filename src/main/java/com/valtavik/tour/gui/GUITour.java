/*
 * Builds the tournament lobby panel: a background and top bar, the player's avatar, name, level
 * and money, buttons that open the ranking and rules dialogs or close the panel, and a scrollable
 * list with one GUITourBar row per GameTour in tableList. The constructor creates the widgets,
 * adds them, positions them, then leaves the group at scale 0 around its center. show() and hide()
 * animate that scale. Callers fill tableList and call loadTourList(), or call updateTourInfo(),
 * which edits matching tours in place and then rebuilds the whole list.
 */
package com.valtavik.tour.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ResourceManager;
import com.valtavik.lobbyNew.logic.Channel;
import com.valtavik.system.LevelMgr;
import com.valtavik.tour.logic.GameTour;
import com.valtavik.tour.logic.TourEvent;
import com.valtavik.user.gui.GUIMyMoney;
import com.valtavik.user.logic.PlayerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GUITour extends Group {
    private Image bkg;
    private Image bgTourbarTop;
    private Image avata;
    private Image bkgavata;
    private MyButton buttonQuyTac;
    private MyButton buttonBXH;
    private MyButton btnExit;
    private Label labelName;
    public Label labelTitle;
    private GUIMyMoney guiMyMoney;
    private Label labelLevel;
    public Table listTable;
    /**
     * Holds the tours to display. loadTourList() and updateTourInfo() read it by index, so callers
     * change this list and then rebuild.
     */
    public List<GameTour> tableList = new ArrayList<>();
    public Vector<Channel> gameChannels;
    ScrollPane scrollPane;

    /**
     * setPos() reads the sizes of images and labels, so it must run after initGUI() has created
     * them.
     */
    public GUITour(){
        initGUI();
        addAct();
        setPos();
        setSize(800, 480);
        // The origin is computed from the size set just above, giving (400, 240), so the scale
        // animations grow and shrink from the panel's center.
        setOrigin(getWidth()/2, getHeight()/2);
        // The panel starts collapsed and stays invisible until show() scales it up.
        setScale(0);
        // tableList is still empty here, so this only installs an empty scroll pane that later
        // calls replace.
        loadTourList();
    }

    public void initGUI() {
        bkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_sanhgame"));
        labelLevel = new Label("", ResourceManager.shared().lblStyleRoboto14B);

        bgTourbarTop = new Image(ResourceManager.shared().atlasGamebai.findRegion("topBarTours"));
        avata = new Image(ResourceManager.shared().atlasGamebai.findRegion("avatar_PSY"));
        guiMyMoney = new GUIMyMoney(2);
        bkgavata = new Image(ResourceManager.shared().atlasGamebai.findRegion("imgbg_avatar"));
        // Placeholder until the player's nickname is set
        labelName = new Label("123", ResourceManager.shared().lblStyleRoboto20B);
        labelTitle = new Label("Đấu trường", ResourceManager.shared().lblStyleBalooBhaina42);
        btnExit = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("backButton")){
            @Override
            public void precessClicked() {
                GUITour.this.hide();

            }
        };
        buttonBXH = new MyButton("BXH & Phần Thưởng", ResourceManager.shared().atlasGamebai.findRegion("btnRuleTour")){
            @Override
            public void precessClicked() {
                BaseInfo.getInstance().game.playscreen.dialogBXHInTour.showBXHInTour();
            }
        };
        buttonQuyTac = new MyButton("Quy tắc", ResourceManager.shared().atlasGamebai.findRegion("btnBXHTour")){
            @Override
            public void precessClicked() {
                BaseInfo.getInstance().game.playscreen.dialogRuleTour.onShow();

            }
        };
        Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().fontroboto18B, Color.valueOf("#ffffff"));
        buttonBXH.setLabelStyle(style);
        buttonQuyTac.setLabelStyle(style);

    }

    public void addAct(){

        addActor(bkg);
        addActor(bgTourbarTop);
        addActor(bkg);
        addActor(guiMyMoney);
        addActor(bkgavata);
        addActor(buttonBXH);
        addActor(buttonQuyTac);
        addActor(btnExit);
        addActor(avata);
        addActor(labelName);
        addActor(labelTitle);
        addActor(labelLevel);
    }

    public void setPos(){
        bgTourbarTop.setPosition(40,288);
        bgTourbarTop.setSize(718,50);
        guiMyMoney.setPosition(585, 428);
        bkgavata.setPosition(115, 425 );
        avata.setSize(50,60);
        // Centers the title horizontally on the background and puts it 3 px below the background's
        // top. For example, a 200 px wide title on an 800 px wide background at x 0 gets x = 400 -
        // 100 = 300.
        labelTitle.setPosition(bkg.getX(Align.center) - labelTitle.getWidth()/2,
                bkg.getY(Align.top) - labelTitle.getHeight() - 3);
        // Anchors the back button 7 px in from the background's left edge and 8 px below its top
        // edge.
        btnExit.setPosition(bkg.getX() + 7 ,bkg.getHeight() - btnExit.getHeight() - 8);
        // The avatar's height is set to 60 earlier in this method, so it sits 63 px below the top.
        // With the background at x 0, it lands at x = 7 + 80 = 87.
        avata.setPosition(btnExit.getX() + 80,bkg.getHeight() - avata.getHeight() - 3);
        // The name follows the avatar's final position, so these lines must keep their order. With
        // the avatar at x 87 and 50 px wide, the name starts at x 147.
        labelName.setPosition(avata.getX() + avata.getWidth() + 10,
                avata.getY() + 20);
        buttonBXH.setPosition(400,358);
        buttonQuyTac.setPosition(588,358);
        // The level label shares the name's x position and is derived from labelName, so it must
        // be placed after labelName.
        labelLevel.setPosition(labelName.getX(), labelName.getY() - 5);
    }
    public void updatePlayerInfo(PlayerInfo info) {
        // Name
        labelName.setText(info.nickname);
        // MyMoney
        guiMyMoney.setMoney(info.coin);
        // Level
        labelLevel.setText("Level "+ LevelMgr.getLevelByExp(info.exp));
    }

    public void loadTourList(){
        // The previous table and pane are detached first; without this, each rebuild would stack
        // another pane on top of the old ones.
        if (listTable != null) {
            listTable.remove();
        }
        if (scrollPane != null) {
            scrollPane.remove();
        }
        listTable = new Table();
        for(int i = 0; i< tableList.size();i++) {
            // Each bar is wrapped in a Group sized 718x64, so the table cell takes that size.
            Group group = new Group();
            GameTour tableInfo = tableList.get(i);
            TourEvent tourE = tableInfo.gettourEvent();
            GUITourBar guiBar = new GUITourBar();
            guiBar.isRegistered = tableInfo.getisRegistered();
            // The tour id is passed as the row index, so the even/odd row background follows the
            // id parity, not the position in the list.
            guiBar.setContent(tourE.id, tourE.gameType, tourE.numPlayers, tourE.addPrizeMoney, tourE.beginTime, tourE.applyCost, tourE.tourState, tourE.timeType);
            guiBar.setSize(718, 64);
            group.addActor(guiBar);
            group.setSize(718,64);
            // Starting a new row before each add puts every tour on its own line, stacked from the
            // top.
            listTable.row();
            listTable.align(Align.top);
            listTable.add(group);
        }

        scrollPane = new ScrollPane(listTable, ResourceManager.shared().skinThanbai);
        scrollPane.setScrollingDisabled(false, false);
        // The pane is as wide as the top bar. It spans y 32 to 288, ending exactly where the top
        // bar begins, so four 64 px rows fill it and further rows scroll.
        scrollPane.setSize(718,256);
        scrollPane.setPosition(40,32);
        addActor(scrollPane);
    }

    public void show() {
        // Cancels any running hide or show so two scale sequences don't run against each other.
        clearActions();
        // Snaps to scale 0, overshoots to 1.05 in 0.2 s, then settles at 1 in another 0.2 s, 0.4 s
        // in total.
        addAction(Actions.sequence(Actions.scaleTo(0,0),
                Actions.scaleTo(1.05f,1.05f,0.2f),
                Actions.scaleTo(1f,1f, 0.2f)));
    }

    public void hide(){
        clearActions();
        // Snaps to full size, swells to 1.05 in 0.2 s, then shrinks linearly to 0 in 0.1 s. The
        // group stays attached at scale 0, so show() can reuse it.
        addAction(Actions.sequence(Actions.scaleTo(1,1,0),
                Actions.scaleTo(1.05f,1.05f,0.2f),
                Actions.scaleTo(0,0,0.1f, Interpolation.linear),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                    }
                }))
        );

    }

    /**
     * Updates the player count, state and prize of the tour with this id, then redraws every row
     * from tableList.
     */
    public void updateTourInfo(int tourId, int tourState,int numPlayer,long totalPrize) {
        for (int i = 0; i< tableList.size(); i++) {
            GameTour gameTour = tableList.get(i);
            TourEvent tourEvent = gameTour.gettourEvent();
            // The loop has no break, so every entry with a matching id is updated. An unknown id
            // changes nothing, but the list is still rebuilt.
            if(tourEvent.id == tourId){
                tourEvent.numPlayers = numPlayer;
                tourEvent.tourState = tourState;
                tourEvent.addPrizeMoney = totalPrize;
            }
        }
        // The list is rebuilt even when no tour matched, which replaces every bar and its scroll
        // position.
        loadTourList();
    }
}
