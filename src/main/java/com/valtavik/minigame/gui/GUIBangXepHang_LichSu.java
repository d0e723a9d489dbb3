/*
 * Shows a popup that switches between a ranking list and a bet history list, showing one money
 * type at a time. Callers fill listTopPlayer, or tableList together with txGames, and then call
 * loadBXH or loadLichSu. Each of these rebuilds a scrollable table from the rows of the current
 * moneyType and toggles which of groupBXH and groupLS is visible. The two money-type buttons
 * change moneyType, update their highlight and reload the view that isShowLichSu marks as active.
 * show and hide scale the popup around its center.
 */
package com.valtavik.minigame.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.minigame.cmd.VarTaiXiuGames;
import com.valtavik.minigame.logic.TXBetHS;
import com.valtavik.minigame.logic.TXTopPlayer;
import com.valtavik.other.Utility;

import java.util.Date;
import java.util.Vector;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class GUIBangXepHang_LichSu extends Group {

    private Image bgImage;
    private MyButton buttonClose;
    private MyButton buttonDiamond;
    private MyButton buttonGold;
    private Label lblTitle;
    private Image bgTitle;

    private Group groupBXH;
    private Group groupLS;

    private ScrollPane scrollBXH;
    private ScrollPane scrollLS;

    //BXH
    public Vector<TXTopPlayer> listTopPlayer;

    //LS
    public Vector<TXBetHS> tableList;
    /**
     * loadLichSu reads gameIds and the three dice vectors at the same index. txGames must
     * therefore be set whenever tableList has rows of the current moneyType.
     */
    public VarTaiXiuGames txGames;

    // 1 = gold, 2 = diamond
    public int moneyType;
    /**
     * Records which view was built last, so the money-type buttons know which list to reload.
     */
    private boolean isShowLichSu = false;

    /**
     * Becomes true as soon as show starts, but false only after the hide animation ends.
     */
    boolean isShow = false;

    public GUIBangXepHang_LichSu() {
        initGroup();
    }

    public void initGroup() {
        groupBXH = new Group();
        groupLS = new Group();

        // init runs first because setPos and addAct use the actors it creates. setSize then reads
        // bgImage, which setPos has set to 550 by 400. setOrigin comes after setSize so that the
        // scale animations pivot on the final center.
        init();
        setPos();
        addAct();
        setSize(bgImage.getWidth(), bgImage.getHeight());
        setOrigin(Align.center);
    }

    public void init() {
        bgImage = new Image(ResourceManager.shared().atlasGamebai.createPatch("bg_tai xiu"));
        bgTitle = new Image(ResourceManager.shared().atlasGamebai.findRegion("top-rank"));
        lblTitle = new Label("Bảng xếp hạng", ResourceManager.shared().lblStyleBalooBhaina42);

        buttonClose = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("popup-close")) {
            @Override
            public void precessClicked() {
                hide();
            }
        };

        buttonDiamond = new MyButton("Kim Cương", ResourceManager.shared().btn_yelninepatch
                , ResourceManager.shared().fontbaloobhaina42, Color.WHITE) {
            @Override
            public void precessClicked() {
                moneyType = 2;
                freezeBtn(moneyType);
                if(isShowLichSu) {
                    loadLichSu();
                } else {
                    loadBXH();
                }
            }
        };

        buttonGold = new MyButton("Vàng", ResourceManager.shared().btn_yelninepatch
                , ResourceManager.shared().fontbaloobhaina42, Color.WHITE) {
            @Override
            public void precessClicked() {
                moneyType = 1;
                freezeBtn(moneyType);
                if(isShowLichSu) {
                    loadLichSu();
                } else {
                    loadBXH();
                }
            }
        };

    }

    private void setPos() {
        // The background is sized before anything else is placed, because the title and close
        // button positions come from its top and right edges.
        bgImage.setSize(550, 400);
        bgTitle.setPosition(bgImage.getX(Align.center) - bgTitle.getWidth()/2, bgImage.getY(Align.top));
        lblTitle.setPosition(bgTitle.getX(Align.center) - lblTitle.getWidth()/2,
                bgTitle.getY(Align.center) - lblTitle.getHeight() + 15);

        // Offsetting by half the button size centers the close button on the background's
        // top-right corner.
        buttonClose.setPosition(
                bgImage.getX(Align.right) - buttonClose.getWidth() / 2,
                bgImage.getY(Align.top) - buttonClose.getHeight() / 2);

        // Both buttons take the size of the diamond button's label, so the gold button matches it
        // whatever its own text.
        buttonDiamond.setSize(buttonDiamond.getLabel().getWidth(), buttonDiamond.getLabel().getHeight());
        buttonGold.setSize(buttonDiamond.getWidth(), buttonDiamond.getHeight());

        buttonDiamond.setPosition(100, 330);
        buttonGold.setPosition(335, buttonDiamond.getY());


    }

    private void addAct() {
        addActor(bgImage);
        addActor(bgTitle);
        addActor(lblTitle);

        addActor(buttonClose);
        addActor(buttonDiamond);
        addActor(buttonGold);

        Image img = new Image(ResourceManager.shared().atlasGamebai.findRegion("imagebgTopBXH"));
        img.setPosition(14, 305);
        groupBXH.addActor(img);

        Image img1 = new Image(ResourceManager.shared().atlasGamebai.findRegion("imagebgTopLS"));
        img1.setPosition(14, 305);
        groupLS.addActor(img1);

        // Adding order sets drawing order, so both list groups draw above the background and
        // title. Neither group is hidden until loadBXH or loadLichSu runs.
        addActor(groupBXH);
        addActor(groupLS);
    }

    public void show()
    {
        // clearActions cancels a running show or hide so two animations never overlap. The popup
        // then grows from scale 0 to 1 in 0.1 s, overshoots to 1.1 in 0.2 s and settles at 1 in
        // 0.2 s, half a second in all.
        clearActions();
        addAction(sequence(scaleTo(0, 0), scaleTo(1f, 1f, 0.1f, Interpolation.linear),
                scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear), scaleTo(1, 1, 0.2f, Interpolation.linear)));
        isShow = true;
    }

    public void hide()
    {
        clearActions();
        // The popup starts at full scale, swells to 1.1 over 0.2 s and shrinks to 0 over 0.1 s,
        // and only then does the run action clear isShow.
        addAction(sequence(scaleTo(1.f, 1.f, 0), scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
                scaleTo(0, 0, 0.1f, Interpolation.linear), run(new Runnable() {
            @Override
            public void run() {
                isShow = false;
            }
        })));
    }

    /**
     * Sets the alpha of each button's first child. For moneyType 1 the diamond child goes to 0 and
     * the gold child to 1, for 2 the reverse, and any other value leaves both unchanged.
     */
    private void freezeBtn(int moneyType) {
        switch (moneyType)
        {
            case 1:
                buttonDiamond.getChildren().get(0).getColor().a = 0;
                buttonGold.getChildren().get(0).getColor().a = 1;
                break;
            case 2:
                buttonDiamond.getChildren().get(0).getColor().a = 1;
                buttonGold.getChildren().get(0).getColor().a = 0;
                break;
            default:
                break;
        }
    }

    public void loadBXH() {
        freezeBtn(moneyType);
        isShowLichSu = false;
        lblTitle.setText("BẢNG XẾP HẠNG");
        lblTitle.setWidth(140);
        lblTitle.setX(bgTitle.getX(Align.center) - lblTitle.getWidth() / 2);
        groupBXH.setVisible(true);
        groupLS.setVisible(false);
        // A new table is built on every call. The old scroll pane is removed only when
        // listTopPlayer is non-null, so with a null list the previous contents stay.
        Table listTop = new Table();
        listTop.align(Align.top);
        if (listTopPlayer != null) {
            if(scrollBXH != null) scrollBXH.remove();
            // j counts only matching rows, so ranks run on without gaps within the chosen type.
            // With types 1, 2, 1 and moneyType 1, the two matching rows get ranks 1 and 2.
            int j = 0;
            for (int i = 0; i < listTopPlayer.size(); i++) {
                Group container = new Group();
                TXTopPlayer topPlayer = listTopPlayer.get(i);
                if (topPlayer.moneyType == moneyType){
                    String s = moneyType == 2? "ff256e" : "fdf5a9";
                    BangXepHangBar bxhBar = new BangXepHangBar();
                    bxhBar.setData(topPlayer.nickName,
                            j + 1, Utility.NumberToStr(topPlayer.sumWinMoney), s);
                    // The container is 2 pixels shorter than the row image, so the table spaces
                    // rows slightly closer than the image height.
                    container.setSize(bxhBar.bgImage.getWidth(), bxhBar.bgImage.getHeight() - 2);
                    container.addActor(bxhBar);
                    listTop.add(container);
                    listTop.row();
                    j += 1;
                }
            }
            scrollBXH = new ScrollPane(listTop, ResourceManager.shared().skinThanbai);
            // Horizontal scrolling is off and vertical scrolling stays on, within the 525 by 300
            // area.
            scrollBXH.setScrollingDisabled(true, false);
            scrollBXH.setSize(525, 300);
            scrollBXH.setPosition(12, 7);
            groupBXH.addActor(scrollBXH);
        }
    }

    public void loadLichSu() {
        freezeBtn(moneyType);
        isShowLichSu = true;
        lblTitle.setText("LỊCH SỬ");
        lblTitle.setWidth(70);
        lblTitle.setX(bgTitle.getX(Align.center) - lblTitle.getWidth() / 2);
        groupBXH.setVisible(false);
        groupLS.setVisible(true);
        Table listTop = new Table();
        listTop.align(Align.top);
        if (tableList != null) {
            if(scrollLS != null) scrollLS.remove();
            for (int i = 0; i < tableList.size(); i++) {
                Group container = new Group();
                String _result = "";
                TXBetHS txBetHs = tableList.get(i);
                if(txBetHs.moneyType == moneyType) {
                    // The scan never stops early, so if a gameId appears twice the last match
                    // wins, and with no match _result stays empty. Dice 2, 3 and 4 give "2 - 3 - 4
                    // 9": the three values followed by their sum.
                    for (int j = 0; j < txGames.gameIds.size(); j++) {
                        if (txBetHs.gameId == txGames.gameIds.get(j)){
                            int dice123 =
                                    txGames.dice1.get(j) + txGames.dice2.get(j) + txGames.dice3.get(j);
                            _result = String.valueOf(txGames.dice1.get(j)) + " - "
                                    + String.valueOf(txGames.dice2.get(j)) + " - "
                                    + String.valueOf(txGames.dice3.get(j)) + " " + dice123;
                        }
                    }

                    // The hex color depends on moneyType and uses the same pair as loadBXH.
                    String color;
                    if(moneyType == 2)
                       color = "ff256e";
                    else
                        color = "fdf5a9";

                    // betTime is read as epoch milliseconds, and the Date getters return
                    // local-time fields. Months count from zero and years from 1900, hence the +1
                    // and the +1900.
                    Date betTime = new Date(txBetHs.betTime);
                    // Each field below 10 gets a leading zero, giving dd/MM/yyyy HH:mm:ss. For
                    // example, day 5 becomes "05" and month index 2 becomes "03".
                    String _time = (betTime.getDate() > 9 ? betTime.getDate() : ("0" + betTime.getDate())) + "/"
                            + ((betTime.getMonth() + 1) > 9 ? ((betTime.getMonth() + 1)) : ("0" + (betTime.getMonth() + 1)))  + "/"
                            + (betTime.getYear() + 1900) + " "
                            + (betTime.getHours() > 9 ? betTime.getHours() : ("0" + betTime.getHours())) + ":"
                            + (betTime.getMinutes() > 9 ? betTime.getMinutes() : ("0" + betTime.getMinutes()))  + ":"
                            + (betTime.getSeconds() > 9 ? betTime.getSeconds() : ("0" + betTime.getSeconds()));
                    // The formatted _time is only logged; lsBar.setData receives the raw betTime.
                    Gdx.app.log("time", _time);

                    String s = txBetHs.bet ? "Tài" : "Xỉu";

                    LichSuBar lsBar = new LichSuBar();
                    lsBar.setData(txBetHs.gameId, txBetHs.betTime, s, _result,
                            Utility.NumberToStr(txBetHs.moneyBet), Utility.NumberToStr(txBetHs.reFund),
                            Utility.NumberToStr(txBetHs.moneyReceived), color);
                    container.setSize(lsBar.bgImage.getWidth(), lsBar.bgImage.getHeight() - 2);
                    container.addActor(lsBar);
                    listTop.add(container);
                    listTop.row();
                }
            }
            scrollLS = new ScrollPane(listTop, ResourceManager.shared().skinThanbai);
            scrollLS.setScrollingDisabled(true, false);
            scrollLS.setSize(525, 300);
            scrollLS.setPosition(12, 7);
            groupLS.addActor(scrollLS);
        }
    }
}
