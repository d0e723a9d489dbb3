/*
 * Classifies and compares poker hands given as int card codes, whose value and suit come from
 * Card, with value 1 treated as the ace and ranked above 13. getTypeOfCardsPoker sorts a hand
 * ascending with aces last, then getTypeOfCards counts repeated values while checkThung and
 * checkSanhPK detect suits and runs. isBiggerArray compares two hands by that class and breaks
 * ties on the repeated group or with isBig.
 */
package com.valtavik.utils;

import com.valtavik.game.logic.Card;

public class PokerCard {
	protected static int getValue(int card) {
		return Card.getNumber(card);
	}
	protected static int getType(int card) {
		return Card.getShape(card);
	}
	
	/**
	 * Linear scan; a null array counts as containing nothing.
	 */
	protected static boolean isContain(int[] mang, int a) {

		if (mang == null)
			return false;

		for (int i : mang) {
			if (i == a)
				return true;
		}
		return false;
	}
	
	/**
	 * Returns mang itself when n is absent, otherwise a new array one shorter, sized for exactly
	 * one occurrence of n.
	 */
	protected static int[] subArray(int mang[], int n) {
		if (!isContain(mang, n))
			return mang;
		int mangcon[] = new int[mang.length - 1];
		int k = 0;
		for (int i = 0; i < mang.length; i++)
			if (n != mang[i])
				mangcon[k++] = mang[i];
		return mangcon;

	}

	// hàm sắp xếp mảng các quân bài thứ tự cao -> thấp
	public static int[] sortCaoThap(int[] arr)
	{
		int temp;
		// turn aliases arr, so the caller's array is sorted in place and also returned.
		int[] turn = arr;
		final int length = turn.length;
		for (int i = 0; i < length - 1; i++)
		{
			int min = i;
			for (int j = i + 1; j < length; j++)
			{				
				// Selection sort picking the largest remaining value with 1 above 13, so values
				// {3,1,13} end as {1,13,3}.
				if ((getValue(turn[j]) >= getValue(turn[min]) && getValue(turn[min]) != 1) || getValue(turn[j]) == 1)
				{
					min = j;
				}
			}
			temp = turn[i];
			turn[i] = turn[min];
			turn[min] = temp;
		}
		return turn;

	}

	
	// Sap xep thu tu thap -> cao
	public static int[] sortValue(int[] arr)
	{
		int temp;
		int[] turn = arr;
		final int length = turn.length;
		for (int i = 0; i < length - 1; i++)
		{
			int min = i;
			for (int j = i + 1; j < length; j++)
			{				
				// Picks the smallest remaining value but never a 1, so aces land last: {1,5,2}
				// becomes {2,5,1}.
				if ((getValue(turn[j]) < getValue(turn[min]) || getValue(turn[min]) == 1) && getValue(turn[j]) != 1)
				{
					min = j;
				}
			}
			temp = turn[i];
			turn[i] = turn[min];
			turn[min] = temp;
		}
		return turn;
	}
	
	//Ham xac dinh loai bai cho poker
	public static int getTypeOfCardsPoker(int[] cards)
	{
		// The counting below needs equal values to be adjacent; this sort reorders the caller's
		// array.
		return getTypeOfCards(sortValue(cards));
	}
	
	//ham xac dinh loai bai
	public static int getTypeOfCards(int[] cards)
	{
		// Result scale, low to high: 0 nothing, 1 one pair, 2 two pairs, 3 triple, 4 run of five,
		// 5 five of one suit, 6 triple with pair, 7 four equal values, 8 suited run.
		int valueNow, valueTemp, result = 6;
		// Each bai slot scores one run of equal values, and nt moves to the next slot when a run
		// ends.
		int[] bai = new int[3];
		int nt = 0, ktt = 0;
		valueTemp = -1;
		for (int i: cards)
		{
			if (valueTemp == -1)
			{
				valueTemp = i;
			}
			else if (getValue(valueTemp) == getValue(i))
			{
				
				// The slot steps 0, 1, 6, 20 as the run grows, so the sum tells groups apart: two
				// pairs give 2, a triple plus a pair gives 7.
				if (bai[nt] == 1)
				           bai[nt] = bai[nt] + 5;
				        else if (bai[nt] == 6)
				           bai[nt] = bai[nt] + 14;
				        else
				            bai[nt]++;
				        ktt = 1;
			}
			else
			{
				valueTemp = i;
				if (ktt ==1)
				{
					nt++;
					ktt = 0;
				}
			}		
		}
	
		valueNow = bai[0] + bai[1] + bai[2];
		// Sums of 0, 1, 2-3 and 6 first ask checkThung, which can raise the hand to a run or a
		// suit, and otherwise fall back to 0, 1, 2 or 3.
		if(valueNow < 1){
	        result = checkThung(cards);
	    }else if (0 < valueNow && valueNow < 2 ){
	        result = checkThung(cards);
	        if(result == 0)
	        	result = 1;
	    }else if (1 < valueNow && valueNow < 4 ){
	        result = checkThung(cards);
	        if(result == 0)
	        	result = 2;
	    }else if (valueNow == 6 ){
	        result = checkThung(cards);
	        if(result == 0)
	        	result = 3;
	    }else if (6 >= valueNow || valueNow >= 13 ){
	        result = 7;
	    }
		return result;
	}
	
	/**
	 * Counts cards per suit 0-3; a suit reaching 5 is recorded, the last one if there are several.
	 * Its cards alone are then checked for a run: a run gives 8, otherwise 5. With no such suit, a
	 * run keeps the initial 4 and no run gives 0.
	 */
	public static int checkThung(int[] cards){
		int result = 4;
		int[] thungLaNguoi = new int[4];
		int typeOfthung = -1;
		int[] cardThung = null;
		for(int i : cards){
			switch (getType(i)) {
            case 0:
            	thungLaNguoi[0]++;
                if(thungLaNguoi[0] > 4){
                	typeOfthung = 0;
                }
                break;
            case 1:
            	thungLaNguoi[1]++;
                if(thungLaNguoi[1] > 4){
                	typeOfthung = 1;
                }
                break;
            case 2:
            	thungLaNguoi[2]++;
                if(thungLaNguoi[2] > 4){
                	typeOfthung = 2;
                }
                break;
            case 3:
            	thungLaNguoi[3]++;
                if(thungLaNguoi[3] > 4){
                	typeOfthung = 3;
                }
                break;
            default:
                break;
			}
		}

		if(typeOfthung != -1){
			for(int  k= 0; k < cards.length ; k++)
				if(getType(cards[k]) == typeOfthung)
					cardThung = RTL.insertArray(cardThung, cards[k]);
			if(checkSanhPK(cardThung) && cardThung.length > 4)
				result =8;
			else
				result = 5;
		}else if(!checkSanhPK(cards))
			result = 0;
		return result;
	}
	
	/**
	 * Scans cards sorted as sortValue leaves them, building the current run in cardS with cardTemp
	 * as its last card; at least one card is needed because cardS is read after the loop.
	 */
	public static boolean checkSanhPK(int[] cards){
		int cardTemp = -1, i, length1;
		boolean result = false;
		int[] cardS = null;
		for(i = 0, length1 = cards.length; i < length1; i++){
			if(cardTemp == -1){
				cardTemp = cards[i];
				cardS = RTL.insertArray(cardS, cardTemp);
			}else if(i >= 4
					&& getValue(cardTemp) == 5){
				// After four cards, a run ending in value 5 takes an ace at its low end unless it
				// already starts with one: for 2,3,4,5,9,13,1 the 9 and 13 are skipped and the ace
				// makes five.
				if(getValue(cards[i]) == 1
						&& getValue(cardS[0]) != 1){// neu la A
					cardS = RTL.insertArray(cardS, cards[i]);
				}else if(getValue(cards[i]) == 6){
					cardS = RTL.insertArray(cardS, cards[i]);
					cardTemp = cards[i];
				}
			}else{
				// 13 maps to 0, so value 1 can follow a king and an ace can top a run.
				int lon = ((getValue(cardTemp) == 13) ? 0 : getValue(cardTemp));
				if(lon + 1 == getValue(cards[i])){
					cardS = RTL.insertArray(cardS, cards[i]);
					cardTemp = cards[i];
				}
				else if(getValue(cardTemp) == getValue(cards[i])){
					// A repeated value replaces the run's last card, so the run length is
					// unchanged.
					cardS = subArray(cardS, cardTemp);
					cardS = RTL.insertArray(cardS, cards[i]);
					cardTemp = cards[i];
				}else if(cardS.length <= 2){
					// On a gap, runs of two or fewer restart at this card, runs of three or four
					// stop the scan, and longer runs are kept.
					cardS = null;
					cardS = RTL.insertArray(cardS, cards[i]);
					cardTemp = cards[i];
				}else if(cardS.length <5){
					break;
				}
			}
		}
		if(cardS.length>=5)
			result = true;
		return result;		
	}
	
	/**
	 * Returns a new array holding _card1 then _card2, treating a null group as empty.
	 */
	public static int[] add2CardGroup(int[] _card1, int[] _card2){
		int i;
		int[] card;
		if(_card1 == null && _card2 == null)
			card = new int[0];
		else if(_card1 == null){
			card = new int[_card2.length];
			for(i = 0; i < _card2.length; i++)
				card[i] = _card2[i];
		}else if(_card2 == null){
			card = new int[_card1.length];
			for(i = 0; i < _card1.length; i++)
				card[i] = _card1[i];
		}else{
			card = new int[_card1.length+ _card2.length];
			for(i = 0; i < _card1.length; i++)
				card[i] = _card1[i];
			for(i = 0; i < _card2.length; i++)
				card[_card1.length +i] = _card2[i];
		}
		return card;
	}
	
	/**
	 * Each getTypeOfCardsPoker call re-sorts the hand in place; equal classes go to that class's
	 * tie-break, and an unmatched class returns false.
	 */
	public static boolean isBiggerArray(int[] array1, int[] array2){
		if(getTypeOfCardsPoker(array1)>getTypeOfCardsPoker(array2)){
			return true;
		}
		else if(getTypeOfCardsPoker(array1)<getTypeOfCardsPoker(array2)){
			return false;
		}
		else{
			if(getTypeOfCardsPoker(array1)==0 || getTypeOfCardsPoker(array1)==5){
				return isBig(sortCaoThap(array1), sortCaoThap(array2));
			}
			else if(getTypeOfCardsPoker(array1)==1 || getTypeOfCardsPoker(array1)==3 || getTypeOfCardsPoker(array1)==7 ){
				// For each hand, the first adjacent equal values in descending order give the
				// highest repeated value. An ace beats everything, otherwise the larger value
				// wins, and equal values go to isBig.
				int[] array1s=sortCaoThap(array1);
				int[] array2s=sortCaoThap(array2);
				int doi1=0,doi2=0;
				for(int i=0;i<array1s.length-1;i++){
					if(getValue(array1s[i])==getValue(array1s[i+1])){
						doi1=getValue(array1s[i]);
						break;
					}
				}
				for(int j=0;j<array2s.length-1;j++){
					if(getValue(array2s[j])==getValue(array2s[j+1])){
						doi2=getValue(array2s[j]);
						break;
					}
				}
				if((doi1>doi2&&doi2!=1)||doi1==1&&doi2!=1){
					return true;
				}
				else if((doi1<doi2&&doi1!=1)||doi2==1&&doi1!=1){
					return false;
				}
				else{
					return isBig(array1s, array2s);
				}
			}
			else if(getTypeOfCardsPoker(array1)==6){
				int[] array1s=sortCaoThap(array1);
				int[] array2s=sortCaoThap(array2);
				int ba1=0,ba2=0;
				// Same scheme using the triple, so for 3-3-3-9-9 the value 3 is compared before
				// the pair.
				for(int i=0;i<array1s.length-2;i++){
					if(getValue(array1s[i])==getValue(array1s[i+1])&&getValue(array1s[i+1])==getValue(array1s[i+2])){
						ba1=getValue(array1s[i]);
						break;
					}
				}
				for(int j=0;j<array2s.length-2;j++){
					if(getValue(array2s[j])==getValue(array2s[j+1])&&getValue(array2s[j+1])==getValue(array2s[j+2])){
						ba2=getValue(array2s[j]);
						break;
					}
				}
				if((ba1>ba2&&ba2!=1)||ba1==1&&ba2!=1){
					return true;
				}
				else if((ba1<ba2&&ba1!=1)||ba2==1&&ba1!=1){
					return false;
				}
				else{
					return isBig(array1s, array2s);
				}
			}
			else if(getTypeOfCardsPoker(array1)==4 || getTypeOfCardsPoker(array1)==8){
				// Judged by the two top cards after a descending sort: a hand opening 1,2 always
				// loses, one opening 1,13 beats all but another 1,13, and one opening 1,5 loses to
				// all but another 1,5.
				array1=sortCaoThap(array1);
				array2=sortCaoThap(array2);
				if(getValue(array1[0])==1&&getValue(array1[1])==2){
					return false;
				}
				else if(getValue(array1[0])==1&&getValue(array1[1])==13){
					return getValue(array2[0])!=1||getValue(array2[1])!=13;
				}
				else if(getValue(array2[0])==1&&getValue(array2[1])==5){
					return getValue(array1[0])!=1||getValue(array1[1])!=5;
				}
				else if(getValue(array1[0])==1&&getValue(array1[1])==5){
					return false;
				}
				else if(getValue(array2[0])==1&&getValue(array2[1])==13){
					return false;
				}
				else
					return isBig(array1, array2);
			}
			else if(getTypeOfCardsPoker(array1)==2){
				int[] array1s=sortCaoThap(array1);
				int[] array2s=sortCaoThap(array2);
				int doi1_1=-1,doi1_2=-1,doi2_1=-1,doi2_2=-1;
				// Compares the highest pair of each hand with ace high and returns as soon as they
				// differ.
				for(int i=0;i<array1s.length-1;i++){
					if(getValue(array1s[i])==getValue(array1s[i+1])){
						doi1_1=getValue(array1s[i]);
						for(int j=0;j<array2s.length-1;j++){
							if(getValue(array2s[j])==getValue(array2s[j+1])){
								doi2_1=getValue(array2s[j]);
								if(doi1_1>doi2_1&&doi2_1!=1||doi1_1==1&&doi2_1!=1){
									return true;
								}
								else if(doi1_1<doi2_1&&doi1_1!=1||doi2_1==1&&doi1_1!=1){
									return false;
								}
								else if(doi1_2<=doi2_2&&doi2_2!=1||doi1_2==1&&doi2_2!=1){
									return true;
								}
								else if(doi1_2>=doi2_2&&doi1_2!=1||doi2_2==1&&doi1_2!=1){
									return false;
								}
								else{
									return isBig(array1s, array2s);
								}
							}
						}
						return isBig(array1s, array2s);
					}
				}
				return isBig(array1s, array2s);
			}
		}
		
		return false;
	}
	/**
	 * Walks both descending arrays over the shorter length; the first differing value decides,
	 * with 1 above all, and an all-equal prefix returns false. [1,9] against [13,12] is true at
	 * the first card.
	 */
	public static boolean isBig(int[] array1s, int[] array2s){
		boolean result = false;
		if(array1s.length > array2s.length){
			for(int i = 0; i < array2s.length; i++){
				if((getValue(array1s[i]) > getValue(array2s[i]) && getValue(array2s[i]) != 1)
					|| getValue(array1s[i])== 1 && getValue(array2s[i]) != 1){
					result = true;
					break;
				}
				else if((getValue(array1s[i]) < getValue(array2s[i]) && getValue(array1s[i]) != 1)
					|| getValue(array2s[i])== 1 && getValue(array1s[i]) != 1){
					result = false;
					break;
				}
			}
		}
		else{
			for(int i = 0; i < array1s.length; i++){
				if((getValue(array1s[i]) > getValue(array2s[i]) && getValue(array2s[i]) != 1)
					|| getValue(array1s[i])== 1 && getValue(array2s[i]) != 1){
					result = true;
					break;
				}
				else if((getValue(array1s[i]) < getValue(array2s[i]) && getValue(array1s[i]) != 1)
					|| getValue(array2s[i])== 1 && getValue(array1s[i]) != 1){
					result = false;
					break;
				}
			}
		}
		return result;
	}
}
