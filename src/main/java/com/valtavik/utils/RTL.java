/*
 * Static helpers that take a hand of int card ids, where id / 13 is the suit index and id % 13 the
 * rank, and split it into groups: trips of three or more same-rank cards and straights of three or
 * more same-suit cards with consecutive ids. getPhom3 is the central path: getTriple and
 * getStraight list every candidate group, and when trips and straights compete for the same cards,
 * selectPhomTrip, selectPhomStraight or selectEqua decide which to keep, mostly through
 * comparePhom and the position of the cardWin cards, whose placement checkPhom, validPhom and
 * checkCardHit then test. The static fields scoreTrip and scoreStraight are rewritten by every
 * getTriple and getStraight call, including the ones inside isPhom, so any reader sees the values
 * from the most recent call. getTriple and sort reorder the array they are given in place, while
 * most other helpers build new arrays. The remaining methods order a hand for display or read up
 * to two groups back out of an ordered hand.
 */
package com.valtavik.utils;

import java.util.Vector;

/**
 * Every member is static and the class holds no instance state; all callers share the two score
 * fields below.
 */
public class RTL {
    /**
     * Sum of rank + 1 over the cards the latest getTriple call left outside any trip; each
     * getTriple call, including those inside isPhom, resets and refills it, and getPhom3 zeroes it
     * after a selection step. selectEqua reads it in its last fallback.
     */
    public static int scoreTrip;
    /**
     * Sum of rank + 1 over the cards the latest getStraight call left outside any run; reset and
     * refilled on every getStraight call, including those inside isPhom.
     */
    public static int scoreStraight;
    /**
     * Four suit labels indexed by the suit part (id / 13) in getth, so getth needs ids below 52.
     */
    static String[] st = {"bi", "chuon", "ro", "co"};

    /**
     * Returns the getPhom3 grouping of the hand only when it passes the cardWin placement rules;
     * with a null cardWin the grouping is returned unchecked, and any rejection returns null. The
     * rules are the ones validPhom applies: every cardWin card must sit in some group, the groups
     * must cover at least as many cards as the hand, and each group may hold cardWin cards only in
     * the positions checked below. getPhom3 sorts card by rank in place.
     */
    public static int[][] checkPhom(int[] card, int[] cardWin) {
        int[][] phom = getPhom3(card, cardWin);
        // A null grouping or a null cardWin skips every check, so null in gives null out and a
        // missing cardWin list accepts any grouping.
        if (phom != null && cardWin != null) {
            int len = 0;
            int ncw = 0;
            // len totals the group lengths and ncw counts cardWin hits per group, so a cardWin
            // card that two groups share is counted twice.
            for (int i = 0; i < phom.length; i++) {
                len += phom[i].length;
                for (int t : cardWin) {
                    if (checkExistCardInPhom(phom[i], t) != -1) {
                        ncw++;
                    }
                }
            }

            // Fewer hits than cardWin cards means some cardWin card sits in no group; an empty
            // cardWin array gives ncw of 0 and also lands in the rejecting else branch.
            if (ncw >= cardWin.length && ncw != 0) {
                // The groups must cover the whole hand: a ten-card hand grouped as 3 + 4 gives len
                // 7 and is rejected.
                if (len < card.length) {
                    phom = null;
                } else {
                    // pos holds, as strings, the indexes inside the current group where cardWin
                    // cards sit, in group order; it is cleared at the top of each group so
                    // positions never mix between groups.
                    Vector<String> pos = new Vector<String>();
                    for (int i = 0; i < phom.length; i++) {
                        int ndup = 0;
                        pos.removeAllElements();

                        // A trip may hold at most one cardWin card; two in the same trip reject
                        // the whole grouping.
                        if (checkTrip(phom[i])) {
                            for (int t : cardWin) {
                                if (checkExistCardInPhom(phom[i], t) != -1) {
                                    ndup++;
                                }
                            }

                            if (ndup > 1) {
                                return null;
                            }

                        } else if (phom[i].length < 6) {
                            // A straight shorter than six follows the trip rule: a second cardWin
                            // card in it rejects.
                            for (int t : cardWin) {
                                if (checkExistCardInPhom(phom[i], t) != -1) {
                                    ndup++;
                                }
                            }

                            if (ndup > 1) {
                                return null;
                            }

                        } else if (phom[i].length == 6) {
                            // A six-card straight is read as two blocks of three, indexes 0–2 and
                            // 3–5. Three cardWin cards always reject; two must fall in different
                            // blocks, so positions 1 and 4 pass while 0 and 2 reject.
                            for (int j = 0; j < phom[i].length; j++) {
                                for (int t : cardWin) {
                                    if (phom[i][j] == t) {
                                        pos.addElement("" + j);
                                        ndup++;
                                    }
                                }
                            }

                            if (ndup == 3) {
                                return null;
                            } else if (ndup > 1) {
                                int pos1 = Integer.parseInt(pos.elementAt(0));
                                int pos2 = Integer.parseInt(pos.elementAt(1));
                                if ((pos1 < 3 && pos2 < 3) || (pos1 >= 3 && pos2 >= 3)) {
                                    return null;
                                }
                            }
                        } else if (phom[i].length > 6) {
                            // Longer straights record positions the same way; group arrays come
                            // from insertAndSort, so positions follow ascending card ids.
                            for (int j = 0; j < phom[i].length; j++) {
                                for (int t : cardWin) {
                                    if (phom[i][j] == t) {
                                        pos.addElement("" + j);
                                        ndup++;
                                    }
                                }
                            }

                            if (ndup == 3) {
                                // Three cardWin cards need at least nine cards and one card in
                                // each block 0–2, 3–5 and 6 onward; a seven- or eight-card
                                // straight with three always rejects.
                                if (phom[i].length >= 9) {
                                    int pos1 = Integer.parseInt(pos.elementAt(0));
                                    int pos2 = Integer.parseInt(pos.elementAt(1));
                                    int pos3 = Integer.parseInt(pos.elementAt(2));

                                    // pos1 and pos2 in the same block of three
                                    if ((pos1 < 3 && pos2 < 3)
                                            || (pos1 >= 3 && pos1 < 6 && pos2 < 6 && pos2 >= 3) || (pos1 >= 6 && pos2 >= 6)) {
                                        return null;
                                    }

                                    // pos1 and pos3 in the same block of three
                                    if ((pos1 < 3 && pos3 < 3)
                                            || (pos1 >= 3 && pos1 < 6 && pos3 < 6 && pos3 >= 3) || (pos1 >= 6 && pos3 >= 6)) {
                                        return null;
                                    }

                                    // pos2 and pos3 in the same block of three.
                                    if ((pos2 < 3 && pos3 < 3)
                                            || (pos3 >= 3 && pos3 < 6 && pos2 < 6 && pos2 >= 3) || (pos3 >= 6 && pos2 >= 6)) {
                                        return null;
                                    }
                                } else {
                                    // Seven or eight cards cannot spread three cardWin cards over
                                    // three blocks.
                                    return null;
                                }
                            } else if (ndup > 1) {
                                // Two cardWin cards reject when both are among the first three,
                                // or, for lengths 7, 8 and 9, both among the last three; an
                                // eight-card straight with positions 5 and 7 rejects, one with 2
                                // and 6 passes. From ten cards up only the first-three rule
                                // applies.
                                int pos1 = Integer.parseInt(pos.elementAt(0));
                                int pos2 = Integer.parseInt(pos.elementAt(1));

                                if (pos1 < 3 && pos2 < 3) {
                                    return null;
                                } else if (phom[i].length == 7) {
                                    if (pos1 >= 4 && pos2 >= 4) {
                                        return null;
                                    }
                                } else if (phom[i].length == 8) {
                                    if (pos1 >= 5 && pos2 >= 5) {
                                        return null;
                                    }
                                } else if (phom[i].length == 9) {
                                    if (pos1 >= 6 && pos2 >= 6) {
                                        return null;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                phom = null;
            }
        }

        // Still the getPhom3 result when every group passed, else null.
        return phom;
    }

    /**
     * Resolves one trip that shares dup1 with straight1 and dup2 with straight2. If straight1
     * still yields a run after losing dup1, its runs are kept and the trip is weighed against
     * straight2 through comparePhom; otherwise straight1 stays whole and the trip, stripped of
     * dup1, is weighed against straight2. The returned rows are the kept groups in that order.
     */
    public static int[][] compareTrip2Straight(int[] trip,
                                               int[] straight1, int[] straight2, int dup1, int dup2, int[] cardWin) {
        // getStraight returns null when no run of three or more survives, which picks the branch
        // below; splitArray gives a sorted copy without dup1.
        int[][] t = getStraight(splitArray(straight1, dup1));
        int[][] result = null;
        if (t != null) {
            for (int[] a : t) {
                result = setinfoArray(result, a);
            }

            // Flag 1 makes comparePhom prefer the second group when two three-card groups tie
            // without a deciding cardWin card.
            t = comparePhom(trip, straight2,
                    dup2, cardWin, 1);
            for (int[] a : t) {
                result = setinfoArray(result, a);
            }

        } else {
            // straight1 keeps dup1 here, so the trip passed on is the one without that card.
            result = setinfoArray(result, straight1);
            t = comparePhom(splitArray(trip, dup1), straight2,
                    dup2, cardWin, 1);
            for (int[] a : t) {
                result = setinfoArray(result, a);
            }
        }
        return result;
    }

    /**
     * True only when the hand holds no group at all and no two cards that could grow into one: no
     * two neighbours of equal rank and no two same-suit neighbours whose ranks are at most two
     * apart, checked in two orderings. isPhom and sort both reorder card in place, so the caller's
     * array ends sorted by rank.
     */
    public static boolean checkUKhan(int[] card) {
        boolean found = false;
        // A hand that already contains a trip or straight returns false without the neighbour
        // scans.
        if (!isPhom(card)) {
            found = true;
            int len = card.length;
            // sort returns card itself, reordered by rank with a selection sort.
            int[] temp = sort(card);
            for (int i = 0; i < len - 1; i++) {
                int[] inf = getCardInfo(temp[i]);
                int[] info = getCardInfo(temp[i + 1]);
                // Equal ranks next to each other form a pair that a third card could turn into a
                // trip.
                if (info[1] == inf[1]) {
                    found = false;
                    break;
                }
                // Same suit and ranks within two, for example ids 0 and 2 (suit 0, ranks 0 and 2),
                // could be completed into a straight.
                if (abs(inf[1] - info[1]) <= 2 && inf[0] == info[0]) {
                    found = false;
                    break;
                }
            }

            // check again in suit order
            temp = sortType(card);
            // Rank order can keep same-suit cards apart: ids 0, 14, 2 sort by rank as 0, 14, 2 and
            // no neighbours match, but sortType gives 0, 2, 14, where 0 and 2 share suit 0 and lie
            // two ranks apart.
            for (int i = 0; i < len - 1; i++) {
                int[] inf = getCardInfo(temp[i]);
                int[] info = getCardInfo(temp[i + 1]);
                if (info[1] == inf[1]) {
                    found = false;
                    break;
                }
                if (abs(inf[1] - info[1]) <= 2 && inf[0] == info[0]) {
                    found = false;
                    break;
                }
            }
        }

        return found;
    }

    /**
     * Linear scan; true on the first element equal to v, false for an empty array.
     */
    public static boolean isContain(int[] a, int v) {
        boolean found = false;
        for (int i : a) {
            if (i == v) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Returns a new array of the elements of a that do not occur in b, keeping a's order.
     */
    public static int[] subTwoArray(int[] a, int[] b) {
        // A null a returns an empty array whatever b is; a null b returns a itself, not a copy.
        if (a == null) {
            a = new int[]{};
        } else if (b == null) {
            return a;
        } else {
            // The result is sized a.length - b.length, so each value of b must occur in a exactly
            // once and a must hold no repeats; a {1, 2, 3, 4} minus b {2, 4} gives {1, 3}.
            int[] remain = new int[a.length - b.length];
            int k = 0;
            for (int i = 0; i < a.length; i++) {
                if (!isContain(b, a[i])) {
                    remain[k++] = a[i];
                }
            }
            a = remain;
        }
        return a;
    }

    /**
     * Picks groups when getPhom3 finds as many straights as trips, one each or two each, deciding
     * pair by pair who keeps the cards a trip and a straight share. With one straight it tries to
     * give the shared card away so both groups survive; with two it branches on which trip
     * overlaps which straight, on four-card trips that can lose a card, and on where the cardWin
     * cards sit. Patterns matched by no branch, such as two straights that no trip overlaps,
     * return null.
     */
    public static int[][] selectEqua(int[][] trip, int[][] straight,
                                     int[] cardWin, boolean isOther) {
        int[][] result = null;
        int lenStraight = straight.length;
        int lenTrip = trip.length;

        // Only the overlap of trip[0] with straight[0] is checked, through case1[0].
        if (lenStraight == 1) {
            // check dup
            int[] case1 = checkDupStraightTrip(trip, straight[0]);
            if (case1[0] != -1) {
                // With no cardWin list or a single cardWin card, the shared card is dropped from
                // whichever group still stands without it.
                if (cardWin == null || cardWin.length == 1) {
                    int[] t = splitArray(trip[0], case1[0]);
                    // A four-card trip minus the shared card is still a trip, so both groups are
                    // kept with the straight whole.
                    if (isPhom(t)) {
                        result = setinfoArray(null, t);
                        result = setinfoArray(result, straight[0]);
                        return result;
                    }

                    // Otherwise the trip keeps the card and the straight's first surviving run is
                    // used; a straight's remainder holds no three equal ranks, so isPhom true here
                    // means getStraight finds a run.
                    t = splitArray(straight[0], case1[0]);
                    if (isPhom(t)) {
                        int[][] ttp = getStraight(t);
                        result = setinfoArray(null, trip[0]);
                        result = setinfoArray(result, ttp[0]);
                        return result;
                    }
                    // Neither group survives the split, so comparePhom keeps one of them, the
                    // straight on a three-card tie.
                    return comparePhom(trip[0], straight[0], case1[0], cardWin, 1);
                }

                // so sanh trip
                int[] tripS = splitArray(trip[0], case1[0]);
                if (trip[0].length == 4 && checkExistCardInPhom(tripS, cardWin) != -1) {
                    result = setinfoArray(null, tripS);
                    result = setinfoArray(result, straight[0]);
                    return result;
                }

                // so sanh Straight
                int[][] straightS = getStraight(splitArray(straight[0], case1[0]));
                if (straightS != null) {
                    result = setinfoArray(null, trip[0]);
                    result = setinfoArray(result, straightS[0]);
                } else {
                    result = straight;
                }

                return result;

            } else {
                // No overlap: the straight is appended to all trips.
                result = setinfoArray(trip, straight[0]);
            }
        } else if (lenStraight == 2) {
            // Two straights: trip1, trip2, str1 and str2 hold the first cardWin card found in each
            // group, or −1 when cardWin is null or none is inside.
            int trip1 = -1, trip2 = -1, str1 = -1, str2 = -1;
            // check dup
            int[] case1 = checkDupStraightTrip(trip, straight[0]);
            int[] case2 = checkDupStraightTrip(trip, straight[1]);

            // tim cardWin
            if (cardWin != null) {
                trip1 = checkExistCardInPhom(trip[0], cardWin);
                trip2 = checkExistCardInPhom(trip[1], cardWin);

                str1 = checkExistCardInPhom(straight[0], cardWin);
                str2 = checkExistCardInPhom(straight[1], cardWin);
            }

            // trip[1] overlaps both straights and trip[0] only straight[1]. A four-card trip[1]
            // gives its straight[0] card away, keeping trip[0] and straight[0] and dropping
            // straight[1]; otherwise trip[1] and straight[0] are compared, and only when the
            // straight wins the first row is trip[0] compared with straight[1].
            if (case1[0] == -1 && case1[1] != -1
                    && case2[0] != -1 && case2[1] != -1) {
                if (trip[1].length > 3) {
                    result = setinfoArray(null, splitArray(trip[1], case1[1]));
                    result = setinfoArray(result, trip[0]);
                    result = setinfoArray(result, straight[0]);
                } else {
                    result = comparePhom(trip[1], straight[0],
                            case1[1], cardWin, 1);
                    if (isStraight(result[0])) {
                        result = setinfoArray(result, comparePhom(trip[0],
                                straight[1], case2[0], cardWin, 1)[0]);
                    } else {
                        result = setinfoArray(result, trip[0]);
                    }
                }

                return result;
            } else if (case1[0] != -1 && case1[1] == -1
                    && case2[0] != -1 && case2[1] != -1) {
                // trip[0] overlaps both straights and trip[1] only straight[1]; same steps with
                // the trips swapped.
                if (trip[0].length > 3) {
                    result = setinfoArray(null, splitArray(trip[0], case1[0]));
                    result = setinfoArray(result, trip[1]);
                    result = setinfoArray(result, straight[0]);
                } else {
                    result = comparePhom(trip[0], straight[0],
                            case1[0], cardWin, 1);
                    if (isStraight(result[0])) {
                        result = setinfoArray(result, comparePhom(trip[1],
                                straight[1], case2[1], cardWin, 1)[0]);
                    } else {
                        result = setinfoArray(result, trip[1]);
                    }
                }

                return result;
            } else if (case1[0] != -1 && case1[1] != -1
                    && case2[0] == -1 && case2[1] != -1) {
                // trip[1] overlaps both straights and trip[0] only straight[0]; here straight[1]
                // is the one kept beside a four-card trip[1].
                if (trip[1].length > 3) {
                    result = setinfoArray(null, splitArray(trip[1], case2[1]));
                    result = setinfoArray(result, trip[0]);
                    result = setinfoArray(result, straight[1]);
                } else {
                    result = comparePhom(trip[1], straight[1],
                            case2[1], cardWin, 1);

                    if (isStraight(result[0])) {
                        result = setinfoArray(result, comparePhom(trip[0],
                                straight[0], case1[0], cardWin, 1)[0]);
                    } else {
                        result = setinfoArray(result, trip[0]);
                    }
                }

                return result;
            } else if (case1[0] != -1 && case1[1] != -1 && case2[0] != -1
                    && case2[1] == -1) {
                // trip[0] overlaps both straights and trip[1] only straight[0].
                if (trip[0].length > 3) {
                    result = setinfoArray(null, splitArray(trip[0], case2[0]));
                    result = setinfoArray(result, trip[1]);
                    result = setinfoArray(result, straight[1]);
                } else {

                    result = comparePhom(trip[0], straight[1],
                            case2[0], cardWin, 1);

                    if (isStraight(result[0])) {
                        result = setinfoArray(result, comparePhom(trip[1],
                                straight[0], case1[1], cardWin, 1)[0]);
                    } else {
                        result = setinfoArray(result, trip[1]);
                    }
                }

                return result;
            } else if (case1[0] != -1 && case1[1] != -1 && case2[0] != -1
                    && case2[1] != -1) {

                // Every trip overlaps every straight.
                int lenTrip1 = trip[0].length;
                int lenTrip2 = trip[1].length;
                int ndup1 = 0, ndup2 = 0;
                // With two four-card trips each can lose a card, so the choice is which straight
                // to keep; ndup1 and ndup2 count cardWin cards in straight[0] and straight[1].
                if (lenTrip1 == 4 && lenTrip2 == 4) {
                    if (cardWin != null) {
                        for (int i = 0; i < cardWin.length; i++) {
                            if (checkExistCardInPhom(straight[0], cardWin[i]) != -1) {
                                ndup1++;
                            }

                            if (checkExistCardInPhom(straight[1], cardWin[i]) != -1) {
                                ndup2++;
                            }
                        }
                    }

                    // A straight holding exactly two cardWin cards makes the code keep the other
                    // straight, trimming both trips of the cards they share with it; otherwise the
                    // straight with more cardWin cards is kept, straight[1] on a tie.
                    if (ndup2 == 2) {
                        result = setinfoArray(null, splitArray(trip[0],
                                case1[0]));
                        result = setinfoArray(result, splitArray(trip[1],
                                case1[1]));
                        result = setinfoArray(result, straight[0]);
                    } else if (ndup1 == 2) {
                        result = setinfoArray(null, splitArray(trip[0],
                                case2[0]));
                        result = setinfoArray(result, splitArray(trip[1],
                                case2[1]));
                        result = setinfoArray(result, straight[1]);
                    } else {
                        if (ndup2 >= ndup1) {
                            result = setinfoArray(null, splitArray(trip[0], case2[0]));
                            result = setinfoArray(result, splitArray(trip[1], case2[1]));
                            result = setinfoArray(result, straight[1]);
                        } else {
                            result = setinfoArray(null, splitArray(trip[0], case1[0]));
                            result = setinfoArray(result, splitArray(trip[1], case1[1]));
                            result = setinfoArray(result, straight[0]);
                        }
                    }

                    return result;
                }

                // neither trip holds a won card
                if (trip1 == -1 && trip2 == -1) {
                    int lent1 = trip[0].length;
                    int lent2 = trip[1].length;

                    // With two three-card trips, two three-card straights are returned as they are
                    // and the trips dropped.
                    if (lent1 < 4 && lent2 < 4) {
                        if (straight[0].length <= 3 && straight[1].length <= 3) {
                            return straight;
                        }

                        // Otherwise each trip is paired with a straight through comparePhom, and
                        // the other straight, minus one shared card, must still be a run; a
                        // successful second pairing replaces the first, and null is returned when
                        // neither works.
                        int[][] temp1 = comparePhom(trip[0], straight[0],
                                case1[0], cardWin, 1);
                        if (temp1 != null) {
                            int[] otherStraight = splitArray(straight[1], case1[1]);
                            if (isStraight(otherStraight)) {
                                result = setinfoArray(temp1, otherStraight);
                            }
                        }

                        int[][] temp2 = comparePhom(trip[1], straight[1],
                                case2[1], cardWin, 1);
                        if (temp2 != null) {
                            int[] otherStraight = splitArray(straight[0], case2[0]);
                            if (isStraight(otherStraight)) {
                                result = setinfoArray(temp2, otherStraight);
                            }
                        }
                        return result;
                    } else if (lent1 == 3 && lent2 == 4) {
                        // One four-card trip: when a straight still has a run after losing a
                        // shared card, that run, the other straight and the four-card trip minus a
                        // shared card are returned; when no run survives only the straights are.
                        int[][] tempSt = getStraight(splitArray(straight[0], case1[1]));
                        if (tempSt != null) {
                            result = setinfoArray(tempSt, straight[1]);
                            result = setinfoArray(result, splitArray(trip[1],
                                    case2[1]));
                        } else {
                            tempSt = getStraight(splitArray(straight[1], case2[1]));
                            if (tempSt != null) {
                                result = setinfoArray(tempSt, straight[0]);
                                result = setinfoArray(result, splitArray(trip[1],
                                        case1[1]));
                            } else {
                                result = straight;
                            }
                        }
                        return result;
                    } else if (lent1 == 4 && lent2 == 3) {
                        int[][] tempSt = getStraight(splitArray(straight[0], case1[0]));
                        if (tempSt != null) {
                            result = setinfoArray(tempSt, straight[1]);
                            result = setinfoArray(result, splitArray(trip[0],
                                    case2[0]));
                        } else {
                            tempSt = getStraight(splitArray(straight[1], case2[0]));
                            if (tempSt != null) {
                                result = setinfoArray(tempSt, straight[0]);
                                result = setinfoArray(result, splitArray(trip[0],
                                        case1[0]));
                            } else {
                                result = straight;
                            }
                        }
                        return result;
                    }
                }

                // Only trip[0] holds a cardWin card.
                if (trip1 != -1 && trip2 == -1) {
                    if (trip[0].length == 4) {
                        // The index overload asks whether the card trip[0] shares with straight[0]
                        // is itself a cardWin card; if not and trip[0] holds at most one cardWin
                        // card, trip[0] gives that card up and is weighed against straight[1] with
                        // flag 0, which prefers the first group on a three-card tie.
                        if (checkExistCardInPhom(cardWin, case1[0]) == -1
                                && getNumCardwin(trip[0], cardWin) < 2) {
                            result = comparePhom(splitArray(trip[0], case1[0]),
                                    straight[1], case2[0], cardWin, 0);
                            result = setinfoArray(result, straight[0]);
                        } else {
                            result = trip;
                        }
                    } else {
                        // A three-card trip[0] cannot lose a card, so both straights are returned.
                        result = straight;
                    }

                    return result;
                }

                // Mirror case: only trip[1] holds a cardWin card.
                if (trip1 == -1 && trip2 != -1) {
                    if (trip[1].length == 4) {
                        if (checkExistCardInPhom(cardWin, case1[1]) == -1
                                && getNumCardwin(trip[1], cardWin) < 2) {
                            result = comparePhom(splitArray(trip[1], case1[1]),
                                    straight[1], case2[1], cardWin, 0);
                            result = setinfoArray(result, straight[0]);
                        } else {
                            result = trip;
                        }
                    } else {
                        result = straight;
                    }

                    return result;
                }

                // If neither straight holds a cardWin card, both trips are kept.
                if (str1 == -1 && str2 == -1) {
                    result = trip;
                    return result;
                }

                // Both trips and only straight[0] hold cardWin cards: subTwoArray removes from
                // straight[0] the cards both trips share with it, and the rest joins the trips if
                // it is still a run; straight[1] is tried the same way with case2.
                if (trip1 != -1 && trip2 != -1 && str1 != -1 && str2 == -1) {
                    int[] temp = subTwoArray(straight[0], case1);
                    if (isStraight(temp)) {
                        result = setinfoArray(trip, temp);
                        return result;
                    } else {
                        temp = subTwoArray(straight[1], case2);
                        if (isStraight(temp)) {
                            result = setinfoArray(trip, temp);
                            return result;
                        }
                    }
                    return trip;
                }

                // Same steps when only straight[1] holds a cardWin card.
                if (trip1 != -1 && trip2 != -1 && str1 == -1 && str2 != -1) {
                    int[] temp = subTwoArray(straight[0], case1);
                    if (isStraight(temp)) {
                        result = setinfoArray(trip, temp);
                        return result;
                    } else {
                        temp = subTwoArray(straight[1], case2);
                        if (isStraight(temp)) {
                            result = setinfoArray(trip, temp);
                            return result;
                        }
                    }
                    return trip;
                }

                // One trip and both straights holding cardWin cards keep the straights.
                if (trip1 == -1 && trip2 != -1 && str1 != -1 && str2 != -1) {
                    return straight;
                }

                if (trip1 != -1 && trip2 == -1 && str1 != -1 && str2 != -1) {
                    return straight;
                }

                // Last fallback: compares the leftover scores from the most recent getTriple and
                // getStraight calls made before this point; the larger trip leftover returns the
                // straights, otherwise the trips.
                if (scoreTrip > scoreStraight) {
                    return straight;
                } else {
                    return trip;
                }

            } else if (case1[0] != -1 && case1[1] != -1 && case2[0] == -1
                    && case2[1] == -1) {
                // Both trips overlap straight[0] only: straight[1] joins the trips and straight[0]
                // is dropped.
                return setinfoArray(trip, straight[1]);
            } else if (case1[0] == -1 && case1[1] == -1 && case2[0] != -1
                    && case2[1] != -1) {
                // Both trips overlap straight[1] only, so straight[0] joins them.
                return setinfoArray(trip, straight[0]);
            } else if (case1[0] != -1 && case1[1] == -1 && case2[0] == -1
                    && case2[1] != -1) {
                // trip[0]–straight[0] and trip[1]–straight[1] overlap: each pair is settled by
                // comparePhom with flag 0, first group on a three-card tie, and the two results
                // are joined only when both are non-null.
                int[][] temp1 = comparePhom(trip[0], straight[0], case1[0],
                        cardWin, 0);
                int[][] temp2 = comparePhom(trip[1], straight[1], case2[1],
                        cardWin, 0);
                if (temp1 != null && temp2 != null) {
                    result = temp1;
                    if (temp2 != null) {
                        for (int[] a : temp2) {
                            result = setinfoArray(result, a);
                        }
                    }
                }
            } else if (case1[0] == -1 && case1[1] != -1 && case2[0] != -1
                    && case2[1] == -1) {
                // Crossed pairs trip[1]–straight[0] and trip[0]–straight[1], settled the same way.
                int[][] temp1 = comparePhom(trip[1], straight[0], case1[1],
                        cardWin, 0);
                int[][] temp2 = comparePhom(trip[0], straight[1], case2[0],
                        cardWin, 0);

                if (temp1 != null && temp2 != null) {
                    result = temp1;
                    if (temp2 != null) {
                        for (int[] a : temp2) {
                            result = setinfoArray(result, a);
                        }
                    }
                }
            } else if (case1[0] != -1 && case1[1] == -1 && case2[0] != -1
                    && case2[1] == -1) {
                // trip[0] overlaps both straights and trip[1] neither: the straights and trip[1]
                // are kept.
                result = setinfoArray(straight, trip[1]);
            } else if (case1[0] == -1 && case1[1] != -1 && case2[0] == -1
                    && case2[1] != -1) {
                // trip[1] overlaps both straights: the straights and trip[0] are kept.
                result = setinfoArray(straight, trip[0]);
            }
        }
        return result;
    }

    /**
     * Sum of rank + 1 over the cards, so ranks count from 1; ids 0 and 14 (ranks 0 and 1) give 1 +
     * 2 = 3, and null gives 0.
     */
    public static int getScoreFinal(int[] src) {
        int sc = 0;
        if (src == null) {
            sc = 0;
        } else {
            for (int cardInfo : src) {
                sc += getCardInfo(cardInfo)[1] + 1;
            }
        }

        return sc;
    }

    /**
     * One entry per trip: the card that trip shares with st, found by duplicateCard, or −1.
     */
    private static int[] checkDupStraightTrip(int[][] trip, int[] st) {
        int[] index = new int[trip.length];
        for (int i = 0; i < trip.length; i++) {
            index[i] = duplicateCard(trip[i], st);
        }
        return index;
    }

    /**
     * Same as checkDupStraightTrip with the roles swapped: one entry per straight.
     */
    private static int[] checkDupTripStraight(int[][] straight, int[] trip) {
        int[] index = new int[straight.length];
        for (int i = 0; i < straight.length; i++) {
            index[i] = duplicateCard(straight[i], trip);
        }
        return index;
    }

    /**
     * Lists every group of three or more same-rank cards, each sorted by id, or returns null when
     * none exists; cards outside such groups add rank + 1 each to scoreTrip, which starts at 0.
     * For ranks 2, 2, 2, 5, 7 the three 2s form a group and scoreTrip becomes 6 + 8 = 14. The walk
     * closes a group whenever the rank changes and again at the last card.
     */
    public static int[][] getTriple(int[] card) {
        scoreTrip = 0;
        // sort reorders card itself by rank; callers see their array changed.
        int[] temp = sort(card);
        int j = 0;
        int preVCard = -1;
        int[][] result = null;
        int[] tpc = null;
        int len = temp.length;
        for (int i = 0; i < len; i++) {
            int[] info = getCardInfo(temp[i]);
            // The first card opens the first run of equal ranks.
            if (tpc == null) {
                preVCard = info[1];
                tpc = insertAndSort(tpc, temp[i]);
                j++;
            } else {
                if (info[1] == preVCard) {
                    tpc = insertAndSort(tpc, temp[i]);
                    j++;
                    // At the last card the current run must be closed here, since no later rank
                    // change will do it.
                    if (i >= len - 1) {
                        if (j > 2) {
                            result = setinfoArray(result, tpc);
                        } else {
                            scoreTrip += getScoreFinal(tpc);
                        }
                    }
                } else {
                    preVCard = info[1];
                    // A rank change closes the previous run: three or more cards become a group,
                    // fewer are scored.
                    if (j > 2) {
                        result = setinfoArray(result, tpc);
                    } else {
                        scoreTrip += getScoreFinal(tpc);
                    }

                    tpc = insertArray(null, temp[i]);
                    j = 1;
                    // A last card of a new rank is scored alone. A one-card hand never reaches
                    // this else branch, so that card is neither grouped nor scored.
                    if (i >= len - 1) {
                        scoreTrip += getScoreFinal(tpc);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Lists each run of three or more same-suit cards with consecutive ids, each sorted ascending,
     * or null when none; cards in shorter runs add rank + 1 to scoreStraight, which starts at 0.
     * For ids 3, 4, 5, 9 the run {3, 4, 5} is returned and 9 scores 10.
     */
    public static int[][] getStraight(int[] card) {
        scoreStraight = 0;
        // sortType returns a new id-ordered, repeat-free array and null for an empty hand, hence
        // the guard on len; since id = 13 × suit + rank, id order groups each suit with ranks
        // ascending.
        int[] temp = sortType(card);
        int j = 0;
        int preVCard = -1;
        int[][] result = null;
        int[] tpc = null;
        int len = (temp == null ? 0 : temp.length);
        for (int i = 0; i < len; i++) {
            int[] info = getCardInfo(temp[i]);
            if (tpc == null) {
                preVCard = info[0];
                tpc = insertAndSort(tpc, temp[i]);
                j++;
            } else {
                // The suit test keeps rank 12 of one suit (id 12) from chaining into rank 0 of the
                // next (id 13).
                if (info[0] == preVCard
                        && (temp[i] - tpc[tpc.length - 1] == 1)) {
                    tpc = insertAndSort(tpc, temp[i]);
                    j++;
                    // The last card ends the current run here; tpc is cleared so the run is not
                    // handled a second time.
                    if (i >= len - 1) {
                        if (tpc.length > 2) {
                            result = setinfoArray(result, tpc);
                        } else {
                            scoreStraight += getScoreFinal(tpc);
                        }

                        j = 0;
                        tpc = null;
                    }
                } else {
                    preVCard = info[0];
                    // A break closes the previous run: length three or more is kept, shorter is
                    // scored.
                    if (tpc.length > 2) {
                        result = setinfoArray(result, tpc);
                    } else {
                        scoreStraight += getScoreFinal(tpc);
                    }

                    tpc = insertArray(null, temp[i]);
                    j = 1;
                    // A last card that starts a new run is scored alone; a one-card hand, as in
                    // getTriple, is neither kept nor scored.
                    if (i >= len - 1) {
                        scoreStraight += getScoreFinal(tpc);
                    }
                }
            }
        }

        return result;
    }

    /**
     * True for three or more cards that all share card[0]'s rank; null or shorter arrays give
     * false.
     */
    public static boolean isTrip(int[] card) {
        boolean found = false;
        if (card != null && card.length >= 3) {
            found = true;
            int[] info = getCardInfo(card[0]);
            for (int i = 1; i < card.length; i++) {
                if (info[1] != getCardInfo(card[i])[1]) {
                    found = false;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * True for three or more cards whose ranks rise by exactly one at each step in the given
     * order; suits are not compared, so ids 0, 14, 28 (ranks 0, 1, 2 in three suits) pass.
     * Descending or repeated ranks fail.
     */
    public static boolean isStraight(int[] card) {
        boolean found = false;
        if (card != null && card.length >= 3) {
            found = true;
            for (int i = 0; i < card.length - 1; i++) {
                int[] info1 = getCardInfo(card[i]);
                int[] info2 = getCardInfo(card[i + 1]);
                if (info1[1] > info2[1] || abs(info2[1] - info1[1]) > 1
                        || info1[1] == info2[1]) {
                    found = false;
                    break;
                }
            }
        }

        return found;
    }

    /**
     * Tells whether preCard can be used in a group given the cardWin cards, comparing the hand's
     * groups as they are with the groups after preCard is added and the cardWin cards are taken
     * out. With no cardWin cards it only asks whether preCard already sits in a group; with
     * exactly one it checks that the group holding the cardWin card and the group that would hold
     * preCard can coexist; with two or more it returns false.
     */
    public static boolean getPhomWithPreCard(int[] cards, int[] cardWin, int preCard) {
        // These first searches run on cards as passed; getTriple also sorts that array by rank in
        // place.
        int[][] trip = getTriple(cards);
        int[][] straight = getStraight(cards);
        if (cardWin != null) {
            // The new groups are found on a new array: preCard appended and every cardWin card
            // removed.
            cards = insertArray(cards, preCard);
            cards = subTwoArray(cards, cardWin);
        }

        int[][] newtrip = getTriple(cards);
        int[][] newstraight = getStraight(cards);

        int sizeCardwin = (cardWin == null ? 0 : cardWin.length);
        int sizeTrip = (trip == null ? 0 : trip.length);
        int sizeStraight = (straight == null ? 0 : straight.length);
        switch (sizeCardwin) {
            case 0: {
                // Case 0 looks at the original groups, so it is true only when cards already held
                // preCard inside a group.
                for (int i = 0; i < sizeTrip; i++) {
                    if (checkExistCardInPhom(trip[i], preCard) != -1) {
                        return true;
                    }
                }

                for (int i = 0; i < sizeStraight; i++) {
                    if (checkExistCardInPhom(straight[i], preCard) != -1) {
                        return true;
                    }
                }
                break;
            }
            case 1: {
                int[] tripConatanCardwin1 = null;
                int[] strConatanCardwin1 = null;
                int[] tripConatanpre = null;
                int[] strConatanpre = null;

                // Of the new trips and straights, the last one holding preCard is kept for each
                // kind; none at all means preCard forms no group and the answer is false.
                int n = (newtrip == null ? 0 : newtrip.length);
                for (int i = 0; i < n; i++) {
                    if (checkExistCardInPhom(newtrip[i], preCard) != -1) {
                        tripConatanpre = newtrip[i];
                    }
                }

                n = (newstraight == null ? 0 : newstraight.length);
                for (int i = 0; i < n; i++) {
                    if (checkExistCardInPhom(newstraight[i], preCard) != -1) {
                        strConatanpre = newstraight[i];
                    }
                }

                if (tripConatanpre == null && strConatanpre == null) {
                    return false;
                }

                // In the original groups, the last trip and the last straight holding any cardWin
                // card are recorded.
                n = (trip == null ? 0 : trip.length);
                for (int i = 0; i < n; i++) {
                    if (checkExistCardInPhom(trip[i], cardWin) != -1) {
                        tripConatanCardwin1 = trip[i];
                    }
                }

                n = (straight == null ? 0 : straight.length);
                for (int i = 0; i < n; i++) {
                    if (checkExistCardInPhom(straight[i], cardWin) != -1) {
                        strConatanCardwin1 = straight[i];
                    }
                }

                // The cardWin card lies in a trip and in no straight.
                if (tripConatanCardwin1 != null
                        && strConatanCardwin1 == null) {
                    if (tripConatanpre != null && strConatanpre == null) {
                        // preCard only in a trip: true when that trip's rank differs from the
                        // cardWin trip's, so they are separate groups.
                        return getCardInfo(tripConatanCardwin1[0])[1] != getCardInfo(tripConatanpre[0])[1];
                    } else if (strConatanpre != null && tripConatanpre == null) {
                        // preCard only in a straight: true when it shares no card with the cardWin
                        // trip, otherwise the cardWin trip must stay a trip after giving up the
                        // shared card.
                        int[] dup = checkDupTripStraight(
                                new int[][]{tripConatanCardwin1}, strConatanpre);
                        if (dup[0] == -1) {
                            return true;
                        } else {
                            return isTrip(subTwoArray(tripConatanCardwin1,
                                    dup));
                        }
                    } else {
                        // preCard in both kinds: the shared-card test on the straight comes first,
                        // then the rank test on the trip.
                        int[] duptrip = checkDupTripStraight(
                                new int[][]{tripConatanCardwin1}, strConatanpre);
                        if (duptrip[0] == -1) {
                            return true;
                        } else {
                            if (isTrip(subTwoArray(tripConatanCardwin1,
                                    duptrip))) {
                                return true;
                            } else {
                                return getCardInfo(tripConatanCardwin1[0])[1] != getCardInfo(tripConatanpre[0])[1];
                            }
                        }
                    }
                } else if (tripConatanCardwin1 == null
                        && strConatanCardwin1 != null) {
                    // The cardWin card lies in a straight and in no trip; the same tests run on
                    // that straight, which must remain a straight after losing the shared card.
                    if (tripConatanpre != null && strConatanpre == null) {
                        int[] dup = checkDupStraightTrip(
                                new int[][]{strConatanCardwin1}, tripConatanpre);
                        if (dup[0] == -1) {
                            return true;
                        } else {
                            return isStraight(subTwoArray(strConatanCardwin1,
                                    dup));
                        }
                    } else if (strConatanpre != null && tripConatanpre == null) {
                        // preCard only in a straight: the two straights must share nothing, or the
                        // cardWin straight must survive losing the shared card.
                        int[] dup = checkDupTripStraight(
                                new int[][]{strConatanCardwin1}, strConatanpre);
                        if (dup[0] == -1) {
                            return true;
                        } else {
                            return isStraight(subTwoArray(strConatanCardwin1,
                                    dup));
                        }
                    } else {
                        // preCard sits in both a trip and a straight: the won card's straight
                        // must leave it one of them.
                        int[] duptrip = checkDupTripStraight(
                                new int[][]{strConatanCardwin1}, strConatanpre);
                        if (duptrip[0] == -1) {
                            return true;
                        } else {
                            if (isStraight(subTwoArray(strConatanCardwin1,
                                    duptrip))) {
                                return true;
                            } else {
                                // Last test: the cardWin straight and the preCard trip share no
                                // card.
                                return duplicateCard(strConatanCardwin1, tripConatanpre) == -1;
                            }
                        }
                    }
                }
                // The cardWin card in both kinds of original group, or in neither, gives false.
                break;
            }
            // Two or more cardWin cards give false.
            default:
                break;
        }
        return false;
    }

    /**
     * Main grouping step: finds all trips and straights of the hand and returns one set of groups
     * to use, or null. When only one kind exists it is returned whole; when both exist, the counts
     * decide whether one kind wins outright, and with one or two of each the overlap is settled by
     * selectPhomStraight, selectPhomTrip or selectEqua, steered by the cardWin cards. getTriple
     * sorts card by rank in place.
     */
    public static int[][] getPhom3(int[] card, int[] cardWin) {
        int[] phom;
        int[][] result = null;
        int[][] trip = getTriple(card);
        int[][] straight = getStraight(card);

        if (trip == null && straight == null) {
            trip = null;
        } else if (trip == null && straight != null) {
            // Only straights exist, so trip is reused to carry them as the return value.
            trip = straight;
        } else if (trip != null && straight == null) {
            // keep trip
        } else {
            int lenTrip = (trip == null ? 0 : trip.length);
            int lenStraight = (straight == null ? 0 : straight.length);

            // chuan bi cho buoc ken cho danh Ha, thien
            if (lenTrip >= 1 && lenStraight == 1) {
                // One straight against one or more trips: value gets the rank of the first card in
                // trip[0] whose suit matches straight[0]'s first card, or stays −1 when trip[0]
                // has no such card.
                int[] info = getCardInfo(straight[0][0]);
                phom = trip[0];
                int value = -1;
                for (int cardInfo : phom) {
                    int[] infor2 = getCardInfo(cardInfo);
                    if (infor2[0] == info[0]) {
                        value = infor2[1];
                        break;
                    }
                }

                // If trip[0] has fewer than four cards and holds a cardWin card, the straights are
                // searched again on the hand without trip[0]; two runs there, or one run when
                // there are two trips, replace the straight list. That search also resets
                // scoreStraight.
                if (value != -1) {
                    if (trip[0].length < 4
                            && checkExistCardInPhom(trip[0], cardWin) != -1) {
                        int[][] straight2 = getStraight(subTwoArray(card,
                                trip[0]));
                        // kt tiep 2 phom tro len khi tach 1 bo trip
                        if (straight2 != null && straight2.length == 2) {
                            lenTrip = trip.length;
                            lenStraight = straight2.length;
                            straight = straight2;
                        }

                        // KT sau khi tach bo ra thi con lai 0 trip + 1
                        // straight --ok
                        if (straight2 != null && lenTrip == 2
                                && straight2.length == 1) {
                            lenTrip = trip.length;
                            lenStraight = straight2.length;
                            straight = straight2;
                        }
                    }
                }
            }

            /*
             * Nếu tổng trip>=3 và tổng straight>=3 thì so sánh lấy cái lớn hơn
             */
            if (lenTrip > 2 && lenStraight > 2) {
                // Three or more of each: the first three trips and first three straights are
                // summed by card count, and the straights replace the trips only when strictly
                // longer; groups beyond the third are not counted.
                int totalTrip = 0, totalStraight = 0;
                for (int i = 0; i < 3; i++) {
                    totalTrip += trip[i].length;
                    totalStraight += straight[i].length;
                }

                if (totalStraight > totalTrip) {
                    trip = straight;
                }
            } else if (lenTrip > 2 && lenStraight < 2) {
                //giu nguyen
            } else if (lenTrip < 2 && lenStraight > 2) {
                // Fewer than two trips against three or more straights: the straights win; three
                // or more trips against one straight kept the trips just above.
                trip = straight;
            } else if (lenStraight > 2 || (lenTrip == 0 && lenStraight > 0)) {
                // Two trips against three or more straights also go to the straights, and three or
                // more trips against two straights keep the trips.
                trip = straight;
            } else if (lenTrip > 2 || (lenStraight == 0 && lenTrip > 0)) {
                //giu nguyen
            } else {
                // Remaining cases have one or two of each kind: one trip against two straights
                // goes to selectPhomStraight, two trips against one straight to selectPhomTrip,
                // and equal counts to selectEqua.
                if (lenStraight > lenTrip) {
                    result = selectPhomStraight(straight, trip[0], cardWin);
                } else if (lenStraight < lenTrip) {
                    // Any exception from selectPhomTrip is dropped, leaving result null, so
                    // getPhom3 then returns null.
                    try {
                        result = selectPhomTrip(trip, straight[0], cardWin);
                    } catch (Exception ex) {
                    }
                } else {
                    result = selectEqua(trip, straight, cardWin, false);
                }

                // reset the scores left by the searches above
                scoreTrip = 0;
                scoreStraight = 0;
                // The selection replaces the groups, and a null selection passes through as the
                // answer.
                trip = result;
            }
        }
        // Holds trips, straights, a selection or null depending on the branch taken.
        return trip;
    }

    /**
     * Label of a card as rank + 1, a dash and its suit label from st; id 27 (suit 2, rank 1) gives
     * "2-" followed by st[2].
     */
    public static String getth(int id) {
        return (getCardInfo(id)[1] + 1) + "-" + st[getCardInfo(id)[0]];
    }

    /**
     * Tries taking card in as a cardWin card: the hand and the cardWin list each get card
     * appended, getPhom3 regroups, and the groups are returned only when validPhom accepts them
     * against the extended cardWin list, else null. insertArray builds new arrays, so cardHand and
     * cardWin keep their contents and order.
     */
    public static int[][] getCardFromPlayer(int[] cardHand, int[] cardWin,
                                            int card) {
        int[][] phom = getPhom3(insertArray(cardHand, card), insertArray(
                cardWin, card));
        if (phom == null) {
            return null;
        }
        if (validPhom(phom, insertArray(cardWin, card))) {
            return phom;
        }
        return null;
    }

    /**
     * Decides whether group src may carry the cardWin cards. A null cardWin gives false. With two
     * cardWin cards it is false when neither is in src, or when both sit among the first three
     * positions or both among the last three; in a six-card src positions 1 and 4 pass while 0 and
     * 2 fail. With one cardWin card it must be in src; any other count gives true.
     */
    public static boolean checkCardWin(int[] src, int[] cardWin) {
        boolean found = false;
        // Position tables: indexes 0–2 and the last three indexes of src.
        int[] firstPositions = new int[]{0, 1, 2};
        int len = src.length;
        int[] lastPositions = new int[]{len - 1, len - 2, len - 3};
        if (cardWin != null) {
            if (cardWin.length == 2) {
                int dup1 = checkExistCardInPhom(src, cardWin[0]);
                int dup2 = checkExistCardInPhom(src, cardWin[1]);
                if (dup1 == -1 && dup2 == -1) {
                    return found;
                } else {
                    // checkExistCardInPhom is run on the position tables, so d1 to d4 tell whether
                    // each cardWin index lies among the first or the last three.
                    int d1 = checkExistCardInPhom(firstPositions, dup1);
                    int d2 = checkExistCardInPhom(firstPositions, dup2);
                    int d3 = checkExistCardInPhom(lastPositions, dup1);
                    int d4 = checkExistCardInPhom(lastPositions, dup2);
                    if ((d1 != -1 && d2 != -1) || (d3 != -1 && d4 != -1)) {
                        return found;
                    }
                }
            }

            if (cardWin.length != 1 || checkExistCardInPhom(src, cardWin[0]) != -1) {
                found = true;
            }
        }
        return found;
    }

    /**
     * Tells whether card c may leave the hand under the grouping rules: c must not be a cardWin
     * card, and removing it must leave the cardWin cards properly placed. A null hand or cardWin,
     * a hand with no groups, or a c outside every group give true. If c is inside a group, the
     * group without c is examined; if that remainder is no group, the whole hand without c is
     * regrouped and checked against the number of cardWin cards.
     */
    public static boolean checkCardHit(int[] card, int[] cardWin, int c) {
        if (card == null || cardWin == null) {
            return true;
        }

        // A cardWin card itself is refused.
        if (checkExistCardInPhom(cardWin, c) != -1) {
            return false;
        }

        // getPhom3 reorders card by rank in place before splitArray reads it further down.
        int[][] phom = getPhom3(card, cardWin);
        if (phom == null) {
            return true;
        }

        int isPhom = -1;
        int[] tempArr;
        int[][] p;
        // isPhom ends as the index of the first group containing c.
        for (int i = 0; i < phom.length; i++) {
            if (checkExistCardInPhom(phom[i], c) != -1) {
                isPhom = i;
                break;
            }
        }

        if (isPhom == -1) {
            return true;
        }

        // tempArr is that group without c, sorted by id.
        tempArr = splitArray(phom[isPhom], c);
        if (isPhom(tempArr)) {
            // A trip left behind still stands, so c may go.
            if (checkTrip(tempArr)) {
                return true;
            }

            // checkStraight compares ids directly, so false means the remainder is no longer one
            // unbroken run, for example a straight that lost a middle card; its pieces are found
            // with getStraight.
            if (checkStraight(tempArr) == false) {
                int[][] tempStraig = getStraight(tempArr);
                // No piece of three or more survives, so c is refused.
                if (tempStraig == null) return false;

                int nCardWin = 0;
                int len = tempStraig.length;
                // A single surviving piece must have at least three cards per cardWin card; with
                // two cardWin cards a five-card piece is refused.
                if (len == 1) {
                    if (tempStraig[0].length < cardWin.length * 3) {
                        return false;
                    }
                }

                if (cardWin != null) {
                    // nCardWin totals cardWin cards over all pieces and ncw counts them per piece.
                    for (int i = 0; i < tempStraig.length; i++) {
                        int ncw = 0;
                        for (int winCard : cardWin) {
                            if (checkExistCardInPhom(tempStraig[i], winCard) != -1) {
                                ncw++;
                                nCardWin++;
                            }
                        }

                        // A piece of six or more holding two cardWin cards decides the result from
                        // their positions c1 and c2 in that piece, accepting pairs that fall in
                        // different blocks, with longer pieces allowing more spread; c1 = 1 and c2
                        // = 4 in a six-card piece pass through the first clause. Only cardWin[0]
                        // and cardWin[1] are looked at.
                        if (ncw > 1) {
                            if (tempStraig[i].length >= 6) {

                                int c1 = checkExistCardInPhom(
                                        tempStraig[i], cardWin[0]);
                                int c2 = checkExistCardInPhom(
                                        tempStraig[i], cardWin[1]);
                                len = tempStraig[i].length;
                                return (c1 <= 2 && c2 > 2)
                                        || (c2 <= 2 && c1 > 2)
                                        || (c1 == 3 && (c2 > 3 || c2 < 3))
                                        || (c2 == 3 && (c1 > 3 || c1 < 3))
                                        || (c1 == 4 && (c2 > 4 && len > 6 || c2 < 4))
                                        || (c2 == 4 && (c1 > 4 && len > 6 || c1 < 4))
                                        || (c1 > 4 && (c2 < 4) && len > 7)
                                        || (c2 > 4 && (c1 < 4) && len > 7);
                            }
                        }
                    }

                    // Otherwise every cardWin card must still lie in some piece.
                    return nCardWin >= cardWin.length;
                }
            }
            // A group of six or more whose remainder drops below six may keep at most one cardWin
            // card there.
            if (phom[isPhom].length >= 6 && tempArr.length < 6) {
                if (cardWin == null) return true;
                int ncard = 0;
                for (int t : cardWin) {
                    if (checkExistCardInPhom(tempArr, t) != -1) {
                        ncard++;
                    }
                }
                return (ncard > 1) ? false : true;
            } else {
                // Otherwise, if the original group held a cardWin card, checkCardWin judges the
                // remainder; groups without cardWin cards can lose c.
                if (checkExistCardInPhom(phom[isPhom], cardWin) != -1) {
                    return checkCardWin(tempArr, cardWin);
                } else {
                    return true;
                }
            }
        } else {
            // The remainder is no group, so the whole hand without c is regrouped; finding no
            // groups refuses c.
            p = getPhom3(splitArray(card, c), cardWin);
            if (p == null) {
                return false;
            }

            int lenWin = cardWin.length;
            int lenP = p.length;
            // Three cardWin cards need at least three groups.
            if (lenWin == 3 && lenP < 3) {
                return false;
            }
            if (lenWin < 3) {
                if (lenWin == 2) {
                    // With two cardWin cards and one group, that group must hold both and have at
                    // least six cards.
                    if (lenP == 1) {
                        int check1 = checkExistCardInPhom(p[0], cardWin[0]);
                        int check2 = checkExistCardInPhom(p[0], cardWin[1]);

                        if ((check1 == -1 && check2 == -1)
                                || (check1 == -1 && check2 != -1)
                                || (check1 != -1 && check2 == -1)
                                || (check1 != -1 && check2 != -1 && p[0].length < 6)) {
                            return false;
                        }

                    } else if (lenP == 2) {
                        // With two groups the four tests pass only if each group holds both
                        // cardWin cards and has at least six cards.
                        int check1 = checkExistCardInPhom(p[0], cardWin[0]);
                        int check2 = checkExistCardInPhom(p[0], cardWin[1]);

                        if ((check1 == -1 && check2 == -1)
                                || (check1 == -1 && check2 != -1)
                                || (check1 != -1 && check2 == -1)
                                || (check1 != -1 && check2 != -1 && p[0].length < 6)) {
                            return false;
                        }

                        check1 = checkExistCardInPhom(p[1], cardWin[0]);
                        check2 = checkExistCardInPhom(p[1], cardWin[1]);

                        if ((check1 == -1 && check2 == -1)
                                || (check1 == -1 && check2 != -1)
                                || (check1 != -1 && check2 == -1)
                                || (check1 != -1 && check2 != -1 && p[1].length < 6)) {
                            return false;
                        }

                        check1 = checkExistCardInPhom(p[0], cardWin[0]);
                        check2 = checkExistCardInPhom(p[1], cardWin[1]);

                        if ((check1 == -1 && check2 == -1)
                                || (check1 == -1 && check2 != -1)
                                || (check1 != -1 && check2 == -1)) {
                            return false;
                        }

                        check1 = checkExistCardInPhom(p[1], cardWin[0]);
                        check2 = checkExistCardInPhom(p[0], cardWin[1]);

                        if ((check1 == -1 && check2 == -1)
                                || (check1 == -1 && check2 != -1)
                                || (check1 != -1 && check2 == -1)) {
                            return false;
                        }
                    }
                } else if (lenWin == 1) {
                    // With one cardWin card and one or two groups, one of them must hold it; three
                    // or more groups are not checked.
                    if (lenP == 1) {
                        if (checkExistCardInPhom(p[0], cardWin[0]) == -1) {
                            return false;
                        }
                    } else if (lenP == 2) {
                        int check1 = checkExistCardInPhom(p[0], cardWin[0]);
                        int check2 = checkExistCardInPhom(p[1], cardWin[0]);

                        if (check1 == -1 && check2 == -1) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Settles one trip against two straights, the case where getPhom3 finds more straights than
     * trips. It branches on which straights share a card with the trip, whether the trip has three
     * cards, which groups hold cardWin cards, whether the shared cards are themselves cardWin
     * cards, and whether a straight still has a run after giving its shared card up. Paths that
     * match no branch return null. straight needs at least two rows.
     */
    public static int[][] selectPhomStraight(int[][] straight, int[] trip,
                                             int[] cardWin) {
        int[][] result = null;
        // case1[k] is the card straight[k] shares with trip, or −1.
        int[] case1 = checkDupTripStraight(straight, trip);

        int haveCardWin = -1;
        int card1 = -1;
        int card2 = -1;

        int strai1 = -1, strai2 = -1;

        // haveCardWin is the first cardWin card found in the trip, card1 and card2 the position of
        // each shared card inside cardWin (−1 when it is not a cardWin card), and strai1, strai2
        // the first cardWin card in each straight; all stay −1 without cardWin.
        if (cardWin != null) {
            haveCardWin = checkExistCardInPhom(trip, cardWin);
            card1 = checkExistCardInPhom(cardWin, case1[0]);
            card2 = checkExistCardInPhom(cardWin, case1[1]);

            strai1 = checkExistCardInPhom(straight[0], cardWin);
            strai2 = checkExistCardInPhom(straight[1], cardWin);
        }

        // No overlap: both straights and the trip are kept.
        if (case1[0] == -1 && case1[1] == -1) {
            result = setinfoArray(straight, trip);
        } else if (case1[0] != -1 && case1[1] != -1) {
            //1 truong hop la trip bi trung vs ca hai phom
            if (trip.length != 3) {
                // temp1 and temp2 are the straights without their shared cards, and tempSt1,
                // tempSt2 the runs left in them, null when none.
                int[] temp1 = splitArray(straight[0], case1[0]);
                int[] temp2 = splitArray(straight[1], case1[1]);
                int[][] tempSt1 = getStraight(temp1);
                int[][] tempSt2 = getStraight(temp2);

                // No straight holds a cardWin card.
                if (strai1 == -1 && strai2 == -1) {
                    // Only straight[0] still has a run: that run, the whole straight[1] and the
                    // trip without the card it shares with straight[1].
                    if (tempSt1 != null && tempSt2 == null) {
                        result = setinfoArray(null, tempSt1[0]);
                        result = setinfoArray(result, straight[1]);
                        result = setinfoArray(result, splitArray(trip, case1[1]));
                        return result;
                    } else if (tempSt1 == null && tempSt2 != null) {
                        result = setinfoArray(null, tempSt2[0]);
                        result = setinfoArray(result, straight[0]);
                        result = setinfoArray(result, splitArray(trip, case1[0]));
                        return result;
                    } else if (tempSt1 == null && tempSt2 == null) {
                        // Neither straight survives a loss: straight[1] stays whole, the trip
                        // gives up its straight[1] card, and straight[0] is dropped.
                        result = setinfoArray(null, straight[1]);
                        result = setinfoArray(result, splitArray(trip, case1[1]));
                        return result;
                    } else if (tempSt1 != null && tempSt2 != null) {
                        result = setinfoArray(null, tempSt2[0]);
                        result = setinfoArray(result, tempSt1[0]);
                        result = setinfoArray(result, trip);
                        return result;
                    }
                } else if (strai1 != -1 && strai2 != -1) {
                    // Both straights hold cardWin cards and a shared card is itself a cardWin
                    // card: the straight that still has runs gives its shared card to the trip;
                    // when neither or both do, the straights are returned alone.
                    if (card1 != -1 || card2 != -1) {
                        if (tempSt1 != null && tempSt2 == null) {
                            for (int[] a : tempSt1) {
                                result = setinfoArray(result, a);
                            }

                            result = setinfoArray(result, splitArray(trip, case1[1]));
                            result = setinfoArray(result, straight[1]);
                            return result;
                        } else if (tempSt1 == null && tempSt2 != null) {
                            for (int[] a : tempSt2) {
                                result = setinfoArray(result, a);
                            }

                            result = setinfoArray(result, splitArray(trip, case1[0]));
                            result = setinfoArray(result, straight[0]);
                            return result;
                        } else {
                            return straight;
                        }
                    } else if (card1 == -1 && card2 == -1) {
                        // No shared card is a cardWin card: only the comparePhom choice between
                        // the trip and straight[0] is returned.
                        result = comparePhom(trip, straight[0], case1[0], cardWin, 1);
                        return result;
                    }
                } else if (strai1 != -1 && strai2 == -1) {
                    // Only straight[0] holds a cardWin card and its shared card is not one:
                    // straight[0] stays whole, the trip gives that card back, and then either
                    // keeps its straight[1] card when straight[1] still has a run or is weighed
                    // against straight[1] by comparePhom.
                    if (card1 == -1) {
                        if (tempSt2 != null) {
                            result = setinfoArray(null, splitArray(trip, case1[0]));
                            result = setinfoArray(result, tempSt2[0]);
                        } else {
                            result = comparePhom(splitArray(trip, case1[0]), straight[1], case1[1], cardWin, 1);
                        }

                        result = setinfoArray(result, straight[0]);
                        return result;
                    } else {
                        // The card straight[0] shares is a cardWin card: when straight[0] still
                        // has a run the trip keeps that card; otherwise the trip gives it back and
                        // straight[1] is handled as above.
                        if (tempSt1 != null) {
                            if (tempSt2 != null) {
                                result = setinfoArray(null, trip);
                                result = setinfoArray(result, tempSt1[0]);
                                result = setinfoArray(result, tempSt2[0]);
                                return result;
                            } else {
                                result = setinfoArray(null, splitArray(trip, case1[1]));
                                result = setinfoArray(result, straight[1]);
                                result = setinfoArray(result, tempSt1[0]);
                                return result;
                            }
                        } else {
                            if (tempSt2 != null) {
                                result = setinfoArray(null, splitArray(trip, case1[0]));
                                result = setinfoArray(result, straight[0]);
                                result = setinfoArray(result, tempSt2[0]);
                                return result;
                            } else {
                                result = comparePhom(splitArray(trip, case1[0]), straight[1], case1[1], cardWin, 1);
                                result = setinfoArray(result, straight[0]);
                                return result;
                            }
                        }
                    }
                } else if (strai1 == -1 && strai2 != -1) {
                    // Mirror of the previous branch with the two straights swapped.
                    if (card2 == -1) {
                        if (tempSt1 != null) {
                            result = setinfoArray(null, splitArray(trip, case1[1]));
                            result = setinfoArray(result, tempSt1[0]);
                        } else {
                            result = comparePhom(splitArray(trip, case1[1]), straight[0], case1[0], cardWin, 1);
                        }

                        result = setinfoArray(result, straight[1]);
                        return result;
                    } else {
                        if (tempSt2 != null) {
                            if (tempSt1 != null) {
                                result = setinfoArray(null, trip);
                                result = setinfoArray(result, tempSt1[0]);
                                result = setinfoArray(result, tempSt2[0]);
                                return result;
                            } else {
                                result = setinfoArray(null, splitArray(trip, case1[0]));
                                result = setinfoArray(result, straight[0]);
                                result = setinfoArray(result, tempSt2[0]);
                                return result;
                            }
                        } else {
                            if (tempSt1 != null) {
                                result = setinfoArray(null, splitArray(trip, case1[1]));
                                result = setinfoArray(result, straight[1]);
                                result = setinfoArray(result, tempSt1[0]);
                                return result;
                            } else {
                                result = comparePhom(splitArray(trip, case1[1]), straight[0], case1[0], cardWin, 1);
                                result = setinfoArray(result, straight[1]);
                                return result;
                            }
                        }
                    }
                }
            } else {
                // trip of three cards
                if (haveCardWin == -1) {
                    // The trip holds no cardWin card; temp1 and temp2 are the straights without
                    // their shared cards.
                    int[] temp1 = splitArray(straight[0], case1[0]);
                    int[] temp2 = splitArray(straight[1], case1[1]);
                    // Both straights hold cardWin cards: the first straight whose remainder is
                    // still a group is kept in that form and the trip is weighed against the other
                    // one.
                    if (strai1 != -1 && strai2 != -1) {
                        if (isPhom(temp1)) {
                            result = comparePhom(trip, straight[1],
                                    case1[1], cardWin, 1);
                            result = setinfoArray(result, temp1);
                            return result;
                        } else if (isPhom(temp2)) {
                            result = comparePhom(trip, straight[0],
                                    case1[0], cardWin, 1);
                            result = setinfoArray(result, temp2);
                            return result;
                        } else {
                            return straight;
                        }
                    } else if (strai1 != -1 && strai2 == -1) {
                        // Only one straight holds cardWin cards: only its remainder is tried, and
                        // when that fails the code falls through to return both straights.
                        if (isPhom(temp1)) {
                            result = comparePhom(trip, straight[1],
                                    case1[1], cardWin, 1);
                            result = setinfoArray(result, temp1);

                            return result;
                        }
                    } else if (strai1 == -1 && strai2 != -1) {
                        if (isPhom(temp2)) {
                            result = comparePhom(trip, straight[0],
                                    case1[0], cardWin, 1);
                            result = setinfoArray(result, temp2);
                            return result;
                        }
                    } else if (strai1 == -1 && strai2 == -1) {
                        // Neither holds one: both remainders surviving keep all three groups,
                        // otherwise one remainder is used as above.
                        if (isPhom(temp1) && isPhom(temp2)) {
                            result = setinfoArray(null, temp1);
                            result = setinfoArray(result, temp2);
                            result = setinfoArray(result, trip);
                            return result;
                        } else if (isPhom(temp1)) {
                            result = comparePhom(trip, straight[1],
                                    case1[1], cardWin, 1);
                            result = setinfoArray(result, temp1);
                            return result;
                        } else if (isPhom(temp2)) {
                            result = comparePhom(trip, straight[0],
                                    case1[0], cardWin, 1);
                            result = setinfoArray(result, temp2);
                            return result;
                        }
                    }
                    // Nothing fitted: the trip is dropped.
                    return straight;
                } else {
                    // The three-card trip holds a cardWin card.
                    int[] temp1 = splitArray(straight[0], case1[0]);
                    int[] temp2 = splitArray(straight[1], case1[1]);
                    int[][] tempSt1 = getStraight(temp1);
                    int[][] tempSt2 = getStraight(temp2);

                    // No straight holds a cardWin card: the runs left in both straights plus the
                    // trip; when straight[0] leaves no run the list starts from the runs of
                    // straight[1].
                    if (strai1 == -1 && strai2 == -1) {
                        result = tempSt1;
                        if (tempSt2 != null) {
                            for (int[] a : tempSt2) {
                                result = setinfoArray(result, a);
                            }
                        }

                        result = setinfoArray(result, trip);
                        return result;
                    } else if (strai1 != -1 && strai2 != -1) {
                        // Both straights hold cardWin cards and both shared cards are cardWin
                        // cards: the straights win.
                        if (card1 != -1 && card2 != -1) {
                            return straight;
                        } else if (card1 != -1 && card2 == -1) {
                            // Only straight[0]'s shared card is a cardWin card: both runs
                            // surviving keep all three groups, a surviving straight[0] alone
                            // returns the straights, and otherwise comparePhom settles the trip
                            // against straight[0] beside straight[1].
                            if (tempSt1 != null && tempSt2 != null) {
                                result = setinfoArray(null, trip);
                                result = setinfoArray(result, tempSt1[0]);
                                result = setinfoArray(result, tempSt2[0]);
                                return result;
                            } else if (tempSt1 != null && tempSt2 == null) {
                                return straight;
                            } else if (tempSt1 == null) {
                                result = comparePhom(trip, straight[0],
                                        case1[0], cardWin, 1);
                                result = setinfoArray(result, straight[1]);
                                return result;
                            }
                        } else if (card1 == -1 && card2 != -1) {
                            // Mirror case for straight[1]'s shared card.
                            if (tempSt1 != null && tempSt2 != null) {
                                result = setinfoArray(null, trip);
                                result = setinfoArray(result, tempSt1[0]);
                                result = setinfoArray(result, tempSt2[0]);
                                return result;
                            } else if (tempSt2 != null && tempSt1 == null) {
                                return straight;
                            } else if (tempSt2 == null) {
                                result = comparePhom(trip, straight[1],
                                        case1[1], cardWin, 1);
                                result = setinfoArray(result, straight[0]);
                                return result;
                            }
                        } else if (card1 == -1 && card2 == -1) {
                            // No shared card is a cardWin card: all three groups only when both
                            // straights keep a run, else the straights.
                            if (tempSt1 != null && tempSt2 != null) {
                                result = setinfoArray(null, trip);
                                result = setinfoArray(result, tempSt1[0]);
                                result = setinfoArray(result, tempSt2[0]);
                                return result;
                            }
                            return straight;
                        }
                    }

                    // Only straight[0] holds a cardWin card: the trip is kept with whichever runs
                    // remain; when straight[0] leaves no run, a non-cardWin shared card returns
                    // only the comparePhom choice with straight[0], and a cardWin shared card
                    // returns the straights.
                    if (strai1 != -1 && strai2 == -1) {
                        if (card1 == -1) {
                            if (tempSt1 != null && tempSt2 != null) {
                                result = setinfoArray(null, trip);
                                result = setinfoArray(result, tempSt1[0]);
                                result = setinfoArray(result, tempSt2[0]);
                            } else if (tempSt1 != null && tempSt2 == null) {
                                result = setinfoArray(null, trip);
                                result = setinfoArray(result, tempSt1[0]);
                            } else {
                                result = comparePhom(trip, straight[0],
                                        case1[0], cardWin, 1);
                            }

                            return result;
                        } else {
                            if (tempSt1 != null && tempSt2 != null) {
                                result = setinfoArray(null, trip);
                                result = setinfoArray(result, tempSt1[0]);
                                result = setinfoArray(result, tempSt2[0]);
                                return result;
                            } else if (tempSt1 != null && tempSt2 == null) {
                                result = setinfoArray(null, trip);
                                result = setinfoArray(result, tempSt1[0]);
                                return result;
                            }

                            return straight;
                        }
                    } else if (strai1 == -1 && strai2 != -1) {
                        // Mirror case for straight[1].
                        if (card2 == -1) {
                            if (tempSt2 != null && tempSt1 != null) {
                                result = setinfoArray(null, trip);
                                result = setinfoArray(result, tempSt1[0]);
                                result = setinfoArray(result, tempSt2[0]);
                            } else if (tempSt2 != null && tempSt1 == null) {
                                result = setinfoArray(null, trip);
                                result = setinfoArray(result, tempSt2[0]);
                            } else {
                                result = comparePhom(trip, straight[1],
                                        case1[1], cardWin, 1);
                            }

                            return result;
                        } else {
                            if (tempSt2 != null && tempSt1 != null) {
                                result = setinfoArray(null, trip);
                                result = setinfoArray(result, tempSt1[0]);
                                result = setinfoArray(result, tempSt2[0]);
                                return result;
                            } else if (tempSt2 != null && tempSt1 == null) {
                                result = setinfoArray(null, trip);
                                result = setinfoArray(result, tempSt2[0]);
                                return result;
                            }

                            return straight;
                        }
                    }
                }
            }
        } else if (case1[0] != -1) {
            // Only straight[0] overlaps the trip; temp is straight[0] without the shared card.
            int[] temp = splitArray(straight[0], case1[0]);
            if (haveCardWin != -1) {
                // The trip holds a cardWin card. A three-card trip keeps the card and straight[0]
                // is replaced by its first remaining run if one exists; a four-card trip gives the
                // card up and both straights stay whole. Other trip lengths leave result null.
                if (trip.length == 3) {
                    if (isPhom(temp)) {
                        result = getStraight(temp);
                        result = setinfoArray(null, result[0]);
                    }

                    result = setinfoArray(result, trip);
                    result = setinfoArray(result, straight[1]);
                } else if (trip.length == 4) {
                    temp = splitArray(trip, case1[0]);
                    result = setinfoArray(null, temp);
                    result = setinfoArray(result, straight[0]);
                    result = setinfoArray(result, straight[1]);
                }
            } else {
                // No cardWin card in the trip: a five-card straight[0] is split, and when a run of
                // three remains the trip, straight[1] and that run are kept; if none remains
                // result stays null. Ids 1 to 5 sharing id 1 leave 2–5, one run, while sharing id
                // 3 leaves 1, 2 and 4, 5 and no run.
                if (straight[0].length == 5) {
                    int[][] nStraight = getStraight(temp);
                    if (nStraight != null) {
                        result = setinfoArray(null, trip);
                        result = setinfoArray(result, straight[1]);
                        result = setinfoArray(result, nStraight[0]);
                    }
                } else {
                    // Other straight lengths go through comparePhom, then straight[1] is added.
                    result = comparePhom(trip, straight[0],
                            case1[0], cardWin, 1);
                    result = setinfoArray(result, straight[1]);
                }
            }
        } else if (case1[1] != -1) {
            // Mirror case: only straight[1] overlaps the trip.
            int[] temp = splitArray(straight[1], case1[1]);
            if (haveCardWin != -1) {
                if (trip.length == 3) {
                    if (isPhom(temp)) {
                        result = getStraight(temp);
                        result = setinfoArray(null, result[0]);
                    }

                    result = setinfoArray(result, trip);
                    result = setinfoArray(result, straight[0]);
                } else if (trip.length == 4) {
                    temp = splitArray(trip, case1[1]);
                    result = setinfoArray(null, temp);
                    result = setinfoArray(result, straight[0]);
                    result = setinfoArray(result, straight[1]);
                }
            } else {
                if (straight[1].length == 5) {
                    int[][] nStraight = getStraight(temp);
                    if (nStraight != null) {
                        result = setinfoArray(null, trip);
                        result = setinfoArray(result, straight[0]);
                        result = setinfoArray(result, nStraight[0]);
                    }
                } else {
                    result = comparePhom(trip, straight[1],
                            case1[1], cardWin, 1);
                    result = setinfoArray(result, straight[0]);
                }
            }
        }
        return result;
    }

    /**
     * Settles two trips against one straight, the case where getPhom3 finds more trips than
     * straights. The branches turn on whether the straight holds a cardWin card, which trips share
     * a card with it, which trips hold cardWin cards, whether the shared cards are cardWin cards,
     * and on trip lengths of three or four, since only a four-card trip can give up a card and
     * remain a trip. Paths without a return fall to the end and return whatever result holds,
     * possibly null. trip needs at least two rows.
     */
    public static int[][] selectPhomTrip(int[][] trip, int[] straight,
                                         int[] cardWin) {

        int[][] result = null;
        // A null trip list returns the straight alone and a null straight returns the trips.
        if (trip == null) {
            result = setinfoArray(null, straight);
        } else if (straight == null) {
            result = trip;
        } else {
            // dup[k] is the card trip[k] shares with the straight, or −1.
            int[] dup = checkDupStraightTrip(trip, straight);
            int card1 = -1, card2 = -1, haveCardWin = -1, trip1 = -1, trip2 = -1;

            // card1 and card2 are the positions of dup[0] and dup[1] inside cardWin, −1 when the
            // shared card is not a cardWin card; haveCardWin, trip1 and trip2 are the first
            // cardWin card found in the straight and in each trip.
            if (cardWin != null) {
                card1 = checkExistCardInPhom(cardWin, dup[0]);
                card2 = checkExistCardInPhom(cardWin, dup[1]);
                haveCardWin = checkExistCardInPhom(straight, cardWin);

                trip1 = checkExistCardInPhom(trip[0], cardWin);
                trip2 = checkExistCardInPhom(trip[1], cardWin);
            }

            // Ranks of trip[1]'s first card and of the straight's last card, read only by the last
            // fallback of the branch where the straight holds no cardWin card and both trips
            // overlap it.
            int kTrip = getCardInfo(trip[1][0])[1];
            int kStraight = getCardInfo(straight[straight.length - 1])[1];

            int lenTrip1 = trip[0].length;
            int lenTrip2 = trip[1].length;

            // The straight holds a cardWin card.
            if (haveCardWin != -1) {
                // No overlap: both trips and the straight.
                if (dup[0] == -1 && dup[1] == -1) {
                    result = setinfoArray(trip, straight);
                } else if (dup[0] != -1 && dup[1] != -1) {
                    // Both trips overlap the straight and neither holds a cardWin card.
                    if (trip1 == -1 && trip2 == -1) {
                        int[] tempSp1 = splitArray(straight, dup[0]);
                        int[] tempSp2 = splitArray(straight, dup[1]);
                        int[] tempSp3 = splitArray(splitArray(straight, dup[0]),
                                dup[1]);

                        boolean isStr1 = isStraight(tempSp1);
                        boolean isStr2 = isStraight(tempSp2);

                        // Losing both shared cards may still leave a run, e.g. ids 1 to 6 sharing
                        // 1 and 6 leave 2–5, and then all three groups stay; else the straight
                        // keeps one shared card when it remains a run without the other and
                        // comparePhom weighs that trip against it; if none works only the straight
                        // remains.
                        if (isStraight(tempSp3)) {
                            result = setinfoArray(trip, tempSp3);
                        } else if (isStr1) {
                            result = comparePhom(trip[1], tempSp1,
                                    dup[1], cardWin, 1);
                            result = setinfoArray(result, trip[0]);
                        } else if (isStr2) {
                            result = comparePhom(trip[0], tempSp2,
                                    dup[0], cardWin, 1);
                            result = setinfoArray(result, trip[1]);
                        } else {
                            result = setinfoArray(null, straight);
                        }

                        return result;
                    } else if (trip1 != -1 && trip2 != -1) {
                        // Both trips hold cardWin cards but neither shared card is one: four-card
                        // trips give up their shared cards. Two three-card trips match none of the
                        // three blocks below and null is returned.
                        if (card1 == -1 && card2 == -1) {
                            // A four-card trip[0] gives up its card; the straight is added only if
                            // it stays a run after giving trip[1] its card.
                            if (lenTrip1 == 4 && lenTrip2 == 3) {
                                result = setinfoArray(null, splitArray(trip[0], dup[0]));
                                result = setinfoArray(result, trip[1]);

                                int[] splitStraight = splitArray(straight, dup[1]);
                                if (isStraight(splitStraight)) {
                                    result = setinfoArray(result, splitStraight);
                                }
                            }

                            if (lenTrip1 == 3 && lenTrip2 == 4) {
                                result = setinfoArray(result, splitArray(trip[1], dup[1]));
                                result = setinfoArray(result, trip[0]);

                                int[] splitStraight = splitArray(straight, dup[0]);
                                if (isStraight(splitStraight)) {
                                    result = setinfoArray(result, splitStraight);
                                }
                            }

                            if (lenTrip1 == 4 && lenTrip2 == 4) {
                                result = setinfoArray(result, splitArray(trip[1], dup[1]));
                                result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                result = setinfoArray(result, straight);
                            }

                            return result;
                        } else if (card1 != -1 && card2 == -1) {
                            // dup[0] is a cardWin card: the trips win when trip[1] has three
                            // cards. With a three-card trip[0] and a four-card trip[1], a
                            // four-card straight that still runs after losing dup[0] stays beside
                            // trip[1] minus dup[1] and trip[0]; otherwise the trips.
                            if (lenTrip1 == 3 && lenTrip2 == 3) {
                                return trip;
                            }

                            if (lenTrip2 == 3) {
                                return trip;
                            } else if (lenTrip1 == 3) {
                                if (lenTrip2 == 4) {
                                    if (straight.length == 4) {
                                        int[] splitStraight = splitArray(straight, dup[0]);
                                        if (isStraight(splitStraight)) {
                                            result = setinfoArray(null, splitStraight);
                                            result = setinfoArray(result, splitArray(trip[1], dup[1]));
                                            result = setinfoArray(result, trip[0]);
                                        } else {
                                            result = trip;
                                        }
                                    } else {
                                        result = trip;
                                    }
                                }
                                return result;
                            } else {
                                // Neither trip has three cards: trip[1] is weighed against the
                                // straight first, then trip[0] is added, minus dup[0] when a
                                // chosen group already holds it, and only if it is still a group.
                                result = comparePhom(trip[1], straight,
                                        dup[1], cardWin, 1);
                                int[] temp1;
                                {

                                    boolean check = false;
                                    for (int[] a : result) {
                                        if (checkExistCardInPhom(a, dup[0]) != -1) {
                                            check = true;
                                            break;
                                        }
                                    }

                                    if (check) {
                                        temp1 = splitArray(trip[0], dup[0]);
                                    } else {
                                        temp1 = trip[0];
                                    }

                                    if (isPhom(temp1)) {
                                        result = setinfoArray(result, temp1);
                                    }
                                    return result;
                                }
                            }
                        } else if (card1 == -1 && card2 != -1) {
                            // Mirror of the previous branch with trip[0] and trip[1] swapped.
                            if (lenTrip1 == 3 && lenTrip2 == 3) {
                                return trip;
                            }

                            if (lenTrip1 == 3) {
                                return trip;
                            } else if (lenTrip1 == 4 && lenTrip2 == 3) {
                                if (straight.length == 4) {
                                    int[] splitStraight = splitArray(straight, dup[1]);
                                    if (isStraight(splitStraight)) {
                                        result = setinfoArray(null, splitStraight);
                                        result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                        result = setinfoArray(result, trip[1]);
                                    } else {
                                        result = trip;
                                    }
                                } else {
                                    result = trip;
                                }
                                return result;
                            } else {
                                result = comparePhom(trip[0], straight,
                                        dup[0], cardWin, 1);
                                int[] temp1;
                                {

                                    boolean check = false;
                                    for (int[] a : result) {
                                        if (checkExistCardInPhom(a, dup[1]) != -1) {
                                            check = true;
                                            break;
                                        }
                                    }

                                    if (check) {
                                        temp1 = splitArray(trip[1], dup[1]);
                                    } else {
                                        temp1 = trip[1];
                                    }

                                    if (isPhom(temp1)) {
                                        result = setinfoArray(result, temp1);
                                    }
                                    return result;
                                }
                            }
                        } else {
                            // Both shared cards are cardWin cards: the trips win.
                            return trip;
                        }
                    } else if (trip1 != -1 && trip2 == -1) {
                        // Only trip[0] holds a cardWin card. This block runs when dup[0] is a
                        // cardWin card or trip[0] has three cards; paths it does not return from
                        // continue to the card1 test after it.
                        if (card1 != -1 || lenTrip1 == 3) {
                            if (lenTrip1 == 3 && lenTrip2 == 3) {
                                // Two three-card trips: if the straight stays a run without both
                                // shared cards, the unsplit straight is appended beside both
                                // trips; otherwise the first run left after removing dup[0] is
                                // kept with trip[0] and trip[1] is dropped.
                                if (isStraight(subTwoArray(straight, dup))) {
                                    result = setinfoArray(trip, straight);
                                    return result;
                                } else {
                                    int[][] strT = getStraight(splitArray(straight, dup[0]));
                                    if (strT != null) {
                                        result = setinfoArray(null, strT[0]);
                                    }
                                    result = setinfoArray(result, trip[0]);
                                    return result;
                                }
                            } else if (lenTrip2 == 4 && lenTrip1 == 4) {
                                // Two four-card trips each give up their shared card and the
                                // straight stays whole.
                                result = setinfoArray(null, straight);
                                result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                result = setinfoArray(result, splitArray(trip[1], dup[1]));
                                return result;
                            } else if (lenTrip1 == 3 && lenTrip2 == 4) {
                                // Mixed lengths: the three-card trip is weighed against the
                                // straight; the four-card trip is added whole when that choice is
                                // a lone trip and minus its shared card otherwise.
                                result = comparePhom(trip[0], straight,
                                        dup[0], cardWin, 1);
                                if (result.length > 1) {
                                    result = setinfoArray(result, splitArray(trip[1], dup[1]));
                                } else {
                                    if (checkTrip(result[0])) {
                                        result = setinfoArray(result, trip[1]);
                                    } else {
                                        result = setinfoArray(result, splitArray(trip[1], dup[1]));
                                    }
                                }
                                return result;
                            } else if (lenTrip1 == 4 && lenTrip2 == 3) {
                                result = comparePhom(trip[1], straight,
                                        dup[1], cardWin, 1);
                                if (result.length > 1) {
                                    result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                } else {
                                    if (checkTrip(result[0])) {
                                        result = setinfoArray(result, trip[0]);
                                    } else {
                                        result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                    }
                                }
                                return result;
                            }
                        }

                        // dup[0] not a cardWin card: a three-card trip[0] returns the trips, a
                        // four-card one gets the same mixed-length or two-four-card handling as
                        // above.
                        if (card1 == -1) {
                            if (lenTrip1 == 3) {
                                return trip;
                            } else if (lenTrip1 == 4) {
                                if (lenTrip2 == 3) {
                                    result = comparePhom(trip[1], straight,
                                            dup[1], cardWin, 1);
                                    if (result.length > 1) {
                                        result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                    } else {
                                        if (checkTrip(result[0])) {
                                            result = setinfoArray(result, trip[0]);
                                        } else {
                                            result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                        }
                                    }

                                    return result;
                                } else if (lenTrip2 == 4) {
                                    result = setinfoArray(null, straight);
                                    result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                    result = setinfoArray(result, splitArray(trip[1], dup[1]));

                                    return result;
                                }
                            }
                        }
                    } else if (trip1 == -1 && trip2 != -1) {
                        // Mirror case: only trip[1] holds a cardWin card; this block is taken only
                        // when dup[1] is a cardWin card.
                        if (card2 != -1) {
                            if (lenTrip2 == 3 && lenTrip1 == 3) {
                                if (isStraight(subTwoArray(straight, dup))) {
                                    result = setinfoArray(trip, straight);
                                    return result;
                                } else {
                                    int[][] strT = getStraight(splitArray(straight, dup[1]));
                                    if (strT != null) {
                                        result = setinfoArray(null, strT[0]);
                                    }

                                    result = setinfoArray(result, trip[1]);
                                    return result;
                                }
                            } else if (lenTrip2 == 4 && lenTrip1 == 4) {
                                result = setinfoArray(null, straight);
                                result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                result = setinfoArray(result, splitArray(trip[1], dup[1]));
                                return result;
                            } else if (lenTrip2 == 3 && lenTrip1 == 4) {
                                result = comparePhom(trip[1], straight,
                                        dup[1], cardWin, 1);
                                if (result.length > 1) {
                                    // Here trip[0] gives up dup[0] only when one of the chosen
                                    // groups already holds it.
                                    if (checkExistCardInPhom(result[0], dup[0]) != -1
                                            || checkExistCardInPhom(result[1], dup[0]) != -1) {
                                        result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                    } else {
                                        result = setinfoArray(result, trip[0]);
                                    }

                                } else {
                                    if (checkTrip(result[0])) {
                                        result = setinfoArray(result, trip[0]);
                                    } else {
                                        result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                    }
                                }

                                return result;
                            } else if (lenTrip2 == 4 && lenTrip1 == 3) {
                                result = comparePhom(trip[0], straight,
                                        dup[0], cardWin, 1);
                                if (result.length > 1) {
                                    if (checkExistCardInPhom(result[0], dup[1]) != -1
                                            || checkExistCardInPhom(result[1], dup[1]) != -1) {
                                        result = setinfoArray(result, splitArray(trip[1], dup[1]));
                                    } else {
                                        result = setinfoArray(result, trip[1]);
                                    }
                                } else {
                                    if (checkTrip(result[0])) {
                                        result = setinfoArray(result, trip[1]);
                                    } else {
                                        result = setinfoArray(result, splitArray(trip[1], dup[1]));
                                    }
                                }
                                return result;
                            }
                        }

                        // dup[1] not a cardWin card: two three-card trips return only the
                        // comparePhom choice between trip[1] and the straight, so trip[0] is
                        // dropped.
                        if (card2 == -1) {
                            if (lenTrip2 == 3 && lenTrip1 == 3) {
                                result = comparePhom(trip[1],
                                        straight, dup[1], cardWin, 1);
                                return result;
                            } else if (lenTrip2 == 3 && lenTrip1 == 4) {
                                result = comparePhom(trip[1],
                                        straight, dup[1], cardWin, 1);

                                if (result.length > 1) {
                                    result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                } else {
                                    if (checkTrip(result[0])) {
                                        result = setinfoArray(result, trip[0]);
                                    } else {
                                        result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                    }
                                }

                                return result;
                            } else if (lenTrip2 == 4) {
                                if (lenTrip1 == 3) {
                                    result = comparePhom(trip[0], straight,
                                            dup[0], cardWin, 1);
                                    if (result.length > 1) {
                                        result = setinfoArray(result, splitArray(trip[1], dup[1]));
                                    } else {
                                        if (checkTrip(result[0])) {
                                            result = setinfoArray(result, trip[1]);
                                        } else {
                                            result = setinfoArray(result, splitArray(trip[1], dup[1]));
                                        }
                                    }

                                    return result;
                                } else if (lenTrip1 == 4) {
                                    result = setinfoArray(null, straight);
                                    result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                    result = setinfoArray(result, splitArray(trip[1], dup[1]));
                                    return result;
                                }
                            }
                        }
                    }
                }

                // Only trip[0] overlaps the straight.
                if (dup[0] != -1 && dup[1] == -1) {
                    // This branch depends on trip1 alone: trip[0] holds no cardWin card. temSt
                    // lists the runs of the straight without dup[0].
                    if (trip1 == -1 && (trip2 == -1 || trip2 != -1)) {
                        int[][] temSt = getStraight(splitArray(straight, dup[0]));

                        if (card1 != -1) {
                            // The straight still has a run: trip[0], that run and trip[1].
                            if (temSt != null) {
                                result = setinfoArray(result, trip[0]);
                                result = setinfoArray(result, temSt[0]);
                                result = setinfoArray(result, trip[1]);
                                return result;
                            } else {
                                // No run left: comparePhom decides between trip[0] and the
                                // straight, then trip[1] joins.
                                result = comparePhom(trip[0], straight,
                                        dup[0], cardWin, 1);
                                result = setinfoArray(result, trip[1]);
                                return result;
                            }
                        } else {
                            if (temSt != null) {
                                result = setinfoArray(result, trip[0]);
                                result = setinfoArray(result, temSt[0]);
                                result = setinfoArray(result, trip[1]);
                                return result;
                            } else {
                                // No run left and dup[0] not a cardWin card: trip[1] and the whole
                                // straight, plus trip[0] minus dup[0] when it had four cards; a
                                // three-card trip[0] is dropped.
                                result = setinfoArray(result, trip[1]);
                                result = setinfoArray(result, straight);

                                if (trip[0].length == 4) {
                                    result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                }

                                return result;
                            }
                        }
                    } else if (trip1 != -1 && (trip2 != -1 || trip2 == -1)) {
                        // trip[0] holds a cardWin card. Both card1 branches below do the same: a
                        // four-card trip[0] gives dup[0] to the straight, otherwise the straight
                        // gives it up when a run remains, else comparePhom decides.
                        int[][] temSt = getStraight(splitArray(straight, dup[0]));

                        if (card1 != -1) {
                            if (trip[0].length == 4) {
                                result = setinfoArray(result, trip[1]);
                                result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                result = setinfoArray(result, straight);
                                return result;
                            } else {
                                if (temSt != null) {
                                    result = setinfoArray(result, trip[1]);
                                    result = setinfoArray(result, temSt[0]);
                                    result = setinfoArray(result, trip[0]);
                                    return result;
                                } else {
                                    result = comparePhom(trip[0], straight,
                                            dup[0], cardWin, 1);
                                    result = setinfoArray(result, trip[1]);
                                    return result;
                                }
                            }
                        } else {
                            if (trip[0].length == 4) {
                                result = setinfoArray(result, trip[1]);
                                result = setinfoArray(result, splitArray(trip[0], dup[0]));
                                result = setinfoArray(result, straight);
                                return result;
                            } else {
                                if (temSt != null) {
                                    result = setinfoArray(result, trip[1]);
                                    result = setinfoArray(result, temSt[0]);
                                    result = setinfoArray(result, trip[0]);
                                    return result;
                                } else {
                                    result = comparePhom(trip[0], straight,
                                            dup[0], cardWin, 1);
                                    result = setinfoArray(result, trip[1]);
                                    return result;
                                }
                            }
                        }
                    }
                } else if (dup[0] == -1 && dup[1] != -1) {
                    // Mirror case: only trip[1] overlaps the straight.
                    if (trip2 == -1 && (trip1 == -1 || trip1 != -1)) {
                        int[][] temSt = getStraight(splitArray(straight, dup[1]));

                        if (card2 != -1) {
                            if (temSt != null) {
                                result = setinfoArray(result, trip[1]);
                                result = setinfoArray(result, temSt[0]);
                                result = setinfoArray(result, trip[0]);
                                return result;
                            } else {
                                result = comparePhom(trip[1], straight,
                                        dup[1], cardWin, 1);
                                result = setinfoArray(result, trip[0]);
                                return result;
                            }
                        } else {
                            if (temSt != null) {
                                result = setinfoArray(result, trip[1]);
                                result = setinfoArray(result, temSt[0]);
                                result = setinfoArray(result, trip[0]);
                                return result;
                            } else {
                                result = setinfoArray(result, trip[0]);
                                result = setinfoArray(result, straight);

                                if (trip[1].length == 4) {
                                    result = setinfoArray(result, splitArray(trip[1], dup[1]));
                                }

                                return result;
                            }
                        }
                    } else if (trip2 != -1 && (trip1 != -1 || trip1 == -1)) {
                        // trip[1] holds a cardWin card; as above, both sub-branches act alike.
                        int[][] temSt = getStraight(splitArray(straight, dup[1]));

                        if (card1 != -1) {
                            if (trip[1].length == 4) {
                                result = setinfoArray(result, trip[0]);
                                result = setinfoArray(result, splitArray(trip[1], dup[1]));
                                result = setinfoArray(result, straight);
                                return result;
                            } else {
                                if (temSt != null) {
                                    result = setinfoArray(result, trip[0]);
                                    result = setinfoArray(result, temSt[0]);
                                    result = setinfoArray(result, trip[1]);
                                    return result;
                                } else {
                                    result = comparePhom(trip[1], straight,
                                            dup[1], cardWin, 1);
                                    result = setinfoArray(result, trip[0]);
                                    return result;
                                }
                            }
                        } else {
                            if (trip[1].length == 4) {
                                result = setinfoArray(result, trip[0]);
                                result = setinfoArray(result, splitArray(trip[1], dup[1]));
                                result = setinfoArray(result, straight);
                                return result;
                            } else {
                                if (temSt != null) {
                                    result = setinfoArray(result, trip[0]);
                                    result = setinfoArray(result, temSt[0]);
                                    result = setinfoArray(result, trip[1]);
                                    return result;
                                } else {
                                    result = comparePhom(trip[1], straight,
                                            dup[1], cardWin, 1);
                                    result = setinfoArray(result, trip[0]);
                                    return result;
                                }
                            }
                        }
                    }
                }
            } else if (dup[0] != -1 && dup[1] != -1) {
                // The straight holds no cardWin card and both trips overlap it. With no cardWin
                // card in either trip, two four-card trips give up their cards and the straight
                // stays; a single three-card trip is weighed against the straight with flag 0,
                // first group on ties; two three-card trips stay as trips.
                if (trip1 == -1 && trip2 == -1) {
                    if (trip[0].length == 4 && trip[1].length == 4) {
                        result = setinfoArray(null, splitArray(trip[0], dup[0]));
                        result = setinfoArray(result, splitArray(trip[1], dup[1]));
                        result = setinfoArray(result, straight);
                        return result;
                    } else if (trip[0].length == 3 && trip[1].length == 4) {
                        result = comparePhom(trip[0], straight,
                                dup[0], cardWin, 0);
                        result = setinfoArray(result, splitArray(trip[1], dup[1]));
                        return result;
                    } else if (trip[0].length == 4 && trip[1].length == 3) {
                        result = comparePhom(trip[1], straight,
                                dup[1], cardWin, 0);
                        result = setinfoArray(result, splitArray(trip[0], dup[0]));
                        return result;
                    }

                    return trip;
                } else if (trip1 != -1 && trip2 != -1) {
                    // Both trips hold cardWin cards: two three-card trips stay, two four-card
                    // trips give up their cards to the straight, and in a mixed pair the four-card
                    // trip competes with the straight after the straight drops the three-card
                    // trip's card.
                    if (lenTrip1 == 3 && lenTrip2 == 3) {
                        result = trip;
                        return result;
                    } else if (lenTrip1 == 4 && lenTrip2 == 4) {
                        result = setinfoArray(null, straight);
                        result = setinfoArray(result, splitArray(trip[0], dup[0]));
                        result = setinfoArray(result, splitArray(trip[1], dup[1]));
                        return result;
                    } else if (lenTrip1 == 3 && lenTrip2 == 4) {
                        result = comparePhom(trip[1],
                                splitArray(straight, dup[0]), dup[1], cardWin, 1);
                        result = setinfoArray(result, trip[0]);
                        return result;
                    } else if (lenTrip1 == 4 && lenTrip2 == 3) {
                        result = comparePhom(trip[0],
                                splitArray(straight, dup[1]), dup[0], cardWin, 1);
                        result = setinfoArray(result, trip[1]);
                        return result;
                    } else {
                        // Any other lengths: the runs left after removing both shared cards, then
                        // both trips.
                        result = getStraight(splitArray(splitArray(straight,
                                dup[0]), dup[1]));
                        result = setinfoArray(result, trip[0]);
                        result = setinfoArray(result, trip[1]);
                        return result;
                    }
                } else if (trip1 != -1 && trip2 == -1) {
                    // Only trip[0] holds a cardWin card; lengths not matched here go on to the
                    // rank fallback.
                    if (lenTrip1 == 3 && lenTrip2 == 4) {
                        result = comparePhom(trip[1],
                                splitArray(straight, dup[0]), dup[1], cardWin, 1);
                        result = setinfoArray(result, trip[0]);
                        return result;
                    } else if (lenTrip1 == 4 && lenTrip2 == 4) {
                        result = setinfoArray(null, straight);
                        result = setinfoArray(result, splitArray(trip[0], dup[0]));
                        result = setinfoArray(result, splitArray(trip[1], dup[1]));
                        return result;
                    } else if (lenTrip1 == 3 && lenTrip2 == 3) {
                        result = trip;
                        return result;
                    } else if (lenTrip1 == 4 && lenTrip2 == 3) {
                        result = comparePhom(trip[1], straight,
                                dup[1], cardWin, 1);
                        result = setinfoArray(result, splitArray(trip[0], dup[0]));
                        return result;
                    }
                } else if (trip1 == -1 && trip2 != -1) {
                    // Only trip[1] holds a cardWin card; two three-card trips are settled with
                    // flag 0, and trip[1] stays whole when comparePhom's first row is a trip,
                    // since the straight is then dropped.
                    if (lenTrip2 == 3 && lenTrip1 == 4) {
                        result = comparePhom(trip[0],
                                splitArray(straight, dup[1]), dup[0], cardWin, 1);
                        result = setinfoArray(result, trip[1]);
                        return result;
                    } else if (lenTrip2 == 4 && lenTrip1 == 4) {
                        result = setinfoArray(null, straight);
                        result = setinfoArray(result, splitArray(trip[1], dup[1]));
                        result = setinfoArray(result, splitArray(trip[0], dup[0]));
                        return result;
                    } else if (lenTrip2 == 3 && lenTrip1 == 3) {
                        result = comparePhom(trip[0],
                                splitArray(straight, dup[1]), dup[0], cardWin, 0);

                        if (isTrip(result[0])) {
                            result = setinfoArray(result, trip[1]);
                        } else {
                            result = setinfoArray(result, splitArray(trip[1], dup[1]));
                        }
                        return result;
                    } else if (lenTrip2 == 4 && lenTrip1 == 3) {
                        result = comparePhom(trip[0], straight,
                                dup[0], cardWin, 0);
                        if (result.length > 1) {
                            result = setinfoArray(result, splitArray(trip[1], dup[1]));
                        } else {
                            if (checkStraight(result[0])) {
                                result = setinfoArray(result, splitArray(trip[1], dup[1]));
                            } else {
                                result = setinfoArray(result, trip[1]);
                            }
                        }
                        return result;
                    }
                }

                // Fallback for length pairs left open above: when trip[1]'s rank is at least the
                // straight's top rank, trip[0] competes for the straight after it drops trip[1]'s
                // card and trip[1] stays whole; otherwise the roles swap.
                if (kTrip >= kStraight) {
                    result = comparePhom(trip[0],
                            splitArray(straight, dup[1]), dup[0], cardWin, 1);
                    result = setinfoArray(result, trip[1]);
                    return result;
                } else {
                    result = comparePhom(trip[1],
                            splitArray(straight, dup[0]), dup[1], cardWin, 1);
                    result = setinfoArray(result, trip[0]);
                    return result;
                }
            } else {
                // The straight holds no cardWin card and at most one trip overlaps it.
                if (dup[0] != -1) { // co trung vs trip1
                    if (trip1 != -1) {
                        // trip[0] holds a cardWin card: a three-card trip[0] keeps the shared card
                        // and the straight keeps only its runs without it (none when getStraight
                        // returns null, and setinfoArray then starts a new list); a four-card
                        // trip[0] gives the card up.
                        if (trip[0].length == 3) {
                            result = getStraight(splitArray(straight, dup[0]));
                            result = setinfoArray(result, trip[0]);
                            result = setinfoArray(result, trip[1]);
                        } else {
                            result = setinfoArray(null, straight);
                            result = setinfoArray(result, splitArray(trip[0], dup[0]));
                            result = setinfoArray(result, trip[1]);
                        }

                        return result;
                    } else {
                        // trip[0] holds no cardWin card: comparePhom chooses, the straight on a
                        // three-card tie, and trip[1] is added.
                        result = comparePhom(trip[0], straight, dup[0], cardWin, 1);
                        result = setinfoArray(result, trip[1]);
                        return result;
                    }
                } else if (dup[1] != -1) { // co trung vs trip2
                    // Same steps for an overlap with trip[1].
                    if (trip2 != -1) {
                        if (trip[1].length == 3) {
                            result = getStraight(splitArray(straight, dup[1]));
                            result = setinfoArray(result, trip[0]);
                            result = setinfoArray(result, trip[1]);
                        } else {
                            result = setinfoArray(null, straight);
                            result = setinfoArray(result, splitArray(trip[1], dup[1]));
                            result = setinfoArray(result, trip[0]);
                        }

                        return result;
                    } else {
                        result = comparePhom(trip[1], straight,
                                dup[1], cardWin, 1);
                        result = setinfoArray(result, trip[0]);
                    }
                } else {
                    //ko bi trung
                    if (dup[0] == -1 && dup[1] == -1) {
                        // No overlap: the straight is appended to both trips.
                        result = setinfoArray(trip, straight);
                    }
                }
            }
        }
        return result;
    }

    private static boolean checkDupCardWin_Card(int[] src, int[] arrCheck, int cardCheck) {
        boolean found = false;
        if (arrCheck != null) {
            int stPhom = checkExistCardInPhom(src, arrCheck);
            int checkCard = checkExistCardInPhom(src, cardCheck);

            if (checkStraight(src)) {
                if (src.length >= 6) {
                    boolean sub = checkSub(src, arrCheck, cardCheck);

                    if (src.length == 6 || src.length >= 9) {
                        if (sub) {
                            found = true;
                        }
                    } else if (src.length > 6 && src.length < 9) {
                        if (sub) {
                            found = true;
                        }
                    }
                } else {
                    if (stPhom != -1 && checkCard != -1) {
                        found = true;
                    }
                }
            } else { // trip
                if (checkTrip(src)) {
                    if (stPhom != -1 && checkCard != -1) {
                        found = true;
                    }
                }
            }
        }

        return found;
    }

    private static boolean checkSub(int[] src, int[] arrCheck, int cardCheck) {
        if (checkStraight(src)) {
            int kt = checkExistCardInPhom(src, cardCheck);
            int k1 = checkExistCardInPhom(src, arrCheck);

            if (src.length == 6 || src.length == 9) {
                int[][] subArray = new int[2][3];
                int[][] subArray1 = new int[2][3];
                int subArrLen = subArray.length;
                int check1;
                int check2;
                int cWin1 = -1, cWin2 = -1;

                int check3;
                int check4;
                for (int i = 0; i < subArrLen; i++) {

                    subArray[i][0] = src[i * 3 + 0];
                    subArray[i][1] = src[i * 3 + 1];
                    subArray[i][2] = src[i * 3 + 2];

                    subArray1[i][0] = src[src.length - 1 - i * 3];
                    subArray1[i][1] = src[src.length - 2 - i * 3];
                    subArray1[i][2] = src[src.length - 3 - i * 3];

                    if (arrCheck.length == 2) {
                        cWin1 = checkExistCardInPhom(subArray[i], arrCheck[0]);
                        cWin2 = checkExistCardInPhom(subArray[i], arrCheck[1]);
                    }

                    check1 = checkExistCardInPhom(subArray[i], cardCheck);
                    check3 = checkExistCardInPhom(subArray[i], arrCheck);

                    if ((check1 != -1 && check3 != -1) || (cWin1 != -1 && cWin2 != -1)) {
                        return true;
                    }

                    cWin1 = -1;
                    cWin2 = -1;
                    if (arrCheck.length == 2) {
                        cWin1 = checkExistCardInPhom(subArray1[i], arrCheck[0]);
                        cWin2 = checkExistCardInPhom(subArray1[i], arrCheck[1]);
                    }

                    check2 = checkExistCardInPhom(subArray1[i], cardCheck);
                    check4 = checkExistCardInPhom(subArray1[i], arrCheck);

                    if ((check2 != -1 && check4 != -1) || (cWin1 != -1 && cWin2 != -1)) {
                        return true;
                    }
                }
            } else {
                if (arrCheck.length == 2) {
                    if (src.length <= 9) {
                        return true;
                    }

                    k1 = checkExistCardInPhom(src, arrCheck[0]);
                    int k2 = checkExistCardInPhom(src, arrCheck[1]);

                    if (k1 <= 2) {
                        if (k2 <= 5 && kt > 5) {
                            return false;
                        } else if (k2 == 6 && (kt > 6 || (kt < 6 && kt > 2))) {
                            return false;
                        } else {
                            return k2 <= 6 || kt > 6 || kt <= 2;
                        }
                    } else if (k2 <= 2) {
                        if (k1 <= 5 && kt > 5) {
                            return false;
                        } else if (k1 == 6 && (kt > 6 || (kt < 6 && kt > 2))) {
                            return false;
                        } else {
                            return k1 <= 6 || kt > 6 || kt <= 2;
                        }
                    } else if (k1 == 3) {
                        if (k2 <= 2 && kt > 5) {
                            return false;
                        } else if (k2 == 6 && (kt <= 2 || kt > 6)) {
                            return false;
                        } else {
                            return k2 <= 6 || (kt > 2 && (kt <= 3 || kt > 6));
                        }
                    } else if (k2 == 3) {
                        if (k1 <= 2 && kt > 5) {
                            return false;
                        } else if (k1 == 6 && (kt <= 2 || kt > 6)) {
                            return false;
                        } else {
                            return k1 <= 6 || (kt > 2 && (kt <= 3 || kt > 6));
                        }
                    } else if (k1 > 2 && k1 <= 5) {
                        if (k2 > 5 && kt <= 2) {
                            return false;
                        } else if (k2 <= 2 && kt > 5) {
                            return false;
                        } else {
                            return k2 != 6 || (kt > 2 && kt <= 6);
                        }
                    } else if (k2 > 2 && k2 <= 5) {
                        if (k1 > 5 && kt <= 2) {
                            return false;
                        } else if (k1 <= 2 && kt > 5) {
                            return false;
                        } else if (k1 == 6 && (kt <= 2 || kt > 6)) {
                            return false;
                        } else {
                            return k1 <= 6 || kt > 6 || kt <= 5;
                        }
                    } else if (k1 == 6) {
                        if (k2 < 4 && kt > 6) {
                            return false;
                        } else {
                            return k2 <= 6 || kt >= 4;
                        }
                    } else if (k2 == 6) {
                        if (k1 < 4 && kt > 6) {
                            return false;
                        } else {
                            return k1 <= 6 || kt >= 4;
                        }
                    } else if (k1 > 6) {
                        if (k2 <= 2 && (kt > 2 && kt <= 6)) {
                            return false;
                        } else if (k2 == 3 && (kt <= 2 || (kt > 3 && kt <= 6))) {
                            return false;
                        } else {
                            return k2 <= 3 || kt > 3;
                        }
                    } else if (k2 > 6) {
                        if (k1 <= 2 && (kt > 2 && kt <= 6)) {
                            return false;
                        } else if (k1 == 3 && (kt <= 2 || (kt > 3 && kt <= 6))) {
                            return false;
                        } else {
                            return k1 <= 3 || kt > 3;
                        }
                    }
                } else {
                    if (src.length >= 6) {
                        if (src.length == 6) {
                            if (kt != -1 && k1 != -1) {
                                if (kt > 2 && k1 <= 2) {
                                    return false;
                                } else if (kt <= 2 && k1 > 2) {
                                    return false;
                                }
                            }
                        } else if (src.length > 6 && src.length < 9) {
                            if (arrCheck.length == 1) {
                                if (kt == -1 || k1 == -1) {
                                    return true;
                                }
                                if ((kt > 2 && k1 <= 2) || (kt <= 2 && k1 > 2) ||
                                        (kt > 3 && k1 <= 3) || (kt <= 3 && k1 > 3) ||
                                        (kt > 4 && k1 <= 4) || (kt <= 4 && k1 > 4)) {
                                    return false;
                                }
                                return true;
                            }
                        } else if (src.length >= 9 && arrCheck.length == 1) {
                            if (kt != -1 && k1 != -1) {
                                if ((kt > 7 && k1 <= 7) || (kt <= 7 && k1 > 7) ||
                                        (kt > 6 && k1 <= 6) || (kt <= 6 && k1 > 6) ||
                                        (kt > 5 && k1 <= 5) || (kt <= 5 && k1 > 5) ||
                                        (kt > 2 && k1 <= 2) || (kt <= 2 && k1 > 2) ||
                                        (kt > 3 && k1 <= 3) || (kt <= 3 && k1 > 3) ||
                                        (kt > 4 && k1 <= 4) || (kt <= 4 && k1 > 4)) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * True when every neighbouring pair of ids differs by exactly one, up or down; ids are
     * compared directly with no separate suit test. Arrays of zero or one element return true.
     */
    private static boolean checkStraight(int[] card) {
        boolean found = true;
        int length = card.length;
        for (int i = 0; i < length - 1; i++) {
            int value = abs(card[i] - card[i + 1]);
            if (value > 1 || value == 0) {
                found = false;
                break;
            }
        }

        return found;
    }

    /**
     * Same test as isTrip without the null check: three or more cards of one rank.
     */
    private static boolean checkTrip(int[] card) {
        boolean found = false;
        int length = card.length;
        if (length >= 3) {
            found = true;
            for (int i = 0; i < length - 1; i++) {
                int[] p1 = getCardInfo(card[i]);
                int[] p2 = getCardInfo(card[i + 1]);
                if (p1[1] != p2[1]) {
                    found = false;
                    break;
                }
            }
        }

        return found;
    }

    /**
     * Union of src then des in first-seen order, without repeats; when either is null the other is
     * returned as it is, neither copied nor deduplicated.
     */
    public static int[] mergeArray(int[] src, int[] des) {
        if (des == null) {
            return src;
        }

        if (src == null) {
            return des;
        }

        if (des == null || src == null) {
            return null;
        }

        // Values go through strings so Vector.contains can test membership; each contains is a
        // linear scan, so the merge is quadratic in the total length.
        Vector<String> temp = new Vector<String>();
        for (int i = 0; i < src.length; i++) {
            if (!temp.contains(src[i] + "")) {
                temp.addElement(src[i] + "");
            }
        }

        for (int i = 0; i < des.length; i++) {
            if (!temp.contains(des[i] + "")) {
                temp.addElement(des[i] + "");
            }
        }

        return vector2Array(temp);
    }

    /**
     * Same as mergeArray but also drops every −1, the value the lookup helpers here return for no
     * card.
     */
    public static int[] mergeArray2(int[] src, int[] des) {
        if (des == null) {
            return src;
        }

        if (src == null) {
            return des;
        }

        if (des == null || src == null) {
            return null;
        }

        Vector<String> temp = new Vector<String>();
        for (int i = 0; i < src.length; i++) {
            if (!temp.contains(src[i] + "") && src[i] != -1) {
                temp.addElement(src[i] + "");
            }
        }

        for (int i = 0; i < des.length; i++) {
            if (!temp.contains(des[i] + "") && des[i] != -1) {
                temp.addElement(des[i] + "");
            }
        }

        return vector2Array(temp);
    }

    /**
     * Returns a new list with src appended as the last row. When des is null the result wraps src
     * itself; otherwise every row, src included, is replaced by a trimArray copy with repeats
     * removed, so a null src is accepted only when des is null.
     */
    private static int[][] setinfoArray(int[][] des, int[] src) {
        if (des == null) {
            return new int[][]{src};
        } else {
            int[][] temp = new int[des.length + 1][];
            for (int i = 0; i < des.length; i++) {
                temp[i] = trimArray(des[i]);
            }

            temp[des.length] = trimArray(src);
            return temp;
        }
    }

    /**
     * Parses each string element back to an int; a non-numeric element throws
     * NumberFormatException.
     */
    public static int[] vector2Array(Vector<String> card) {
        int[] result = new int[card.size()];
        for (int i = 0; i < card.size(); i++) {
            result[i] = Integer.parseInt(card.elementAt(i));
        }

        return result;
    }

    /**
     * Returns a new array with c appended at the end; repeats are kept and the order is unchanged.
     * A null card gives {c}.
     */
    public static int[] insertArray(int[] card, int c) {
        Vector<String> v = new Vector<String>();
        int[] temp = null;
        if (card != null) {
            for (int value : card) {
                v.addElement(value + "");
            }

            v.addElement(c + "");
            temp = vector2Array(v);
        } else {
            temp = new int[]{c};
        }

        return temp;
    }

    /**
     * String version: copies card and appends c; a null card gives {c}.
     */
    public static String[] insertArray(String[] card, String c) {
        String[] temp = null;
        if (card != null) {
            int len = card.length + 1;
            temp = new String[len];
            for (int i = 0; i < len - 1; i++) {
                temp[i] = card[i];
            }

            temp[len - 1] = c;
        } else {
            temp = new String[]{c};
        }

        return temp;
    }

    /**
     * Inserts c into an ascending id array and returns a new ascending array without repeats; {3,
     * 7, 9} with c = 5 gives {3, 5, 7, 9}. The order holds only when card is already ascending, as
     * every caller in this class builds it through this method.
     */
    public static int[] insertAndSort(int[] card, int c) {
        int[] temp = null;

        if (card != null) {
            int[] is = new int[card.length + 1];
            Vector<String> v = new Vector<String>();
            boolean addOk = false;

            for (int i = 0; i < card.length; i++) {
                if (!v.contains(card[i] + "")) {
                    // c goes in front of the first larger element; if c is already present it is
                    // added again later and the final trimArray removes the repeat.
                    if (card[i] > c && addOk == false) {
                        v.addElement(c + "");
                        addOk = true;
                    }

                    v.addElement(card[i] + "");
                }
            }

            // c larger than every element, or card empty: c goes last.
            if (addOk == false) {
                v.addElement(c + "");
            }

            temp = vector2Array(v);
        } else {
            temp = new int[]{c};
        }

        if (temp != null) {
            temp = trimArray(temp);
        }
        return temp;
    }

    /**
     * Returns a new array with c inserted before the first card of higher rank, otherwise keeping
     * card's order; it suits arrays already ordered by rank, and c lands after any cards of equal
     * rank.
     */
    public static int[] insertCard(int[] card, int c) {
        int[] cInfo = getCardInfo(c);
        int[] temp = null;
        if (card != null) {
            int len = card.length + 1;
            temp = new int[len];
            for (int i = 0; i < len - 1; i++) {
                int cc = getCardInfo(card[i])[1];
                if (cc > cInfo[1]) {
                    temp[i] = c;
                    // copy the rest after the inserted card
                    for (int j = i + 1; j < len; j++) {
                        temp[j] = card[j - 1];
                    }

                    return temp;
                }

                temp[i] = card[i];
            }

            temp[len - 1] = c;
        } else {
            temp = new int[]{c};
        }
        return temp;
    }

    /**
     * Index of the first element equal to card, or −1 when absent or when cards is null.
     */
    public static int checkExistCardInPhom(int[] cards, int card) {
        if (cards != null) {
            for (int i = 0; i < cards.length; i++) {
                if (card == cards[i]) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * String version compared with equals; card must not be null when cards has elements.
     */
    public static int checkExistCardInPhom(String[] cards, String card) {
        if (cards != null) {
            for (int i = 0; i < cards.length; i++) {
                if (card.equals(cards[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the value, not the index, of the first cardsTest element found in cardSrc, scanning
     * cardSrc in order; −1 when none or when cardsTest is null. A null cardSrc with a non-null
     * cardsTest throws. Callers read any result other than −1 as a card id.
     */
    public static int checkExistCardInPhom(int[] cardSrc, int[] cardsTest) {
        if (cardsTest != null) {
            for (int i : cardSrc) {
                for (int j = 0; j < cardsTest.length; j++) {
                    if (cardsTest[j] == i) {
                        return cardsTest[j];
                    }
                }
            }
        }
        return -1;
    }

    /**
     * True when the cards contain at least one trip or straight. Both searches rewrite scoreTrip
     * and scoreStraight, and getTriple sorts card by rank in place, so a call changes shared state
     * and the caller's array.
     */
    public static boolean isPhom(int[] card) {
        return (getTriple(card) == null && getStraight(card) == null) ? false
                : true;
    }

    /**
     * Returns a new ascending, repeat-free array of the cards other than t, or null when card is
     * null or nothing remains; t = −1 removes nothing.
     */
    public static int[] splitArray(int[] card, int t) {
        int[] tem = null;
        if (card != null) {
            for (int i = 0; i < card.length; i++) {
                if (card[i] != t) {
                    tem = insertAndSort(tem, card[i]);
                }
            }
        }
        return tem;
    }

    /**
     * Chooses between trip and straight by flags: the one flagged alone wins, both flagged goes to
     * the higher score with the straight on a tie, and neither flagged returns null.
     */
    public static int[] compareArray(int[] trip, int[] straight, boolean dupTrip,
                                     boolean dupStraight, int scTrip, int scStraight) {
        if (dupTrip && !dupStraight) {
            return trip;
        } else if (dupStraight && !dupTrip) {
            return straight;
        } else if (dupTrip && dupStraight) {
            if (scTrip <= scStraight) {
                return straight;
            } else {
                return trip;
            }
        } else {
            return null;
        }
    }

    /**
     * Settles two groups that share the card dup and returns the kept groups, or null when neither
     * side is a group of three or more. The parameter names give roles, not kinds: either may hold
     * a trip or a straight. In most branches the second group keeps dup and the first is trimmed;
     * cardWin placement through checkCardWin and the getScore totals decide three-card cases, and
     * tripOrStraight breaks remaining ties, 0 for the first group, any other value for the second.
     */
    public static int[][] comparePhom(int[] trip, int[] straight, int dup,
                                      int[] cardWin, int tripOrStraight) {
        int[][] temp = null;
        int len1 = trip.length;
        int len2 = straight.length;
        // Both shorter than three, or neither a group: null.
        if ((len1 < 3 && len2 < 3) || (!isPhom(trip) && !isPhom(straight))) {
            temp = null;
        } else if (len1 >= 3 && isPhom(trip)) {
            // Both are groups: scores and checkCardWin results for each feed the tie rules.
            if (len2 >= 3 && isPhom(straight)) {
                int scTrip = getScore(trip);
                int scStraight = getScore(straight);

                boolean dupTrip = checkCardWin(trip, cardWin);
                boolean dupStraight = checkCardWin(straight, cardWin);
                if (len1 == len2) {
                    // Two three-card groups: with cardWin, the group checkCardWin accepts wins,
                    // and between two accepted ones the higher score, the second on a tie;
                    // otherwise tripOrStraight picks.
                    if (len1 == 3) {
                        if (cardWin != null) {
                            if (dupTrip && dupStraight) {
                                temp = (scTrip > scStraight ? setinfoArray(null, trip) : setinfoArray(null, straight));
                                return temp;
                            } else if (checkCardWin(trip, cardWin)) {
                                temp = setinfoArray(null, trip);
                                return temp;
                            } else if (checkCardWin(straight, cardWin)) {
                                temp = setinfoArray(null, straight);
                                return temp;
                            }
                        }

                        temp = (tripOrStraight == 0 ? setinfoArray(null, trip) : setinfoArray(null, straight));
                    } else {
                        // Equal lengths above three: the second group stays whole and the first
                        // gives up dup.
                        temp = setinfoArray(null, straight);
                        temp = setinfoArray(temp, splitArray(trip, dup));
                    }
                } else if (len1 < len2) {
                    if (len1 == 3) {
                        // A three-card first group against a longer second: t is the second
                        // without dup.
                        int[] t = splitArray(straight, dup);
                        // If checkCardWin accepts the second group, its remainder joins the first
                        // group when it still runs by id, else the second stays whole; an accepted
                        // first group alone wins next.
                        if (dupStraight) {
                            temp = (checkStraight(t) ? setinfoArray(setinfoArray(null, t), trip)
                                    : setinfoArray(null, straight));
                            return temp;
                        } else if (dupTrip) {
                            temp = setinfoArray(null, trip);
                            return temp;
                        } else {
                            // No cardWin preference: a remainder that still runs joins the first
                            // group; otherwise its first run of three is used.
                            if (checkStraight(t)) {
                                temp = setinfoArray(setinfoArray(null, trip), t);
                                return temp;
                            } else {
                                int[][] st = getStraight(t);
                                if (st != null) {
                                    if (dupStraight) {
                                        if (checkCardWin(st[0], cardWin) == false) {
                                            temp = setinfoArray(null, straight);
                                            return temp;
                                        }
                                    }

                                    temp = setinfoArray(setinfoArray(null, st[0]), trip);
                                    return temp;
                                }

                                // No run left: the group with the higher getScore total is kept
                                // alone, the second on a tie. Trip ids 5, 18, 31 (rank 5) against
                                // straight 17–20 (ranks 4–7) sharing 18 leave 17, 19, 20 with no
                                // run; scores 18 against 26 keep the straight.
                                if (getScore(trip) <= getScore(straight)) {
                                    trip = straight;
                                }
                                temp = setinfoArray(null, trip);
                                return temp;
                            }
                        }
                    }

                    // A first group of four against a longer second: the second stays whole and
                    // the first drops dup.
                    temp = setinfoArray(null, straight);
                    temp = setinfoArray(temp, splitArray(trip, dup));
                } else if (len1 > len2) {
                    // First group longer: the second stays whole and the first drops dup.
                    temp = setinfoArray(null, straight);
                    temp = setinfoArray(temp, splitArray(trip, dup));
                }
            } else {
                // Only the first is a group of three or more.
                temp = setinfoArray(null, trip);
            }
        } else {
            // The first is not a group, so the second is one on this path.
            temp = setinfoArray(null, straight);
        }

        return temp;
    }

    /**
     * Collects the cards of layCard that extend some group: a card counts when the group with that
     * card appended passes isTrip or isStraight, so a straight only grows at its high end because
     * isStraight reads ranks in the given order. Each accepted card leaves the pool, which
     * splitArray rebuilds ascending, and the method returns as soon as the pool is empty. layCard
     * must not be null when phom is non-null.
     */
    public static int[] attachCard(int[][] phom, int[] layCard) {
        int[] result = null;
        int[] temp = layCard;
        int[] temPhom;
        if (phom != null) {
            for (int[] phomGroup : phom) {
                for (int j = 0; j < temp.length; j++) {
                    temPhom = null;
                    temPhom = insertArray(phomGroup, temp[j]);
                    if (isTrip(temPhom) || isStraight(temPhom)) {
                        result = insertArray(result, temp[j]);
                        temp = splitArray(temp, temp[j]);
                        if (temp == null) {
                            return result;
                        }
                    }
                }
            }
        }

        return result;
    }

    private static boolean checkLoop(int[][] arr, int length) {
        boolean found = false;
        for (int j = 1; j < length; j++) {
            if (arr[0][1] != arr[j][1]) {
                return found;
            }
        }
        found = true;
        return found;
    }

    /**
     * Returns a new array of the cards in ascending id order without repeats, or null for an empty
     * array. The outer loop takes suits 0 to 3 in turn, and insertAndSort keeps the whole result
     * ascending; with id = 13 × suit + rank that is suit order, then rank. {27, 3, 14} gives {3,
     * 14, 27}.
     */
    public static int[] sortType(int[] card) {
        int len = card.length;
        int[] temp = null;
        for (int i = 0; i < 4; i++) {
            int k = -1;
            for (int j = 0; j < len; j++) {
                int value = card[j];
                int[] infor2 = getCardInfo(value);
                int type = infor2[0];
                if (type == i) {
                    if (k == -1) {
                        k = 0;
                    }
                    temp = insertAndSort(temp, card[j]);
                }
            }
        }

        return temp;
    }

    /**
     * Same sum as getScoreFinal, rank + 1 per card, without the null check.
     */
    private static int getScore(int[] card) {
        int score = 0;
        for (int cardInfo : card) {
            score += getCardInfo(cardInfo)[1] + 1;
        }

        return score;
    }

    /**
     * Returns the first value the two arrays share, scanning the longer array (card1 when lengths
     * are equal) in its own order, or −1 when they share none. Neither array may be null.
     */
    public static int duplicateCard(int[] card1, int[] card2) {
        int len1 = card1.length;
        int len2 = card2.length;
        if (len1 >= len2) {
            for (int i = 0; i < len1; i++) {
                for (int other : card2) {
                    if (card1[i] == other) {
                        return card1[i];
                    }
                }
            }
        }

        if (len2 >= len1) {
            for (int i = 0; i < len2; i++) {
                for (int a : card1) {
                    if (card2[i] == a) {
                        return card2[i];
                    }
                }
            }
        }

        return -1;
    }

    /**
     * New array with repeats removed, keeping each value's first position.
     */
    public static int[] trimArray(int[] array) {
        Vector<String> temp = new Vector<String>();
        for (int i = 0; i < array.length; i++) {
            if (!temp.contains(array[i] + "")) {
                temp.addElement(array[i] + "");
            }
        }

        return vector2Array(temp);
    }

    /**
     * Orders a hand for display: the cards of the groups first, in group order without repeats,
     * then the other cards of card in their order. With null groups the hand is returned as a
     * repeat-free copy.
     */
    public static int[] sortPhom(int[] card, int[][] phom) {
        int[] result = null;
        if (phom != null) {
            for (int[] mergeArray : phom) {
                result = mergeArray(result, mergeArray);
            }

            Vector<String> v = new Vector<String>();
            for (int value : result) {
                v.addElement(value + "");
            }

            for (int i = 0; i < card.length; i++) {
                if (!v.contains(card[i] + "")) {
                    v.addElement(card[i] + "");
                }
            }

            result = vector2Array(v);
        } else {
            result = card;
        }
        return trimArray(result);
    }

    /**
     * Splits a card id into {suit, rank} by integer division and remainder by 13; id 27 gives {2,
     * 1}. Negative ids give negative parts, as Java division truncates toward zero.
     */
    public static int[] getCardInfo(int i) {
        int type = i / 13;
        int rank = i % 13;
        return new int[]{type, rank};
    }

    /**
     * Absolute value by negating non-positive input; Integer.MIN_VALUE comes back negative because
     * its negation overflows.
     */
    public static int abs(int x) {
        if (x <= 0) {
            x = -x;
        }

        return x;
    }

    /**
     * Selection sort by rank done on arr itself, which is also returned, so callers get their
     * array reordered. Equal ranks can change their relative order because of the swaps.
     */
    public static int[] sort(int[] arr) {
        int[] turn = arr;
        int length = turn.length;
        for (int i = 0; i < length - 1; i++) {
            int key = i;
            for (int j = i + 1; j < length; j++) {
                if (getCardInfo(turn[j])[1] < getCardInfo(turn[key])[1]) {
                    key = j;
                }
            }
            int tmp = turn[i];
            turn[i] = turn[key];
            turn[key] = tmp;
        }
        return turn;
    }

    /**
     * Strings of the values in order; null gives an empty vector.
     */
    public static Vector<String> Array2Vector(int[] array) {
        Vector<String> temp = new Vector<String>();
        if (array != null) {
            for (int value : array) {
                temp.add(value + "");
            }
        }

        return temp;
    }

    /**
     * Flattens all rows in order into strings; array must not be null.
     */
    public static Vector<String> Array2Vector(int[][] array) {
        Vector<String> temp = new Vector<String>();
        for (int i = 0; i < array.length; i++) {
            for (int value : array[i]) {
                temp.add(value + "");
            }
        }

        return temp;
    }

    /**
     * Total number of cells over all rows, 0 for null; repeated ids are counted each time.
     */
    public static int countCardInPhom(int[][] phom) {
        int count = 0;
        if (phom != null) {
            for (int i = 0; i < phom.length; i++) {
                for (int j = 0; j < phom[i].length; j++) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Starts from the hand as strings and removes one occurrence of each group card; group cards
     * not in the hand leave it unchanged. phom must not be null.
     */
    public static Vector<String> removePhomInCards(int[] card, int[][] phom) {
        Vector<String> temp = Array2Vector(card);
        int[] iArr = null;
        for (int i = 0; i < phom.length; i++) {
            iArr = phom[i];
            for (int value : iArr) {
                temp.remove(value + "");
            }
        }
        return temp;
    }

    /**
     * Builds alternative display layouts when phom1 and phom2 compete for cards and phom3 is an
     * optional group kept beside them. With no shared card only phom1, with phom3, is laid out.
     * When they share a card, layouts for phom1 and for phom2 are concatenated, except that phom2
     * is left out when the cardWin card found in phom1 is not in phom2, or when phom3 also
     * overlaps phom2 and holds a cardWin card.
     */
    public static int[][] getCardHandMinh(int[] phom1, int[] phom2,
                                          int[] phom3, int[] card, int[] cardWin) {
        if (duplicateCard(phom1, phom2) == -1) {
            if (phom3 == null) {
                return getCardHandMinhSimple(card, new int[][]{phom1});
            } else {
                return getCardHandMinhSimple(card, new int[][]{phom1, phom3});
            }
        } else {
            // checkContains returns the first cardWin card, in cardWin order, found in phom1, or
            // −1.
            if (checkContains(phom1, cardWin) != -1) {
                if (checkContains(phom2, checkContains(phom1, cardWin))) {
                    if (phom3 == null) {
                        return concactArrayMinh(getCardHandMinhSimple(card, new int[][]{phom1}),
                                getCardHandMinhSimple(card, new int[][]{phom2}));
                    } else {
                        // phom3 shares no card with phom2, so phom3 can sit beside either of them.
                        if (checkContains(phom3, phom2) == -1) {
                            return concactArrayMinh(getCardHandMinhSimple(card, new int[][]{phom1, phom3}),
                                    getCardHandMinhSimple(card, new int[][]{phom2, phom3}));
                        } else {
                            // phom3 overlaps phom2: phom2 is laid out alone unless phom3 holds a
                            // cardWin card, in which case phom2's layout is dropped.
                            if (checkContains(phom3, cardWin) == -1) {
                                return concactArrayMinh(getCardHandMinhSimple(card, new int[][]{phom1, phom3}),
                                        getCardHandMinhSimple(card, new int[][]{phom2}));
                            } else {
                                return getCardHandMinhSimple(card, new int[][]{phom1, phom3});
                            }
                        }
                    }

                } else {
                    if (phom3 == null) {
                        return getCardHandMinhSimple(card, new int[][]{phom1});
                    } else {
                        return getCardHandMinhSimple(card, new int[][]{phom1, phom3});
                    }

                }
            } else {
                if (phom3 == null) {
                    return concactArrayMinh(getCardHandMinhSimple(card, new int[][]{phom1}),
                            getCardHandMinhSimple(card, new int[][]{phom2}));
                } else {
                    if (checkContains(phom3, phom2) == -1) {
                        return concactArrayMinh(getCardHandMinhSimple(card, new int[][]{phom1, phom3}),
                                getCardHandMinhSimple(card, new int[][]{phom2, phom3}));
                    } else {
                        if (checkContains(phom3, cardWin) == -1) {
                            return concactArrayMinh(getCardHandMinhSimple(card, new int[][]{phom1, phom3}),
                                    getCardHandMinhSimple(card, new int[][]{phom2}));
                        } else {
                            return getCardHandMinhSimple(card, new int[][]{phom1, phom3});
                        }
                    }
                }
            }
        }
    }

    /**
     * Membership test through a string vector of card.
     */
    public static boolean checkContains(int[] card, int cardCheck) {
        boolean a = false;
        Vector<String> c = Array2Vector(card);
        a = c.contains(cardCheck + "");
        return a;
    }

    /**
     * Returns the first element of cardCheck, in cardCheck order, that appears in card, or −1;
     * cardCheck must not be null.
     */
    public static int checkContains(int[] card, int[] cardCheck) {
        int a = -1;
        Vector<String> c = Array2Vector(card);
        for (int i = 0; i < cardCheck.length; i++) {
            if (c.contains(cardCheck[i] + "")) {
                a = cardCheck[i];
                break;
            }
        }
        return a;
    }

    /**
     * Lays out the hand as the group cards in group order followed by the remaining cards. With
     * more than two remaining cards three rows are built: row 0 keeps their hand order, row 1
     * orders them by sortCa type 0 and row 2 by sortCa type 1; with two or fewer only row 0
     * exists.
     */
    public static int[][] getCardHandMinhSimple(int[] card, int[][] phom) {
        Vector<String> temp = removePhomInCards(card, phom);
        int[] minh21, minh20, minh22;
        int[][] minh;
        // temp holds the hand minus group cards; sortCa returns input of fewer than three cards
        // unchanged, which is why the three-row layout needs more than two.
        if (temp.size() > 2) {
            minh = new int[3][];
            Vector<String> temp20 = Array2Vector(phom);
            Vector<String> temp21 = Array2Vector(phom);
            Vector<String> temp22 = Array2Vector(phom);

            //dang phom my
            minh21 = sortCa(vector2Array(temp), 0);
            for (int value : minh21) {
                temp21.add(value + "");
            }
            minh[1] = vector2Array(temp21);

            minh22 = sortCa(vector2Array(temp), 1);
            for (int value : minh22) {
                temp22.add(value + "");
            }
            minh[2] = vector2Array(temp22);

            minh20 = vector2Array(temp);
            for (int value : minh20) {
                temp20.add(value + "");
            }
            minh[0] = vector2Array(temp20);
        } else {
            minh = new int[1][];
            Vector<String> temp20 = Array2Vector(phom);

            //dang phom mac dinh
            minh20 = vector2Array(temp);
            for (int value : minh20) {
                temp20.add(value + "");
            }
            minh[0] = vector2Array(temp20);
        }

        return minh;
    }

    /**
     * Concatenates the rows of both arrays, array1 first, sharing the row arrays; a null on either
     * side returns the other unchanged, and two nulls give null.
     */
    public static int[][] concactArrayMinh(int[][] array1, int[][] array2) {
        if (array1 != null) {
            if (array2 == null) {
                array2 = array1;
            } else {
                int[][] minh = new int[array1.length + array2.length][];
                int i;
                for (i = 0; i < array1.length; i++) {
                    minh[i] = array1[i];
                }

                for (int j = 0; j < array2.length; j++) {
                    minh[i + j] = array2[j];
                }

                array2 = minh;
            }
        }
        return array2;
    }

    /**
     * True when both arrays have the same length and the same sum of ids. For two runs of
     * consecutive ids of equal length the sum fixes the start, so {3, 4, 5} and {4, 5, 6} differ
     * with sums 12 and 15.
     */
    public static boolean compare2Straight(int[] s1, int[] s2) {
        if (s1.length == s2.length) {
            int sum1 = 0, sum2 = 0;
            for (int i = 0; i < s2.length; i++) {
                sum1 += s1[i];
                sum2 += s2[i];
            }

            if (sum1 == sum2) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when both arrays hold the same ids: same length and equal element by element once
     * sortType puts each in ascending order.
     */
    public static boolean compare2Trip(int[] t1, int[] t2) {
        boolean found = false;
        if (t1.length == t2.length) {
            found = true;
            int[] sorted1 = sortType(t1);
            int[] sorted2 = sortType(t2);
            for (int i = 0; i < sorted2.length; i++) {
                if (sorted1[i] != sorted2[i]) {
                    found = false;
                    break;
                }
            }
        }

        return found;
    }

    /**
     * Builds the list of display layouts for a hand with its chosen groups, removing repeated rows
     * with optimized. With no groups it offers the hand as is and in the two sortCa orders. With
     * groups it also tries swapping a chosen group for a competing group of the other kind found
     * in the whole hand, the first one or two, through getCardHandMinh; a chosen group equal to
     * the candidate needs no swap. A phom with more than one row is handled as two rows.
     */
    public static int[][] sortPhom1(int[] card, int[][] phom, int[] cardWin) {
        // getTriple sorts card by rank in place, so every later use of card sees that order.
        int[][] t = getTriple(card);
        int[][] s = getStraight(card);
        int[][] is;
        if (phom == null) {
            is = optimized(new int[][]{trimArray(card), sortCa(card, 0), sortCa(card, 1)});
        } else {
            if (phom.length == 1) {
                // One chosen group: a trip is set against the hand's first straight, a straight
                // against its first trip.
                if (isTrip(phom[0])) {
                    if (s != null) {
                        is = optimized(getCardHandMinh(phom[0], s[0], null, card, cardWin));
                    } else {
                        is = optimized(getCardHandMinhSimple(card, phom));
                    }

                } else {
                    if (t != null) {
                        is = optimized(getCardHandMinh(phom[0], t[0], null, card, cardWin));
                    } else {
                        is = optimized(getCardHandMinhSimple(card, phom));
                    }

                }
            } // phom.length = 2
            else {
                // Two chosen groups: the branches depend on whether each one is a trip or a
                // straight.
                if (isTrip(phom[0])) {
                    if (isTrip(phom[1])) {
                        if (s == null) {
                            is = optimized(getCardHandMinhSimple(card, phom));
                        }
                        //s=1
                        else if (s.length == 1) {
                            // Two chosen trips and one straight in the hand: each trip in turn
                            // competes with the straight while the other trip is carried beside
                            // them.
                            int[][] minh = null;
                            int[][] minh2 = null;
                            minh = getCardHandMinh(phom[0], s[0], phom[1], card, cardWin);
                            minh2 = getCardHandMinh(phom[1], s[0], phom[0], card, cardWin);
                            minh = concactArrayMinh(minh, minh2);
                            is = optimized(minh);
                        } //s=2
                        else {
                            // Two or more straights in the hand: the same pairs are built with
                            // s[1] and added.
                            int[][] minh = null;
                            int[][] minh2 = null;
                            minh = getCardHandMinh(phom[0], s[0], phom[1], card, cardWin);
                            minh2 = getCardHandMinh(phom[1], s[0], phom[0], card, cardWin);
                            minh = concactArrayMinh(minh, minh2);

                            int[][] minh3 = null;
                            int[][] minh4 = null;
                            minh3 = getCardHandMinh(phom[0], s[1], phom[1], card, cardWin);
                            minh4 = getCardHandMinh(phom[1], s[1], phom[0], card, cardWin);
                            minh3 = concactArrayMinh(minh3, minh4);

                            minh = concactArrayMinh(minh, minh3);
                            is = optimized(minh);
                        }
                    } //p2 = s
                    else {
                        if (s == null) {
                            is = optimized(getCardHandMinhSimple(card, phom));
                        }
                        //s=1
                        else if (s.length == 1) {
                            // Trip then straight: when the chosen straight matches the candidate
                            // the plain layout is used, else the trip competes with the candidate
                            // straight and the chosen straight is carried.
                            if (compare2Straight(phom[1], s[0])) {
                                is = optimized(getCardHandMinhSimple(card, phom));
                            } else {
                                int[][] minh = null;
                                minh = getCardHandMinh(phom[0], s[0], phom[1], card, cardWin);
                                is = optimized(minh);
                            }
                        } //s=2
                        else {
                            int[][] minh = null;
                            if (compare2Straight(phom[1], s[0])) {
                                minh = getCardHandMinhSimple(card, phom);
                            } else {
                                minh = getCardHandMinh(phom[0], s[0], phom[1], card, cardWin);
                            }

                            if (compare2Straight(phom[1], s[1])) {
                                minh = concactArrayMinh(minh, getCardHandMinhSimple(card, phom));
                            } else {
                                minh = concactArrayMinh(minh, getCardHandMinh(phom[0], s[1], phom[1], card, cardWin));
                            }
                            is = optimized(minh);
                        }
                    }
                } else {
                    // A straight then another straight: each competes with the hand's first trip,
                    // and with the second too when there are more.
                    if (isStraight(phom[1])) {
                        if (t == null) {
                            is = optimized(getCardHandMinhSimple(card, phom));
                        }
                        //t=1
                        else if (t.length == 1) {
                            int[][] minh = null;
                            int[][] minh2 = null;
                            minh = getCardHandMinh(phom[0], t[0], phom[1], card, cardWin);
                            minh2 = getCardHandMinh(phom[1], t[0], phom[0], card, cardWin);
                            minh = concactArrayMinh(minh, minh2);
                            is = optimized(minh);
                        } //t=2
                        else {
                            int[][] minh = null;
                            int[][] minh2 = null;
                            minh = getCardHandMinh(phom[0], t[0], phom[1], card, cardWin);
                            minh2 = getCardHandMinh(phom[1], t[0], phom[0], card, cardWin);
                            minh = concactArrayMinh(minh, minh2);

                            int[][] minh3 = null;
                            int[][] minh4 = null;
                            minh3 = getCardHandMinh(phom[0], t[1], phom[1], card, cardWin);
                            minh4 = getCardHandMinh(phom[1], t[1], phom[0], card, cardWin);
                            minh3 = concactArrayMinh(minh3, minh4);

                            minh = concactArrayMinh(minh, minh3);
                            is = optimized(minh);
                        }
                    } //p2 = t
                    else {
                        // Straight then trip: mirror of the trip-then-straight case, matched with
                        // compare2Trip.
                        if (t == null) {
                            is = optimized(getCardHandMinhSimple(card, phom));
                        }
                        //t=1
                        else if (t.length == 1) {
                            if (compare2Trip(phom[1], t[0])) {
                                is = optimized(getCardHandMinhSimple(card, phom));
                            } else {
                                int[][] minh = null;
                                minh = getCardHandMinh(phom[0], t[0], phom[1], card, cardWin);
                                is = optimized(minh);
                            }
                        } //t=2
                        else {
                            int[][] minh = null;
                            if (compare2Trip(phom[1], t[0])) {
                                minh = getCardHandMinhSimple(card, phom);
                            } else {
                                minh = getCardHandMinh(phom[0], t[0], phom[1], card, cardWin);
                            }

                            if (compare2Trip(phom[1], t[1])) {
                                minh = concactArrayMinh(minh, getCardHandMinhSimple(card, phom));
                            } else {
                                minh = concactArrayMinh(minh, getCardHandMinh(phom[0], t[1], phom[1], card, cardWin));
                            }
                            is = optimized(minh);
                        }
                    }
                }
            }

        }

        return is;
    }

    /**
     * Returns a new array without any copy of idcard; Vector.remove drops one occurrence per pass,
     * and up to card.length passes clear every copy.
     */
    public static int[] removeCard(int[] card, int idcard) {
        Vector<String> minh = new Vector<String>();
        minh = Array2Vector(card);
        for (int i = 0; i < card.length; i++) {
            if (minh.contains(idcard + "")) {
                minh.remove(idcard + "");
            }
        }
        card = vector2Array(minh);
        return card;
    }

    /**
     * Drops rows whose card2String key equals an earlier row's, keeping first occurrences in
     * order; rows with the same cards in another order stay. null gives null; rows A, B, A give A,
     * B.
     */
    public static int[][] optimized(int[][] card) {
        int[][] c;
        if (card == null) {
            c = null;
        } else {
            Vector<String> seen = new Vector<String>();
            Vector<Integer> dupIdx = new Vector<Integer>();
            for (int i = 0; i < card.length; ++i) {
                String s = card2String(card[i]);
                if (seen.contains(s)) {
                    dupIdx.add(i);
                } else {
                    seen.add(s);
                }
            }

            c = new int[card.length - dupIdx.size()][];
            int count = 0;
            for (int i = 0; i < card.length; ++i) {
                if (!dupIdx.contains(i)) {
                    c[count] = card[i];
                    ++count;
                }
            }
        }
        return c;
    }

    /**
     * Joins the decimal forms of the numbers with no separator; null gives null.
     */
    public static String card2String(int[] card) {
        String s;
        if (card == null) {
            s = null;
        } else {
            s = "";
            for (int num : card) {
                s += Integer.toString(num);
            }
        }
        return s;
    }

    /**
     * Reads up to two groups from the front of an ordered hand, such as one laid out with group
     * cards first: the first group starts at index 0 and the second directly after it, each three
     * to eight cards long by window tests with isTrip and isStraight. A window past the end of
     * card is null and fails both tests, so short hands simply fail them. When a border card could
     * close the trip or open the straight, two cardWin cards of equal rank give it to the
     * straight; otherwise it stays with the trip. Returns null when no first group is found.
     */
    public static int[][] getPhomHa(int[] card, int cardWin[]) {
        int[] phom1 = null, phom2 = null;

        // Trip first.
        if (isTrip(getArraybyIndex(card, 0, 3))) {
            // A straight of three starts at index 3.
            if (isStraight(getArraybyIndex(card, 3, 3))) {
                // Index 3 opens a straight of four and the first four cards are also a trip, so
                // card 3 could belong to either group.
                if (isStraight(getArraybyIndex(card, 3, 4))) {
                    if (isTrip(getArraybyIndex(card, 0, 4))) {
                        if (cardWin == null) {
                            phom1 = getArraybyIndex(card, 0, 4);
                            if (isStraight(getArraybyIndex(card, 4, 4))) {
                                phom2 = getArraybyIndex(card, 4, 4);
                            } else {
                                phom2 = getArraybyIndex(card, 4, 3);
                            }
                        } else if (cardWin.length != 2) {
                            phom1 = getArraybyIndex(card, 0, 4);
                            if (isStraight(getArraybyIndex(card, 4, 4))) {
                                phom2 = getArraybyIndex(card, 4, 4);
                            } else {
                                phom2 = getArraybyIndex(card, 4, 3);
                            }
                        } else if (cardWin[0] % 13 == cardWin[1] % 13) {
                            phom1 = getArraybyIndex(card, 0, 3);
                            if (isStraight(getArraybyIndex(card, 3, 5))) {
                                phom2 = getArraybyIndex(card, 3, 5);
                            } else {
                                phom2 = getArraybyIndex(card, 3, 4);
                            }
                        } else {
                            phom1 = getArraybyIndex(card, 0, 4);
                            if (isStraight(getArraybyIndex(card, 4, 4))) {
                                phom2 = getArraybyIndex(card, 4, 4);
                            } else {
                                phom2 = getArraybyIndex(card, 4, 3);
                            }
                        }
                    } else {
                        // Cards 0–2 are the trip and the straight from index 3 is taken at five
                        // cards if possible, else four.
                        if (isStraight(getArraybyIndex(card, 3, 5))) {
                            phom1 = getArraybyIndex(card, 0, 3);
                            phom2 = getArraybyIndex(card, 3, 5);
                        } else {
                            phom1 = getArraybyIndex(card, 0, 3);
                            phom2 = getArraybyIndex(card, 3, 4);
                        }
                    }
                } else {
                    // The straight from index 3 has exactly three cards.
                    phom1 = getArraybyIndex(card, 0, 3);
                    phom2 = getArraybyIndex(card, 3, 3);
                }
            } else if (isTrip(getArraybyIndex(card, 0, 4))) {
                // A four-card trip, then a straight of up to five from index 4 when one starts
                // there.
                phom1 = getArraybyIndex(card, 0, 4);
                if (isStraight(getArraybyIndex(card, 4, 3))) {
                    if (isStraight(getArraybyIndex(card, 4, 4))) {
                        if (isStraight(getArraybyIndex(card, 4, 5))) {
                            phom2 = getArraybyIndex(card, 4, 5);
                        } else {
                            phom2 = getArraybyIndex(card, 4, 4);
                        }
                    } else {
                        phom2 = getArraybyIndex(card, 4, 3);
                    }
                }
            } else {
                // A three-card trip, then a trip of three or four or a straight of three to five
                // from index 3.
                phom1 = getArraybyIndex(card, 0, 3);
                if (isTrip(getArraybyIndex(card, 3, 3))) {
                    if (isTrip(getArraybyIndex(card, 3, 4))) {
                        phom2 = getArraybyIndex(card, 3, 4);
                    } else {
                        phom2 = getArraybyIndex(card, 3, 3);
                    }
                } else if (isStraight(getArraybyIndex(card, 3, 3))) {
                    if (isStraight(getArraybyIndex(card, 3, 4))) {
                        if (isStraight(getArraybyIndex(card, 3, 5))) {
                            phom2 = getArraybyIndex(card, 3, 5);
                        } else {
                            phom2 = getArraybyIndex(card, 3, 4);
                        }
                    } else {
                        phom2 = getArraybyIndex(card, 3, 3);
                    }
                }
            }

        } else if (isStraight(getArraybyIndex(card, 0, 3))) {
            // Straight first, followed by a trip at index 3.
            if (isTrip(getArraybyIndex(card, 3, 3))) {
                if (isTrip(getArraybyIndex(card, 3, 4))) {
                    // If cards 0–3 are also a straight, card 3 is on the border; otherwise no
                    // branch sets the groups and null is returned.
                    if (isStraight(getArraybyIndex(card, 0, 4))) {
                        if (cardWin == null) {
                            phom1 = getArraybyIndex(card, 0, 3);
                            phom2 = getArraybyIndex(card, 3, 4);
                        } else if (cardWin.length != 2) {
                            phom1 = getArraybyIndex(card, 0, 3);
                            phom2 = getArraybyIndex(card, 3, 4);
                        } else if (cardWin[0] % 13 == cardWin[1] % 13) {
                            phom1 = getArraybyIndex(card, 0, 4);
                            phom2 = getArraybyIndex(card, 4, 3);
                        } else {
                            phom1 = getArraybyIndex(card, 0, 3);
                            phom2 = getArraybyIndex(card, 3, 4);
                        }
                    }
                } else {
                    phom1 = getArraybyIndex(card, 0, 3);
                    phom2 = getArraybyIndex(card, 3, 3);
                }
            } else if (isStraight(getArraybyIndex(card, 0, 4))) {
                // Straight of four followed by a trip at index 4; when the straight also runs to
                // five the same border rule applies, and otherwise null is returned.
                if (isTrip(getArraybyIndex(card, 4, 3))) {
                    if (isTrip(getArraybyIndex(card, 4, 4))) {
                        if (isStraight(getArraybyIndex(card, 0, 5))) {
                            if (cardWin == null) {
                                phom1 = getArraybyIndex(card, 0, 4);
                                phom2 = getArraybyIndex(card, 4, 4);
                            } else if (cardWin.length != 2) {
                                phom1 = getArraybyIndex(card, 0, 4);
                                phom2 = getArraybyIndex(card, 4, 4);
                            } else if (cardWin[0] % 13 == cardWin[1] % 13) {
                                phom1 = getArraybyIndex(card, 0, 5);
                                phom2 = getArraybyIndex(card, 5, 3);
                            } else {
                                phom1 = getArraybyIndex(card, 0, 4);
                                phom2 = getArraybyIndex(card, 4, 4);
                            }
                        }
                    } else {
                        phom1 = getArraybyIndex(card, 0, 4);
                        phom2 = getArraybyIndex(card, 4, 3);
                    }
                } else if (!isStraight(getArraybyIndex(card, 0, 5))) {
                    // Straight of exactly four with no trip after it: a straight of three or four
                    // from index 4 may follow.
                    phom1 = getArraybyIndex(card, 0, 4);
                    if (isStraight(getArraybyIndex(card, 4, 3))) {
                        if (isStraight(getArraybyIndex(card, 4, 4))) {
                            phom2 = getArraybyIndex(card, 4, 4);
                        } else {
                            phom2 = getArraybyIndex(card, 4, 3);
                        }
                    }
                } else if (isTrip(getArraybyIndex(card, 5, 3))) {
                    // Five-card straight followed by a trip at index 5: the trip is returned
                    // first.
                    phom1 = getArraybyIndex(card, 5, 3);

                    phom2 = getArraybyIndex(card, 0, 5);
                } else if (isStraight(getArraybyIndex(card, 0, 6))) {
                    // A straight of six to eight cards is returned alone.
                    if (isStraight(getArraybyIndex(card, 0, 7))) {
                        if (isStraight(getArraybyIndex(card, 0, 8))) {
                            phom1 = getArraybyIndex(card, 0, 8);
                        } else {
                            phom1 = getArraybyIndex(card, 0, 7);
                        }
                    } else {
                        phom1 = getArraybyIndex(card, 0, 6);
                    }
                } else {
                    // Five-card straight, then an optional three-card straight.
                    phom1 = getArraybyIndex(card, 0, 5);
                    if (isStraight(getArraybyIndex(card, 5, 3))) {
                        phom2 = getArraybyIndex(card, 5, 3);
                    }
                }
            } else {
                // Straight of exactly three, then an optional three-card straight.
                phom1 = getArraybyIndex(card, 0, 3);
                if (isStraight(getArraybyIndex(card, 3, 3))) {
                    phom2 = getArraybyIndex(card, 3, 3);
                }
            }
        }

        if (phom1 == null) {
            return null;
        }

        if (phom2 == null) {
            return new int[][]{phom1};
        } else {
            return new int[][]{phom1, phom2};
        }

    }

    /**
     * Copy of length cards starting at begin, or null when card is null or the window runs past
     * its end.
     */
    public static int[] getArraybyIndex(int[] card, int begin, int length) {
        int[] iArr = null;
        if (card != null && card.length >= begin + length) {
            iArr = new int[length];
            for (int i = 0; i < length; i++) {
                iArr[i] = card[i + begin];
            }
        }

        return iArr;
    }

    /**
     * Same grouping as getPhom3 with two differences: the straights are searched again without
     * trip[0] whenever trip[0] has a card of straight[0]'s suit, without the cardWin and trip-size
     * conditions, and when a selection step chooses the groups their order is reversed before
     * returning. Exceptions from selectPhomTrip are printed and leave the result null.
     */
    public static int[][] getPhom3Minh(int[] card, int[] cardWin) {
        int[][] result = null;
        int[][] trip = getTriple(card);
        int[][] straight = getStraight(card);

        if (trip == null && straight == null) {
            trip = null;
        } else if (trip == null && straight != null) {
            trip = straight;
        } else if (trip != null && straight == null) {
            // keep trip
        } else {
            int lenTrip = (trip == null ? 0 : trip.length);
            int lenStraight = (straight == null ? 0 : straight.length);

            // chuan bi cho buoc ken cho danh Ha, thien
            if (lenTrip >= 1 && lenStraight == 1) {
                int[] info = getCardInfo(straight[0][0]);
                int[] phom = trip[0];
                int value = -1;
                for (int cardInfo : phom) {
                    int[] infor2 = getCardInfo(cardInfo);
                    if (infor2[0] == info[0]) {
                        value = infor2[1];
                        break;
                    }
                }

                if (value != -1) {
                    // The re-search also resets scoreStraight.
                    int[][] straight2 = getStraight(subTwoArray(card, trip[0]));
                    // kt tiep 2 phom tro len khi tach 1 bo trip
                    if (straight2 != null && straight2.length == 2) {
                        lenTrip = trip.length;
                        lenStraight = straight2.length;
                        straight = straight2;
                    }

                    // KT sau khi tach bo ra thi con lai 0 trip + 1
                    // straight --ok
                    if (straight2 != null && lenTrip == 2
                            && straight2.length == 1) {
                        lenTrip = trip.length;
                        lenStraight = straight2.length;
                        straight = straight2;
                    }
                }
            }

            /*
             * Nếu tổng trip>=3 và tổng straight>=3 thì so sánh lấy cái lớn hơn
             */
            if (lenTrip > 2 && lenStraight > 2) {
                int totalTrip = 0, totalStraight = 0;
                for (int i = 0; i < 3; i++) {
                    totalTrip += trip[i].length;
                    totalStraight += straight[i].length;
                }

                if (totalStraight > totalTrip) {
                    trip = straight;
                }
            } else if (lenTrip > 2 && lenStraight < 2) {
                //giu nguyen
            } else if (lenTrip < 2 && lenStraight > 2) {
                trip = straight;
            } else if (lenStraight > 2 || (lenTrip == 0 && lenStraight > 0)) {
                trip = straight;
            } else if (lenTrip > 2 || (lenStraight == 0 && lenTrip > 0)) {
                //giu nguyen
            } else {
                if (lenStraight > lenTrip) {
                    result = selectPhomStraight(straight, trip[0], cardWin);
                } else if (lenStraight < lenTrip) {
                    try {
                        result = selectPhomTrip(trip, straight[0], cardWin);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    result = selectEqua(trip, straight, cardWin, false);
                }

                // reset the scores left by the searches above
                scoreTrip = 0;
                scoreStraight = 0;
                // A null selection is returned as is; a non-null one is copied into a new list in
                // reverse row order, so rows A, B, C become C, B, A.
                if (result == null) {
                    trip = result;
                } else {
                    int[][] a = new int[result.length][];
                    for (int i = result.length - 1, count = 0; i >= 0; i--, count++) {
                        a[count] = result[i];
                    }

                    trip = a;
                }
            }
        }

        return trip;
    }

    /**
     * Reorders a hand of three or more cards for display into a new array; shorter hands are
     * returned as they are. Type 0 keeps, in hand order, the cards that have a same-rank card
     * right next to them and moves the rest to the end. Any other type keeps the cards that have a
     * same-suit card within two positions and two ranks, sorted by id, and moves the rest to the
     * end in hand order.
     */
    public static int[] sortCa(int[] card, int type) {
        if (card.length >= 3) {
            Vector<String> a = Array2Vector(card);
            Vector<String> c = new Vector<String>();
            if (type == 0) {
                for (int i = 0; i < card.length; i++) {
                    if (!isInCaNgang(i, card)) {
                        c.add(card[i] + "");
                        // Vector.remove drops the first matching string, which matches the right
                        // card when the hand holds no repeated ids.
                        a.remove(card[i] + "");
                    }
                }
            } else {
                for (int i = 0; i < card.length; i++) {
                    if (!isInCaDoc(i, card)) {
                        c.add(card[i] + "");
                        a.remove(card[i] + "");
                    }
                }
                a = Array2Vector(sortType(vector2Array(a)));
            }
            for (int i = 0; i < c.size(); i++) {
                a.add(c.elementAt(i));
            }
            int[] d = new int[a.size()];
            for (int i = 0; i < a.size(); i++) {
                d[i] = Integer.parseInt(a.elementAt(i));
            }
            card = d;
        }

        return card;
    }

    public static boolean isInCaNgang(int id, int[] card) {
        boolean found;
        found = true;

        for (int i = 0; i < card.length; i++) {
            if (abs(i - id) <= 1 && i != id &&
                    card[id] % 13 == card[i] % 13) {
                return found;
            }
        }
        found = false;
        return found;
    }

    public static boolean isInCaDoc(int id, int[] card) {
        boolean found;
        for (int i = 0; i < card.length; i++) {
            if (abs(i - id) <= 2 && i != id &&
                    (card[i] / 13 == card[id] / 13) &&
                    abs(card[i] % 13 - card[id] % 13) <= 2) {
                found = true;
                return found;
            }
        }

        found = false;
        return found;
    }

    private static int getNumCardwin(int[] src, int[] cardWin) {
        int num = 0;
        try {
            for (int i : src) {
                for (int j : cardWin) {
                    if (i == j) {
                        num++;
                    }
                }
            }
        } catch (Exception ex) {
        }

        return num;
    }

    /*
     * Checks that every group is a trip or a straight and that the won cards
     * are spread over the groups as the rules allow.
     */
    public static boolean validPhom(int[][] phom, int[] cardWin) {
        boolean found;
        int l = 0;
        for (int i = 0; i < phom.length; i++) {
            l += phom[i].length;
            if (!isTrip(phom[i]) && !isStraight(phom[i])) {
                found = false;
                return found;
            }
        }

        if (cardWin != null) {
            int len = 0;
            int ncw = 0;
            for (int i = 0; i < phom.length; i++) {
                len += phom[i].length;
                for (int t : cardWin) {
                    if (checkExistCardInPhom(phom[i], t) != -1) {
                        ncw++;
                    }
                }
            }

            if (ncw >= cardWin.length && ncw != 0) {
                if (len < l) {
                    return false;
                } else {
                    Vector<String> pos = new Vector<String>();
                    for (int i = 0; i < phom.length; i++) {
                        int ndup = 0;
                        pos.removeAllElements();

                        if (checkTrip(phom[i])) {
                            for (int t : cardWin) {
                                if (checkExistCardInPhom(phom[i], t) != -1) {
                                    ndup++;
                                }
                            }

                            if (ndup > 1) {
                                return false;
                            }

                        } else if (phom[i].length < 6) {
                            for (int t : cardWin) {
                                if (checkExistCardInPhom(phom[i], t) != -1) {
                                    ndup++;
                                }
                            }

                            if (ndup > 1) {
                                return false;
                            }

                        } else if (phom[i].length == 6) {
                            for (int j = 0; j < phom[i].length; j++) {
                                for (int t : cardWin) {
                                    if (phom[i][j] == t) {
                                        pos.addElement("" + j);
                                        ndup++;
                                    }
                                }
                            }

                            if (ndup == 3) {
                                return false;
                            } else if (ndup > 1) {
                                int pos1 = Integer.parseInt(pos.elementAt(0));
                                int pos2 = Integer.parseInt(pos.elementAt(1));
                                if ((pos1 < 3 && pos2 < 3) || (pos1 >= 3 && pos2 >= 3)) {
                                    return false;
                                }
                            }
                        } else if (phom[i].length > 6) {

                            for (int j = 0; j < phom[i].length; j++) {
                                for (int t : cardWin) {
                                    if (phom[i][j] == t) {
                                        pos.addElement("" + j);
                                        ndup++;
                                    }
                                }
                            }

                            if (ndup == 3) {
                                if (phom[i].length >= 9) {
                                    int pos1 = Integer.parseInt(pos.elementAt(0));
                                    int pos2 = Integer.parseInt(pos.elementAt(1));
                                    int pos3 = Integer.parseInt(pos.elementAt(2));

                                    // pos1 and pos2 in the same block of three
                                    if ((pos1 < 3 && pos2 < 3)
                                            || (pos1 >= 3 && pos1 < 6 && pos2 < 6 && pos2 >= 3) || (pos1 >= 6 && pos2 >= 6)) {
                                        return false;
                                    }

                                    // pos1 and pos3 in the same block of three
                                    if ((pos1 < 3 && pos3 < 3)
                                            || (pos1 >= 3 && pos1 < 6 && pos3 < 6 && pos3 >= 3) || (pos1 >= 6 && pos3 >= 6)) {
                                        return false;
                                    }

                                    if ((pos2 < 3 && pos3 < 3)
                                            || (pos3 >= 3 && pos3 < 6 && pos2 < 6 && pos2 >= 3) || (pos3 >= 6 && pos2 >= 6)) {
                                        return false;
                                    }
                                } else {
                                    return false;
                                }
                            } else if (ndup > 1) {
                                int pos1 = Integer.parseInt(pos.elementAt(0));
                                int pos2 = Integer.parseInt(pos.elementAt(1));

                                if (pos1 < 3 && pos2 < 3) {
                                    return false;
                                } else if (phom[i].length == 7) {
                                    if (pos1 >= 4 && pos2 >= 4) {
                                        return false;
                                    }
                                } else if (phom[i].length == 8) {
                                    if (pos1 >= 5 && pos2 >= 5) {
                                        return false;
                                    }
                                } else if (phom[i].length == 9) {
                                    if (pos1 >= 6 && pos2 >= 6) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                return false;
            }
        }
        found = true;
        return found;
    }
}
