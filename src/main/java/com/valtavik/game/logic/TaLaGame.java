/*
 * Client-side logic for a four-seat card game. It registers listeners for server notifications,
 * parses each into a command object and applies it to the player models (hand, thrown pile and
 * phom groups) and to the stage. Turn state lives in shared fields: curTurnID, justThrowPlayerId,
 * canEatCard, isHasTaiLuot and m_myPlayerStatus, and that status decides which taps doSelectCard
 * acts on. doGetCard and doFinishSpendCard send requests to the server, and the server's replies
 * come back as notifications handled by the process methods. After cards move, layout is refreshed
 * through updateCardPositions.
 */
package com.valtavik.game.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valtavik.effect.EffectModule;
import com.valtavik.event.NetworkEvent;
import com.valtavik.game.CardUtils;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.Settings;
import com.valtavik.game.cmd.NotifyGetCard;
import com.valtavik.game.cmd.NotifyRequestShowPhom;
import com.valtavik.game.cmd.NotifyRequestSpendCard;
import com.valtavik.game.cmd.NotifyShowPhom;
import com.valtavik.game.cmd.NotifySpendCard;
import com.valtavik.game.cmd.NotifyTaiLuot;
import com.valtavik.game.cmd.NotifyThrowCard;
import com.valtavik.game.cmd.NotifyU;
import com.valtavik.game.eGetCardAction;
import com.valtavik.game.gui.CasinoStage;
import com.valtavik.game.gui.PhomStage;
import com.valtavik.game.rules.TaLaRule;
import com.valtavik.main.eGameType;
import com.valtavik.main.eSounds;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.SoundMgr;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

public class TaLaGame extends BaseGame {
	public static int MAX_THROW_CARD = 4;
	public static int MAX_PHOM = 3;
	/**
	 * Local user's phase, set here only to 0 to 4. processChangeTurn sets 2 on a new own turn and
	 * 1 otherwise, processGetCard sets 2, processRequestShowPhom sets 3 and the spend methods set
	 * 4. doSelectCard tests it for 1 and 4.
	 */
	private int m_myPlayerStatus;

	/**
	 * Cleared on every turn change. It becomes true only on the local player's non-new turn when
	 * TaLaRule allows eating the last thrown card, and doGetCard refuses a non-negative card id
	 * while it is false.
	 */
	public boolean canEatCard;
	/**
	 * Set by the tai luot notification and never cleared in this class. While true,
	 * getSpendAbleList also offers the spending player's own phoms as targets.
	 */
	public boolean isHasTaiLuot;
	/**
	 * Id of the player whose card was last moved to a thrown pile, or -1 before any throw.
	 * processChangeTurn and processGetCard read the last card of that player's pile.
	 */
	public int justThrowPlayerId;
	
	public TaLaGame(CasinoStage gameView) {
		super(gameView);
		
		// Exactly four empty slots are created up front. getSpendAbleList and hideAllSpendAble
		// index 0 to 3 directly and rely on this size.
		this.playerDatas = new ArrayList<>();		
		for (int i = 0; i < 4; i++) {
			playerDatas.add(new TaLaPlayer(this, null));
		}
		this.canEatCard = false;
		this.isHasTaiLuot = false;
		this.nCardsDealed = 9;
		this.justThrowPlayerId = -1;
	}

	@Override
	public int getGameType() {
		return eGameType.TALA;
	}
	
	@Override
	public void initEvents() {
		super.initEvents();
		// Every listener follows the same pattern: cast the event to NetworkEvent, parse its
		// cmdReceive into the matching command object, then pass the parsed fields to a process
		// method.
		addEventListener("notify_get_card", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent networkEvent = (NetworkEvent) evt;
				NotifyGetCard notifyObj = new NotifyGetCard(networkEvent.cmdReceive);
				processGetCard(notifyObj.playerId, notifyObj.firstRoundPlayerId, notifyObj.actionType, notifyObj.cardId, notifyObj.nEaten, notifyObj.nDeckCard);
			}
		});
		addEventListener("notify_throw_card", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent networkEvent = (NetworkEvent) evt;
				NotifyThrowCard notifyObj = new NotifyThrowCard(networkEvent.cmdReceive);
				processThrowCard(notifyObj.playerId, notifyObj.cardId);
			}
		});
		addEventListener("notify_request_show_phom", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent networkEvent = (NetworkEvent) evt;
				NotifyRequestShowPhom notifyObj = new NotifyRequestShowPhom(networkEvent.cmdReceive);

				processRequestShowPhom(notifyObj.playerId, notifyObj.handCards, notifyObj.eatCard,
						notifyObj.isMom, notifyObj.turnTime);
			}
		});
		addEventListener("notify_show_phom", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent networkEvent = (NetworkEvent) evt;
				NotifyShowPhom notifyObj = new NotifyShowPhom(networkEvent.cmdReceive);

				processShowPhom(notifyObj.playerId, notifyObj.getListPhoms());
			}
		});
		addEventListener("notify_tai_luot", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent networkEvent = (NetworkEvent) evt;
				new NotifyTaiLuot(networkEvent.cmdReceive);
				// The flag stays set from here on and widens the spend targets in
				// getSpendAbleList.
				isHasTaiLuot = true;
			}
		});
		addEventListener("notify_request_spend_card", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent networkEvent = (NetworkEvent) evt;
				NotifyRequestSpendCard notifyObj = new NotifyRequestSpendCard(networkEvent.cmdReceive);
				processRequestSpendCard(notifyObj.playerId, notifyObj.turnTime);
			}
		});
		
		addEventListener("notify_spend_card", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent networkEvent = (NetworkEvent) evt;
				NotifySpendCard notifyObj = new NotifySpendCard(networkEvent.cmdReceive);
				processSpendCard(notifyObj.senderPlayerId, notifyObj.targetPlayerId, notifyObj.cardIdSent, notifyObj.targetCardId);
			}
		});
		addEventListener("notify_u", new IEventListener() {
			@Override
			public void dispatch(BaseEvent evt) throws SFSException {
				NetworkEvent networkEvent = (NetworkEvent) evt;
				NotifyU notifyObj = new NotifyU(networkEvent.cmdReceive);
				processU(notifyObj.playerId, notifyObj.handCards, notifyObj.eatCard, notifyObj.isUTron,notifyObj.isFirstTurn,notifyObj.playerIdDen);
			}
		});
	}

	public int getMyPlayerStatus() {
		return m_myPlayerStatus;
	}

	/**
	 * Every status change also refreshes the common play buttons. A change of turn therefore
	 * refreshes them twice on the local player's turn: once for the reset to 0 and once for 1 or
	 * 2.
	 */
	public void setMyPlayerStatus(int status) {
		m_myPlayerStatus = status;
		gameView.updateGuiPlayCommonButtons();
	}
	
	/**
	 * Linear search by card id in the player's hand. It returns -1 for playerId 0 or below, for a
	 * player who is not playing, or when no card matches. Example: hand ids [5, 12, 30] with
	 * cardId 12 gives 1.
	 */
	public int findHandCardIndex(int playerId, int cardId) {
		if (playerId > 0) {
			TaLaPlayer gPlayer = (TaLaPlayer) getPlayerByPlayerId(playerId);
			if (gPlayer.isPlaying) {
				for (int i = 0; i < gPlayer.playerHandCard.size(); i++) {
					if (gPlayer.playerHandCard.getCard(i).getId() == cardId) {
						return i;
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Same search as findHandCardIndex, run over the player's thrown pile instead of the hand.
	 */
	public int findThrowCardIndex(int playerId, int cardId) {
		if (playerId > 0) {
			TaLaPlayer gPlayer = (TaLaPlayer) getPlayerByPlayerId(playerId);
			if (gPlayer.isPlaying) {
				for (int i = 0; i < gPlayer.playerThrowCard.size(); i++) {
					if (gPlayer.playerThrowCard.getCard(i).getId() == cardId) {
						return i;
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Returns the index of the first phom of the target player that holds targetCardId, skipping
	 * null slots. It returns -1 when no phom holds it, and processSpendCard then leaves the card
	 * where it is.
	 */
	public int findTargetPhomIndex(int targetPlayerId, int targetCardId) {
		TaLaPlayer targetPlayer = (TaLaPlayer) getPlayerByPlayerId(targetPlayerId);
		for (int i = 0; i < targetPlayer.playerPhoms.size(); i++) {
			CardGroup phom = targetPlayer.playerPhoms.get(i);
			for (int j = 0; j < phom.size(); j++) {
				Card tmpCard = phom.getCard(j);
				if (tmpCard != null && tmpCard.getId() == targetCardId) {
					return i;
				}
			}
		}
		return -1;
	}

	@Override
	public void processChangeTurn(int playerTurn, int turnTime, boolean isNewTurn) {
		boolean isMyTurn;
		if (playerTurn == RoomMgr.getInstance().myPlayerId) {
			isMyTurn = true;
		}
		else {
			isMyTurn = false;
		}
		
		curTurnID = playerTurn;
		this.isNewTurn = isNewTurn;
		canEatCard = false;
		// Resetting to 0 first means every other player's turn leaves the local status at 0.
		setMyPlayerStatus(0);
		if (isMyTurn) {
			if (isNewTurn) {
				setMyPlayerStatus(2);
			}
			else {
				setMyPlayerStatus(1);
				// Only on a non-new turn with a previous thrower is eating checked, against the
				// last card of that thrower's pile.
				if (justThrowPlayerId > 0) {
					TaLaPlayer myPlayer = (TaLaPlayer) getMyPlayer();
					TaLaPlayer throwPlayer = (TaLaPlayer)getPlayerByPlayerId(justThrowPlayerId);
					CardGroup throwCards = throwPlayer.playerThrowCard;
					TaLaCard lastCardThrowed = (TaLaCard) throwCards.getLast();
					// last card throwed to eat card
					if (lastCardThrowed != null) {
						canEatCard = TaLaRule.isCanEatCard(myPlayer.playerHandCard, lastCardThrowed);
						if (canEatCard) {
							// When eating is allowed, every card in that pile is set to
							// setMo(false). The last card is then made touchable and spendable on
							// its own, because updateCardPositions disables touch on the local
							// player's own pile. doSelectCard can then turn a tap on it into
							// doGetCard.
							for (Card card : throwCards.getCards()) {
								card.setMo(false);
							}
							lastCardThrowed.setTouchable(Touchable.enabled);
							lastCardThrowed.setSpendAble(true);
						}
					}
				}
			}
		}		
	}
	
	public void processThrowCard(int playerId, int cardId) {
		Card throwCard;
		int throwHandIndex;
		TaLaPlayer throwPlayer = (TaLaPlayer) getPlayerByPlayerId(playerId);

		// Only the local seated player's hand holds real ids. Other hands are searched for the
		// exact id first, and then for the first card whose id is 52.
		if (playerId == RoomMgr.getInstance().myPlayerId && !RoomMgr.getInstance().isViewer) {
			throwHandIndex = findHandCardIndex(playerId, cardId);
		}
		else {
			throwHandIndex = -1;
			int handCardSize = throwPlayer.playerHandCard.size();
			for (int i = 0; i < handCardSize; i++) {
				throwCard = throwPlayer.playerHandCard.getCard(i);
				if (throwCard != null && throwCard.getId() == cardId) {
					throwHandIndex = i;
					break;
				}
			}
			if (throwHandIndex < 0) {
				for (int i = 0; i < handCardSize; i++) {
					throwCard = throwPlayer.playerHandCard.getCard(i);
					if (throwCard != null && throwCard.getId() == 52) {
						throwHandIndex = i;
						break;
					}
				}				
			}
		}
		
		if (throwHandIndex >= 0) {
			throwCard = throwPlayer.playerHandCard.takeCardOut(throwHandIndex);
			if (throwCard != null) {
				// The hand card is moved into the thrown pile and its id overwritten with the
				// thrown id, so a matched fallback card gets the real id.
				throwCard.setId(cardId);
				throwCard.isSelected = false;
				if(playerId == RoomMgr.getInstance().myPlayerId)
					throwCard.setScale(0.8f);
				throwPlayer.playerThrowCard.addCard(throwCard);
				// Recording the thrower here is what lets the next processChangeTurn and
				// processGetCard find this card.
				justThrowPlayerId = playerId;
				updateCardPositions(playerId, 1);
				if (playerId == RoomMgr.getInstance().myPlayerId)
					updateCardPositions(playerId, 0);
				else{
					// Other seats relayout their hands through updateCardEaten rather than a full
					// position update.
					throwPlayer.playerHandCard.updateCardEaten(throwPlayer.getSeat());
				}
				SoundMgr.getInstance().playSound(eSounds.SOUND_VUT_BAI);
			}
		}
	}
	
	/**
	 * Handles a draw or an eat for any player. A draw creates the card at the deck position. An
	 * eat replaces that card with the one taken from the last thrower's pile and marks it eaten.
	 * The card then joins the taker's hand, and the local player moves to status 2.
	 */
	public void processGetCard(int playerId, int firstRoundPlayerId, int actionType, int cardId, int nEaten, int nDeckCard) {

		TaLaCard getedCard = (TaLaCard)CardUtils.createCard(cardId, eGameType.TALA);
		TaLaPlayer justThrowPlayer = null;
		TaLaPlayer getCardPlayer = (TaLaPlayer)getPlayerByPlayerId(playerId);

        ((PhomStage)gameView).labelNumCard.setText(String.valueOf(nDeckCard));

		if (justThrowPlayerId > 0) {
			justThrowPlayer = (TaLaPlayer)getPlayerByPlayerId(justThrowPlayerId);
			// Once any card is taken, the previous thrown card can no longer be selected as an eat
			// target.
			justThrowPlayer.playerThrowCard.getLast().setSpendAble(false);
		}

		if (actionType == eGetCardAction.BOC_BAI) {
			// boc bai
			getedCard.setPosition(Settings.DECK_POSX, Settings.DECK_POSY);
			SoundMgr.getInstance().playSound(eSounds.SOUND_RUT_BAI);
		}
		else {
			// an bai
			if (justThrowPlayerId <= 0) {
				// An eat with no known thrower, or whose card is not in that thrower's pile,
				// returns early. In that case only the deck label and the spendable flag have
				// changed.
				return;
			}
			
			int throwCardIndex = findThrowCardIndex(justThrowPlayerId, cardId);
			if (throwCardIndex < 0) {
				return;
			}
			
			getedCard = (TaLaCard) justThrowPlayer.playerThrowCard.takeCardOut(throwCardIndex);
			getedCard.setIsEaten(true);

			// When the two ids differ, the last card of firstRoundPlayerId's pile is cleared of
			// selection and eaten marks and moved onto the thrower's pile. The thrower's pile and
			// the taker's pile are then laid out again.
			if (firstRoundPlayerId != justThrowPlayerId) {
				TaLaPlayer firstRoundPlayer = (TaLaPlayer)getPlayerByPlayerId(firstRoundPlayerId);
				TaLaCard firstRoundThrowedCard = (TaLaCard)firstRoundPlayer.playerThrowCard.getLast();
				firstRoundThrowedCard.isSelected = false;
				firstRoundThrowedCard.setIsEaten(false);
				firstRoundPlayer.playerThrowCard.takeCardOut(firstRoundPlayer.playerThrowCard.size()-1);
				justThrowPlayer.playerThrowCard.addCard(firstRoundThrowedCard);
				updateCardPositions(justThrowPlayerId, 1);
				updateCardPositions(playerId, 1);
			}
			
			// The server's eaten count is stored on the player whose card was taken, not on the
			// taker.
			justThrowPlayer.nEaten = nEaten;
			SoundMgr.getInstance().playSound(eSounds.SOUND_AN_BAI);
		}

		getedCard.setMo(false);

		// boc bai
		if (actionType == eGetCardAction.BOC_BAI) {
			// Seat 0 appends the drawn card and animates it to the last index. Other seats insert
			// it first and animate it to index 0, so toIndex stays 0 for them.
			int toIndex = 0;
			if (getCardPlayer.getSeat() == 0) {
				getCardPlayer.playerHandCard.addCard(getedCard);
				toIndex = getCardPlayer.playerHandCard.size() - 1;
			} else {
				getCardPlayer.playerHandCard.addCardFirst(getedCard);
			}
			getCardPlayer.playerHandCard.moveCardFromDesk(toIndex, 0, getGameType());
			// an bai
		} else {
			// An eaten card is appended at full scale on seat 0 and at 0.8 on other seats.
			getCardPlayer.playerHandCard.addCard(getedCard);
			if (getCardPlayer.getSeat() == 0) {
				getedCard.setScale(1.0f);
			} else {
				getedCard.setScale(0.8f);
				getCardPlayer.playerHandCard.updateCardEaten(getCardPlayer.getSeat());
			}
		}

		if (RoomMgr.getInstance().myPlayerId == playerId && !RoomMgr.getInstance().isViewer) {
			setMyPlayerStatus(2);
			// After an eat, the local player's hand is rearranged.
			if (actionType == eGetCardAction.AN_BAI) {
				doArrangeCards();
			}
		}

		// For seats other than 0 the eaten layout is refreshed again, so an eat on those seats
		// runs updateCardEaten twice.
		if (getCardPlayer.getSeat() != 0)
		{
			getCardPlayer.playerHandCard.updateCardEaten(getCardPlayer.getSeat());
		}
	}

	/**
	 * Appends one empty group per incoming phom, then moves each listed card that is found in the
	 * hand into its group and makes it public at 0.8 scale. A group that ends with fewer than
	 * three cards is emptied back into the hand and removed. The method returns false, changing
	 * nothing, only when lstPhoms is null.
	 */
	public boolean playerHaPhom(int playerId, List<CardGroup> lstPhoms) {
		TaLaPlayer gPlayer = (TaLaPlayer)getPlayerByPlayerId(playerId);
		CardGroup handCards = gPlayer.playerHandCard;
		if (lstPhoms != null) {
			int nPhomsNew = 0;
			for (int j = 0; j < lstPhoms.size(); j++) {
				gPlayer.playerPhoms.add(new CardGroup(gPlayer));
				nPhomsNew ++;
			}
			((PhomStage)gameView).initViewPhoms(playerId);
			int nPhoms = gPlayer.playerPhoms.size();
			Gdx.app.log("~~ NumPhom", String.valueOf(nPhoms));
			int nRemoved = 0;
			// Phom
			for (int i = 0; i < lstPhoms.size(); i++) {
				// The new groups were appended at the end, so nPhoms - nPhomsNew + i addresses
				// them, less the groups already removed. For example, 1 existing and 2 incoming
				// phoms gives nPhoms 3 and targets indices 1 and 2.
				CardGroup playerPhom = gPlayer.playerPhoms.get(nPhoms - nPhomsNew + i - nRemoved);
				CardGroup tmpPhom = lstPhoms.get(i);
				for (int j = 0; j < tmpPhom.size(); j++) {
					Card tmpCard = tmpPhom.getCard(j);
					tmpCard.isSelected = false;
					// Cards not found in the hand, or belonging to a player who is not playing,
					// are skipped, so a group can end up short.
					int handCardIndex = findHandCardIndex(playerId, tmpCard.getId());
					if (handCardIndex >= 0) {
						Card phomCard = handCards.takeCardOut(handCardIndex);
						phomCard.isSelected = false;
						phomCard.setScale(0.8f);
						Gdx.app.log("~~NumCardInPhom",phomCard.getString() +" ~ " +  phomCard.getScaleX()+"/"+ phomCard.getScaleY());
						phomCard.setIsPublic(true);
						playerPhom.addCard(phomCard);
					}
				}
				// The group type is judged by its first two cards only. Numbers 7, 7, 7 give
				// EG_TRIPLE, while 5, 6, 7 give EG_STRAIGHT because 5 and 6 differ.
				if (playerPhom.size() >= 3) {
					if (playerPhom.getCard(0).getNumber() == playerPhom.getCard(1).getNumber()) {
						playerPhom.groupType = TaLaRule.EG_TRIPLE;
					}
					else {
						playerPhom.groupType = TaLaRule.EG_STRAIGHT;
					}
				}
				else {
					for (int j = 0; j < playerPhom.size(); j++) {
						Card backCard = playerPhom.getCard(j);
						// Returned cards take the hand scale of their seat, 1.0 on seat 0 and 0.8
						// elsewhere.
						backCard.setScale(gPlayer.getSeat() == 0 ? 1.0f : 0.8f);
						handCards.addCard(backCard);
					}
					gPlayer.playerPhoms.remove(playerPhom);
					nRemoved++;
				}
			}
			// Layout runs once after all groups are settled: phoms first, then the hand.
			updateCardPositions(playerId, 2);
			updateCardPositions(playerId, 0);
			return true;
		}
		return false;
	}
	
	/**
	 * For other players or a viewer, the hand ids and eaten flags are first overwritten from the
	 * server lists. The timer is then stopped. Next comes either the isMom branch with its effect,
	 * or the normal branch, which starts the local player's status-3 phase with the timer and
	 * preselected cards.
	 */
	public void processRequestShowPhom(int playerId, Vector<Integer> handCardIds, Vector<Boolean> eatCard, boolean isMom, int turnTime) {
		TaLaPlayer gPlayer = (TaLaPlayer)getPlayerByPlayerId(playerId);
		CardGroup playerHandCard = gPlayer.playerHandCard;
		// update card id again
		if (playerId != RoomMgr.getInstance().myPlayerId || RoomMgr.getInstance().isViewer) {
			int nEaten = 1;
			for(int i = 0; i < handCardIds.size(); i++) {
				Card card = playerHandCard.getCard(i);
				if(card != null)
				{
					card.setId(handCardIds.get(i));
					((TaLaCard)card).setIsEaten(eatCard.get(i));
					if (eatCard.get(i)){
						// Eaten cards are raised above the rest and shown face up. Example: in a
						// 10-card hand the first eaten card gets z index 9 and the second gets 8.
						card.setZIndex(playerHandCard.size() - nEaten);
						card.setIsPublic(true);
						nEaten ++;
					}
					else {
						card.setIsPublic(false);
					}
				}
			}
		} 
		gameView.stopTimer();
		
		if (isMom) {
			if(gPlayer.playerPhoms.size() <= 0){
				// In libGDX, act returning false keeps the action running every frame. The avatar
				// effect therefore waits until the game state is non-negative and then finishes by
				// returning true.
				Action retainEff = new Action() {
					@Override
					public boolean act(float delta) {
						if (RoomMgr.getInstance().getGameState() < 0) {
							return false;
						}
						
						RoomPlayer info = RoomMgr.getInstance().getUserByPlayerId(playerId);
						info.getAvatarInfo().showEffectResult(4);
						return true;
					}
				};
				EffectModule.Instance().resultEff(4, playerId, retainEff);
				// The thrown cards of this player are marked with setMo(true), the reverse of what
				// processChangeTurn does before an eat.
				for (Card card : gPlayer.playerThrowCard.getCards()) {
					card.setMo(true);
				}
				SoundMgr.getInstance().playSound(eSounds.SOUND_CONG);
			}
		}
		else {
			if (RoomMgr.getInstance().myPlayerId == playerId && !RoomMgr.getInstance().isViewer) {
				setMyPlayerStatus(3);
			}
		
			gameView.showTimer(turnTime);

			if (RoomMgr.getInstance().myPlayerId == playerId)
			{
				// Selection is cleared, then only the cards chosen by TaLaRule.getCardsInPhomAuto
				// are preselected. The getCardByID lookups expect each chosen card to be in the
				// hand.
				for(int i = 0;i < playerHandCard.size();i++)
				{
					playerHandCard.getCard(i).isSelected = false;
				}
				CardGroup phomCards = TaLaRule.getCardsInPhomAuto(playerHandCard);
				for (int i = 0;i < phomCards.size();i++)
				{
					playerHandCard.getCardByID(phomCards.getCard(i).getId()).isSelected = true;
				}

			}
		}
	}
	
	/**
	 * The local show button is disabled before the cards move, so it cannot be pressed again
	 * during this update.
	 */
	public void processShowPhom(int playerId, List<CardGroup> lstPhoms) {
		TaLaPlayer gPlayer = (TaLaPlayer) getPlayerByPlayerId(playerId);
		if (playerId == RoomMgr.getInstance().myPlayerId) {
			((PhomStage)gameView).buttonShowPhom.setDisabled(true);
		}

        playerHaPhom(playerId, lstPhoms);

		SoundMgr.getInstance().playSound(eSounds.SOUND_HA_BAI);

		for (Card card : gPlayer.playerThrowCard.getCards()) {
			card.setMo(true);
		}
	}

	/**
	 * For each hand card, builds a SpendCardInfo listing every (player, phom index) pair that
	 * TaLaRule accepts, and keeps only cards with at least one target. Example: a card accepted by
	 * phom 0 of player 7 and phom 1 of player 9 gives nTarget 2, targetPlayerId [7, 9] and
	 * targetPhomIndex [0, 1].
	 */
	public List<SpendCardInfo> getSpendAbleList(int playerId) {
		List<SpendCardInfo> spendList = new ArrayList<SpendCardInfo>();
		TaLaPlayer gPlayer = (TaLaPlayer)getPlayerByPlayerId(playerId);
		CardGroup handCards = gPlayer.playerHandCard;
		for (int i = 0; i < handCards.size(); i++) {
			Card tmpCard = handCards.getCard(i);
			if (tmpCard != null) {
				int nTarget = 0;
				SpendCardInfo spendInfo = new SpendCardInfo();
				spendInfo.cardIdSent = tmpCard.getId();
				for (int j = 0; j < 4; j++) {

					if (playerDatas.get(j).isPlaying) {
						// The player's own phoms are skipped unless isHasTaiLuot is set.
						if ((playerDatas.get(j).getPlayerId() != playerId) || isHasTaiLuot) {
							List<CardGroup> playerPhoms = ((TaLaPlayer)playerDatas.get(j)).playerPhoms;
							for (int k = 0; k < playerPhoms.size(); k++) {
								if (TaLaRule.isCanSpendCard(playerPhoms.get(k), tmpCard)) {
									spendInfo.targetPlayerId[nTarget] = playerDatas.get(j).getPlayerId();
									spendInfo.targetPhomIndex[nTarget] = k;
									// Both counters advance together, so spendInfo.nTarget matches
									// the number of filled slots.
									spendInfo.nTarget ++;
									nTarget ++;
								}
							}
						}
					}
					
				}

				if (nTarget > 0) {
					spendList.add(spendInfo);
				}
			}
		}

		return spendList;
	}

    public void processRequestSpendCard(int playerId, int turnTime) {
		// Status is reset for everyone. Only the spending local player, when not a viewer, moves
		// to 4 with a fresh list of spendable cards.
		setMyPlayerStatus(0);
		
		// A local player id of 0 or below skips the timer and bringing containerPlay to the front.
		if(RoomMgr.getInstance().myPlayerId > 0) {
			TaLaPlayer myPlayer =  (TaLaPlayer)getMyPlayer();
			if (playerId == RoomMgr.getInstance().myPlayerId && !RoomMgr.getInstance().isViewer) {
				setMyPlayerStatus(4);
				myPlayer.spendList = getSpendAbleList(playerId);
				myPlayer.updateSpendAbleCardList();
			}

			gameView.showTimer(turnTime);
			gameView.containerPlay.toFront();
		}
    }

	public void processSpendCard(int senderPlayerId, int targetPlayerId, int cardIdSent, int targetCardId) {
		int myPlayerId = RoomMgr.getInstance().myPlayerId;
		
		Card cardSent;
		TaLaPlayer spendPlayer = (TaLaPlayer)getPlayerByPlayerId(senderPlayerId);
		TaLaPlayer targetPlayer = (TaLaPlayer)getPlayerByPlayerId(targetPlayerId);

		// The hand index is found before the phom changes, and takeCardOut later uses that same
		// index, so the hand must stay unchanged in between.
		int cardIndexSent = findHandCardIndex(senderPlayerId, cardIdSent);
		cardSent = spendPlayer.playerHandCard.getCard(cardIndexSent);

		int targetPhomIndex = findTargetPhomIndex(targetPlayerId, targetCardId);

		// A client with player id -1 that cannot find the card builds a fresh card from the id, so
		// the phom can still be shown.
		if (myPlayerId == -1 && cardSent == null) {
			cardSent = new TaLaCard(cardIdSent);
		}
		if (cardSent != null) {
			cardSent.setScale(0.8f);
			cardSent.setIsPublic(true);
		}

		if (targetPhomIndex >= 0) {
			if (cardSent != null) {
				cardSent.setSpendAble(false);
				targetPlayer.playerPhoms.get(targetPhomIndex).addCard(cardSent);
				spendPlayer.playerHandCard.takeCardOut(cardIndexSent);

				targetPlayer.playerPhoms.get(targetPhomIndex).setSpendAble(false);

				// After the card joins the phom, the phom stops being spendable and is sorted by
				// rank.
				targetPlayer.playerPhoms.get(targetPhomIndex).sortCardRankUp();
			}
		}
	
		// Both layouts refresh even when no phom matched.
		updateCardPositions(targetPlayerId, 2);
		updateCardPositions(senderPlayerId, 0);

		// After each confirmed spend by the local player, the list is recomputed and
		// doAutoSpendCard runs against the updated hand.
		if (senderPlayerId == myPlayerId && !RoomMgr.getInstance().isViewer) {			
			setMyPlayerStatus(4);
			spendPlayer.spendList = getSpendAbleList(myPlayerId);
			spendPlayer.updateSpendAbleCardList();
			spendPlayer.doAutoSpendCard();
		}
		
		SoundMgr.getInstance().playSound(eSounds.SOUND_GUI_BAI);
	}

	/**
	 * Stores playerIdDen on the game and, for other players or a viewer, overwrites hand ids and
	 * eaten flags from the server. The hand is then grouped with TaLaRule.getListPhomsAuto and
	 * shown through processShowPhom. Effect 7 follows when isUTron is set; otherwise effect 5
	 * plays when at most one card is left in the hand, and effect 6 when more remain.
	 */
	public void processU(int playerId, Vector<Integer> handCardIds, Vector<Boolean> eatCard, boolean isUTron, boolean isFirstTurn, int playerIdDen) {
		TaLaPlayer gPlayer = (TaLaPlayer)getPlayerByPlayerId(playerId);
		CardGroup handCards = gPlayer.playerHandCard;

		this.playerIdDen = playerIdDen;
		// update cards
		if (playerId != RoomMgr.getInstance().myPlayerId || RoomMgr.getInstance().isViewer) {
			for(int i = 0; i < handCardIds.size(); i++) {
				TaLaCard tmpCard = (TaLaCard) handCards.getCard(i);
				if(tmpCard != null)
				{
					tmpCard.setId(handCardIds.get(i));
					tmpCard.setIsEaten(eatCard.get(i));
				}
			}
		}
		
		List<CardGroup> lstPhoms = TaLaRule.getListPhomsAuto(handCards);
		processShowPhom(playerId, lstPhoms);
		if (isUTron) {
			EffectModule.Instance().resultEff(7, playerId);
		}
		else {
			if(gPlayer.playerHandCard.size() <= 1) {
				EffectModule.Instance().resultEff(5, playerId);
			}
			else {
				EffectModule.Instance().resultEff(6, playerId);
			}
		}

	}

	/**
	 * Clears the spendable mark on every phom of each seat that is playing.
	 */
	public void hideAllSpendAble() {
		Gdx.app.log("spen", "hide");
		for (int i = 0; i < 4; i++) {
			TaLaPlayer gPlayer = (TaLaPlayer)playerDatas.get(i);
			if (gPlayer.isPlaying) {
				for (int j = 0; j < gPlayer.playerPhoms.size(); j++) {
					CardGroup phom = gPlayer.playerPhoms.get(j);
					phom.setSpendAble(false);
				}
			}
		}
	}
	
	@Override
	public void doSelectCard(CardGroup selectedGroup, Card cardSelected) {
		if (RoomMgr.getInstance().isViewer || cardSelected.isMoving) {
			return;
		}
		
		TaLaPlayer myPlayer = (TaLaPlayer)getMyPlayer();
		if (myPlayer.playerHandCard == selectedGroup) {
			myPlayer.doSelectHandCard(cardSelected, lastCards);
		}
		else if (getMyPlayerStatus() == 1) {
			if (canEatCard) {
				doGetCard(cardSelected.getId());
			}
		}
		else if (getMyPlayerStatus() == 4) {
			myPlayer.doSpendCard(selectedGroup);
		}
	}
	
	public void doAutoSpendCard() {
		TaLaPlayer myPlayer = (TaLaPlayer)getMyPlayer();
		myPlayer.doAutoSpendCard();
	}

	public void doSpendCard(CardGroup targetPhom) {
		TaLaPlayer myPlayer = (TaLaPlayer)getMyPlayer();
		myPlayer.doSpendCard(targetPhom);
	}
	
	/**
	 * A negative id always sends a draw. A non-negative id sends an eat only while canEatCard is
	 * set. Example: doGetCard(-1) sends BOC_BAI with -1, while doGetCard(14) with canEatCard false
	 * sends nothing.
	 */
	public void doGetCard(int cardId) {
		if (canEatCard || cardId < 0) {
			if (cardId >= 0) {
				SmartfoxManager.Instance().out().sendGetCard(eGetCardAction.AN_BAI, cardId);
			}
			else {
				SmartfoxManager.Instance().out().sendGetCard(eGetCardAction.BOC_BAI, cardId);
			}
		}		
	}
	
	public void doThrowCard() {
		TaLaPlayer myPlayer = (TaLaPlayer)getMyPlayer();
		myPlayer.doThrowCard();
	}

	public void doShowPhom() {
		TaLaPlayer myPlayer = (TaLaPlayer)getMyPlayer();
		myPlayer.doShowPhom();
	}
	
	/**
	 * Status and both timers are cleared locally right after sending, without waiting for a reply.
	 */
	public void doFinishSpendCard() {
		SmartfoxManager.Instance().out().sendFinishSpendCard();
		setMyPlayerStatus(0);
		gameView.stopTimeCount();
		gameView.stopTimer();
	}
	
	public void enableAutoSpendCard() {		
		TaLaPlayer myPlayer = (TaLaPlayer)getMyPlayer();
		myPlayer.enableAutoSpendCard();
	}

	/**
	 * cardPos 0 lays out the hand, 1 the thrown pile and 2 every phom; any other value does
	 * nothing. The local player's thrown pile is made untouchable before layout, which is why
	 * processChangeTurn later re-enables the last card on its own. Every phom is made untouchable
	 * and has its card indexes reset.
	 */
	public void updateCardPositions(int playerId, int cardPos) {
		TaLaPlayer player = (TaLaPlayer)getPlayerByPlayerId(playerId);
		if (cardPos == 0) {
			player.playerHandCard.updateCardPositions(false,this.getGameType());
		}  else if (cardPos == 1) {
			if (player == this.getMyPlayer()) {
				player.playerThrowCard.setTouchable(Touchable.disabled);
			}
			player.playerThrowCard.updateCardPositions(this.getGameType(), true);
		}
		else if (cardPos == 2) {
			for (int i = 0; i < player.playerPhoms.size(); i++) {
				CardGroup tmpPhom = player.playerPhoms.get(i);
				tmpPhom.setTouchable(Touchable.disabled);
				tmpPhom.updateCardPositions(this.getGameType(), true);
				tmpPhom.resetIndexCard();
			}
		}
	}
}
