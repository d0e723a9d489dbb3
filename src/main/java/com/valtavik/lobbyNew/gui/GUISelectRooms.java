/*
 * Builds the lobby's room-selection panel as a scene2d Group. It holds a right-hand group with the
 * table-number search field and the quick play, create, refresh and help buttons, and a header row
 * of column icons and labels covered by transparent sort buttons. It also holds five channel tabs
 * and two channel-type tabs. The constructor must run initGUI, addAct and setPos in that order:
 * addAct fills listButton, which the tab methods iterate, and setPos chains positions off sizes.
 * Room data arrives through addTable into tablelist, and loadRoomsList rebuilds the scrolling rows
 * from it. Gold channels map to tabs 0 to 4, and diamond channels are offset by 5.
 */
package com.valtavik.lobbyNew.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.dailygift.DailyGiftModule;
import com.valtavik.lobbyNew.LobbyModule;
import com.valtavik.lobbyNew.logic.Channel;
import com.valtavik.lobbyNew.logic.TableInfo;
import com.valtavik.main.eChannelType;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Localization;
import com.valtavik.other.Utility;
import com.valtavik.user.UserModule;
import com.valtavik.user.logic.PlayerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GUISelectRooms extends Group {
	private Image bgRoombarTop, bgRightRoom, bgSearchRoom;
	private Image imgTenBan, imgMuccuoc, imgSonguoi, imgTrangthai;
	private Label lbTenBan,  lbMuccuoc, lbSonguoi, lbSoBan;
	private MyButton btnChoingay,btnTaoban;
	private MyButton btnChannelGold,btnChannelDiamon;
	
	private MyButton btn_sort_soban,btn_sort_tenban,btn_sort_muccuoc,btn_sort_songuoi;
	
	private MyButton btn_Search, btn_CapNhat,btn_HelpRoom;
	private MyTextField labelSoBan;
	public GUICreateLockRoom guiCreateLockRoom = new GUICreateLockRoom();

	public PlayerInfo myInfo;
	/**
	 * Compared against eChannelType.GOLD and DIAMOND. It picks the balance in createRoom and the
	 * +5 channel offset in the tab handlers, settextbutton and getIdButtonChannelSelected, and
	 * freezeBtnChannelType highlights a type tab from it.
	 */
	public int channelType;
	/**
	 * The five channel tabs. Each is built with its index as a string, and its click handler
	 * parses getName() back into that index.
	 */
	private MyButton[] listButtonChannel;
	/**
	 * Holds the same five tabs in the same order, so a tab's list position equals its tab index.
	 * It stays empty until addAct runs, and freezeButtonChannel and settextbutton do nothing
	 * before then.
	 */
	private Array<MyButton> listButton;
	Group groupRight;
	public Table listTable;
	ScrollPane scrollPane;
	/**
	 * Replaced wholesale by addTable and read by loadRoomsList. It must be non-null before
	 * loadRoomsList runs.
	 */
	public 	List<TableInfo> tablelist;
	/**
	 * Set to true by addTable and deleteAllTable to signal that the room rows need rebuilding.
	 */
	public boolean needReload = false;
	/**
	 * createRoom's channel-suggestion message indexes this list, so it must already be filled, for
	 * instance by settextbutton.
	 */
	public Vector<Channel> gameChannels;
	
	
	public GUISelectRooms(int channelType) {
		this.channelType = channelType;
		listButton = new Array<>(5);
		groupRight = new Group();
		initGUI();
		addAct();
		setPos();
		// Highlights tab 0. This relies on addAct having already filled listButton.
		freezeButtonChannel(0);
	}
	
	

	public void initGUI(){
		
		imgTenBan = new Image(ResourceManager.shared().atlasGamebai.findRegion("itenban"));
		imgMuccuoc = new Image(ResourceManager.shared().atlasGamebai.findRegion("Imuccuoc"));
		imgSonguoi = new Image(ResourceManager.shared().atlasGamebai.findRegion("Isonguoi"));
		imgTrangthai = new Image(ResourceManager.shared().atlasGamebai.findRegion("btn-help"));
		bgRoombarTop = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_roombarTop"));
		bgRightRoom = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_rightroom"));
		bgSearchRoom = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_searchroom"));
		
		MyTextField.TextFieldStyle textFieldStyle = new MyTextField.TextFieldStyle(ResourceManager.shared().fontroboto20,
				Color.WHITE, new TextureRegionDrawable(ResourceManager
						.shared().atlasGamebai.findRegion("focuswhite")),
				new NinePatchDrawable(
						ResourceManager.shared().selectionPatch), null);
		labelSoBan = new MyTextField("", textFieldStyle);
		// The field takes at most 10 characters, and the filter below admits only the digits 0 to
		// 9.
		labelSoBan.setMaxLength(10);
		labelSoBan.setMessageText("Số bàn...");
		labelSoBan.setTextFieldFilter(new MyTextField.TextFieldFilter() {

			@Override
			public boolean acceptChar(MyTextField textField, char c) {
				return (('0' <= c) && (c <= '9'));
			}
		});
		// A click opens the shared on-screen keyboard bound to this field and shown over
		// groupRight. Its dismiss callback does nothing.
		labelSoBan.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				BaseInfo.getInstance().game.playscreen.keyboard.onAddKeyBoard();
				BaseInfo.getInstance().game.playscreen.keyboard.onSetTextField(labelSoBan, true, "");
				BaseInfo.getInstance().game.playscreen.keyboard.onShow("", true, groupRight, true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
					}
				});
			}
		});
		
		lbSoBan = new Label("Bàn", ResourceManager.shared().lblStyleRoboto18);
		lbTenBan = new Label("Tên bàn", ResourceManager.shared().lblStyleRoboto18);
		lbMuccuoc = new Label("Mức cược", ResourceManager.shared().lblStyleRoboto18);
		lbSonguoi = new Label("Số người", ResourceManager.shared().lblStyleRoboto18);
		
		btnChoingay = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button choingay")) {
			@Override
			public void precessClicked() {
				GUISelectRooms.this.processQuickPlay();
			}
		};
		btnTaoban = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button taoban")) {
			@Override
			public void precessClicked() {
				GUISelectRooms.this.createRoom();
			}
		};
		// Each sort button flips its own direction flag, so pressing the same column twice
		// reverses the order. type_sort picks the column: 0 tenban, 1 soban, 2 muccuoc, 3 songuoi.
		// LobbyModule then refreshes the list.
		btn_sort_muccuoc = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot"),ResourceManager.shared().fontroboto16,Color.WHITE) {
			@Override
			public void precessClicked() {
				BaseInfo.getInstance().sort_giam_dan_muccuoc = !BaseInfo.getInstance().sort_giam_dan_muccuoc;
				BaseInfo.getInstance().type_sort = 2;
				LobbyModule.Instance().updateRoomList();
			}
		};
		
		btn_sort_soban = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot"),ResourceManager.shared().fontroboto16,Color.WHITE) {
			@Override
			public void precessClicked() {
				BaseInfo.getInstance().sort_giam_dan_soban = !BaseInfo.getInstance().sort_giam_dan_soban;
				BaseInfo.getInstance().type_sort = 1;
				LobbyModule.Instance().updateRoomList();
			}
		};
		btn_sort_tenban = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot"),ResourceManager.shared().fontroboto16,Color.WHITE) {
			@Override
			public void precessClicked() {
				BaseInfo.getInstance().sort_giam_dan_tenban = !BaseInfo.getInstance().sort_giam_dan_tenban;
				BaseInfo.getInstance().type_sort = 0;
				LobbyModule.Instance().updateRoomList();
			}
		};
		btn_sort_songuoi = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot"),ResourceManager.shared().fontroboto16,Color.WHITE) {
			@Override
			public void precessClicked() {
				BaseInfo.getInstance().sort_giam_dan_nguoichoi = !BaseInfo.getInstance().sort_giam_dan_nguoichoi;
				BaseInfo.getInstance().type_sort = 3;
				LobbyModule.Instance().updateRoomList();
			}
		};

		
	// style is used for the five channel tabs and style2 for the two channel-type tabs.
	Label.LabelStyle style = new Label.LabelStyle(ResourceManager.shared().fontbaloobhaina36,Color.valueOf("#ffffff"));
			Label.LabelStyle style2 = new Label.LabelStyle(ResourceManager.shared().fontroboto20B,Color.valueOf("#00ffff"));
		btnChannelGold = new MyButton("Bàn Vàng", ResourceManager.shared().atlasGamebai.findRegion("tab_channeltype")) {
			@Override
			public void precessClicked() {
				LobbyModule.Instance().selectChannelType(eChannelType.GOLD);
				freezeBtnChannelType();
				settextbutton();
				
			}
		};
		btnChannelGold.setLabelStyle(style2);
		// The two images appended here become child indices 2 and 3, which the lines below and
		// freezeBtnChannelType address directly. Both start hidden, so the tab shows its plain
		// look until freezeBtnChannelType runs.
		btnChannelGold.addActor(new Image(ResourceManager.shared().atlasGamebai.findRegion("tab_channeltype active")));
		btnChannelGold.addActor(new Image(ResourceManager.shared().atlasGamebai.findRegion("channelGold")));
		btnChannelGold.getChildren().get(2).setPosition(-9, -9);
		btnChannelGold.getChildren().get(3).setPosition(20, 5);
		btnChannelGold.getChildren().get(2).setVisible(false);
		btnChannelGold.getChildren().get(3).setVisible(false);
		
		btnChannelDiamon = new MyButton("Bàn KC", ResourceManager.shared().atlasGamebai.findRegion("tab_channeltype")) {
			@Override
			public void precessClicked() {
				LobbyModule.Instance().selectChannelType(eChannelType.DIAMOND);
				freezeBtnChannelType();
				settextbutton();
			}
		};
		btnChannelDiamon.setLabelStyle(style2);
		btnChannelDiamon.addActor(new Image(ResourceManager.shared().atlasGamebai.findRegion("tab_channeltype active")));
		btnChannelDiamon.addActor(new Image(ResourceManager.shared().atlasGamebai.findRegion("channelDiamon")));
		btnChannelDiamon.getChildren().get(2).setPosition(-9, -9);
		btnChannelDiamon.getChildren().get(3).setPosition(27, 10);
		btnChannelDiamon.getChildren().get(2).setVisible(false);
		btnChannelDiamon.getChildren().get(3).setVisible(false);
		
		
		listButtonChannel = new MyButton[5];
		for (int i = 0; i < listButtonChannel.length; i++) {
			listButtonChannel[i] = new MyButton("", ResourceManager.shared().atlasGamebai
					.findRegion("tab_channel"),i+"") {
				@Override
				public void precessClicked() {
					// A gold tab passes its index straight through. A diamond tab adds 5, so
					// diamond tab 2 selects channel 7. The tab highlight is updated first, before
					// the lobby switches channel.
					freezeButtonChannel(Integer.valueOf(getName()));
					if (channelType == eChannelType.GOLD) {
						LobbyModule.Instance().selectChannelIndex(Integer.valueOf(getName()));
					} else if (channelType == eChannelType.DIAMOND) {
						LobbyModule.Instance().selectChannelIndex(Integer.valueOf(getName()) + 5);
					}
				}
			};
			listButtonChannel[i].setLabelStyle(style);
			// Inserting at index 1 puts the active-state image at child 1. freezeButtonChannel
			// toggles it against child 0.
			listButtonChannel[i].addActorAt(1, new Image(ResourceManager
					.shared().atlasGamebai.findRegion("tab_channel active")));
			listButtonChannel[i].getChildren().get(1).setPosition(0, 0);
			
			// Depends only on channelType, so calling it on every pass of the loop gives the same
			// result as calling it once.
			freezeBtnChannelType();
		}
		
		btn_Search = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("button search")) {
			@Override
			public void precessClicked() {
				// Searches only when the text is non-empty and passes BaseInfo.checkNumber.
				// Otherwise it shows a prompt to enter a table number.
				if(!labelSoBan.getText().equals("") && BaseInfo.getInstance().checkNumber(labelSoBan.getText()))
				{
					int tableId = Integer.valueOf(labelSoBan.getText());
					LobbyModule.Instance().searchRoom(tableId);	
				}else{				
				BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Bạn chưa nhập số bàn chơi");
				}
			}
			
		};		

		btn_CapNhat = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("button refreshroom")) {
			@Override
			public void precessClicked() {
				LobbyModule.Instance().updateRoomList();
			}
		};
		
		btn_HelpRoom = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("button helproom")) {
			@Override
			public void precessClicked() {
				// Guards on isShowing so repeated clicks don't reopen the help dialog.
				if(!BaseInfo.getInstance().game.playscreen.dialogHuongDan.isShowing)
				{
					BaseInfo.getInstance().game.playscreen.dialogHuongDan.onShow();	
				}
			}
		};
		
	}
	
	
	/**
	 * Chooses the gold or coin balance from channelType, then branches on checkChannelValid's
	 * status. Status 0 suggests a better channel and switches to it when the dialog is dismissed.
	 * Status 1 reports the channel's minimum money. Status 2 opens the create-table dialog, but
	 * only if the balance also reaches LobbyModule's minBet.
	 */
	public void createRoom() {
		myInfo=UserModule.Instance().getMyInfo();
		Channel currentChannel = LobbyModule.Instance().getCurrentChannel();
		long _money = 0;
		
		String _Vang = "Vàng";
		String _Kimcuong = "Kim Cương";
		if (channelType == eChannelType.GOLD) {
			_money = myInfo.gold;
		} else if (channelType == eChannelType.DIAMOND) {
			_money = myInfo.coin;
		}
		String _strJoinRoomLow = "";
		switch (checkChannelValid()) {
		case 0:
			_strJoinRoomLow = Localization.getInstance().getString("JOINROOM_LOW");			
			_strJoinRoomLow = _strJoinRoomLow.replace("@name@",currentChannel.name);
			// checkchangeChannel supplies the index of the suggested channel, whose name fills
			// @newname@ from the gameChannels field.
			_strJoinRoomLow = _strJoinRoomLow.replace("@newname@",gameChannels.get(LobbyModule.Instance().checkchangeChannel()).name);
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(_strJoinRoomLow, new ChildScrListener() {

				@Override
				public void onChildScrDismiss() {
					BaseInfo.getInstance().game.playscreen.dialogThongBao
							.onHide();
					// The switch happens only when checkchangeChannel returns a non-negative
					// index. The tab highlight is updated before the lobby changes channel.
					if(LobbyModule.Instance().checkchangeChannel()>=0)
					{
						LobbyModule.Instance().guiLobby.guiSelectRooms.freezeButtonChannel(LobbyModule.Instance().checkchangeChannel());
						LobbyModule.Instance().selectChannelIndex(LobbyModule.Instance().checkchangeChannel());
					}
				}
			});
			break;
		case 1: // thieu tien
			String _minMoney = Utility.NumberToStrSymbol(currentChannel.minMoney);
			String _name = currentChannel.name;
			_strJoinRoomLow = Localization.getInstance().getString("JOINROOM_NOT_ENOUGH_CHANNEL").replace("@money@", _minMoney).replace("@channel@",_name);
			// The money-type word comes from LobbyModule's current channel type, not from this
			// panel's channelType field.
			if(LobbyModule.Instance().getChannelType()==eChannelType.GOLD){
				_strJoinRoomLow = _strJoinRoomLow.replace("@moneytype@",_Vang);
				_strJoinRoomLow = _strJoinRoomLow.replace("@moneytype@",_Vang);
			}if(LobbyModule.Instance().getChannelType()==eChannelType.DIAMOND){
				_strJoinRoomLow = _strJoinRoomLow.replace("@moneytype@",_Kimcuong);
				_strJoinRoomLow = _strJoinRoomLow.replace("@moneytype@",_Kimcuong);
			}
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(_strJoinRoomLow);
			break;
		case 2: // du tien
			if (_money >= LobbyModule.Instance().minBet) {
				BaseInfo.getInstance().game.playscreen.dialogTaoBan.onShow();
			} else {
				BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Bạn không đủ Vàng để chơi!!!.");
			}
			
			break;
		default:
			break;
		}
		
	}
	
	
	/**
	 * Returns 1 if the balance is below the selected channel's minMoney. Otherwise it returns 2
	 * when the selected channel's id is at least the minChannelCanPlay of the user's own channel,
	 * else 0. The balance is taken from the selected channel's type.
	 */
	private int checkChannelValid() {
		myInfo=UserModule.Instance().getMyInfo();
		Vector<Channel> gameChannels = LobbyModule.Instance().gameChannels;
		int channelIndexSelected = LobbyModule.Instance().channelIndex;
		Channel channelSelected = gameChannels.get(channelIndexSelected);
		int UserchannelIndex = -1;
		int maxChannel = LobbyModule.Instance().maxChannel;
		long _money;
		if (channelSelected.channelType == eChannelType.GOLD) {
			_money = myInfo.gold;
		} else {
			_money = myInfo.coin;
		}
		// Scans the first maxChannel channels of the same type and stops at the first whose range
		// contains the balance. A maxMoney of -1 means no upper bound. For example, gold ranges
		// 0..9999, 10000..99999 and 100000..-1 with a balance of 50000 give UserchannelIndex 1.
		for (int i = 0; i < maxChannel; i++) {
			Channel tmpChannel = gameChannels.get(i);
			if (tmpChannel.channelType != channelSelected.channelType)
				continue;
			long _minMoney = tmpChannel.minMoney;
			long _maxMoney = tmpChannel.maxMoney;
			if (_money >= _minMoney) {
				if (_money <= _maxMoney)
					UserchannelIndex = i;
				else if (_maxMoney == -1) {
					UserchannelIndex = i;
				}
			}
			if (UserchannelIndex != -1)
				break;	// tim thay cai dung
		}
		// If no range matched, the first channel's minChannelCanPlay is used.
		if (UserchannelIndex == -1)
			UserchannelIndex = 0;
		int channelIdSelected = channelSelected.id;
		int _UserMinChannelcanPlay = gameChannels.get(UserchannelIndex).minChannelCanPlay;
		int _status = 0;
		long _minMoney = channelSelected.minMoney;
		if (_money >= _minMoney) {
			// This compares the selected channel's id, not its list index, with minChannelCanPlay.
			if (channelIdSelected >= _UserMinChannelcanPlay) {
				_status = 2;
			} else {
				_status = 0;
			}
		} else {
			_status = 1;
		}	
		return _status;

	}
	
	/**
	 * Children are drawn and hit-tested in add order, later ones on top. The sort buttons come
	 * after the header labels, so they receive clicks over them.
	 */
	public void addAct() {
		
		groupRight.addActor(bgRightRoom);
		groupRight.addActor(bgSearchRoom);
		groupRight.addActor(btnChoingay);
		groupRight.addActor(btn_Search);
		groupRight.addActor(btn_CapNhat);
		groupRight.addActor(btn_HelpRoom);
		groupRight.addActor(btnTaoban);
		groupRight.addActor(labelSoBan);
		this.addActor(groupRight);
		
		this.addActor(bgRoombarTop);
		this.addActor(imgTenBan);
		this.addActor(imgMuccuoc);
		this.addActor(imgSonguoi);
		this.addActor(imgTrangthai);
		
		this.addActor(lbTenBan);
		this.addActor(lbMuccuoc);
		this.addActor(lbSonguoi);
		this.addActor(lbSoBan);

		this.addActor(btn_sort_soban);
		this.addActor(btn_sort_tenban);
		this.addActor(btn_sort_muccuoc);
		this.addActor(btn_sort_songuoi);
		
		for (int i = 0; i < listButtonChannel.length; i++) {
			this.addActor(listButtonChannel[i]);
			// Filling listButton here in array order keeps list position equal to tab index.
			listButton.add(listButtonChannel[i]);
		}
		this.addActor(btnChannelGold);
		this.addActor(btnChannelDiamon);
		
	}

	
	/**
	 * Uses absolute coordinates, and many positions are derived from an earlier actor's position
	 * or size, so the order of these calls matters.
	 */
	public void setPos() {
		
		bgRightRoom.setPosition(589, 40);
		bgRoombarTop.setPosition(37,45);
		// Pins the search bar 10 pixels below the top edge of the right background.
		bgSearchRoom.setPosition(bgRightRoom.getX()+8, bgRightRoom.getY()+bgRightRoom.getHeight()-bgSearchRoom.getHeight()-10);
		labelSoBan.setPosition(bgSearchRoom.getX()+8, bgSearchRoom.getY()+10);
		labelSoBan.setWidth(120);
		btn_Search.setPosition(bgSearchRoom.getX()+bgSearchRoom.getWidth()-btn_Search.getWidth()-10 , labelSoBan.getY());
		
		btn_CapNhat.setPosition(bgRightRoom.getX()+45,bgRightRoom.getY()+40);
		btn_HelpRoom.setPosition(btn_CapNhat.getX()+60,btn_CapNhat.getY());
		btnTaoban.setPosition(bgRightRoom.getX()+20, btn_CapNhat.getY()+btn_CapNhat.getHeight()+15);
		btnChoingay.setPosition(btnTaoban.getX(),btnTaoban.getY()+btnTaoban.getHeight()+10);
		
		bgRoombarTop.setSize(525,252);
		btn_sort_soban.setSize(72,40);
		btn_sort_tenban.setSize(145,btn_sort_soban.getHeight());
		btn_sort_muccuoc.setSize(118,btn_sort_soban.getHeight());
		btn_sort_songuoi.setSize(140,btn_sort_soban.getHeight());
		
		
		
		// The header row sits 30 pixels below the top of the room bar: 45 + 252 - 30 = 267.
		imgTrangthai.setPosition(55+10,bgRoombarTop.getY()+bgRoombarTop.getHeight()-30);
		imgTenBan.setPosition(175+15,imgTrangthai.getY());
		imgMuccuoc.setPosition(305+11,imgTrangthai.getY());
		imgSonguoi.setPosition(440+12,imgTrangthai.getY());
		
		lbSoBan.setPosition(108+7,imgTrangthai.getY());
		lbTenBan.setPosition(imgTenBan.getX(Align.right)+5,lbSoBan.getY());
		lbMuccuoc.setPosition(imgMuccuoc.getX(Align.right)+5,lbSoBan.getY());
		lbSonguoi.setPosition(imgSonguoi.getX(Align.right)+5,lbSoBan.getY());
		
		btnChannelDiamon.setPosition(243,370);
		btnChannelGold.setPosition(92,370);
		
		// The sort buttons are laid edge to edge, since getX(Align.right) is x plus width. They
		// sit at x 90, 162, 307 and 425, ending at 565.
		btn_sort_soban.setPosition(90,256);
		btn_sort_tenban.setPosition(btn_sort_soban.getX(Align.right),btn_sort_soban.getY());
		btn_sort_muccuoc.setPosition(btn_sort_tenban.getX(Align.right),btn_sort_soban.getY());
		btn_sort_songuoi.setPosition(btn_sort_muccuoc.getX(Align.right),btn_sort_soban.getY());
		
		// The five tabs are laid edge to edge from x = 37, each starting at the previous tab's
		// right edge.
		listButtonChannel[0].setPosition(37, 297);
		listButtonChannel[1].setPosition(listButtonChannel[0].getX()+listButtonChannel[0].getWidth(), listButtonChannel[0].getY());
		listButtonChannel[2].setPosition(listButtonChannel[1].getX()+listButtonChannel[1].getWidth(), listButtonChannel[0].getY());
		listButtonChannel[3].setPosition(listButtonChannel[2].getX()+listButtonChannel[2].getWidth(), listButtonChannel[0].getY());
		listButtonChannel[4].setPosition(listButtonChannel[3].getX()+listButtonChannel[3].getWidth(), listButtonChannel[0].getY());

		
	}
	
	
	/**
	 * xu ly choi nhanh
	 */
	protected void processQuickPlay() {
		String _Vang = "Vàng";
		String _Kimcuong = "Kim Cương";
		 if (DailyGiftModule.Instance().isEnoughMoney()) {			
				SmartfoxManager.Instance().out().sendQuickPlay(BaseInfo.getInstance().game.getCurrGameType());
				BaseInfo.getInstance().game.playscreen.dialogWaitting.onShow();
			} 
			else if(!DailyGiftModule.Instance().checkSendSupport()){
				String _gameMsg = Localization.getInstance().getString("GameMsg55");
				if(LobbyModule.Instance().getChannelType()==eChannelType.GOLD){
					_gameMsg = _gameMsg.replace("@moneytype@",_Vang);
				}if(LobbyModule.Instance().getChannelType()==eChannelType.DIAMOND){
					_gameMsg = _gameMsg.replace("@moneytype@",_Kimcuong);
				}
				BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(_gameMsg);
			
			}
	}
	
	/**
	 * 
	 * @param index : vi tri button kenh duoc chon
	 */
	public void freezeButtonChannel(int index) {
		for (int i = 0; i < listButton.size; i++) {
			MyButton button = listButton.get(i);
			// An identity indexOf finds the button's own position, which equals i because each tab
			// is added once.
			int index1 = listButton.indexOf(button, false);
			if(index1==index){
				button.getChildren().get(0).setVisible(false);
				button.getChildren().get(1).setVisible(true);
			}
			else{
				button.getChildren().get(0).setVisible(true);
				button.getChildren().get(1).setVisible(false);
			}
			
		}
	}
	/**
	 * hien thi trang thai chon cua nut loai kenh (vang / kim cuong)
	 */
	public void freezeBtnChannelType() {
		
		if (channelType == eChannelType.GOLD) {
			btnChannelGold.getChildren().get(0).setVisible(false);
			btnChannelGold.getChildren().get(1).setVisible(false);
			btnChannelGold.getChildren().get(2).setVisible(true);
			btnChannelGold.getChildren().get(3).setVisible(true);
			
			btnChannelDiamon.getChildren().get(0).setVisible(true);
			btnChannelDiamon.getChildren().get(1).setVisible(true);
			btnChannelDiamon.getChildren().get(2).setVisible(false);
			btnChannelDiamon.getChildren().get(3).setVisible(false);
		} else if (channelType == eChannelType.DIAMOND) {
			btnChannelGold.getChildren().get(0).setVisible(true);
			btnChannelGold.getChildren().get(1).setVisible(true);
			btnChannelGold.getChildren().get(2).setVisible(false);
			btnChannelGold.getChildren().get(3).setVisible(false);
			
			btnChannelDiamon.getChildren().get(0).setVisible(false);
			btnChannelDiamon.getChildren().get(1).setVisible(false);
			btnChannelDiamon.getChildren().get(2).setVisible(true);
			btnChannelDiamon.getChildren().get(3).setVisible(true);
		}
	}
	
	public void updateChannelButtonGUI() {
		int channelIndexSelected = LobbyModule.Instance().channelIndex;
		// Converts the lobby's channel index into a tab index before highlighting.
		freezeButtonChannel(getIdButtonChannelSelected(channelIndexSelected));
	}
	
	/**
	 * Diamond channels are stored after the five gold ones, so 5 is subtracted: channel 7 becomes
	 * tab 2.
	 */
	private int getIdButtonChannelSelected(int channelIndex) {
		if (channelType == eChannelType.DIAMOND) {
			channelIndex -= 5;
			return channelIndex;
		}
		return channelIndex;
	}
	
	/**
	 * listTable must be non-null, which means loadRoomsList has run at least once.
	 */
	public void deleteAllTable(){
		listTable.remove();
		needReload = true;
	}
	
	/**
	 * Each call builds a one-element list and replaces tablelist, so only the latest table is
	 * kept. The needReload parameter is not read; the field is set instead. maxUsers is fixed at
	 * 4, and the bet is looked up from the current channel index, betIndex and tableType.
	 */
	public void addTable (int tableId, int tableIndex, String tableName, int tableType, Number betIndex, int userCount, 
			Boolean isPassRequired, Boolean needReload)
	{
		List<TableInfo> tablelist = new ArrayList<TableInfo>();
		TableInfo _tableInfo = new TableInfo();
		_tableInfo.tableId = tableId;
		_tableInfo.tableIndex = tableIndex;			
		_tableInfo.tableName = tableName;
		_tableInfo.type = tableType;
		_tableInfo.bet = LobbyModule.Instance().getBetMoney(LobbyModule.Instance().channelIndex, betIndex.intValue(), tableType);			
		_tableInfo.userCount = userCount;
		_tableInfo.maxUsers = 4;
		_tableInfo.requirePass = isPassRequired;
		_tableInfo.cuoclon = false;

		tablelist.add(_tableInfo);
		this.tablelist = tablelist;
		this.needReload = true; // cho phep load lai table neu ko
	}
	
	
	/**
	 * Labels each tab with its channel name, at index i for gold or i + 5 for diamond. The diamond
	 * case needs at least 10 channels in the list returned by getNameChannel.
	 */
	public void settextbutton(){
		
		for (int i = 0; i < listButton.size; i++) {
			int index = i;
			if (channelType == eChannelType.DIAMOND) {
				index = i + 5;
			}
			MyButton button = listButton.get(i);
			gameChannels = new Vector<Channel>();
			// Refetched on each pass and kept in the gameChannels field, which createRoom later
			// reads.
			gameChannels = LobbyModule.Instance().getNameChannel();
			button.setText(gameChannels.get(index).name);
		
		}
	}
	
	
	/**
	 * Detaches the old table, then builds one GUIRoomBar row per TableInfo inside a new ScrollPane
	 * of 577 by 212 at (11, 43).
	 */
	public void loadRoomsList()
	{
		if (listTable != null) {
			listTable.remove();
		}

		listTable = new Table();
		Boolean isChan;
		
		List<TableInfo> roomList = tablelist;
		for (int i = 0; i < roomList.size(); i++) {

			Group group = new Group();
			TableInfo tableInfo = roomList.get(i);
			// khac mau nen dong khac dong
			isChan = (i % 2 == 0) ? true : false;
			GUIRoomBar guiBar = new GUIRoomBar();
			guiBar.setContent(tableInfo.tableId, tableInfo.tableIndex,
					tableInfo.tableName, tableInfo.bet, tableInfo.userCount,
					tableInfo.requirePass,tableInfo.type, isChan, tableInfo.maxUsers, tableInfo.cuoclon);

			group.addActor(guiBar);
			// The row group takes the size of the bar's background so the table allots each row
			// its full height.
			group.setSize(guiBar.bgImgChan.getWidth(),guiBar.bgImgChan.getHeight());

			// row() before add puts every group on its own line. align(Align.top) keeps a short
			// list at the top of the pane.
			listTable.row();
			listTable.align(Align.top);
			listTable.add(group);

		}
		scrollPane = new ScrollPane(listTable, ResourceManager.shared().skinThanbai);
		scrollPane.setScrollingDisabled(false, false);
		scrollPane.setSize(577,212);
		scrollPane.setPosition(11, 43);
		this.addActor(scrollPane);
	}
}
