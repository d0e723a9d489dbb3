/*
 * Builds a draggable on-screen panel for a three-dice betting round and keeps it in step with
 * round data from the server. setInfo is the main entry point: it updates player counts and pot
 * totals, enables or locks the two bet fields, and starts one of two once-a-second java.util.Timer
 * countdowns whose ticks are posted back to the render thread. startRollDice arms a 40-frame
 * sprite-sheet roll that act plays, and near its end act reveals the three faces and highlights
 * the side the sum falls on. Typed bets are checked in sendBet before being sent through
 * SmartfoxManager, and updateMyBet, updateRefundMoney and loadMyBet keep and show four per-side,
 * per-money-type totals. Setup order matters: loadxx must run before init, because init takes the
 * animation's first frame, and setPos must run before the rest position of imageNan is read.
 */
package com.valtavik.minigame.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.minigame.MiniGameModule;
import com.valtavik.minigame.cmd.VarTaiXiuGames;
import com.valtavik.minigame.eTXGameState;
import com.valtavik.net.RoomHelper;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Utility;

import java.util.Timer;
import java.util.TimerTask;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

/**
 * Root group of the panel; every child is placed in its local coordinates, and its size and
 * centred origin come from the background image so the show and hide scale actions pop around the
 * panel's centre.
 */
public class GUIMiniGameTaiXiu extends Group {

    private Image imagebkg, imageDice1, imageDice2, imageDice3, imageDice, imageTai, imageXiu, imageNan;
    private MyButton buttonClose, buttonCup, buttonInfo, buttonMoneyType, buttonOK, buttonHelp, buttonStatistic, buttonShowChat, buttonNan;
    private Label labelStt, labelNumPlayersTai, labelNumPlayersXiu, labelSumMoneyTai, labelSumMoneyXiu,
            labelMoneyTai, labelMoneyXiu, labelCountDown, labelResult, labelSuccess, labelMoneyInput;
    /**
     * Despite their names these are editable TextFields, not labels. They accept digits only, hold
     * at most 10 characters, and sendBet parses them as the amounts for each side.
     */
    private TextField labelTai, labelXiu;
    private Table listBtn;
    private Image bgresult, bgtime, bgresultMN;
    public Group containerSuccess, containerMoneyInput, containerTimeSendAward;
    public GUIBangXepHang_LichSu guiBXHLS;
    public GUIChatTaiXiu guichatTX;
    public GUIThongKe guiThongKe;
    private GUIHelpTaiXiu guiHelpTaiXiu;
    private GUIKeyboardTX guiKeyboardTX;
    public GUIResultTaiXiu guiResultTX;
    /**
     * timeTask runs the betting countdown from showTimer and timeTaskPink the countdown shown
     * after the dice; setInfo starts a new one only while the matching field is null, and each
     * task nulls its field when it reaches zero.
     */
    private TimerTask timeTask, timeTaskPink;
    public VarTaiXiuGames txGames;
    private Image user;
    /**
     * Holds one of the eTXGameState constants, written by setInfo and read by the countdown ticks
     * and initListBtn to decide whether to show the last result.
     */
    public int gameState;
    private int diceResult1, diceResult2, diceResult3;
    public boolean isShowing = false;
    /**
     * When true, showdiceresult covers the dice with imageNan and leaves the sum unhighlighted
     * until imageNan is dragged away or the post-roll countdown reaches 5; buttonNan toggles it.
     */
    public boolean isNan = false;
    /**
     * Either 1 or 2; it chooses which pair of the four bet totals is shown, the pot label colours
     * and the minimum bet in sendBet.
     */
    public int moneyType = 2;
    /**
     * Running bet totals by side and money type: TC and XC grow when moneyType is 2, TG and XG
     * when it is 1.
     */
    private long myBetTC = 0, myBetXC = 0, myBetTG = 0, myBetXG = 0;
    private DragListener draglistener;

    // A variable for tracking elapsed time for the animation
    private float stateTime;
    // Animation variables
    private Animation xxAnimation;
    private TextureRegion[] xxFrames;
    private Texture xxSheet;
    /**
     * Typed as Object because the raw Animation returns Object from getKeyFrame; act casts it to
     * TextureRegion before use.
     */
    private Object currentFrame;
    /**
     * Set by startRollDice; act plays the roll frames only while this is true and the 2-second
     * animation has not finished.
     */
    private boolean tungxx = false;
    /**
     * A 10 by 4 grid gives 40 frames; at 0.05 s per frame one roll lasts 40 × 0.05 = 2 s.
     */
    private static final int FRAME_COLS = 10, FRAME_ROWS = 4;
    /**
     * Guards showTai so the side highlight is added only once per round; showTimer clears it when
     * a new betting countdown starts.
     */
    private boolean isShowResult;
    private boolean isTai;
    /**
     * Seconds left in the betting countdown (count) and in the post-roll countdown (count2); both
     * are read and decremented only inside runnables posted to the render thread.
     */
    private int count, count2;
    /**
     * Win amounts for the two money types, written from outside the class, shown by
     * showSumWinMoney and then reset to 0.
     */
    public long winMoneyC = 0, winMoneyG = 0;
    /**
     * Rest position of imageNan, taken after setPos. It is used to snap the cover back after a
     * short drag and to tell whether it has been moved.
     */
    private Vector2 pointImgNan;

    /**
     * loadxx has to come first because init builds imageDice from the animation's frame 0.
     */
    public GUIMiniGameTaiXiu() {
        loadxx();
        initGroup();
    }

    /**
     * Creates, adds and positions the widgets, then sets up the history strip, the drag handling
     * and the hidden sub-panels. The sub-panels are added after addAct, so they draw above every
     * main widget.
     */
    public void initGroup() {
        init();
        addAct();
        setPos();
        // Table that holds the round-history buttons; initListBtn fills it and keeps it at 21
        // entries.
        listBtn = new Table();
        listBtn.align(Align.left);
        listBtn.setPosition(54, 92);
        addActor(listBtn);

        // This must follow setPos, which is where imageNan gets its position.
        pointImgNan = new Vector2(imageNan.getX(), imageNan.getY());

        setSize(imagebkg.getWidth(), imagebkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        // Kept in a field so the draggable children can detach it while they are being dragged and
        // reattach it afterwards.
        draglistener = new DragListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Moving by the difference from the touch-down point keeps the grabbed spot under
                // the finger as the whole panel moves.
                moveBy(x - getTouchDownX(), y - getTouchDownY());
            }
        };
        addListener(draglistener);
        imageNan.addListener(new DragListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                imageNan.moveBy(x - getTouchDownX(), y - getTouchDownY());
            }
        });

        imageNan.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Detaching the panel's drag listener while the cover is held stops the panel and
                // the cover from moving together; touchUp reattaches it.
                removeListener(draglistener);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                addListener(draglistener);
                // On release the cover snaps back if it moved less than 30 units on both axes (for
                // example 20 across and 10 down). A larger move, such as 45 across, reveals the
                // sum and history and hides the cover.
                float numX = Math.abs(imageNan.getX() - pointImgNan.x);
                float numY = Math.abs(imageNan.getY() - pointImgNan.y);
                if (numX < 30 && numY < 30) {
                    imageNan.setX(pointImgNan.x);
                    imageNan.setY(pointImgNan.y);
                } else {
                    showNumberDice();
                    imageNan.setVisible(false);
                }
            }
        });

        // Despite their names these hold the background's centre x and its centre y minus 30, and
        // every sub-panel below is centred on that point.
        float _WIDTH = imagebkg.getX(Align.center);
        float _HEIGHT = imagebkg.getY(Align.center) - 30;
        guichatTX = new GUIChatTaiXiu();
        guichatTX.hide();
        guichatTX.setScale(2);
        addActor(guichatTX);

        /*Kết quả của GUI Thống kê, Xếp hạng, Lịch sử, Hướng dẫn phiên*/
        guiThongKe = new GUIThongKe();
        guiThongKe.hide();
        guiThongKe.setPosition(_WIDTH - guiThongKe.getWidth() / 2f, _HEIGHT - guiThongKe.getHeight() / 2f);
        addActor(guiThongKe);
        // Each sub-panel can be dragged on its own, and like imageNan it detaches the panel's drag
        // listener from touchDown to touchUp so only the sub-panel moves.
        guiThongKe.addListener(new DragListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                guiThongKe.moveBy(x - getTouchDownX(), y - getTouchDownY());
            }
        });

        guiThongKe.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                removeListener(draglistener);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                addListener(draglistener);
            }
        });

        guiBXHLS = new GUIBangXepHang_LichSu();
        guiBXHLS.hide();
        guiBXHLS.setPosition(_WIDTH - guiBXHLS.getWidth() / 2f, _HEIGHT - guiBXHLS.getHeight() / 2f);
        addActor(guiBXHLS);
        guiBXHLS.addListener(new DragListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                guiBXHLS.moveBy(x - getTouchDownX(), y - getTouchDownY());
            }
        });

        guiBXHLS.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                removeListener(draglistener);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                addListener(draglistener);
            }
        });

        guiHelpTaiXiu = new GUIHelpTaiXiu();
        guiHelpTaiXiu.hide();
        guiHelpTaiXiu.setPosition(_WIDTH - guiHelpTaiXiu.getWidth() / 2f, _HEIGHT - guiHelpTaiXiu.getHeight() / 2f);
        addActor(guiHelpTaiXiu);
        guiHelpTaiXiu.addListener(new DragListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                guiHelpTaiXiu.moveBy(x - getTouchDownX(), y - getTouchDownY());
            }
        });

        guiHelpTaiXiu.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                removeListener(draglistener);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                addListener(draglistener);
            }
        });

        guiResultTX = new GUIResultTaiXiu();
        guiResultTX.hide();
        guiResultTX.setPosition(_WIDTH - guiResultTX.getWidth() / 2f, _HEIGHT - guiResultTX.getHeight() / 2f);
        addActor(guiResultTX);
        guiResultTX.addListener(new DragListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                guiResultTX.moveBy(x - getTouchDownX(), y - getTouchDownY());
            }
        });

        guiResultTX.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                removeListener(draglistener);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                addListener(draglistener);
            }
        });

        // Created but not added here; each bet field's click attaches it to this group through
        // onAddKeyBoard.
        guiKeyboardTX = new GUIKeyboardTX();
    }

    /**
     * Only builds the actors and their click handlers; addAct adds them to the group and setPos
     * places them. It needs xxAnimation already built by loadxx.
     */
    public void init() {
        imagebkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_TaiXiu"));
        imageNan = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg-nan"));
        imageNan.setVisible(false);
        bgtime = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgtime"));
        imageDice1 = new Image(ResourceManager.shared().dice_xx[0]);
        imageDice2 = new Image(ResourceManager.shared().dice_xx[0]);
        imageDice3 = new Image(ResourceManager.shared().dice_xx[0]);

        // Copies animation frame 0 into a placeholder and doubles its size to 186 by 186. act then
        // swaps in frames while a roll is playing.
        imageDice = new Image(new TextureRegion((TextureRegion) xxAnimation.getKeyFrame(0)));
        imageDice.setSize(93 * 2, 93 * 2);

        containerSuccess = new Group();
        containerMoneyInput = new Group();
        containerTimeSendAward = new Group();

        bgresult = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg-result-2"));
        bgresult.setSize(200, 28);
        bgresultMN = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg-result-2"));
        bgresultMN.setSize(200, 28);
        imageTai = new Image(ResourceManager.shared().atlasGamebai.findRegion("textTai"));
        imageXiu = new Image(ResourceManager.shared().atlasGamebai.findRegion("textXiu"));

        // Sends the room-quit request, then runs the animated hide of the whole panel.
        buttonClose = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("bt-close")) {
            @Override
            public void precessClicked() {
                SmartfoxManager.Instance().out().sendQuitTaiXiuRoom();
                GUIMiniGameTaiXiu.this.hide();
            }
        };
        // Submits the typed bet and hides itself. The keyboard's dismiss callback also calls this,
        // so closing the keyboard submits as well.
        buttonOK = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("dong-y")) {
            @Override
            public void precessClicked() {
                sendBet();
                buttonOK.setVisible(false);
            }
        };
        buttonOK.setVisible(false);

        // Requests the top-player data, opens the ranking/history panel if it is closed, and
        // passes it the current money type before loading the ranking view.
        buttonCup = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn-rank")) {
            @Override
            public void precessClicked() {
                SmartfoxManager.Instance().out().sendTxTopPlayer();
                if (!guiBXHLS.isShow) {
                    guiBXHLS.show();
                }
                guiBXHLS.moneyType = moneyType;
                guiBXHLS.loadBXH();
            }
        };

        // Same panel as the cup button, but it passes txGames and loads the bet-history view after
        // requesting it.
        buttonInfo = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn-info")) {
            @Override
            public void precessClicked() {
                SmartfoxManager.Instance().out().sendTxBetHS();
                guiBXHLS.txGames = txGames;
                guiBXHLS.moneyType = moneyType;
                if (!guiBXHLS.isShow) {
                    guiBXHLS.show();
                }
                guiBXHLS.loadLichSu();
            }
        };

        buttonHelp = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("button helproom")) {
            @Override
            public void precessClicked() {
                if (!guiHelpTaiXiu.isShow) {
                    guiHelpTaiXiu.show();
                }
            }
        };

        buttonShowChat = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("label-icon-chat")) {
            @Override
            public void precessClicked() {
                if (!guichatTX.isShowChat) {
                    guichatTX.show();
                }
            }
        };

        // txGames is handed over only when the statistics panel is being opened; while it stays
        // open, later round data is not pushed to it from here.
        buttonStatistic = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("ic-statistic")) {
            @Override
            public void precessClicked() {
                if (!guiThongKe.isShow) {
                    guiThongKe.txGames = txGames;
                    guiThongKe.SHOW_GUI();
                }
            }
        };

        buttonMoneyType = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("img-diamon")) {
            @Override
            public void precessClicked() {
                MiniGameModule.getInstance().updateTXFromMoneyType(RoomHelper.Instance().getTaiXiuRoom());
                loadMyBet();
            }
        };
        // While touch is disabled, stage input never reaches this button, so its handler runs only
        // when called directly.
        buttonMoneyType.setTouchable(Touchable.disabled);

        buttonNan = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn-nan")) {
            @Override
            public void precessClicked() {
                // Toggles the button's child at index 2 and sets isNan to that child's visibility
                // before the toggle, so isNan is true exactly when the child has just been hidden.
                isNan = getChildren().get(2).isVisible();
                getChildren().get(2).setVisible(!isNan);
            }
        };
        buttonNan.addActor(new Image(ResourceManager.shared().atlasGamebai.findRegion("btn-nan-dis")));

        // Style shared by both bet fields: white font, a drawable for the cursor and a nine-patch
        // selection background.
        TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle(ResourceManager.shared().fontroboto16, Color.WHITE, new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("focuswhite")), new NinePatchDrawable(ResourceManager.shared().selectionPatch), null);
        labelStt = new Label("#0", ResourceManager.shared().lblStyleRoboto16);
        labelStt.setSize(100, 20);
        labelStt.setAlignment(Align.center);
        labelNumPlayersTai = new Label("(0)", ResourceManager.shared().lblStyleRoboto16);
        labelNumPlayersTai.setSize(100, 20);

        labelNumPlayersXiu = new Label("(0)", ResourceManager.shared().lblStyleRoboto16);
        labelNumPlayersXiu.setSize(100, 20);

        labelSumMoneyTai = new Label("0", ResourceManager.shared().lblStyleRoboto16);
        labelSumMoneyTai.setSize(100, 20);
        labelSumMoneyTai.setAlignment(Align.center);
        labelSumMoneyXiu = new Label("0", ResourceManager.shared().lblStyleRoboto16);
        labelSumMoneyXiu.setSize(100, 20);
        labelSumMoneyXiu.setAlignment(Align.center);

        labelTai = new TextField("", textFieldStyle);
        labelTai.setSize(100, 20);
        labelTai.setAlignment(Align.center);
        labelTai.setMaxLength(10);
        labelTai.setMessageText("0");

        // Attaches the custom keyboard to this panel, binds it to the Tai field and shows it with
        // a dismiss callback that submits the bet. Both fields are then cleared, so a new entry
        // starts empty on each side.
        labelTai.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Gdx.app.log("keyboard click gameTX", "");
                guiKeyboardTX.onAddKeyBoard(GUIMiniGameTaiXiu.this);
                guiKeyboardTX.onSetTextField(labelTai);

                guiKeyboardTX.onShow(new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        buttonOK.precessClicked();
                    }
                });

                buttonOK.setVisible(true);
                labelTai.setText("");
                labelXiu.setText("");
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                super.touchDown(event, x, y, pointer, button);
                // Hides the platform's on-screen keyboard so that only the custom keyboard is used
                // for input.
                labelTai.getOnscreenKeyboard().show(false);
                return true;
            }
        });

        // Digits only, and with the 10-character limit the largest entry is 9,999,999,999, which
        // fits a long, so Long.valueOf in sendBet gets a parsable value or an empty string.
        labelTai.setTextFieldFilter(new TextField.TextFieldFilter() {
            @Override
            public boolean acceptChar(TextField textField, char c) {
                return ('0' <= c && c <= '9');
            }
        }); //only number

        labelXiu = new TextField("", textFieldStyle);
        labelXiu.setSize(100, 20);
        labelXiu.setAlignment(Align.center);
        labelXiu.setMaxLength(10);
        labelXiu.setMessageText("0");

        // Mirror of the Tai field's click handling, but it binds the keyboard to the Xiu field.
        labelXiu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                guiKeyboardTX.onAddKeyBoard(GUIMiniGameTaiXiu.this);
                guiKeyboardTX.onSetTextField(labelXiu);

                guiKeyboardTX.onShow(new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        buttonOK.precessClicked();
                    }
                });

                buttonOK.setVisible(true);
                labelTai.setText("");
                labelXiu.setText("");
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                super.touchDown(event, x, y, pointer, button);
                labelXiu.getOnscreenKeyboard().show(false);
                return true;
            }
        });

        labelXiu.setTextFieldFilter(new TextField.TextFieldFilter() {
            @Override
            public boolean acceptChar(TextField textField, char c) {
                return ('0' <= c && c <= '9');
            }
        });

        labelMoneyTai = new Label("0", ResourceManager.shared().lblStyleRoboto16);
        labelMoneyTai.setSize(100, 20);
        labelMoneyTai.setAlignment(Align.center);
        labelMoneyXiu = new Label("0", ResourceManager.shared().lblStyleRoboto16);
        labelMoneyXiu.setSize(100, 20);
        labelMoneyXiu.setAlignment(Align.center);

        // Large countdown in the middle of the board; showTimer switches it to black at the start
        // and back to red for the last six ticks.
        labelCountDown = new Label("00:00", new Label.LabelStyle(ResourceManager.shared().fontUTM48, Color.RED));
        labelCountDown.setSize(100, 20);
        labelCountDown.setAlignment(Align.center);

        labelResult = new Label("01:30", ResourceManager.shared().lblStyleRoboto18);
        labelResult.setSize(100, 20);
        labelResult.setAlignment(Align.center);

        // Shared message line; getMsgBet replaces this text and colour each time it shows a
        // message.
        labelSuccess = new Label("Đặt cửa thành công!", ResourceManager.shared().lblStyleRoboto16);
        labelSuccess.setSize(200, 20);
        labelSuccess.setAlignment(Align.center);

        labelMoneyInput = new Label("100.000.000", ResourceManager.shared().lblStyleRoboto16);
        labelMoneyInput.setSize(200, 20);
        labelMoneyInput.setAlignment(Align.center);
    }

    /**
     * Places the panel so the background's centre lands on (400, 240) in the parent: x = 400 − w/2
     * − 21 for the group plus 20.95 inside it gives 400 − w/2 − 0.05, and y = 240 − h/2 − 45 + 45
     * gives 240 − h/2.
     */
    public void setPos() {
        setPosition(400 - imagebkg.getWidth() / 2 - 21, 240 - imagebkg.getHeight() / 2 - 45);
        imagebkg.setPosition(20.95f, 45);

        buttonClose.setPosition(imagebkg.getX(Align.right) - buttonClose.getWidth() + 5, imagebkg.getY(Align.top) - buttonClose.getHeight() - 7);
        buttonCup.setSize(24, 24);
        buttonInfo.setSize(24, 24);
        buttonHelp.setSize(24, 24);
        buttonCup.setPosition(175, 52);
        buttonInfo.setPosition(235.8f, buttonCup.getY());
        buttonHelp.setPosition(287.3f, buttonCup.getY());
        buttonMoneyType.setPosition(147, 196);
        imageNan.setPosition(136, 83);
        containerTimeSendAward.setPosition(272, 185);
        buttonOK.setPosition(imagebkg.getX(Align.center) - buttonOK.getWidth() / 2, 51);
        buttonShowChat.setPosition(17, buttonClose.getY());
        buttonStatistic.setPosition(322.3f, 45);
        buttonNan.setPosition(114, buttonStatistic.getY());

        labelStt.setPosition(80, 235);
        labelNumPlayersTai.setPosition(49, 180);
        labelNumPlayersXiu.setPosition(422, 180);
        labelSumMoneyTai.setPosition(42, 170);
        labelSumMoneyXiu.setPosition(337, 170);
        labelTai.setPosition(42, 144);
        labelXiu.setPosition(337, 144);
        labelMoneyTai.setPosition(42, 115);
        labelMoneyXiu.setPosition(337, 115);
        labelCountDown.setPosition(imagebkg.getX(Align.center) - labelCountDown.getWidth() / 2, imagebkg.getY(Align.center) - labelCountDown.getHeight() / 2 + 5);
        labelResult.setPosition(-20, 17);

        // The rolling animation is centred on the background and raised by 10. The three still
        // dice are then offset from its corner, two of them rotated, so they sit where the roll
        // ends.
        imageDice.setPosition(imagebkg.getX(Align.center) - imageDice.getWidth() / 2, imagebkg.getY(Align.center) - imageDice.getHeight() / 2 + 10);
        imageDice1.setPosition(imageDice.getX() + 30, imageDice.getY() + 74);
        imageDice1.rotateBy(-52);
        imageDice2.setPosition(imageDice.getX() + 70, imageDice.getY() + 93);
        imageDice3.setPosition(imageDice.getX() + 92, imageDice.getY() + 52);
        imageDice3.rotateBy(-16);
        containerSuccess.setPosition(140, 105);
        containerMoneyInput.setPosition(140, 189);

        // Starting at zero alpha keeps the message box invisible until getMsgBet sets alpha back
        // to 1.
        containerSuccess.getColor().a = 0;

        imageTai.setPosition(70, 195);
        imageXiu.setPosition(362, 195);

        // With the x origin at mid-width and the y origin at 0, the pulse in showTai grows from
        // the bottom centre of each side label.
        imageTai.setOriginX(imageTai.getWidth() / 2);
        imageXiu.setOriginX(imageXiu.getWidth() / 2);

        // Dice and result boxes stay hidden until a roll or a countdown shows them.
        imageDice1.setVisible(false);
        imageDice2.setVisible(false);
        imageDice3.setVisible(false);
        imageDice.setVisible(false);
        containerMoneyInput.setVisible(false);
        containerTimeSendAward.setVisible(false);
    }

    /**
     * Adding order is drawing order. imageNan comes after the dice so it covers them, and the side
     * labels are added last so their pulse draws over the rest.
     */
    public void addAct() {
        addActor(imagebkg);
        addActor(buttonClose);
        addActor(buttonCup);
        addActor(buttonHelp);
        addActor(buttonInfo);
        addActor(buttonMoneyType);
        addActor(buttonOK);
        addActor(buttonShowChat);
        addActor(buttonStatistic);
        addActor(buttonNan);
        addActor(labelStt);
        addActor(labelNumPlayersTai);
        addActor(labelNumPlayersXiu);
        addActor(labelSumMoneyTai);
        addActor(labelSumMoneyXiu);
        addActor(labelTai);
        addActor(labelXiu);
        addActor(labelMoneyTai);
        addActor(labelMoneyXiu);
        addActor(labelCountDown);
        addActor(imageDice1);
        addActor(imageDice2);
        addActor(imageDice3);
        addActor(imageDice);
        addActor(imageNan);
        addActor(containerSuccess);
        addActor(containerMoneyInput);
        addActor(containerTimeSendAward);

        containerSuccess.addActor(bgresult);
        containerSuccess.addActor(labelSuccess);

        containerMoneyInput.addActor(bgresultMN);
        containerMoneyInput.addActor(labelMoneyInput);

        containerTimeSendAward.addActor(bgtime);
        containerTimeSendAward.addActor(labelResult);

        // The user field is reused, so only the second image stays referenced after this method.
        user = new Image(ResourceManager.shared().atlasGamebai.findRegion("user-tx"));
        user.setPosition(50, 200);
        addActor(user);
        user = new Image(ResourceManager.shared().atlasGamebai.findRegion("user-tx"));
        user.setPosition(423, 200);
        addActor(user);
        addActor(imageTai);
        addActor(imageXiu);
    }

    // Load lại thông tin phiên theo loại tiền
    public void setDataFromMoneyType(int numPlayersBetT, int numPlayersBetX, long sumMoneyBetT, long sumMoneyBetX, long myBetT, long myBetX) {
        labelNumPlayersTai.setText(String.valueOf(numPlayersBetT));
        labelNumPlayersXiu.setText(String.valueOf(numPlayersBetX));
        labelSumMoneyTai.setText(Utility.NumberToStr(sumMoneyBetT));
        labelSumMoneyXiu.setText(Utility.NumberToStr(sumMoneyBetX));
        labelMoneyTai.setText(Utility.NumberToStr(myBetT));
        labelMoneyXiu.setText(Utility.NumberToStr(myBetX));

        if (moneyType == 1) {
            labelSumMoneyTai.setColor(Color.valueOf("#ff0000"));
            labelSumMoneyXiu.setColor(Color.valueOf("#ff0000"));
        } else if (moneyType == 2) {
            labelSumMoneyTai.setColor(Color.valueOf("#ffffff"));
            labelSumMoneyXiu.setColor(Color.valueOf("#ffffff"));
        }
    }

    /**
     * Cuts the sheet into a 10 by 4 grid and copies the cells row by row into a 40-frame array
     * played at 0.05 s per frame. Each panel instance loads its own texture.
     */
    public void loadxx() {
        xxSheet = new Texture(Gdx.files.internal("main/xucxac.png"));
        // Cell size uses integer division, so a 1000-pixel-wide sheet gives 100-pixel cells, and
        // any leftover pixels at the right or bottom are left out.
        TextureRegion[][] tmp = TextureRegion.split(xxSheet, xxSheet.getWidth() / FRAME_COLS, xxSheet.getHeight() / FRAME_ROWS);
        xxFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];
        int index = 0;
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                xxFrames[index++] = tmp[i][j];
            }
        }
        xxAnimation = new Animation(0.05f, xxFrames);
        stateTime = 0f;
    }

    /**
     * Stores the three faces for act to reveal and resets stateTime so the roll replays from frame
     * 0.
     */
    public void startRollDice(int dice1, int dice2, int dice3) {
        diceResult1 = dice1;
        diceResult2 = dice2;
        diceResult3 = dice3;
        stateTime = 0f;
        tungxx = true;
        imageDice.setVisible(true);
    }

    /**
     * Pops in from scale 0 to 1 in 0.1 s, overshoots to 1.1 in 0.2 s and settles at 1 in 0.2 s.
     * clearActions first drops any pending hide, so its run action cannot clear isShowing
     * afterwards.
     */
    public void show() {
        clearActions();
        addAction(sequence(
                scaleTo(0f, 0f),
                scaleTo(1f, 1f, 0.1f, Interpolation.linear),
                scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
                scaleTo(1f, 1f, 0.2f, Interpolation.linear)
        ));
        isShowing = true;
    }

    /**
     * isShowing turns false only when the 0.3 s shrink ends. The ranking/history and statistics
     * panels are hidden with it, but the help, result and chat panels are not.
     */
    public void hide() {
        clearActions();
        addAction(sequence(
                scaleTo(1f, 1f, 0f),
                scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),
                scaleTo(0f, 0f, 0.1f, Interpolation.linear),
                run(new Runnable() {
                    @Override
                    public void run() {
                        isShowing = false;
                    }
                })
        ));

        if (guiBXHLS.isShow) {
            guiBXHLS.hide();
        }
        if (guiThongKe.isShow) {
            guiThongKe.hide();
        }
    }

    /**
     * Each die value d uses dice_xx[d − 1], so the values are expected to start at 1. With isNan
     * set, the cover is put back on its rest spot over the dice and the sum is not highlighted
     * yet.
     */
    public void showdiceresult(int dice1, int dice2, int dice3) {

        if (isNan) {
            imageNan.setVisible(true);
            imageNan.setPosition(pointImgNan.x, pointImgNan.y);
        }

        // For example 4 + 5 + 3 = 12, which showTai treats as the Tai side because it is 11 or
        // more.
        int num = dice1 + dice2 + dice3;
        if (!isNan) {
            showTai(num);
        }
        imageDice.setVisible(false);
        imageDice1.setVisible(true);
        imageDice2.setVisible(true);
        imageDice3.setVisible(true);
        imageDice1.setDrawable(new TextureRegionDrawable(ResourceManager.shared().dice_xx[dice1 - 1]));
        imageDice2.setDrawable(new TextureRegionDrawable(ResourceManager.shared().dice_xx[dice2 - 1]));
        imageDice3.setDrawable(new TextureRegionDrawable(ResourceManager.shared().dice_xx[dice3 - 1]));
    }

    /**
     * stateTime keeps advancing even when no roll is playing. During a roll each frame is copied
     * into imageDice. Once the frame index reaches 38, the second-to-last of 0 to 39, the faces
     * are revealed.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        stateTime += delta;
        currentFrame = xxAnimation.getKeyFrame(stateTime, true);
        if (tungxx && !xxAnimation.isAnimationFinished(this.stateTime)) {
            currentFrame = xxAnimation.getKeyFrame(stateTime, true);
            imageDice.setDrawable(new TextureRegionDrawable((TextureRegion) currentFrame));
            //xúc xắc chạy đến frame áp chót --> ra kết quả
            if (xxAnimation.getKeyFrameIndex(stateTime) == xxFrames.length - 2) {
                showdiceresult(diceResult1, diceResult2, diceResult3);
            }
        }
    }

    /**
     * Đếm ngược thời gian đặt cửa trên GUI TX và Menu (gameState = 0).
     */
    public void showTimer(int time) {

        // Clears any dice shown from the last round and resets the countdown colour before
        // counting starts.
        imageNan.setVisible(false);
        count = time;
        labelCountDown.setVisible(true);
        imageDice.setVisible(false);
        imageDice1.setVisible(false);
        imageDice2.setVisible(false);
        imageDice3.setVisible(false);
        labelCountDown.setColor(Color.BLACK);

        // Any earlier betting task is cancelled before the new one is scheduled, so only one task
        // updates count at a time. The first tick fires at once, then one fires each second.
        java.util.Timer timer = new java.util.Timer();
        if (timeTask != null) {
            timeTask.cancel();
        }
        timeTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick is posted to the render thread so labels and actors are changed only
                // there, and count is read and decremented there too.
                Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                // With time = 10, ticks show 00:10 down to 00:00. Count values 5 to 0 turn the
                // label red, hide OK and show the stop message, which is six ticks. At 0 the task
                // cancels itself and hides the label.
                if (count < 6) {
                    labelCountDown.setColor(Color.RED);
                    buttonOK.setVisible(false);
                    getMsgBet("Hệ thống dừng nhận cược!", 0);
                }

                if (count == 0) {
                    timeTask.cancel();
                    timeTask = null;
                    labelCountDown.setVisible(false);
                }
                // setup timer cho PlayScreen và GUI TX
                BaseInfo.getInstance().game.playscreen.menu.labelCountdownTX.setText(String.format("%02d:%02d", 0, count));
                labelCountDown.setText(String.format("%02d:%02d", 0, count));
                count--;
                }
                });
            }
        };
        timer.scheduleAtFixedRate(timeTask, 0, 1000);
        // Clearing this lets showTai highlight the result of the coming roll.
        isShowResult = false;
    }

    /**
     * GUI TX -----> countdown số hiện trong khung giờ: từ khi kết quả xúc xắc
     * -> countdown time -> hết thời gian phiên.
     */
    private void showTimerPink(int time) {
        containerTimeSendAward.setVisible(true);
        Timer timer = new Timer();
        if (timeTaskPink != null) {
            timeTaskPink.cancel();
        }
        count2 = time;
        timeTaskPink = new TimerTask() {
            int timeOut = 0;

            @Override
            public void run() {
                Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                // With 5 seconds left and the cover still untouched at its rest spot, the cover
                // slides away by its own width right and height down in 0.1 s, and the sum,
                // history and win amounts are shown.
                if (count2 == 5) {
                    if (isNan
                            && imageNan.getX() == pointImgNan.x
                            && imageNan.getY() == pointImgNan.y) {
                        imageNan.addAction(Actions.moveTo(pointImgNan.x + imageNan.getWidth(),
                                pointImgNan.y - imageNan.getHeight(),
                                0.1f,
                                Interpolation.circleOut));
                        showNumberDice();
                        showSumWinMoney();
                    }
                }
                // While the result is shown, the cover is hidden and the state is waiting, the
                // first three such ticks return early, so the box keeps showing the dice sum.
                // These returns also skip count2--, so the countdown holds during them.
                if (isShowResult && !imageNan.isVisible() && gameState == eTXGameState.eGS_WAIT_PLAY) {
                    timeOut++;
                    if (timeOut < 4) {
                        return;
                    }
                    labelResult.setText(String.format("%02d:%02d", 0, count2));
                }

                // On the zero tick the task cancels itself, nulls its field so setInfo can start a
                // new one, and hides the box.
                if (count2 == 0) {
                    timeTaskPink.cancel();
                    timeTaskPink = null;
                    containerTimeSendAward.setVisible(false);
                }

                labelResult.setText(String.format("%02d:%02d", 0, count2));
                count2--;
                }
                });
            }
        };
        timer.scheduleAtFixedRate(timeTaskPink, 0, 1000);
    }

    /**
     * Shows only positive amounts, then zeroes both, so a second call in the same round shows
     * nothing.
     */
    protected void showSumWinMoney() {

        if (winMoneyC > 0) {
            showWinMoneyC(winMoneyC);
        }

        if (winMoneyG > 0) {
            showWinMoneyG(winMoneyG);
        }
        winMoneyC = 0;
        winMoneyG = 0;
    }

    public void showWinMoneyG(long winMoneyG) {
    }

    public void showWinMoneyC(long winMoneyC) {
    }

    /**
     * Uses the faces stored by startRollDice, highlights the winning side and rebuilds the history
     * strip.
     */
    protected void showNumberDice() {
        int num = diceResult1 + diceResult2 + diceResult3;
        showTai(num);
        initListBtn();
    }

    /**
     * Sets the round number to the last game id plus one (a last id of 1200 shows "#1201"). It
     * then appends one button per past game, taking gameIds as non-empty and the three dice lists
     * as the same length.
     */
    public void initListBtn() {
        if (txGames != null) {
            labelStt.setText("#" + (txGames.gameIds.get(txGames.gameIds.size() - 1) + 1));
            String strBtn;

            for (int i = 0; i < txGames.gameIds.size(); i++) {
                Group container = new Group();
                int i1 = txGames.dice1.get(i).intValue()
                        + txGames.dice2.get(i).intValue();

                // A sum of 11 or more picks the Tai image, for example 6 + 3 + 2 = 11. A sum of 10
                // or less, such as 2 + 3 + 4 = 9, picks Xiu.
                if (i1 + txGames.dice3.get(i).intValue() >= 11) {
                    strBtn = "buttonTai";
                } else {
                    strBtn = "buttonXiu";
                }
                // The button's name is its list index as text, and the click handler parses it
                // back to find the game id, requests that game's details and opens the result
                // panel on it.
                MyButton btn = new MyButton(ResourceManager.shared().atlasGamebai.findRegion(strBtn), String.valueOf(i)) {
                    @Override
                    public void precessClicked() {
                        int tmpGameId = txGames.gameIds.get(Integer.valueOf(getName()));
                        SmartfoxManager.Instance().out().sendTxGameDetail(tmpGameId);
                        if (!guiResultTX.isShow) {
                            guiResultTX.show();
                        }
                        guiResultTX.txGames = txGames;
                        guiResultTX.moneyType = moneyType;
                        guiResultTX.loadResultTable(tmpGameId);
                    }
                };

                // Only the newest entry bobs 10 units up and back, each leg taking 0.4 s, in a
                // loop that repeats forever.
                if (i == txGames.gameIds.size() - 1) {
                    SequenceAction act = sequence(moveTo(btn.getX(), btn.getY() + 10, 0.4f, Interpolation.linear),
                            moveTo(btn.getX(), btn.getY(), 0.4f, Interpolation.linear));
                    btn.addAction(Actions.forever(act));
                }

                btn.setSize(15, 15);
                container.setSize(18, 18);
                container.addActor(btn);
                listBtn.add(container);
                // Each add beyond 21 children removes the oldest. Because every call appends the
                // whole list again and trims from the front, the strip ends up holding the last 21
                // entries.
                if (listBtn.getChildren().size > 21) {
                    listBtn.getChildren().get(0).remove();
                }
            }
            //init data
            myBetTG = 0;
            myBetXG = 0;
            myBetTC = 0;
            myBetXC = 0;
            loadMyBet();

            // When the panel opens during the waiting state with no faces on screen, the last
            // finished game's dice are shown instead.
            if (gameState == eTXGameState.eGS_WAIT_PLAY && !imageDice1.isVisible()) {
                showLastNumDice();
            }
            //end-init data
        }
    }

    /**
     * Uses the last index of dice1 for all three lists, so it depends on the lists being the same
     * length and not empty.
     */
    private void showLastNumDice() {
        imageDice.setVisible(false);
        labelCountDown.setVisible(false);
        imageDice1.setVisible(true);
        imageDice2.setVisible(true);
        imageDice3.setVisible(true);
        int i = txGames.dice1.size() - 1;
        imageDice1.setDrawable(new TextureRegionDrawable(ResourceManager.shared().dice_xx[txGames.dice1.get(i) - 1]));
        imageDice2.setDrawable(new TextureRegionDrawable(ResourceManager.shared().dice_xx[txGames.dice2.get(i) - 1]));
        imageDice3.setDrawable(new TextureRegionDrawable(ResourceManager.shared().dice_xx[txGames.dice3.get(i) - 1]));
    }

    /**
     * Highlights only once until showTimer clears isShowResult. The forever pulse of 1.2 and back
     * every 0.4 s lasts until hideResult clears it, and the box shows the plain sum.
     */
    private void showTai(int num) {
        if (!isShowResult) {
            containerTimeSendAward.setVisible(true);
            if (num >= 11) {
                imageTai.addAction(forever(sequence(
                        scaleTo(1.2f, 1.2f, 0.2f, Interpolation.linear),
                        scaleTo(1f, 1f, 0.2f, Interpolation.linear)
                )));
            } else {
                imageXiu.addAction(forever(sequence(
                        scaleTo(1.2f, 1.2f, 0.2f, Interpolation.linear),
                        scaleTo(1f, 1f, 0.2f, Interpolation.linear)
                )));
            }
            labelResult.setText(String.valueOf(num));
            isShowResult = true;
        }
    }

    /**
     * Empty fields count as 0. When both are 0 the input box is just hidden. Otherwise the amount
     * on one side is sent if no bet is already held on the other side, in either money type. For
     * example, holding 5000 on Xiu and typing 3000 on Tai shows the refusal message.
     */
    private void sendBet() {
        long mnTai = 0;
        long mnXiu = 0;
        if (labelTai.getText().equals("")) {
            mnTai = 0;
        } else {
            mnTai = Long.valueOf(labelTai.getText());
        }

        if (labelXiu.getText().equals("")) {
            mnXiu = 0;
        } else {
            mnXiu = Long.valueOf(labelXiu.getText());
        }

        if (mnTai == 0 && mnXiu == 0) {
            containerMoneyInput.setVisible(false);
        } else {
            isTai = false;
            if (mnTai > 0 && (myBetXC != 0 || myBetXG != 0)) {
                getMsgBet("Không đặt 2 cửa một phiên", 0);
            } else if (mnXiu > 0 && (myBetTC != 0 || myBetTG != 0)) {
                getMsgBet("Không đặt 2 cửa một phiên", 0);
            } else {
                // If both fields hold amounts, Tai wins, because mnTai > 0 is checked first. isTai
                // is kept for updateMyBet, which assigns the server's confirmed amount to a side.
                long betMoney;
                if (mnTai > 0) {
                    isTai = true;
                    betMoney = mnTai;
                } else {
                    betMoney = mnXiu;
                }
                //check minimum bet, then send len server
                if (moneyType == 1) {
                    if ((mnTai < 2000000L && isTai) || (mnXiu < 2000000L & !isTai)) {
                        getMsgBet("Số tiển tối thiểu là 2.000.000 Vàng", 0);
                        return;
                    }
                } else if (moneyType == 2) {
                    if ((mnTai < 1000L && isTai) || (mnXiu < 1000L & !isTai)) {
                        getMsgBet("Số tiển tối thiểu là 1000 Kim Cương", 0);
                        return;
                    }
                }

                SmartfoxManager.Instance().out().sendDatCuocTx(betMoney, moneyType, isTai);

                Gdx.app.log("send bet:", "netMoney: " + betMoney + ", moneyType: " + moneyType + ", isTai:" + isTai);
                containerMoneyInput.setVisible(false);
                // After sending, both fields are set to "0" and the input box is hidden.
                labelTai.setText("0");
                labelXiu.setText("0");
            }
        }
    }
    //cập nhật sau khi đặt cược thành công

    public void updateMyBet(long myBet) {
        if (moneyType == 2) {
            if (isTai) {
                myBetTC += myBet;
            } else {
                myBetXC += myBet;
            }
        } else if (moneyType == 1) {
            if (isTai) {
                myBetTG += myBet;
            } else {
                myBetXG += myBet;
            }
        }
        loadMyBet();
    }

    /**
     * Shows only the pair for the current money type. For any value other than 1 or 2 the labels
     * stay unchanged.
     */
    private void loadMyBet() {
        if (moneyType == 2) {
            labelMoneyTai.setText(Utility.NumberToStr(myBetTC));
            labelMoneyXiu.setText(Utility.NumberToStr(myBetXC));
        } else if (moneyType == 1) {
            labelMoneyTai.setText(Utility.NumberToStr(myBetTG));
            labelMoneyXiu.setText(Utility.NumberToStr(myBetXG));
        }
    }

    /**
     * Type 1 shows red text and any other type white. The box appears at full opacity, waits 1 s,
     * fades over 1 s and is then hidden.
     */
    public void getMsgBet(String msg, int type) {
        if (type == 1) {
            labelSuccess.setColor(Color.valueOf("#ff0000"));
        } else {
            labelSuccess.setColor(Color.valueOf("#ffffff"));
        }
        labelSuccess.setText(msg);
        Action hide = new Action() {
            @Override
            public boolean act(float delta) {
                containerSuccess.setVisible(false);
                return true;
            }
        };
        Action faceout = new Action() {
            @Override
            public boolean act(float delta) {
                containerSuccess.addAction(sequence(
                        fadeOut(1f),
                        hide
                ));
                return true;
            }
        };

        containerSuccess.setVisible(true);
        containerSuccess.getColor().a = 1f;
        // Clearing actions restarts the 2 s cycle when a new message comes in, as on each
        // closing-countdown tick, and stops a fade already running.
        containerSuccess.clearActions();
        containerSuccess.addAction(sequence(
                delay(1f),
                faceout
        ));
    }

    /**
     * The moneyType parameter hides the field, so the refund applies to the type passed in, not
     * the one on screen. It comes off whichever side is positive, Tai first: with myBetTC at 5000,
     * a refund of 2000 leaves 3000.
     */
    public void updateRefundMoney(long money, int moneyType) {
        if (moneyType == 2) {
            if (myBetTC > 0) {
                myBetTC -= money;
            } else if (myBetXC > 0) {
                myBetXC -= money;
            }
        } else if (moneyType == 1) {
            if (myBetTG > 0) {
                myBetTG -= money;
            } else if (myBetXG > 0) {
                myBetXG -= money;
            }
        }
        loadMyBet();
    }

    /**
     * Cập nhật Frame game theo thông tin phiên.
     */
    public void setInfo(int id, int numPlayersBetT, int numPlayersBetX, long sumMoneyBetT, long sumMoneyBetX, long myBetT, long myBetX, int time, int gameState, Boolean updateTimer) {
        labelNumPlayersTai.setText(String.valueOf(numPlayersBetT));
        labelNumPlayersXiu.setText(String.valueOf(numPlayersBetX));
        labelSumMoneyTai.setText(Utility.NumberToStr(sumMoneyBetT));
        labelSumMoneyXiu.setText(Utility.NumberToStr(sumMoneyBetX));

        if (moneyType == 1) {
            labelSumMoneyTai.setColor(Color.valueOf("#fdf5a9"));
            labelSumMoneyXiu.setColor(Color.valueOf("#fdf5a9"));
        } else if (moneyType == 2) {
            labelSumMoneyTai.setColor(Color.valueOf("#ff256e"));
            labelSumMoneyXiu.setColor(Color.valueOf("#ff256e"));
        }
        // This runs before this.gameState is assigned, so the lock or unlock follows the incoming
        // state, not the stored one.
        updateTXGameState(gameState);


        this.gameState = gameState;
        switch (this.gameState) {
            case eTXGameState.eGS_WAIT_PLAY:
                if (timeTaskPink == null) {
                    showTimerPink(time);
                }
                if (!isNan) {
                    Timer timer = new Timer();
                    // i goes 3, 2, 1, 0 on ticks at 0, 1, 2 and 3 seconds. On the fourth tick the
                    // win amounts are shown and the task cancels itself.
                    TimerTask timeTsk = new TimerTask() {
                        int i = 3;

                        @Override
                        public void run() {
                            if (i == 0) {
                                showSumWinMoney();
                                cancel();
                            }
                            i--;
                        }
                    };
                    timer.scheduleAtFixedRate(timeTsk, 0, 1000);
                }
                break;
            case eTXGameState.eGS_PLAY:
                if (timeTask == null) {
                    showTimer(time);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any state other than PLAY locks the bet fields. PLAY unlocks them and clears last round's
     * highlight.
     */
    private void updateTXGameState(int numState) {
        if (numState == eTXGameState.eGS_PLAY) {
            enableBet();
            hideResult();

        } else {// Server đang chạy bước sau GameState = 0. Khóa cửa.
            disableBet();
        }
    }

    private void enableBet() {
        labelTai.setTouchable(Touchable.enabled);
        labelXiu.setTouchable(Touchable.enabled);
    }

    /**
     * Besides locking the fields, it closes the custom keyboard and input box and removes stage
     * focus, so a field being typed in stops taking input.
     */
    private void disableBet() {
        labelTai.setTouchable(Touchable.disabled);
        labelXiu.setTouchable(Touchable.disabled);
        guiKeyboardTX.onHide();
        containerMoneyInput.setVisible(false);
        BaseInfo.getInstance().game.playscreen.getCurrentStage().unfocusAll();
    }

    /**
     * clearActions stops the pulse wherever it is, for example at scale 1.13, so the scale is
     * reset to 1 by hand.
     */
    private void hideResult() {
        imageTai.clearActions();
        imageXiu.clearActions();
        imageTai.setScale(1);
        imageXiu.setScale(1);
        containerTimeSendAward.setVisible(false);
        imageDice.setVisible(false);
    }
}
