/*
 * Finds groups of three cards in a CardGroup and combines up to three card-disjoint groups into
 * candidate solutions. A group is either one rank in three shapes (EG_TRIPLE) or three consecutive
 * ranks of one shape (EG_STRAIGHT). findAllPhoms builds the groups from a rank-by-shape grid, and
 * getAllSolutions keeps only combinations holding every card flagged as eaten. getListPhoms and
 * getListPhomsAuto pick one solution and grow its groups with leftover cards through
 * ghepCards2Phom. isCanThrowCard and isCanEatCard rerun getAllSolutions on a changed hand;
 * findAllPhoms rewrites the caller's isInSuit flags and isCanEatCard briefly sets a card's eaten
 * flag.
 */
package com.valtavik.game.rules;

import com.valtavik.game.CardUtils;
import com.valtavik.game.logic.Card;
import com.valtavik.game.logic.CardGroup;
import com.valtavik.game.logic.TaLaCard;

import java.util.ArrayList;
import java.util.List;

public class TaLaRule {
    /**
     * Written into CardGroup.groupType by addPhom; ghepCards2Phom and isCanSpendCard treat any
     * groupType other than EG_TRIPLE as a straight.
     */
    public static int EG_TRIPLE = 1;     // 3 cay cung so
    public static int EG_STRAIGHT = 2;   // 3 cay cung chat

    public static int MAX_SUIT = 30; //10*3 - nhieu nhat 10 bo
    /**
     * ghepCards2Phom only starts extending a group holding fewer cards than this; the size is
     * checked once on entry, not after each added card.
     */
    public static int MAX_SUIT_CARD = 20;

    /**
     * Counts cards whose eaten flag is set, casting each card to TaLaCard; an empty group gives 0.
     */
    public static int getNumEatCard(CardGroup listHandCard) {
        int nCardEaten = 0;
        for(int i = 0; i < listHandCard.size(); i++) {
            TaLaCard tmpCard = (TaLaCard)listHandCard.getCard(i);
            if (tmpCard.getIsEaten()) {
                nCardEaten++;
            }
        }

        return nCardEaten;
    }

    /**
     * Lays out the chosen cards as groups; listHandCard is only used to check that the chosen
     * cards carry as many eaten cards as the hand. Returns null when that count differs or when no
     * solution absorbs every leftover chosen card, except that a three-group solution is returned
     * even with leftovers. Returned groups are copies already extended with leftover cards.
     */
    public static List<CardGroup> getListPhoms(CardGroup listHandCard, CardGroup choosenPhom) {

        // check so co am = so bai trong tay am
        if (getNumEatCard(choosenPhom) != getNumEatCard(listHandCard)) {
            return null;
        }

        List<List<CardGroup>> lstSolution = getAllSolutions(choosenPhom);
        List<CardGroup> lstPhoms = null;
        if (lstSolution.size() > 0) {
            for (int i = 0; i < lstSolution.size(); i++) {
                lstPhoms = lstSolution.get(i);
                // Solutions hold at most three groups, and getAllSolutions stops right after
                // storing its first three-group solution, so there is at most one such entry and
                // it is the last.
                if (lstPhoms.size() >= 3) {
                    CardGroup notInPhomCards = getCardsNotInPhom(choosenPhom, lstPhoms);
                    if (notInPhomCards.size() > 0) {
                        for(int j = 0; j < lstPhoms.size(); j++) {
                            ghepCards2Phom(lstPhoms.get(j), notInPhomCards);
                        }
                    }

                    return lstPhoms;
                }
            }

            // hien thi phom very-good - uu tien 1. so bo uot - 2. bo 2 co the danh dc 2-3 cay
            for (int i = 0; i < lstSolution.size(); i++) {
                // Tries the remaining solutions in list order; a solution whose leftovers are not
                // all placed is skipped, though its groups stay grown.
                lstPhoms = lstSolution.get(i);
                CardGroup notInPhomCards = getCardsNotInPhom(choosenPhom, lstPhoms);

                // 3 suit
                if (lstPhoms.size() == 3) {
                    ghepCards2Phom(lstPhoms.get(0), notInPhomCards);
                    ghepCards2Phom(lstPhoms.get(1), notInPhomCards);
                    ghepCards2Phom(lstPhoms.get(2), notInPhomCards);
                }

                // 2 suit - sap xep dua bo lon vao first
                if (lstPhoms.size() == 2) {
                    // A straight is always extended before a triple, which matters when one card
                    // fits both: with 7s as a triple and 4-5-6 of one shape, a leftover 7 of that
                    // shape joins the straight.
                    if (lstPhoms.get(0).groupType == EG_STRAIGHT) {
                        ghepCards2Phom(lstPhoms.get(0), notInPhomCards);
                        ghepCards2Phom(lstPhoms.get(1), notInPhomCards);
                    } else {
                        ghepCards2Phom(lstPhoms.get(1), notInPhomCards);
                        ghepCards2Phom(lstPhoms.get(0), notInPhomCards);
                    }
                }
                // 1 suit
                if (lstPhoms.size() == 1) {
                    ghepCards2Phom(lstPhoms.get(0), notInPhomCards);
                }
                // Accepted only when ghepCards2Phom has placed every leftover card.
                if (notInPhomCards.size() <= 0) {
                    return lstPhoms;
                }
            }
        }
        return null;
    }

    /**
     * Swaps each pair with a triple at i and a straight at a later j, moving straights to the
     * front in place. Example [T1, T2, S]: i=0, j=2 swaps to [S, T2, T1], so the triples can
     * change order.
     */
    public static void sortPhoms(List<CardGroup> lstPhoms) {
        // sort change 3 cay cung chat to first
        for(int i = 0; i < lstPhoms.size(); i++) {
            for(int j = i+1; j < lstPhoms.size(); j++) {
                if (lstPhoms.get(i).groupType==EG_TRIPLE && lstPhoms.get(j).groupType==EG_STRAIGHT) {
                    CardGroup tmpPhom = lstPhoms.get(i);
                    lstPhoms.set(i, lstPhoms.get(j));
                    lstPhoms.set(j, tmpPhom);
                }
            }
        }
    }

    /**
     * Each solution is sorted straights-first and its groups grown with the hand's leftover cards
     * in that order; the first solution with no leftovers is returned. Otherwise the one with the
     * smallest leftover getSum wins, ties keeping the earlier one. Never returns null: no solution
     * gives an empty list.
     */
    public static List<CardGroup> getListPhomsAuto(CardGroup listHandCard) {
        List<List<CardGroup>> lstSolution = getAllSolutions(listHandCard);
        List<CardGroup> lstPhoms = null;

        // If every leftover sum is 10000 or more, lstPhoms still holds the last solution from the
        // sorting loop, and that one is returned.
        int minOtherCardValue = 10000;
        if (lstSolution.size() > 0) {
            for (int i = 0; i < lstSolution.size(); i++) {
                lstPhoms = lstSolution.get(i);

                //sap xep bo
                sortPhoms(lstPhoms);
            }

            for (int i = 0; i < lstSolution.size(); i++) {
                CardGroup notInPhomCards = getCardsNotInPhom(listHandCard, lstSolution.get(i));
                for(int j = 0; j < lstSolution.get(i).size(); j++) {
                    ghepCards2Phom(lstSolution.get(i).get(j), notInPhomCards);
                }
                if (notInPhomCards.size() <= 0) {
                    return lstSolution.get(i);
                }

                int sum = notInPhomCards.getSum();
                if (sum < minOtherCardValue) {
                    minOtherCardValue = sum;
                    lstPhoms = lstSolution.get(i);
                }
            }
            return lstPhoms;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Flattens the groups from getListPhomsAuto, group by group, including the leftover cards they
     * absorbed; a hand with no group gives an empty CardGroup.
     */
    public static CardGroup getCardsInPhomAuto(CardGroup listHandCard) {
        CardGroup cardPhom = new CardGroup();
        List<CardGroup> lstPhoms = getListPhomsAuto(listHandCard);
        if (lstPhoms.size() > 0) {
            for(int i = 0; i < lstPhoms.size(); i++) {
                CardGroup tmpPhom = lstPhoms.get(i);
                for(int j = 0; j < tmpPhom.size(); j++) {
                    cardPhom.addCard(tmpPhom.getCard(j));
                }
            }
        }

        return cardPhom;
    }

    /**
     * An eaten card is never playable. With no eaten card in the hand any other card may go;
     * otherwise the hand without nCard must still have a solution, which getAllSolutions only
     * accepts when every eaten card lies in a group.
     */
    public static boolean isCanThrowCard(CardGroup listHandCard, TaLaCard nCard) {
        // ko danh dc bai da sang tan - da hay ig`
        // check ma co bai an trong tay - check add new card co an dc ko
        // check 14 bai trong tay co bo lung ko???
        if (!nCard.getIsEaten()) {
            // card la cay an ko?
            boolean isHasEatenCard = false;
            for (int i = 0; i < listHandCard.size(); i++) {
                if (((TaLaCard)listHandCard.getCard(i)).getIsEaten()) {
                    isHasEatenCard = true;
                    break;
                }
            }
            if (isHasEatenCard) {
                // Removal matches by getId and takes out only the first match; if nCard is absent,
                // the whole hand is checked.
                CardGroup listCardIsPickup = new CardGroup(listHandCard);
                // remove from hand card
                for (int i = 0; i < listCardIsPickup.size(); i++) {
                    if (listCardIsPickup.getCard(i).getId() == nCard.getId()) {
                        listCardIsPickup.takeCardOut(i);
                        break;
                    }
                }

                List<List<CardGroup>> phoms = getAllSolutions(listCardIsPickup);
                if (phoms.size() > 0) {
                    return true; // found it return
                }
                return false;
            } else {
                return true; // found it return
            }
        }

        return false;
    }

    // Check card dang eat co danh sinh duoc bo 3 hay ko
    public static boolean isCanEatCard(CardGroup listHandCard, TaLaCard lastCardInDeck) {
        // Set before the search because getAllSolutions counts eaten cards, then reset to false
        // regardless of its earlier value; if the search throws, the flag stays set.
        lastCardInDeck.setIsEaten(true);

        CardGroup listCardCheck = new CardGroup(listHandCard);
        listCardCheck.addCard(lastCardInDeck);

        List<List<CardGroup>> phoms = getAllSolutions(listCardCheck);
        lastCardInDeck.setIsEaten(false);
        if (phoms.size() == 0) {
            return false;
        }

        return true;
    }

    // 2 phom khong gop card giong nhau
    private static boolean isNotDuplicateCard(CardGroup phomNew, CardGroup phomExist) {
        for (int i = 0; i < phomNew.size(); i++) {
            for (int j = 0; j < phomExist.size(); j++) {
                if (phomNew.getCard(i).getId() == phomExist.getCard(j).getId()) {
                    return false;
                }
            }
        }
        return true;
    }

    // Add phom moi voi so cay ko trung, ngoai so cay can phai bao gom ca cay an
    public static List<List<CardGroup>> getAllSolutions(CardGroup listCard) {

        // Lấy tất cả các phom co the ghep dc tu listCard
        List<List<CardGroup>> result = new ArrayList<List<CardGroup>>();
        List<CardGroup> listPhom = findAllPhoms(listCard);

        // addSolution rejects a combination whose groups do not hold exactly this many eaten
        // cards, so every eaten card must be covered; null slots are skipped.
        int countCardEaten = 0;
        for (int i = 0; i < listCard.size(); i++) {
            Card tmpCard = listCard.getCard(i);
            if (tmpCard != null) {
                if (((TaLaCard) tmpCard).getIsEaten()) {
                    countCardEaten++;
                }
            }
        }

        // Walks index-ordered combinations of card-disjoint groups: at the first triple i<j<k that
        // addSolution accepts, the search ends. Each disjoint pair is offered after its triple
        // loop, and group i alone only when no later group is disjoint from it. Example: disjoint
        // A and B with no eaten cards give [[A, B], [B]]; A alone is never offered.
        for (int i = 0; i < listPhom.size(); i++) {
            boolean isHasSolutionAdded = false;
            for (int j = i+1; j < listPhom.size(); j++) {
                if (isNotDuplicateCard(listPhom.get(i), listPhom.get(j))) {
                    boolean isSolutionAdded = false;
                    for (int k = j+1; k < listPhom.size(); k++) {
                        if (isNotDuplicateCard(listPhom.get(i), listPhom.get(k)) &&
                                isNotDuplicateCard(listPhom.get(j), listPhom.get(k))) {
                            if (addSolution(result, listPhom.get(i), listPhom.get(j), listPhom.get(k), countCardEaten))
                                return result;
                        }
                    }
                    if (!isSolutionAdded) {
                        addSolution(result, listPhom.get(i), listPhom.get(j), new CardGroup(), countCardEaten);
                        // Set even when addSolution rejects the pair, so group i is then not
                        // offered alone.
                        isHasSolutionAdded = true;
                    }
                }
            }
            if (!isHasSolutionAdded) {
                addSolution(result, listPhom.get(i), new CardGroup(), new CardGroup(), countCardEaten);
            }
        }

        return result;
    }

    /**
     * Builds a new CardGroup from the source's cards in order plus its groupType, so growing the
     * copy adds no cards to the source group.
     */
    public static CardGroup copyPhom(CardGroup tmpPhom) {
        CardGroup newPhom = new CardGroup();
        for(int i = 0; i < tmpPhom.size(); i++) {
            newPhom.addCard(tmpPhom.getCard(i));
        }

        newPhom.groupType = tmpPhom.groupType;
        return newPhom;
    }

    // Check and add new solution - ko dc add vi` 2 phom co card chung
    // check must use all card - ko dung` = so la se ko co loi giai nay
    // :ko check tong` at this level
    private static boolean addSolution(List<List<CardGroup>> result, CardGroup suit1, CardGroup suit2, CardGroup suit3, int countCardEaten) {
        // Empty suits are the placeholders getAllSolutions passes for one- and two-group
        // solutions, and they are left out. Returns true only when the solution is stored, which
        // lets getAllSolutions stop after its first accepted three-group combination.
        List<CardGroup> solution = new ArrayList<>();
        if (suit1.size() > 0) {
            solution.add(copyPhom(suit1));
        }
        if (suit2.size() > 0) {
            solution.add(copyPhom(suit2));
        }
        if (suit3.size() > 0) {
            solution.add(copyPhom(suit3));
        }

        // check so bai an
        int tmpCount = 0;
        for (int i = 0; i < solution.size(); i++) {
            CardGroup tmpPhom = solution.get(i);
            for(int j = 0; j < tmpPhom.size(); j++) {
                if (((TaLaCard)tmpPhom.getCard(j)).getIsEaten()) {
                    tmpCount++;
                }
            }
        }
        // Example: a hand with two eaten cards and a solution whose groups hold one is rejected.
        if (tmpCount != countCardEaten) {
            return false;
        }
        if (solution.size() > 0) {
            result.add(solution);
            return true;
        }
        return false;
    }

    // Add phom moi voi so cay ,ko trung cay an
    private static void addPhom(List<CardGroup> listPhom, TaLaCard card1, TaLaCard card2, TaLaCard card3, int nPhomType) {
        int countCardEaten = 0;
        if (card1.getIsEaten()) countCardEaten++;
        if (card2.getIsEaten()) countCardEaten++;
        if (card3.getIsEaten()) countCardEaten++;

        // A group holding two or three eaten cards is never created, so each group carries at most
        // one; isInSuit is set only on cards of accepted groups.
        if (countCardEaten < 2) {
            CardGroup phom = new CardGroup();
            phom.addCard(card1);
            phom.addCard(card2);
            phom.addCard(card3);
            phom.groupType = nPhomType;
            listPhom.add(phom);

            card1.isInSuit = true;
            card2.isInSuit = true;
            card3.isInSuit = true;
        }
    }

    /**
     * CardUtils.getCardsWithNumberShape gives a grid indexed by number slot and shape slot whose
     * non-null entries are the cards present. Groups may share cards; triples come first by number
     * slot, then straights by starting slot and shape, and getAllSolutions searches in that order.
     */
    private static List<CardGroup> findAllPhoms(CardGroup listCard) {
        List<CardGroup> listPhom = new ArrayList<>();
        Card[][] cardWithNumberShape = CardUtils.getCardsWithNumberShape(listCard.getCards());

        // Clears isInSuit first, so only cards in groups found by this call end with it set.
        for (int i = 0; i < listCard.size(); i++) {
            Card tmpCard = listCard.getCard(i);
            if (tmpCard != null) {
                tmpCard.isInSuit = false;
            }
        }

        // For each number slot, records which of the four shape slots hold a card; every
        // three-of-four combination present becomes its own triple, so four of one rank yield four
        // overlapping triples and never a four-card group.
        boolean[] isHasShapeLst = new boolean[] {false, false, false, false};
        // Check all 3 cards chung so
        for (int i = 0; i < Card.eCARD_MAX_NUMBER; i++) {
            for (int j = 0; j < Card.eCARD_MAX_SHAPE; j++) {
                if (cardWithNumberShape[i][j] != null) {
                    isHasShapeLst[j] = true;
                } else {
                    isHasShapeLst[j] = false;
                }
            }
            if (isHasShapeLst[0] && isHasShapeLst[1] && isHasShapeLst[2]) {
                addPhom(listPhom, (TaLaCard)cardWithNumberShape[i][0], (TaLaCard)cardWithNumberShape[i][1], (TaLaCard)cardWithNumberShape[i][2], EG_TRIPLE);
            }
            if (isHasShapeLst[0] && isHasShapeLst[1] && isHasShapeLst[3]) {
                addPhom(listPhom, (TaLaCard)cardWithNumberShape[i][0], (TaLaCard)cardWithNumberShape[i][1], (TaLaCard)cardWithNumberShape[i][3], EG_TRIPLE);
            }
            if (isHasShapeLst[0] && isHasShapeLst[2] && isHasShapeLst[3]) {
                addPhom(listPhom, (TaLaCard)cardWithNumberShape[i][0], (TaLaCard)cardWithNumberShape[i][2], (TaLaCard)cardWithNumberShape[i][3], EG_TRIPLE);
            }
            if (isHasShapeLst[1] && isHasShapeLst[2] && isHasShapeLst[3]) {
                addPhom(listPhom, (TaLaCard)cardWithNumberShape[i][1], (TaLaCard)cardWithNumberShape[i][2], (TaLaCard)cardWithNumberShape[i][3], EG_TRIPLE);
            }
        }

        // Check all 3 cards chung chat
        for (int i = 0; i < Card.eCARD_MAX_NUMBER - 2; i++) {
            for (int j = 0; j < Card.eCARD_MAX_SHAPE; j++) {
                // Each window of three consecutive slots in one shape is a straight; the outer
                // bound keeps i+2 inside the grid, and a run of four such as 3-4-5-6 yields two
                // overlapping straights.
                if (cardWithNumberShape[i][j] != null && cardWithNumberShape[i+1][j] != null && cardWithNumberShape[i+2][j] != null) {
                    addPhom(listPhom, (TaLaCard)cardWithNumberShape[i][j], (TaLaCard)cardWithNumberShape[i+1][j], (TaLaCard)cardWithNumberShape[i+2][j], EG_STRAIGHT);
                }
            }
        }

        return listPhom;
    }

    /**
     * True as soon as any group reports the card through isHasCard; an empty list gives false.
     */
    public static boolean isCardInPhoms(Card cardCheck, List<CardGroup> choosenCards) {
        for (int i = 0; i < choosenCards.size(); i++) {
            CardGroup choosenCard = choosenCards.get(i);
                if (choosenCard.isHasCard(cardCheck)) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Returns, in listCard's order, the cards that no group contains; this is the leftover pile
     * ghepCards2Phom consumes.
     */
    public static CardGroup getCardsNotInPhom(CardGroup listCard, List<CardGroup> lstPhoms) {

        CardGroup cardNotInPhom = new CardGroup();
        for (int i = 0; i < listCard.size(); i++) {
            Card tmpCard = listCard.getCard(i);
            if (!isCardInPhoms(tmpCard, lstPhoms)) {
                cardNotInPhom.addCard(tmpCard);
            }
        }

        return cardNotInPhom;
    }

    // Phom 4 cuoi' can cung chat - suit co the add trai` hoac phai
    private static boolean isCanGhepBoCungChat(CardGroup targetSuit, Card card) {
        // Needs at least three cards, the first card's shape, and a rank one below the first card
        // or one above the last. This relies on ascending order, which ghepCards2Phom keeps; 4-5-6
        // of one shape accepts a 3 or 7 of that shape.
        if (targetSuit.size() >= 3 &&
                (card.getShape() == targetSuit.getCard(0).getShape()) &&
                (card.getRank() == targetSuit.getCard(0).getRank()-1 || //add to first
                        card.getRank() == targetSuit.getCard(targetSuit.size()-1).getRank()+1)) { //add to last
            return true;
        }
        return false;
    }

    // Phom cung so: card can cung so voi phom
    private static boolean isCanGhepBoCungSo(CardGroup targetSuit, Card card) {
        // Only rank is compared with the first card, not shape, for groups of three or more.
        if (targetSuit.size() >= 3 && (card.getRank() == targetSuit.getCard(0).getRank())) {
            return true;
        }
        return false;
    }

    /**
     * Moves each fitting leftover card into targetSuit and out of notInPhomCards, so both
     * arguments are changed.
     */
    private static void ghepCards2Phom(CardGroup targetSuit, CardGroup notInPhomCards) {
        if (targetSuit.size() >= 1 && targetSuit.size() < MAX_SUIT_CARD) {
            for (int i = 0; i < notInPhomCards.size(); i++) {
                boolean isCanGhep = false;
                Card tmpCard = notInPhomCards.getCard(i);
                if (tmpCard != null) {
                    if (targetSuit.groupType == EG_TRIPLE) {
                        isCanGhep = isCanGhepBoCungSo(targetSuit, tmpCard);
                    } else {
                        isCanGhep = isCanGhepBoCungChat(targetSuit, tmpCard);
                    }

                    // After a card is taken, the scan restarts at index 0, since takeCardOut
                    // shifts later cards and a card skipped earlier may now fit: 5-6-7 with
                    // leftovers [9, 8] rejects 9, takes 8, then takes 9 on the rescan.
                    if (isCanGhep) {
                        if (targetSuit.groupType == EG_TRIPLE) {
                            targetSuit.addCard(tmpCard);
                        } else {
                            if (tmpCard.getRank() < targetSuit.getCard(0).getRank()) {
                                // Inserting a lower card at index 0 keeps the straight ascending,
                                // as isCanGhepBoCungChat expects.
                                targetSuit.getCards().add(0, tmpCard);
                            } else {
                                targetSuit.addCard(tmpCard);
                            }
                        }

                        // remove from others
                        notInPhomCards.takeCardOut(i);
                        // find another fits for this suit
                        i = -1;
                    }
                }
            }
        }
    }

    // Check whether a single card can be added to phom
    public static boolean isCanSpendCard(CardGroup targetSuit, Card cardIsSent) {
        // Same fit test as ghepCards2Phom, without changing the group; groups under three cards
        // always give false.
        boolean isCanGhep = false;
        if (targetSuit.groupType == EG_TRIPLE) {
            isCanGhep = isCanGhepBoCungSo(targetSuit, cardIsSent);
        } else {
            isCanGhep = isCanGhepBoCungChat(targetSuit, cardIsSent);
        }

        return isCanGhep;
    }
}
