/*
 * Asks the player for a display name. Tapping the text field opens the game's on-screen keyboard
 * bound to it, and the confirm button validates the text locally before sending a
 * ReqSelectNickName request through SmartfoxManager. Local failures, and server rejections passed
 * to wrongNickName, show their message in a small notice group that pops in, holds and shrinks
 * back to zero scale. doReName and wrongNickName share groupNotify and lblNotifyValid, and each
 * clears the group's actions first to restart the animation.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.lobbyNew.cmd.ReqSelectNickName;
import com.valtavik.main.MainGame;
import com.valtavik.net.SmartfoxManager;

public class GroupDatTen extends BaseGroup 
{
	private Image bkg;
	public MyTextField txtnewName;
	private MyButton btnOkay;
	private Label title;
	private Image imgNotifyValid;
	private Label lblNotifyValid;
	private Group groupNotify;
	
	
	public GroupDatTen(MainGame mainGame, BaseDialog dialog) 
	{
		super(mainGame, dialog);
		dialog.clickHide = false;
	}

	@Override
	public void initGroup() 
	{
		bkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bkg_dialogsmall"));
		addActor(bkg);
		
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		
		title = new Label("Vui lòng nhập tên hiển thị", ResourceManager.shared().lblStyleBalooBhaina42);
		title.setPosition(bkg.getX(Align.center) - title.getWidth()/2, bkg.getY(Align.top) - title.getHeight()/2 - 30);
		addActor(title);
		
		txtnewName = new MyTextField("", ResourceManager.shared().txtStyleLogin);
		txtnewName.setMessageText("Tên hiển thị");
		txtnewName.setWidth(300);
		txtnewName.setPosition(bkg.getX(Align.center) - txtnewName.getWidth()/2, 110);
		txtnewName.addListener(new ClickListener() 
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			{
				super.clicked(event, x, y);
				// On every tap the keyboard is added, bound to txtnewName, then shown with this
				// group and a listener that does nothing on dismiss.
				mainGame.playscreen.keyboard.onAddKeyBoard();
				mainGame.playscreen.keyboard.onSetTextField(txtnewName, false,"Ten moi");
				mainGame.playscreen.keyboard.onShow("", false, GroupDatTen.this, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
					}
				});
			}
		});
		addActor(txtnewName);
		
		btnOkay = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btn_xac-nhan")){
			@Override
			public void precessClicked() 
			{
				doReName();
			}
		};
		addActor(btnOkay);
		btnOkay.setPosition(bkg.getX(Align.center) - btnOkay.getWidth()/2, 25);
		
		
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
		// The origin is set while the group is still at x 0, so getX(Align.right) equals its width
		// and the notice scales from the middle of its right edge.
		groupNotify.setOrigin(groupNotify.getX(Align.right), groupNotify.getHeight()/2);
		addActor(groupNotify);
		groupNotify.setPosition(35, 78);
		groupNotify.setScale(0);
	}
	
	private void doReName()
	{
		String nickName =  txtnewName.getText();
		String info = "";
		// Checks run in order and only the first failure is shown; a name that passes them is sent
		// to the server and produces no local notice.
		if(nickName.equals(""))
			info = "Nhập vào tên mới";
		else if(nickName.equals(BaseInfo.getInstance().username))
			info = "Tên hiển thị không được trùng với tên đăng nhập!";
		else if(checkName(nickName) == -1)
			info = "Tên không được chứa ký tự đặc biệt!";
		else if(checkName(nickName) == -3)
			info = "Tên phải nhiều hơn 4 và ít hơn 20 ký tự";
		else
		{
			ReqSelectNickName req = new ReqSelectNickName();
			req.nickName = nickName;
			SmartfoxManager.Instance().out().send(req);
		}
		
		// info is empty only when the request was sent, so the notice plays only on a local
		// failure.
		if(info.length() > 0)
		{
			lblNotifyValid.setText(info);
			// Runs once at the end of the sequence below. It replaces the group's actions with a
			// short grow-then-shrink that ends at scale zero, and returning true ends this action
			// at once.
			Action hideGroup = new Action() {
				@Override
				public boolean act(float delta) {
					
					groupNotify.clearActions();
					groupNotify.addAction(
							Actions.sequence(
									Actions.scaleTo(1,1,0),
									Actions.scaleTo(1.1f,1.1f, 0.2f,Interpolation.linear),
									Actions.scaleTo(0,0, 0.1f,Interpolation.linear)
									)
							);
					return true;
				}
			};
			
			groupNotify.clearActions();
			// Timeline: grow from 0 to 1 in 0.1s, overshoot to 1.1 and back in 0.4s, hold 1.2s,
			// then hideGroup's 0.3s exit, about 2 seconds in all.
			groupNotify.addAction(
					Actions.sequence(
							Actions.scaleTo(0, 0),
							Actions.scaleTo(1, 1, 0.1f,Interpolation.linear),
							Actions.scaleTo(1.1f, 1.1f, 0.2f,Interpolation.linear),
							Actions.scaleTo(1, 1, 0.2f,Interpolation.linear),
							Actions.delay(1.2f),hideGroup
							)
					);
		}
	}
	
	public void wrongNickName(int id)
	{
		String info = "";
		// Only ids 1 and 2 have messages; for any other id the label is emptied and the same
		// pop-up animation still plays.
		if(id == 1)
			info = "Tên nhân vật cho phép từ 6 đến 11 ký tự!!!";
		else if(id == 2)
			info = "Tên nhân vật đã tồn tại !!!";
		
		lblNotifyValid.setText(info);
		Action hideGroup = new Action() {
			@Override
			public boolean act(float delta) {
				
				groupNotify.clearActions();
				groupNotify.addAction(
						Actions.sequence(
								Actions.scaleTo(1,1,0),
								Actions.scaleTo(1.1f,1.1f, 0.2f,Interpolation.linear),
								Actions.scaleTo(0,0, 0.1f,Interpolation.linear)
								)
						);
				return true;
			}
		};
		
		groupNotify.clearActions();
		groupNotify.addAction(
				Actions.sequence(
						Actions.scaleTo(0, 0),
						Actions.scaleTo(1, 1, 0.1f,Interpolation.linear),
						Actions.scaleTo(1.1f, 1.1f, 0.2f,Interpolation.linear),
						Actions.scaleTo(1, 1, 0.2f,Interpolation.linear),
						Actions.delay(1.2f),hideGroup
						)
				);
	}
	
	// -3: bad length, -1: non-alphanumeric character, 1: accepted,
	// -4: all characters equal or a run of consecutive digits
	private int checkName(String username)
	{
		int ret = -4;
		if(username.length() > 20 || username.length() < 4)
			ret = -3;
		else
		{
			// Any character outside ASCII digits and letters, including accented letters, spaces
			// or underscores, returns -1 at once; for example "ab_cd" stops at index 2.
			for (int i = 0; i < username.length(); i++) 
			{
				char c = username.charAt(i);
	            if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))
	                continue;
	            return -1; //co ky tu khac
			}

			//check het la cung 1 so
            boolean isTrung = true;
			// Compares each neighbouring pair; with "aaaa" the loop never breaks, so isTrung stays
			// true and ret, still -4, is returned.
			for (int i = 0; i < username.length() - 1; i++) 
				if (username.charAt(i) != username.charAt(i + 1)) 
				{
					isTrung = false;
					break;
				}
			if (isTrung)
				return ret;

			//check lien tiep
			boolean isLT = false;
			// The consecutive-digit test applies only when the name starts with '0' or '1', and it
			// requires every character to be a digit exactly one above the one before. "12345"
			// keeps isLT true and stays -4, while "12346" or "21234" give 1.
			if (username.charAt(0) == '0' || username.charAt(0) == '1') 
			{
				isLT = true;
				for (int i = 0; i < username.length() - 1; i++) 
				{
					char c1 = username.charAt(i);
					char c2 = username.charAt(i + 1);
					if (c1 < '0' || c1 > '9') 
					{
						isLT = false;
						break;
					}
					if (c2 < '0' || c2 > '9') 
					{
						isLT = false;
						break;
					}
					if (Integer.parseInt("" + c1) != Integer.parseInt("" + c2) - 1) 
					{
						isLT = false;break;
					}
				}
			}
            if (!isLT) 
            	ret = 1;
		}
		return ret;
	}
}
