/*
 * Runs the client side of the Tai Xiu mini game as one lazily built singleton. init loads the
 * event and result tables from CardGame config, then subscribes to the server's notify_tx_*
 * commands and to roomJoin. Each handler wraps the raw command in its Notify* class and pushes the
 * values into the shared guiMiniGameTaiXiu panel or its guiBXHLS and guiResultTX sub-panels. The
 * panel's moneyType field decides whether the coin or the gold side of the room data is shown.
 * init must run before the lookup methods, because they read the vectors it fills.
 */
package com.valtavik.minigame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonValue;
import com.valtavik.event.NetworkEvent;
import com.valtavik.main.CardGame;
import com.valtavik.main.eMoneyType;
import com.valtavik.minigame.cmd.NotifyTxBetHS;
import com.valtavik.minigame.cmd.NotifyTxDatCuoc;
import com.valtavik.minigame.cmd.NotifyTxGameDetail;
import com.valtavik.minigame.cmd.NotifyTxGameResult;
import com.valtavik.minigame.cmd.NotifyTxMoneyReceived;
import com.valtavik.minigame.cmd.NotifyTxRefundMoney;
import com.valtavik.minigame.cmd.NotifyTxTopPlayer;
import com.valtavik.minigame.cmd.VarTaiXiuGames;
import com.valtavik.minigame.cmd.VarTaiXiuRoom;
import com.valtavik.minigame.gui.GUIMiniGame;
import com.valtavik.minigame.gui.GUIMiniGameTaiXiu;
import com.valtavik.minigame.logic.TXBetHS;
import com.valtavik.minigame.logic.TXEvents;
import com.valtavik.minigame.logic.TXResults;
import com.valtavik.minigame.logic.TXTopPlayer;
import com.valtavik.net.RoomHelper;
import com.valtavik.net.SmartfoxManager;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.Vector;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.Room;

public class MiniGameModule {

	/**
	 * Shared panel that every handler writes into; its moneyType selects which money kind the
	 * updates use.
	 */
	public GUIMiniGameTaiXiu guiMiniGameTaiXiu = new GUIMiniGameTaiXiu();
	public GUIMiniGame guiMiniGame = new GUIMiniGame();
	/**
	 * Created on first getInstance call; no locking, so first access is expected from a single
	 * thread.
	 */
	private static MiniGameModule _instance;

	/**
	 * Event table built by loadDraftData; null until then.
	 */
	private Vector<TXEvents> m_data;
	/**
	 * Result table built by loadDraftResults; null until then.
	 */
	private Vector<TXResults> m_result;
	/**
	 * Read from the maxResult entry of the TXEvents config during loadDraftData.
	 */
	public int maxResultTX;
	
	/**
	 * Boxed Boolean that nothing in this class assigns, so it stays null unless set elsewhere.
	 */
	public Boolean isshowTaiXiu;
	public static MiniGameModule getInstance() {
		if (_instance == null)
			_instance = new MiniGameModule();
		return _instance;
	}

	public void init() {
		// Both panels start at scale zero; the Tai Xiu one is only brought up later through
		// showGameTaiXiu on a mini game room join.
		guiMiniGameTaiXiu.setScale(0f);
		guiMiniGame.setScale(0f);
		// Config tables load before any listener is registered, so a handler that arrives later
		// can already use the lookups.
		loadDraftData();
		loadDraftResults();
		initGUI();
		//Add network Event :
		SmartfoxManager.Instance().addEventListener("notify_tx_datcuoc",
				new IEventListener() {
					@Override
					public void dispatch(BaseEvent evt) throws SFSException {
						Gdx.app.log("SmartfoxManager", "notify_tx_datcuoc");
						NetworkEvent e = (NetworkEvent) evt;
						processTXGameInfo(e.cmdReceive);
					}
				});
		SmartfoxManager.Instance().addEventListener(

				"notify_tx_refundmoney", new IEventListener() {
					@Override
					public void dispatch(BaseEvent evt) throws SFSException {
						Gdx.app.log("SmartfoxManager", "notify_tx_refundmoney");
						NetworkEvent e = (NetworkEvent) evt;
						processTXRefundMoney(e.cmdReceive);
					}
				});
		SmartfoxManager.Instance().addEventListener(

				"notify_tx_moneyreceived", new IEventListener() {

					@Override
					public void dispatch(BaseEvent evt) throws SFSException {
						Gdx.app.log("SmartfoxManager", "notify_tx_moneyreceived");
						NetworkEvent e = (NetworkEvent) evt;
						processTXMoneyRecieved(e.cmdReceive);
					}
				});
		SmartfoxManager.Instance().addEventListener(

				"notify_tx_gameresult", new IEventListener() {

					@Override
					public void dispatch(BaseEvent evt) throws SFSException {
						Gdx.app.log("SmartfoxManager", "notify_tx_gameresult");
						NetworkEvent e = (NetworkEvent) evt;
						processTXGameResult(e.cmdReceive);

					}
				});
		
		SmartfoxManager.Instance().addEventListener(

				"notify_tx_beths", new IEventListener() {

					@Override
					public void dispatch(BaseEvent evt) throws SFSException {
						Gdx.app.log("SmartfoxManager", "notify_tx_beths");
						NetworkEvent e = (NetworkEvent) evt;
						processTXBetHS(e.cmdReceive);

					}
				});
		
		SmartfoxManager.Instance().addEventListener(

				"notify_tx_gamedetail", new IEventListener() {

					@Override
					public void dispatch(BaseEvent evt) throws SFSException {
						Gdx.app.log("SmartfoxManager", "notify_tx_gamedetail");
						NetworkEvent e = (NetworkEvent) evt;
						processTXGameDetail(e.cmdReceive);

					}
				});
		SmartfoxManager.Instance().addEventListener(

				"notify_tx_topplayer", new IEventListener() {

					@Override
					public void dispatch(BaseEvent evt) throws SFSException {
						Gdx.app.log("SmartfoxManager", "notify_tx_topplayer");
						NetworkEvent e = (NetworkEvent) evt;
						processTXTopPlayer(e.cmdReceive);

					}
				});
		
		SmartfoxManager.Instance().addEventListener(

				"roomJoin", new IEventListener() {

					@Override
					public void dispatch(BaseEvent evt) throws SFSException {
						// Any room join reaches this listener; only rooms that RoomHelper reports
						// as mini game rooms open the panel, and then they fill it from the room's
						// variables.
						Room room = (Room) evt.getArguments().get("room");
						if (RoomHelper.Instance().isMiniGameRoom(room)) {
							Gdx.app.log("SmartfoxManager", "Joinroom Tai Xiu");
							showGameTaiXiu();
							updateTaiXiuInfo(room);
							updateTaiXiuGames(room);
						}
					}
				});
	};

	/**
	 * Rebuilds m_data from scratch on each call, copying one TXEvents per JSON item in config
	 * order.
	 */
	public void loadDraftData(){
		this.m_data = new Vector<TXEvents>();
		Vector<JsonValue> listData = CardGame.configTXEvents.getListItems("TXEvents");
		for (int i=0; i<listData.size(); i++){			 
			TXEvents dataDraft = new TXEvents();
			dataDraft.copyFromJson(listData.get(i));
			this.m_data.add(dataDraft);
		}
		// maxResult is read with asInt, so the config entry must be present and numeric.
		maxResultTX = ((JsonValue)CardGame.configTXEvents.getItemInfo("maxResult")).asInt();
	}
	
	public void loadDraftResults(){
		this.m_result = new Vector<TXResults>();
		Vector<JsonValue> listResult = CardGame.configTXResults.getListItems("TXResults");
		for (int i=0; i<listResult.size(); i++){			 
			TXResults resultDraft = new TXResults();
			resultDraft.copyFromJson(listResult.get(i));
			this.m_result.add(resultDraft);
		}
	}
	
	public Vector<TXEvents> gettxEvents(){
		return	m_data;
	}
	public Vector<TXResults> gettxResults(){
		return	m_result;
	}
		
	/**
	 * Linear scan that returns the first entry with a matching id, or null when none matches;
	 * callers must handle null.
	 */
	public TXEvents getTXEventsFromId(int Id){	
		TXEvents dataDraft;
		for (int i=0; i<m_data.size(); i++){			 
			 dataDraft = m_data.get(i);
			 if(dataDraft.id == Id) 
				 return dataDraft;
		}
		dataDraft = null;
		return dataDraft;
	}
	/**
	 * Collects every result whose id and bet both match, in table order; for example, id 3 with
	 * bet 1 returns only entries tagged 3 and 1. No match gives an empty vector, never null.
	 */
	public Vector<TXResults> getTXResultsFromId(int Id, int Bet){
		Vector<TXResults> resultsDrafts = new Vector<TXResults>();
		for (int i=0; i<m_result.size(); i++){			 
			 TXResults resultsDraft = m_result.get(i);
			 if(resultsDraft.id == Id && resultsDraft.bet == Bet)
				 resultsDrafts.add(resultsDraft);
		}
		return resultsDrafts;
	}
	
	public void initGUI() {
	};

	public void showGameTaiXiu() {
		guiMiniGameTaiXiu.show();
	}

	/**
	 * Chooses the coin fields (…C) or the gold fields (…G) of the room variables by the panel's
	 * money type; with any other money type the panel is left unchanged. The first argument and
	 * the two long slots are always sent as 0.
	 */
	public void updateTaiXiuInfo(Room room) {
		VarTaiXiuRoom roomvar = RoomHelper.Instance().getTaiXiuInfo(room);

		if (guiMiniGameTaiXiu.moneyType == eMoneyType.COIN) {
			guiMiniGameTaiXiu.setInfo(0, roomvar.numPlayersTaiC,
					roomvar.numPlayersXiuC, roomvar.moneyTaiC,
					roomvar.moneyXiuC, 0L, 0L, roomvar.countDownTimer,
					roomvar.gameState, roomvar.isStateChanged);
		} else if (guiMiniGameTaiXiu.moneyType == eMoneyType.GOLD) {
			guiMiniGameTaiXiu.setInfo(0, roomvar.numPlayersTaiG,
					roomvar.numPlayersXiuG, roomvar.moneyTaiG,
					roomvar.moneyXiuG, 0L, 0L, roomvar.countDownTimer,
					roomvar.gameState, roomvar.isStateChanged);
		}
	}

	/**
	 * txGames is replaced on every call, but the button list is rebuilt only when isNan is false.
	 */
	public void updateTaiXiuGames(Room room) {
		VarTaiXiuGames txGames = RoomHelper.Instance().getTaiXiuGames(room);
		guiMiniGameTaiXiu.txGames = txGames;
		if (!guiMiniGameTaiXiu.isNan) {
			guiMiniGameTaiXiu.initListBtn();
		}
	}
	
	/**
	 * Same coin or gold choice as updateTaiXiuInfo, but it sends only player counts and pot
	 * totals, without timer or game state, for refreshing the panel when its money type changes.
	 */
	public void updateTXFromMoneyType(Room room){
		VarTaiXiuRoom roomvar = RoomHelper.Instance().getTaiXiuInfo(room);
		if (guiMiniGameTaiXiu.moneyType == eMoneyType.COIN) {
			guiMiniGameTaiXiu.setDataFromMoneyType(roomvar.numPlayersTaiC,
					roomvar.numPlayersXiuC, roomvar.moneyTaiC,
					roomvar.moneyXiuC, 0l, 0l);
		} else if (guiMiniGameTaiXiu.moneyType == eMoneyType.GOLD) {
			guiMiniGameTaiXiu.setDataFromMoneyType(roomvar.numPlayersTaiG,
					roomvar.numPlayersXiuG, roomvar.moneyTaiG,
					roomvar.moneyXiuG, 0l, 0l);
		}
	}

	/**
	 * Logs the three dice, then passes them to the panel's startRollDice.
	 */
	public void processTXGameResult(Object cmd) {
		NotifyTxGameResult notifyObj = new NotifyTxGameResult(cmd);
		System.out.print("Tung XX, Result: " + notifyObj.dice1 + " "
				+ notifyObj.dice2 + " " + notifyObj.dice3);
		guiMiniGameTaiXiu.startRollDice(notifyObj.dice1, notifyObj.dice2,
				notifyObj.dice3);

	}

	/**
	 * Replaces the history table with a new one on every notification. The loop walks gameIds from
	 * the last index down to 0, so rows end up in the reverse of the server's order; each parallel
	 * list (bets, betTimes, …) must be at least as long as gameIds, or Vector.get throws.
	 */
	public void processTXBetHS(Object cmd) {
		NotifyTxBetHS notifyObj = new NotifyTxBetHS(cmd);
		long myBetTG = 0l, myBetXG = 0l, myBetTC = 0l, myBetXC = 0l;
		
		guiMiniGameTaiXiu.guiBXHLS.tableList = new Vector<TXBetHS>();

		for (int j = notifyObj.gameIds.size() - 1; j >= 0; j--) {
			TXBetHS txBetHS = new TXBetHS();
			txBetHS.gameId = notifyObj.gameIds.get(j);
			txBetHS.bet = notifyObj.bets.get(j);
			txBetHS.betTime = notifyObj.betTimes.get(j);
			txBetHS.moneyBet = notifyObj.moneyBets.get(j);
			txBetHS.moneyReceived = notifyObj.moneyReceiveds.get(j);
			txBetHS.moneyType = notifyObj.moneyTypes.get(j);
			txBetHS.reFund = notifyObj.reFunds.get(j);
			guiMiniGameTaiXiu.guiBXHLS.tableList.add(txBetHS);

			// bet true adds to the T totals and false to the X totals, split by coin or gold;
			// other money types are not summed.
			if (txBetHS.bet) {
				if (txBetHS.moneyType == eMoneyType.COIN)
					myBetTC = myBetTC + txBetHS.moneyBet;
				else if (txBetHS.moneyType == eMoneyType.GOLD)
					myBetTG = myBetTG + txBetHS.moneyBet;
			} else {
				if (txBetHS.moneyType == eMoneyType.COIN)
					myBetXC = myBetXC + txBetHS.moneyBet;
				else if (txBetHS.moneyType == eMoneyType.GOLD)
					myBetXG = myBetXG + txBetHS.moneyBet;
			}
		}
		// Called after the whole table is built, so the view is redrawn once per notification.
		guiMiniGameTaiXiu.guiBXHLS.loadLichSu();

	}

	public void processTXGameDetail(Object cmd) {
		NotifyTxGameDetail notifyObj = new NotifyTxGameDetail(cmd);
		guiMiniGameTaiXiu.guiResultTX.loadResults(notifyObj);
	}

	/**
	 * Turns resId into a message and a type flag for getMsgBet: 0 means success (type 1, and
	 * updateMyBet gets the amount), 2 is a generic error (type 0), and 1 is a balance error whose
	 * text depends on coin or gold (type 0). Any other resId, or resId 1 with a third money type,
	 * still calls getMsgBet, with an empty message.
	 */
	public void processTXGameInfo(Object cmd) {
		NotifyTxDatCuoc notifyObj = new NotifyTxDatCuoc(cmd);
		String msg = "";
		int type = 1;
		if (notifyObj.resId == 0) {
			msg = "Bạn đã đặt cửa thành công !";
			type = 1;
			guiMiniGameTaiXiu.updateMyBet(notifyObj.betMoney);
		} else if (notifyObj.resId == 2) {
			msg = "Đã có lỗi xảy ra vui lòng thử lại !";
			type = 0;
		} else if (notifyObj.resId == 1) {
			if (guiMiniGameTaiXiu.moneyType == eMoneyType.COIN) {
				msg = "Số dư không đủ ! Tối thiểu 100KC !";
			} else if (guiMiniGameTaiXiu.moneyType == eMoneyType.GOLD) {
				msg = "Số tiền bạn đặt cao hơn số tiền bạn có ! Xin hãy đặt lại hoặc nạp thêm !";
			}
			type = 0;
		}
		guiMiniGameTaiXiu.getMsgBet(msg, type);
	}

	/**
	 * The refund is shown through the gold or coin win display by money type. updateRefundMoney
	 * then runs for every money type, including ones with no display branch.
	 */
	public void processTXRefundMoney(Object cmd) {
		NotifyTxRefundMoney notifyObj = new NotifyTxRefundMoney(cmd);
		if (notifyObj.moneyType == eMoneyType.GOLD)
			guiMiniGameTaiXiu.showWinMoneyG(notifyObj.refundMoney);
		else if (notifyObj.moneyType == eMoneyType.COIN)
			guiMiniGameTaiXiu.showWinMoneyC(notifyObj.refundMoney);
		guiMiniGameTaiXiu.updateRefundMoney(notifyObj.refundMoney,
				notifyObj.moneyType);
	}

	/**
	 * Only adds to the panel's running winMoneyG or winMoneyC totals and shows nothing here;
	 * amounts of any other money type are dropped.
	 */
	public void processTXMoneyRecieved(Object cmd) {
		NotifyTxMoneyReceived notifyObj = new NotifyTxMoneyReceived(cmd);
		if (notifyObj.moneyType == eMoneyType.GOLD) {
			guiMiniGameTaiXiu.winMoneyG += notifyObj.moneyReceived;
		} else if (notifyObj.moneyType == eMoneyType.COIN) {
			guiMiniGameTaiXiu.winMoneyC += notifyObj.moneyReceived;
		}
	}
	/**
	 * Replaces the leaderboard with a new list in the order the server sent it, then redraws once.
	 * nicknames sets the count, so moneyTypes and sumWinMoneys must have at least as many entries.
	 */
	public void processTXTopPlayer(Object cmd) {
		NotifyTxTopPlayer notifyObj = new NotifyTxTopPlayer(cmd);
		guiMiniGameTaiXiu.guiBXHLS.listTopPlayer = new Vector<TXTopPlayer>();
		for (int j = 0; j < notifyObj.nicknames.size(); j++) {
			TXTopPlayer txPlayer = new TXTopPlayer();
			txPlayer.nickName = notifyObj.nicknames.get(j);
			txPlayer.moneyType = notifyObj.moneyTypes.get(j);
			txPlayer.sumWinMoney = notifyObj.sumWinMoneys.get(j);
			guiMiniGameTaiXiu.guiBXHLS.listTopPlayer.add(txPlayer);
		}
		guiMiniGameTaiXiu.guiBXHLS.loadBXH();
	}
}
