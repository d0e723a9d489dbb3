/*
 * Collapsible chat panel for the Tai Xiu mini game, built as a scene2d group. initGroup creates
 * the widgets, adds them and lays them out, then builds the scrolling message table. appendChatMsg
 * and appendSystemMsg fill that table, so they need initGroup to have run first. The send button
 * posts the field text as a public message through SmartfoxManager, then blocks further sends
 * until a java.util.Timer task unlocks them on the timer's own thread. Each append adds one
 * fixed-height row, trims the table to about fifty rows and scrolls to the newest; show and hide
 * animate the horizontal scale and track visibility in isShowChat.
 */
package com.valtavik.minigame.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.Settings;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Localization;
import com.valtavik.statics.Res;

import java.util.Timer;
import java.util.TimerTask;

public class GUIChatTaiXiu extends GUIMiniGameTaiXiu {

    private Image bkg_chat;
    private Image img_bgtext;
    private MyButton btn_hidechat;
    private MyButton btn_sendchat;
    private ScrollPane scrollContentMessage;
    private MyTextField txtChat;
    /**
     * Becomes true as soon as show starts, but false only after the hide animation finishes, so it
     * stays true while the panel is closing.
     */
    public Boolean isShowChat = false;
    /**
     * Send lock, cleared by the send handler. The invalid-text branch sets it back at once; after
     * a valid send, the cooldown timer task sets it back from the Timer thread.
     */
    private Boolean canSend = true;

    @Override
    public void show() {
        clearActions();
        addAction(Actions.scaleTo(1,1,0.2f, Interpolation.linear));
        isShowChat = true;
    }

    @Override
    public void hide() {
        clearActions();
        // Collapses only the X scale to zero over 0.1 s around the origin set in initGroup; the
        // trailing run action updates the flag once the collapse is done.
        addAction(Actions.sequence(Actions.scaleTo(0,1,0.1f, Interpolation.linear), Actions.run(new Runnable() {
            @Override
            public void run() {
                isShowChat = false;
            }
        })));
    }

    @Override
    public void initGroup() {
        init();
        addAct();
        setPos();
        // Group size comes from the background image as placed by setPos.
        setSize(bkg_chat.getWidth(), bkg_chat.getHeight());
        // Horizontal scaling pivots at local x = 230, so show and hide stretch and squeeze the
        // panel about that line.
        setOriginX(230);
        // Built after the other actors, so the message pane draws above the background.
        scrollContentMessage();
    }

    @Override
    public void init() {
        bkg_chat = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg-chat"));
        img_bgtext = new Image(ResourceManager.shared().atlasGamebai.findRegion("img-bgtext"));
        btn_hidechat = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn-hidechat")){
            @Override
            public void precessClicked() {
                GUIChatTaiXiu.this.hide();
            }
        };
        btn_sendchat = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn-sendchat")){
            @Override
            public void precessClicked() {
                // The lock is taken before the text is checked and is given back immediately if
                // the text is rejected.
                if (canSend) {
                    canSend = false;
                    final Timer timer = new Timer();
                    // Re-enables sending after a short cooldown
                    TimerTask task = new TimerTask() {
                        // Counts down from 2 at a 1 s period starting at once: it runs at 0 s
                        // (i=2), 1 s (i=1) and 2 s (i=0). Sending therefore unlocks about two
                        // seconds after a valid message.
                        private int i = 2;
                        @Override
                        public void run() {
                            if (i == 0) {
                                canSend = true;
                                cancel();
                            }
                            Gdx.app.log("Timer", "" + i--);
                        }
                    };
                    String _chatMsg = txtChat.getText();
                    // Accepts 1 to 140 characters; empty or longer text is cleared and reported
                    // with the Error3 localized message instead.
                    if (txtChat.getText().length() > 0 && txtChat.getText().length() <= 140) {
                        SmartfoxManager.Instance().out().sendPublicMessage(_chatMsg);
                        txtChat.setText("");
                        // The timer is started only after a message is actually sent; the rejected
                        // branch never schedules it.
                        timer.scheduleAtFixedRate(task, 0, 1000);
                    }
                    else{
                        String _errMsg = Localization.getInstance().getString("Error3");
                        txtChat.setText("");
                        Gdx.app.log("Error", _errMsg);
                        appendSystemMsg(_errMsg, Settings.eCHAT_COLOR_ERR_MSG_TRS);
                        canSend = true;
                    }
                }
                else{
                    // Pressing send while locked only shows the Error2 message and keeps the typed
                    // text.
                    String _errMsg = Localization.getInstance().getString("Error2");

                    Gdx.app.log("Error", _errMsg);
                    appendSystemMsg(_errMsg, Settings.eCHAT_COLOR_ERR_MSG_TRS);
                }
            }
        };
        MyTextField.TextFieldStyle textFieldStyle = new MyTextField.TextFieldStyle(ResourceManager.shared().fontroboto16, Color.WHITE, new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("focuswhite")), new NinePatchDrawable(ResourceManager.shared().selectionPatch), null);
        txtChat = new MyTextField("", textFieldStyle);
        txtChat.setSize(180, 20);
        txtChat.setMessageText("Nội dung chat");
        txtChat.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener(){
            @Override
            public void clicked (InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Tapping the field opens the play screen's on-screen keyboard bound to this
                // field, parented to this panel's parent.
                BaseInfo.getInstance().game.playscreen.keyboard.onAddKeyBoard();
                BaseInfo.getInstance().game.playscreen.keyboard.onSetTextField(txtChat, false, "Nội dung chat");
                BaseInfo.getInstance().game.playscreen.keyboard.onShow("Send", true, getParent(), true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        // When the keyboard closes with its done flag set and text remains, the
                        // field is emptied.
                        if (Res.onClickDone && txtChat.getText().length() > 0) {
                            txtChat.setText("");
                        }
                    }
                });
            }
        });
    }

    private void scrollContentMessage() {
        // Removes any earlier pane, so repeated calls leave exactly one pane holding an empty
        // table.
        removeActor(scrollContentMessage);
        Table table = new Table();
        table.padBottom(15).defaults();
        table.align(Align.topLeft);
        table.row();
        scrollContentMessage = new ScrollPane(table);
        // Fixed 205 by 205 viewport at (10, 45), above the input row at y = 15.
        scrollContentMessage.setSize(205, 205);
        scrollContentMessage.setPosition(10, 45);
        scrollContentMessage.setScrollingDisabled(false, false);
        addActor(scrollContentMessage);
    }

    public void appendSystemMsg(String content, String color) {
        Group group = new Group();
        Label lblcontent = new Label("", ResourceManager.shared().lblStyleRoboto16B);
        lblcontent.setWidth(200);
        lblcontent.setAlignment(Align.bottom | Align.left);
        lblcontent.setWrap(true);
        // color must be a hex string that Color.valueOf can parse.
        lblcontent.setColor(Color.valueOf(color));
        lblcontent.setText(content);
        float width = new GlyphLayout(lblcontent.getStyle().font, lblcontent.getText().toString()).width;
        group.addActor(lblcontent);
        group.setWidth(200);
        // Line count is estimated from the unwrapped text width over 220 px. For example, a 450 px
        // string gives (int)(450/220)+1 = 3 lines, so 45 px at 15 px per line.
        group.setHeight(((int)(width / 220) + 1) * 15);
        ((Table) scrollContentMessage.getWidget()).row();
        ((Table) scrollContentMessage.getWidget()).add(group);
        // Once the table holds more than 50 children, the oldest is removed, so the history stays
        // around fifty entries.
        if (((Table) scrollContentMessage.getWidget()).getChildren().size > 50) {
            ((Table) scrollContentMessage.getWidget()).getChildren().get(0).remove();
        }
        // Layout runs first so the new row counts toward the scroll height; then the pane jumps to
        // the bottom.
        scrollContentMessage.layout();
        scrollContentMessage.setScrollPercentY(100);
    }

    @Override
    public void setPos() {
        setPosition(-200, 0);
        bkg_chat.setPosition(0, 10);
        img_bgtext.setPosition(5, 15);
        // Centers the hide button on the background's right edge at half its height.
        btn_hidechat.setPosition(bkg_chat.getWidth() - btn_hidechat.getWidth()/2, bkg_chat.getHeight()/2);
        btn_sendchat.setPosition(img_bgtext.getWidth() - 22, 15);
        txtChat.setPosition(15, 15);
    }

    @Override
    public void addAct() {
        addActor(bkg_chat);
        addActor(img_bgtext);
        addActor(btn_hidechat);
        addActor(btn_sendchat);
        addActor(txtChat);
    }

    public void appendChatMsg(String nick, String content, String color) {
        Group group = new Group();
        Label lblcontent = new Label("", ResourceManager.shared().lblStyleRoboto16B);
        lblcontent.setWidth(200);
        lblcontent.setWrap(true);
        lblcontent.setAlignment(Align.bottom | Align.left);
        // The nick gets a fixed hex color tag and the content gets the caller's color tag. This is
        // libGDX color markup, which only takes effect if the font has markup enabled.
        lblcontent.setText("[#06D1FF]"+nick +":[] "+"[" + color + "]" + content + "[]");
        group.addActor(lblcontent);
        float width = new GlyphLayout(lblcontent.getStyle().font, lblcontent.getText().toString()).width;
        group.addActor(lblcontent);
        group.setWidth(200);
        // Same line estimate as appendSystemMsg but 20 px per line; for example, a 300 px string
        // gives (int)(300/220)+1 = 2 lines, so 40 px.
        group.setHeight(((int)(width / 220) + 1) * 20);
        ((Table) scrollContentMessage.getWidget()).row();
        ((Table) scrollContentMessage.getWidget()).add(group);
        if (((Table) scrollContentMessage.getWidget()).getChildren().size > 50) {
            ((Table) scrollContentMessage.getWidget()).getChildren().get(0).remove();
        }
        scrollContentMessage.layout();
        scrollContentMessage.setScrollPercentY(100);
    }
}
