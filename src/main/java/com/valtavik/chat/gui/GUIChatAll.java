/*
 * Builds a small world-chat dialog: a text field limited to 80 characters, a send button, a button
 * that opens the item shop, a close button, and labels for the count of active item 38 and for the
 * typed length. The constructor creates the actors, then positions them, then adds them.
 * showChatAll places the dialog at (165,130) on the play screen's current stage and refreshes both
 * labels, and hide removes it from its parent so it can be shown again. A send needs ItemModule to
 * report a Loa item and goes out through SmartfoxManager's world message call.
 */
package com.valtavik.chat.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.items.ItemModule;
import com.valtavik.net.SmartfoxManager;

public class GUIChatAll extends Group{
    public MyButton buttonAddLoa, buttonClose, buttonSendChatAll;
    public Label labelNumUseChatAll, labelCountChar, labelTus;
    public Image bgImage;
    public MyTextField labelChatAll;
    private Boolean isShowChatAll = false;
    
    public GUIChatAll(){
        initGUI();
        setPos();
        addAct();
    }

    public void initGUI() {
        bgImage             = new Image(ResourceManager.shared().atlasGamebai.findRegion("bkg_dialogsmall"));
        labelChatAll        = new MyTextField("",
                new MyTextField.TextFieldStyle(
                        ResourceManager.shared().fontroboto22B, 
                        Color.BLACK, 
                        new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("focus")),
                        new NinePatchDrawable( ResourceManager.shared().selectionPatch), 
                        new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("bgTextBox"))));
        // A tap opens the on-screen keyboard bound to labelChatAll. The dismiss listener is empty,
        // so text is sent only with the send button.
        labelChatAll.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
        	super.clicked(event, x, y);
        	BaseInfo.getInstance().game.playscreen.keyboard.onAddKeyBoard();
        	BaseInfo.getInstance().game.playscreen.keyboard.onSetTextField(labelChatAll, true, "");
        	BaseInfo.getInstance().game.playscreen.keyboard.onShow("", true, GUIChatAll.this, 1, new ChildScrListener() {
                    
                    @Override
                    public void onChildScrDismiss() {
                	
                    }
                });
            }
        });
        buttonClose         = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")){
            @Override
            public void precessClicked() {
                GUIChatAll.this.hide();
            }
        };
        buttonAddLoa        = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btn_soundchat")){
            @Override
            public void precessClicked() {
                // Opens the shop, then removes this dialog from its parent.
                ItemModule.Instance().guiShop.show();
                GUIChatAll.this.hide();
            }
        };
        buttonSendChatAll   = new MyButton("Gửi", ResourceManager.shared().atlasGamebai.findRegion("btnvatpham_Mua")){
            @Override
            public void precessClicked() {
                sendChatAll();
            }
        };
        labelTus            = new Label("", ResourceManager.shared().lblStyleRoboto16);
        labelCountChar      = new Label("", ResourceManager.shared().lblStyleRoboto16);
        labelNumUseChatAll  = new Label("", ResourceManager.shared().lblStyleRoboto16);
        
        loadNumItemLoa();
        // The 80-character cap matches the /80 shown in labelCountChar.
        labelChatAll.setMaxLength(80);
        labelTus.setText("Phát ngôn trên Kênh Thế Giới, tất cả người chơi trong server đều nhìn thấy. Sử dụng tốn 1 item Loa");
        labelTus.setWrap(true);
        labelTus.setWidth(320);
    }

    private void setPos() {
        bgImage.setWidth(450);
        // Relies on the 450 width set just above: the close button sits 5px inside the
        // background's top-right corner.
        buttonClose.setPosition(bgImage.getX(Align.right) - buttonClose.getWidth() - 5, bgImage.getY(Align.top)-buttonClose.getHeight()-5);
        buttonAddLoa.setPosition(260, 15);
        buttonSendChatAll.setPosition(320, 60);
        labelChatAll.setSize(280, 65);
        labelChatAll.setPosition(22, 60);
        labelCountChar.setPosition(210, 30);
        labelNumUseChatAll.setPosition(22, 30);
        
        labelTus.setPosition(labelChatAll.getX(), 165);
    }

    private void addAct() {
        // Add order is draw order, so the background goes first and the other actors draw over it.
        addActor(bgImage);
        addActor(buttonClose);
        addActor(buttonAddLoa);
        addActor(buttonSendChatAll);
        addActor(labelChatAll);
        addActor(labelCountChar);
        addActor(labelNumUseChatAll);
        addActor(labelTus);
    }
    public void onAddStage(Stage st){
        st.addActor(this);
    }

    private void countChar(ChangeListener.ChangeEvent e) {
        labelCountChar.setText(e.toString().length() + "/80");
    }

    public void showChatAll() {
        setPosition(165,130);
        // Stage.addActor takes the dialog off any earlier parent and appends it, so each show puts
        // it on top of that stage.
        onAddStage(BaseInfo.getInstance().game.playscreen.getCurrentStage());
        
        loadNumItemLoa();
        // The field is cleared only after a successful send, so this counter reflects text left
        // from an earlier opening.
        labelCountChar.setText(labelChatAll.getText().length() + "/80");
    }

    private void hideChatAll() {
        if (isShowChatAll) {
            isShowChatAll = false;
        }
    }

    public void loadNumItemLoa() {
        Integer numItem = ItemModule.Instance().countActiveItem(38);
        // A null count leaves the label's earlier text unchanged.
        if(numItem!=null) {
            labelNumUseChatAll.setText("Còn "+numItem.toString()+ " lần.");
        }
    }
    
    public void hide(){
        remove();
    }

    private void sendChatAll() {
        if (ItemModule.Instance().isHasLoaLon()) {
            String msg = labelChatAll.getText();
            // Sends only 1 to 139 characters; an empty field or a longer text does nothing and
            // shows no message.
            if(msg.length() > 0 && msg.length() < 140){
        	SmartfoxManager.Instance().out().sendWorldMsg(msg);
        	hide();
        	labelChatAll.setText("");
            }
        } else {
            // Without the item, the dialog stays open and the play screen shows a notice.
            BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Đã hết item Loa !");
        }
    }
}
