/*
 * Client-side card-table logic shared by several game types: it registers Smartfox listeners as
 * soon as it is built, turns server notifications into player-state changes and view updates, and
 * keeps the game state that isPlaying reads. Players live in playerDatas, indexed by chair, and a
 * player id maps to a chair as id minus one. Branches on getGameType cast this object, its players
 * and its view to type-specific classes. getGameType, processChangeTurn and processPassTurn do
 * nothing here. Listeners stay registered until dispose runs.
 */
package com.valtavik.game.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Timer;
import com.valtavik.actors.MoneyFly;
import com.valtavik.event.NetworkEvent;
import com.valtavik.game.CardUtils;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.cmd.NotifyChangeTurn;
import com.valtavik.game.cmd.NotifyEndCard;
import com.valtavik.game.cmd.NotifyFineMoney;
import com.valtavik.game.cmd.NotifyGameResult;
import com.valtavik.game.cmd.NotifyGameStart;
import com.valtavik.game.cmd.NotifyOwnedMoney;
import com.valtavik.game.cmd.NotifyPassTurn;
import com.valtavik.game.cmd.NotifyUpdateJackpot;
import com.valtavik.game.cmd.NotifyUpdateMyCard;
import com.valtavik.game.cmd.NotifyViewGameInfo;
import com.valtavik.game.eGameState;
import com.valtavik.game.gui.CasinoStage;
import com.valtavik.game.gui.MauBinhStage;
import com.valtavik.game.gui.TLMNStage;
import com.valtavik.main.eChannelType;
import com.valtavik.main.eGameType;
import com.valtavik.main.eSounds;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Localization;
import com.valtavik.other.SoundMgr;
import com.valtavik.other.Utility;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

public class BaseGame implements Disposable, IEventListener
{
	/**
	 * Holds eGameState constants; isPlaying counts every state except wait-play, wait-end-game and
	 * end-game as in play.
	 */
	protected Integer		m_gameState					= eGameState.eGS_WAIT_PLAY;
	
	public boolean 	isFirstGame					= true;
	public int 		curTurnID						= -1;
	public boolean	isFirstTurn					= false;
	public int 		firstTurnId					= 1;
	public boolean	isNewTurn					= false;
	
	/**
	 * Indexed by chair and null until assigned outside the constructor; dealCard reads indices 0
	 * to 3, so it needs at least four entries.
	 */
	public List<GamePlayer> playerDatas			= null;
	/**
	 * Number of rounds dealCard runs; each playing chair gets one card per round.
	 */
	public int 		nCardsDealed				= 13;
	public int 		lastPlayerId				= -1;
	/**
	 * Only updateGameResult writes winChair and lostChair.
	 */
	public int 		winChair						= -1;
	public int 		lostChair						= -1;
	public boolean	isSuddenWin = false;
	
	public int 		playerIdDen = 0;
	
	protected CasinoStage			gameView		= null;			// View
	protected RoomInfo roomInfo						= null;
	
	public CardGroup deck							= null;
	public CardGroup lastCards = null;
	
	/**
	 * Keyed by event type, so registering one type twice replaces the entry and removeEvents then
	 * unregisters only the later listener.
	 */
	protected Map<String,IEventListener> allEventListeners	= null;
	
	/**
	 * The view is read for roomInfo and given this object before listeners are registered; because
	 * initEvents registers at once, every instance needs dispose to unregister them.
	 */
	public BaseGame(CasinoStage instance)
	{
		gameView 		= instance;
		
		roomInfo		= gameView.getRoomInfo();
		gameView.setGameLogic(this);
		
		deck = new CardGroup();
		lastCards = new CardGroup();
		allEventListeners		= new HashMap<String,IEventListener>();
		initEvents();
	}
	
	public CasinoStage getGameView() {
		return this.gameView;
	}
	
	public int getGameState() {
		return m_gameState;
	}
	
	public void setGameState(int state) {
		m_gameState = state;
	}
	
	public int getGameType() {
		return eGameType.NONE;
	}
	
	// Remove GamePlayers
    public void resetGame()
	{
    	// removeGamePlayer resets only players whose isPlaying is set.
    	for (int i = 0; i < playerDatas.size(); i++)
		{
			removeGamePlayer(playerDatas.get(i));
		}
	}
    
    public boolean isPlaying()
	{
    	return (getGameState() != eGameState.eGS_WAIT_PLAY && getGameState() != eGameState.eGS_WAIT_END_GAME && getGameState() != eGameState.eGS_END_GAME);
	}

	// Bắt đầu game
    public void processStartGame(NotifyGameStart notifyObj)
	{
    	// The start flags are copied before dealCard, and the view is reset before dealing so the
    	// dealt cards animate on a fresh table; the state becomes play only after dealing is
    	// queued.
    	Date currDate = Calendar.getInstance().getTime();
		Gdx.app.log("processStartGame", "roomId = " + roomInfo.getRoomId() + ", time = " + currDate.toString());
		
		isFirstGame = notifyObj.isFirstGame;
		firstTurnId  = notifyObj.firstTurnId;
		
		//Reset gui
		gameView.initViewGame();
		
		// Chia bài
		dealCard();
		
		SoundMgr.getInstance().playSound(eSounds.SOUND_START);
		
		setGameState(eGameState.eGS_PLAY);
		
		if (getGameType() == eGameType.BINH) {
			((MauBinhStage) gameView).updateTimeMB(notifyObj.gameTime);
		}
	}
    
    public void processViewGame(NotifyViewGameInfo notifyObj)
	{
		Gdx.app.log("processViewtGame", "roomId = " + roomInfo.getRoomId());
		// playerIds and ncards are parallel lists read by the same index; each id must be
		// positive, since a non-positive id makes getPlayerByPlayerId return null.
		for (int i = 0; i < notifyObj.playerIds.size(); i++)
		{
			int playerId = notifyObj.playerIds.get(i);
			Gdx.app.log("processViewtGame", "playerId = " + playerId);
			int nCardsOnHand = notifyObj.ncards.get(i);
			
			GamePlayer gPlayer = getPlayerByPlayerId(playerId);
			gPlayer.initHandCards(nCardsOnHand);
			
		}
		if(getGameType() == eGameType.TIENLEN) {
			((TienLenGame) this).addCardsOnDesk(notifyObj.lastCards);
		}
		
		gameView.initViewGame();
		
		setGameState(eGameState.eGS_PLAY);
		
		
	}
    
 // Chia bài cho tất cả người chơi
	public void dealCard()
	{
		int[] dealOrder = new int[4];
		dealOrder[0] = RoomMgr.getInstance().getSeatByChair(0);
		GamePlayer player = playerDatas.get(0);

		// Sắp xếp thứ tự phát bài
		for (int i = 1; i < 4; i++)
		{
			GamePlayer gPlayer = playerDatas.get(i);
			if (gPlayer.isPlaying)
			{
				Gdx.app.log("dealCard", "username = " + gPlayer.getUserName() + ", playerId = " + gPlayer.getPlayerId());
			}
			dealOrder[i] = dealOrder[i - 1] + 1;
			if (dealOrder[i] >= 4) dealOrder[i] = 0;
		}


		// Counts every card dealt across all chairs and serves as the animation order; with four
		// players and 13 rounds the last card gets 52.
		int tickWait = 0;
		for (int i = 0; i < nCardsDealed; i++)
		{
			for (int j = 0; j < 4; j++)
			{
				GamePlayer gPlayer = playerDatas.get(j);
				if (gPlayer.isPlaying)
				{
					tickWait++;
					// Every dealt card is created with the same id; the local hand's ids are
					// overwritten later by processUpdateMyCard and any hand's by
					// processShowEndCard.
					Card tmpCard = CardUtils.createCard(52, getGameType());
					gPlayer.playerHandCard.addCard(tmpCard);
					
					gPlayer.playerHandCard.moveCardFromDesk(i, tickWait, getGameType());
					
					
					// Show card của mình
					int seat = RoomMgr.getInstance().getSeatByChair(j);
					// The hand whose chair maps to seat 0 is made draggable, once per card dealt
					// to it.
					if (seat == 0) {
						gPlayer.playerHandCard.setDragAble(this, true);
					}
					
					// This branch tests the room's game type, while the other checks here use
					// getGameType.
					if (roomInfo.getGameType() == eGameType.BINH) {
						if (seat != 0) {
							int index = gameView.grBinhXepBai.getZIndex();
							gPlayer.rPlayer.avtInfo.setZIndex(index - 1);
							gPlayer.rPlayer.avtInfo.showDangXep(true);
						}
					} else {
						// Uses the player's own seat rather than the seat returned by RoomMgr
						// above.
						if(gPlayer.getSeat() != 0)
						{
							// cap nhat so la bai
							if(getGameType() == eGameType.TIENLEN) {
								RoomPlayer rplayer = RoomMgr.getInstance().getUserByPlayerId(gPlayer.getPlayerId());
								rplayer.avtInfo.toFront();
								rplayer.avtInfo.setNumCard(gPlayer.playerHandCard.getSize(), gPlayer.getSeat());
							}
						}
					}
				}
			}
		}

		// The first-turn player gets one extra card at index nCardsDealed, one past the dealt
		// rounds, reusing the final tickWait so it moves with the last card.
		if(roomInfo.getGameType() == eGameType.TALA) {
			GamePlayer gPlayer = getPlayerByPlayerId(firstTurnId);
			Card tmpCard = CardUtils.createCard(52, getGameType());
			gPlayer.playerHandCard.addCard(tmpCard);
			
			gPlayer.playerHandCard.moveCardFromDesk(nCardsDealed, tickWait, getGameType());
		}
	}
	
	// Kiểu bet
	public int getMoneyType() {
		return roomInfo.getMoneyType();
	}
	
	// Tiền cược
	public long getMoneyBet() {
		return roomInfo.getMoneyBet();
	}
	
	// Kiểu channel
	public int getChannelType() {
		return roomInfo.getChannelType();
	}
	
	// Channel Name
	public String getChannelName() {
		return roomInfo.getChannelName();
	}
	
	// Lấy ID bàn
	public int getRoomId() {
		return roomInfo.getRoomId();
	}
	
	public Boolean getRoomLock() {
		return roomInfo.getRoomLock();
	}
	
	public Boolean isGameTour() {
		return (getChannelType() == eChannelType.TOUR ? true : false);
	}
	
	// Xóa GamePlayer
	public void removeGamePlayer(GamePlayer gPlayer)
	{
		if (gPlayer.isPlaying)
			gPlayer.resetGamePlayer();
	}

	// Cập nhật trạng thái của GamePlayer đã thoát game
    public void updateEarlyQuitUsers()
	{
		// Called from processNotifyGameEnd before endGame; only players still playing and flagged
		// as early quitters are also removed from RoomMgr.
		Gdx.app.log("updateEarlyQuitUsers", "");
		for (int i = 0; i < playerDatas.size(); i++)
		{
			GamePlayer gPlayer = playerDatas.get(i);

			Gdx.app.log("updateEarlyQuitUsers", gPlayer.toString());
			
			if (gPlayer.isPlaying && gPlayer.isEarlyQuit)
			{
				removeGamePlayer(gPlayer);
				RoomMgr.getInstance().removePlayer(gPlayer.getPlayerId());
			}
		}
	}

	// Reset các giá trị của RoomState
    public void quitGame()
	{
		// endGame runs first; setting the room id to -1 makes onUserEnterRoom and
		// onPlayerToSpectator ignore later events, which compare against it.
		endGame();

		roomInfo.setRoomId(-1);
		setGameState(eGameState.eGS_NOPLAY);

		for (MoneyFly mFly : gameView.moneyFly2) {
						mFly.onFlyHide();
		}
	}
    
    /**
     * Registers with Smartfox and records the listener so removeEvents can undo it.
     */
    protected void addEventListener(String eventType, IEventListener listener)
    {
    	SmartfoxManager.Instance().addEventListener(eventType, listener);
    	allEventListeners.put(eventType, listener);
    }
    
    public void initEvents()
	{
    	// These three use this object directly and are not recorded in allEventListeners, so
    	// removeEvents leaves them and dispose removes them separately; dispatch acts only on
    	// userEnterRoom and playerToSpectator.
    	SmartfoxManager.Instance().addEventListener("userExitRoom", this);
    	SmartfoxManager.Instance().addEventListener("userEnterRoom", this);
    	SmartfoxManager.Instance().addEventListener("playerToSpectator", this);
    	
    	// Each handler casts to NetworkEvent and hands the raw cmdReceive to a method that builds
    	// the matching Notify object.
    	addEventListener("notify_update_my_card", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent) evt;
				processUpdateMyCard(netEvent.cmdReceive);
			}
    	});
    	addEventListener("notify_change_turn", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent) evt;
				processChangeTurn(netEvent.cmdReceive);
			}
    	});
    	addEventListener("notify_update_jackpot", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent) evt;
				processUpdateJackpot(netEvent.cmdReceive);
			}
    	});
    	
    	addEventListener("notify_pass", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent) evt;
				NotifyPassTurn notifyObj = new NotifyPassTurn(netEvent.cmdReceive);
				processPassTurn(notifyObj.playerID);
			}
    	});
    	
    	addEventListener("notify_owned_money", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent) evt;
				processOwnedMoney(netEvent.cmdReceive);
			}
    	});
    	
    	
    	addEventListener("notify_end_card", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent) evt;
				processShowEndCard(netEvent.cmdReceive);
			}
    	});
    	
    	// This notification carries no payload that is read.
    	addEventListener("notify_game_end", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				processNotifyGameEnd();
			}
    	});
    	
    	addEventListener("notify_game_result", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent) evt;
				NotifyGameResult pCmd = new NotifyGameResult(netEvent.cmdReceive);
				updateGameResult(pCmd.playerIds, pCmd.ranks, pCmd.moneyGet, pCmd.isSuddenWin);
			}
    	});
    	
    	addEventListener("notify_fine_money", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent netEvent = (NetworkEvent) evt;
				processFineMoney(netEvent.cmdReceive);
			}
    	});
	}
    
    /**
     * The loser's amount is negated so it flies out as a loss and the winner's flies in; both ids
     * must be positive or getPlayerByPlayerId returns null.
     */
    public void processFineMoney(Object cmd) {
    	NotifyFineMoney notifyObj = new NotifyFineMoney(cmd);
    	gameView.addTweenFlyMoney(-notifyObj.loseMoney, getPlayerByPlayerId(notifyObj.lostPlayerId).rPlayer);
    	gameView.addTweenFlyMoney(notifyObj.winMoney, getPlayerByPlayerId(notifyObj.winPlayerId).rPlayer);
    }
    
    /**
     * Unregisters each recorded listener, then clears the map so a second call does nothing.
     */
    public void removeEvents() {
    	for (String eventType : allEventListeners.keySet())
		{
			IEventListener listener = allEventListeners.get(eventType);
			SmartfoxManager.Instance().removeEventListener(eventType, listener);
		}
		allEventListeners.clear();
	}

    @Override
    public void dispatch(final BaseEvent evt) throws SFSException
    {
    	// Event types are compared ignoring case.
    	String eventType = evt.getType();
    	// GUI messages
    	if (eventType.equalsIgnoreCase("userEnterRoom"))
    	{
    		onUserEnterRoom(evt);
    	}

		else if (eventType.equalsIgnoreCase("playerToSpectator"))
		{
			onPlayerToSpectator(evt);
		}
    }

 // Cập nhật bài đã sắp xếp
    public void processUpdateMyCard(Object cmd)
	{
		// Card ids are assigned by position, so the hand must hold at least as many cards as the
		// notification lists; an empty hand skips everything, including the isShowCards flag that
		// doArrangeCards requires.
		GamePlayer myPlayer = getMyPlayer();
		
		NotifyUpdateMyCard notifyObj = new NotifyUpdateMyCard(cmd);
		Gdx.app.log("processUpdateMyCard", String.valueOf(notifyObj.cardID.size()));
		
		if (myPlayer.playerHandCard.size() != 0) {
			for (int i = 0; i < notifyObj.cardID.size(); i++) {
				myPlayer.playerHandCard.getCard(i).setId(notifyObj.cardID.get(i));
			}
			
			myPlayer.isShowCards	= true;
			if (getGameType() == eGameType.BINH) {
				final BinhPlayer bPlayer = (BinhPlayer) myPlayer;
				bPlayer.updateBinhMethod();
				
				// libGDX Timer arguments: a 3-second delay, run once.
				new Timer().scheduleTask(new Timer.Task() {
					
					@Override
					public void run() {
						bPlayer.arrangeCards();
					}
				}, 3);
			}
			gameView.updateGuiPlayCommonButtons();
		}
	}
	
	public void processUpdateJackpot(Object cmd)
	{
		// Builds the notification object and does nothing further with it.
		new NotifyUpdateJackpot(cmd);
	}
    public void processChangeTurn(Object cmd)
	{
		// Forwards to the three-argument hook; the turn timer is shown for every game type except
		// BINH.
		NotifyChangeTurn pCmd = new NotifyChangeTurn(cmd);
		processChangeTurn(pCmd.playerTurn, pCmd.turnTime, pCmd.isNewTurn);
		
		if(getGameType() != eGameType.BINH) {
			gameView.showTimer(pCmd.turnTime);
		}
	}
    
    /**
     * The reveal applies only when the hand size equals the number of cards sent; on a mismatch
     * nothing changes, including the state.
     */
    public void processShowEndCard(Object cmd) {
		NotifyEndCard notifyObj = new NotifyEndCard(cmd);
		
		GamePlayer gPlayer = getPlayerByPlayerId(notifyObj.playerId);
		if (gPlayer.playerHandCard.size() == notifyObj.cards.size())
		{
			if (getGameType() == eGameType.BINH) {
				int playerId = gPlayer.getPlayerId();
				RoomPlayer rplayer = RoomMgr.getInstance().getUserByPlayerId(playerId);
				rplayer.avtInfo.showXX(false);
				gPlayer.playerHandCard.removeRandomMove();
			}

			for (int i = 0; i < notifyObj.cards.size(); i++)
				gPlayer.playerHandCard.getCard(i).setId(notifyObj.cards.get(i));
			
			// A separate group is built for display so sorting it does not reorder the cards held
			// in the hand.
			CardGroup cardsEnd = new CardGroup();
			for(int i = 0; i < notifyObj.cards.size();i++){
				Card tmpCard = new Card();
				tmpCard.setId(notifyObj.cards.get(i));
				cardsEnd.addCard(tmpCard);
			}
			if(getGameType()!=eGameType.BINH){
				cardsEnd.sortCardRankUp();
				gPlayer.showEndCards(cardsEnd);
				
				if(getGameType() == eGameType.TALA) {
					// The TaLa point is shown unless the player is both isMom and isU.
					int num = gPlayer.playerHandCard.getRank();
					if(((TaLaPlayer)gPlayer).isMom() && ((TaLaPlayer)gPlayer).isU()){
						
					}else
						gPlayer.rPlayer.avtInfo.setPointTaLa(num);
				}
			}else{
				getEndCardsBinh(cardsEnd, notifyObj.playerId);
			}
			setGameState(eGameState.eGS_WAIT_END_GAME);
		}
	}
	
	/**
	 * Casts the player to BinhPlayer, marks it playing and ready and stops the round timer;
	 * another player's hand is sorted, repositioned and kept non-public, while the local player's
	 * hand is shown as ready and made public.
	 */
	public void getEndCardsBinh(CardGroup cardsEnd, int playerId) {
		int myId = RoomMgr.getInstance().myPlayerId;
		GamePlayer bPlayer = getPlayerByPlayerId(playerId);
		if (bPlayer != null)
		{
			((BinhPlayer) bPlayer).isPlaying = true;
			((BinhPlayer) bPlayer).isReady = true;
			
			((MauBinhStage) gameView).stopTimeMB();
			
			if (playerId != myId) {
				((BinhPlayer) bPlayer).sapXepTruocSoBai();
				bPlayer.playerHandCard.updateCardPositions(eGameType.BINH, true);
				bPlayer.playerHandCard.setIndexCardBinh();
			} else {
				((MauBinhStage) gameView).showPlayerReady();
				
				if(((BinhPlayer) bPlayer).kindBoBai == 9) {
					
				}
			}
			
			if (myId != playerId) {
				bPlayer.playerHandCard.setIsPublic(false);
			} else {
				bPlayer.playerHandCard.setIsPublic(true);
			}
		}
	}
	
	private void processOwnedMoney(Object cmd) {
		NotifyOwnedMoney notifyObj = new NotifyOwnedMoney(cmd);
		int ownedPlayerId = notifyObj.OwnedPlayerID;
		int getPlayerId = notifyObj.getPlayerID;
		long OwnedMoney = notifyObj.OwnedMoney;
		if (OwnedMoney > 0 && getPlayerId == RoomMgr.getInstance().myPlayerId)
		{
			RoomPlayer player = RoomMgr.getInstance().getUserByPlayerId(ownedPlayerId);
			String gameMsg = Localization.getInstance().getString("GameMsg2");
			gameMsg = gameMsg.replace("@Name", player.getPlayerInfo().nickname);
			gameMsg = gameMsg.replace("@money", Utility.NumberToStr(OwnedMoney));
		}
	}

	
    // Kết thúc game
    public void processNotifyGameEnd()
	{
    	// The state returns to wait-play first; early quitters are removed from RoomMgr before
    	// endGame clears every player.
    	Gdx.app.log("processNotifyGameEnd", "");
    	
    	setGameState(eGameState.eGS_WAIT_PLAY);
    	if (gameView.regQuitRoom)
		{
			SmartfoxManager.Instance().out().sendQuitRoom(roomInfo.getRoomId());
		}
    	
		updateEarlyQuitUsers();
		endGame();

		if (getGameType() == eGameType.BINH) {
			gameView.containerPlay.setVisible(false);
		}
	}
	
    /**
     * Handles a player rejoining the current room: a returning early quitter gets the new user id
     * and its flag cleared, so updateEarlyQuitUsers no longer removes it; spectators entering
     * change nothing.
     */
    private void onUserEnterRoom(BaseEvent event)
	{
		User user = (User) event.getArguments().get("user");
		Room  room = (Room) event.getArguments().get("room");

		if (room.getId() == roomInfo.getRoomId())
		{
			if (!user.isPlayer())
			{
				
			}
			else
			{
				GamePlayer gPlayer = getPlayerByPlayerId(user.getPlayerId());
				if (gPlayer != null && gPlayer.isEarlyQuit)
				{
					gPlayer.rPlayer.setUserId(user.getId());
					gPlayer.isEarlyQuit = false;
					RoomMgr.getInstance().updatePlayerInfoInRoom(user, gPlayer.rPlayer);
				}
			}
		}
	}
	
	private void onPlayerToSpectator(BaseEvent event)
	{
		User user = (User) event.getArguments().get("user");
		Room room = (Room) event.getArguments().get("room");

		// Events for other rooms and for the local user are ignored.
		if (room.getId() == roomInfo.getRoomId() && !user.isItMe() && this != null)
		{
			GamePlayer gPlayer = getPlayerByUserId(user.getId());
			if (gPlayer != null)
				removeGamePlayer(gPlayer);
		}
	}
    
	// Add User
	public void addPlayer(RoomPlayer rPlayer)
	{
		// The player's chair picks its slot in playerDatas, so the list must already hold an entry
		// for that chair.
		int chair = rPlayer.getChair();
		GamePlayer gPlayer = playerDatas.get(chair);
		
		gPlayer.setRoomPlayer(rPlayer);
		gPlayer.isPlaying = true;
	}
	
	// Chức năng khởi tạo lượt chơi mới
	public void resetForNewTurn(){
		
	}
	
	public GamePlayer getMyPlayer()
	{
		//Get local player instance
		return getPlayerByPlayerId(RoomMgr.getInstance().myPlayerId);
	}

	/**
	 * Linear scan that logs every comparison; returns null when no player has that user id.
	 */
	public GamePlayer getPlayerByUserId(int userId)
	{
		for (int i = 0; i < playerDatas.size(); i++)
		{
			GamePlayer player = playerDatas.get(i);
			
			Gdx.app.log("~~getPlayerByUserId~~", player.getUserId() + " ** " + userId);
			
			if(player.getUserId() == userId) {
				return player;
			}
		}

		return null;
	}
	
	public int getChairByPlayerId(int playerId) {
		// Ids start at 1 and chairs at 0, so player id 3 sits in chair 2.
		return playerId - 1;
	}

	public GamePlayer getPlayerByPlayerId(int playerId)
	{
		// Non-positive ids, such as the -1 used before an id is known, return null; an id above
		// the list size makes List.get throw IndexOutOfBoundsException.
		if (playerId <= 0) {
			return null;
		}

		int chair = getChairByPlayerId(playerId);
		
		return playerDatas.get(chair);
	}
	
	public GamePlayer getPlayerByChair(int chair)
	{
		return playerDatas.get(chair);
	}
	
	public void processChangeTurn(int playerTurn, int turnTime, boolean isNewTurn) {
		// Override
	}
	
	public void processPassTurn(int playerId) {
		// Override
	}
	
	/**
	 * playerIds, ranks and moneyGet are parallel vectors read by the same index; a listed player
	 * not marked playing gets its card count hidden but no result.
	 */
	public void updateGameResult(Vector<Integer> playerIds, Vector<Integer> ranks, Vector<Long> moneyGet, boolean isSuddenWin) {
		this.isSuddenWin = isSuddenWin;
		// Cập nhật play result
		for (int i = 0; i < playerIds.size(); i++)
		{
			int playerId = playerIds.get(i);
			GamePlayer gPlayer = getPlayerByPlayerId(playerId);
			
			// hide num card
			if (gPlayer != null)
				gPlayer.rPlayer.avtInfo.hideNumCard();
			
			if (gPlayer != null && gPlayer.isPlaying)
			{
				gPlayer.rank = ranks.get(i);
				gPlayer.resultMoney = moneyGet.get(i);
				
				if (gPlayer.isWinner())
				{
					winChair = gPlayer.getChair();
				}
			}
		}
		
		// tinh nguoi lose
		int maxRank = -1;
		for (int i = 0; i < playerDatas.size(); i++)
		{
			GamePlayer gPlayer = playerDatas.get(i);
			if (gPlayer.isPlaying && gPlayer.getChair() != winChair)
			{
				if (maxRank < gPlayer.rank)
				{
					maxRank    = gPlayer.rank;
					lostChair  = gPlayer.getChair();
				}
			}
		}
		
		// Play controls, the pass effect and the timer are cleared before the state becomes
		// end-game.
		gameView.containerPlay.setVisible(false);
		gameView.showGameResult();
		RoomMgr.getInstance().hideEffPass();
		gameView.stopTimer();
		setGameState(eGameState.eGS_END_GAME);
	}
	
	public void doArrangeCards() {
		// getMyPlayer would return null for an id of -1, so arranging waits until the local id is
		// known.
		if (RoomMgr.getInstance().myPlayerId != -1)
		{
			//Sắp xếp bài đầu tiên
			GamePlayer myPlayer = getMyPlayer();
			if (myPlayer.isShowCards) {
				myPlayer.doCancelChoice();
				if (myPlayer.playerHandCard.size()>0)
		        {
					myPlayer.arrangeCards();
					myPlayer.playerHandCard.updateCardPositions(false, getGameType());
					SoundMgr.getInstance().playSound(eSounds.SOUND_XEP_BAI);
		        }
				
				
				if (getGameType() == eGameType.TIENLEN) {
					((TLMNStage) gameView).hideArrowPlay();
				}
			}
		}
	}
	
	public void doSelectCard(CardGroup selectedGroup, Card cardSelected) {
		// Viewers and cards still animating are ignored, and only cards from the local player's
		// own hand are selected; lastCards is handed over with the selection.
		if (!RoomMgr.getInstance().isViewer && !cardSelected.isMoving)
		{
			GamePlayer myPlayer = getMyPlayer();

			if (myPlayer.playerHandCard == selectedGroup)
			{
				myPlayer.doSelectHandCard(cardSelected, lastCards);
			}
		}
	}
	
	public void endGame()
	{
		// Every player is cleared and reset, whether playing or not.
		for (int i = 0; i < playerDatas.size(); i++)
		{
			GamePlayer splayer = playerDatas.get(i);
			splayer.clearAllRes();
			splayer.resetGamePlayer();
		}
	}

    @Override
	public void dispose() {
    	// Tracked listeners and the three registered directly in initEvents are removed.
    	removeEvents();
    	SmartfoxManager.Instance().removeEventListener("userExitRoom", this);
    	SmartfoxManager.Instance().removeEventListener("userEnterRoom", this);
    	SmartfoxManager.Instance().removeEventListener("playerToSpectator", this);
	}

}
