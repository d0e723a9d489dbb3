/*
 * Builds a panel over a background image that holds an account label, money widgets, four input
 * fields and buttons that open dialogs owned by the play screen. The constructor runs initGUI to
 * create the actors, then setPos to lay them out against the background, then addAct to attach
 * them along with two overlapping text labels. show attaches the panel to the play screen's
 * current stage and scales it up with a small overshoot. hide reverses that and removes the panel
 * once the shrink ends. updatePlayerInfo refreshes the account name and both money displays from a
 * PlayerInfo.
 */
package com.valtavik.user.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.user.UserModule;
import com.valtavik.user.logic.PlayerInfo;

public class GUIBaoMat extends Group{

	private Image imagebg;
	private Label lblTitle;
	private Label lblTextTK;
	private Label lblTaiKhoan;
	private Label lblTTBM;
	
	private GUIMyMoney guiMyMoneyGold;
	private GUIMyMoney guiMyMoneyDiamon;
	private MyButton buttonUpdate;
	private MyButton buttonClose;
		
	private MyTextField labelCMTND;
	private MyTextField labelEmail;
	private MyTextField labelSDT;
	private MyTextField labelMK2;
	
	private Label lblNotifyValid;
	private Image imgNotifyValid;
	
	private Group groupNotify;

	/**
	 * Cleared in the final step of hide, after the shrink animation has finished and just before
	 * the panel is removed.
	 */
	public boolean isShowing;
	
	private MyButton btnChangePass;
	public MyButton btnChangePass2;
	
	/**
	 * The order matters: setPos reads the sizes of actors that initGUI creates, and addAct
	 * attaches them. Starting at scale 0 keeps the panel invisible until show animates it.
	 */
	public GUIBaoMat(){
		initGUI();
		setPos();
		addAct();		
		this.setScale(0);		
	}
	
	private void initGUI(){
		
		// imagebg is added first so it draws beneath every later child. Its size later becomes the
		// panel's size and origin.
		imagebg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_sanhgame"));
		addActor(imagebg);
		
		lblTitle = new Label("Thông Tin Bảo Mật", ResourceManager.shared().lblStyleBalooBhaina42);
		lblTTBM = new Label("THÔNG TIN BẢO MẬT", ResourceManager.shared().lblStyleRoboto24B);
		lblTextTK = new Label("Tài khoản:", ResourceManager.shared().lblStyleRoboto18);
		lblTaiKhoan = new Label("FB-1234567890", 
				ResourceManager.shared().lblStyleRoboto18B);
		lblTaiKhoan.setColor(Color.YELLOW);
		
		// 1 = gold, 2 = diamond
		guiMyMoneyGold = new GUIMyMoney(1);
		guiMyMoneyDiamon = new GUIMyMoney(2);
		
		// Clicking runs hide, which animates the panel away and detaches it from the stage.
		buttonClose = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("backButton")) {
			
			@Override
			public void precessClicked() {
				GUIBaoMat.this.hide();
			}
		};
		
		// This button's click only opens the play screen's confirm dialog with a fixed message and
		// a null third argument.
		buttonUpdate = new MyButton("Cập nhật", 
				ResourceManager.shared().atlasGamebai.findRegion("btn_blue_large"),
				ResourceManager.shared().fontbaloobhaina42, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				BaseInfo.getInstance().game.playscreen.dialogConfirm.onShow("Tính năng sắp cập nhật, xin vui lòng quay lại sau!", "Thông báo", null);
			}
		};
	
		
		// One style object is shared by the four fields below, so changing it changes all of them.
		MyTextField.TextFieldStyle tfStyle = new MyTextField.TextFieldStyle(ResourceManager.shared().fontroboto20,
                Color.WHITE, new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("focuswhite")),
                new NinePatchDrawable(ResourceManager.shared().selectionPatch),
                new NinePatchDrawable(ResourceManager.shared().bkg_text));
		labelCMTND = new MyTextField("", tfStyle);
		labelCMTND.setMessageText("Số CMTND");
		// Each field's click handler runs the same three calls on the play screen's keyboard: add
		// it, bind this field with its own key string, then show it with this panel as an argument
		// and an empty dismiss callback.
		labelCMTND.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				BaseInfo.getInstance().game.playscreen.keyboard.onAddKeyBoard();
				BaseInfo.getInstance().game.playscreen.keyboard.onSetTextField(labelCMTND, true, "CMTND");
				BaseInfo.getInstance().game.playscreen.keyboard.onShow("", true, GUIBaoMat.this, true, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						
					}
				});
			}
		});
		
		labelEmail = new MyTextField("", tfStyle);
		labelEmail.setMessageText("Email");
		labelEmail.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				BaseInfo.getInstance().game.playscreen.keyboard.onAddKeyBoard();
				BaseInfo.getInstance().game.playscreen.keyboard.onSetTextField(labelEmail, true, "Email");
				BaseInfo.getInstance().game.playscreen.keyboard.onShow("", true, GUIBaoMat.this, true, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						
					}
				});
			}
		});
		
		labelSDT = new MyTextField("", tfStyle);
		labelSDT.setMessageText("Số điện thoại");
		labelSDT.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				BaseInfo.getInstance().game.playscreen.keyboard.onAddKeyBoard();
				BaseInfo.getInstance().game.playscreen.keyboard.onSetTextField(labelSDT, true, "SDT");
				BaseInfo.getInstance().game.playscreen.keyboard.onShow("", true, GUIBaoMat.this, true, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						
					}
				});
			}
		});
		
		labelMK2 = new MyTextField("", tfStyle);
		labelMK2.setMessageText("Mật khẩu cấp 2");
		labelMK2.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				BaseInfo.getInstance().game.playscreen.keyboard.onAddKeyBoard();
				BaseInfo.getInstance().game.playscreen.keyboard.onSetTextField(labelMK2, true, "Mk2");
				BaseInfo.getInstance().game.playscreen.keyboard.onShow("", true, GUIBaoMat.this, true, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
						
					}
				});
			}
		});
		// The field stays hidden, yet setPos still places it at y 110, and buttonUpdate is placed
		// 80 units below it.
		labelMK2.setVisible(false);
		
		// Info Notify		
		imgNotifyValid = new Image(ResourceManager.shared().atlasGamebai.findRegion("notify_valid"));
		lblNotifyValid = new Label("", ResourceManager.shared().lblStyleRoboto22);		
		lblNotifyValid.setPosition(18, 105);
		lblNotifyValid.setWidth(163);
		lblNotifyValid.setWrap(true);
		lblNotifyValid.setAlignment(Align.top);
		groupNotify = new Group();	
		groupNotify.addActor(imgNotifyValid);
		groupNotify.addActor(lblNotifyValid);				
		groupNotify.setSize(imgNotifyValid.getWidth(), imgNotifyValid.getHeight());
		groupNotify.setOrigin(groupNotify.getX(Align.right), groupNotify.getHeight() / 2);
		this.addActor(groupNotify);
		groupNotify.setPosition(35, 78);
		// Starting at scale 0 keeps the notify group invisible.
		groupNotify.setScale(0);	            
		
		btnChangePass = new MyButton("Đổi mật khẩu", ResourceManager.shared().btn_yelninepatch
				, ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				BaseInfo.getInstance().game.playscreen.dialogChangePass.showChangePass();
			}
		};
		// btnChangePass sits one button-width right of the background's centre. btnChangePass2 is
		// placed 30 units further left than its own width from it, so moving this button also
		// moves that one.
		btnChangePass.setPosition(imagebg.getX(Align.center) + btnChangePass.getWidth(), lblTTBM.getY());
		btnChangePass.setYlabel(5);
		
		btnChangePass2 = new MyButton("Đổi mã rương", ResourceManager.shared().btn_yelninepatch
				, ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {
			
			@Override
			public void precessClicked() {
				// The player's isHasPass2 flag picks the dialog: showChangePass2 when it is set,
				// otherwise showSetPass2.
				PlayerInfo pl = UserModule.Instance().getMyInfo();
				boolean isHasP2 = pl.isHasPass2;
				if(isHasP2){
					BaseInfo.getInstance().game.playscreen.dialogChangePass.showChangePass2();    
				}else{
					BaseInfo.getInstance().game.playscreen.dialogChangePass.showSetPass2();    
				}
			}
		};
		btnChangePass2.setPosition(btnChangePass.getX() - btnChangePass.getWidth() - 30, lblTTBM.getY());
		btnChangePass2.setYlabel(5);
		btnChangePass2.setHeight(50);
		btnChangePass.setHeight(50);
	}
	
	private void setPos(){
		// The panel takes the background's size and centres its origin, so the scale animations in
		// show and hide grow and shrink from the middle.
		this.setSize(imagebg.getWidth(), imagebg.getHeight());
		this.setOrigin(imagebg.getWidth() / 2, imagebg.getHeight() / 2);
		
		// This centres the title horizontally on the background and places it 10 units below the
		// background's top edge.
		lblTitle.setPosition(imagebg.getX(Align.center) - lblTitle.getWidth() / 2
				, imagebg.getY(Align.top) - lblTitle.getHeight() - 10);
		
		buttonClose.setPosition(12, 422);
		guiMyMoneyGold.setPosition(585, 428);
		// The diamond widget starts 5 units right of the close button's right edge, while the gold
		// widget uses a fixed x of 585.
		guiMyMoneyDiamon.setPosition(buttonClose.getX(Align.right) + 5, 428);
		lblTTBM.setPosition(60, 350);
		// The rows stack downward: the account row sits 30 below lblTTBM at y 350, and the fields
		// sit at y 260, 210, 160 and 110, 50 apart, each 256 by 42.
		lblTextTK.setPosition(lblTTBM.getX(), lblTTBM.getY() - 30);
		lblTaiKhoan.setPosition(lblTextTK.getX() + 120, lblTextTK.getY());
		labelCMTND.setPosition(lblTTBM.getX() + 10, 260);
		labelEmail.setPosition(labelCMTND.getX(), 210);
		labelSDT.setPosition(labelCMTND.getX(), 160);
		labelMK2.setPosition(labelCMTND.getX(), 110);
		labelCMTND.setSize(256, 42);
		labelEmail.setSize(256, 42);
		labelSDT.setSize(256, 42);
		labelMK2.setSize(256, 42);
		buttonUpdate.setPosition(lblTTBM.getX(), labelMK2.getY() - 80);
	}
	
	private void addAct(){
		// These children are added after imagebg and groupNotify, so they draw above them in the
		// order added.
		this.addActor(lblTitle);
		this.addActor(buttonClose);
		this.addActor(guiMyMoneyDiamon);
		this.addActor(lblTTBM);
		this.addActor(lblTextTK);
		this.addActor(lblTaiKhoan);
		this.addActor(labelCMTND);
		this.addActor(labelEmail);
		this.addActor(labelSDT);
		this.addActor(labelMK2);
		this.addActor(buttonUpdate);
		this.addActor(btnChangePass2);
		this.addActor(btnChangePass);
		
		// lblIntro and lblSteps share one top-left position, at the background's centre x and
		// lblTTBM's y, and both are 350 wide. The runs of newlines in each text shift its lines so
		// that the bold intro lines and the regular step lines interleave instead of overprinting.
		Label lblIntro = new Label("", ResourceManager.shared().lblStyleRoboto18B);
		lblIntro.setPosition(imagebg.getX(Align.center), lblTTBM.getY());
		this.addActor(lblIntro);
		lblIntro.setAlignment(Align.topLeft);
		lblIntro.setWidth(350);
		lblIntro.setWrap(true);
		lblIntro.setText("Cập nhật chính xác thông tin bảo mật để đảm bảo các quyền lợi\n\n\n\n\n\n\nCác bước thực hiện cập nhật thông tin");
		
		Label lblSteps = new Label("", ResourceManager.shared().lblStyleRoboto18);
		lblSteps.setPosition(imagebg.getX(Align.center), lblTTBM.getY());
		this.addActor(lblSteps);
		lblSteps.setAlignment(Align.topLeft);
		lblSteps.setWidth(350);
		lblSteps.setWrap(true);
		lblSteps.setText("\n\n\n* Xác thực tài khoản\r\n"
				+ "* Hỗ trợ giải quyết khiếu nại nhanh chóng\r\n"
				+ "* Kích hoạt sử dụng các tính năng bảo mật (bảo mật đăng nhập, đóng băng Zdo, bảo mật thiết bị...)\n\n\n\n* Cập nhật thông tin (số CMND, số điện thoại, email)\r\n"
				+ "* Nhắn tin lấy mã bảo mật (số điện thoại)\r\n"
				+ "* Nhập mã bảo mật để xác thực hoặc click link xác thực từ Email gửi đến");
	}
	
	/**
	 * clearActions cancels a running hide, so its removal step cannot fire after showing. The
	 * sequence snaps to 0, grows to 1 in 0.1s, overshoots to 1.1 over 0.2s, then settles at 1 over
	 * 0.2s, 0.5s in all.
	 */
	public void show(){
		BaseInfo.getInstance().game.playscreen.getCurrentStage().addActor(this);
		this.clearActions();
		this.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1f, 1f, 0.1f, Interpolation.linear)
				, Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear)
				, Actions.scaleTo(1f, 1f, 0.2f, Interpolation.linear)));
	}
	public void hide(){
		// clearActions stops a running show. The sequence snaps to 1, grows to 1.1 over 0.2s,
		// shrinks to 0 over 0.1s, then runs the removal, 0.3s in all.
		this.clearActions();
		this.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0)
				, Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear)
				, Actions.scaleTo(0, 0, 0.1f, Interpolation.linear)
				, Actions.run(new Runnable() {
					
					@Override
					public void run() {
						isShowing = false;
						GUIBaoMat.this.remove();
					}
				})));
	}
	
	/**
	 * The username goes to the account label, gold goes to the gold widget and coin goes to the
	 * diamond widget, each formatted by GUIMyMoney.setMoney.
	 */
	public void updatePlayerInfo(PlayerInfo _player){
		lblTaiKhoan.setText(_player.username);
		guiMyMoneyGold.setMoney(_player.gold);
		guiMyMoneyDiamon.setMoney(_player.coin);
	}
}
