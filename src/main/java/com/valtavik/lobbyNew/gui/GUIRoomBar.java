/*
 * Builds one clickable row of a room list: one of two backgrounds chosen by isChan, lock and
 * high-stakes icons, room index, name and bet labels, and four seat icons. The constructor creates
 * the actors, places them and adds them to the group, and a click on the row runs sendJoinRoom.
 * setContent fills the row from room data and stores the room id, seat count and bet in fields
 * that sendJoinRoom reads later. It should therefore be called before the row can be clicked.
 */
package com.valtavik.lobbyNew.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.dailygift.DailyGiftModule;
import com.valtavik.lobbyNew.LobbyModule;
import com.valtavik.lobbyNew.logic.Channel;
import com.valtavik.main.eChannelType;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Localization;
import com.valtavik.user.UserModule;
import com.valtavik.user.logic.PlayerInfo;

import java.util.ArrayList;
import java.util.List;

public class GUIRoomBar extends Group{

	public Image bgImgChan,bgImgLe;
	private Image imageCuocLon,imageLock;

	private Image imageplayer0,imageplayer1,imageplayer2,imageplayer3;
	private Label labelRoomID,labelRoomName,labelRoomBet;

	/**
	 * Copied in setContent; sendJoinRoom uses roomID for the join or password request and roomBet
	 * for the balance check.
	 */
	private int    roomID,roomPersonCount;
	private long   roomBet;
	public PlayerInfo myInfo;

	/**
	 * Seat images in slot order, filled by addAct; updatePlayer reads indexes 0 to 3, so all four
	 * must be added before setContent runs.
	 */
	List<Image>   	imageplayer = new ArrayList<>();


	/**
	 * Order matters: setPos and addAct use the actors that initGui creates, and addAct fills
	 * imageplayer.
	 */
	public GUIRoomBar(){
		initGui();
		setPos();
		addAct();

		addListener(new ClickListener(){
			public void clicked  (InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				sendJoinRoom();
			}
		});
	}

	public void initGui()
	{
		//bg
		bgImgChan 		   = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_roombarChan"));
		bgImgLe 		   = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_roombarLe"));
		// Both backgrounds share one size so either can sit behind the same row.
		bgImgChan.setSize(525,53);
		bgImgLe.setSize(525,53);
		//icon
		imageLock 	    = new Image(ResourceManager.shared().atlasThanbai.findRegion("khoa"));
		imageCuocLon	= new Image(ResourceManager.shared().atlasGamebai.findRegion("imagcuoclon"));
		//playerimage
		imageplayer0 	= new Image(ResourceManager.shared().atlasGamebai.findRegion("image_player1"));
		imageplayer1 	= new Image(ResourceManager.shared().atlasGamebai.findRegion("image_player1"));
		imageplayer2 	= new Image(ResourceManager.shared().atlasGamebai.findRegion("image_player1"));
		imageplayer3 	= new Image(ResourceManager.shared().atlasGamebai.findRegion("image_player1"));

		//label
		labelRoomID 	= new Label("1",ResourceManager.shared().lblStyleRoboto18B);
		labelRoomName 	= new Label("Bàn 1",ResourceManager.shared().lblStyleRoboto18B);
		labelRoomBet	= new Label("1000",ResourceManager.shared().lblStyleRoboto18B);
		labelRoomID.setColor(Color.YELLOW);
		labelRoomID.setAlignment(Align.center);
	}
	public void setPos()
	{
		imageCuocLon.setScale(.6f);
		imageLock.setScale(.5f);
		imageCuocLon.setPosition(10 , 17);
		// The lock sits 17 units right of the high-stakes icon, at the same height.
		imageLock.setPosition(imageCuocLon.getX() + 17, imageCuocLon.getY());


		// Seats step 20 units right from x 410, giving x 410, 430, 450 and 470 at y 15.
		imageplayer0.setPosition(410 , 15);
		imageplayer1.setPosition(imageplayer0.getX() + 20 , imageplayer0.getY());
		imageplayer2.setPosition(imageplayer1.getX() + 20 , imageplayer0.getY());
		imageplayer3.setPosition(imageplayer2.getX() + 20 , imageplayer0.getY());
		labelRoomID.setWidth(65);
		// The index label is 65 wide and centred from x 50; the name follows at x 130 and the bet
		// at x 290.
		labelRoomID.setPosition(imageCuocLon.getX()+40 , imageCuocLon.getY());
		labelRoomName.setPosition(labelRoomID.getX() + 80 , labelRoomID.getY());
		labelRoomBet.setPosition(labelRoomName.getX() + 160 , labelRoomID.getY());
	}
	public void addAct(){
		// Backgrounds are added first so they draw beneath the icons and labels.
		addActor(bgImgChan);
		addActor(bgImgLe);
		addActor(imageLock);
		addActor(imageCuocLon);

		addActor(imageplayer0);
		addActor(imageplayer1);
		addActor(imageplayer2);
		addActor(imageplayer3);

		addActor(labelRoomID);
		addActor(labelRoomName);
		addActor(labelRoomBet);

		imageplayer.add(imageplayer0);
		imageplayer.add(imageplayer1);
		imageplayer.add(imageplayer2);
		imageplayer.add(imageplayer3);
	}
	public void setContent(int RoomId,int RoomIndex,String RoomName,long RoomMoney,int PersonCount,Boolean isLock,int RoomType,
						   Boolean isChan,int totalUser,Boolean cuoclon){
		roomID = RoomId;
		roomPersonCount = PersonCount;
		roomBet    = RoomMoney;
		labelRoomID.setText(String.valueOf(RoomIndex));
		labelRoomBet.setText(String.valueOf(RoomMoney));
		int maxName = 22;
		String s = RoomName;
		// Names over 22 characters keep their first 19 and gain "...", so a 30-character name
		// shows as 22 characters.
		if(RoomName.length() > maxName) {
			s = RoomName.substring(0, 19) + "...";
		}
		labelRoomName.setText(s);
		imageLock.setVisible(isLock);
		// Seat icons use the room's occupant count and its capacity, totalUser.
		updatePlayer(roomPersonCount,totalUser);
		if (cuoclon == true)
		{
			imageCuocLon.setVisible(true);
		}
		else
		{
			imageCuocLon.setVisible(false);
		}
		// Exactly one of the two backgrounds is visible at a time.
		if (isChan == true)
		{
			bgImgChan.setVisible(true);
			bgImgLe.setVisible(false);
		}
		else
		{
			bgImgChan.setVisible(false);
			bgImgLe.setVisible(true);
		}
	}

	/**
	 * For each slot below maxuser, sets the image_player1 region, then replaces it with
	 * image_player when the index is below playerid. For example, playerid 2 and maxuser 4 give
	 * slots 0 and 1 image_player and slots 2 and 3 image_player1. Slots at or above maxuser keep
	 * their current drawable, and the loop never goes past four slots.
	 */
	private void updatePlayer(int playerid,int maxuser)
	{
		for (int i = 0; i < 4; i++) {
			// slots within the table's capacity show as empty, occupied ones as filled
			if (i < maxuser)
			{
				imageplayer.get(i).setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("image_player1")));
				if (i < playerid)
					imageplayer.get(i).setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("image_player")));
			}
		}

	}

	/**
	 * A visible lock icon, set from isLock in setContent, sends the player to the password dialog
	 * for this room; otherwise the balance decides whether a join request goes out.
	 */
	public void sendJoinRoom()
	{
		String _Vang 	   = "Vàng";
		String _Kimcuong = "Kim Cương";
		if (imageLock.isVisible())
		{
			//Mở Dialog nhập password
			BaseInfo.getInstance().game.playscreen.dialogInputPass.setRoomId(roomID);
			BaseInfo.getInstance().game.playscreen.dialogInputPass.onShow();
		}
		else
		{
			myInfo = UserModule.Instance().getMyInfo();
			long money;
			// The balance checked is gold on a GOLD channel and coin on any other channel type.
			if (LobbyModule.Instance().getChannelType() == eChannelType.GOLD) {
				money   = myInfo.gold;
			}
			else {
				money   = myInfo.coin;
			}

			// The balance must be at least three times the bet, e.g. 3000 for a bet of 1000; the
			// join is sent with an empty password.
			if(money >= roomBet*3) {
				SmartfoxManager.Instance().out().sendJoinRoom(roomID, "");
			}
			else
			{
				//không đủ tiền join room.
				if(DailyGiftModule.Instance().isEnoughMoney())
				{
					// A non-negative result is used as an index into gameChannels to name the
					// suggested channel; dismissing the notice calls updateDefaultChannelIndex.
					if (LobbyModule.Instance().checkchangeChannel() >= 0) {
						//Đổi kênh phù hợp
						Channel _channelInfo = LobbyModule.Instance().getCurrentChannel();
						String msg = Localization.getInstance().getString("JOINROOM_LOW");
						msg = msg.replace("@name@",_channelInfo.name);
						msg = msg.replace("@newname@",LobbyModule.Instance().gameChannels.get(LobbyModule.Instance().checkchangeChannel()).name);
						BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(msg, new ChildScrListener() {
							@Override
							public void onChildScrDismiss() {
								LobbyModule.Instance().updateDefaultChannelIndex();
							}
						});
					}
				} else if (!DailyGiftModule.Instance().checkSendSupport())
				{
				   	// Reached when isEnoughMoney and checkSendSupport are both false; @moneytype@
				   	// becomes the GOLD or DIAMOND currency name, and other channel types leave the
				   	// text unchanged.
				   	String msg = Localization.getInstance().getString("lobbyMsg3");
					if (LobbyModule.Instance().getChannelType() == eChannelType.GOLD) {
						msg = msg.replace("@moneytype@", _Vang).replace("@moneytype@", _Vang).replace("@moneytype@", _Vang);
					}
					if (LobbyModule.Instance().getChannelType() == eChannelType.DIAMOND) {
						msg = msg.replace("@moneytype@", _Kimcuong).replace("@moneytype@", _Kimcuong).replace("@moneytype@", _Kimcuong);
					}
					System.out.print(msg);
					BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(msg);
				}
			}
		}
	}
}
