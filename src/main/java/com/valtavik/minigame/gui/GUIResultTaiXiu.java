/*
 * Builds a scene2d popup that shows the detail of one Tai/Xiu game: the three dice, their sum, the
 * game id and date, and two scrollable lists of bets, one per side, each with bet and refund
 * totals. Bet rows arrive through loadResults, which splits a NotifyTxGameDetail into resultsT and
 * resultsX and redraws both lists. The header comes from loadResultTable, which looks the id up in
 * the shared txGames history. The arrow buttons step the displayed id by one, ask the server for
 * that game's bets and refresh the header. The two money buttons set moneyType, which filters the
 * rows, the totals and the colors, while the sort buttons reorder one list and redraw it; show and
 * hide animate the scale around the centre.
 */
package com.valtavik.minigame.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.minigame.cmd.NotifyTxGameDetail;
import com.valtavik.minigame.cmd.VarTaiXiuGames;
import com.valtavik.minigame.logic.TXResults;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Utility;
import com.valtavik.user.UserModule;
import com.valtavik.user.logic.PlayerInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

public class GUIResultTaiXiu extends Group{
    
    /**
     * Id of the game whose bet lists were last loaded by loadResults; -1 until then. The money
     * buttons compare it with the id shown in labelId.
     */
    private int currentId = -1;
    /**
     * Game history set from outside. The arrow buttons and loadResultTable read it;
     * loadResultTable does nothing while it is null.
     */
    public VarTaiXiuGames txGames;
    private MyButton buttonClose;
    private MyButton buttonGold;
    private MyButton buttonDiamond;

    private MyButton buttonSTimeX;
    private MyButton buttonSNameX;
    private MyButton buttonSMBX;
    private MyButton buttonSMReX;
    private MyButton buttonSTimeT;
    private MyButton buttonSNameT;
    private MyButton buttonSMReT;
    private MyButton buttonSMBT;
    private MyButton buttonNext;
    private MyButton buttonPre;

    private Image bgImage;
    private Image bgTitle;
    private Image imageTai;
    private Image imageXiu;
    private Image imageDice1;
    private Image imageDice2;
    private Image imageDice3;
    /**
     * Bets on each side of the current game, rebuilt by loadResults. They stay null until then,
     * and the list loaders return early while they are null.
     */
    public Vector<TXResults> resultsT;
    public Vector<TXResults> resultsX;
    /**
     * 1 or 2 after a money button is clicked, 0 before that. Only rows whose own moneyType equals
     * it are listed and summed.
     */
    public int moneyType;
    private Label lblTitle;
    private Label labelId;
    private Label labelSumMBetX;
    private Label labelSumMReX;
    private Label labelSumPoint;
    private Label labelSumMBetT;
    private Label labelSumMReT;
    private Label labelDate;

    private ScrollPane scrollTai;
    private Group groupTai;
    private ScrollPane scrollXiu;
    private Group groupXiu;

    /**
     * Set at the start of show, but cleared only when the hide animation finishes.
     */
    boolean isShow = false;
    /**
     * Gate for sortResultsList: only the sort buttons set it, and sortResultsList clears it, so
     * each click sorts once.
     */
    private boolean needReload = false;
    /**
     * One direction flag shared by all eight sort buttons, so every click on any of them flips it
     * before sorting.
     */
    private boolean isDescendingSort = false;

    public GUIResultTaiXiu(){
        super();
        initGroup();
    }

    /**
     * init must run first, because setPos and addAct use the actors it creates. setPos sizes
     * bgImage to 550x400, and setSize then copies that size, so the centred origin lies in the
     * middle of the panel.
     */
    public void initGroup(){
        groupTai = new Group();
        groupXiu = new Group();
        init();
        setPos();
        addAct();
        setSize(bgImage.getWidth(),bgImage.getHeight());
        setOrigin(Align.center);

        // At construction the result lists are still null, so these calls only run freezeBtn and
        // return. With moneyType still 0, freezeBtn changes nothing.
        loadResultsXiu();
        loadResultsTai();
    }

    public void init(){
        // Creates every actor and wires the button handlers; nothing is positioned or added to the
        // group here.
        bgImage = new Image(ResourceManager.shared().atlasGamebai.createPatch("bg_tai xiu"));
        bgTitle = new Image(ResourceManager.shared().atlasGamebai.findRegion("top-rank"));

        imageTai = new Image(ResourceManager.shared().atlasGamebai.findRegion("textTai"));
        imageXiu = new Image(ResourceManager.shared().atlasGamebai.findRegion("textXiu"));
        // All three dice start on the first face until loadResultTable sets the faces of a real
        // game.
        imageDice1 = new Image(ResourceManager.shared().dice_xx[0]);
        imageDice2 = new Image(ResourceManager.shared().dice_xx[0]);
        imageDice3 = new Image(ResourceManager.shared().dice_xx[0]);
        
        lblTitle = new Label("CHI TIẾT PHIÊN", ResourceManager.shared().lblStyleBalooBhaina42);
        labelId = new Label("#100", ResourceManager.shared().lblStyleRoboto16);
        labelSumMBetX = new Label("100", ResourceManager.shared().lblStyleRoboto12);
        labelSumMReX = new Label("100", ResourceManager.shared().lblStyleRoboto12);
        labelSumMBetT = new Label("100", ResourceManager.shared().lblStyleRoboto12);
        labelSumMReT = new Label("100", ResourceManager.shared().lblStyleRoboto12);
        labelSumPoint = new Label("100", ResourceManager.shared().lblStyleRoboto28B);
        labelDate = new Label("100", ResourceManager.shared().lblStyleRoboto16);

        // Runs the hide animation; the actor stays in the stage.
        buttonClose = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("popup-close")) {
            @Override
            public void precessClicked() {
                hide();
            }
        };

        // Selects moneyType 2 and dims the other button. The lists are redrawn only when the game
        // shown in labelId is the one whose bets are loaded, so the header and the rows always
        // describe the same game. The sum-label colors change in either case.
        buttonDiamond = new MyButton("Kim Cương", ResourceManager.shared().atlasGamebai.findRegion("imgbtnTaiXiu"), ResourceManager.shared().fontroboto20B, Color.WHITE) {
            @Override
            public void precessClicked() {
                moneyType = 2;
                freezeBtn(moneyType);

                // Strips the leading "#" and parses the rest as an int, so labelId must always
                // hold "#" followed by a number, as its initial "#100" does.
                if (Integer.valueOf(labelId.getText().toString().replace("#", "")) == currentId) {
                    loadResultsTai();
                    loadResultsXiu();
                }
                loadTFfromMoneyType();
            }
        };
        buttonGold = new MyButton("Vàng", ResourceManager.shared().atlasGamebai.findRegion("imgbtnTaiXiu"), ResourceManager.shared().fontroboto20B, Color.WHITE) {
            @Override
            public void precessClicked() {
                moneyType = 1;
                freezeBtn(moneyType);

                if (Integer.valueOf(labelId.getText().toString().replace("#", "")) == currentId) {
                    loadResultsTai();
                    loadResultsXiu();
                }
                loadTFfromMoneyType();
            }
        };

        // Each sort button passes a column code to sortResultsList (1 time, 2 name, 3 refund, 4
        // bet) and a side code (1 for Tai, 0 for Xiu). needReload is set first, because
        // sortResultsList returns at once without it.
        buttonSTimeT = new MyButton("TG", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot")) {
            @Override
            public void precessClicked() {
                needReload = true;
                isDescendingSort = !isDescendingSort;
                sortResultsList(resultsT,1,isDescendingSort,1);
            }
        };


        buttonSTimeX = new MyButton("TG", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot")) {
            @Override
            public void precessClicked() {
                needReload = true;
                isDescendingSort = !isDescendingSort;
                sortResultsList(resultsX,1,isDescendingSort,0);
            }
        };

        buttonSNameT = new MyButton("Tên", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot")) {
            @Override
            public void precessClicked() {
                needReload = true;
                isDescendingSort = !isDescendingSort;
                sortResultsList(resultsT,2,isDescendingSort,1);
            }
        };

        buttonSNameX = new MyButton("Tên", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot")) {
            @Override
            public void precessClicked() {
                needReload = true;
                isDescendingSort = !isDescendingSort;
                sortResultsList(resultsX,2,isDescendingSort,0);
            }
        };

        buttonSMReT = new MyButton("Hoàn", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot")) {
            @Override
            public void precessClicked() {
                needReload = true;
                isDescendingSort = !isDescendingSort;
                sortResultsList(resultsT,3,isDescendingSort,1);
            }
        };

        buttonSMReX = new MyButton("Hoàn", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot")) {
            @Override
            public void precessClicked() {
                needReload = true;
                isDescendingSort = !isDescendingSort;
                sortResultsList(resultsX,3,isDescendingSort,0);
            }
        };

        buttonSMBT = new MyButton("Đặt", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot")) {
            @Override
            public void precessClicked() {
                needReload = true;
                isDescendingSort = !isDescendingSort;
                sortResultsList(resultsT,4,isDescendingSort,1);
            }
        };

        buttonSMBX = new MyButton("Đặt", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot")) {
            @Override
            public void precessClicked() {
                needReload = true;
                isDescendingSort = !isDescendingSort;
                sortResultsList(resultsX,4,isDescendingSort,0);
            }
        };

        // Steps to the next game unless the displayed id already equals the newest id in txGames.
        // For example, if "#57" is shown and the last id is 60, it clears the totals, asks the
        // server for game 58 and updates the header from the local history.
        buttonNext = new MyButton( ResourceManager.shared().atlasGamebai.findRegion("arrow-next")) {
            @Override
            public void precessClicked() {
                String str = labelId.getText().toString().replace("#", "");

                if (txGames.gameIds != null) {
                    // Index of the newest entry, or 0 for an empty list.
                    int i = txGames.gameIds.size() > 0 ? txGames.gameIds.size() - 1 : 0;
                    if (!str.equals(txGames.gameIds.get(i).toString())) {

                        Gdx.app.log("gameIds", str + "/" + String.valueOf(txGames.gameIds.get(i)));

                        // The next game is taken to be the displayed id plus one, so this relies
                        // on consecutive ids.
                        int nextId = Integer.valueOf(str) + 1;

                        clearLabelSum();
                        // The server's reply is expected to come back through loadResults, which
                        // fills the lists and sets currentId.
                        SmartfoxManager.Instance().out().sendTxGameDetail(nextId);
                        loadResultTable(nextId);
                    }
                }
            }
        };
        // Steps back one id unless the displayed id equals the oldest entry in the same 22-game
        // window that loadResultTable searches.
        buttonPre = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("arrow-prev")) {
            @Override
            public void precessClicked() {
                String str = labelId.getText().toString().replace("#", "");

                if(txGames.gameIds !=null){
                    // With 30 ids the boundary is index 8, the first of the last 22; with 21 or
                    // fewer it is index 0.
                    int i = txGames.gameIds.size() > 21 ? txGames.gameIds.size() - 22 : 0;
                    if (!str.equals(txGames.gameIds.get(i).toString())){
                        int preId = Integer.valueOf(str) - 1;

                        loadResultTable(preId);
                        clearLabelSum();
                        SmartfoxManager.Instance().out().sendTxGameDetail(preId);
                    }
                }
                
            }
        };

    }

    /**
     * Lays out every actor in panel coordinates, with the origin at the bottom-left of the 550x400
     * background. Items in groupTai and groupXiu are placed relative to their group.
     */
    private void setPos(){
        bgImage.setSize(550, 400);
        bgTitle.setPosition(bgImage.getX(Align.center)- bgTitle.getWidth()/2, bgImage.getY(Align.top));
        lblTitle.setPosition(bgTitle.getX(Align.center)-lblTitle.getWidth()/2, bgTitle.getY(Align.center)- lblTitle.getHeight()+15);
        buttonClose.setPosition(bgImage.getX(Align.right)- buttonClose.getWidth()/2, bgImage.getY(Align.top) - buttonClose.getHeight()/2);

        buttonDiamond.setSize(135, 35);
        buttonGold.setSize(135, 35);
        buttonDiamond.setPosition(160, bgImage.getY(Align.top)-40);
        buttonGold.setPosition(360, buttonDiamond.getY());
        
        labelId.setPosition(30, 375);
        labelDate.setPosition(30, 350);
        labelSumPoint.setPosition(360, 318);

        imageTai.setOriginX(imageTai.getWidth()/2);
        imageXiu.setOriginX(imageXiu.getWidth()/2);
        imageTai.setPosition(140, 315);
        imageXiu.setPosition(390, 315);

        imageDice1.setPosition(205, 318);
        // The dice are chained left to right from the first die's right edge. The 0.8 scale is
        // applied after this chaining, so the positions use unscaled widths.
        imageDice2.setPosition(imageDice1.getX(Align.right), 318);
        imageDice3.setPosition(imageDice2.getX(Align.right), 318);
        imageDice1.setScale(0.8f);
        imageDice2.setScale(0.8f);
        imageDice3.setScale(0.8f);

        // These coordinates are inside groupXiu and groupTai, along the totals bar at the bottom
        // of each list.
        labelSumMReX.setPosition(70, 5);
        labelSumMBetX.setPosition(5, labelSumMReX.getY());
        labelSumMReT.setPosition(125, labelSumMReX.getY());
        labelSumMBetT.setPosition(180, labelSumMReX.getY());
    

        buttonSTimeT.setSize(47, 28);
        buttonSTimeX.setSize(47, 28);
        buttonSNameT.setSize(70, 28);
        buttonSNameX.setSize(70, 28);
        buttonSMReT.setSize(60, 28);
        buttonSMReX.setSize(60, 28);
        buttonSMBT.setSize(65, 28);
        buttonSMBX.setSize(65, 28);

        buttonSTimeT.setOrigin(buttonSTimeT.getWidth()/2,buttonSTimeT.getHeight()/2);
        buttonSTimeX.setOrigin(buttonSTimeX.getWidth()/2,buttonSTimeX.getHeight()/2);
        buttonSNameT.setOrigin(buttonSNameT.getWidth()/2,buttonSNameT.getHeight()/2);
        buttonSNameX.setOrigin(buttonSNameX.getWidth()/2,buttonSNameX.getHeight()/2);
        buttonSMReT.setOrigin(buttonSMReT.getWidth()/2,buttonSMReT.getHeight()/2);
        buttonSMReX.setOrigin(buttonSMReX.getWidth()/2,buttonSMReX.getHeight()/2);
        buttonSMBT.setOrigin(buttonSMBT.getWidth()/2,buttonSMBT.getHeight()/2);
        buttonSMBX.setOrigin(buttonSMBX.getWidth()/2,buttonSMBX.getHeight()/2);

        // Tai header columns run left to right in the order time, name, refund, bet.
        buttonSTimeT.setPosition(0, 280);
        buttonSNameT.setPosition(buttonSTimeT.getX(Align.right), buttonSTimeT.getY());
        buttonSMReT.setPosition(buttonSNameT.getX(Align.right), buttonSTimeT.getY());
        buttonSMBT.setPosition(buttonSMReT.getX(Align.right), buttonSTimeT.getY());

        // The Xiu header mirrors it: bet, refund, name, time.
        buttonSMBX.setPosition(0, buttonSTimeT.getY());
        buttonSMReX.setPosition(buttonSMBX.getX(Align.right), buttonSTimeT.getY());
        buttonSNameX.setPosition(buttonSMReX.getX(Align.right), buttonSTimeT.getY());
        buttonSTimeX.setPosition(buttonSNameX.getX(Align.right), buttonSTimeT.getY());

        buttonNext.setPosition(130, bgImage.getY(Align.top)-60);
        buttonPre.setPosition(2, buttonNext.getY());

        // Places the two list panels side by side, each containing its header, scroll list and
        // totals bar.
        groupTai.setPosition(19, 3);
        groupXiu.setPosition(290, 3);
    }

    /**
     * Adds the actors in drawing order, so later ones are drawn on top. The two side groups come
     * last and sit above the background.
     */
    private void addAct(){
        addActor(bgImage);
        addActor(bgTitle);
        addActor(lblTitle);
        addActor(buttonClose);
        addActor(buttonDiamond);
        addActor(buttonGold);
        addActor(labelId);
        addActor(labelDate);
        addActor(labelSumPoint);
        addActor(imageTai);
        addActor(imageXiu);
        addActor(imageDice1);
        addActor(imageDice2);
        addActor(imageDice3);

        addActor(buttonNext);
        addActor(buttonPre);
        

        // Header strip at y 280, where the sort buttons sit, and a totals bar at the bottom.
        Image imgTai = new Image(ResourceManager.shared().atlasGamebai.findRegion("img_titleResultTX"));
        imgTai.setPosition(0, 280);
        Image imgTaiBot = new Image(ResourceManager.shared().atlasGamebai.findRegion("img_ResultTXBarBot"));
        imgTaiBot.setX(1);
        Label labelTai = new Label("TỔNG ĐẶT/HOÀN", ResourceManager.shared().lblStyleRoboto16B);
        labelTai.setPosition(5, 4);
        groupTai.addActor(imgTai);
        groupTai.addActor(imgTaiBot);
        groupTai.addActor(labelTai);
        groupTai.addActor(labelSumMBetT);
        groupTai.addActor(labelSumMReT);

        groupTai.addActor(buttonSTimeT);
        groupTai.addActor(buttonSNameT);
        groupTai.addActor(buttonSMReT);
        groupTai.addActor(buttonSMBT);


        // The region is copied before flipping, so the atlas region used by the Tai header stays
        // unflipped while the Xiu header is mirrored.
        TextureRegion region = new TextureRegion(ResourceManager.shared().atlasGamebai.findRegion("img_titleResultTX"));
        region.flip(true, false);
        Image imgXiu = new Image(region);
        imgXiu.setPosition(0, 280);

        TextureRegion regionBot = new TextureRegion(ResourceManager.shared().atlasGamebai.findRegion("img_ResultTXBarBot"));
        regionBot.flip(true, false);
        Image imgXiuBot = new Image(regionBot);
        imgXiuBot.setX(1);
        Label labelXiu = new Label("TỔNG ĐẶT/HOÀN", ResourceManager.shared().lblStyleRoboto16B);
        labelXiu.setPosition(126, 4);
        groupXiu.addActor(imgXiu);
        groupXiu.addActor(imgXiuBot);
        groupXiu.addActor(labelXiu);
        groupXiu.addActor(labelSumMBetX);
        groupXiu.addActor(labelSumMReX);

        groupXiu.addActor(buttonSTimeX);
        groupXiu.addActor(buttonSNameX);
        groupXiu.addActor(buttonSMReX);
        groupXiu.addActor(buttonSMBX);

        addActor(groupTai);
        addActor(groupXiu);
    }

    /**
     * The panel jumps to scale 0, grows to 1 in 0.1 s, overshoots to 1.1 and settles back to 1.
     * Clearing the actions first stops any running hide from shrinking the panel afterwards.
     */
    public void show(){
        clearActions();
        addAction(Actions.sequence(
                Actions.scaleTo(0, 0),
                Actions.scaleTo(1, 1, 0.1f, Interpolation.linear),
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
                Actions.scaleTo(1, 1, 0.2f, Interpolation.linear)));
        isShow = true;
    }

    /**
     * The panel grows to 1.1 and then shrinks to 0; it stays attached to its parent at scale 0.
     */
    public void hide(){
        this.clearActions();
        this.addAction(Actions.sequence(
                Actions.scaleTo(1, 1, 0),
                Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
                Actions.scaleTo(0, 0, 0.1f, Interpolation.linear),
                Actions.run(new Runnable() {
                    @Override
                    public void run () {
                        isShow = false;
                    }
                })));
    }

    /**
     * Null names come first: a null o1 gives -1 and a null o2 gives 1. Otherwise this is the
     * natural String order, so "an" comes before "bo".
     */
    Comparator<TXResults> sortDesName = new Comparator<TXResults>() {
        @Override
        public int compare(TXResults o1, TXResults o2) {
            return o1.nickName == null ? -1 : o2.nickName == null ? 1 : o1.nickName.equals(o2.nickName) ? 0 : o1.nickName.compareTo(o2.nickName);
        }
   };

    /**
     * Reverse String order with the same null handling, so "bo" comes before "an".
     */
    Comparator<TXResults> sortAsName = new Comparator<TXResults>() {
        @Override
        public int compare(TXResults o1, TXResults o2) {
            return o1.nickName == null ? -1 : o2.nickName == null ? 1 : o2.nickName.equals(o1.nickName) ? 0 : o2.nickName.compareTo(o1.nickName);
        }
   };

    /**
     * The difference in milliseconds, cast to int. A bet at 1000 ms against one at 3000 ms gives
     * -2000, so the earlier bet comes first.
     */
    Comparator<TXResults> sortAsTime = new Comparator<TXResults>() {
        @Override
        public int compare(TXResults o1, TXResults o2) {
            return (int) (o1.time.getTime() - o2.time.getTime() );
        }
   };

    Comparator<TXResults> sortDesTime = new Comparator<TXResults>() {
        @Override
        public int compare(TXResults o1, TXResults o2) {
            return (int) (o2.time.getTime() - o1.time.getTime() );
        }
   };

    /**
     * Amount differences cast to int. Refunds of 500 and 200 give 300 here, so 200 comes first;
     * the descending comparator below puts 500 first.
     */
    Comparator<TXResults> sortAsRefund = new Comparator<TXResults>() {
        @Override
        public int compare(TXResults o1, TXResults o2) {
            return (int) (o1.refund - o2.refund );
        }
   };

    Comparator<TXResults> sortDesRefund = new Comparator<TXResults>() {
        @Override
        public int compare(TXResults o1, TXResults o2) {
            return (int) (o2.refund - o1.refund );
        }
   };

    /**
     * Same pattern on the bet amount: ascending here, descending below.
     */
    Comparator<TXResults> sortAsMoneyBet = new Comparator<TXResults>() {
        @Override
        public int compare(TXResults o1, TXResults o2) {
            return (int) (o1.moneyBet - o2.moneyBet );
        }
   };

    Comparator<TXResults> sortDesMoneyBet = new Comparator<TXResults>() {
        @Override
        public int compare(TXResults o1, TXResults o2) {
            return (int) (o2.moneyBet - o1.moneyBet );
        }
   };

    /**
     * Sorts the given list in place with the comparator for sortType and direction, then stores it
     * on the side given by bet and redraws only that side. An unknown sortType skips the sort but
     * still redraws.
     */
    public void sortResultsList(Vector<TXResults> list,int sortType,boolean isDescending,int bet) {
        // A null list or an unset needReload leaves everything as it was, including needReload.
        if(!needReload || list == null) return;

        needReload = false;

        switch (sortType) {
            case 1:
                if (isDescending) {
                    Collections.sort(list, sortDesTime);
                } else {
                    Collections.sort(list, sortAsTime);
                }
                break;
            case 2:
                if (isDescending) {
                    Collections.sort(list, sortDesName);
                } else {
                    Collections.sort(list, sortAsName);
                }
                break;
            case 3:
                if (isDescending) {
                    Collections.sort(list, sortDesRefund);
                } else {
                    Collections.sort(list, sortAsRefund);
                }
                break;
            case 4:
                if (isDescending) {
                    Collections.sort(list, sortDesMoneyBet);
                } else {
                    Collections.sort(list, sortAsMoneyBet);
                }
                break;
            default:
                break;
        }

        // bet 1 is the Tai list, anything else the Xiu list
        if (bet == 1) {
            resultsT = list;
            loadResultsTai();
        } else {
            resultsX = list;
            loadResultsXiu();
        }
    }

    /**
     * Dims one of the two money buttons by setting the alpha of its first child actor to 0 and
     * restoring the other's to 1. Any moneyType other than 1 or 2 leaves both as they are.
     */
    private void freezeBtn(int moneyType) {
        switch (moneyType) {
            case 1:
                buttonDiamond.getChildren().get(0).getColor().a = 0f;
                buttonGold.getChildren().get(0).getColor().a = 1f;
                break;
            case 2:
                buttonDiamond.getChildren().get(0).getColor().a = 1f;
                buttonGold.getChildren().get(0).getColor().a = 0f;
                break;

            default:
                break;
        }
    }

    /**
     * Replaces both lists with the bets of notifyObj and records its gameId in currentId. It does
     * not touch the header, which loadResultTable sets.
     */
    public void loadResults(NotifyTxGameDetail notifyObj) {
            currentId = notifyObj.gameId;
            resultsT = new Vector<>();
            resultsX = new Vector<>();
            // The fields of notifyObj are parallel lists indexed by i, so every list must be at
            // least as long as bets.
            for ( int i = 0; i < notifyObj.bets.size(); i++) {
                boolean bet = notifyObj.bets.get(i).booleanValue();
                TXResults txResult = new TXResults();
                txResult.id = notifyObj.gameId;
                txResult.nickName = notifyObj.nicknames.get(i);
                txResult.moneyBet = notifyObj.moneyBets.get(i).longValue();
                txResult.refund = notifyObj.reFunds.get(i).longValue();
                txResult.moneyType = notifyObj.moneyTypes.get(i).intValue();
                txResult.time = new Date(notifyObj.betTimes.get(i).longValue());
                // A true bet flag files the row under Tai, false under Xiu.
                if (bet) {
                    resultsT.add(txResult);
                } else {
                    resultsX.add(txResult);
                }
            }

            loadResultsTai();
            loadResultsXiu();

            loadTFfromMoneyType();

    }

    /**
     * Recolors the four total labels for money type 1 or 2. Any other value leaves their color
     * unchanged.
     */
    private void loadTFfromMoneyType() {
        if(moneyType == 1){
            labelSumMBetX.setColor(Color.valueOf("fdf5a9"));
            labelSumMReX.setColor(Color.valueOf("fdf5a9"));
            labelSumMBetT.setColor(Color.valueOf("fdf5a9"));
            labelSumMReT.setColor(Color.valueOf("fdf5a9"));
        }else if(moneyType == 2){
            labelSumMBetX.setColor(Color.valueOf("ff256e"));
            labelSumMReX.setColor(Color.valueOf("ff256e"));
            labelSumMBetT.setColor(Color.valueOf("ff256e"));
            labelSumMReT.setColor(Color.valueOf("ff256e"));
        }
    }

    /**
     * Rebuilds the Tai scroll list from resultsT, keeping only rows of the current moneyType, and
     * writes their totals to the Tai sum labels.
     */
    public void loadResultsTai() {
        freezeBtn(moneyType);
        Table listTop = new Table();
        listTop.align(Align.top);
        // The null check comes before the old pane is removed, so a null list leaves the previous
        // rows and totals on screen.
        if (resultsT == null) return;
        // Each call builds a new pane, so the previous one is removed first to avoid stacking
        // panes.
        if (scrollTai != null)
            scrollTai.remove();

        long sumBetT = 0, sumReT = 0;

        for ( int i = 0; i < resultsT.size(); i++) {
            Group container = new Group();
            TXResults resultsDraftT = resultsT.get(i);
            // Rows of the other money type are neither shown nor counted. With moneyType 0 nothing
            // matches, and the totals become 0.
            if(resultsDraftT.moneyType == moneyType){
                sumBetT += resultsDraftT.moneyBet;
                sumReT += resultsDraftT.refund;

                final String colorMoney;
                if (moneyType == 2) {
                    colorMoney = "ff256e";
                } else {
                    colorMoney = "fdf5a9";
                }

                final PlayerInfo myInfo = UserModule.Instance().getMyInfo();
                final String color2;
                // The local player's own bets get a separate name color. Other names get a color
                // that depends on moneyType.
                if (resultsDraftT.nickName.equals(myInfo.nickname)) {
                    color2 = "ffff00";
                } else if(moneyType == 2) {
                    color2 = "fdf5a9";
                }else{color2 = "ffffff";}

                // Builds HH:mm:ss, padding values of 9 or less with "0": 9 h 5 min 30 s becomes
                // "09:05:30".
                final String time = (resultsDraftT.time.getHours() > 9 ? resultsDraftT.time.getHours() : "0" + resultsDraftT.time.getHours())
                        + ":" + (resultsDraftT.time.getMinutes() > 9 ? resultsDraftT.time.getMinutes() : "0" + resultsDraftT.time.getMinutes())
                        + ":" + (resultsDraftT.time.getSeconds() > 9 ? resultsDraftT.time.getSeconds() : "0" + resultsDraftT.time.getSeconds());

                ResultTaiBar resultTaiBar = new ResultTaiBar();
                resultTaiBar.setData(resultsDraftT.nickName, time, Utility.NumberToStr(resultsDraftT.moneyBet), Utility.NumberToStr(resultsDraftT.refund), color2, colorMoney);
                // The row cell is 2 units shorter than the bar image, so neighbouring bars overlap
                // by that much in the table.
                container.setSize(resultTaiBar.bgImage.getWidth(), resultTaiBar.bgImage.getHeight()-2);
                container.addActor(resultTaiBar);
                listTop.add(container);
                listTop.row();
            }
        }
        // Vertical scrolling only. The pane sits at y 26, between the totals bar and the header
        // strip at y 280.
        scrollTai = new ScrollPane(listTop, ResourceManager.shared().skinThanbai);
        scrollTai.setScrollingDisabled(true, false);
        scrollTai.setSize(242, 254);
        scrollTai.setPosition(0, 26);
        groupTai.addActor(scrollTai);

        // The totals cover only the filtered rows, in the same money type as the colors.
        labelSumMBetT.setText(Utility.NumberToStr(sumBetT));
        labelSumMReT.setText(Utility.NumberToStr(sumReT));
    }

    /**
     * Mirror of loadResultsTai for resultsX, using ResultXiuBar rows, scrollXiu and the Xiu sum
     * labels.
     */
    public void loadResultsXiu() {
        freezeBtn(moneyType);
        Table listTop = new Table();
        listTop.align(Align.top);
        if (resultsX == null) return;
        if (scrollXiu != null)
            scrollXiu.remove();

        long sumBetX = 0, sumReX = 0;
        for ( int i = 0; i < resultsX.size(); i++) {
            Group container = new Group();
            TXResults resultsDraftX = resultsX.get(i);
            if(resultsDraftX.moneyType == moneyType){
                sumBetX += resultsDraftX.moneyBet;
                sumReX += resultsDraftX.refund;

                final String colorMoney;
                if (moneyType == 2) {
                    colorMoney = "ff256e";
                } else {
                    colorMoney = "fdf5a9";
                }

                final PlayerInfo myInfo = UserModule.Instance().getMyInfo();
                final String color2;
                if (resultsDraftX.nickName.equals(myInfo.nickname)) {
                    color2 = "ffff00";
                } else if(moneyType == 2) {
                    color2 = "fdf5a9";
                }else{color2 = "ffffff";}

                final String time = (resultsDraftX.time.getHours() > 9 ? resultsDraftX.time.getHours() : "0" + resultsDraftX.time.getHours())
                        + ":" + (resultsDraftX.time.getMinutes() > 9 ? resultsDraftX.time.getMinutes() : "0" + resultsDraftX.time.getMinutes())
                        + ":" + (resultsDraftX.time.getSeconds() > 9 ? resultsDraftX.time.getSeconds() : "0" + resultsDraftX.time.getSeconds());


                ResultXiuBar resultXiuBar = new ResultXiuBar();
                resultXiuBar.setData(resultsDraftX.nickName, time, Utility.NumberToStr(resultsDraftX.moneyBet), Utility.NumberToStr(resultsDraftX.refund), color2, colorMoney);
                container.setSize(resultXiuBar.bgImage.getWidth(), resultXiuBar.bgImage.getHeight()-2);
                container.addActor(resultXiuBar);
                listTop.add(container);
                listTop.row();
            }
        }
        scrollXiu = new ScrollPane(listTop, ResourceManager.shared().skinThanbai);
        scrollXiu.setScrollingDisabled(true, false);
        scrollXiu.setSize(242, 254);
        scrollXiu.setPosition(0, 26);
        groupXiu.addActor(scrollXiu);

        labelSumMBetX.setText(Utility.NumberToStr(sumBetX));
        labelSumMReX.setText(Utility.NumberToStr(sumReX));
    }

    /**
     * Zeroes the totals while a new game's bets are requested, so the previous game's sums are not
     * shown under the new header.
     */
    private void clearLabelSum() {
        labelSumMBetT.setText("0");
        labelSumMBetX.setText("0");
        labelSumMReX.setText("0");
        labelSumMReT.setText("0");
    }

    /**
     * Finds id among the last 22 txGames entries and shows that game's dice, sum, id and date, and
     * pulses the winning side's label. If no entry matches, the header keeps its current values.
     */
    public void loadResultTable(int id){
        freezeBtn(moneyType);
        if (txGames == null)return;

        // only the last 22 games are browsable
        for (int i = txGames.gameIds.size() - 22 < 0 ? 0 : txGames.gameIds.size() - 22; i < txGames.gameIds.size(); i++) {

            int gameId = txGames.gameIds.get(i).intValue();
            // The dice lists run parallel to gameIds and times, so the same index i reads one
            // game.
            int result = txGames.dice1.get(i).intValue() + txGames.dice2.get(i).intValue() + txGames.dice3.get(i).intValue();
            Date betTime = new Date(txGames.times.get(i).longValue());

            // Builds a dd/MM/yyyy date, padded the same way as the times. getMonth counts from 0,
            // hence the +1, and getYear counts from 1900.
            String _time = (betTime.getDate() > 9 ? betTime.getDate() : "0" + betTime.getDate()) + "/" + (betTime.getMonth() + 1 > 9 ? betTime.getMonth() + 1 : "0" + (betTime.getMonth() + 1)) + "/" + (betTime.getYear() + 1900);

            if (gameId == id) {
                // Resets the scale and stops the previous pulse, so only the current game's side
                // keeps animating.
                imageTai.setScale(1);
                imageXiu.setScale(1);

                imageTai.clearActions();
                imageXiu.clearActions();

                // A sum of 11 or more pulses the Tai label, anything lower the Xiu label: dice 3,
                // 4, 5 give 12 (Tai), and dice 1, 2, 3 give 6 (Xiu).
                if(result >= 11){
                    imageTai.addAction(Actions.forever(Actions.sequence(
                            Actions.scaleTo(1.2f, 1.2f, 0.2f, Interpolation.linear),
                            Actions.scaleTo(1f, 1f, 0.2f, Interpolation.linear))));
                }else{
                    imageXiu.addAction(Actions.forever(Actions.sequence(
                            Actions.scaleTo(1.2f, 1.2f, 0.2f, Interpolation.linear),
                            Actions.scaleTo(1f, 1f, 0.2f, Interpolation.linear))));
                }
                // A die value of 1 to 6 maps to faces 0 to 5 of dice_xx.
                imageDice1.setDrawable(new TextureRegionDrawable(ResourceManager.shared().dice_xx[txGames.dice1.get(i).intValue() - 1]));
                imageDice2.setDrawable(new TextureRegionDrawable(ResourceManager.shared().dice_xx[txGames.dice2.get(i).intValue() - 1]));
                imageDice3.setDrawable(new TextureRegionDrawable(ResourceManager.shared().dice_xx[txGames.dice3.get(i).intValue() - 1]));
                labelSumPoint.setText(String.valueOf(result));

                // labelId holds "#" plus the id; the arrow and money buttons parse it back to an
                // int.
                labelId.setText("#"+gameId);
                labelDate.setText("Ngày " +_time);
            }
        }
    }
    
}
