/*
 * Builds a square panel with a background image and fourteen buttons that each send an interaction
 * aimed at the held player to the server. The buttons are laid out by getPos in two rows of seven.
 * A click hides the play screen's mini info dialog, then sends the button's index with the
 * player's userid. setPlayer swaps the target so the same panel can be reused, and onShow only
 * toggles visibility.
 */
package com.valtavik.base;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.user.logic.PlayerInfo;

public class InfoDaocuUser extends Group{
	private PlayerInfo player;
	private Image imgBgTuongTac;
	private MyButton[] listBtnTuongTac;
	public InfoDaocuUser(PlayerInfo player, float w) {
		this.player = player;
		setSize(w, w);
		
		imgBgTuongTac = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgTuongTac"));
		addActor(imgBgTuongTac);
	
		listBtnTuongTac = new MyButton[14];
		for (int i = 0; i < listBtnTuongTac.length; i++) {
			// Each button is named with its index as a string, and the click handler parses that
			// name back with Integer.valueOf, so names must stay numeric. The player is read
			// through InfoDaocuUser.this at click time, so a later setPlayer changes where clicks
			// go.
			listBtnTuongTac[i] = new MyButton("",ResourceManager.shared().tuongTacItem[i], ""+i) {
				@Override
				public void precessClicked() {
					
					BaseInfo.getInstance().game.playscreen.dialogThongTinMini.onHide();
				
						SmartfoxManager.Instance().out()
						.sendTuongTac(InfoDaocuUser.this.player.userid, Integer.valueOf(getName()));
					
					
				}
			};
		}
		Vector2 pos = new Vector2();
		for (int i = 0; i < listBtnTuongTac.length; i++) {
			addActor(listBtnTuongTac[i]);
			pos = getPos(i);
			listBtnTuongTac[i].setPosition(pos.x, pos.y);
		}
	
	}
	
	//cap nhat playerinfo;
	public void setPlayer(PlayerInfo player) {
		this.player = player;
	}
	
	
	public void onShow(boolean visible) {
		setVisible(visible);
	}
	
	private Vector2 getPos(int i)
	{
		Vector2 pos = new Vector2();
		// Column is i%7 and row is i/7, with a 50 px step; for example i=9 gives (100, 50). In
		// scene2d y grows upward, so the second row sits above the first.
		int posX = (i%7) * 50;
		int posY = (i/7) * 50;
		pos.x = posX;
		pos.y = posY;
		return pos;
	}
	
	
}
