/*
 * Draws one tournament row. The constructor creates the images, labels and action buttons,
 * positions them, and adds them to the group. setContent() then fills the row: it picks a
 * background by index parity, names the game, shows the start time, entry cost and prize, and
 * shows a period icon. It then passes the state to updateTourState(), which sets the status text
 * and calls updateButton(). All five action buttons and the waiting label share the spot (612,
 * 25), so visibility alone decides what shows there. updateButton() reads isRegistered, so the
 * caller must set that flag before calling setContent().
 */
package com.valtavik.tour.gui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.eGameType;
import com.valtavik.other.Utility;
import com.valtavik.user.logic.PlayerInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GUITourBar extends Group {
    public PlayerInfo myInfo;
    /**
     * updateButton uses this flag to choose between the registered and the unregistered button for
     * a state. GUITour sets it from the tour before setContent.
     */
    public boolean isRegistered = false;

    /**
     * These are two alternative backgrounds. setContent() shows exactly one of them, chosen by the
     * parity of the index.
     */
    public Image bgImgLe;
    public Image bgImgChan;
    private Image imgTourWeek;
    private Image imgTourMonth;
    private Image imgTourQuater;
    private Image imgIconPlayer;
    private Image imgIconGold1;
    private Image imgIconGold2;

    private Label labelIndex;
    private Label labelNumPlayer;
    private Label labelTitlePrize;
    private Label labelTotalPrize;
    private Label labelApplyCost;
    private Label labelTourState;
    private Label labelWaitStart;
    private Label labelTime;
    private Label labelTimeCD;
    private Label labelGame;

    /**
     * These five buttons overlap at one position. updateButton() makes at most one of them visible
     * for a given state.
     */
    private MyButton buttonDangKy;
    private MyButton buttonKetQua;
    private MyButton buttonVaoChien;
    private MyButton buttonXemChien;
    private MyButton buttonDaDangKy;

    List<Image> imageplayer = new ArrayList<>();

    public GUITourBar(){
        initGui();
        setPos();
        addAct();
    }

    public void initGui()
    {
        bgImgChan = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgTourBarEven"));
        bgImgLe = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgTourBarOdd"));

        // This is the bar's own size. GUITour later resizes each bar to 718x64 to match its list
        // rows.
        this.setSize(722,63);

        imgIconPlayer = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconPlayer"));
        imgIconGold1 = new Image(ResourceManager.shared().atlasGamebai.findRegion("img-gold"));
        imgIconGold2 = new Image(ResourceManager.shared().atlasGamebai.findRegion("img-gold"));

        imgTourWeek = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconTourWeek"));
        imgTourMonth = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconTourMonth"));
        imgTourQuater = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconTourQuater"));

        labelIndex = new Label("1", ResourceManager.shared().lblStyleRoboto18B);
        labelNumPlayer = new Label("0", ResourceManager.shared().lblStyleRoboto14B);
        labelTitlePrize = new Label("Thưởng", ResourceManager.shared().lblStyleRoboto14);
        labelTotalPrize = new Label("20B", ResourceManager.shared().lblStyleRoboto14B);
        labelApplyCost = new Label("1M", ResourceManager.shared().lblStyleRoboto14B);
        labelTourState = new Label("Chưa diễn ra", ResourceManager.shared().lblStyleRoboto14);
        labelWaitStart = new Label("Chờ bắt đầu", ResourceManager.shared().lblStyleRoboto14B);
        labelTime = new Label("15 : 15", ResourceManager.shared().lblStyleRoboto14);
        labelTimeCD = new Label("04h34", ResourceManager.shared().lblStyleRoboto14B);
        labelGame = new Label("Tiến Lên", ResourceManager.shared().lblStyleRoboto14);


        buttonDangKy = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btnRegTour")) {
            @Override
            public void precessClicked() {
            }
        };
        buttonKetQua = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btnKetQua")) {
            @Override
            public void precessClicked() {
            }
        };
        buttonXemChien = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btnVaoXem")) {
            @Override
            public void precessClicked() {
            }
        };
        buttonVaoChien = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btnVaoChien")) {
            @Override
            public void precessClicked() {
            }
        };
        buttonDaDangKy = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btnDaDangKy")) {
            @Override
            public void precessClicked() {
            }
        };



    }
    public void setPos()
    {
        imgIconGold1.setPosition(160,12);
        imgIconGold1.setSize(19,19);
        imgIconGold2.setSize(19,19);
        imgIconGold2.setPosition(493,24);

        // The three period icons overlap at one spot. setContent() makes at most one of them
        // visible.
        imgTourWeek.setPosition(-2,10);
        imgTourQuater.setPosition(-2,10);
        imgTourMonth.setPosition(-2,10);

        labelIndex.setPosition(25,22);
        imgIconPlayer.setPosition(60,14);
        labelTitlePrize.setPosition(187,13);
        labelTotalPrize.setPosition(246,13);
        labelTourState.setPosition( 340,40);
        labelApplyCost.setPosition( 516,26);
        labelTime.setPosition(356,22);
        labelTimeCD.setPosition(356,6);
        labelNumPlayer.setPosition( 111,14);
        labelGame.setPosition(80, 43);
        labelWaitStart.setPosition(612,25);


        // Each button sits where labelWaitStart is. updateButton() and updateTourState() show at
        // most one of them at a time.
        buttonDangKy.setPosition(612,25);
        buttonKetQua.setPosition(612,25);
        buttonXemChien.setPosition(612,25);
        buttonVaoChien.setPosition(612,25);
        buttonDaDangKy.setPosition(612,25);

    }


    public void addAct()
    {
        // Actors added later draw on top. Both backgrounds go first so they stay behind all
        // content, and the buttons go last so they cover the waiting label at the shared spot.
        addActor(bgImgChan);
        addActor(bgImgLe);
        addActor(imgIconGold1);
        addActor(imgIconGold2);
        addActor(imgTourWeek);
        addActor(imgTourQuater);
        addActor(imgTourMonth);
        addActor(labelIndex);
        addActor(labelNumPlayer);
        addActor(labelTitlePrize);
        addActor(labelTime);
        addActor(labelTimeCD);
        addActor(labelTourState);
        addActor(labelTotalPrize);
        addActor(labelWaitStart);
        addActor(labelApplyCost);
        addActor(labelGame);

        addActor(buttonDangKy);
        addActor(buttonKetQua);
        addActor(buttonDaDangKy);
        addActor(buttonVaoChien);
        addActor(buttonXemChien);
    }


    public void   setContent(int index, int gameType, int numPlayers, long addPrizeMoney, Date beginTime, long applyCost, int tourState, int timeType) {
        // Even/odd row background
        bgImgChan.setVisible(false);
        bgImgLe.setVisible(false);
        // With index 4, the even background shows; with index 7, the odd one shows. A negative odd
        // index gives a remainder of -1, which also selects the odd background.
        if (index%2==0) {bgImgChan.setVisible(true);} else {bgImgLe.setVisible(true);}

        labelIndex.setText(String.valueOf(index));
        labelNumPlayer.setText(String.valueOf(numPlayers));

        String nameGame = "";
        // A game type not listed here leaves the game label empty.
        switch (gameType){
            case eGameType.TIENLEN:
                nameGame = "Tiến Lên";
                break;
            case eGameType.TALA:
                nameGame = "Tá Lả";
                break;
            case eGameType.BINH:
                nameGame = "Binh";
                break;
            case eGameType.POKER:
                nameGame = "Poker";
        }

        // The HH:mm pattern gives 24-hour time in the default time zone. For example, a 15:05
        // start shows as 15:05.
        DateFormat df = new SimpleDateFormat("HH:mm");
        labelTime.setText(df.format(beginTime));
        labelGame.setText(nameGame);
        // The entry cost and prize are rendered as text through Utility.NumberToStrSymbol.
        labelApplyCost.setText(Utility.NumberToStrSymbol(applyCost));
        labelTotalPrize.setText(Utility.NumberToStrSymbol(addPrizeMoney));

        // All three icons are hidden first, so a reused bar can't keep a stale icon. Then timeType
        // 2, 3 or 4 shows imgTourWeek, imgTourMonth or imgTourQuater; any other value shows none.
        imgTourWeek.setVisible(false);
        imgTourMonth.setVisible(false);
        imgTourQuater.setVisible(false);

        switch (timeType)
        {
            case 2:
                imgTourWeek.setVisible(true);
                break;
            case 3:
                imgTourMonth.setVisible(true);
                break;
            case 4:
                imgTourQuater.setVisible(true);
                break;
        }

        buttonDangKy.setVisible(false);

        // The state must be applied after isRegistered is set, because updateButton() reads the
        // flag during this call.
        updateTourState(tourState);
        updateTimeCD(beginTime,timeType);


    }


    private void updateTourState(int tourState) {

        String status = "";
        // The waiting label is hidden by default, and only state -1 shows it. That state gets no
        // button from updateButton(), so the label appears alone at the shared spot.
        labelWaitStart.setVisible(false);

        // States 4 and 5 share the same text. State 3 and any value not listed leave the status
        // label blank.
        switch (tourState){
            case -1:
                status = "Chưa diễn ra";
                labelWaitStart.setVisible(true);
                break;
            case 1:
                status = "Có thể đăng ký";
                break;
            case 2:
                status = "Sắp bắt đầu";
                break;
            case 3:
                break;
            case 4:
                status = "Đang diễn ra";
                break;
            case 5:
                status = "Đang diễn ra";
                break;
        }
        labelTourState.setText(status);
        updateButton(tourState);
    }

    private void updateButton(int tourState) {
        // Every button is hidden first, so states that match no case, such as -1 or 3, show no
        // button at all.
        buttonDangKy.setVisible(false);
        buttonKetQua.setVisible(false);
        buttonXemChien.setVisible(false);
        buttonVaoChien.setVisible(false);
        buttonDaDangKy.setVisible(false);

        switch (tourState){
            // In state 1, a registered player sees buttonDaDangKy and others see buttonDangKy.
            case 1:
                if(isRegistered) {
                    buttonDaDangKy.setVisible(true);
                }else {
                    buttonDangKy.setVisible(true);
                }
                break;
            // In state 2, only registered players get buttonVaoChien; everyone else sees no
            // button.
            case 2:
                if(isRegistered) {
                    buttonVaoChien.setVisible(true);
                }
                break;

            // In states 4 and 5, registered players get buttonVaoChien and others get
            // buttonXemChien.
            case 4:
            case 5:
                if(isRegistered) {
                    buttonVaoChien.setVisible(true);
                }else {
                    buttonXemChien.setVisible(true);
                }
                break;

            // In states 6 and 7, buttonKetQua shows regardless of registration.
            case 6:
            case 7:
                buttonKetQua.setVisible(true);
                break;
        }
    }

    private void updateTimeCD(Date timeOut,int timeType) {
    }

}
