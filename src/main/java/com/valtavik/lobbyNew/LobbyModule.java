/*
 * Drives the game lobby. It loads the channel list from config and tracks the selected channel
 * index and channel type, compared against GOLD and DIAMOND. It rebuilds the table list shown in
 * GUILobby from the SmartFox rooms whose room variables match the selected channel. init must run
 * first, because it builds the GUI, loads channels, registers the server-event listeners and
 * selects channel 0. Join-failure, quick-play-failure and nickname notifications become
 * play-screen dialogs, and a join refused because the channel is too low can move the player to
 * the channel that fits their balance.
 */
package com.valtavik.lobbyNew;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.JsonValue;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.event.NetworkEvent;
import com.valtavik.items.ItemModule;
import com.valtavik.lobbyNew.cmd.NotifyQuickPlayFail;
import com.valtavik.lobbyNew.cmd.NotifySelectNickName;
import com.valtavik.lobbyNew.cmd.VarCreateRoom;
import com.valtavik.lobbyNew.gui.GUILobby;
import com.valtavik.lobbyNew.logic.Channel;
import com.valtavik.lobbyNew.logic.TableInfo;
import com.valtavik.main.CardGame;
import com.valtavik.main.eChannelType;
import com.valtavik.main.eJoinRoomStatus;
import com.valtavik.net.RoomHelper;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Localization;
import com.valtavik.other.Utility;
import com.valtavik.tour.TourMgr;
import com.valtavik.user.UserModule;
import com.valtavik.user.logic.PlayerInfo;
import com.valtavik.user.napthe.cmd.NotifyJoinRoomFail;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.Room;

public class LobbyModule extends Group {
	private static LobbyModule _instance;

	public LobbyModule() {

	}

	/**
	 * Creates the instance on the first call and returns that same one afterwards; the public
	 * constructor can still make other instances.
	 */
	public static LobbyModule Instance() {
		if (_instance == null)
			_instance = new LobbyModule();
		return _instance;
	}

	public GUILobby guiLobby;

	private CardGame m_mainGame;

	/**
	 * Last list built by updateRoomList, and null until the first build.
	 */
	private List<TableInfo> roomList;

	/**
	 * Starts at 1 so that init's selectChannelIndex(0) differs from it and therefore sets the
	 * channel type and loads the room list.
	 */
	public int channelIndex = 1; // kênh đang chọn
	/**
	 * Stays -1 until a channel or channel type is selected; while it matches neither GOLD nor
	 * DIAMOND, checkchangeChannel returns -1.
	 */
	private int channelType = -1;
	public int maxRoomPerChannel;
	/**
	 * Both values are read from config by loadChannels, and getChannel uses maxChannel as its
	 * upper bound.
	 */
	public int maxChannel;
	/**
	 * Set only by proocessReceiveQuickPlay, to the first advanced bet of the channel the server
	 * reports.
	 */
	public long minBet;

	// tát cả kênh game, mỗi kênh là 1 id riêng
	public Vector<Channel> gameChannels; // tat ca kenh trong game

	// init gui
	private void initGUI() {
		guiLobby = new GUILobby();

	}

	/**
	 * Order matters: the GUI must exist before settextbutton and updateRoomList touch it, and
	 * channels must be loaded before selectChannelIndex(0) indexes gameChannels.
	 */
	public void init(CardGame game) {
		m_mainGame = game;
		initGUI();
		this.loadChannels();

		// ***************************init listener
		SmartfoxManager.Instance().addEventListener("notify_select_nickname", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent) evt;
				processSelectNickName(netEvent.cmdReceive);
			}
		});

		SmartfoxManager.Instance().addEventListener("notify_join_room_fail", new IEventListener() {

			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent) evt;
				processJoinRoomFail(netEvent.cmdReceive);
			}
		});

		SmartfoxManager.Instance().addEventListener("notify_update_top_user", new IEventListener() {

			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
			}
		});

		SmartfoxManager.Instance().addEventListener("notify_buy_gold", new IEventListener() {

			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
			}
		});

		SmartfoxManager.Instance().addEventListener("req_quick_play_fail", new IEventListener() {

			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent) evt;
				proocessReceiveQuickPlay(netEvent.cmdReceive);
			}
		});

		SmartfoxManager.Instance().addEventListener("notify_get_daily_gift_success", new IEventListener() {

			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
			}
		});
		// Every room join rebuilds the table list for the selected channel; lobby rooms of the
		// current game type are only logged as well.
		SmartfoxManager.Instance().addEventListener("roomJoin", new IEventListener() {

			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				@SuppressWarnings(value = { "unchecked" })
				Map<?, ?> args = evt.getArguments();
				LobbyModule.this.updateRoomList();
				Room room = (Room) (args.get("room"));
				Gdx.app.log("Join room", "");
				if (RoomHelper.Instance().isLobbyRoom(room, m_mainGame.getCurrGameType())) {
					System.out.print("JoinLobbyRoom");
				}

			}
		});
		guiLobby.guiSelectRooms.settextbutton();
		this.selectChannelIndex(0); // vao kenh 0

	}

	/**
	 * Each case either shows its own dialog and leaves _gameMsg empty, or fills _gameMsg for the
	 * shared display at the end; unlisted reasons show nothing.
	 */
	protected void processJoinRoomFail(Object data) {
		Boolean _changeChannel = false;
		NotifyJoinRoomFail notifyObj = new NotifyJoinRoomFail(data);
		String _gameMsg = "";
		String _Vang = "Vàng";
		String _Kimcuong = "Kim Cương";
		Channel _channelInfo;
		Vector<Channel> gameChannels;
		_channelInfo = this.getCurrentChannel();
		gameChannels = this.gameChannels;
		switch (notifyObj.reason) {
		// The @moneytype@ placeholder becomes the currency name for the current channel type, and
		// any other type leaves it as it is.
		case eJoinRoomStatus.eNOT_ENOUGHT_MONEY:
			_gameMsg = Localization.getInstance().getString("GameMsg149");

			if (this.getChannelType() == eChannelType.GOLD)
				_gameMsg = _gameMsg.replace("@moneytype@", _Vang).replace("@moneytype@", _Vang).replace("@moneytype@",
						_Vang);

			if (this.getChannelType() == eChannelType.DIAMOND)
				_gameMsg = _gameMsg.replace("@moneytype@", _Kimcuong).replace("@moneytype@", _Kimcuong)
						.replace("@moneytype@", _Kimcuong);

			BaseInfo.getInstance().game.playscreen.dialogWaitting.onHide();
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(_gameMsg);
			// Cleared so that the shared display at the end does not show this message a second
			// time.
			_gameMsg = "";
			break;
		case eJoinRoomStatus.JOINROOM_WRONG_PASS:
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Mật khẩu không đúng!");
			break;
		case eJoinRoomStatus.eROOM_FULL:
			_gameMsg = Localization.getInstance().getString("eROOM_FULL");
			break;
		case eJoinRoomStatus.JOINROOM_SAME_ROOM:
			_gameMsg = Localization.getInstance().getString("JOINROOM_SAME_ROOM");
			break;
		case eJoinRoomStatus.JOINROOM_DELETED:
			_gameMsg = Localization.getInstance().getString("JOINROOM_DELETED");
			break;
		// Names both the current channel and the one checkchangeChannel picks for the player's
		// balance; the flag makes the dialog perform that switch when dismissed.
		case eJoinRoomStatus.JOINROOM_LOW:
			_gameMsg = Localization.getInstance().getString("JOINROOM_LOW");
			_gameMsg = _gameMsg.replace("@name@", _channelInfo.name);
			_gameMsg = _gameMsg.replace("@newname@", gameChannels.get(this.checkchangeChannel()).name);
			_changeChannel = true;
			break;

		case eJoinRoomStatus.JOINROOM_NOT_ENOUGH_CHANNEL: {
			// The channel's minimum money is formatted by Utility.NumberToStrSymbol and put into
			// the @money@ placeholder, and its name goes into @channel@.
			String _minMoney = Utility.NumberToStrSymbol(_channelInfo.minMoney);
			String _channelName = _channelInfo.name;
			_gameMsg = Localization.getInstance().getString("JOINROOM_NOT_ENOUGH_CHANNEL");
			_gameMsg = _gameMsg.replace("@money@", _minMoney);
			_gameMsg = _gameMsg.replace("@channel@", _channelName);

		}
			break;
		case eJoinRoomStatus.JOINROOM_ERROR:
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Bàn chơi không tồn tại.");
			break;

		case 9:
			_gameMsg = Localization.getInstance().getString("eLOCK_LOCK_ACCOUNT");
			break;
		case eJoinRoomStatus.QUICKJOIN_NOTFOUND:
			_gameMsg = Localization.getInstance().getString("QUICKJOIN_NOTFOUND");
			break;

		}

		// When a channel change is pending, dismissing the dialog recomputes the fitting channel,
		// freezes its button and selects it. checkchangeChannel falls back to 0 or 5 for gold and
		// diamond, so the >= 0 test fails only for other channel types.
		if (_gameMsg != "" && _changeChannel) {
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(_gameMsg, new ChildScrListener() {

				@Override
				public void onChildScrDismiss() {
					BaseInfo.getInstance().game.playscreen.dialogThongBao.onHide();
					if (LobbyModule.this.checkchangeChannel() >= 0) {
						LobbyModule.this.guiLobby.guiSelectRooms
								.freezeButtonChannel(LobbyModule.this.checkchangeChannel());
						LobbyModule.this.selectChannelIndex(LobbyModule.this.checkchangeChannel());

					}

				}
			});
			_changeChannel = false;
		} else if (_gameMsg != "") {
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(_gameMsg);
		}

	}

	/**
	 * Scans indices 0 to 4 for gold, or 5 to the end for diamond, and returns the first channel
	 * whose range holds the player's gold or coin, where maxMoney -1 means no upper limit. For
	 * example, gold 5000 with channel 0 at 0–1000 and channel 1 at 1000–10000 returns 1. It falls
	 * back to 0 or 5 when none fits, and returns -1 for other types. Gold mode needs at least five
	 * channels, and the scan relies on loadChannels having sorted them by id.
	 */
	public int checkchangeChannel() {
		PlayerInfo _playerinfo = UserModule.Instance().getMyInfo();
		Vector<Channel> gameChannels = this.gameChannels;
		int newChannelId = -1;
		if (this.getChannelType() == eChannelType.GOLD) {
			for (int i = 0; i < 5; i++) {
				if ((_playerinfo.gold >= gameChannels.get(i).minMoney)
						&& (_playerinfo.gold <= gameChannels.get(i).maxMoney || gameChannels.get(i).maxMoney == -1)) {
					newChannelId = i;
					return newChannelId;
				}
			}
			return 0; // tra ve kenh tap su.

		} else if (this.getChannelType() == eChannelType.DIAMOND) {
			for (int i = 5; i < gameChannels.size(); i++) {
				if ((_playerinfo.coin >= gameChannels.get(i).minMoney)
						&& (_playerinfo.coin <= gameChannels.get(i).maxMoney || gameChannels.get(i).maxMoney == -1)) {
					newChannelId = i;
					return newChannelId;
				}
			}
			return 5;
		}
		return newChannelId;
	}

	// load config channel

	public void loadChannels() {
		// Rebuilt from scratch on each call, then sorted by id so that list positions, which the
		// class uses as channel indices, follow ascending ids.
		gameChannels = new Vector<Channel>();
		Vector<JsonValue> listChannels = CardGame.configChannels.getListItems("Channels");
		for (int i = 0; i < listChannels.size(); i++) {
			Channel channel = new Channel();
			channel.copyFromJson(listChannels.get(i));
			gameChannels.add(channel);
		}
		Collections.sort(gameChannels, sortChannels);
		// Both keys must exist in the config, because asInt is called directly on the returned
		// node.
		maxRoomPerChannel = ((JsonValue) CardGame.configChannels.getItemInfo("maxRoomPerChannel")).asInt();
		maxChannel = ((JsonValue) CardGame.configChannels.getItemInfo("maxChannel")).asInt();
	}

	// lay kenh hien tai
	public Channel getCurrentChannel() {
		// get throws when channelIndex is not a valid position in gameChannels.
		return this.gameChannels.get(this.channelIndex);
	}

	public Vector<Channel> getNameChannel() {
		return this.gameChannels;
	}

	/**
	 * Pushes the current player's info to each screen that shows it and does nothing until
	 * UserModule has a player; reload is passed only to the room screen.
	 */
	public void updatePlayerInfo(Object data, Boolean reload) {
		PlayerInfo _player = UserModule.Instance().getMyInfo();
		if (_player != null) {
			ItemModule.Instance().guiShop.updatePlayerInfo(_player);
			BaseInfo.getInstance().game.playscreen.menu.updatePlayerInfo(_player);
			BaseInfo.getInstance().game.playscreen.dialogTopUser.updatePlayerInfo(_player);
			BaseInfo.getInstance().game.playscreen.room.updatePlayerInfo(_player, reload);
			TourMgr.getInstance().guiTour.updatePlayerInfo(_player);
			TourMgr.getInstance().guiWaitingRoom.updatePlayerInfo(_player);
			UserModule.Instance().guiBaoMat.updatePlayerInfo(_player);
		}
	}

	/**
	 * Builds the table list for the selected channel from rooms in the game group of the current
	 * game type, skipping rooms without room info or from other channels.
	 */
	public void updateRoomList() {
		List<Room> roomList = RoomHelper.Instance()
				.getRoomListFromGroup(RoomHelper.Instance().getGameGroup(m_mainGame.getCurrGameType()));
		List<TableInfo> tablelist = new ArrayList<>();
		List<TableInfo> tablelist2 = new ArrayList<>();
		for (Room gameroom : roomList) {
			VarCreateRoom roomVar = RoomHelper.Instance().getRoomInfo(gameroom);
			if (roomVar != null) {
				if (roomVar.channelindex == this.channelIndex) {
					Channel tmpChannel = gameChannels.get(roomVar.channelindex);
					TableInfo _tableInfo = new TableInfo();
					_tableInfo.tableId = gameroom.getId();
					// Both id fields take the SmartFox room id.
					_tableInfo.tableIndex = gameroom.getId();
					_tableInfo.tableName = RoomHelper.Instance().getOriginalRoomName(gameroom.getName());
					_tableInfo.userCount = gameroom.getUserCount();
					_tableInfo.requirePass = gameroom.isPasswordProtected();
					_tableInfo.maxUsers = gameroom.getMaxUsers();
					// The bet comes from the room's channel, bet index and table type, as resolved
					// by getBetMoney.
					_tableInfo.bet = getBetMoney(roomVar.channelindex, roomVar.betindex, roomVar.tabletype);
					_tableInfo.type = roomVar.tabletype;
					_tableInfo.cuoclon = roomVar.isCuocLon;
					if (tmpChannel.channelType == eChannelType.GOLD) {
						tablelist.add(_tableInfo);
					} else if (tmpChannel.channelType == eChannelType.DIAMOND)
						tablelist2.add(_tableInfo);
				}
			}
		}
		// Tables are split by their channel's type, and the diamond list replaces the gold one
		// only in diamond mode, so every other type shows the gold list.
		if (this.channelType == eChannelType.DIAMOND)
			tablelist = tablelist2;
		// type_sort picks the key, each with a direction flag in BaseInfo: 0 is name, 1 table id,
		// 2 bet and 3 user count; other values keep the group's order.
		switch (BaseInfo.getInstance().type_sort) {
		case 0:
			if (BaseInfo.getInstance().sort_giam_dan_tenban)
				Collections.sort(tablelist, sort_giam_dan_tenban);
			else
				Collections.sort(tablelist, sort_tang_dan_tenban);
			break;
		case 1:
			if (BaseInfo.getInstance().sort_giam_dan_soban)
				Collections.sort(tablelist, sort_giam_dan_soban);
			else
				Collections.sort(tablelist, sort_tang_dan_soban);
			break;
		case 2:
			if (BaseInfo.getInstance().sort_giam_dan_muccuoc)
				Collections.sort(tablelist, sort_giam_dan_muccuoc);
			else
				Collections.sort(tablelist, sort_tang_dan_muccuoc);
			break;
		case 3:
			if (BaseInfo.getInstance().sort_giam_dan_nguoichoi)
				Collections.sort(tablelist, sort_giam_dan_songuoi);
			else
				Collections.sort(tablelist, sort_tang_dan_songuoi);
			break;
		}

		// The same list instance is stored here and handed to the GUI before it redraws.
		LobbyModule.this.roomList = tablelist;
		LobbyModule.this.guiLobby.guiSelectRooms.tablelist = tablelist;
		LobbyModule.this.guiLobby.guiSelectRooms.loadRoomsList();
	}

	public List<TableInfo> getRoomList() {
		return roomList;
	}

	public int getChannelType() {
		return this.channelType;
	}

	/**
	 * Refreshes only when the changed room belongs to the selected channel.
	 */
	public void OnUpdateRoomList(Room room) {
		if (this.isSameChannel(room) == true) {
			this.updateRoomList();
		}
	}

	public Boolean isSameChannel(Room room) {
		// Compares the room's channelindex room variable with the selected channel index.
		VarCreateRoom roomVar = RoomHelper.Instance().getRoomInfo(room);
		return roomVar.channelindex == this.channelIndex ? true : false;
	}

	public void loginSucess() {
		Gdx.app.log("loginSucess()", "");
	}

	/**
	 * Table type 1 reads betsAdvange and any other type reads bets, and betIndex must be a valid
	 * position in that array. For example, channel 2, bet index 1 and type 1 return
	 * gameChannels.get(2).betsAdvange[1].
	 */
	public long getBetMoney(int channelIndex, int betIndex, int tabletype) {

		Channel currentChannel = this.gameChannels.get(channelIndex);
		long[] _bets;
		if (tabletype == 1) {
			_bets = currentChannel.betsAdvange;

		} else {
			_bets = currentChannel.bets;
		}
		long bet = _bets[betIndex];
		return bet;
	}

	public Channel getChannel(int index) {
		// Returns null for negative indices and for indices at or above the configured maxChannel.
		return (index >= 0 && index < this.maxChannel) ? this.gameChannels.get(index) : null;
	}

	/**
	 * Moves to the channel that fits the player's balance for the current type, then refreshes the
	 * channel buttons when that type is gold or diamond.
	 */
	public void updateDefaultChannelIndex() {
		int indexChannel = this.checkchangeChannel();
		this.selectChannelIndex(indexChannel);
		if (this.channelType == eChannelType.GOLD)
			this.guiLobby.guiSelectRooms.updateChannelButtonGUI(); // update
																	// channel
																	// button
		else if (this.channelType == eChannelType.DIAMOND)
			this.guiLobby.guiSelectRooms.updateChannelButtonGUI(); // update
																	// channel
																	// button
	}

	public void selectChannelType(int type) {

		// Selecting the current type again does nothing; the type is stored before
		// updateDefaultChannelIndex runs because checkchangeChannel reads it.
		if (this.channelType != type) {
			this.channelType = type;
			this.guiLobby.showGUISelectRooms();
			this.guiLobby.guiSelectRooms.channelType = type;
			this.updateDefaultChannelIndex(); // check default index cua tung
												// kenh
		}
	}

	public void selectChannelIndex(int index) {
		// Re-selecting the current index does not refresh the list; otherwise the channel type
		// follows the chosen channel before the list is rebuilt.
		if (this.channelIndex != index) {
			Channel newChannel = this.gameChannels.get(index);
			this.channelIndex = index;
			if (this.channelType != newChannel.channelType) {
				this.channelType = newChannel.channelType;
			}
			this.updateRoomList();
		}

	}

	public boolean isDuplicateRoomName(String tableName) {
		// True when the SmartFox room manager already holds a room with exactly this name.
		Room room = SmartfoxManager.Instance().sfs2x.getRoomManager().getRoomByName(tableName);
		return room != null ? true : false;

	}

	/**
	 * Shows only the room with that id, and only if it belongs to the selected channel; any other
	 * outcome shows a not-found message and leaves the list unchanged.
	 */
	public void searchRoom(int tableId) {
		Room room = SmartfoxManager.Instance().sfs2x.getRoomManager().getRoomById(tableId);
		Boolean isFounded = false;
		if (room != null) {
			VarCreateRoom roominfo = RoomHelper.Instance().getRoomInfo(room);
			if (roominfo != null) {
				if (roominfo.channelindex == this.channelIndex) {
					// clear list table
					this.guiLobby.guiSelectRooms.deleteAllTable();
					this.guiLobby.guiSelectRooms.addTable(tableId, tableId, room.getName(), roominfo.tabletype,
							roominfo.betindex, room.getUserCount(), room.isPasswordProtected(), roominfo.isCuocLon);
					this.guiLobby.guiSelectRooms.loadRoomsList();
					isFounded = true;
				}
			}
		}

		if (!isFounded) {
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Không tìm được bàn chơi!!!");
		}
	}

	// ====================================================================================================

	// sort table
	Comparator<TableInfo> sort_giam_dan_soban = new Comparator<TableInfo>() {
		// Orders by table id, highest first.
		public int compare(TableInfo o1, TableInfo o2) {
			return o2.tableId - o1.tableId;
		}
	};

	Comparator<TableInfo> sort_giam_dan_tenban = new Comparator<TableInfo>() {
		// Compares names with String.compareTo, treating a null o1 name as smaller and otherwise a
		// null o2 name as larger.
		public int compare(TableInfo o1, TableInfo o2) {
			return o1.tableName == null ? -1
					: (o2.tableName == null ? 1
							: (o1.tableName.equals(o2.tableName) == true ? 0
									: o1.tableName.compareTo(o2.tableName)));
		}
	};

	/**
	 * Orders by bet, highest first.
	 */
	Comparator<TableInfo> sort_giam_dan_muccuoc = new Comparator<TableInfo>() {
		public int compare(TableInfo o1, TableInfo o2) {
			return (int) (o2.bet - o1.bet);
		}
	};

	/**
	 * Orders by user count, most first.
	 */
	Comparator<TableInfo> sort_giam_dan_songuoi = new Comparator<TableInfo>() {
		public int compare(TableInfo o1, TableInfo o2) {
			return o2.userCount - o1.userCount;
		}
	};

	// sort table

	Comparator<TableInfo> sort_tang_dan_soban = new Comparator<TableInfo>() {
		// Orders by table id, lowest first.
		public int compare(TableInfo o1, TableInfo o2) {
			return o1.tableId - o2.tableId;
		}
	};

	/**
	 * Uses the same null rules as sort_giam_dan_tenban, with the string comparison reversed.
	 */
	Comparator<TableInfo> sort_tang_dan_tenban = new Comparator<TableInfo>() {
		public int compare(TableInfo o1, TableInfo o2) {
			return o1.tableName == null ? -1
					: (o2.tableName == null ? 1
							: (o2.tableName.equals(o1.tableName) == true ? 0
									: o2.tableName.compareTo(o1.tableName)));
		}
	};

	/**
	 * Orders by bet, lowest first.
	 */
	Comparator<TableInfo> sort_tang_dan_muccuoc = new Comparator<TableInfo>() {
		public int compare(TableInfo o1, TableInfo o2) {
			return (int) (o1.bet - o2.bet);
		}
	};

	/**
	 * Orders by user count, fewest first.
	 */
	Comparator<TableInfo> sort_tang_dan_songuoi = new Comparator<TableInfo>() {
		public int compare(TableInfo o1, TableInfo o2) {
			return o1.userCount - o2.userCount;
		}
	};

	/**
	 * Ascending by id; loadChannels uses it to fix the order of gameChannels.
	 */
	public Comparator<Channel> sortChannels = new Comparator<Channel>() {
		public int compare(Channel o1, Channel o2) {
			return o1.id - o2.id;
		}
	};

	// =============================================

	private void processSelectNickName(Object data) {
		NotifySelectNickName notifyObj = new NotifySelectNickName(data);
		// resId 0 means the nickname was accepted and closes the naming dialog, while any other
		// code is passed to the dialog to report.
		if (notifyObj.resId == 0) {
			BaseInfo.getInstance().game.playscreen.dialogDatTen.onHide();
		} else {
			BaseInfo.getInstance().game.playscreen.dialogDatTen.wrongNickName(notifyObj.resId);
		}
	}

	public void proocessReceiveQuickPlay(Object data) {
		NotifyQuickPlayFail notifyObj = new NotifyQuickPlayFail(data);
		// Unlike selectChannelIndex, this sets the index straight from the server without changing
		// channelType or rebuilding the table list.
		this.channelIndex = notifyObj.curChannel;
		Channel _channelInfo = gameChannels.get(notifyObj.curChannel);
		// Reads the first entry of betsAdvange, so that array must not be empty.
		this.minBet = _channelInfo.betsAdvange[0];
		// Reason 1 shows an error message and reason 2 opens room creation; other reasons only
		// update the channel index and minimum bet.
		switch (notifyObj.reason) {
		case 1: {
			String _errMsg = Localization.getInstance().getString("CAN_NOT_QUICK_PLAY");
			BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(_errMsg);
			break;
		}

		case 2: {
			// mở dialog tạo bàn
			this.guiLobby.guiSelectRooms.createRoom();

			break;
		}
		}

	}

}
