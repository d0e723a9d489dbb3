/*
 * Holds one player's hand and the game logic for it: choosing cards, checking whether the hand can
 * beat the last played group, rearranging the hand, and laying out cards when a game ends. At game
 * end, showEndCards creates winCards and winExcess and fills them with card ids, either by the
 * check method that suddenWinType selects or by kiemTraBaiThoi. getCardNotice and the seat layout
 * then read both lists. Those lists stay null until showEndCards runs, so the check methods and
 * cardInWinCards depend on it being called first. Play runs through doSelectHandCard, then
 * autoSelectGroupCards and TienLenRule's auto-select, then doPlayCard, which validates the choice
 * and sends it through SmartfoxManager.
 */
package com.valtavik.game.logic;

import com.badlogic.gdx.math.Vector2;
import com.valtavik.game.CardUtils;
import com.valtavik.game.Settings;
import com.valtavik.game.eGameState;
import com.valtavik.game.eSuddenWinType;
import com.valtavik.game.gui.CasinoStage;
import com.valtavik.game.gui.TLMNStage;
import com.valtavik.game.rules.TienLenRule;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Localization;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TienLenPlayer extends GamePlayer {

	/**
	 * Value of currentArrangeMode for the grouped layout; arrangeCards switches the mode between 0
	 * and 1 on every call.
	 */
	public static int AM_NORMAL = 0;	
	public boolean isSuddenWin = false;
	public int suddenWinType;	 // 1: sảnh rồng; 2: 6 đôi; 3: 5 đôi thông; 4: tứ quý
	public boolean isBooking4DoiThong = false;
	public boolean pass;
	private int currentArrangeMode;
	
	/**
	 * Ids of the hand's cards that count at game end; the list is created in showEndCards.
	 */
	public List<Integer> winCards;
	/**
	 * Ids of the end-of-game cards that are not in winCards.
	 */
	public List<Integer> winExcess;
		
	public TienLenPlayer(BaseGame gameLogic,RoomPlayer rPlayer) {
		super(gameLogic,rPlayer);		  		
		// Rank starts at -1; isWinner treats only 0 and 1 as winning.
		rank = -1;		
		currentArrangeMode = AM_NORMAL;
	}
	
	@Override
	public void resetGamePlayer(){
		super.resetGamePlayer();		
		this.isSuddenWin = false;
		this.suddenWinType = -1;		
	}
	
	@Override
	public void showEndCards(CardGroup cardsEnd){
		winCards = new ArrayList<Integer>();
		winExcess = new ArrayList<Integer>();
		if(isSuddenWin){
			if(suddenWinType == eSuddenWinType.ST_SANHRONG){
				checkSanhRong(cardsEnd);
			}else if(suddenWinType == eSuddenWinType.ST_SAUDOI){
				check6Doi(cardsEnd);
			}else if(suddenWinType == eSuddenWinType.ST_NAMDOITHONG){
				check5DoiThong(cardsEnd);
			}else if(suddenWinType == eSuddenWinType.ST_TUQUY2){
				checkTuQuy(cardsEnd);
			}			
			// Reorders the hand's card ids so the winning cards come first, then moves every card
			// into a centred row.
			getCardNotice();
		}else{
			kiemTraBaiThoi(cardsEnd);
			// Cards not in winCards get setMo(true). Cards at other seats shrink to 0.6 and move
			// into a grid of 6 per row with a 24 px step; for example, i=7 gives column 1 and row
			// 1, so the card lands at anchor x+24, y-24.
			if(playerHandCard.size() != 0){
				Vector2 point = new Vector2(playerHandCard.getCard(0).getX(),playerHandCard.getCard(0).getY());
				int i=0;
				int seat = getSeat();
				for(i=0;i<playerHandCard.size();i++){
					if(!cardInWinCards(playerHandCard.getCard(i).getId())){
						playerHandCard.getCard(i).setMo(true);
					}
					
					Vector2 pos1 = new Vector2(playerHandCard.getCard(i).getX(),playerHandCard.getCard(i).getY());
					Vector2 pos2 = new Vector2(point.x + (i%6)*24,point.y - (i/6)*24);					
					// Seat 3 grows its grid leftward. With 4 cards the grid shifts by 3*24=72 px;
					// with 6 or more it shifts by 120 px, which is 5 steps.
					if(seat == 3){
						if(playerHandCard.size() <6){
							pos2.x = point.x + (i%6)*24 - (playerHandCard.size()-1) * 24;
						}else{
							pos2.x = point.x + (i%6)*24 - 120;
						}
					}
					// Seat 0 is not rescaled or moved; only the setMo marking applies to it.
					if(seat != 0){
						playerHandCard.getCard(i).setScale(0.6f);
						playerHandCard.getCard(i).addMoveActionNormal(pos1, pos2);
					}
				}
			}
		}
	}
	/**
	 * Uses per-number counts to test each window of minSize consecutive numbers, with starts
	 * running from 0 to eCARD_2-minSize. A window ends no higher than eCARD_2-1, so 2s never start
	 * or complete a window. When every number in a window is present, CardUtils.getSanh builds the
	 * sequence from the first card of the start number.
	 */
	public static List<CardGroup> getListSequence(List<Card> lstCards,int minSize){
		List<CardGroup> lstSeq = new ArrayList<CardGroup>();
		CardGroup newGroup = null;
		int countSameNumbers[] = CardUtils.getCountSameNumber(lstCards);	
		boolean isHasSeq = true;
			for(int i=0;i<= Card.eCARD_2 - minSize;i++){
				isHasSeq = true;
				for(int j=i;j<minSize + i;j++){
					if(countSameNumbers[j] == 0){
						isHasSeq = false;
						break;
					}					
				}
				if(isHasSeq){
					newGroup = CardUtils.getSanh(lstCards, CardUtils.getCardsSame(i, lstCards).get(0));
					lstSeq.add(newGroup);
					// Jumps past the sequence just found. The loop's own i++ adds one more, so the
					// next window starts size+1 numbers later.
					i+=newGroup.size();
				}
			}
		
		return lstSeq;
	}
	@Override
	public void arrangeCards(){
		CardGroup newHandCards = new CardGroup();
		List<Card> lstCards = new ArrayList<Card>(playerHandCard.getCards());
		CardUtils.sortCardRankUp(lstCards);
		List<CardGroup> lstGroupSorted = new ArrayList<CardGroup>();
			
		List<CardGroup> allList ;
		List<CardGroup> allTuQuy;
		CardGroup subGroup;
		int i,j;
		if(currentArrangeMode == AM_NORMAL){
			if(lstCards.size() > 3){
				
				allTuQuy = CardUtils.getListTuQuy(lstCards);
				
				if(allTuQuy.size() > 0){
					for(i=0;i<allTuQuy.size();i++){
						lstGroupSorted.add(allTuQuy.get(i));
						lstCards.removeAll(allTuQuy.get(i).getCards());
					}
				}
			}
			if(lstCards.size() > 2){
				allList =  getListSequence(lstCards,3);
				for(i=0;i<allList.size();i++){
					lstGroupSorted.add(allList.get(i));
					lstCards.removeAll(allList.get(i).getCards());
				}
			}
			if(lstCards.size() > 2){
				// lstCards is sorted rank-up, so equal numbers sit next to each other. The inner
				// loop collects that run, and j jumps to the first card with a different number.
				for(j=0;j<lstCards.size();){
					subGroup = new CardGroup();
					subGroup.addCard(lstCards.get(j));
					for(i=j+1; i<lstCards.size() && lstCards.get(j).getNumber() == lstCards.get(i).getNumber();i++){
						subGroup.addCard(lstCards.get(i));
					}
					j = i;
					lstGroupSorted.add(subGroup);
				}
			}else if(lstCards.size() > 0){
				CardUtils.sortCardRankUp(lstCards);
				for(j=0;j<lstCards.size();j++){
					subGroup = new CardGroup();
					subGroup.addCard(lstCards.get(j));
					lstGroupSorted.add(subGroup);
				}
			}
			
		}else{
			subGroup = new CardGroup();
			for(j=0;j<lstCards.size();j++){
				subGroup.addCard(lstCards.get(j));
			}
			lstGroupSorted.add(subGroup);
		}
		Collections.sort(lstGroupSorted, TienLenRule.sortGroupCards);
		// Toggles the mode so that consecutive calls alternate between the two layouts.
		currentArrangeMode ++;
		currentArrangeMode %=2;
		
		if(lstGroupSorted.size() > 0){	
			for( i=0;i<lstGroupSorted.size();i++){
				lstGroupSorted.get(i).sortCardRankUp();
				newHandCards.addCardGroup(lstGroupSorted.get(i));
			}		
			// newHandCards holds the same cards as the hand, so setting indexes 0..size-1 of the
			// getCards list reorders the hand without changing its size.
			List<Card> handCards = playerHandCard.getCards(); 
			for( i=0;i<newHandCards.size();i++){
				handCards.set(i, newHandCards.getCard(i));
			}
		}
	}
	
	/**
	 * Marks as selected each hand card whose id matches a card TienLenRule suggests. Cards that
	 * are already selected stay selected.
	 */
	public void autoSelectCardfirstTurn(CardGroup choosedCards){
		CardGroup newChoosedCards = TienLenRule.autoSelectCardsfirstTurn(choosedCards, playerHandCard);
		for(int i=0;i<newChoosedCards.size();i++){
			for(int j=0;j<playerHandCard.size();j++){
				if(playerHandCard.getCard(j).getId() == newChoosedCards.getCard(i).getId()){
					playerHandCard.getCard(j).isSelected = true;
				}
			}
		}
	}
	
	public void autoSelectCardNextTurn(CardGroup cardsChoose, CardGroup lastCards){
		CardGroup newChoosedCards = TienLenRule.autoSelectCardsNextTurn(cardsChoose, lastCards, playerHandCard);
		for(int i=0;i<newChoosedCards.size();i++){
			for(int j=0;j<playerHandCard.size();j++){
				if(playerHandCard.getCard(j).getId() == newChoosedCards.getCard(i).getId()){
					playerHandCard.getCard(j).isSelected = true;
					
				}
			}
		}
	}
	
	/**
	 * Appends card ids to winCards, which must already exist.
	 */
	public void addWinCards(List<Card> lstCards){
		for(int i=0;i<lstCards.size();i++){
			winCards.add(lstCards.get(i).getId());
		}
	}
	/**
	 * Every card not yet in winCards goes to winExcess, so call this only after winCards is
	 * complete.
	 */
	public void updateWinExcess(CardGroup cardsEnd){		
		for(int i=0;i<cardsEnd.size();i++){			
			if(!cardInWinCards(cardsEnd.getCard(i).getId())){
				winExcess.add(cardsEnd.getCard(i).getId());
			}
		}
	}
	
	/**
	 * Picks which remaining cards count at game end. Two or more four-of-a-kinds count in full. A
	 * four-of-a-kind plus a pair sequence is resolved by how they overlap. Otherwise the first
	 * pair sequence or the single four-of-a-kind counts. Any 2s are then added, and everything
	 * else becomes excess.
	 */
	public void kiemTraBaiThoi(CardGroup cardsEnd){		
		List<Card> lstCards = new ArrayList<Card>(cardsEnd.getCards());
		CardUtils.sortCardRankUp(lstCards);
		List<CardGroup> lstDoiThong = CardUtils.getListDoiThong(lstCards);
		List<CardGroup> lstTuQuy = CardUtils.getListTuQuy(lstCards);
		int i;
		if(lstTuQuy.size() > 1){
			for( i=0;i<lstTuQuy.size();i++){
				CardGroup tuquy = lstTuQuy.get(i);
				addWinCards(tuquy.getCards());
			}
		}else if (lstDoiThong.size() > 0 && lstTuQuy.size() > 0){
			//Co 1 tu quy va it nhat la 1 doi thong
			CardGroup tuquy = lstTuQuy.get(0);
			CardGroup doithong = lstDoiThong.get(0);
			int tmpNumber = TienLenRule.getNumber(tuquy);
			if(!doithong.isHasCardNumber(tmpNumber)){ // Tu quy khong nam trong doi thong
				addWinCards(tuquy.getCards());
				addWinCards(doithong.getCards());
			}else{
				// Three pairs sharing the four-of-a-kind's number: only the four-of-a-kind counts.
				if(doithong.size() == 6){
					addWinCards(tuquy.getCards());
				}else if(doithong.size() == 8){
					if(doithong.getCard(0).getNumber() == tmpNumber){
						for(i=1;i<4;i++){
							winCards.add(doithong.getCard(i).getId());
						}
						addWinCards(tuquy.getCards());
					}else if(doithong.getCard(3).getNumber() == tmpNumber){
						for(i=0;i<3;i++){
							winCards.add(doithong.getCard(i).getId());
						}
						addWinCards(tuquy.getCards());
					}else{
						addWinCards(doithong.getCards());
					}
				}
			}
		}else if (lstDoiThong.size() > 0){ // Chi co doi thong
			addWinCards(lstDoiThong.get(0).getCards());
		}else if(lstTuQuy.size() > 0){ // Chi co tu quy
			addWinCards(lstTuQuy.get(0).getCards());
		}
		
		// Các lá 2 còn trên tay cũng được tính
		List<Card> lstHeo = CardUtils.getListHeo(lstCards);
		if(lstHeo.size() > 0){
			addWinCards(lstHeo);
		}
		
		updateWinExcess(cardsEnd);		
	}
	
	/**
	 * Linear search over the ids. The Integer element unboxes against the int id, so the values
	 * are compared, not the references.
	 */
	private boolean cardInWinCards(int id){
		
		for(int i=0;i<winCards.size();i++){
			if(winCards.get(i) == id){
				return true;
			}
		}
		 return false;
	}
	
	/**
	 * Walks the cards in their given order, starting the chain at the first card. Each non-2 card
	 * whose number is exactly one above the chain's last card extends it. Duplicates, gaps and 2s
	 * go to winExcess; for example, 3,4,4,5 gives 3,4,5 as winners and the second 4 as excess.
	 */
	public void checkSanhRong(CardGroup cardsEnd){
		winCards.add(cardsEnd.getCard(0).getId());
		int tmpNumber = cardsEnd.getCard(0).getNumber();
		for(int i=1;i<cardsEnd.size();i++){
			if(cardsEnd.getCard(i).getNumber() != Card.eCARD_2){			
				if(cardsEnd.getCard(i).getNumber() == tmpNumber + 1){
					winCards.add(cardsEnd.getCard(i).getId());
					tmpNumber = cardsEnd.getCard(i).getNumber();
				}else{
					winExcess.add(cardsEnd.getCard(i).getId());
				}
			}else{
				winExcess.add(cardsEnd.getCard(i).getId());
			}
		}	
	}

	/**
	 * Pairs neighbouring cards with equal numbers and skips the partner. For 7,7,7, cards 0 and 1
	 * pair, and the third 7 is compared with the card after it.
	 */
	public void check6Doi(CardGroup cardsEnd){		
		for(int i=0;i<cardsEnd.size() -1;i++){
			if(cardsEnd.getCard(i).getNumber() == cardsEnd.getCard(i+1).getNumber()){
				winCards.add(cardsEnd.getCard(i).getId());
				winCards.add(cardsEnd.getCard(i+1).getId());					
				i++;
			}
		}
		updateWinExcess(cardsEnd);
	}

	/**
	 * Every 2 counts as a winning card; every other card is excess.
	 */
	public void checkTuQuy(CardGroup cardsEnd){
		for(int i=0;i<cardsEnd.size();i++){
			if(cardsEnd.getCard(i).getNumber() == Card.eCARD_2){
				winCards.add(cardsEnd.getCard(i).getId());
			}else{
				winExcess.add(cardsEnd.getCard(i).getId());
			}
		}
		
	}

	/**
	 * Only the first pair sequence counts. If none is found, both lists stay empty and
	 * getCardNotice does nothing.
	 */
	public void check5DoiThong(CardGroup cardsEnd){
		List<CardGroup> lstDoiThong = CardUtils.getListDoiThong(cardsEnd.getCards());
		if(lstDoiThong.size() > 0){
			CardGroup doiThong = lstDoiThong.get(0);
			addWinCards(doiThong.getCards());
			updateWinExcess(cardsEnd);
		}
		
	}
	
	/**
	 * Overwrites the hand's card ids by position: winCards first, then winExcess. The hand must
	 * hold at least as many cards as the two lists together.
	 */
	private void updateHandCardsBaseOnWinExcessCards(){
		int i;
		for(i=0;i<winCards.size();i++){
			playerHandCard.getCard(i).setId(winCards.get(i));
		}
		for(int j=0;j<winExcess.size();j++){			
			playerHandCard.getCard(i).setId(winExcess.get(j));
			i++;
		}	
	}
	
	public void getCardNotice(){
		if(winCards.size() != 0){
			updateHandCardsBaseOnWinExcessCards();
			
			TLMNStage gameView = (TLMNStage)gameLogic.getGameView();
			gameView.showEffectWin(suddenWinType);
			// Centres a row that is one card wide plus (n-1)*24 px of spacing, measured relative
			// to the hand group's position; for 13 cards the row width is 53.75*CARD_SCALE_ME +
			// 288.
			float posX = (Settings.SCREEN_WIDTH - ( (53.75f * Card.CARD_SCALE_ME)*1 + (playerHandCard.size() - 1) * 24 ))/2 - playerHandCard.getX();
			float posY = (Settings.SCREEN_HEIGHT + 69.95f * Card.CARD_SCALE_ME) /2 - (int)playerHandCard.getY() - 30;
			
			
			int offsetWinY = 0;
			for(int i=0;i<playerHandCard.size();i++){
				playerHandCard.getCard(i).setScaleX(Card.CARD_SCALE_ME);
				playerHandCard.getCard(i).setScaleY(Card.CARD_SCALE_ME);
				// Once the index passes the winning cards, every later card sits 10 px higher; the
				// offset is never reset within the loop.
				if(i>=winCards.size()){
					offsetWinY = 10;
				}
				 playerHandCard.getCard(i).addMoveActionNormal(new Vector2(playerHandCard.getCard(i).getX(),playerHandCard.getCard(i).getY()),
						 new Vector2((i+1)*24 + posX ,offsetWinY + posY));
			}		
		}
	}

	/**
	 * Dispatches on groupType: 1 is a sequence, 2 is a pair, triple or four-of-a-kind, 0 and 3 are
	 * single cards, and 6, 4 and 5 are sequences of 3, 4 and 5 pairs. Any other type returns
	 * false.
	 */
	public boolean canPlay(CardGroup lastCards){					
		if(lastCards.groupType == 1){ //Sanh
			return canPlaySanh(lastCards);
		}else if(lastCards.groupType == 2){ //Doi
			return canPlayPair(lastCards);
		}else if(lastCards.groupType == 0 || lastCards.groupType == 3){ //Le
			return canPlayOneCard(lastCards);
		}else if(lastCards.groupType == 6){
			return canPlayDoiThong(lastCards,3);
		}else if(lastCards.groupType == 4){
			return canPlayDoiThong(lastCards,4);
		}else if(lastCards.groupType == 5){
			return canPlayDoiThong(lastCards,5);
		}
		return false;
	}
	
	/**
	 * A single 2 can be beaten by a three-pair sequence or a four-of-a-kind. Otherwise any card
	 * whose id is greater than the played card's id is enough.
	 */
	private boolean canPlayOneCard(CardGroup lastCards){
		List<Card> lstCards = new ArrayList<Card>(playerHandCard.getCards());
		CardUtils.sortCardRankUp(lstCards);
		
		if(lastCards.getCard(0).getNumber() == Card.eCARD_2){
			if(CardUtils.isHasDoiThong(lstCards, 3)){
				return true;
			}
			if(CardUtils.isHasTuQuy(lstCards)){
				return true;
			}
		}
		int lastCardId = lastCards.getCard(0).getId();
		
		for(int i=0;i<lstCards.size();i++){
			if(lstCards.get(i).getId() > lastCardId){
				return true;
			}
		}
		return false;
	}
	/**
	 * From each start card that is not a 2 and not below the last sequence's lowest number, builds
	 * a run that skips duplicates and stops at a gap or a 2. A longer run wins; a run of equal
	 * length wins only if its top id beats the last sequence's top id. For example, hand 5,6,6,7,8
	 * against 5-6-7 finds the run 5,6,7,8 of length 4, which wins.
	 */
	private boolean canPlaySanh(CardGroup lastCards){
		int nCardsInGroup = playerHandCard.size();
		
		if(lastCards.groupType != 1){
			return false;
		}
		
		List<Card> lstCards = new ArrayList<Card>(playerHandCard.getCards());
		CardUtils.sortCardRankUp(lstCards);
		
		int lastCardMinNumber = lastCards.getMinCard().getNumber();
		int lastCardMaxId = lastCards.getMaxId();
		for(int i=0;i<nCardsInGroup-1;i++){
			Card currentCard = lstCards.get(i);
			int currentNumber = currentCard.getNumber();
			
			if( currentNumber == Card.eCARD_2 ||  currentNumber < lastCardMinNumber) // skip 2s and cards lower than the last sequence
				continue;
			
			List<Card> seqFounded = new ArrayList<Card>();//found sequence
			
			seqFounded.add(currentCard);
			for (int j = i+1;j < nCardsInGroup;j++){
				if(lstCards.get(j).getNumber() == Card.eCARD_2)
					break;
					
				if(lstCards.get(j).getNumber() == currentNumber + 1){
				
					currentCard = lstCards.get(j);
					currentNumber = currentCard.getNumber();
					
					seqFounded.add(currentCard);
				}else{					
					if(lstCards.get(j).getNumber() != currentNumber)					
						break;
				}
			}
			if (seqFounded.size() > lastCards.size())
				return true;
			else if (seqFounded.size() == lastCards.size()) 
				if (seqFounded.get(seqFounded.size()-1).getId() > lastCardMaxId) 
					return true;
		}
		
		return false;
	}
	
	private boolean canPlayPair(CardGroup lastCards){
		List<CardGroup> lstTuQuy ;
		CardGroup tuQuy;
		List<Card> lstCards = new ArrayList<Card>(playerHandCard.getCards());
		CardUtils.sortCardRankUp(lstCards);
		// Group size tells which kind was played: 4 is a four-of-a-kind, 3 a triple, 2 a pair.
		if(lastCards.size() == 4){ //Tu quy
			if(CardUtils.isHasDoiThong(lstCards, 4)){
				return true;
			}
			lstTuQuy =  CardUtils.getListTuQuy(lstCards);
			int i;
			if(lstTuQuy.size() > 0){
				for( i=0;i<lstTuQuy.size();i++){
					tuQuy = lstTuQuy.get(i);
					if(tuQuy.getCard(0).getNumber() > lastCards.getCard(0).getNumber()){
						return true;
					}
				}
			}
		}else if(lastCards.size() == 3){ //Sam co
			List<CardGroup> lstSamCo = CardUtils.getListSamCo(lstCards);
			if(lstSamCo.size() < 1){
				return false;
			}
			int i;
			for( i=0;i<lstSamCo.size();i++){
				CardGroup samCo = lstSamCo.get(i);
				if(TienLenRule.getNumber(samCo) > TienLenRule.getNumber(lastCards)){
					return true;
				}
			}
		}else if(lastCards.size() == 2){ //Doi
			// A pair of 2s can be beaten by a four-pair sequence or any four-of-a-kind; otherwise
			// a pair with a higher top id is needed.
			if(TienLenRule.getNumber(lastCards) == Card.eCARD_2){
				if(CardUtils.isHasDoiThong(lstCards, 4) || CardUtils.getListTuQuy(lstCards).size() > 0){
					return true;
				}
			}
			List<CardGroup> lstPairs = CardUtils.getListPairs(lstCards, 2);
			int i;
			for( i=0;i<lstPairs.size();i++){
				CardGroup pair = lstPairs.get(i);
				if(pair.getMaxId() > lastCards.getMaxId()){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Any longer pair sequence wins. One of equal length needs a higher top id, and against three
	 * pairs any four-of-a-kind also wins.
	 */
	private boolean canPlayDoiThong(CardGroup lastCards, int nDoiThong){
		List<CardGroup> lstDoiThong ;
		CardGroup doiThong;

		List<Card> lstCards = new ArrayList<Card>(playerHandCard.getCards());
		CardUtils.sortCardRankUp(lstCards);
		lstDoiThong = CardUtils.getListDoiThong(lstCards);
		int i;
		for( i=0;i<lstDoiThong.size();i++){
			doiThong = lstDoiThong.get(i);
			if(doiThong.size() > nDoiThong * 2){
				return true;
			}else if(doiThong.size() == nDoiThong * 2){
				if(doiThong.getMaxId() > lastCards.getMaxId()){
					return true;
				}
			}
		}
		if(nDoiThong == 3){
			List<CardGroup> lstTuQuy = CardUtils.getListTuQuy(lstCards);
			if(lstTuQuy.size() > 0){
				return true;
			}
		}
		return false;
	}
	
	public boolean has4DoiThong(){
		return CardUtils.isHasDoiThong(playerHandCard.getCards(), 4);
	}
	
	public boolean has5DoiThong(){
		return CardUtils.isHasDoiThong(playerHandCard.getCards(), 5);
	}
	
	@Override
	public boolean isWinner(){	
		return rank == 1 || rank == 0;			
	}
	
	/**
	 * On a lead, where lastCards is empty, auto-completes only when at most 3 cards are chosen.
	 * When following, it auto-completes only when exactly one card is chosen.
	 */
	public void autoSelectGroupCards(CardGroup cardsChoose, CardGroup lastCards){
		if(lastCards.size() == 0){
			if(cardsChoose.size() > 3){
				return;
			}
			autoSelectCardfirstTurn(cardsChoose);
		}else{
			if(cardsChoose.size() == 1){					
				autoSelectCardNextTurn(cardsChoose,lastCards);
			}else{
				return;
			}
		}
	}

	@Override
	public void doSelectHandCard(Card cardSelected,CardGroup lastCards) {		
		CasinoStage gameView = gameLogic.getGameView();
		if(gameLogic.getGameState() == eGameState.eGS_PLAY){
			cardSelected.isSelected = !cardSelected.isSelected;
			cardsChoose = playerHandCard.getGroupSelected();		
						
			if(cardSelected.isSelected){
				if(cardsChoose.size() <= 3){
					isAI = true;
				}
			}else{
				isAI = false;
			}
			
			if(isAI){
				autoSelectGroupCards(cardsChoose, lastCards);
				cardsChoose = playerHandCard.getGroupSelected();					
			}
			// The group kind is recomputed after any auto-selection, so the view shows the final
			// choice.
			cardsChoose.groupType = TienLenRule.getGroupKind(cardsChoose);
			gameView.showSelectCards();		
		}
	}

	@Override
	public void doCancelChoice(){
		cardsChoose.clearCards();
		playerHandCard.unSelectAllCard();
	}

	public void doPlayCard(CardGroup lastCards){
		cardsChoose.sortCardRankUp();
		// First turn of the first game with a full hand must pass the opening check
		if(!gameLogic.isFirstGame || !gameLogic.isNewTurn || playerHandCard.size() != 13
				|| isChooseCardFirstGameValid()){
			// Only a result of 12 sends the cards to the server. The chosen group is cleared after
			// sending, but the cards' selected flags are left as they are.
			if(TienLenRule.checkValidCard(lastCards, cardsChoose, playerHandCard) == 12){
				SmartfoxManager.Instance().out().sendPlayCards(cardsChoose);
				cardsChoose.clearCards();
			}else{
				gameLogic.getGameView().guiErrorTip.showTip(Localization.getInstance().getString("GameMsg10"));
			}
		}
	}

	/**
	 * If the hand holds the 3 of spades, the choice must include it unless the player has a sudden
	 * win. Otherwise, TienLenRule.hasminCard must accept the choice. Each failure shows a tip and
	 * returns false.
	 */
	public boolean isChooseCardFirstGameValid(){
		if(TienLenRule.has3Spade(playerHandCard)){
			if(!TienLenRule.has3Spade(cardsChoose) && !isSuddenWin){
				gameLogic.getGameView().guiErrorTip.showTip(Localization.getInstance().getString("GameMsg10_1"));
				return false;
			}
		}else if(!TienLenRule.hasminCard(playerHandCard, cardsChoose)){
			gameLogic.getGameView().guiErrorTip
					.showTip("V\u00e1n \u0111\u1ea7u ti\u00ean, vui l\u00f2ng \u0111\u00e1nh l\u00e1 b\u00e0i nh\u1ecf nh\u1ea5t m\u00e0 b\u1ea1n c\u00f3 tr\u00ean b\u00e0i tr\u01b0\u1edbc");
			return false;
		}
		return true;
	}

}
