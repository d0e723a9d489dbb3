/*
 * Suggests which cards of a hand to select, returning their positions in the hand array, either to
 * beat a fired set of cards or to grow a two-card selection into a pair-based or run-based
 * combination. Cards are int codes whose rank comes from Card.getNumber, and the raw code breaks
 * ties between cards of equal rank. getTypeOfListCardFire classifies a set, the two public
 * getArrIndexCardNhac methods dispatch on that class to private finders, and each finder scans
 * from a focused index and checks its candidate with compareCard. The finders rely on cards of
 * equal rank sitting next to each other and return null when nothing fits.
 */
package com.valtavik.utils;

import com.valtavik.game.logic.Card;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; every method is static and reads only the arrays passed to it.
 */
public class SamChooseCard {
    /**
     * Takes two already selected card codes and returns hand indices for a larger combination
     * built from them, or null. Each code is looked up in the hand; if one is absent its index
     * stays 0, so the search starts from the first card. cards must hold at least two codes.
     */
    public static int[] getArrIndexCardNhac(int[] cards, int[] cardHand) {
        int indexFocus = 0;
        int indexFocus2 = 0;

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

        // For a selected pair the finders are tried from four pairs down to a triple, and the
        // first non-null answer is kept; each fixed array is passed as the fired set that finder
        // compares against.
        int[] indexCardNhac;
        // Nếu Cặp
        if (getValue(cards[0]) == getValue(cards[1])) {
            // Bốn đôi thông
            indexCardNhac = nhac4doithong(indexFocus, cardHand, new int[] { 12 });
            if (indexCardNhac == null) {
                // Đôi thông
                indexCardNhac = nhacdoithong(indexFocus, cardHand, new int[] { 12 });
            }
            if (indexCardNhac == null) {
                // Tứ quý
                indexCardNhac = nhactuquy(indexFocus, cardHand, new int[] { 0, 13, 26, 39 });
            }
            if (indexCardNhac == null) {
                // Sam
                indexCardNhac = nhacsam(indexFocus, cardHand, new int[] { 0, 13, 26 });
            }
        } else {
            // Two cards one rank apart, such as values 5 then 6, start a run scan from the second
            // card; any other non-pair gives null.
            if (getValue(cards[0]) == getValue(cards[1]) - 1) {
                indexCardNhac = nhacsanhAll(indexFocus2, cardHand);
            } else {
                indexCardNhac = null;
            }
        }

        return indexCardNhac;
    }

    /**
     * Collects the run of rising ranks from indexFocus, skipping repeated ranks, with value 1
     * accepted right after 13. Example with hand values 3,4,5,5,6,9 and indexFocus 1: the focus
     * card matches valueCurrent and is skipped, then indices 2 and 4 are added and 9 stops the
     * scan, giving 1,2,4.
     */
    private static int[] nhacsanhAll(int indexFocus, int[] cardHand) {
        List<Integer> cards = new ArrayList<>();
        int valueCurrent = getValue(cardHand[indexFocus]);
        int size = cardHand.length;
        cards.add(indexFocus);
        // on reaching the end of the hand the scan wraps around to the start
        for (int i = indexFocus; i < cardHand.length; i++) {
            if (getValue(cardHand[i]) == valueCurrent + 1) {
                cards.add(i);
                valueCurrent++;
                if (i + 1 >= size)
                    i = -1;
            } else if (getValue(cardHand[i]) == 1 && valueCurrent == 13) {
                cards.add(i);
                valueCurrent++;
                if (i + 1 >= size)
                    i = -1;
            } else if (getValue(cardHand[i]) == valueCurrent) {
                if (i + 1 >= size)
                    i = -1;
            } else {
                // Any rank that neither continues the run nor repeats the current one ends the
                // scan; the focus index is always the first entry.
                break;
            }
        }
        int[] indexCardNhac = new int[cards.size()];
        for (int i = 0; i < indexCardNhac.length; i++) {
            indexCardNhac[i] = cards.get(i);
        }
        return indexCardNhac;
    }

    /**
     * Returns hand indices to select, starting from the card at indexFocus, for beating cardFire,
     * with the finder chosen by the fired set's type from getTypeOfListCardFire; null means no
     * suggestion. Any exception from a finder, such as an index past the end of the hand, is
     * caught and also gives null.
     */
    public static int[] getArrIndexCardNhac(int indexFocus, int[] cardHand, int[] cardFire) {
        int[] indexCardNhac;
        try {
            switch (getTypeOfListCardFire(cardFire)) {
                case 2:
                    // nhac1doi returns only the index of the focused card's partner, not the
                    // focused index itself.
                    indexCardNhac = nhac1doi(indexFocus, cardHand, cardFire);
                    break;
                case 3:
                    indexCardNhac = nhacsam(indexFocus, cardHand, cardFire);
                    break;
                case 4:
                    indexCardNhac = nhacsanh(indexFocus, cardHand, cardFire);
                    break;
                // A fired four of a kind is answered first by a four of a kind, then by four
                // consecutive pairs when that gives null or an empty array.
                case 6:
                    indexCardNhac = nhactuquy(indexFocus, cardHand, cardFire);
                    if (indexCardNhac == null) {
                        indexCardNhac = nhac4doithong(indexFocus, cardHand, cardFire);
                    } else {
                        if (indexCardNhac.length == 0) {
                            indexCardNhac = nhac4doithong(indexFocus, cardHand, cardFire);
                        }
                    }
                    break;
                // A fired single 2 is answered by three or four consecutive pairs, then by a four
                // of a kind.
                case 1:
                    indexCardNhac = nhacdoithong(indexFocus, cardHand, cardFire);
                    if (indexCardNhac == null) {
                        indexCardNhac = nhactuquy(indexFocus, cardHand, cardFire);
                    } else {
                        if (indexCardNhac.length == 0) {
                            indexCardNhac = nhactuquy(indexFocus, cardHand, cardFire);
                        }
                    }
                    break;
                // A fired pair of 2s is answered by a pair when the focused card is a 2, otherwise
                // by a four of a kind.
                case 10:
                    if (getValue(cardHand[indexFocus]) == 2) {
                        indexCardNhac = nhac1doi(indexFocus, cardHand, cardFire);
                    } else {
                        indexCardNhac = nhactuquy(indexFocus, cardHand, cardFire);
                    }
                    break;
                // Types 0, 5 and 7 have no finder here, so three pairs, four pairs and
                // unrecognised sets give null.
                default:
                    indexCardNhac = null;
                    break;
            }
        } catch (Exception e) {
            indexCardNhac = null;
        }
        return indexCardNhac;
    }

    // 1: single 2, 2: pair, 3: triple, 4: straight, 5: three pairs,
    // 6: four of a kind, 7: four pairs, 10: pair of 2s, 0: none
    public static int getTypeOfListCardFire(int[] card) {
        // Checks run in order within each length, so when a set passes both an earlier check and
        // issanh, issanh wins and the type is 4; lengths outside 1 to 11 give 0.
        int i = 0;
        switch (card.length) {
            case 1:
                if (getValue(card[0]) == 2)
                    i = 1;
                break;
            case 2:
                if (isdoi(card))
                    i = getValue(card[0]) == 2 ? 10 : 2;
                break;
            case 3:
                if (issam(card))
                    i = 3;
                if (issanh(card))
                    i = 4;
                break;
            case 4:
                if (istu(card))
                    i = 6;
                if (issanh(card))
                    i = 4;
                break;
            case 5:
                if (issanh(card))
                    i = 4;
                break;
            case 6:
                if (isbadoithong(card))
                    i = 5;
                if (issanh(card))
                    i = 4;
                break;
            case 7:
                if (issanh(card))
                    i = 4;
                break;
            case 8:
                if (isbondoithong(card))
                    i = 7;
                if (issanh(card))
                    i = 4;
                break;
            case 9:
                if (issanh(card))
                    i = 4;
                break;
            case 10:
                if (issanh(card))
                    i = 4;
                break;
            case 11:
                if (issanh(card))
                    i = 4;
                break;
        }
        return i;
    }

    /**
     * Two cards of equal rank; the raw code is ignored.
     */
    public static boolean isdoi(int[] card) {
        return card.length == 2 && getValue(card[0]) == getValue(card[1]);
    }

    public static boolean issam(int[] card) {
        return card.length == 3 && getValue(card[0]) == getValue(card[1]) && getValue(card[1]) == getValue(card[2]);
    }

    /**
     * Accepts a set when every neighbouring pair passes at least one of four tests: 13 followed by
     * 1, a rise of exactly one rank, the next card ranking one below the first card, or a rank
     * link to the card after next computed from the raw code plus one. Example: values 3,4,5 pass
     * on the rise test at each step. With no length check, empty and one-card arrays return true.
     */
    public static boolean issanh(int[] card) {
        boolean result = true;
        for (int i = 0; i < card.length - 1; i++) {
            if ((getValue(card[i]) == 13 && getValue(card[i + 1]) == 1)
                    || getValue(card[i]) + 1 == getValue(card[i + 1])
                    || getValue(card[i + 1]) == getValue(card[0]) - 1
                    || (i < card.length - 2 && getValue(card[i + 1] + 1) == getValue(card[i + 2]))
            ) {
                result = true;
            } else {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Applies the same four tests as issanh, but null or fewer than three cards give false.
     */
    public static boolean issanh2(int[] card) {
        boolean result = false;
        if (card == null || card.length < 3)
            return result;
        for (int i = 0; i < card.length - 1; i++) {
            if ((getValue(card[i]) == 13 && getValue(card[i + 1]) == 1)
                    || getValue(card[i]) + 1 == getValue(card[i + 1])
                    || getValue(card[i + 1]) == getValue(card[0]) - 1
                    || (i < card.length - 2 && getValue(card[i + 1] + 1) == getValue(card[i + 2]))
            ) {
                result = true;
            } else {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * True when all cards share one rank; empty and one-card arrays also give true.
     * getTypeOfListCardFire calls it only for four cards.
     */
    public static boolean istu(int[] card) {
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
     * Counts distinct ranks that appear as two neighbouring equal cards and accepts exactly three;
     * whether those ranks are consecutive is not checked here. Example: values 3,3,4,4,5,5 give
     * ranks 3,4,5 and true, while 3,3,3,4,4,5 give only 3 and 4 and false.
     */
    public static boolean isbadoithong(int[] card) {
        int[] pearList = null;
        for (int i = 0; i < card.length - 1; i++) {
            if (getValue(card[i]) == getValue(card[i + 1]) && !isContain(pearList, getValue(card[i]))) {
                pearList = RTL.insertArray(pearList, getValue(card[i]));
            }
        }
        return (pearList != null && pearList.length == 3);
    }

    /**
     * Same count as isbadoithong, but needs exactly four distinct paired ranks.
     */
    public static boolean isbondoithong(int[] card) {
        int[] pearList = null;
        for (int i = 0; i < card.length - 1; i++) {
            if (getValue(card[i]) == getValue(card[i + 1]) && !isContain(pearList, getValue(card[i]))) {
                pearList = RTL.insertArray(pearList, getValue(card[i]));
            }
        }
        return (pearList != null && pearList.length == 4);
    }

    /**
     * Finds three or four consecutive pairs rising from the focused card, with value 1 ranked 14;
     * cardFire is not read. A focused 2 or a hand under six cards gives null.
     */
    private static int[] nhacdoithong(int indexFocus, int[] cardHand, int[] cardFire) {
        int[] indexCardNhac = null;
        if (getValue(cardHand[indexFocus]) == 2 || cardHand.length < 6) {
            indexCardNhac = null;
        } else {
            int[] pearList = null;
            int temp = getValue(cardHand[indexFocus]);
            // Cards that do not form the wanted pair are skipped, so other cards may sit between
            // pairs. Example: values 3,3,4,4,9,5,5 from index 0 give 0,1,2,3,5,6; five pairs would
            // give ten indices and thus null.
            for (int i = indexFocus; i < cardHand.length - 1; i++) {
                if ((getValue(cardHand[i]) == 1 ? 14 : getValue(cardHand[i])) == temp &&
                        (getValue(cardHand[i + 1]) == 1 ? 14 : getValue(cardHand[i + 1])) == temp) {
                    pearList = RTL.insertArray(pearList, i);
                    pearList = RTL.insertArray(pearList, i + 1);
                    temp++;
                }
            }
            if (pearList != null && (pearList.length == 6 || pearList.length == 8)) {
                indexCardNhac = pearList;
            }
        }
        return indexCardNhac;
    }

    /**
     * Looks for a card of the focused card's rank right next to it and returns just that partner's
     * index when the pair beats cardFire.
     */
    private static int[] nhac1doi(int indexFocus, int[] cardHand, int[] cardFire) {
        int[] indexCardNhac = null;
        if (cardHand == null || cardHand.length < 2)
            indexCardNhac = null;
        else {
            int cPos = -1;
            int[] arrCardUp = new int[]{cardHand[indexFocus]};

            if (indexFocus + 1 <= cardHand.length && indexFocus - 1 >= cardHand.length) {
                if (getValue(cardHand[indexFocus + 1]) == cardHand[indexFocus]) {
                    if (compareCard(RTL.insertArray(arrCardUp, cardHand[indexFocus + 1]), cardFire))
                        cPos = indexFocus + 1;
                } else if (getValue(cardHand[indexFocus - 1]) == cardHand[indexFocus]) {
                    if (compareCard(RTL.insertArray(arrCardUp, cardHand[indexFocus - 1]), cardFire))
                        cPos = indexFocus - 1;
                }
            }

            // The left neighbour is preferred; the right one is used only when the left does not
            // match. The set handed to compareCard is built from the focused card plus the chosen
            // neighbour.
            int pos = -1;
            if (indexFocus - 1 >= 0) {
                if (getValue(cardHand[indexFocus - 1]) == getValue(cardHand[indexFocus]))
                    pos = indexFocus - 1;
            }
            if (indexFocus + 1 <= cardHand.length - 1) {
                if (getValue(cardHand[indexFocus + 1]) == getValue(cardHand[indexFocus]) && pos == -1) {
                    pos = indexFocus + 1;
                }
            }

            if (pos != -1) {
                if (compareCard(RTL.insertArray(arrCardUp, cardHand[pos]), cardFire))
                    cPos = pos;

            }

            // pos stays -1 when neither neighbour shares the rank, and a pair that fails
            // compareCard leaves cPos at -1, so both cases return null.
            if (cPos != -1) {
                indexCardNhac = new int[]{cPos};
            }
        }
        return indexCardNhac;
    }

    /**
     * Takes the first three cards met while scanning from index 0 that share the focused card's
     * rank, so with four equal cards and the focus on the last one, the first three are returned
     * without the focus. The triple is returned only if compareCard says it beats cardFire.
     */
    private static int[] nhacsam(int indexFocus, int[] cardHand, int[] cardFire) {
        int[] indexCardNhac = null;
        if (cardHand == null || cardHand.length < 3)
            indexCardNhac = null;
        else {
            int[] sam = null;
            int[] cardUp = null;

            for (int i = 0; i < cardHand.length; i++) {
                if (getValue(cardHand[i]) == getValue(cardHand[indexFocus])) {
                    sam = RTL.insertArray(sam, i);
                    cardUp = RTL.insertArray(cardUp, cardHand[i]);
                }
                if (sam != null && sam.length == 3)
                    break;
            }

            if (sam != null && sam.length == 3 && compareCard(cardUp, cardFire)) {
                indexCardNhac = sam;
            }
            return indexCardNhac;
        }
        return null;
    }

    /**
     * Builds a run of cardFire's length through the focused card and returns its indices only if
     * it beats cardFire. It first climbs upward from the focus, wrapping to index 0 when a match
     * lands on the last card; if that falls short it walks downward instead, adding lower ranks in
     * front.
     */
    private static int[] nhacsanh(int indexFocus, int[] cardHand, int[] cardFire) {
        int[] indexCardNhac = null;
        if (cardHand == null || cardHand.length < cardFire.length)
            indexCardNhac = null;
        else {
            int temp = -1;
            int[] sanh = null;
            int[] cardUp = null;

            int size = cardHand.length;
            // The first pass only records the focus; later cards whose rank, with 1 as 14, is one
            // above temp join the run, and cards that do not fit are skipped. Example: values
            // 3,4,4,5,6,8 with focus 0 and a three-card fired run collect indices 0,1,3.
            for (int i = indexFocus; i < cardHand.length; i++) {
                if (temp == -1) {
                    temp = getValue(cardHand[i]);
                    sanh = RTL.insertArray(sanh, i);
                    cardUp = RTL.insertArray(cardUp, cardHand[i]);
                    if (i + 1 >= size) {
                        i = -1;
                        continue;
                    }
                    continue;
                }
                if ((getValue(cardHand[i]) == 1 ? 14 : getValue(cardHand[i])) == temp + 1) {
                    sanh = RTL.insertArray(sanh, i);
                    cardUp = RTL.insertArray(cardUp, cardHand[i]);
                    if (getValue(cardHand[i]) == 1) {
                        temp = 14;
                    } else
                        temp = getValue(cardHand[i]);
                    if (i + 1 >= size)
                        i = -1;

                    if (sanh.length == cardFire.length)
                        break;
                }
            }

            // The downward walk is tried only when the focused rank is at least the fired run's
            // top rank or is 1, and an equal top rank with a lower raw code gives null straight
            // away.
            if (sanh.length != cardFire.length) {
                if (getValue(cardHand[indexFocus]) >= getValue(cardFire[cardFire.length - 1])
                        || getValue(cardHand[indexFocus]) == 1) {
                    if (getValue(cardHand[indexFocus]) == getValue(cardFire[cardFire.length - 1])
                            && cardHand[indexFocus] < cardFire[cardFire.length - 1]) {
                        return null;
                    }
                    sanh = null;
                    cardUp = null;
                    temp = -1;
                    for (int i = indexFocus; i >= 0; i--) {
                        if (temp == -1) {
                            temp = getValue(cardHand[i]);
                            sanh = RTL.insertArray(sanh, i);
                            cardUp = RTL.insertArray(cardUp, cardHand[i]);
                            continue;
                        }
                        if ((getValue(cardHand[i]) == 1 ? 14 : getValue(cardHand[i])) == temp - 1) {
                            sanh = RTL.mergeArray(new int[]{i}, sanh);
                            cardUp = RTL.mergeArray(new int[]{cardHand[i]}, cardUp);
                            if (getValue(cardHand[i]) == 1) {
                                temp = 14;
                            } else
                                temp = getValue(cardHand[i]);
                        }
                        if (sanh.length == cardFire.length)
                            break;
                    }
                }
            }

            // When the run's top rank equals the fired top rank, the top index is moved right onto
            // later cards of the same rank, up to three steps. Stepping past the hand's end
            // throws, and the exception is swallowed, so any steps already taken stay in place.
            try {
                if (sanh != null && sanh.length == cardFire.length
                        && getValue(cardHand[sanh[sanh.length - 1]]) == getValue(cardFire[cardFire.length - 1])) {
                    if (sanh.length < cardHand.length && getValue(cardHand[sanh[sanh.length - 1]]) == getValue(cardHand[sanh[sanh.length - 1] + 1])) {
                        sanh[sanh.length - 1]++;
                        cardUp[cardUp.length - 1] = cardHand[sanh[sanh.length - 1]];
                    }
                    if (sanh.length < cardHand.length && getValue(cardHand[sanh[sanh.length - 1]]) == getValue(cardHand[sanh[sanh.length - 1] + 1])) {
                        sanh[sanh.length - 1]++;
                        cardUp[cardUp.length - 1] = cardHand[sanh[sanh.length - 1]];
                    }
                    if (sanh.length < cardHand.length && getValue(cardHand[sanh[sanh.length - 1]]) == getValue(cardHand[sanh[sanh.length - 1] + 1])) {
                        sanh[sanh.length - 1]++;
                        cardUp[cardUp.length - 1] = cardHand[sanh[sanh.length - 1]];
                    }
                }
            } catch (Exception e) {

            }
            // A run whose top rank equals the fired run's lowest rank is rejected even when
            // compareCard passes.
            if (sanh != null && sanh.length == cardFire.length && compareCard(cardUp, cardFire)) {
                if (getValue(cardFire[0]) == getValue(cardHand[sanh[sanh.length - 1]])) {
                    indexCardNhac = null;
                } else {
                    indexCardNhac = new int[cardFire.length];
                    for (int j = 0; j < cardFire.length; j++) {
                        indexCardNhac[j] = sanh[j];
                    }
                }
            }
            return indexCardNhac;
        }
        return null;
    }

    /**
     * Takes the first four cards found from index 0 that share the focused card's rank and returns
     * their indices when they beat cardFire. A hand under four cards, or fewer than four cards of
     * that rank, gives null.
     */
    private static int[] nhactuquy(int indexFocus, int[] cardHand, int[] cardFire) {
        int[] indexCardNhac = null;
        {
            if (cardHand == null || cardHand.length < 4)
                indexCardNhac = null;
            else {
                int[] tyquy = null;
                int[] cardUp = null;
                for (int i = 0; i < cardHand.length; i++) {
                    if (getValue(cardHand[i]) == getValue(cardHand[indexFocus])) {
                        tyquy = RTL.insertArray(tyquy, i);
                        cardUp = RTL.insertArray(cardUp, cardHand[i]);
                    }
                    if (tyquy != null && tyquy.length == 4)
                        break;
                }

                if (tyquy != null && tyquy.length == 4 && compareCard(cardUp, cardFire)) {
                    indexCardNhac = tyquy;
                }
                return indexCardNhac;
            }
        }
        return null;
    }

    /**
     * Needs exactly four consecutive pairs rising from the focused card, with value 1 ranked 14,
     * that beat cardFire; the hand must hold at least eight cards.
     */
    private static int[] nhac4doithong(int indexFocus, int[] cardHand, int[] cardFire)

    {
        int[] indexCardNhac = null;
        if (cardHand == null || cardHand.length < 8)
            indexCardNhac = null;
        else {
            int[] pearList = null;
            int[] cardUp = null;
            int temp = getValue(cardHand[indexFocus]);
            // Stepping by two means each pair must start at an even offset from the focus, so one
            // stray card between pairs shifts the alignment and the later pairs are missed.
            // Example: values 5,5,6,6,7,7,8,8 from index 0 give all eight indices.
            for (int i = indexFocus; i < cardHand.length - 1; i += 2) {
                if ((getValue(cardHand[i]) == 1 ? 14 : getValue(cardHand[i])) == temp &&
                        (getValue(cardHand[i + 1]) == 1 ? 14 : getValue(cardHand[i + 1])) == temp) {

                    pearList = RTL.insertArray(pearList, i);
                    pearList = RTL.insertArray(pearList, i + 1);
                    cardUp = RTL.insertArray(cardUp, cardHand[i]);
                    cardUp = RTL.insertArray(cardUp, cardHand[i + 1]);
                    temp++;
                }
            }
            if (pearList != null && pearList.length == 8 && compareCard(cardUp, cardFire)) {
                indexCardNhac = pearList;
            }
        }
        return indexCardNhac;
    }

    /**
     * Rank of a card code, taken from Card.getNumber; the ranking code treats values 1 and 2
     * specially.
     */
    public static int getValue(int card) {
        return Card.getNumber(card);
    }

    public static int getType(int card) {
        return Card.getShape(card);
    }

    /**
     * Linear search; a null array contains nothing.
     */
    public static boolean isContain(int[] values, int value) {
        boolean found = false;
        if (values != null) {
            for (int v : values) {
                if (v == value) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Returns true when cardHand may be played over cardFire; both sets are classified with
     * getTypeOfListCardFire when their lengths differ.
     */
    public static boolean compareCard(int[] cardHand, int[] cardFire) {
        int typeC = getTypeOfListCardFire(cardFire);

        boolean result;
        // Sets of different lengths win only as combinations over special fired types: three
        // pairs, four of a kind or four pairs over a single 2; four of a kind or four pairs over a
        // pair of 2s or over three pairs; and four pairs over a four of a kind.
        if (cardHand.length != cardFire.length) {
            int typeHand = getTypeOfListCardFire(cardHand);
            if ((typeC == 1) && (typeHand == 5 || typeHand == 6 || typeHand == 7)) {
                result = true;
            } else if ((typeC == 10) && (typeHand == 6 || typeHand == 7)) {
                result = true;
            } else if (typeC == 5 && (typeHand == 6 || typeHand == 7)) {
                result = true;
            } else if (typeC == 6 && typeHand == 7) {
                result = true;
            } else {
                result = false;
            }
        } else {
            // Equal lengths compare only the last card of each set. A last card of the same rank
            // whose raw code is not above the fired one loses. Otherwise a one- or two-card set
            // led by a 2 wins and a fired one led by a 2 loses, then a last card of value 1 wins
            // or loses, and the rest compare last ranks with 2 counted as 14. Example: a single 9
            // against a single 7 reaches the last test, and 9 > 7 gives true.
            if (getValue(cardHand[cardHand.length - 1]) == getValue(cardFire[cardFire.length - 1]) && cardHand[cardHand.length - 1] <= cardFire[cardFire.length - 1]) {
                result = false;
            } else {
                if ((cardHand.length == 2 || cardHand.length == 1) && getValue(cardHand[0]) == 2) {
                    result = true;
                } else if ((cardFire.length == 2 || cardFire.length == 1) && getValue(cardFire[0]) == 2) {
                    result = false;
                } else if (getValue(cardHand[cardHand.length - 1]) == 1) {
                    result = true;
                } else if (getValue(cardFire[cardFire.length - 1]) == 1) {
                    result = false;
                } else if ((getValue(cardHand[cardHand.length - 1]) == 2 ? 14
                        : getValue(cardHand[cardHand.length - 1])) >
                        (getValue(cardFire[cardFire.length - 1]) == 2 ? 14
                                : getValue(cardFire[cardFire.length - 1]))
                        && getValue(cardFire[cardFire.length - 1]) != 1) {
                    result = true;
                } else {
                    result = false;
                }
            }
        }
        return result;
    }
}
