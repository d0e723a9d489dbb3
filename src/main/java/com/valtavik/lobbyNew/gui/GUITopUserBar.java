/*
 * Draws one row of a ranking list: backgrounds, avatar, rank number or medal icon, nickname and a
 * right-aligned money label. The constructor builds, places and adds the actors. A caller then
 * fills the row with setContentTopUser or setContentBxhInTour, which reuse the same actors. The
 * second method hides the wide background and avatar and moves the labels to a more compact
 * layout.
 */
package com.valtavik.lobbyNew.gui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valtavik.controller.ResourceManager;
import com.valtavik.other.Utility;
import com.valtavik.user.logic.PlayerInfo;

public class GUITopUserBar extends Group {

	public Image bgTopUserBarShort;
	public Image bgTopUserBar;
	public Image imgAvt;
	private Image imgIconTop1,imgIconTop2,imgIconTop3;
	private Label labelIndex,labelMoney,labelNickName;
	public PlayerInfo myInfo;


	public GUITopUserBar(){
		initGui();
		setPos();
		addAct();
	}
	public void initGui()
	{
		//bg
		bgTopUserBarShort = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgTopUserBarShort"));
		bgTopUserBar 		   = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgTopUserBar"));

		imgAvt 		   = new Image(ResourceManager.shared().atlasGamebai.findRegion("avatar_PSY"));
		// The avatar is fixed at 50 by 60 whatever the region's size.
		imgAvt.setSize(50,60);
		//icon
		imgIconTop1 	   = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconTop1"));
		imgIconTop2 	   = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconTop2"));
		imgIconTop3 	   = new Image(ResourceManager.shared().atlasGamebai.findRegion("iconTop3"));

		labelIndex 	   	   = new Label("1",ResourceManager.shared().lblStyleBalooBhaina60);
		labelMoney 		   	   = new Label("Bàn 1",ResourceManager.shared().lblStyleBalooBhaina36);
		// Right alignment keeps amounts of different lengths lined up on their right edge.
		labelMoney.setAlignment(Align.right);
		labelNickName 		   = new Label("1000",ResourceManager.shared().lblStyleBalooBhaina36);
	}
	public void setPos()
	{
		// The three rank icons sit near x 8 to 10, over the rank number at x 25; only one is shown
		// at a time, in place of the number.
		imgIconTop1.setPosition(10 , 10);
		imgAvt.setPosition(100,-5);

		imgIconTop2.setPosition(8 , 10);
		imgIconTop3.setPosition(8, 10);
		labelIndex.setPosition(25 , -5);
		labelMoney.setPosition(500 , 8);
		labelNickName.setPosition(190,8);
	}
	public void addAct(){
		// bgTopUserBarShort is never hidden here, while bgTopUserBar, drawn above it, is toggled
		// by the fill methods.
		addActor(bgTopUserBarShort);
		addActor(bgTopUserBar);
		addActor(imgAvt);
		addActor(imgIconTop1);
		addActor(imgIconTop2);
		addActor(imgIconTop3);
		addActor(labelIndex);
		addActor(labelMoney);
		addActor(labelNickName);
	}
	public void setContentTopUser(int RoomIndex,String UserName,long Money){

		// Re-shows the wide background that setContentBxhInTour may have hidden on a reused row.
		bgTopUserBar.setVisible(true);

		labelIndex.setText(String.valueOf(RoomIndex));
		labelNickName.setText(UserName);
		labelMoney.setText(Utility.NumberToStr(Money));

		// Icons are hidden and the number shown first, so a reused row keeps no icon from its last
		// rank; ranks 1 to 3 then swap the number for the matching icon, e.g. rank 2 shows
		// iconTop2 while rank 7 shows "7".
		imgIconTop1.setVisible(false);
		imgIconTop2.setVisible(false);
		imgIconTop3.setVisible(false);
		labelIndex.setVisible(true);

		switch (RoomIndex){
			case 1:
				imgIconTop1.setVisible(true);
				labelIndex.setVisible(false);
				break;
			case 2:
				imgIconTop2.setVisible(true);
				labelIndex.setVisible(false);
				break;
			case 3:
				imgIconTop3.setVisible(true);
				labelIndex.setVisible(false);
				break;
			default:
		}
	}
	public void setContentBxhInTour(int RankIndex,String nickname,long bxhMoney){

		// The tournament layout hides the wide background and avatar and places the labels at x
		// 30, 115 and 370.
		bgTopUserBar.setVisible(false);
		//index
		labelIndex.setText(String.valueOf(RankIndex));
		labelIndex.setX(30);
		//name
		labelNickName.setText(nickname);
		labelNickName.setX(115);
		//money
		labelMoney.setText(Utility.NumberToStr(bxhMoney));
		labelMoney.setX(370);

		imgIconTop1.setVisible(false);
		imgIconTop2.setVisible(false);
		imgIconTop3.setVisible(false);
		labelIndex.setVisible(true);
		imgAvt.setVisible(false);

		// The same medal rule as setContentTopUser: ranks 1 to 3 show an icon instead of the
		// number.
		switch (RankIndex){
			case 1:
				imgIconTop1.setVisible(true);
				labelIndex.setVisible(false);
				break;
			case 2:
				imgIconTop2.setVisible(true);
				labelIndex.setVisible(false);
				break;
			case 3:
				imgIconTop3.setVisible(true);
				labelIndex.setVisible(false);
				break;
			default:
		}
	}

}
