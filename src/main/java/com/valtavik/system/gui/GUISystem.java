/*
 * Builds the top bar of the play screen from a background image, an avatar, name and level labels,
 * a money widget and four buttons that each open a panel or dialog. The group takes its size from
 * the background. The constructor has to run init, setPos and addAct in that order, because the
 * positions are computed from the sizes of the actors that init creates. updatePlayerInfo fills
 * the labels and money from a PlayerInfo, and LevelMgr works out the level from experience.
 */
package com.valtavik.system.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ResourceManager;
import com.valtavik.items.ItemModule;
import com.valtavik.system.LevelMgr;
import com.valtavik.user.UserModule;
import com.valtavik.user.gui.GUIMyMoney;
import com.valtavik.user.logic.PlayerInfo;

//dieu khien scene
public class GUISystem extends Group{

	private GUIMyMoney guiMyMoney;

	private MyButton btnCuaHang;
	private MyButton btnBaoMat;
	private MyButton btnTuyChon;
	private MyButton btnGiftcode;
	private Image bgTop ;
	private Image avatar;
	
	private Label labelname ;
	private Label labellevel;
	public GUISystem() {
		init();
		setPos();
		addAct();
	
	}
	private void init() {
		
		guiMyMoney = new GUIMyMoney(2);

		avatar = new Image(ResourceManager.shared().atlasGamebai.findRegion("avatar_PSY"));
		// Tapping the avatar tells the play screen's dialogThongTin to refresh and show itself.
		avatar.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				BaseInfo.getInstance().game.playscreen.dialogThongTin.onShowUpdate();
			}
		});
		btnCuaHang = new MyButton("",ResourceManager.shared().atlasGamebai.findRegion("button cuahang"))
		{
			@Override
			public void precessClicked() {
				// Every button here first checks isShowing, so a second tap while its panel is
				// already open does nothing.
				if(!ItemModule.Instance().guiShop.isShowing) ItemModule.Instance().guiShop.show();
			}
		};
		
		btnBaoMat = new MyButton("",ResourceManager.shared().atlasGamebai.findRegion("button baomat"))
		{
			@Override
			public void precessClicked() {
				if(!UserModule.Instance().guiBaoMat.isShowing){
					PlayerInfo myPlayer = UserModule.Instance().getMyInfo();
					 
					// The change-button label depends on whether the player already has a second
					// password, and it is set before show so the panel opens with the matching
					// text.
					boolean isHasP2 = myPlayer.isHasPass2;
					if(isHasP2){
						UserModule.Instance().guiBaoMat.btnChangePass2.setText("Đổi mã rương");
					}else{
						UserModule.Instance().guiBaoMat.btnChangePass2.setText("Tạo mã rương");
					} 
					
					UserModule.Instance().guiBaoMat.show();
				}
			}
		};

		btnTuyChon = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button tuychon"))
		{
			@Override
			public void precessClicked() {
				if(!BaseInfo.getInstance().game.playscreen.dialogTuyChon.isShowing){
					// Z index 0 moves the options dialog to the bottom of its parent's children
					// before it is shown.
					BaseInfo.getInstance().game.playscreen.dialogTuyChon.setZIndex(0);
					BaseInfo.getInstance().game.playscreen.dialogTuyChon.onShow();
				} 				
				
			}
		};
		
		btnGiftcode = new MyButton("",ResourceManager.shared().atlasGamebai.findRegion("button giftcode"))
		{
			@Override
			public void precessClicked() {
				if(!BaseInfo.getInstance().game.playscreen.dialogGiftcode.isShowing) 
					BaseInfo.getInstance().game.playscreen.dialogGiftcode.onShow();
			}
		};

	
		bgTop = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg topMain"));
		labelname = new Label("", ResourceManager.shared().lblStyleRoboto20B);
		labellevel = new Label("", ResourceManager.shared().lblStyleRoboto14);
		labellevel.setColor(Color.YELLOW);
	
		
	}
	
	private void setPos() {

		setSize(bgTop.getWidth(), bgTop.getHeight());
		avatar.setSize(50, 60);
		// The avatar's top edge is lined up with the top of the background, 80 units from the
		// left.
		avatar.setPosition(80, bgTop.getY(Align.top)- avatar.getHeight());
		// Name and level sit 10 units to the right of the avatar, with the name 15 units above the
		// level.
		labelname.setPosition(avatar.getX(Align.right) + 10, avatar.getY() + 40);
		labellevel.setPosition(avatar.getX(Align.right) + 10, avatar.getY() + 25);
		guiMyMoney.setPosition(250, 10);
		
		// The buttons are laid out from right to left. The options button starts 1.6 of its widths
		// in from the right edge, and each later button sits flush against the left of the one
		// placed before it. Reordering these calls would use an unset X.
		btnTuyChon.setPosition(bgTop.getX(Align.right) -btnTuyChon.getWidth() *1.6f, bgTop.getY(Align.top)-btnTuyChon.getHeight());
		btnBaoMat.setPosition(btnTuyChon.getX() - btnBaoMat.getWidth(), bgTop.getY(Align.top)- btnBaoMat.getHeight());
		btnGiftcode.setPosition(btnBaoMat.getX() - btnGiftcode.getWidth(), bgTop.getY(Align.top)- btnGiftcode.getHeight());
		btnCuaHang.setPosition(btnGiftcode.getX()- btnCuaHang.getWidth(), bgTop.getY(Align.top)- btnCuaHang.getHeight());

	}
	private void addAct() {
		
		// Actors added later are drawn over earlier ones, so the background is added first.
		addActor(bgTop);
		addActor(guiMyMoney);
		addActor(btnTuyChon);
		addActor(labelname);
		addActor(labellevel);
		addActor(avatar);		
		addActor(btnGiftcode);
		addActor(btnBaoMat);
		addActor(btnCuaHang);

	}
	
	public void updatePlayerInfo(PlayerInfo player){

		
		labelname.setText(player.nickname);
		labellevel.setText("Level " + LevelMgr.getLevelByExp(player.exp));
		guiMyMoney.setMoney(player.coin);
	}
	
	/**
	 * Blanks both labels and moves the money widget to (240, 440), away from where setPos puts it.
	 */
	public void setlai(){
		labelname.setText("");
		labellevel.setText("");
		guiMyMoney.setPosition(240, 440);
	}

}
