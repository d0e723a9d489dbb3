/*
 * Suggests which indexes of a hand form a combination able to beat the cards on the table, and
 * sorts played card sets into combination type codes. Callers use the two getArrIndexCardNhac
 * overloads: one starts from two chosen cards, the other types cardFire with getTypeOfListCardFire
 * and sends it to a matching nhac finder. Each finder scans cardHand by index, gathers candidate
 * indexes together with their card codes, and keeps them only when compareCard says they beat
 * cardFire. Values come from Card.getNumber through getValue, and the scans rely on equal and
 * consecutive values sitting next to each other in cardHand.
 */
package com.valtavik.utils;

import com.valtavik.game.logic.Card;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and nothing is stored, so each call is given the whole hand and the table
 * cards.
 */
public class TLMNChooseCard {
	/**
	 * @param cards
	 *            : 2 cards chosen in the hand; same value suggests doi thong,
	 *            tu quy or sam, consecutive values suggest a sanh from cards[1]
	 * @param cardHand
	 * @return indexes in cardHand of the suggested cards, or null
	 */
	public static int[] getArrIndexCardNhac(int cards[], int cardHand[]) {
		// A card code that is absent from cardHand leaves its index at 0, so the later search then
		// starts from the hand's first card.
		int indexFocus = 0;
		int indexFocus2 = 0;
		int arr[] = null;
		for (int i = 0; i < cardHand.length; i++) {
			if (cardHand[i] == cards[0]) {
				indexFocus = i;
				break;
			}
		}
		for (int i = 0; i < cardHand.length; i++) {
			if (cardHand[i] == cards[1]) {
				indexFocus2 = i;
				break;
			}
		}
		// Equal values try four pairs, then three pairs, then four of a kind, then three of a
		// kind, each with a fixed card array as cardFire; the first non-null result is returned.
		if (getValue(cards[0]) == getValue(cards[1])) {
			arr = nhac4doithong(indexFocus, cardHand, new int[] { 12 });
			if (arr == null)
				arr = nhacdoithong(indexFocus, cardHand, new int[] { 12 });
			if (arr == null)
				arr = nhactuquy(indexFocus, cardHand, new int[] { 0, 13, 26, 39 });
			if (arr == null)
				arr = nhacsam(indexFocus, cardHand, new int[] { 0, 13, 26 });
		} else {
			// Values one apart, e.g. 5 then 6, build a run from the second card's index; any other
			// pair of values returns null.
			if (getValue(cards[0]) == getValue(cards[1]) - 1) {
				arr = nhacsanhAll(indexFocus2, cardHand);
			}
		}
		return arr;
	}

	/**
	 * Collects the indexes of a rising run from indexFocus to the end of the hand, skipping cards
	 * that do not extend it, with a 1 accepted after a 13. E.g. values 5,6,6,7 from index 0 give
	 * indexes 0,1,3; the result always holds indexFocus.
	 */
	private static int[] nhacsanhAll(int indexFocus, int[] cardHand) {
		List<Integer> cards = new ArrayList<Integer>();
		int valueCurrent = getValue(cardHand[indexFocus]);
		int i = 0;
		cards.add(indexFocus);
		for (i = indexFocus + 1; i < cardHand.length; i++) {
			if (getValue(cardHand[i]) == valueCurrent + 1) {
				cards.add(i);
				valueCurrent++;
			} else if (getValue(cardHand[i]) == 1 && valueCurrent == 13) {
				cards.add(i);
				valueCurrent++;
			}
		}
		int indexCardNhac[] = new int[cards.size()];
		for (i = 0; i < indexCardNhac.length; i++) {
			indexCardNhac[i] = cards.get(i);
		}
		return indexCardNhac;
	}

	/**
	 * Types cardFire and runs the finders that fit it; where a second finder is listed, it runs
	 * when the first returns null or an empty array. Any exception thrown inside a finder, such as
	 * an index out of range, makes the result null.
	 */
	public static int[] getArrIndexCardNhac(int indexFocus, int cardHand[], int cardFire[]) {
		int[] arr = null;
		try {
			switch (getTypeOfListCardFire(cardFire)) {
			case 5:
				arr = nhacdoithong(indexFocus, cardHand, cardFire);
				break;
			case 7:
				arr = nhac4doithong(indexFocus, cardHand, cardFire);
				break;
			case 6:
				arr = nhactuquy(indexFocus, cardHand, cardFire);
				if (arr == null) {
					arr = nhac4doithong(indexFocus, cardHand, cardFire);
				} else if (arr.length == 0) {
					arr = nhac4doithong(indexFocus, cardHand, cardFire);
				}
				break;
			case 3:
				arr = nhacsam(indexFocus, cardHand, cardFire);
				break;
			case 1:
				arr = nhacdoithong(indexFocus, cardHand, cardFire);
				if (arr == null) {
					arr = nhactuquy(indexFocus, cardHand, cardFire);
				} else if (arr.length == 0) {
					arr = nhactuquy(indexFocus, cardHand, cardFire);
				}
				break;
			case 2:
				arr = nhac1doi(indexFocus, cardHand, cardFire);
				break;
			case 4:
				arr = nhacsanh(indexFocus, cardHand, cardFire);
				break;
			// doi 2
			case 10:
				// Against a pair of 2s, a focused 2 looks for a higher pair; any other card looks
				// for four pairs first, then four of a kind.
				if (getValue(cardHand[indexFocus]) == 2) {
					arr = nhac1doi(indexFocus, cardHand, cardFire);
				} else {
					arr = nhac4doithong(indexFocus, cardHand, cardFire);
					if (arr == null) {
						arr = nhactuquy(indexFocus, cardHand, cardFire);
					} else if (arr.length == 0) {
						arr = nhactuquy(indexFocus, cardHand, cardFire);
					}
				}
				break;
			default:
				arr = null;
				break;
			}
		} catch (Exception e) {
			arr = null;
		}
		return arr;
	}

	/**
	 * Unrecognised sets give 0, and so does a single card whose value is not 2. Codes set here: 1
	 * single 2, 2 pair, 10 pair of 2s, 3 triple, 4 run, 6 four equal, 5 three pairs, 7 four pairs;
	 * the run test runs last, so a set passing it is always typed 4.
	 */
	public static int getTypeOfListCardFire(int card[]) {
		int typeDanh = 0;
		switch (card.length) {
		case 1:
			if (getValue(card[0]) == 2)
				typeDanh = 1;// 1 quan
			break;
		case 2:
			if (isdoi(card))
				typeDanh = getValue(card[0]) == 2 ? 10 : 2;
			break;
		case 3:
			if (issam(card))
				typeDanh = 3;
			if (issanh(card))
				typeDanh = 4;
			break;
		case 4:
			if (istu(card))
				typeDanh = 6;
			if (issanh(card))
				typeDanh = 4;
			break;
		case 5:
			if (issanh(card))
				typeDanh = 4;
			break;
		case 6:
			if (isbadoithong(card))
				typeDanh = 5;
			if (issanh(card))
				typeDanh = 4;
			break;
		case 7:
			if (issanh(card))
				typeDanh = 4;
			break;
		case 8:
			if (isbondoithong(card))
				typeDanh = 7;
			if (issanh(card))
				typeDanh = 4;
			break;
		case 9:
			if (issanh(card))
				typeDanh = 4;
			break;
		case 10:
			if (issanh(card))
				typeDanh = 4;
			break;
		case 11:
			if (issanh(card))
				typeDanh = 4;
			break;
		default:
			break;
		}
		return typeDanh;
	}

	public static boolean isdoi(int card[]) {
		return card.length == 2 && getValue(card[0]) == getValue(card[1]);
	}

	public static boolean issam(int card[]) {
		return card.length == 3 && (getValue(card[0]) == getValue(card[1]) && getValue(card[1]) == getValue(card[2]));
	}

	/**
	 * True when each value is one more than the one before it, or a 13 is followed by a 1; e.g.
	 * values 12,13,1 pass, and arrays of zero or one card give true.
	 */
	public static boolean issanh(int card[]) {
		boolean result = true;
		for (int i = 0; i < card.length - 1; i++) {
			if (!((getValue(card[i]) == 13 && getValue(card[i + 1]) == 1)) && (getValue(card[i]) + 1 != getValue(card[i + 1]))) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * Uses the same step test as issanh, but gives false for null or for fewer than three cards.
	 */
	public static boolean issanh2(int card[]) {
		boolean result = false;
		if (card != null && card.length >= 3) {
			for (int i = 0; i < card.length - 1; i++) {
				if ((getValue(card[i]) != 13 || getValue(card[i + 1]) != 1) && getValue(card[i]) + 1 != getValue(card[i + 1])) {
					return result;
				}
			}
			result = true;
		}
		return result;
	}

	/**
	 * True when all values are equal, with no length check; getTypeOfListCardFire calls it only
	 * for four cards.
	 */
	public static boolean istu(int card[]) {
		boolean result = true;
		for (int i = 0; i < card.length - 1; i++) {
			if (getValue(card[i]) != getValue(card[i + 1])) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * Counts distinct values that appear on two adjacent cards and gives true for exactly three,
	 * e.g. values 3,3,4,4,5,5 give 3,4,5; whether those values are consecutive is not checked
	 * here.
	 */
	public static boolean isbadoithong(int card[]) {
		int[] pairList = null;
		for (int i = 0; i < card.length - 1; i++) {
			if (getValue(card[i]) == getValue(card[i + 1]) && isContain(pairList, getValue(card[i])) == false) {
				pairList = RTL.insertArray(pairList, getValue(card[i]));
			}
		}
		if (pairList != null)
			if (pairList.length == 3)
				return true;
		return false;
	}

	/**
	 * Same adjacent-pair count as isbadoithong, but true only for exactly four distinct paired
	 * values.
	 */
	public static boolean isbondoithong(int card[]) {
		int[] pairList = null;
		for (int i = 0; i < card.length - 1; i++) {
			if (getValue(card[i]) == getValue(card[i + 1]) && isContain(pairList, getValue(card[i])) == false) {
				pairList = RTL.insertArray(pairList, getValue(card[i]));
			}
		}
		if (pairList != null)
			if (pairList.length == 4)
				return true;
		return false;
	}

	/**
	 * Returns null when the focused card has value 2 or the hand has fewer than six cards.
	 */
	private static int[] nhacdoithong(int indexFocus, int cardHand[], int cardFire[]) {
		int indexCardNhac[] = null;
		if (getValue(cardHand[indexFocus]) == 2 || cardHand.length < 6) {
			indexCardNhac = null;
		} else {
			int pairList[] = null;
			int cardUp[] = null;
			int temp = getValue(cardHand[indexFocus]);
			// When the focused card is the second of a pair and the next card is one value higher,
			// indexFocus steps back one so the pair is collected from its first card.
			if (indexFocus < cardHand.length - 1 && getValue(cardHand[indexFocus]) + 1 == getValue(cardHand[indexFocus + 1]) && indexFocus > 0 && getValue(cardHand[indexFocus - 1]) == getValue(cardHand[indexFocus])) {
				// start from the first card of the pair
				indexFocus -= 1;
			}
			for (int i = indexFocus; i < cardHand.length - 1; i++) {
				// A 1 counts as 14, and temp rises by one after each pair found, so only pairs
				// with rising values starting at the focused value are gathered. E.g. values
				// 4,4,5,5,6,6 from index 0 give indexes 0 to 5.
				if ((getValue(cardHand[i]) == 1 ? 14 : getValue(cardHand[i])) == temp && (getValue(cardHand[i + 1]) == 1 ? 14 : getValue(cardHand[i + 1])) == temp) {
					pairList = RTL.insertArray((RTL.insertArray(pairList, i)), i + 1);
					cardUp = RTL.insertArray((RTL.insertArray(cardUp, cardHand[i])), cardHand[i + 1]);
					temp++;
				}
			}
			// 3 or 4 consecutive pairs
			if (pairList != null) {
				// Exactly three or four pairs that beat cardFire; a longer run returns null.
				if ((pairList.length == 6 || pairList.length == 8) && (pairList.length != cardFire.length || compareCard(cardUp, cardFire))) {
					// A chain whose length differs from cardFire's, as with the one-card array
					// passed by the two-card overload, is taken without calling compareCard.
					indexCardNhac = pairList;
				}
			}
		}
		return indexCardNhac;
	}

	/**
	 * Returns a one-element array with the index of an equal-valued neighbour of indexFocus, and
	 * only when that pair beats cardFire according to compareCard.
	 */
	private static int[] nhac1doi(int indexFocus, int cardHand[], int cardFire[]) {
		int indexCardNhac[] = null;
		if (cardHand != null && cardHand.length >= 2) {
			int cPos = -1;
			int arrCardUp[] = new int[] { cardHand[indexFocus] };
			if (indexFocus + 1 <= cardHand.length && indexFocus - 1 >= cardHand.length) {
				if (getValue(cardHand[indexFocus + 1]) == cardHand[indexFocus]) {
					if (compareCard(RTL.insertArray(arrCardUp, cardHand[indexFocus + 1]), cardFire)) {
						cPos = indexFocus + 1;
					}
				} else if (getValue(cardHand[indexFocus - 1]) == cardHand[indexFocus]) {
					if (compareCard(RTL.insertArray(arrCardUp, cardHand[indexFocus - 1]), cardFire)) {
						cPos = indexFocus - 1;
					}
				}
			}
			// The card before indexFocus is checked first, so when equal cards sit on both sides
			// the earlier index is used.
			int pos = -1;
			if (indexFocus - 1 >= 0)
				if (getValue(cardHand[indexFocus - 1]) == getValue(cardHand[indexFocus]))
					pos = indexFocus - 1;
			if (indexFocus + 1 <= cardHand.length - 1) {
				if (getValue(cardHand[indexFocus + 1]) == getValue(cardHand[indexFocus]) && pos == -1) {
					pos = indexFocus + 1;
				}
			}
			if (pos != -1) {
				if (compareCard(RTL.insertArray(arrCardUp, cardHand[pos]), cardFire)) {
					cPos = pos;
				}
			}
			if (cPos != -1) {
				indexCardNhac = new int[] { cPos };
			}
		} else {
			indexCardNhac = null;
		}
		return indexCardNhac;
	}

	// indexFocus: vi tri index cua la bai trong tay
	private static int[] nhacsam(int indexFocus, int cardHand[], int cardFire[]) {
		int indexCardNhac[] = null;
		if (cardHand != null && cardHand.length >= 3) {
			int sam[] = null;
			int cardUp[] = null;
			for (int i = 0; i < cardHand.length; i++) {
				if (getValue(cardHand[i]) == getValue(cardHand[indexFocus])) {
					sam = RTL.insertArray(sam, i);
					cardUp = RTL.insertArray(cardUp, cardHand[i]);
				}
				if (sam != null)
					if (sam.length == 3)
						break;
			}
			if (sam != null)
				if (sam.length == 3)
					if (compareCard(cardUp, cardFire))
						indexCardNhac = sam;
		} else {
			return null;
		}
		return indexCardNhac;
	}

	/**
	 * First builds a run of cardFire's length going up from indexFocus, with a 1 counting as 14;
	 * if that falls short and the focused card is not below cardFire's top card, builds a run that
	 * ends at indexFocus, going down.
	 */
	private static int[] nhacsanh(int indexFocus, int cardHand[], int cardFire[]) {
		int indexCardNhac[] = null;
		if (cardHand != null && cardHand.length >= cardFire.length) {
			int temp = -1;
			int sanh[] = null;
			int cardUp[] = null;
			int i = indexFocus;
			for (; i < cardHand.length; i++) {
				if (temp == -1) {
					temp = getValue(cardHand[i]);
					sanh = RTL.insertArray(sanh, i);
					cardUp = RTL.insertArray(cardUp, cardHand[i]);
				} else if ((getValue(cardHand[i]) == 1 ? 14 : getValue(cardHand[i])) == temp + 1) {
					sanh = RTL.insertArray(sanh, i);
					cardUp = RTL.insertArray(cardUp, cardHand[i]);
					temp = getValue(cardHand[i]) == 1 ? 14 : getValue(cardHand[i]);
					if (sanh.length == cardFire.length) {
						break;
					}
				}
			}
			if (sanh.length != cardFire.length) {
				// A focused value of 1 skips this early exit, so it can still end a downward run.
				if (getValue(cardHand[indexFocus]) < getValue(cardFire[cardFire.length - 1]) && getValue(cardHand[indexFocus]) != 1) {
					return null;
				}
				if (getValue(cardHand[indexFocus]) == getValue(cardFire[cardFire.length - 1])) {
					// When the top values are equal, the raw card codes decide, and a lower code
					// for the focused card ends the search.
					if (cardHand[indexFocus] < cardFire[cardFire.length - 1]) {
						return null;
					}
				}
				sanh = null;
				temp = -1;
				cardUp = null;
				// Walks down from indexFocus and puts each matching index in front, so sanh stays
				// in rising order.
				for (i = indexFocus; i >= 0; i--) {
					if (temp == -1) {
						temp = getValue(cardHand[i]);
						sanh = RTL.insertArray(sanh, i);
						cardUp = RTL.insertArray(cardUp, cardHand[i]);
					} else if ((getValue(cardHand[i]) == 1 ? 14 : getValue(cardHand[i])) == temp - 1) {
						sanh = RTL.mergeArray(new int[] { i }, sanh);
						cardUp = RTL.mergeArray(new int[] { cardHand[i] }, cardUp);
						temp = getValue(cardHand[i]) == 1 ? 14 : getValue(cardHand[i]);
					}
					if (sanh.length == cardFire.length) {
						break;
					}
				}
			}
			try {
				// When the run's top value equals cardFire's top value, the top index moves right,
				// at most three times, onto adjacent cards of the same value. E.g. a top at index
				// 7 with equal values at 8 and 9 moves to 9; the catch absorbs stepping past the
				// hand's end.
				if (sanh != null && (sanh.length == cardFire.length && getValue(cardHand[sanh[sanh.length - 1]]) == getValue(cardFire[cardFire.length - 1]))) {
					if (sanh.length < cardHand.length && (getValue(cardHand[sanh[sanh.length - 1]]) == getValue(cardHand[sanh[sanh.length - 1] + 1]))) {
						sanh[sanh.length - 1] += 1;
						cardUp[cardUp.length - 1] = cardHand[sanh[sanh.length - 1]];
					}
					if (sanh.length < cardHand.length && (getValue(cardHand[sanh[sanh.length - 1]]) == getValue(cardHand[sanh[sanh.length - 1] + 1]))) {
						sanh[sanh.length - 1] += 1;
						cardUp[cardUp.length - 1] = cardHand[sanh[sanh.length - 1]];
					}
					if (sanh.length < cardHand.length && (getValue(cardHand[sanh[sanh.length - 1]]) == getValue(cardHand[sanh[sanh.length - 1] + 1]))) {
						sanh[sanh.length - 1] += 1;
						cardUp[cardUp.length - 1] = cardHand[sanh[sanh.length - 1]];
					}
				}
			} catch (Exception e) {
			}
			// Only a run exactly as long as cardFire that compareCard accepts is copied into the
			// result.
			if (sanh != null) {
				if (sanh.length == cardFire.length) {
					if (compareCard(cardUp, cardFire)) {
						indexCardNhac = new int[cardFire.length];
						for (int j = 0; j < cardFire.length; j++) {
							indexCardNhac[j] = sanh[j];
						}
					}
				}
			}
		} else {
			return null;
		}
		return indexCardNhac;
	}

	/*
	 * 4 cards
	 */
	private static int[] nhactuquy(int indexFocus, int cardHand[], int cardFire[]) {
		int indexCardNhac[] = null;
		if (cardHand != null && cardHand.length >= 4) {
			int tyquy[] = null;
			int cardUp[] = null;
			for (int i = 0; i < cardHand.length; i++) {
				if (getValue(cardHand[i]) == getValue(cardHand[indexFocus])) {
					tyquy = RTL.insertArray(tyquy, i);
					cardUp = RTL.insertArray(cardUp, cardHand[i]);
				}
				if (tyquy != null)
					if (tyquy.length == 4)
						break;
			}
			if (tyquy != null) {
				if (tyquy.length == 4) {
					if (compareCard(cardUp, cardFire)) {
						indexCardNhac = tyquy;
					}
				}
			}
		} else {
			return null;
		}
		return indexCardNhac;
	}

	/*
	 * 4 doi thong
	 */
	private static int[] nhac4doithong(int indexFocus, int cardHand[], int cardFire[]) {
		int indexCardNhac[] = null;
		if (cardHand != null && cardHand.length >= 8) {
			int pairList[] = null;
			int cardUp[] = null;
			int temp = getValue(cardHand[indexFocus]);
			if (indexFocus < cardHand.length - 1 && getValue(cardHand[indexFocus]) + 1 == getValue(cardHand[indexFocus + 1]) && indexFocus > 0 && getValue(cardHand[indexFocus - 1]) == getValue(cardHand[indexFocus])) {
				// start from the first card of the pair
				indexFocus -= 1;
			}
			for (int i = indexFocus; i < cardHand.length - 1; i++) {
				if ((getValue(cardHand[i]) == 1 ? 14 : getValue(cardHand[i])) == temp && (getValue(cardHand[i + 1]) == 1 ? 14 : getValue(cardHand[i + 1])) == temp) {
					pairList = RTL.insertArray((RTL.insertArray(pairList, i)), i + 1);
					cardUp = RTL.insertArray((RTL.insertArray(cardUp, cardHand[i])), cardHand[i + 1]);
					temp++;
				}
			}
			// 4 consecutive pairs
			if (pairList != null) {
				if (pairList.length == 8)
					if (compareCard(cardUp, cardFire)) {
						indexCardNhac = pairList;
					}
			}
		} else {
			return null;
		}
		return indexCardNhac;
	}

	public static int getValue(int card) {
		return Card.getNumber(card);
	}

	public static int getType(int card) {
		return Card.getShape(card);
	}

	/**
	 * Gives false for a null array, so the first pair found in isbadoithong and isbondoithong is
	 * always added.
	 */
	public static boolean isContain(int arr[], int c) {
		boolean result = false;
		if (arr != null) {
			for (int i : arr) {
				if (i == c) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Sets of different length win only by type: against a single 2 (1) with three pairs, four
	 * equal or four pairs; against a pair of 2s (10) or three pairs (5) with four equal or four
	 * pairs; against four equal (6) with four pairs.
	 */
	public static boolean compareCard(int cardHand[], int cardFire[]) {
		boolean result = true;
		int typeC = getTypeOfListCardFire(cardFire);
		if (cardHand.length != cardFire.length) {
			int typeHand = getTypeOfListCardFire(cardHand);
			if (typeC == 1 && (typeHand == 5 || typeHand == 6 || typeHand == 7))
				result = true;
			else if (typeC == 10 && (typeHand == 6 || typeHand == 7))
				result = true;
			else if (typeC == 5 && (typeHand == 6 || typeHand == 7))
				result = true;
			else if (typeC == 6 && typeHand == 7)
				result = true;
			else
				result = false;
		} else {
			// Equal-length sets compare top cards: equal values with a lower hand code lose, a
			// single or pair of 2s wins, one against such cards loses, and a top 1 in the hand
			// wins while a top 1 in cardFire loses.
			if (getValue(cardHand[cardHand.length - 1]) == getValue(cardFire[cardFire.length - 1]) && cardHand[cardHand.length - 1] < cardFire[cardFire.length - 1]) {
				result = false;
			} else if ((cardHand.length == 2 || cardHand.length == 1) && getValue(cardHand[0]) == 2) {
				result = true;
			} else if ((cardFire.length == 2 || cardFire.length == 1) && getValue(cardFire[0]) == 2) {
				result = false;
			} else {
				if (getValue(cardHand[cardHand.length - 1]) == 1)// a lon
					result = true;
				else if (getValue(cardFire[cardFire.length - 1]) == 1)// thong a thi tat ca thua
					result = false;
				else {
					// Value 2 counts as 14 here, so a top 2 against a top 13 gives 14 >= 13, true;
					// equal values reaching this line also give true.
					result = (getValue(cardHand[cardHand.length - 1]) == 2 ? 14 : getValue(cardHand[cardHand.length - 1])) >= (getValue(cardFire[cardFire.length - 1]) == 2 ? 14 : getValue(cardFire[cardFire.length - 1])) && getValue(cardFire[cardFire.length - 1]) != 1;
				}
			}
		}
		return result;
	}

}
