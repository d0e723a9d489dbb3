package com.valtavik.game;

import com.valtavik.game.logic.BinhCard;
import com.valtavik.game.logic.Card;
import com.valtavik.game.logic.CardGroup;
import com.valtavik.game.logic.TaLaCard;
import com.valtavik.main.eGameType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Static helpers over card lists. Most checks read the list in its current order, so callers must
 * sort first: by number for pairs, by rank for straights.
 */
public class CardUtils {
	/**
	 * Orders cards by getValue ascending. getMaxCard and getMinCard also use this comparator.
	 */
	static Comparator< Card> compareCard = new Comparator< Card>() {
	    public int compare( Card o1,  Card o2) {
	        //for ascending order
	        int cmpVal = o1.getValue() - o2.getValue();
	        return cmpVal;
	    }
	};
	static Comparator< Card> compareCardNumber = new Comparator< Card>() {
	    public int compare( Card o1,  Card o2) {
	        //for ascending order
	        int cmpVal = o1.getNumber() - o2.getNumber();
	        return cmpVal;
	    }
	};
	
	/**
	 * Sorts the caller's list in place.
	 */
	public static void sortCardRankUp(List<Card> cards){
		Collections.sort(cards, compareCard);
	}
	
	/**
	 * Same key as compareCard with the operands swapped, giving highest value first.
	 */
	public static void sortCardRankDown(List<Card> cards){
		Comparator< Card> cmpop = new Comparator< Card>() {
		    public int compare(Card o1,  Card o2) {
		        int cmpVal = o2.getValue() - o1.getValue();
		        return cmpVal;
		    }
		};
		Collections.sort(cards, cmpop);
	}
	
	// TEST IS DOI THONG
	public static boolean isDoiThong(List<Card> cards){
		// Expects cards sorted by number. It needs an even count of at least 6 (three pairs), and
		// no pair may be of 2s. For example 3,3,4,4,5,5 passes and 3,3,4,4,6,6 fails.
		int size = cards.size();
		if (size < 6 || size%2 != 0)
			return false;
		for(int i = 0; i < size - 1; i+=2){
			if (cards.get(i).getNumber() == Card.eCARD_2) return false;
			if (cards.get(i).getNumber() != cards.get(i+1).getNumber()) return false;
			int nextpair = i + 2;
			if (nextpair < size)
				if (cards.get(i).getNumber()+1 != cards.get(nextpair).getNumber()) return false;
		}
		return true;
	}
	
	// TEST IS CARDS SAME
	public static boolean isCardsSame(List<Card> cards){
		// Empty lists, single cards and more than four cards are rejected.
		if (cards.size() < 2 || cards.size() > 4) return false;
		for(int i = 0; i < cards.size()-1; i++)
			if (cards.get(i).getNumber() != cards.get(i+1).getNumber())
				return false;
		return true;
	}
	
	// TEST IS TU QUY
	public static boolean isTuQuy(List<Card> cards){
		if (cards.size() != 4) return false;
		return isCardsSame(cards);
	}
	
	// TEST IS SANH
	public static boolean isSanh(List<Card> cards){
		// Ranks must rise by exactly one in list order, so an unsorted or duplicated rank fails.
		// At least three cards are needed.
		if (cards.size() < 3) return false;
		for(int i = 0; i < cards.size()-1; i++){
			if (cards.get(i).getRank()+1 != cards.get(i+1).getRank()) return false;
		}
		return true;
	}
	
	// A straight starting with 2 and ending with A skips the last rank check
	public static boolean isSanhBinh(List<Card> cards){
		if (cards.size() < 3) return false;
		int size = cards.size();
		// When the list starts with 2 and ends with A, the last step is not checked, so A sits
		// below 2. For 2,3,4,5,A only 2 to 5 are compared.
		if (cards.get(0).getNumber() == Card.eCARD_2
							&& cards.get(size-1).getNumber() == Card.eCARD_A){
			for(int i = 0; i < size - 2; i++){
				if (cards.get(i).getRank()+1 != cards.get(i+1).getRank()) return false;
			}
		}else{
			for(int i = 0; i < size - 1; i++){
				if (cards.get(i).getRank()+1 != cards.get(i+1).getRank()) return false;
			}
		}
		
		return true;
	}
	
	// TEST IS THUNG
	public static boolean isThung(List<Card> cards){
		// An empty list returns true because the loop never runs.
		for(int i = 0; i < cards.size(); i++){
			if (cards.get(i).getShape() != cards.get(0).getShape()) return false;
		}
		return true;
	}
	
	// TEST IS SANH RONG
	public static boolean isSanhRong(List<Card> cards){
		int size = cards.size();
		
		if (size != 13) return false;
		// FIRST CARD MUST BE 2
		if (cards.get(0).getNumber() != Card.eCARD_2) return false;
		// LAST CARD MUST BE A
		if (cards.get(size-1).getNumber() != Card.eCARD_A) return false;
		
		// Counts cards that extend the run from the first rank. With 13 cards, reaching 13 needs
		// every card to add one, so the list must be sorted by rank.
		int nSanh = 1;
		int currentRank = cards.get(0).getRank();
		for(int i = 1; i < size; i++){
			if (currentRank + 1 == cards.get(i).getRank()){
				nSanh++;
				currentRank++;
			}
		}
		return (nSanh >= 13);
	}
	
	// TEST IS CUNG MAU
	// 13 cards is same color
	public static boolean isCungMau(List<Card> cards){
		// Any size other than 13 returns false, including empty.
		if (cards.size() == 13){
			for(int i = 0; i < cards.size(); i++)
				if (cards.get(i).getCardColor() != cards.get(0).getCardColor())
					return false;
			return true;
		}
		return false;
	}
	
	// TEST IS 12 CUNG MAU
	// At least 12 of the 13 cards have the same color
	public static boolean is12CungMau(List<Card> cards){
		if (cards.size() != 13) return false;
		// nBlack counts cards whose color is not eBLACK and nRed counts the rest. Either side
		// reaching 12 passes, so the labels do not change the result.
		int nBlack = 0, nRed = 0;
		for(int i = 0; i < cards.size(); i++){
			if (cards.get(i).getCardColor() != Card.eBLACK)
				nBlack++;
			else
				nRed++;
		}
		return (nBlack >= 12
				|| nRed >= 12);
	}
	
	/**
	 * Unlike isThung, an empty list returns false here.
	 */
	public static boolean isDongChat(List<Card> cards){
		if (cards.size() >= 1){
			for(int i = 0; i < cards.size()-1; i++){
				if (cards.get(i).getShape() != cards.get(i+1).getShape())
					return false;
			}
			return true;
		}
		return false;
	}
	
	// TEST IS SAU DOI (6 DOI)
	public static boolean isHasSauDoi(List<Card> cards){
		// Counts distinct numbers held at least twice, so a triple or four of a kind counts as one
		// pair.
		if (cards.size() < 12) return false;
		int[] countSameNumbers = getCountSameNumber(cards);
		int nPairs = 0;
		for (int tmpNumber = 0; tmpNumber < countSameNumbers.length; tmpNumber++){
			if (countSameNumbers[tmpNumber] >= 2)
				nPairs++;
		}
		return (nPairs >= 6);
	}
	
	// TEST IS HAS CARD id
	public static boolean isHasCard(Card card, List<Card> cards){
		for(int i = 0; i < cards.size(); i++){
			// Matches by id, so a different Card object with the same id counts as present.
			if (cards.get(i).getId() == card.getId())
				return true;
		}
		return false;
	}
	
	// TEST IS HAS NUMBER CARD
	public static boolean isHasNumber(int number, List<Card> cards){
		for(int i = 0; i < cards.size(); i++){
			if (cards.get(i).getNumber() == number)
				return true;
		}
		return false;
	}
	
	// TEST IS CARDS HAS SAM CO (TO)
	public static boolean isHasSamCo(List<Card> lstCards){
		// True when any number appears three or more times, so a four of a kind also qualifies.
		List<CardGroup> lstSamCo = getListSamCo(lstCards);
		if (lstSamCo.size() > 0){
			for(int i = 0; i < lstSamCo.size(); i++){
			}
			return true;
		}
		return false;
	}
	
	// TEST IS CARDS HAS TU QUY (TO)
	public static boolean isHasTuQuy(List<Card> lstCards){
		List<CardGroup> lstTuQuy = getListTuQuy(lstCards);
		if (lstTuQuy.size() > 0){
			for(int i = 0; i < lstTuQuy.size(); i++){
			}
			return true;
		}
		return false;
	}
	
	// TEST IS CARDS HAS DOI THONG
	public static boolean isHasDoiThong(List<Card> lstCards, int nDoiThong){
		// A run qualifies when its group size is at least nDoiThong * 2; for example, 4 pairs need
		// size 8.
		List<CardGroup> lstDoiThong = getListDoiThong(lstCards);
		if (lstDoiThong.size() == 0) return false;
		for(int i = 0; i < lstDoiThong.size(); i++){
			CardGroup doiThong = lstDoiThong.get(i);
			if (doiThong.size() >= nDoiThong * 2) return true;
		}
		return false;
	}
	
	// TEST IS CARD IN TU QUY (TO)
	public static boolean isCardInTuQuy(Card card, List<Card> lstCards){
		// True only when exactly four cards share the card's number.
		return (getNumCardsSame(card.getNumber(), lstCards) == 4);
	}
	
	// GET ALL CARDS SAME
	public static List<Card> getCardsSame(int cardNumber, List<Card> cards){
		List<Card> lstSames = new ArrayList<Card>();
		for(int i = 0; i < cards.size(); i++)
			if (cards.get(i).getNumber() == cardNumber)
				lstSames.add(cards.get(i));
		return lstSames;
	}
	
	// GET NUMBER OF CARDS SAME
	public static int getNumCardsSame(int cardNumber, List<Card> cards){
		int nCardsSame = 0;
		for(int i = 0; i < cards.size(); i++)
			if (cards.get(i).getNumber() == cardNumber)
				nCardsSame++;
		return nCardsSame;
	}
	
	
	// GET LIST PAIRS
	// nCardsSame = 2: pairs
	// nCardsSame = 3: sam co
	// nCardsSame = 4: tu quy
	public static List<CardGroup> getListPairs(List<Card> lstCards, int nCardsSame){
		// Groups come out in ascending number order, and each holds every card of that number. A
		// triple therefore gives a group of 3 even when nCardsSame is 2. groupType is 2 for every
		// group.
		List<CardGroup> lstPairs = new ArrayList<CardGroup>();
		int[] lstCountSameNumber = getCountSameNumber(lstCards);
		for (int tmpNumber = 0; tmpNumber < lstCountSameNumber.length; tmpNumber++){
			if (lstCountSameNumber[tmpNumber] >= nCardsSame){
				// COLLECT ALL CARDS WITH THIS NUMBER
				CardGroup pair = new CardGroup();
				for(int i = 0; i < lstCards.size(); i++)
					if (lstCards.get(i).getNumber() == tmpNumber)
						pair.addCard(lstCards.get(i));
				pair.groupType = 2;
				lstPairs.add(pair);
			}
		}
		return lstPairs;
	}
	
	// GET LIST SAM CO
	public static List<CardGroup> getListSamCo(List<Card> lstCards){
		List<CardGroup> lstSamCo = getListPairs(lstCards, 3);
		return lstSamCo;
	}
	
	// GET LIST TUQUY
	public static List<CardGroup> getListTuQuy(List<Card> lstCards){
		List<CardGroup> lstTuQuy = getListPairs(lstCards, 4);
		return lstTuQuy;
	}
	
	// TEST IS CARD NUMBER IN A LIST
	public static boolean isCardNumberInList(int cardNumber, List<CardGroup> lstCardGroup){
		for(int i = 0; i < lstCardGroup.size(); i++){
			CardGroup tmpGroup = lstCardGroup.get(i);
			if (tmpGroup.isHasCardNumber(cardNumber)) return true;
		}
		return false;
	}
	
	// GET LIST HEO
	public static List<Card> getListHeo(List<Card> lstCards){
		List<Card> lstHeo = new ArrayList<Card>();
		for(int i = 0; i < lstCards.size(); i++)
			if (lstCards.get(i).getNumber() == Card.eCARD_2)
				lstHeo.add(lstCards.get(i));
		return lstHeo;
	}
	
	// GET COUNT OF CARDS SAME
	public static int[] getCountSameNumber(List<Card> lstCards){
		// Indexed by card number. Numbers outside 0 to eCARD_MAX_NUMBER - 1 are not counted.
		int[] countSameNumbers = new int[Card.eCARD_MAX_NUMBER];
		
		// Fill the array by 0
		Arrays.fill(countSameNumbers, 0);
		
		// Count same numbers
		for(int i = 0; i < lstCards.size(); i++){
			int tmpNumber = lstCards.get(i).getNumber();
			if (tmpNumber >= 0 && tmpNumber < Card.eCARD_MAX_NUMBER)
				countSameNumbers[tmpNumber]++;
		}
		
		return countSameNumbers;
	}
	
	// GET COUNT SAME RANK
	public static int[] getCountSameRank(List<Card> lstCards){
		// Indexed by rank, using the same bound as the number table.
		int[] countSameRanks = new int[Card.eCARD_MAX_NUMBER];
		
		Arrays.fill(countSameRanks, 0);
		
		for(int i = 0; i < lstCards.size(); i++){
			int tmpRank = lstCards.get(i).getRank();
			if (tmpRank >= 0 && tmpRank < Card.eCARD_MAX_NUMBER)
				countSameRanks[tmpRank]++;
		}
		
		return countSameRanks;
	}
	
	// GET NUMBER SHAPES
	public static int countShapes(List<Card> cards, int shape){
		int nShape = 0;
		for(int i = 0; i < cards.size(); i++)
			if (cards.get(i).getShape() == shape)
				nShape++;
		return nShape;
	}
	
	// Get all cards according to shape and rank
	public static Card[][] getCardsWithNumberShape(List<Card> handCards){
		// Grid indexed by rank, then shape. Empty slots stay null, and a later card with the same
		// rank and shape replaces the earlier one.
		Card[][] cards = new Card[Card.eCARD_MAX_NUMBER][];
		for(int i = 0; i < Card.eCARD_MAX_NUMBER; i++){
			cards[i] = new Card[Card.eCARD_MAX_SHAPE];
			Arrays.fill(cards[i], null);
		}
		// Fill cards list according to rank and shape
		for (int i = 0; i < handCards.size(); i++){
			Card tmpCard = handCards.get(i);
			int tmpRank = tmpCard.getRank();
			if (tmpCard == null) continue;
			if (tmpRank < 0 || tmpRank >= Card.eCARD_MAX_NUMBER) continue;
			cards[tmpRank][tmpCard.getShape()] = tmpCard;
		}
		return cards;
	}
	
	// GET LIST OF DOI THONG (CONSECUTIVE PAIRS)
	public static List<CardGroup> getListDoiThong(List<Card> lstCards){
		List<CardGroup> lstDoithong = new ArrayList<CardGroup>();
		List<CardGroup> lstPairs = getListPairs(lstCards, 2);
		if (lstPairs.size() < 3)
			return lstDoithong;
		// Relies on pairs being unique and ascending by number, as getListPairs returns them.
		int i = 0;
		while(i < lstPairs.size()-2)
		{
			//FIND 3 PAIRS IN A LIST
			CardGroup pair = lstPairs.get(i);
			CardGroup nextpair = lstPairs.get(i+2);
			// If pair i+2 is exactly two numbers above pair i, pair i+1 must be the number between
			// them. A run may not end on 2.
			if (pair.getCard(0).getNumber() + 2 == nextpair.getCard(0).getNumber()
					&& nextpair.getCard(0).getNumber() != Card.eCARD_2)
			{
				CardGroup doithong = new CardGroup();
				// Add 3 pairs into a list
				doithong.addDoi(pair);
				doithong.addDoi(lstPairs.get(i+1));
				doithong.addDoi(nextpair);
				
				// Find 4 pairs or more in a list
				int nextNumber = nextpair.getCard(0).getNumber() + 1;
				int j = i+3;
				while(j < lstPairs.size())
				{
					CardGroup nextpair1 = lstPairs.get(j);
					if (nextpair1.getCard(0).getNumber() == nextNumber
							&& nextNumber != Card.eCARD_2)
					{
						doithong.addDoi(nextpair1);
						nextNumber = nextpair1.getCard(0).getNumber() + 1;
					}
					else
						break;
					j++;
				}
				
				lstDoithong.add(doithong);
				// Resumes after the last pair used, so no pair joins two runs. Pairs 3,4,5,6,9
				// give one run of 3 to 6 and resume at 9.
				i = j;
			}
			else
				i++;
		}
		return lstDoithong;
	}
	
	// GET SANH (Straight) -> CardGroup
	public static CardGroup getSanh(List<Card> lstCards, Card firstCard){
		// Grows the straight from firstCard by scanning for number + 1. lstCards must be sorted by
		// number, since a larger number stops the scan. The run never extends onto a 2.
		int tmpNumber = firstCard.getNumber();
		CardGroup sanh = new CardGroup();
		sanh.addCard(firstCard);
		for(int i = 0; i < lstCards.size() && tmpNumber+1 != Card.eCARD_2; i++)
		{
			if (lstCards.get(i).getNumber() == tmpNumber + 1)
			{
				sanh.addCard(lstCards.get(i));
				tmpNumber++;
				continue;
			}
			else if (lstCards.get(i).getNumber() > tmpNumber + 1)
				break;
		}
		
		boolean isHasOtherNumber = false;
		// Swaps the last card for the same-number card with the highest shape found in the list.
		Card endCard = sanh.getLast();
		// FIND END CARD MUST HAVE > SHAPE AND == NUMBER
		for(int i = 0; i < lstCards.size(); i++)
		{
			if (lstCards.get(i).getNumber() == endCard.getNumber() 
					&& lstCards.get(i).getShape() > endCard.getShape())
			{
				endCard = lstCards.get(i);
				isHasOtherNumber = true;
			}
			if (isHasOtherNumber)
			{
				sanh.removeLast();
				sanh.addCard(endCard);
			}
		}
		return sanh;
	}
	
	// GET DUPLICATE IN TWO LISTS
	public static List<Card> getDuplicateCards(List<Card> lstCards1, List<Card> lstCards2){
		// A card whose id appears several times in lstCards2 is added once per match.
		List<Card> dupCards = new ArrayList<Card>();
		
		for(int i = 0; i < lstCards1.size(); i++)
		{
			for(int j = 0; j < lstCards2.size(); j++)
			{
				if (lstCards1.get(i).getId() == lstCards2.get(j).getId())
					dupCards.add(lstCards1.get(i));
			}
		}
		return dupCards;
	}
	
	// UPDATE A LAST CARD IN SANH
	public static void updateSanhLastCard(CardGroup sanh, List<Card> lstCards){
		// Straights under 3 cards are left unchanged. Otherwise the last card becomes the
		// same-number card with the highest id.
		if (sanh.size() < 3)
			return;
		boolean isHasOtherNumber = false;

		Card endCard = sanh.getLast();
		// FIND END CARD MUST HAVE > ID AND == NUMBER
		for (int i = 0; i < lstCards.size(); i++) {
			if (lstCards.get(i).getNumber() == endCard.getNumber()
					&& lstCards.get(i).getId() > endCard.getId()) {
				endCard = lstCards.get(i);
				isHasOtherNumber = true;
			}
			if (isHasOtherNumber) {
				sanh.removeLast();
				sanh.addCard(endCard);
			}
		}
	}
	
	// CREATE SPECIAL CARD
	public static Card createCard(int cardId, int gameType){
		// gameType 2 gives TaLaCard, 3 gives BinhCard, and any other value gives a plain Card.
		switch(gameType){
		case eGameType.TALA:
			return new TaLaCard(cardId);
		case eGameType.BINH:
			return new BinhCard(cardId);
		default:
			return new Card(cardId);
		}
		
	}
	
	// GET MAX CARD IN LIST
	public static Card getMaxCard(List<Card> cards){
		// Collections.max throws NoSuchElementException on an empty list; so does Collections.min
		// below.
		Card _card = Collections.max(cards, compareCard);
		return _card;
	}
	
	// GET MIN CARD IN LIST
	public static Card getMinCard(List<Card> cards){
		Card _card = Collections.min(cards, compareCard);
		return _card;
	}
}
