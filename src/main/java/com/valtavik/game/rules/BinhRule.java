/*
 * Static rules for a thirteen-card game in which a hand is split into three chi, two of five cards
 * and one of three. Groups are classified into the EG_ kinds, whose numeric order doubles as their
 * strength, and soSanhChi compares two chi by kind and then by card ranks. checkBinhSpecialType
 * and checkKindBoBai detect whole-hand layouts, xepMauBinh reorders a hand for each layout, and
 * getAllBinhSolutions builds one suggested split. Most helpers expect cards sorted by rank
 * ascending. parseSubGroupTypes, which cuts such a list into runs of equal number sorted strongest
 * first, is shared by comparison, classification and arrangement.
 */
package com.valtavik.game.rules;

import com.valtavik.game.CardUtils;
import com.valtavik.game.eBinhSubGroupType;
import com.valtavik.game.logic.BinhPlayer;
import com.valtavik.game.logic.Card;
import com.valtavik.game.logic.CardGroup;
import com.valtavik.main.eGameType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds only static methods and one static comparator; no instance state is used.
 */
public class BinhRule {

	/**
	 * Group kinds are ordered so that a larger code is a stronger chi; soSanhChi and
	 * compareSanhBinh subtract these codes directly, so renumbering changes every comparison.
	 * EG_NONE at 0 sits below all kinds.
	 */
	public static final int EG_MAUTHAU = 1;
	public static final int EG_DOI = 2;
	public static final int EG_THU = 3;
	public static final int EG_SAMCO = 4;
	public static final int EG_SANH = 5;
	public static final int EG_SANH_HA = 6;
	public static final int EG_SANH_THUONG = 7;
	public static final int EG_THUNG = 8;
	public static final int EG_CULU = 9;
	public static final int EG_TUQUI = 10;
	public static final int EG_THUNGPHASANH = 11;
	public static final int EG_THUNGPHASANH_HA = 12;
	public static final int EG_THUNGPHASANH_THUONG = 13;
	public static final int EG_NONE = 0;

	/**
	 * Returns 1 when chi1 is stronger, -1 when chi2 is, and 0 on a tie. Both groupType fields must
	 * already be set, for example from getGroupKind. Kinds are compared first, and only equal
	 * kinds fall through to the card-level tie breaks below.
	 */
	public static int soSanhChi(CardGroup chi1, CardGroup chi2)
	{
		int kindChi1 = chi1.groupType;
		int kindChi2 = chi2.groupType;
		// Example: EG_CULU (9) against EG_THUNG (8) gives 1, so a difference in kind decides
		// without looking at cards.
		int cmpVal = kindChi1 - kindChi2;
		
		if (cmpVal>0) cmpVal = 1;
		else if (cmpVal<0) cmpVal = -1;
		// 2 chi cung loai sanh thuong / sanh ha (ke ca thung pha sanh) thi bang nhau
		else if(kindChi1 == EG_THUNGPHASANH_THUONG || kindChi1 == EG_THUNGPHASANH_HA || kindChi1 == EG_SANH_THUONG || kindChi1 == EG_SANH_HA)
		{
			cmpVal = 0;
		}
		// sanh va thung pha sanh thuong: so quan lon nhat
		else if(kindChi1 == EG_THUNGPHASANH || kindChi1 == EG_SANH)
		{
			// Same-kind runs other than the A variants are ranked by their highest card alone, as
			// given by getMaxCard.
			int maxNumChi1 = chi1.getMaxCard().getRank();
			int maxNumChi2 = chi2.getMaxCard().getRank();
			cmpVal = maxNumChi1 - maxNumChi2;
			if (cmpVal > 0) cmpVal = 1;
			else if (cmpVal < 0) cmpVal = -1;
		}else
		{
			// tao ban copy tranh sort chi goc
			CardGroup tmpChi1 = new CardGroup(chi1);
			CardGroup tmpChi2 = new CardGroup(chi2);
			
			if(kindChi1 == EG_THUNG || kindChi1 == EG_MAUTHAU)
			{
				// Only the shorter length is compared, so a three-card chi against a five-card chi
				// of the same kind is judged on its top three ranks. Equal prefixes end with 0.
				int size = Math.min(tmpChi1.size(), tmpChi2.size());
				
				// Sorting descending lines up the highest ranks at index 0. For example, ranks
				// 12,9,7 against 12,9,6 differ first at the third card and give 1.
				tmpChi1.sortCardRankDown();
				tmpChi2.sortCardRankDown();
				
				// so sanh tu quan lon nhat
				for (int i=0; i<size; i++)
				{
					int tmpNumber1 = tmpChi1.getCard(i).getRank();
					int tmpNumber2 = tmpChi2.getCard(i).getRank();
					cmpVal = tmpNumber1 - tmpNumber2;
					if (cmpVal > 0)
					{
						cmpVal = 1; // chi1 lon hon
						break;
					}else if(cmpVal <0)
					{
						cmpVal = -1;// chi2 lon hon
						break;
					}
				}
			}else
			{
				// parseSubGroupTypes merges only adjacent equal numbers, so the copies must be
				// sorted ascending first.
				tmpChi1.sortCardRankUp();
				tmpChi2.sortCardRankUp();
				
				List<CardGroup> subGroupsChi1 = parseSubGroupTypes(tmpChi1.getCards());
				List<CardGroup> subGroupsChi2 = parseSubGroupTypes(tmpChi2.getCards());
				
				// The first position where compareSubGroup does not return a tie decides the
				// result. If every compared position ties, 0 is returned.
				int size = Math.min(subGroupsChi1.size(), subGroupsChi2.size());
				
				// so sanh lan luot cac sub group tu lon den nho
				for (int i=0; i<size; i++)
				{
					CardGroup tmpGroup1 = subGroupsChi1.get(i);
					CardGroup tmpGroup2 = subGroupsChi2.get(i);
					cmpVal = compareSubGroup(tmpGroup1, tmpGroup2);
					if (cmpVal != 0) return cmpVal;
				}
			}
		}
		return cmpVal;
	}

	/**
	 * True for the three plain-run kinds, whether A-high, A-low or neither.
	 */
	public static boolean isSanh(int groupType)
	{
		if (groupType == EG_SANH_THUONG || groupType == EG_SANH_HA || groupType == EG_SANH)
			return true;
		return false;
		
	}
	
	/**
	 * Same test for the three same-shape run kinds.
	 */
	public static boolean isThungPhaSanh(int groupType)
	{
		if (groupType == EG_THUNGPHASANH_THUONG || groupType == EG_THUNGPHASANH_HA || groupType == EG_THUNGPHASANH)
			return true;
		return false;
	}
	
	/**
	 * Same-shape test delegated to CardUtils.isDongChat, with no check on the number of cards.
	 */
	public static boolean isThung(List<Card> cards)
	{
		return CardUtils.isDongChat(cards);
	}
	
	//============== ba thung
	// 5,5,3
	public static boolean isBaThung(List<Card> cards)
	{
		
		boolean isThung = false;
		int nThung5 = 0;
		int nThung3 = 0;
		
		// Shapes are taken as indices 0 through Card.eHEART; the scan order does not affect the
		// totals.
		for (int shape=Card.eHEART; shape>=0; shape--)
		{
			int nShapes = CardUtils.countShapes(cards, shape);
			
			if (nShapes > 0)
			{
				if (nShapes%5 == 0 || nShapes%5 == 3)
				{
					nThung5 += nShapes/5;
					if (nShapes%5 == 3) nThung3++;
				}else
				{
					// co 1 shape k chia thanh thung 5 hoac 3 duoc
					return false;
				}
			}
		}
		
		if (nThung5 == 2 && nThung3 == 1) isThung = true;
		
		return isThung;
	}
	//============== ba thung
	
	public static  List<Card> getSanh(List<Card> lstCards, int firstRank)
	{
		List<Card> sanh = new ArrayList<Card>();
		
		int currentRank = firstRank;
		
		for (int i=0; i<lstCards.size(); i++)
		{
			Card tmpCard = lstCards.get(i);
			
			if (tmpCard.getRank() == currentRank)
			{
				sanh.add(tmpCard);
				currentRank++;
			}else
			{
				// cac quan bai da sort tu nho den lon nen gap bai co rank lon hon thi sanh da ket thuc
				if (tmpCard.getRank() > currentRank)
							break;
			}
		}
		
		return sanh;
	}
	
	// cac quan bai da sort rank tang dan
	// ham nay tim sanh chua quan bai cuoi cung
	public static List<Card> getSequenceContainLastCard(List<Card> lstCards)
	{
		List<Card> sanh = new ArrayList<Card>();
		
		int size = lstCards.size();
		int currentRank = lstCards.get(size-1).getRank();
		
		for (int i=size-1; i>=0; i--)
		{
			Card tmpCard = lstCards.get(i);
			
			if (tmpCard.getRank() == currentRank)
			{
				sanh.add(tmpCard);
				currentRank--;
			}else
			{
				// duyet tu lon den nho nen gap bai co rank nho hon thi sanh da ket thuc
				if (tmpCard.getRank() < currentRank)
							break;
			}
		}
		
		// neu sanh >=3 moi sort
		if (sanh.size() >= 3) CardUtils.sortCardRankUp(sanh);
		return sanh;
	}
	
	/**
	 * Keeps every card of cards that neither run contains, in original order. Membership uses
	 * List.indexOf and so Card.equals.
	 */
	public static List<Card> getMidSanh(List<Card> cards, List<Card> sanh1, List<Card> sanh2)
	{
		List<Card> midSanh = new ArrayList<Card>();
		for (int i=0; i<cards.size(); i++)
		{
			Card tmpCard = cards.get(i);
			if (sanh1.indexOf(tmpCard) >= 0 || sanh2.indexOf(tmpCard) >= 0)  continue;
			midSanh.add(tmpCard);
		}
		
		return midSanh;
	}
	
	/**
	 * Tries to split cards into three runs, given the lowest run firstSanh and the highest run
	 * lastSanh. Both must hold at least three cards and one of them at least five. It returns the
	 * three runs, or null when the leftover cards fail CardUtils.isSanhBinh. Some branches trim
	 * firstSanh and lastSanh in place, so the caller's lists change.
	 */
	public static List<List<Card>> createBaSanh(List<Card> cards, List<Card> firstSanh, List<Card> lastSanh)
	{
		List<List<Card>> lstSanhs = null;
		
		if (firstSanh.size() >= 3 && lastSanh.size() >= 3 && (firstSanh.size() >= 5 || lastSanh.size() >= 5))
		{
			// uu tien sanh dau ngan nhat
			if (firstSanh.size() >= 5 && lastSanh.size() >= 5)
			{
				// With two long runs, three layouts are tried in turn: low three plus high five,
				// then high three plus low five, then low five plus high five with the leftovers
				// as the three-card run. For example, firstSanh with ranks 0..5 and lastSanh with
				// ranks 7..12 first yield 0,1,2 and 8..12.
				List<Card> sanh3 = new ArrayList<Card>(firstSanh);
				List<Card> sanh5 = new ArrayList<Card>(lastSanh);
				
				while (sanh3.size() > 3)
				{
					sanh3.remove(sanh3.size()-1);
				}
				
				while (sanh5.size() > 5) sanh5.remove(0);
				
				List<Card> midSanh = getMidSanh(cards, sanh3, sanh5);
				if (CardUtils.isSanhBinh(midSanh))
				{
					lstSanhs = new ArrayList<List<Card>>();
					lstSanhs.add(sanh3);
					lstSanhs.add(midSanh);
					lstSanhs.add(sanh5);
					return lstSanhs;
				}
				
				// The second layout takes the three highest cards of lastSanh and the five lowest
				// cards of firstSanh.
				sanh3 = new ArrayList<Card>(lastSanh);
				sanh5 = new ArrayList<Card>(firstSanh);
				
				while (sanh3.size() > 3)
				{
					sanh3.remove(0);
				}
				
				while (sanh5.size() > 5) sanh5.remove(sanh5.size()-1);
				
				midSanh = getMidSanh(cards, sanh3, sanh5);
				if (CardUtils.isSanhBinh(midSanh))
				{
					lstSanhs = new ArrayList<List<Card>>();
					lstSanhs.add(sanh3);
					lstSanhs.add(sanh5);
					lstSanhs.add(midSanh);
					return lstSanhs;
				}
				
				// sanh dau va sanh sau deu 5 quan, sanh giua 3 quan
				while (firstSanh.size() > 5)
				{
					firstSanh.remove(firstSanh.size()-1);
				}
				while (lastSanh.size() > 5)
				{
					lastSanh.remove(0);
				}
				
				midSanh = getMidSanh(cards, firstSanh, lastSanh);
				if (CardUtils.isSanhBinh(midSanh))
				{
					lstSanhs = new ArrayList<List<Card>>();
					lstSanhs.add(midSanh);
					lstSanhs.add(firstSanh);
					lstSanhs.add(lastSanh);
				}
				return lstSanhs;
			}
			
			// Only one run has five or more cards here. The shorter run, of three or four cards,
			// drops its card next to the middle to become three cards, and the longer run keeps
			// the five cards farthest from the middle.
			if (firstSanh.size() < 5)
			{
				if (firstSanh.size() == 4) firstSanh.remove(firstSanh.size()-1);
				while (lastSanh.size() > 5)
				{
					lastSanh.remove(0);
				}
			}else
			{
				if (lastSanh.size() == 4) lastSanh.remove(0);
				while (firstSanh.size() > 5)
				{
					firstSanh.remove(firstSanh.size()-1);
				}
			}
			List<Card> midSanh = getMidSanh(cards, firstSanh, lastSanh);
			if (CardUtils.isSanhBinh(midSanh))
			{
				lstSanhs = new ArrayList<List<Card>>();
				// The result order depends on which run is short: first, middle, last when
				// firstSanh is the three-card run, otherwise last, first, middle. xep3Sanh writes
				// them in this order from the end of the hand.
				if (firstSanh.size() == 3)
				{
					lstSanhs.add(firstSanh);
					lstSanhs.add(midSanh);
					lstSanhs.add(lastSanh);
				} else
				{
					lstSanhs.add(lastSanh);
					lstSanhs.add(firstSanh);
					lstSanhs.add(midSanh);
				}
			}
		}
		
		return lstSanhs;
	}
	
	// cards da sort rank tang dan
	public static List<List<Card>> parseBaSanh(List<Card> cards)
	{
		// lay sanh dau tien - sanh nho
		List<Card> firstSanh = getSanh(cards, cards.get(0).getRank());

		// lay sanh sau chua quan cuoi cung
		List<Card> lastSanh = getSequenceContainLastCard(cards);

		// A non-null result here needs no A handling.
		List<List<Card>> lstSanhs = createBaSanh(cards, firstSanh, lastSanh);

		if (lstSanhs != null)
			return lstSanhs;

		// thu xep voi sanh ha (A,2,3)

		boolean isHasSanhHa = false;
		int countSanhA = 0;

		// countSameNumber is indexed by card number. countSanhHa is how many A-2-3 starts the hand
		// can form: two A, three 2 and one 3 give 1.
		int[] countSameNumber = CardUtils.getCountSameNumber(cards);
		int countSanhHa = Math.min(countSameNumber[Card.eCARD_A],
				countSameNumber[Card.eCARD_2]);
		countSanhHa = Math.min(countSanhHa, countSameNumber[Card.eCARD_3]);

		if (countSanhHa > 0) {
			isHasSanhHa = true;
			int maxSanhHa5 = Math.min(countSanhHa, countSameNumber[Card.eCARD_4]);
			int maxSanhHa = Math.min(maxSanhHa5, countSameNumber[Card.eCARD_5]);
		}

		if (isHasSanhHa) {
			
			// countSanhA counts Q-K-A endings the hand can form. For example, three A with one low
			// start and one Q-K-A ending return null below.
			if (countSameNumber[Card.eCARD_Q] >= 1
					&& countSameNumber[Card.eCARD_K] >= 1
					&& countSameNumber[Card.eCARD_A] >= 1) {
				countSanhA = Math.min(countSameNumber[Card.eCARD_Q],
						countSameNumber[Card.eCARD_K]);
				countSanhA = Math.min(countSanhA, countSameNumber[Card.eCARD_A]);
			}

			// so quan A nhieu hon so sanh co the dung A -> khong xep duoc
			if (countSameNumber[Card.eCARD_A] > countSanhHa + countSanhA) {
				return null;
			}

			// them quan A cuoi cung vao dau sanh dau
			firstSanh = getSanh(cards, cards.get(0).getRank());
			// The last card of the ascending hand is used as the A placed in front of the low run
			// that getSanh builds from the lowest card.
			firstSanh.add(0, cards.get(cards.size() - 1));

			// bo cac quan A cuoi cung de tim sanh sau
			List<Card> cardsContainLastSanh = new ArrayList<Card>(cards);
			Card lastCardA = null;

			// Drops countSanhHa cards from the top so that the high run is searched without the A
			// cards taken low. The last card removed is kept for a retry.
			for (int i = 0; i < countSanhHa; i++) {
				lastCardA = cardsContainLastSanh
						.remove(cardsContainLastSanh.size() - 1);
			}

			lastSanh = getSequenceContainLastCard(cardsContainLastSanh);

			// A top run of fewer than two cards ends the search with null.
			if (lastSanh.size() < 2) {
				return null;
			}

			lstSanhs = createBaSanh(cards, firstSanh, lastSanh);
			if (lstSanhs != null)
				return lstSanhs;

			// When the top run starts at 2, or more than one low start exists, the kept A is
			// prepended to that run and the split is tried once more. Otherwise lstSanhs stays
			// null.
			if (lastSanh.get(0).getRank() == Card.eCARD_2 || countSanhHa > 1) {
				if (lastCardA != null) {
					lastSanh.add(0, lastCardA);

					lstSanhs = createBaSanh(cards, firstSanh, lastSanh);
				}
			}
		}

		return lstSanhs;
	}
	
	public static boolean isBaSanh(List<Card> cards)
	{
		// Runs the full parseBaSanh search, including the A-low retries, and reports only whether
		// a split was found.
		List<List<Card>> lstSanhs = parseBaSanh(cards);
		
		return (lstSanhs != null);
	}
	
	/**
	 * Maps a count of equal numbers to a subgroup kind: counts 1, 2, 3 and 4 give ES_LE, ES_DOI,
	 * ES_SAMCO and ES_TUQUY, and any other count gives -1.
	 */
	public static int getBinhSubGroupType(int nCardsSame)
	{
		int pairType = -1;
		if (nCardsSame == 1) pairType = eBinhSubGroupType.ES_LE;
		else if (nCardsSame == 2) pairType = eBinhSubGroupType.ES_DOI;
		else if (nCardsSame == 3) pairType = eBinhSubGroupType.ES_SAMCO;
		else if (nCardsSame == 4) pairType = eBinhSubGroupType.ES_TUQUY;
		return pairType;
	}
	
	/**
	 * Swaps its arguments before calling compareSubGroup, so sorting with it puts the stronger
	 * subgroup first.
	 */
	static Comparator<CardGroup> compareBinhSubGroupDown = new Comparator<CardGroup>() {
		@Override
		public int compare(CardGroup g1, CardGroup g2) {
			int cmpVal = BinhRule.compareSubGroup(g2, g1);
			return cmpVal;
		}
	};
	
	/**
	 * Orders subgroups by the numeric value of their kind, then by the rank of their highest card,
	 * and returns -1, 0 or 1.
	 */
	public static int compareSubGroup(CardGroup g1, CardGroup g2)
	{
		// so sanh loai sub group truoc
		int cmpVal = g1.getGroupType() - g2.getGroupType();
		if (cmpVal > 0) cmpVal = 1; // binhSubGroup1 lon hon
		else if (cmpVal < 0) cmpVal = -1; // binhSubGroup1 nho hon
		else 
		{
			// cung loai thi so quan cao nhat
			cmpVal = g1.getMaxCard().getRank() - g2.getMaxCard().getRank();
			if (cmpVal > 0) cmpVal = 1; // binhSubGroup1 lon hon
			else if (cmpVal < 0) cmpVal = -1; // binhSubGroup1 nho hon
		}
		
		return cmpVal;
	}
	
	public static void sortBinhSubGroupDown(List<CardGroup> lstCardGroup)
	{
		// Collections.sort is stable, so subgroups that compare equal keep their input order.
		Collections.sort(lstCardGroup, compareBinhSubGroupDown);
	}
	
	/**
	 * Splits an ascending list into runs of cards with the same number, gives each run a kind from
	 * its size, and returns them sorted strongest first. A tmpNumber of 0 marks that no run has
	 * started. For example, numbers 4,4,7,9,9,9 give a two-card ES_DOI, a one-card ES_LE and a
	 * three-card ES_SAMCO before sorting. The list must hold at least one card, since the closing
	 * step uses subGroup.
	 */
	public static List<CardGroup> parseSubGroupTypes(List<Card> lstCards)
	{
		int tmpNumber = 0;
		int nCardsSame = 0;
		CardGroup subGroup = null;
		List<CardGroup> lstGroups = new ArrayList<CardGroup>();
		for (int i=0; i<lstCards.size(); i++)
		{
			Card currentCard = lstCards.get(i);
			// lay quan bai dau tien
			if(tmpNumber == 0)
			{
				tmpNumber = currentCard.getNumber();
				subGroup = new CardGroup();
				subGroup.addCard(currentCard);
				nCardsSame = 1;
			}else if (currentCard.getNumber() == tmpNumber)
			{
				// tiep tuc nhan quan giong
				subGroup.addCard(currentCard);
				nCardsSame++;
			}else
			{
				// gap quan moi, xac dinh loai sub group truoc: tu quy, sam co, doi, le
				int subGroupType = getBinhSubGroupType(nCardsSame);
				subGroup.groupType = subGroupType;
				lstGroups.add(subGroup);
				//reset tmp
				tmpNumber = currentCard.getNumber();
				subGroup = new CardGroup();
				subGroup.addCard(currentCard);
				nCardsSame =1;
			}
		}
		
		// The last run is closed here because the loop closes a run only when it sees a new
		// number.
		int subGroupType = getBinhSubGroupType(nCardsSame);
		subGroup.groupType = subGroupType;
		lstGroups.add(subGroup);
		
		// sort sub group lon xep truoc
		sortBinhSubGroupDown(lstGroups);
		
		return lstGroups;
	}
	
	/**
	 * Classifies a chi of three or five cards into an EG_ kind from a sorted copy and returns that
	 * kind without storing it in chi.groupType. Other sizes give -1.
	 */
	public static int getGroupKind(CardGroup chi)
	{
		int groupType = -1;
		List<Card> cards = new ArrayList<Card>(chi.getCards());

		CardUtils.sortCardRankUp(cards);
		
		List<CardGroup> subGroups;
		if (cards.size() == 3)
		{
			int nDoi = 0;
			int nSamCo = 0;
			subGroups = parseSubGroupTypes(cards);
			
			for (int idx=0; idx<subGroups.size();idx++)
			{
				CardGroup tmpGroup = subGroups.get(idx); 
				if (tmpGroup.groupType == eBinhSubGroupType.ES_DOI) nDoi++;
				else if (tmpGroup.groupType == eBinhSubGroupType.ES_SAMCO) nSamCo++;
			}
			
			// With three cards, three of a number give EG_SAMCO, two give EG_DOI, and none give
			// EG_MAUTHAU.
			if (nSamCo == 1) groupType = EG_SAMCO;
			else if (nDoi == 1) groupType = EG_DOI;
			else groupType = EG_MAUTHAU; // mau thau


		}else if (cards.size() == 5)
		{
			// A same-shape or run result is returned before any subgroup counting. For example, a
			// run in one shape becomes EG_THUNGPHASANH at once.
			boolean isThung = isThung(cards);
			boolean isSanh = CardUtils.isSanhBinh(cards);
			
			if (isThung) groupType = EG_THUNG;
			if (isSanh)
			{
				// After the ascending sort the A sits at index 4. A 2 at index 0 means the run
				// A-2-3-4-5, which gives the _HA kinds; any other run with an A ends high and
				// gives the _THUONG kinds.
				if (cards.get(4).getNumber() == Card.eCARD_A)
				{
					if (cards.get(0).getNumber() == Card.eCARD_2)
					{
						if (isThung) groupType = EG_THUNGPHASANH_HA;
						else groupType = EG_SANH_HA; // sanh ha
					}else
					{
						// sanh lon, A ben phai
						if (isThung) groupType = EG_THUNGPHASANH_THUONG;
						else groupType = EG_SANH_THUONG;
					}
				}else
				{
					if (isThung) groupType = EG_THUNGPHASANH;
					else groupType = EG_SANH; // sanh thuong
				}
			}
			
			if (isThung || isSanh)
			{
				return groupType;
			}

			subGroups = parseSubGroupTypes(cards);
			
			int nTuQuy = 0;
			int nSamCo = 0;
			int nDoi = 0;

			// The kind is recomputed after each subgroup, so only the value after the last
			// subgroup counts. For example, numbers 6,6,6,9,9 end with one SAMCO and one DOI,
			// which gives EG_CULU.
			for (int idx=0; idx<subGroups.size();idx++)
			{
				CardGroup tmpGroup = subGroups.get(idx); 
				if (tmpGroup.groupType == eBinhSubGroupType.ES_DOI)
				{
					nDoi++;
				}else if (tmpGroup.groupType == eBinhSubGroupType.ES_SAMCO)
				{
					nSamCo++;
				}else if (tmpGroup.groupType == eBinhSubGroupType.ES_TUQUY)
				{
					nTuQuy++;
				}
				
				if (nTuQuy == 1) groupType = EG_TUQUI;
				else if (nSamCo == 1)
				{
					if (nDoi == 1) groupType = EG_CULU;
					else groupType = EG_SAMCO;
				}else
				{
					if (nDoi == 2) groupType = EG_THU;
					else if (nDoi == 1) groupType = EG_DOI;
					else groupType = EG_MAUTHAU;
				}
			}
		}

		return groupType;
	}
	
	/**
	 * Reorders the chi's own card list for display, using its groupType, which must already be
	 * set. Runs descend, and the A of a low run moves to the end, so A,5,4,3,2 becomes 5,4,3,2,A.
	 * Same-shape and mixed chi simply descend. Other kinds are laid out subgroup by subgroup in
	 * parseSubGroupTypes order.
	 */
	public static void xepChiTruocSoBai(CardGroup chi)
	{
		int groupType = chi.groupType;
		
		if(isSanh(groupType) || isThungPhaSanh(groupType))
		{
			chi.sortCardRankDown();
			
			// sanh ha: dua quan A xuong cuoi
			if (groupType == EG_SANH_HA || groupType == EG_THUNGPHASANH_HA)
			{
				Card tmpCard = chi.getCards().get(0);
				chi.getCards().remove(0);
				chi.getCards().add(tmpCard);
			}
			
		}else if(groupType == EG_THUNG || groupType == EG_MAUTHAU)
		{
			// sort giam dan
			chi.sortCardRankDown();
		}else
		{
			// xep theo sub group: tu quy, sam co, doi, le
			chi.sortCardRankUp();
			
			List<CardGroup> subGroups = parseSubGroupTypes(chi.getCards());
			List<Card> cards = chi.getCards();
			// The chi's list is emptied and refilled from the subgroups, which together hold the
			// same cards.
			cards.clear();
			for (int i=0; i<subGroups.size(); i++)
			{
				CardGroup tmpGroup = subGroups.get(i);
				for (int j=0; j<tmpGroup.getSize(); j++)
				{
					Card tmpCard = tmpGroup.getCard(j);
					cards.add(tmpCard);
				}
			}
		}
	}
	
	/**
	 * Sorts the hand ascending, then swaps the first card whose color differs from the main color
	 * into index 12. The main color is read from the first three cards: if card 0 or card 1 shares
	 * card 2's color, that color is used, otherwise card 0's color is. The hand needs at least 13
	 * cards.
	 */
	public static void xep12CungMau(CardGroup handCards)
	{
		handCards.sortCardRankUp();
		List<Card> cards = handCards.getCards();
		
		int card2Color = cards.get(2).getCardColor();
		int mainColor = cards.get(0).getCardColor();
		
		// neu quan 0 hoac 1 cung mau voi quan 2
		if (cards.get(0).getCardColor() == card2Color 
			|| cards.get(1).getCardColor() == card2Color)
		{
			mainColor = card2Color;
		}
		for (int i=0; i<cards.size(); i++)
		{
			//tim quan bai khac mau voi cac quan con lai
			if (cards.get(i).getCardColor() != mainColor)
			{
				// doi cho quan bai do voi quan cuoi
				Card tmpCard = cards.get(12);
				cards.set(12, cards.get(i));
				cards.set(i, tmpCard);
				break;
			}
		}
	}
	
	/**
	 * Writes the hand's cards back into fixed positions by shape. A shape holding 5k+3 cards sends
	 * its three lowest cards to indices 10 to 12, and each block of five goes to the next free
	 * slot, 0 to 4 or 5 to 9. Shapes are visited from 0 upward, and cards are taken ascending from
	 * a sorted copy. For example, a shape with 8 cards fills 10 to 12 and 0 to 4, and a later
	 * shape with 5 cards fills 5 to 9.
	 */
	public static  void xep3Thung(CardGroup handCards)
	{
	    // phai verify la co 3 thung truoc khi xep
        List<Card> cards = handCards.getCards();
        int nThung5 = 0;
        int nThung3 = 0;

	    // sort tang dan tren ban copy
	    List<Card> copyCards = new ArrayList<Card>(cards);
	    CardUtils.sortCardRankUp(copyCards);

	    for (int shape=0; shape<=Card.eHEART; shape++)
	    {
	        int nShapes = CardUtils.countShapes(copyCards, shape);

	        if (nShapes > 0)
	        {
	            if (nShapes%5 == 0 || nShapes%5 == 3)
	            {
					int nThung5InShape = nShapes/5;
					int i=0;

					int j = 0;
					int countShapeFounded = 0;

					if (nShapes%5 == 3)
	                {
						j = 10;
						countShapeFounded = 0;
	                    for (; i<copyCards.size(); i++)
	                    {
							Card tmpCard = copyCards.get(i);
	                        if (tmpCard.getShape() == shape)
	                        {
								cards.set(j, tmpCard);
	                            j++;
	                            countShapeFounded++;
	                            if (countShapeFounded == 3)
	                            {
	                                // i moves past the third card so that this shape's five-card
	                                // blocks start after the three cards already taken.
	                                i++;
	                                break;
	                            }
	                        }
	                    }
	                    nThung3++;
	                }

	                if(nThung5InShape > 0)
	                {
	                	// nThung5 counts the blocks already placed, so five times its value is the
	                	// first free index: 0 for the first block, 5 for the second.
	                	j = nThung5*5;
						countShapeFounded = 0;

	                    for (; i<copyCards.size(); i++)
	                    {
							Card tmpCard = copyCards.get(i);
	                        if (tmpCard.getShape() == shape)
	                        {
	                            cards.set(j, tmpCard);
	                            j++;

	                            countShapeFounded++;
	                            if(countShapeFounded == nThung5InShape*5)
	                            {
	                                break;
	                            }
	                        }
	                    }
	                    nThung5 += nThung5InShape;
	                }
	                // Stops as soon as two five-card blocks and one three-card block have been
	                // placed.
	                if (nThung3 == 1 && nThung5 == 2) return;
	            }
	        }
	    } // end for shape
	    
	}
	
	/**
	 * Sorts the hand, gets the three runs from parseBaSanh and writes them into the hand from
	 * index 12 downward, in the order returned. Each run is placed descending from the top, so
	 * ranks rise with the index inside a block. parseBaSanh must find a split, which isBaSanh
	 * checks.
	 */
	public static  void xep3Sanh(CardGroup handCards)
	{
		handCards.sortCardRankUp();
		int j = 12;
		List<List<Card>> lstSanhs = parseBaSanh(handCards.getCards());
		List<Card> cards = handCards.getCards();

		// xep cac sanh tu cuoi bo bai len
		for (int i = 0; i < lstSanhs.size(); i++) {
			List<Card> tmpSanh = new ArrayList<Card>(lstSanhs.get(i));
			CardUtils.sortCardRankDown(tmpSanh);
			// After a descending sort, an A-low run reads A first and 2 last. Moving the A to the
			// end puts it at the lowest index of its block.
			if (tmpSanh.get(0).getNumber() == Card.eCARD_A && tmpSanh.get(tmpSanh.size() - 1).getNumber() == Card.eCARD_2)
			{
				// sanh ha: dua quan A xuong cuoi
				Card tmpCard = tmpSanh.get(0);
				tmpSanh.remove(0);
				tmpSanh.add(tmpCard);
			}
			for (int k = 0; k < tmpSanh.size(); k++) {
				cards.set(j, tmpSanh.get(k));
				j--;
			}
		}
	    
	}
	
	/**
	 * kindBoBai is a code from checkBinhSpecialType. Codes 0, 1, 2, 6 and 7 just sort the hand
	 * ascending, codes 3, 4 and 5 call their arranger, and any other code keeps the current order.
	 * updateCardPositions runs in every case.
	 */
	public static void xepMauBinh(CardGroup handCards, int kindBoBai)
	{
		// 0: sanh rong dong chat, 1: sanh rong, 2: cung mau, 6: sau doi, 7: nam doi mot sam co
		if (kindBoBai == 0
				|| kindBoBai == 1
				|| kindBoBai == 2
				|| kindBoBai == 6
				|| kindBoBai == 7) {
			handCards.sortCardRankUp();
		} else if (kindBoBai == 3) { // 12 cung mau
			xep12CungMau(handCards);
		} else if (kindBoBai == 4) { // 3 thung
			xep3Thung(handCards);
		} else if (kindBoBai == 5) { // 3 sanh
			xep3Sanh(handCards);
		}
		handCards.updateCardPositions(eGameType.BINH);
	}
	
	// bo bai 13 quan
	public static int checkBinhSpecialType(CardGroup handCards)
	{
		if (handCards.getSize()<=0) return 9;

		if (CardUtils.isSanhRong(handCards.getCards()))
		{
			if(CardUtils.isDongChat(handCards.getCards()))
			{
				return 0; // sanh rong dong chat
			}
			return 1; // sanh rong
		}
		
		if(CardUtils.isCungMau(handCards.getCards()))
		{
			return 2; // cung mau
		}
		
		if(CardUtils.is12CungMau(handCards.getCards()))
		{
			return 3; // 12 cung mau
		}
		
		if (isBaThung(handCards.getCards()))
			return 4; // 3 thung
		
		if (isBaSanh(handCards.getCards()))
			return 5; // 3 sanh

		if(CardUtils.isHasSauDoi(handCards.getCards()))
		{
			if(CardUtils.isHasSamCo(handCards.getCards()))
			{
				return 7; // nam doi mot sam co
			}
			return 6; // sau doi
		}
		
		return -1;
	}
	
	public static int checkKindBoBai(BinhPlayer player)
	{
		int specialType;
		// Works on a sorted copy so the player's hand order is kept. The chi comparison uses Chi1,
		// Chi2 and Chi3 as they stand.
		CardGroup handCards = new CardGroup(player.playerHandCard);
		handCards.sortCardRankUp();

		specialType = checkBinhSpecialType(handCards);
		
		// khong phai bo dac biet: kiem tra binh lung
		if (specialType == -1)
		{
			boolean isBinhLung = false;
			
			// Chi1 must be at least as strong as Chi2, and Chi2 at least as strong as Chi3; ties
			// are allowed. Any reversal gives 9, otherwise the result is 8. The chi groupType
			// fields must already be set.
			int sosanh1 = soSanhChi(player.Chi3, player.Chi2);
			int sosanh2 = soSanhChi(player.Chi2, player.Chi1);
			
			if(sosanh1 > 0 || sosanh2 > 0) isBinhLung = true;
		
			if(isBinhLung) 
			{
				specialType = 9; // binh lung
			}else
			{
				specialType = 8;
			}
		}
		
		return specialType;
	}
	
	/**
	 * Buckets cards by shape index, which must be below Card.eCARD_MAX_SHAPE, and returns each
	 * bucket of five or more cards, or null when there is none. Buckets keep input order, so an
	 * ascending input gives ascending buckets.
	 */
	public static List<List<Card>> parseAllThungs(List<Card> cards)
	{
		List<List<Card>> lstShapes = new ArrayList<List<Card>>();
		List<List<Card>> lstThungs = new ArrayList<List<Card>>();
		
		int i;
		for (i=0; i<Card.eCARD_MAX_SHAPE; i++)
		{
			lstShapes.add(new ArrayList<Card>());
		}
		
		for (i=0; i<cards.size(); i++)
		{
			Card tmpCard = cards.get(i);
			List<Card> tmpCardsSameShape = lstShapes.get(tmpCard.getShape());
			tmpCardsSameShape.add(tmpCard);
		}
		
		for (i=0; i<Card.eCARD_MAX_SHAPE; i++)
		{
			List<Card> tmpCardsSameShape = lstShapes.get(i);
			if(tmpCardsSameShape.size() >= 5)
			{
				lstThungs.add(tmpCardsSameShape);
			}
		}
		
		if (lstThungs.size() <= 0) lstThungs = null;
		
		return lstThungs;
	}
	
	// cards sort rank up
	public static List<List<Card>> parseAllSanhs(List<Card> lstCards, int minSize)
	{
		List<List<Card>> allSanhs = new ArrayList<List<Card>>();
		int[] countSameRanks = CardUtils.getCountSameRank(lstCards);
		for (int i=0; i<countSameRanks.length-2; i++)
		{
			if (countSameRanks[i] > 0 && countSameRanks[i+1] > 0 && countSameRanks[i+2] > 0)
			{
				List<Card> seqCards = new ArrayList<Card>();
				int currentRank = i;
				int j = 0;
				int countSeqSize = 0;
				
				for (j=0; j<lstCards.size(); j++)
				{
					Card tmpCard = lstCards.get(j);
					if (tmpCard.getRank() == currentRank)
					{
						seqCards.add(tmpCard);
						countSeqSize++;
						currentRank++;
						
						// A next card of higher rank than the one expected means a gap, so the run
						// ends. Duplicates of a rank already taken are passed over.
						if (j < lstCards.size()-1)
						{
							Card nextCard = lstCards.get(j+1);
							if (nextCard.getRank() > currentRank)
								break;
						}
					}
				}
				
				// sanh bat dau tu 2 thi them cac quan A vao dau
				if (seqCards.get(0).getNumber() == Card.eCARD_2 && countSameRanks[Card.eCARD_A] > 0)
				{
					for (j=0; j<lstCards.size(); j++)
					{
						Card tmpCard = lstCards.get(j);
						if (tmpCard.getNumber() == Card.eCARD_A)
						{
							seqCards.add(0, tmpCard);
							break;
						}
					}
				}
				
				if (countSeqSize >= minSize)
				{
					allSanhs.add(seqCards);
				}
				
				// i jumps to the first missing rank after the run, and the loop's i++ moves one
				// past it, so no rank inside the run starts a new search.
				i=currentRank;
			}
		}
		
		if(allSanhs.size() == 0) allSanhs=null;
		
		return allSanhs;
	}
	
	/**
	 * Finds the kind of a run from its ends: an A first means A-low, an A last means A-high,
	 * otherwise it is plain. A run in one shape maps to the matching EG_THUNGPHASANH kind. It
	 * relies on the A-low layout that parseAllSanhs builds, with the A in front.
	 */
	public static int parseSanhType(List<Card> sanh)
	{
		int sanhType;
		
		if (sanh.get(0).getNumber() == Card.eCARD_A)
		{
			sanhType = EG_SANH_HA;
		}else if (sanh.get(sanh.size()-1).getNumber() == Card.eCARD_A)
		{
			sanhType = EG_SANH_THUONG;
		}else
		{
			sanhType = EG_SANH;
		}
		
		if (CardUtils.isThung(sanh))
		{
			if (sanhType == EG_SANH) sanhType = EG_THUNGPHASANH;
			else if (sanhType == EG_SANH_HA) sanhType = EG_THUNGPHASANH_HA;
			else if (sanhType == EG_SANH_THUONG) sanhType = EG_THUNGPHASANH_THUONG;
		}
		
		return sanhType;
	}
	
	/**
	 * Returns the raw difference of the two kinds, not clamped to -1 or 1. For equal kinds, the
	 * ranks of the last cards decide only when sanh1 is EG_SANH or sanh2 is EG_THUNGPHASANH; other
	 * equal kinds return 0.
	 */
	public static int compareSanhBinh(List<Card> sanh1, List<Card> sanh2)
	{
		int sanh1Type = parseSanhType(sanh1);
		int sanh2Type = parseSanhType(sanh2);
		int cmpVal = sanh1Type- sanh2Type;
		
		if (cmpVal == 0)
		{
			if (sanh1Type == EG_SANH || sanh2Type == EG_THUNGPHASANH)
			{
				cmpVal = sanh1.get(sanh1.size()-1).getRank()- sanh2.get(sanh2.size()-1).getRank();
			}
		}
		
		return cmpVal;
	}
	
	// so sanh tu quan cuoi (lon nhat)
	public static int compareThung(List<Card> thung1, List<Card> thung2)
	{
		int size = Math.min(thung1.size(), thung2.size());
		int cmpVal = 0;
		for (int i=1; i<=size; i++)
		{
			cmpVal = thung1.get(thung1.size()-i).getRank() - thung2.get(thung2.size()-i).getRank();
			if (cmpVal != 0) break;
		}
		return cmpVal;
	}
	
	/**
	 * Picks the strongest run by compareSanhBinh, keeping the earlier one on ties, then trims it
	 * in place to five cards. The chosen list inside allSanhs is therefore changed. allSanhs must
	 * hold at least one run.
	 */
	public static List<Card> getBestChi5FromSanhs(List<List<Card>> allSanhs)
	{
		List<Card> bestSanh = null;
		for (int i=0; i<allSanhs.size(); i++)
		{
			if (bestSanh == null) bestSanh = allSanhs.get(i);
			else
			{
				if (compareSanhBinh(bestSanh, allSanhs.get(i))<0)
					bestSanh = allSanhs.get(i);
			}
		}
		// An A-low run keeps its first five cards, A through 5. Other runs keep their top five.
		if (bestSanh.get(0).getNumber() == Card.eCARD_A)
		{
			// sanh ha: giu 5 quan dau
			while (bestSanh.size() > 5)
			{
				bestSanh.remove(bestSanh.size()-1);
			}
		}else
		{
			// giu 5 quan cuoi (lon nhat)
			while (bestSanh.size() > 5)
			{
				bestSanh.remove(0);
			}
		}
		return bestSanh;
	}
	
	/**
	 * Builds a five-card chi from subgroups sorted strongest first. It starts from the strongest
	 * subgroup and fills from the end of the list. With five pairs, or with three pairs for chi 2,
	 * it starts from the second subgroup instead. The chi is returned with the EG_ kind it
	 * reached.
	 */
	public static CardGroup getBestChi5FromSubGroups(
			List<CardGroup> subGroups,
			List<List<Card>> allThungs,
			List<List<Card>> allSanhs,
			int chiIndex
		)
	{
		// sub group da sort lon -> nho
		CardGroup bestSub = subGroups.get(0);
		CardGroup minSub = subGroups.get(subGroups.size()-1);
		int size = subGroups.size();
		
		int nTuQuy = 0;
		int nSam = 0;
		int nDoi = 0;
		int nLe = 0;
		
		// dem so sub group theo loai
		int i;
		CardGroup tmpSub;
		for (i=0; i<subGroups.size();i++)
		{
			tmpSub = subGroups.get(i);
			
			if (tmpSub.groupType == eBinhSubGroupType.ES_TUQUY) nTuQuy++;
			else if (tmpSub.groupType == eBinhSubGroupType.ES_SAMCO) nSam++;
			else if (tmpSub.groupType == eBinhSubGroupType.ES_DOI) nDoi++;
			else nLe++;
		}
		
		if (nDoi == 5 || (nDoi == 3 && chiIndex == 2))
		{
			// bat dau tu sub group thu 2
			bestSub = subGroups.get(1);
		}
		
		CardGroup bestChi = new CardGroup(bestSub);
		if (bestSub.groupType == eBinhSubGroupType.ES_TUQUY)
		{
			// Four of a number take the first card of the last subgroup as the fifth card.
			bestChi.addCard(minSub.getCard(0));
			bestChi.groupType = EG_TUQUI;
		}else if (bestSub.groupType == eBinhSubGroupType.ES_SAMCO)
		{
			// duyet tu sub group nho nhat: uu tien doi de thanh cu lu, khong co doi thi them le
			for (i=size-1; i>=0; i--)
			{
				tmpSub = subGroups.get(i);
				if (nDoi > 0)
				{
					if (tmpSub.groupType == eBinhSubGroupType.ES_DOI)
					{
						bestChi.addCardGroup(tmpSub);
						bestChi.groupType = EG_CULU;
						return bestChi;
					}
				}else
				{
					if (tmpSub.groupType == eBinhSubGroupType.ES_LE)
					{
						bestChi.addCardGroup(tmpSub);
						bestChi.groupType = EG_SAMCO;
						if(bestChi.size() == 5) return bestChi;
					}
					
				}
			}
		}else if(bestSub.groupType == eBinhSubGroupType.ES_DOI)
		{
			int nLeAdded = 0;
			for (i=size-1; i>=0; i--)
			{
				tmpSub = subGroups.get(i);
				
				// With two or more pairs, the first pass adds the first card of the last subgroup,
				// then pairs met from the end are added until five cards make EG_THU. For
				// subgroups ordered pair, pair, single, single, single, this gives the first pair,
				// the last single and the second pair.
				if(nDoi > 1)
				{
					// thu
					if (nLeAdded == 0)
					{
						//quan le nho nhat
						bestChi.addCard(minSub.getCard(0));
						nLeAdded++;
					}else
					{
						if (tmpSub.groupType == eBinhSubGroupType.ES_DOI)
						{
							bestChi.addCardGroup(tmpSub);
						}
					}
					if(bestChi.size() == 5)
					{
						bestChi.groupType = EG_THU;
						return bestChi;
					}
				}else
				{
					// 1 doi
					if (tmpSub.groupType == eBinhSubGroupType.ES_LE)
					{
						bestChi.addCardGroup(tmpSub);
					}
					
					if(bestChi.size() == 5)
					{
						bestChi.groupType = EG_DOI;
						return bestChi;
					}
				}	
			}
		}else
		{
			// mau thau
			for (i=1; i<size; i++)
			{
				tmpSub = subGroups.get(i);
				bestChi.addCardGroup(tmpSub);
				
				if(bestChi.size() == 5)
				{
					bestChi.groupType = EG_MAUTHAU;
					return bestChi;
				}
			}
		}
		
		return bestChi;
	}
	
	/**
	 * Chooses the shape bucket whose cards rank highest by compareThung, then picks five of its
	 * cards. A bucket of exactly five is returned as it is. A larger bucket prefers cards that are
	 * in no run and in no subgroup of two or more cards, and keeps the highest five of those.
	 */
	public static List<Card> getBestChi5FromThungs(
			List<List<Card>> allThungs,
			List<List<Card>> allSanhs,
			List<CardGroup> subGroups)
	{
		List<Card> bestCards = null;
		int i;
		for (i=0; i<allThungs.size(); i++)
		{
			if (bestCards == null) bestCards = allThungs.get(i);
			else
			{
				if (compareThung(bestCards, allThungs.get(i))<0)
					bestCards = allThungs.get(i);
			}
		}
		
		if(bestCards.size() != 5)
		{
			// uu tien cac quan khong nam trong sanh, doi, sam co
			List<Card> nonDupCards = new ArrayList<Card>();
			List<Card> dupCardsInSanh = new ArrayList<Card>();
			
			List<Card> dupCardsInSubGroups2 = new ArrayList<Card>();
			List<Card> dupCardsInSubGroups3 = new ArrayList<Card>();

			boolean isCardInOtherGroup = false;
			
			// A card can be listed both in dupCardsInSanh and in a subgroup list.
			// isCardInOtherGroup is reset for each card.
			for (i=0; i<bestCards.size(); i++)
			{
				Card tmpCard = bestCards.get(i);
				if(allSanhs != null)
				{
					for (int j=0; j<allSanhs.size(); j++)
					{
						if (CardUtils.isHasCard(tmpCard, allSanhs.get(j)))
						{
							dupCardsInSanh.add(tmpCard);
							isCardInOtherGroup = true;
						}
					}
				}
				
				for (int j=0; j<subGroups.size(); j++)
				{
					if (!(subGroups.get(j).size()<2) && CardUtils.isHasCard(tmpCard, subGroups.get(j).getCards()))
					{
						if (subGroups.get(j).size() == 2)
							dupCardsInSubGroups2.add(tmpCard);
						else
							dupCardsInSubGroups3.add(tmpCard);
						isCardInOtherGroup = true;
					}
				}
				
				if(!isCardInOtherGroup) nonDupCards.add(tmpCard);
				
				isCardInOtherGroup = false;
			}
			
			if (nonDupCards.size() == 5)
			{
				return nonDupCards;
			}else if(nonDupCards.size() > 5)
			{
				// bo cac quan nho nhat
				while (nonDupCards.size() > 5)
				{
					nonDupCards.remove(0);
				}
				return nonDupCards;
			}else
			{
				// khong du 5 quan: bu quan trong doi, roi sam co, roi sanh
				for (i=0; i<dupCardsInSubGroups2.size(); i++)
				{
					Card tmpCard = dupCardsInSubGroups2.get(i);
					if(!CardUtils.isHasCard(tmpCard, dupCardsInSanh))  nonDupCards.add(tmpCard);
					if (nonDupCards.size() == 5) return nonDupCards;
				}
				
				for (i=0; i<dupCardsInSubGroups3.size(); i++)
				{
					Card tmpCard = dupCardsInSubGroups3.get(i);
					if(!CardUtils.isHasCard(tmpCard, dupCardsInSanh))  nonDupCards.add(tmpCard);
					if (nonDupCards.size() == 5) return nonDupCards;
				}

				for (i=0; i<dupCardsInSanh.size(); i++)
				{
					Card tmpCard = dupCardsInSanh.get(i);
					nonDupCards.add(tmpCard);
					if (nonDupCards.size() == 5) return nonDupCards;
				}
				
				return bestCards;
			}
		}
		
		return bestCards;
	}
	
	// cards sort rank up
	public static List<CardGroup> parseChi5BestGroups(List<Card> cards, int chiIndex)
	{
		List<CardGroup> bestGroups = new ArrayList<CardGroup>();
		
		List<Card> bestCards = null;
		List<List<Card>> allThungs = parseAllThungs(cards);
		List<List<Card>> allSanhs;
		if (allThungs != null)
		{
			// tim thung pha sanh trong cac thung
			for (int i=0; i<allThungs.size(); i++)
			{
				// Each shape bucket is searched for runs of five or more cards, and the best
				// across buckets is kept by compareSanhBinh.
				allSanhs = parseAllSanhs(allThungs.get(i), 5);
				if (allSanhs != null)
				{
					if (bestCards == null)
					{
						bestCards = getBestChi5FromSanhs(allSanhs);
					}else
					{
						List<Card> tmpSanh = getBestChi5FromSanhs(allSanhs);
						if (compareSanhBinh(bestCards, tmpSanh) < 0)
							bestCards = tmpSanh;
					}
				}
			}
			
			if (bestCards != null)
			{
				CardGroup bestChi = new CardGroup(bestCards);
				bestChi.groupType = parseSanhType(bestCards);
				bestGroups.add(bestChi);
				return bestGroups;
			}
		}

		allSanhs = parseAllSanhs(cards, 5);
		
		List<CardGroup> subGroups = parseSubGroupTypes(cards);
		
		CardGroup bestChiFromSubGroup = getBestChi5FromSubGroups(subGroups, allThungs, allSanhs, chiIndex);
		
		// EG_TUQUI and EG_CULU have higher codes than EG_THUNG and the run kinds, so they are kept
		// without trying those.
		if (bestChiFromSubGroup.groupType == EG_TUQUI || bestChiFromSubGroup.groupType == EG_CULU)
		{
			bestGroups.add(bestChiFromSubGroup);
		}else
		{
			if (allThungs != null)
			{
				bestCards = getBestChi5FromThungs(allThungs, allSanhs, subGroups);
				CardGroup bestChi = new CardGroup(bestCards);
				bestChi.groupType = EG_THUNG;
				bestGroups.add(bestChi);
			}else if (allSanhs != null)
			{
				bestCards = getBestChi5FromSanhs(allSanhs);
				
				CardGroup bestChi = new CardGroup(bestCards);
				bestChi.groupType = parseSanhType(bestCards);
				
				bestGroups.add(bestChi);
			}else
			{
				bestGroups.add(bestChiFromSubGroup);
			}
		}
		
		return bestGroups;
	}
	
	/**
	 * Builds one split: chi 1 from all cards, chi 2 from the cards chi 1 leaves, and chi 3 from
	 * the rest. The result holds a single solution ordered chi 1, chi 2, chi 3. Chi 3 gets no
	 * groupType here.
	 */
	public static List<List<CardGroup>> getAllBinhSolutions(CardGroup gCard)
	{
		List<List<CardGroup>> allSolutions = new ArrayList<List<CardGroup>>();
		CardGroup handCards = new CardGroup(gCard);
		handCards.sortCardRankUp();

		// chi 1
		List<CardGroup> bestGroups = parseChi5BestGroups(handCards.getCards(), 1);

		List<Card> cards = new ArrayList<Card>();
		List<CardGroup> solution = new ArrayList<CardGroup>();
		solution.add(bestGroups.get(0));

		// Membership uses CardGroup.isHasCard. With 13 cards and a five-card chi 1, eight cards
		// remain for chi 2 and chi 3.
		for (int i = 0; i < handCards.size(); i++)
		{
			Card tmpCard = handCards.getCard(i);
			if (!bestGroups.get(0).isHasCard(tmpCard))
			{
				cards.add(tmpCard);
			}
		}

		// chi 2
		bestGroups = parseChi5BestGroups(cards, 2);
		solution.add(bestGroups.get(0));

		// chi 3: cac quan con lai
		CardGroup finalChi = new CardGroup();

		for (int i = 0; i < cards.size(); i++)
		{
			Card tmpCard = cards.get(i);
			if (!bestGroups.get(0).isHasCard(tmpCard))
			{
				finalChi.addCard(tmpCard);
			}
		}

		solution.add(finalChi);

		allSolutions.add(solution);

		return allSolutions;
	}

}
