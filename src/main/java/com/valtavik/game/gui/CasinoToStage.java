/*
 * Adds the betting controls to the casino table stage: four action buttons, a follow chip, a
 * button labelled "Rút Tiền", a countdown timer and a row of pot displays. addButton builds and
 * lays out the controls and pots, and then showAllButton decides which controls are enabled, which
 * are visible and how they are labelled. The auto-start, start and dialog paths all reuse
 * showAllButton. The five is_ flags are shared action state that showAllButton and resetButton
 * clear. showThanhTo builds a slider dialog from separate actors kept in fields, so that
 * hideThanhTo can later remove them on the render thread.
 */
package com.valtavik.game.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.Chip;
import com.valtavik.actors.GroupTimer;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.logic.RoomInfo;
import com.valtavik.object.MoneyInPot;
import com.valtavik.screens.PlayScreen;
import com.valtavik.statics.Res;

public class CasinoToStage extends CasinoStage {
    protected MyButton btn_fold, btn_check, btn_call, btn_callany;
    public MyButton btn_ruttien;
    protected Chip chip_follow;
    /**
     * Action flags shared by the button logic; showAllButton clears all five unless told to keep
     * them, and resetButton always clears them.
     */
    protected boolean is_fold, is_check_fold, is_check, is_call, is_callany;
    protected boolean started;
    Sprite girl;

    /**
     * The timer starts stopped at 0 and sits near the top centre. For a 100x40 timer the position
     * works out to x = 400 - 50 - 4 = 346 and y = 480 - 80 + 15 = 415.
     */
    public CasinoToStage(PlayScreen screen, RoomInfo rInfo) {
        super(screen, rInfo);
        groupTimer.setRun(0);
        addActor(groupTimer);
        groupTimer.setPosition(400 - groupTimer.getWidth()
                / 2 - 4, 480 - groupTimer.getHeight() * 2 + 15);
    }

    /**
     * Countdown length passed to the most recent onTimeAuToStart call.
     */
    byte time;
    protected GroupTimer groupTimer = new GroupTimer();
    protected long moneyCuoc = 0;
    protected Label txt_moneyCuoc;
    protected int first;

    @Override
    public void addButton() {
        super.addButton();
        // Index 1 selects the entry of the Res text arrays that showAllButton writes onto the
        // buttons.
        lanuage = 1;
        is_fold = is_check_fold = is_check = is_call = is_callany = false;
        btn_fold = new MyButton("",
                ResourceManager.shared().atlasThanbai.findRegion("Buton_mau_xanh"),
                ResourceManager.shared().fontroboto16, Color.WHITE) {

            @Override
            public void precessClicked() {
            }
        };
        btn_fold.setSize(btn_fold.getWidth(), btn_fold.getHeight());
        btn_fold.setVisible(true);
        btn_check = new MyButton("",
                ResourceManager.shared().atlasThanbai.findRegion("Buton_mau_xanh"),
                ResourceManager.shared().fontroboto16, Color.WHITE) {
            @Override
            public void precessClicked() {
            }
        };
        btn_check.setSize(btn_fold.getWidth(), btn_fold.getHeight());
        btn_check.setVisible(true);
        btn_call = new MyButton("",
                ResourceManager.shared().atlasThanbai.findRegion("Buton_mau_xanh"),
                ResourceManager.shared().fontroboto16, Color.WHITE) {
            @Override
            public void precessClicked() {
            }
        };
        // The call button is 15 px wider than the others, which shifts nothing else because it is
        // placed last in the row.
        btn_call.setSize(btn_fold.getWidth() + 15, btn_fold.getHeight());
        btn_call.setVisible(true);

        btn_callany = new MyButton("",
                ResourceManager.shared().atlasThanbai.findRegion("Buton_mau_xanh"),
                ResourceManager.shared().fontroboto16, Color.WHITE) {
            @Override
            public void precessClicked() {
            }
        };
        btn_callany.setSize(btn_fold.getWidth(), btn_fold.getHeight());
        btn_callany.setVisible(true);

        btn_ruttien = new MyButton("Rút Tiền",
                ResourceManager.shared().atlasThanbai.findRegion("Buton_mau_xanh"),
                ResourceManager.shared().fontroboto16, Color.WHITE) {
            @Override
            public void precessClicked() {
            }
        };
        chip_follow = new Chip();

        // The chip is drawn at 80% scale and shows zero until an amount is set.
        chip_follow.setScale(0.8f);
        chip_follow.setMoneyChip(0L);
        btn_ruttien.setPosition(400 - btn_ruttien.getWidth()
                / 2, 3);
        // The buttons are chained left to right with 5 px gaps. With a fold width w, callany
        // starts at 150 + w + 5, check at 150 + 2w + 10 and call at 150 + 3w + 15.
        btn_fold.setPosition(150, 3);
        btn_callany.setPosition(btn_fold.getX() + btn_fold.getWidth() + 5,
                btn_fold.getY());
        btn_check.setPosition(btn_callany.getX() + btn_callany.getWidth() + 5,
                btn_callany.getY());
        btn_call.setPosition(btn_check.getX() + btn_check.getWidth() + 5,
                btn_check.getY());
        // The chip sits 10 px in from the call button's left edge and overlaps its top by 10 px.
        chip_follow.setPosition(btn_call.getX() + 10, btn_call.getY()
                + btn_call.getHeight() - 10);
        addActor(btn_fold);
        addActor(btn_check);
        addActor(btn_call);
        addActor(btn_callany);
        addActor(btn_ruttien);

        // Initial state: all four action buttons are hidden, the flags are cleared, and the "Rút
        // Tiền" button is shown unless the player is only viewing.
        showAllButton(true, false, false);
        // Pots are added after the buttons, so scene2d draws them on top.
        addMoneyInPot();
    }

    /**
     * reset button
     */
    void resetButton() {
        // Clears only the action flags; button visibility, enablement and labels are left as they
        // are.
        is_fold = is_check_fold = is_check = is_call = is_callany = false;
    }

    /**
     * Must already be allocated when addMoneyInPot runs, because that method fills every slot and
     * then positions slots 0 to 4.
     */
    protected MoneyInPot[] moneyInPot;


    public MoneyInPot moneyTemp;

    /**
     * AddTienPot
     */
    public void addMoneyInPot() {
        // Each slot gets a fresh pot actor added to the stage, replacing whatever the slot held
        // before.
        for (int i = 0; i < moneyInPot.length; i++) {
            moneyInPot[i] = new MoneyInPot();
            moneyInPot[i].setScale(1f);
            addActor(moneyInPot[i]);
        }
        // If the array has fewer than five slots, the index exception is caught and the remaining
        // pots keep their default position. In the non-PokerStage5 branch slot 4 is placed first,
        // so a short array leaves every pot unplaced.
        try {
            if (this instanceof PokerStage5) {
                moneyInPot[0].setPosition(250, 265);
                moneyInPot[1].setPosition(500, 265);
                moneyInPot[2].setPosition(175, 205);
                moneyInPot[3].setPosition(570, 205);
                moneyInPot[4].setPosition(370, 195);
            } else {
                moneyInPot[4].setPosition(250, 264);
                moneyInPot[3].setPosition(500, 264);
                moneyInPot[2].setPosition(250, 237);
                moneyInPot[1].setPosition(500, 237);
                moneyInPot[0].setPosition(370, 237);
            }
        } catch (Exception e) {
        }
        // A separate pot near the table centre, reset together with the main pots.
        moneyTemp = new MoneyInPot();
        moneyTemp.setPosition(391.19998f, 240);
        addActor(moneyTemp);
        moneyTemp.resetData();
        if (moneyInPot != null) {
            for (MoneyInPot moneyPot : moneyInPot)
                moneyPot.resetData();

        }
    }

    /**
     * ketthuc
     */
    public void disableAllBtnTable() {
        // Returns to the waiting layout; the action buttons end up hidden rather than disabled.
        showAllButton(true, false, false);
    }

    /**
     * enable active button
     */
    protected void enableAllButton(boolean isEnable) {
        if (isEnable) {
            btn_call.setDisabled(false);
            btn_check.setDisabled(false);
            btn_callany.setDisabled(false);
            btn_fold.setDisabled(false);
        } else {
            btn_fold.setDisabled(true);
            btn_check.setDisabled(true);
            btn_call.setDisabled(true);
            btn_callany.setDisabled(true);
            // Disabling also zeroes the follow chip, so a disabled table never shows a pending
            // amount.
            chip_follow.setMoneyChip(0);
        }
    }

    /**
     * show button in table
     *
     * @param isWait    show button when i wait change button
     * @param isCheck   keep the current action flags
     * @param isVisible show the action buttons
     */
    protected void showAllButton(boolean isWait, boolean isCheck,
                                 boolean isVisible) {
        boolean isEnable = true;
        // Every button is enabled first, so the only disabled control that can remain afterwards
        // is btn_callany from the wait branch.
        enableAllButton(isEnable);
        // In the waiting state the fourth button shows the call-any text and is disabled. For
        // viewers, or when not waiting, it shows the raise text and stays enabled.
        if (isWait && !BaseInfo.getInstance().isView) {// neu la khong xem
            // Label changes are posted to the render thread and take effect after the setDisabled
            // calls below, which run at once.
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    btn_fold.setText(Res.TXT_FOLD[lanuage]);
                    btn_check.setText(Res.TXT_CHECK[lanuage]);
                    btn_call.setText(Res.TXT_CALL[lanuage]);
                    btn_callany.setText(Res.TXT_CALL_ANY[lanuage]);
                    chip_follow.setMoneyChip(0);
                }
            });
            btn_callany.setDisabled(true);
        } else {
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    btn_fold.setText(Res.TXT_FOLD[lanuage]);
                    btn_check.setText(Res.TXT_CHECK[lanuage]);
                    btn_call.setText(Res.TXT_CALL[lanuage]);
                    btn_callany.setText(Res.TXT_RAISE[lanuage]);
                    chip_follow.setMoneyChip(0);
                }
            });
            btn_callany.setDisabled(false);
        }
        // Passing isCheck = true keeps the current action choices across a relabel.
        if (!isCheck)
            is_fold = is_check_fold = is_check = is_call = is_callany = false;
        chip_follow.setMoneyChip(0);

        // The action buttons appear only when asked for and the player is not a viewer. Otherwise
        // they are hidden, and "Rút Tiền" is shown in their place for non-viewers.
        if (isVisible && !BaseInfo.getInstance().isView) {
            btn_fold.setVisible(true);
            btn_check.setVisible(true);
            btn_call.setVisible(true);
            btn_callany.setVisible(true);
            btn_ruttien.setVisible(false);
        } else {
            btn_fold.setVisible(false);
            btn_check.setVisible(false);
            btn_call.setVisible(false);
            chip_follow.setMoneyChip(0);
            btn_callany.setVisible(false);
            if (BaseInfo.getInstance().isView) {
                btn_ruttien.setVisible(false);
            } else {
                btn_ruttien.setVisible(true);
            }
        }
    }

    public boolean isAutoStart;

    /**
     * time Start game
     */
    public void onTimeAuToStart(byte time) {
        // Enters the countdown state. The controls return to the waiting layout and the timer runs
        // for the given time; startTableOk clears isAutoStart again.
        isAutoStart = true;
        disableAllBtnTable();
        showAllButton(true, false, false);
        this.time = time;
        groupTimer.setRun(this.time);

    }

    /**
     * Cleared by hideThanhTo once the dialog actors have been removed.
     */
    boolean isShowThanhTo;

    /**
     * Start the game
     */
    public void startTableOk() {
        // Pot displays are emptied before play so that amounts from the previous round do not
        // carry over.
        isAutoStart = false;
        if (moneyInPot != null) {
            for (MoneyInPot moneyPot : moneyInPot)
                moneyPot.resetData();
        }
        moneyTemp.resetData();
        showAllButton(true, false, false);

        // Sets the minimum raise to twice the bet; a bet of 500 gives 1000. The 2L literal makes
        // the multiplication run in long arithmetic.
        BaseInfo.getInstance().moneyMinTo = 2L * BaseInfo.getInstance().betMoney;
        first = 0;

    }

    /**
     * The null checks let this run before addMoneyInPot has created the pots. setRun(0) stops the
     * countdown.
     */
    public void resetData() {
        if (moneyInPot != null) {
            for (MoneyInPot moneyPot : moneyInPot)
                moneyPot.resetData();
        }
        if (moneyTemp != null)
            moneyTemp.resetData();
        groupTimer.setRun(0);
    }

    // xem thanh toan
    protected Image imgTo, title;
    private MyButton btn_OK, btn_Close;
    private Slider slider;
    protected Label tienTo, lblThanhto;
    private Label currentMoney;
    protected Image bkgLabelTo;
    long minMoney;

    /**
     * Each call creates new dialog actors and overwrites the fields, so hideThanhTo removes only
     * the set from the latest call.
     */
    public void showThanhTo(final float min, final float maxMoney) {
        imgTo = new Image(ResourceManager.shared().atlasThanbai.findRegion("box"));
        // The box is centred on the point (400, 240), and the other dialog parts are placed
        // relative to it.
        imgTo.setPosition(400 - imgTo.getWidth() / 2,
                240 - imgTo.getHeight() / 2);
        addActor(imgTo);

        title = new Image(ResourceManager.shared().atlasThanbai.findRegion("logoGame"));
        // The title is centred horizontally and straddles the box's top edge, pulled 10 px lower.
        title.setPosition(imgTo.getX(Align.center) - title.getWidth() / 2,
                imgTo.getY(Align.top) - title.getHeight() / 2 - 10);
        addActor(title);

        bkgLabelTo = new Image(ResourceManager.shared().atlasThanbai.findRegion("field"));
        bkgLabelTo.setSize(200, 40);
        bkgLabelTo
                .setPosition(
                        imgTo.getX() + imgTo.getWidth() / 2
                                - bkgLabelTo.getWidth() / 2,
                        imgTo.getY() + imgTo.getHeight() / 2
                                + 20);
        addActor(bkgLabelTo);

        // The (int) cast drops the fraction of min before formatting, so 1500.9 is shown as 1500.
        // The label lies exactly over the 200x40 field behind it.
        currentMoney = new Label(BaseInfo.formatMoney((int) min), ResourceManager.shared().lblStyleRoboto22);
        currentMoney.setSize(200, 40);
        currentMoney.setAlignment(Align.center);
        currentMoney
                .setPosition(
                        imgTo.getX() + imgTo.getWidth() / 2
                                - currentMoney.getWidth() / 2,
                        imgTo.getY() + imgTo.getHeight() / 2
                                + 20);
        addActor(currentMoney);

        // The slider ranges from min to maxMoney in steps of 0.9 and is placed so that it overlaps
        // the money label by 17 px.
        slider = new Slider(min, maxMoney, .9f, false,
                ResourceManager.shared().skinThanbai, "taoban-horizontal");
        slider.setWidth(350);
        slider.setHeight(110);
        slider.setPosition(
                imgTo.getX() + imgTo.getWidth() / 2 - slider.getWidth() / 2,
                currentMoney.getY() - slider.getHeight() + 17);
        slider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {

            }
        });
        addActor(slider);
        // Caps minMoney at the table's minimum raise.
        if (minMoney > BaseInfo.getInstance().moneyMinTo)
            minMoney = BaseInfo.getInstance().moneyMinTo;

        btn_OK = new MyButton("Tố", ResourceManager.shared().atlasGamebai.findRegion("btn_dongy"), 22) {
            @Override
            public void precessClicked() {
                // Brings back the visible action layout in the waiting state with cleared flags,
                // then closes the dialog.
                showAllButton(true, false, true);
                hideThanhTo();
            }
        };
        btn_OK.setSize(140, 55);
        btn_OK
                .setPosition(imgTo.getX(Align.center) - btn_OK.getWidth() / 2,
                        imgTo.getY() + 30);
        addActor(btn_OK);
        btn_Close = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {

            @Override
            public void precessClicked() {
                hideThanhTo();
            }
        };
        // The close button is centred on the box's top-right corner.
        btn_Close.setPosition(imgTo.getX() + imgTo.getWidth()
                        - btn_Close.getWidth() / 2,

                imgTo.getY() + imgTo.getHeight() - btn_Close.getHeight() / 2);
        addActor(btn_Close);
    }

    protected int lanuage;

    public void hideThanhTo() {
        // Removal is posted to the render thread, and each null check lets this run even if the
        // dialog was never built.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (slider != null)
                    slider.remove();
                if (currentMoney != null)
                    currentMoney.remove();
                if (lblThanhto != null)
                    lblThanhto.remove();
                if (btn_OK != null)
                    btn_OK.remove();
                if (imgTo != null)
                    imgTo.remove();
                if (btn_Close != null)
                    btn_Close.remove();
                if (bkgLabelTo != null)
                    bkgLabelTo.remove();
                if (title != null)
                    title.remove();
                isShowThanhTo = false;
            }
        });

    }
}
