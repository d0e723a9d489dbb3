/*
 * Client-side tournament controller, created lazily as a singleton. Once init is called with the
 * game, it listens for server tour notifications through SmartfoxManager and hands each payload to
 * a matching process method. Tour definitions and round definitions are loaded from the game
 * config into two vectors, and every lookup by tour id or round searches these. currentTourId is
 * set by several notifications and drives getCurrentTour, while tourRecent is chosen by
 * checkTourRecent and used when the player joins a waiting room.
 */
package com.valtavik.tour;

import com.badlogic.gdx.utils.JsonValue;
import com.valtavik.event.NetworkEvent;
import com.valtavik.main.CardGame;
import com.valtavik.main.eStateType;
import com.valtavik.net.RoomHelper;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Localization;
import com.valtavik.tour.cmd.NotifyBeginStartTour;
import com.valtavik.tour.cmd.NotifyPrepareUpBet;
import com.valtavik.tour.cmd.NotifyRegTour;
import com.valtavik.tour.cmd.NotifyTourEnd;
import com.valtavik.tour.cmd.NotifyTourInfo;
import com.valtavik.tour.cmd.NotifyTourPlayerStatus;
import com.valtavik.tour.cmd.NotifyTourPlayers;
import com.valtavik.tour.cmd.NotifyTourReset;
import com.valtavik.tour.cmd.NotifyTourStart;
import com.valtavik.tour.cmd.NotifyUnRegTour;
import com.valtavik.tour.cmd.VarTourPlayer;
import com.valtavik.tour.gui.GUIResultTour;
import com.valtavik.tour.gui.GUITour;
import com.valtavik.tour.gui.GUIWaitingRoom;
import com.valtavik.tour.logic.GameTour;
import com.valtavik.tour.logic.TourEvent;
import com.valtavik.tour.logic.TourRound;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.Date;
import java.util.Vector;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

public class TourMgr
{
	/**
	 * Created on the first getInstance call.
	 */
	private static TourMgr _instance = null;
	
	private CardGame m_mainGame;
	private Vector<GameTour> m_gameTours;
	private Vector<TourRound> m_tourRounds;
	public static int channelIndex = 100;
	/**
	 * -1 means no tour; processTourPlayers, processBeginStartTour and processTourStart overwrite
	 * it with the tour id sent by the server.
	 */
	public int currentTourId = -1;// tourId cua tour dang dang ky
	public int lastNumplayers = -1;

	public GUITour guiTour = new GUITour();	
	public GUIWaitingRoom guiWaitingRoom = new GUIWaitingRoom();
	public GUIResultTour guiResultTour = new GUIResultTour();
	
	/**
	 * Id chosen by checkTourRecent, or -1 when it finds no tour in state 1.
	 */
	public int tourRecent;
	public long totalPrizeCurrent;
		
	public static TourMgr getInstance()
	{
		if (_instance == null)
		{
			_instance = new TourMgr();
		}
		
		return _instance;
	}
	
	/**
	 * Must run before any process method or onJoinRoom fires, since those use m_mainGame and the
	 * loaded lists. Each notify listener casts the event to NetworkEvent and forwards its
	 * cmdReceive payload, which the matching Notify class then parses.
	 */
	public void init(CardGame game)
	{
		m_mainGame = game;
		
		SmartfoxManager.Instance().addEventListener("notify_reg_tour", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent)evt;
				processRegTour(netEvent.cmdReceive);
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_unreg_tour", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent)evt;
				processUnRegTour(netEvent.cmdReceive);				
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_tour_info", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent)evt;
				processTourInfo(netEvent.cmdReceive);				
			}
		});
		SmartfoxManager.Instance().addEventListener("notify_tourplayer_status", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent)evt;
				processTourPlayerStatus(netEvent.cmdReceive);		
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_tour_players", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent)evt;
				processTourPlayers(netEvent.cmdReceive);				
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_beginstart_tour", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent)evt;
				processBeginStartTour(netEvent.cmdReceive);
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_tour_start", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent)evt;
				processTourStart(netEvent.cmdReceive);
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_join_tour", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent event = (NetworkEvent)evt;
				String message = Localization.getInstance().getString("Join Tour");
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_prepare_upbet", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent)evt;
				processPrepareUpBet(netEvent.cmdReceive);	
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_tour_end", new IEventListener() {
        
            @Override
            public void dispatch(BaseEvent evt) throws SFSException {
                NetworkEvent netEvent = (NetworkEvent)evt;
                processTourEnd(netEvent.cmdReceive);   
            }
        });
		
		SmartfoxManager.Instance().addEventListener("notify_tour_reset", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent)evt;
				processTourReset(netEvent.cmdReceive);				
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_tour_result", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent)evt;
				processTourResult(netEvent.cmdReceive);				
			}
		});
		
		SmartfoxManager.Instance().addEventListener("notify_tour_stop", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent)evt;
				processTourStop(netEvent.cmdReceive);
			}
		});
		

		
		// On joining a room that RoomHelper reports as a waiting room, the game switches to the
		// GAME state and the waiting-room screen is shown.
		onJoinRoom = new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				Room room = (Room)evt.getArguments().get("room");
				// join waiting for ...				
				if( RoomHelper.Instance().isWatingRoom(room))
				{
					m_mainGame.setGameState(eStateType.GAME);
					
					showGuiWaitingRoom();
					
					GameTour gTour = getCurrentTour();
					if (gTour == null)
					{
						getGameTour(tourRecent);
					}
				}
			}
		};
		
		onUserExitRoom = new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				Room room = (Room)evt.getArguments().get("room");
				User user = (User)evt.getArguments().get("User");
				
				if (RoomHelper.Instance().isWatingRoom(room) && user.isItMe())
				{
				}
			}
		};
		
		SmartfoxManager.Instance().addEventListener("roomJoin", onJoinRoom);
		SmartfoxManager.Instance().addEventListener("userExitRoom", onUserExitRoom);
		
		// loadGameTours must come before loadTourRounds, because loadTourRounds ends by calling
		// checkTourRecent, which reads the tour list.
		loadGameTours();
		loadTourRounds();
		
		initGUI();
	}
	
	private void initGUI()
	{
	}
	
	public void loadGameTours()
	{
		m_gameTours = new Vector<GameTour>();
		
		Vector<JsonValue> listTourEvents = CardGame.configTourEvents.getListItems("TourEvents");
		
		for( int i = 0, n = listTourEvents.size(); i < n; i++ )
		{
			TourEvent tourEvent = new TourEvent();
			tourEvent.copyFromJson(listTourEvents.get(i));
			GameTour tourInfo = new GameTour(tourEvent);
			m_gameTours.add(tourInfo);
			// Each tour built from config is also added to the tour screen's table list.
			guiTour.tableList.add(tourInfo);
		}
	}
	
	public void loadTourRounds()
	{
		m_tourRounds = new Vector<TourRound>();
		
		Vector<JsonValue> listTourRounds = CardGame.configTourRounds.getListItems("TourRounds");
		
		for( int i = 0, n = listTourRounds.size(); i < n; i++ )
		{
			TourRound tourInfo = new TourRound();
			tourInfo.copyFromJson(listTourRounds.get(i));
			m_tourRounds.add(tourInfo);
		}
			
		checkTourRecent();

	}
	
	public Vector<TourRound> gettourRounds()
	{
		return m_tourRounds;
	}
	
	public Vector<GameTour> getgameTours()
	{
		return m_gameTours;
	}
	
	/**
	 * Linear search by id that returns null when nothing matches, which includes the -1 default of
	 * currentTourId.
	 */
	public GameTour getGameTour(int tourId)
	{
		for( int i = 0, n =  m_gameTours.size(); i < n; i++ )
		{
			GameTour gameTour = m_gameTours.get(i);
			if (gameTour.getId() == tourId) return gameTour;
		}
		
		return null;
	}
	
	// lay ve tour hien tai ma nguoi choi da dang ky
	public GameTour getCurrentTour()
	{
		return getGameTour(currentTourId);
	}
	
	/**
	 * Only rounds with gameType 0 count as defaults.
	 */
	public TourRound getDefaultTourRound(int round)
	{
		for( int i = 0, n = m_tourRounds.size(); i < n; i++ )
		{
			TourRound roundInfo = m_tourRounds.get(i);
			if (roundInfo.gameType == 0 && roundInfo.id == round ) return roundInfo;
		}
		
		return null;
	}
	
	/**
	 * An exact gameType and id match wins; otherwise it falls back to the gameType 0 round with
	 * the same id, and returns null if that is missing too.
	 */
	public TourRound getTourRound(int round, int gameType)
	{
		for( int i = 0, n = m_tourRounds.size(); i < n; i++ )
		{
			TourRound roundInfo = m_tourRounds.get(i);
			if (roundInfo.gameType == gameType && roundInfo.id == round ) return roundInfo;
		}
		
		TourRound retTourRound = getDefaultTourRound(round);
		return retTourRound;
	}
	/**
	 * Chooses the tour to treat as the current one. It starts from the first tour whose state is 1
	 * and measures the time from now to that tour's begin time today. It then walks on through the
	 * list, taking the next tour outright while the best time is still negative, and otherwise
	 * only a tour that starts sooner but still in the future. Example: at 10:00, a state-1 tour at
	 * 09:00 (-1h) followed by tours at 12:00 and 11:00 ends with 11:00, which has 1h left.
	 */
	public void checkTourRecent()

	{	
		GameTour gameTour = null;
		int tourId = -1;
		int i;
		// If no tour has state 1, the loop leaves i at the list size and gameTour at the last
		// tour, so the second loop does not run and tourRecent stays -1.
		for(i= 0; i < getgameTours().size(); i++ )
		{
			gameTour = getgameTours().get(i);
			TourEvent event = gameTour.gettourEvent();
			if(gameTour.gettourState() == 1)
			{
				gameTour = getgameTours().get(i);
				tourId = gameTour.gettourEvent().id;
				break;
			}
		}
		Date timenow = new Date();
		// Date's year, month and day getters, combined with the tour's begin hour, minute and
		// second, give today's start time in local time.
		Date timeTour = new Date(timenow.getYear(), timenow.getMonth(), timenow.getDate(), gameTour.gettourEvent().beginTime.getHours(), gameTour.gettourEvent().beginTime.getMinutes(), gameTour.gettourEvent().beginTime.getSeconds());
		long timeleftRecent = timeTour.getTime() - timenow.getTime();
		
		// Continues from the index where the first loop stopped, so the state-1 tour is compared
		// with itself first and then with every later tour; tours before it are never considered.
		for( ; i < getgameTours().size(); i++ )
		{
			GameTour gameTour1 = getgameTours().get(i);
			TourEvent tourEvent = gameTour1.gettourEvent();
			
			Date timeTour1 = new Date(timenow.getYear(), timenow.getMonth(), timenow.getDate(), tourEvent.beginTime.getHours(), gameTour1.gettourEvent().beginTime.getMinutes(), tourEvent.beginTime.getSeconds());		

			long timeleft = timeTour1.getTime() - timenow.getTime();
			
			if( timeleftRecent < 0 )
			{	
				timeleftRecent = timeleft;
				tourId = tourEvent.id;
			}
			
			else if(timeleft > 0 && timeleft < timeleftRecent ){
				timeleftRecent = timeleft;
				tourId = tourEvent.id;
			}
		}
		
		tourRecent = tourId;		
	}
	
//IEvent	
	private IEventListener onJoinRoom;
	private IEventListener onUserExitRoom;
	
//network		
	public void processRegTour(Object data)
	{
		
		// resId uses the eRegisterTourStatus codes, and only 0 (registered) and 2 (not enough
		// money) are handled. On success, the tour takes its player count and registered flag from
		// the reply. Any other code leaves the tour as it was.
		NotifyRegTour notifyObj = new NotifyRegTour(data);
		int tourId = notifyObj.tourId;
		GameTour gameTour = getGameTour(tourId);
		
		String message;
		
		switch (notifyObj.resId)
		{
			case 0:
				if (gameTour != null)
				{
					gameTour.setnumPlayers(notifyObj.numPlayers);
					gameTour.setisRegistered(true);
				}
				
				message = Localization.getInstance().getString(
						"TourRegOK"
						).replace(" : ", "h");
			break;
			
			case 2:
				message = Localization.getInstance().getString(
						"TourRegError1"
						).replace(" : ", "h");
				
				if (gameTour.gettourEvent().moneyType == 1)
				{
				}
				else if (gameTour.gettourEvent().moneyType == 2)
				{
				}				
			break;
		}		
	}
	
	public void processUnRegTour(Object data)
	{
		// Mirror of a successful registration: it updates the player count and clears the
		// registered flag, and it ignores unknown tour ids.
		NotifyUnRegTour notifyObj = new NotifyUnRegTour(data);
		
		int tourId = notifyObj.tourId;
		
		GameTour gameTour = getGameTour(tourId);
		
		if (gameTour != null)
		{
			
			gameTour.setnumPlayers(notifyObj.numPlayers);
			gameTour.setisRegistered(false);
		}
	}
	
	public void processTourInfo(Object data)
	{
		NotifyTourInfo notifyObj = new NotifyTourInfo(data);
		
		int tourId = notifyObj.tourId;
		
		// The tour state, player count and total prize for one tour go straight to the tour
		// screen, keyed by tour id.
		guiTour.updateTourInfo(tourId, notifyObj.tourState, notifyObj.numPlayers, notifyObj.totalPrizeMoney);
	}

	public void processTourPlayerStatus(Object data)
	{
		NotifyTourPlayerStatus noftifyObj = new NotifyTourPlayerStatus(data);
	}

	public void processTourPlayers(Object data)
	{
		NotifyTourPlayers notifyObj = new NotifyTourPlayers(data);
		
		// Stored before the check, so a reply carrying tourId -1 also clears the current tour.
		currentTourId = notifyObj.tourId;
		int tourId = currentTourId;
		
		if (tourId != -1)
		{
			GameTour gTour = getGameTour(tourId);
			gTour.updateTourPlayers(notifyObj);
		}
	}
	
	public void processBeginStartTour(Object data)
	{
		String message;
		
		NotifyBeginStartTour notifyObj = new NotifyBeginStartTour(data);
		
		GameTour gameTour = getGameTour(notifyObj.tourId);
		// currentTourId changes even when the id matches no loaded tour.
		currentTourId = notifyObj.tourId;
		
		if (gameTour != null)
		{
			if (gameTour.getisRegistered())
			{
				message = Localization.getInstance().getString("TourBeginStart");
			}
			else
			{
				message = Localization.getInstance().getString("TourBeginReg");
			}
		}
		
		if (m_mainGame.getGameState() == eStateType.MAIN)
		{		
		}
		
		if (m_mainGame.getGameState() == eStateType.GAME)
		{
		}		
	}	

	public void processTourStart(Object data)
	{
		String message;
		
		NotifyTourStart notifyObj = new NotifyTourStart(data);
		
				
		message = Localization.getInstance().getString("TourStart");
		
		currentTourId = notifyObj.tourId;
	}
	
	public void processPrepareUpBet(Object data)
	{
		String message;
		
		NotifyPrepareUpBet notifyObj = new NotifyPrepareUpBet(data);
		
		// Round info is looked up for the next round and the game type currently being played,
		// falling back to the default round of that number.
		TourRound tourRound = getTourRound(notifyObj.nextRound,m_mainGame.getCurrGameType());						
		
		message = Localization.getInstance().getString("TourNotifyPrepareUpbet");
	}

	@SuppressWarnings("unused")
	public void processTourResult(Object data)
	{
		String message;
		
		NotifyTourPlayers notifyObj = new NotifyTourPlayers(data);
		
		int tourId = notifyObj.tourId;
	}
	
	public void processTourEnd(Object data)
	{
		String message;
		
		NotifyTourEnd notifyObj = new NotifyTourEnd(data);
				
		message = Localization.getInstance().getString("TourEnd");
	}
	
	public void processTourReset(Object data)
	{
		NotifyTourReset notifyObj = new NotifyTourReset(data);
		
		int tourId = notifyObj.tourId;
		
		GameTour gTour = getGameTour(tourId);
		
		// Clears the registered flag, so the player has to register again for this tour.
		gTour.setisRegistered(false);
	}
	
	public void processTourStop(Object data)
	{
	}
	
	public void updateTourPlayer(VarTourPlayer tplayer)
	{
	}
	
	public void showGuiFAT()
	{
	}
	
	public void hideGuiFAT()
	{
	}


	public void showGuiTour()
	{
		guiTour.show();
		
	}
	
	public void hideGuiTour()
	{
	}
		
	public void showGuiViewResultTour()
	{
	}

	public void showGuiNews()
	{
	}
	
	public void hideGuiNews()
	{
	}

	public void showGuiWaitingRoom()
	{
		guiWaitingRoom.show();
	}
	
}
