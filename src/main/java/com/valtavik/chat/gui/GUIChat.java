/*
 * Builds a slide-up chat panel: a left scroll pane of canned quick-message buttons, a right scroll
 * pane that lists chat lines and system notices, and a text field with a send button on the top
 * bar. The send button and every quick-message button share one canSend flag, so a send starts a
 * cooldown of about two seconds for all of them, and a java.util.Timer task lifts it. Typed or
 * canned text goes out through SmartfoxManager's public message call, while appendChatMsg and
 * appendSystemMsg add rows to the right pane. onShow and onHide slide the group between y=-10 and
 * y=-400, and isShow stops a second show.
 */
package com.valtavik.chat.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.Settings;
import com.valtavik.main.MainGame;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Localization;
import com.valtavik.statics.Res;

import java.util.Timer;
import java.util.TimerTask;

public class GUIChat extends Group {

    //...Common fields.
    protected boolean clickHide = true;//Set true if should close chat when click
    /**
     * Set true by the runnable posted in onShow and set false at the start of onHide's slide-out;
     * onShow does nothing while it is true.
     */
    public boolean isShow = false;
    
    //This will restrict a user from spamming
    private Boolean canSend = true;
    private MainGame mainGame;
    
    private Image bkg;
    /**
     * Its widget is a Table of message rows; appendSystemMsg and appendChatMsg cast the widget
     * back to Table, so the pane must stay Table-backed.
     */
    public ScrollPane scrollContentMessage;
    /**
     * Left-hand pane of quick-message buttons, rebuilt by initMessage.
     */
    private ScrollPane scrollPaneMessage;
    
    private Image imgBkgTop;
    private Image imgBkgChatText;

    private MyButton btnSend;
    private MyButton btnSound;
    private MyTextField txtChat; 
    private Image focus;
    public GUIChat(MainGame mGame) {
        mainGame = mGame;
        bkg = new Image(ResourceManager.shared().img_ninepatch);
        bkg.setSize(800f, 200f);
        bkg.getColor().a = .9f;
        addActor(bkg);
       
        // The group takes the background's 800x200 size, so later offsets such as the message pane
        // at x=400 are measured inside this box.
        setSize(bkg.getWidth(), bkg.getHeight());
        imgBkgTop = new Image(ResourceManager.shared().atlasGamebai.findRegion("img_bkgChatText"));
        // Sets the top bar 8px left of the background and 9px below its top edge, so with the
        // 200px background it starts at y=191.
        imgBkgTop.setPosition(-8, bkg.getY(Align.top)-9);
        addActor(imgBkgTop);
        
        imgBkgChatText = new Image(ResourceManager.shared().img_ChatTextNinepatch);
        imgBkgChatText.setSize(670, 39);
        // The chat box sits 6px above the top bar's bottom, and the send button and text field are
        // placed from the box's position.
        imgBkgChatText.setPosition(10, imgBkgTop.getY()+6);
        addActor(imgBkgChatText);
        //Button gửi
        btnSend = new MyButton("Gửi", ResourceManager.shared().atlasGamebai.findRegion("btn_blue_large"), ResourceManager.shared().fontroboto18B, Color.WHITE){
            @Override
            public void precessClicked() {
                //On and off send click
                if (canSend) {
                    // canSend is cleared before the length check, so any rejected message has to
                    // set it back, as the length-error branch does.
                    canSend = false;
                    //This timer will enable sending in 2s time
                    Timer timer = new Timer();
                    // The task runs at 0, 1 and 2 seconds: i logs 2 and then 1, and on the third
                    // run i is 0, so sending is re-enabled and the task cancels itself about two
                    // seconds after the send.
                    TimerTask task = new TimerTask() {
                        private int i = 2;
                        @Override
                        public void run() {
                            if (i == 0) {
                                canSend = true;
                                cancel();
                            }
                            Gdx.app.log("Timer", (i--) + "");
                        }
                    };
                    String chatMsg = txtChat.getText();
                    // Accepts 1 to 140 characters. An empty field or 141 or more characters shows
                    // the Error3 text in the system pane, clears the field and returns with
                    // canSend restored, which leaves the panel and keyboard open.
                    if(txtChat.getText().length() <= 0 || txtChat.getText().length() > 140) {
                        String errMsg = Localization.getInstance().getString("Error3");
                        txtChat.setText("");//Clear all
                        Gdx.app.log("Error", errMsg);
                        GUIChat.this.appendSystemMsg(errMsg, Settings.eCHAT_COLOR_ERR_MSG_TRS);
                        canSend = true;
                        return;
                    }
                    // Sends chatMsg, which was read before the field is cleared below.
                    SmartfoxManager.Instance().out().sendPublicMessage(chatMsg);
                    
                    txtChat.setText("");//Clear all
                    
                    //Start timer
                    timer.scheduleAtFixedRate(task, 0, 1000);
                } else {
                    // While the cooldown runs, the Error2 text is shown and nothing is sent.
                    String errMsg = Localization.getInstance().getString("Error2");
                    Gdx.app.log("Error", errMsg);
                    GUIChat.this.appendSystemMsg(errMsg, Settings.eCHAT_COLOR_ERR_MSG_TRS);
                }
                // A successful send and a cooldown rejection both close the chat panel and the
                // on-screen keyboard.
                GUIChat.this.onHide();
                mainGame.playscreen.keyboard.onHide();
            }
        };
        btnSend.setSize(62f, 32f);
        // The send button sits 5px to the right of the chat box and 5px above its bottom.
        btnSend.setPosition(imgBkgChatText.getX(Align.right)+ 5, imgBkgChatText.getY()+5);
        addActor(btnSend);
        
        //Button Sound, Hình tượng trưng
        btnSound = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn_blue_large")){
            @Override
            public void precessClicked() {
            }
        };
        Image imgSoundIcon = new Image(ResourceManager.shared().atlasGamebai.findRegion("btn_soundchat"));
        imgSoundIcon.setPosition(10, 2);
        btnSound.setSize(45f, 32f);
        btnSound.setOrigin(Align.center);
        btnSound.setPosition(btnSend.getX(Align.right)+5, btnSend.getY());
        btnSound.addActor(imgSoundIcon);
        addActor(btnSound);
        
        //textfield chat
        txtChat = new MyTextField("", 
                new MyTextField.TextFieldStyle(
                        ResourceManager.shared().fontroboto14, 
                        Color.valueOf("#747474"), 
                        new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("focuswhite")),
                        new NinePatchDrawable(ResourceManager.shared().selectionPatch), 
                        null));
        txtChat.setSize(630, 40);
        txtChat.setPosition(imgBkgChatText.getX()+15, imgBkgChatText.getY()+2);
        txtChat.setMessageText("  Nội dung chat");
        // A tap opens the play screen's on-screen keyboard bound to txtChat. When the keyboard is
        // dismissed with Res.onClickDone set, the send button's click logic runs as if it had been
        // pressed, so the same length check and cooldown apply.
        txtChat.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
        	super.clicked(event, x, y);
        	mainGame.playscreen.keyboard.onAddKeyBoard();
        	mainGame.playscreen.keyboard.onSetTextField(txtChat, false, "Nội dung chat");
        	mainGame.playscreen.keyboard.onShow("Send", true, GUIChat.this, true, new ChildScrListener() {
        	    
        	    @Override
        	    public void onChildScrDismiss() {
        		if(Res.onClickDone) {
        		    btnSend.precessClicked();
        		}
        	    }
        	});
            }
        });
        addActor(txtChat);
        // No position is set, so this image stays at the group's origin.
        focus = new Image(new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("Tam_giac")));
        addActor(focus);
        clickHide = true;
        //Transparent area above the chat, clicking it hides the chat
        Image img = new Image(ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot"));
        // Height is 480 - 200 - 25 = 255, so the strip is 800x255 and starts 10px below the top
        // bar's upper edge.
        img.setSize(800, (480-bkg.getHeight()-25));
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.9f);
        img.setPosition(0, imgBkgTop.getY(Align.top)-10);
        img.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Hides only while clickHide is true, so setting clickHide to false keeps the
                // panel open when this area is tapped.
                if (clickHide) {
                    onHide();
                }
            }
        });
        addActor(img);
        //Pane Tin nhắn
        initMessage();
        //Tin nhắn hệ thống
        scrollContentMessage();
    }

    //======================================
    //======Generate scrollContentMessage
    private void scrollContentMessage() {
        // Removes any earlier pane from mainGame before building a fresh one; the new pane is
        // added to this group.
        mainGame.removeActor(scrollContentMessage);
        Table table = new Table();
        table.padBottom(15).defaults();
        table.align(Align.top | Align.left);
        table.row();
        scrollContentMessage = new ScrollPane(table);
        // Right half of the panel: 350 wide at x=400, and 188 high with the 200px background.
        scrollContentMessage.setSize(350f, bkg.getHeight()-12f);
        scrollContentMessage.setPosition(400, 12f);
        // Scrolling is allowed on both axes.
        scrollContentMessage.setScrollingDisabled(false, false);
        addActor(scrollContentMessage);
    }
    
    //======Add message to scrollContentMessage
    public void appendSystemMsg(String content, String color){
        Group group = new Group();
        Label lblcontent = new Label("", ResourceManager.shared().lblStyleRoboto16B);
        lblcontent.setWidth(350);
        lblcontent.setAlignment(Align.left | Align.bottom);
        lblcontent.setWrap(true);
        // The color argument goes through Color.valueOf, so it is read as a hex color string.
        lblcontent.setColor(Color.valueOf(color));
        lblcontent.setText(content);
        GlyphLayout l = new GlyphLayout(lblcontent.getStyle().font, lblcontent.getText().toString());
        float width = l.width;
        group.addActor(lblcontent);
        group.setWidth(350);
        // Row height is estimated from the unwrapped text width: one 15px line for each full
        // 350px, plus one. For example, text 800px wide gives (int)(800/350)+1 = 3 lines, or 45px.
        group.setHeight(((int)(width/350f)+1)*15.0f);
        ((Table) scrollContentMessage.getWidget()).row();
        ((Table) scrollContentMessage.getWidget()).add(group);
        // Keeps at most 50 children: once a 51st row is added, the first and oldest row is
        // removed.
        if (((Table) scrollContentMessage.getWidget()).getChildren().size>50) {
            ((Table) scrollContentMessage.getWidget()).getChildren().get(0).remove();
        }
        // layout runs before setScrollPercentY so the new row counts in the scroll height, and the
        // pane then jumps to the bottom.
        scrollContentMessage.layout();
        scrollContentMessage.setScrollPercentY(100);
    }
    
    /**
     * Builds rows the same way as appendSystemMsg, but the label text carries bracket color tags:
     * the nick in a fixed cyan and the content in the given color. The height estimate uses the
     * same formula on the whole tagged string.
     */
    public void appendChatMsg(String nick, String content, String color){
        Group group = new Group();
        Label lblcontent = new Label("", ResourceManager.shared().lblStyleRoboto16B);
        lblcontent.setWidth(350);
        lblcontent.setAlignment(Align.left | Align.bottom);
        lblcontent.setWrap(true);
        lblcontent.setText("[#06D1FF]"+nick+":[] ["+color+"]"+content+"[]");
        
        GlyphLayout l = new GlyphLayout(lblcontent.getStyle().font, lblcontent.getText().toString());
        float width = l.width;
        Gdx.app.log("width", width + " - " +(int)width/350 + "/" +lblcontent.getWidth());
        
        group.addActor(lblcontent);
        group.setWidth(350);
        group.setHeight(((int)(width/350f)+1)*15.0f);
        ((Table) scrollContentMessage.getWidget()).row();
        ((Table) scrollContentMessage.getWidget()).add(group);
        if (((Table) scrollContentMessage.getWidget()).getChildren().size>50) {
            ((Table) scrollContentMessage.getWidget()).getChildren().get(0).remove();
        }
        scrollContentMessage.layout();
        scrollContentMessage.setScrollPercentY(100);
    }
    
    public void initMessage() {
        String[] list = {"Bạn ơi, đánh nhanh lên được không",
            "Bắt đầu đi", "Sẵn sàng đi",
            "Cho tớ chơi với, tớ hứa sẽ chơi ngoan",
            "Thấy tớ đánh siêu chưa?",
            "Các cậu sợ tớ chưa? Heehe",
            "Tăng tiền cược lên bạn nhé?",
            "Thắng ván này tớ mời cậu đi XXX luôn",
            "Cậu khóa bàn lại để chiến tay bo đi",
            "Chết mày nè!", "Ảo vl", "Huhu, sao đen đủi vậy...:(",
            "Chơi nhỏ chán quá!", "Mày hả bưởi...:D", 
            "Tất tay đi nào!", "Đánh hay ghê!",
            "Mạng lag quá, bạn thông cảm nhé",
            "Cho đánh với nào!"};
        // Removes any earlier quick-message pane from mainGame before the rebuild.
        mainGame.removeActor(scrollPaneMessage);
        Table table = new Table();
        table.align(Align.top | Align.left);
        for (int i = 0; i < list.length; i++) {
            Group group = new Group();
            table.row();
            String item = list[i];
            // A final copy so each anonymous button captures its own text for its click handler.
            final String message = item;
            MyButton btnMessage = new MyButton(item, ResourceManager.shared().atlasGamebai.createPatch("btn_blue_ninepatch"), ResourceManager.shared().fontroboto18B, Color.WHITE){
                @Override
                public void precessClicked() {
                    //On and off send click
                    if (canSend) {
                        // Uses the same canSend flag and two-second task as the send button, so a
                        // quick message also blocks typed messages. There is no length check,
                        // because the text is fixed.
                        canSend = false;
                        
                        //This timer will enable sending in 2s time
                        Timer timer = new Timer();
                        TimerTask task = new TimerTask() {
                            private int i = 2;
                            @Override
                            public void run() {
                                if (i == 0) {
                                    canSend = true;
                                    cancel();
                                }
                                Gdx.app.log("Timer", (i--) + "");
                            }
                        };
                        SmartfoxManager.Instance().out().sendPublicMessage(message);
                        
                        //Start timer
                        timer.scheduleAtFixedRate(task, 0, 1000);
                    } else {
                        String errMsg = Localization.getInstance().getString("Error2");
                        GUIChat.this.appendSystemMsg(errMsg, Settings.eCHAT_COLOR_ERR_MSG_TRS);
                    }
                    // Closes the panel after both a send and a rejection, but unlike the send
                    // button it does not hide the keyboard.
                    GUIChat.this.onHide();
                }
            };
            btnMessage.setSize(337, 50);
            group.addActor(btnMessage);
            // Each row is a 397x60 group that holds a 337x50 button.
            group.setSize(btnMessage.getWidth()+60, btnMessage.getHeight()+10);
            table.add(group);
        }
        scrollPaneMessage = new ScrollPane(table);
        scrollPaneMessage.setSize(350f, bkg.getHeight()-10f);
        scrollPaneMessage.setPosition(10, 10);
        // Scrolling is vertical only.
        scrollPaneMessage.setScrollingDisabled(true, false);
        addActor(scrollPaneMessage);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public void onShow(final String atlasName, final boolean onDialog, ChildScrListener childScrListener) {
        // Deferred with postRunnable so the change happens on the render thread; the isShow check
        // runs inside the runnable, so it uses the value at that time.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    return;
                }
                toFront();
                // clearActions cancels an onHide slide still in progress, including its final
                // setVisible(false), so showing during a hide does not end hidden.
                clearActions();
                // Starts below the screen at y=-400 and slides up to -10 in 0.2s.
                setPosition(getX(), -400);
                setVisible(true);
                addAction(Actions.sequence(Actions.moveTo(getX(), -10, 0.2f)));
                isShow = true;
            }
        });
    }

    public void onHide() {
        // The custom Action returns true, so it runs once and hides the group after the slide down
        // ends.
        addAction(Actions.sequence(Actions.moveTo(getX(), -400, 0.2f), new Action() {
            @Override
            public boolean act(float f) {
                setVisible(false);
                return true;
            }
        }));
        // isShow is cleared at once, not when the animation ends, so onShow can run again during
        // the slide-out.
        isShow = false;
    }

    public void onAddStage(Stage st) {
        // Resets to the origin before adding to the stage; onShow later moves y for the slide.
        setPosition(0, 0);
        st.addActor(this);
    }

    @Override
    public void act(float dt) {
        super.act(dt);
    }
}
