/*
 * Applies the play rules of a card game to CardGroup objects: it classifies a selection into a
 * group kind, orders groups with two comparators, decides whether a selected group may be played
 * over the group on the table, and expands a partial click selection into a full playable group.
 * getGroupKind produces the groupType values that getNumber, getBiggestShape and checkValidCard
 * branch on, so a group's groupType must be set before those methods read it. checkValidCard
 * answers with one of the E_ codes rather than a boolean. The two autoSelect methods read the hand
 * through CardUtils helpers and may change or replace the group passed in.
 */
package com.valtavik.game.rules;

import com.badlogic.gdx.Gdx;
import com.valtavik.game.CardUtils;
import com.valtavik.game.logic.Card;
import com.valtavik.game.logic.CardGroup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TienLenRule {
	
	/**
	 * Group kinds stored in CardGroup.groupType; getGroupKind returns 0 for an empty group or one
	 * that matches no kind, and checkValidCard rejects a selection whose groupType is 0.
	 */
	public static final int EG_NONE = 0;
	public static final int EG_SEQUENCE = 1;
	public static final int EG_PAIR = 2;
	public static final int EG_ONECARD = 3;
	
	/**
	 * getGroupKind assigns these to groups that pass CardUtils.isDoiThong with exactly 8, 10 and 6
	 * cards respectively.
	 */
	public static final int EG_BONDOITHONG = 4;
	public static final int EG_NAMDOITHONG = 5;
	public static final int EG_BADOITHONG = 6;
		
	/**
	 * Result codes of checkValidCard; E_NO_ERROR means the selection may be played, and
	 * E_WRONG_NUMBER is also the default it returns when no rule accepts a selection.
	 */
	public static final int E_2_LAST = 11;
	public static final int E_WRONG_GROUP = 10;
	public static final int E_NO_ERROR = 12;
	public static final int E_WRONG_NUMBER = 9;
	
	/**
	 * Returned by checkValidCard when a single card or pair matches the table's number but its
	 * biggest shape is lower.
	 */
	public static final int E_WRONG_SUIT = 8;
	
	/**
	 * Orders groups so that those passing CardUtils.isTuQuy come before all others, then groups
	 * with more cards before groups with fewer, and groups of equal size ascend by the sum of card
	 * numbers, with the sum of shapes breaking ties. It returns only 1 or -1, with 1 on a full
	 * tie. Example: two pairs with number sums 8 and 12 give -1, so the 8-sum pair sorts first.
	 */
	public static Comparator<CardGroup> sortGroupCards = new Comparator<CardGroup>() {
		public int compare(CardGroup o1, CardGroup o2) {
			
            // Sums of getNumber over each group, index 0 for o1 and index 1 for o2.
            int[] sumNumber = new int[2];
            sumNumber[0] = 0;
            sumNumber[1] = 0;
            
            // Starts at -1, so every branch that does not set 1 places o1 first.
            int res = -1;
            
            for (int i = 0; i < o1.size(); i++) {
				sumNumber[0] += o1.getCard(i).getNumber();
			}
            for (int i = 0; i < o2.size(); i++) {
				sumNumber[1] += o2.getCard(i).getNumber();
			}

            if (CardUtils.isTuQuy(o1.getCards()) && !CardUtils.isTuQuy(o2.getCards())) {
                res = -1;
            } else if (!CardUtils.isTuQuy(o1.getCards()) && CardUtils.isTuQuy(o2.getCards())) {
                res = 1;
            } else if (CardUtils.isTuQuy(o1.getCards()) && CardUtils.isTuQuy(o2.getCards())) {
                // Between two isTuQuy groups the lower number sum comes first; an equal sum yields
                // 1.
                if (sumNumber[0] >= sumNumber[1]) {
                    res = 1;
                }
            } else if (o1.size() == o2.size()) {

                if (sumNumber[0] == sumNumber[1]) {
                	
                    if (getSumShape(o1) >= getSumShape(o2)) {
                        res = 1;
                    }
                }

                else if (sumNumber[0] >= sumNumber[1]) {
                    res = 1;
                }

            } else if (o1.size() <= o2.size()) {
                res = 1;
            }

            return res;
        }
    };

   
    /**
     * Adds getShape of every card; an empty group gives 0, the same as the loop would.
     */
    public static int getSumShape(CardGroup cardgroup) {
    	int sumShape = 0;
    	
        if (cardgroup.size() == 0) {
            return 0;
        } 

        for (int i = 0; i < cardgroup.size(); i++) {
            sumShape += cardgroup.getCard(i).getShape();
        }

        return sumShape;
    }
    
    /**
     * Orders groups ascending by getNumber, so the result depends on each group's groupType; equal
     * numbers fall back to the sum of shapes, and a full tie returns 1.
     */
    public static Comparator<CardGroup> sortGroupCardsByNumber = new Comparator<CardGroup>() {
        public int compare(CardGroup o1, CardGroup o2) {
        	
        	int res = -1;
        	
        	if (getNumber(o1) == getNumber(o2)) {
        		if (getSumShape(o1) >= getSumShape(o2)) {
        			res = 1;
        		}
			}
        	else if (getNumber(o1) >= getNumber(o2)) {
        		res = 1;
        	}
            
            return res;
        }
    };
    
    
    /**
     * Gives the rank number that stands for a group in comparisons: -1 when empty, and the number
     * of the card at index 0 for single, pair, sequence and EG_NONE groups. Any groupType not
     * handled below, EG_NAMDOITHONG included, gives -1.
     */
    public static int getNumber(CardGroup cardGroup) {
    	
    	int _number = -1;
    	int _cur = 0;

        int cardGroupType = cardGroup.groupType;
        if (cardGroup.size() == 0) {
            return _number;
        }

        if (cardGroupType == EG_NONE || cardGroupType == EG_ONECARD
                || cardGroupType == EG_PAIR || cardGroupType == EG_SEQUENCE) {
            _number = cardGroup.getCard(0).getNumber();
        }

        else if (cardGroupType == EG_BADOITHONG || cardGroupType == EG_BONDOITHONG) {

            // _cur starts at 0 and the loop breaks on its first update, so this picks the first
            // positive number in card order; if no number is positive the result stays -1.
            for (int i = 0; i < cardGroup.size(); i++) {
                if (_cur < cardGroup.getCard(i).getNumber()) {
                	_cur = cardGroup.getCard(i).getNumber();
                    _number = _cur;
                    break;
                }
            }

        }

        return _number;
    }
    
	/**
	 * Decides whether the selected group (cardgroup_mouse) may be played over the table's group
	 * (cardgroup_cur) from the given hand. The checks run in a fixed order: unclassified
	 * selection, cards not in hand, empty table, EG_BONDOITHONG, EG_NAMDOITHONG, size mismatch,
	 * then same-size comparison by getNumber with getBiggestShape breaking ties. A path that sets
	 * no code returns the initial E_WRONG_NUMBER, for example a lower-numbered pair over a higher
	 * pair.
	 */
	public static int checkValidCard(CardGroup cardgroup_cur, CardGroup cardgroup_mouse, CardGroup hand) {
        int errorEgine = E_WRONG_NUMBER;

        // groupType 0 is EG_NONE, so groups that getGroupKind could not classify are rejected here
        // before the hand is checked.
        if (cardgroup_mouse.size() <= 0 || cardgroup_mouse.groupType == 0) {
            return E_WRONG_GROUP;
        }

        for (int i = 0; i < cardgroup_mouse.size(); i++) {
            // Each selected card must be found in the hand by CardUtils.isHasCard; otherwise
            // E_WRONG_NUMBER is returned.
            if (!CardUtils.isHasCard(cardgroup_mouse.getCard(i), hand.getCards())) {
                return errorEgine;
            }
        }

        // An empty table accepts any classified selection, so an opening play is checked only for
        // kind and ownership.
        if (cardgroup_cur.size() == 0) {
            return E_NO_ERROR;
        }

        int grouptType = cardgroup_cur.groupType;
        int grouptType_mouse = cardgroup_mouse.groupType;

        // An EG_BONDOITHONG selection beats one or two cards only when the first of them is an
        // eCARD_2, beats any EG_BADOITHONG, beats a 4-card EG_PAIR, and beats another
        // EG_BONDOITHONG by a higher number or by an equal number with a biggest shape not lower;
        // against a higher EG_BONDOITHONG the result stays E_WRONG_NUMBER.
        if (grouptType_mouse == EG_BONDOITHONG) {
            if (cardgroup_cur.size() == 1 || cardgroup_cur.size() == 2) {
                if (cardgroup_cur.getCard(0).getNumber() != Card.eCARD_2) {
                    errorEgine = E_WRONG_GROUP;
                } else {
                    errorEgine = E_NO_ERROR;
                }
            } else {
                if (grouptType == EG_BADOITHONG) {
                    errorEgine = E_NO_ERROR;
                } else if (grouptType == EG_BONDOITHONG) {
                    if (getNumber(cardgroup_mouse) >= getNumber(cardgroup_cur)) {
                    	 errorEgine = E_NO_ERROR;
                    	 if(getNumber(cardgroup_mouse) == getNumber(cardgroup_cur)) {
                     		if(getBiggestShape(cardgroup_mouse) < getBiggestShape(cardgroup_cur)) {
                     			errorEgine = E_WRONG_GROUP;
                     		}
                     	}
                    }

                } else if (cardgroup_cur.size() == 4 && grouptType == EG_PAIR) {
                    errorEgine = E_NO_ERROR;
                } else {
                    errorEgine = E_WRONG_GROUP;
                }
            }
            return errorEgine;
        }

        // EG_NAMDOITHONG is accepted against any non-empty table group.
        if (grouptType_mouse == EG_NAMDOITHONG) {
        	errorEgine = E_NO_ERROR;
            return errorEgine;
        }

        // Groups of different sizes are accepted in four cases: a 4-card EG_PAIR over a single
        // eCARD_2, a 6-card EG_BADOITHONG over a single eCARD_2, a 4-card EG_PAIR over a 2-card
        // group whose getNumber is eCARD_2, and a 4-card EG_PAIR over a 6-card EG_BADOITHONG;
        // everything else is E_WRONG_GROUP.
        if (cardgroup_cur.size() != cardgroup_mouse.size()) {
            boolean is8DoiThong = false;
            boolean is6DoiThong = false;
            if (cardgroup_cur.size() == 1) {

                if (getNumber(cardgroup_cur) == Card.eCARD_2) {
                    if (cardgroup_mouse.size() == 4) {
                        if (cardgroup_mouse.groupType == EG_PAIR) {
                            is8DoiThong = true;
                        }

                    }

                    if (cardgroup_mouse.size() == 6) {
                        if (cardgroup_mouse.groupType == EG_BADOITHONG) {
                            is6DoiThong = true;
                        }

                    }
                }
            }

            else if (cardgroup_cur.size() == 2) {
                if (getNumber(cardgroup_cur) == Card.eCARD_2
                        && cardgroup_mouse.size() == 4) {
                    if (cardgroup_mouse.groupType == EG_PAIR) {
                        is8DoiThong = true;
                    }
                }
            } else if (cardgroup_cur.size() == 6 && grouptType == EG_BADOITHONG) {
                if (cardgroup_mouse.size() == 4) {
                    if (cardgroup_mouse.groupType == EG_PAIR) {
                        is8DoiThong = true;
                    }
                }

            }

            if (is8DoiThong) {
                errorEgine = E_NO_ERROR;
                return errorEgine;
            }

            if (is6DoiThong) {
                errorEgine = E_NO_ERROR;
                return errorEgine;
            }

            errorEgine = E_WRONG_GROUP;

            return errorEgine;
        }

        // Two EG_BADOITHONG of equal size compare by getNumber, then by getBiggestShape when
        // numbers tie; a tie with a lower shape is E_WRONG_GROUP and a lower number falls through
        // to E_WRONG_NUMBER.
        if ((cardgroup_mouse.groupType == EG_BADOITHONG) && (grouptType == EG_BADOITHONG)) {
            if (getNumber(cardgroup_mouse) >= getNumber(cardgroup_cur)) {
            	errorEgine = E_NO_ERROR;
                if(getNumber(cardgroup_mouse) == getNumber(cardgroup_cur)) {
                	if(getBiggestShape(cardgroup_mouse) < getBiggestShape(cardgroup_cur)) {
            			errorEgine = E_WRONG_GROUP;
                    }
                }
            }


            return errorEgine;
        }

        // Singles and pairs: an equal number with a lower biggest shape returns E_WRONG_SUIT at
        // once; otherwise a number at least as high is accepted unless the table holds an
        // EG_SEQUENCE. Example: a pair of the same number with an equal biggest shape passes,
        // because the shape test uses strict less-than.
        if ((cardgroup_mouse.groupType == EG_PAIR) || (cardgroup_mouse.groupType == EG_ONECARD)) {
            if (getNumber(cardgroup_mouse) == getNumber(cardgroup_cur)) {
                if (getBiggestShape(cardgroup_mouse) < getBiggestShape(cardgroup_cur)) {
                    errorEgine = E_WRONG_SUIT;
                    return errorEgine;
                }
            }
            if (getNumber(cardgroup_mouse) >= getNumber(cardgroup_cur)) {
                if (grouptType != EG_SEQUENCE) {
                    errorEgine = E_NO_ERROR;
                }
            }
        }

        else if (cardgroup_mouse.groupType == EG_SEQUENCE) {
            // A same-size sequence is refused over the two pair-chain kinds, and otherwise follows
            // the same number-then-shape rule, except that a table EG_PAIR never reaches
            // E_NO_ERROR and stays E_WRONG_NUMBER.
            if (grouptType == EG_BADOITHONG || grouptType == EG_BONDOITHONG) {
            	errorEgine = E_WRONG_GROUP;
            }
            else {
                if (getNumber(cardgroup_mouse) >= getNumber(cardgroup_cur)) {
                    if (getNumber(cardgroup_mouse) == getNumber(cardgroup_cur)
                            && getBiggestShape(cardgroup_mouse) < getBiggestShape(cardgroup_cur)) {
                        errorEgine = E_WRONG_GROUP;
                    }
                    else if (grouptType != EG_PAIR) {
                    	errorEgine = E_NO_ERROR;
                    }
                }
            }

        }

        // A same-size EG_BADOITHONG selection over a table group of another kind reaches here
        // unchanged and returns E_WRONG_NUMBER.
        return errorEgine;
    }
    
    // Get shape lớn nhất;
    public static final int getBiggestShape(CardGroup cardgroup) {
        // A single card returns its own shape; for pairs, sequences and the two pair-chain kinds
        // the shape of the last card after CardUtils.sortCardRankUp is returned, while EG_NONE and
        // EG_NAMDOITHONG give 0.
        int cardgroupType = cardgroup.groupType;

        if (cardgroup.size() == 0) {
            return 0;
        } else {
            if (cardgroupType == EG_ONECARD) {
                return cardgroup.getCard(0).getShape();
            }
        }

        // Sorting a copied list leaves the order of the group's own card list unchanged.
        List<Card> copyCards = new ArrayList<Card>(cardgroup.getCards());
        
        CardUtils.sortCardRankUp(copyCards);

        if ((cardgroupType == EG_PAIR) || (cardgroupType == EG_SEQUENCE)
                || (cardgroupType == EG_BONDOITHONG) || (cardgroupType == EG_BADOITHONG)) {
            Card lastCard = copyCards.get(copyCards.size() - 1);
            return lastCard.getShape();
        } else {
            return 0;
        }
    }

    /**
     * Returns true as soon as any card has id 0; an empty group gives false.
     */
    public static boolean has3Spade(CardGroup cardgroup) {
        boolean isHas = false;

        if (cardgroup.size() == 0) {
            return isHas;
        } else {
            // card id 0 is the three of spades
            for (int i = 0; i < cardgroup.size(); i++)
                if (cardgroup.getCard(i).getId() == 0) {
                    isHas = true;
                    return isHas;
                }

            return isHas;
        }
    }

    /**
     * True when any card of cardgroup_mouse has the id reported by cardGroup.getMinId(); an empty
     * cardGroup gives false without looking at the selection.
     */
    public static boolean hasminCard(CardGroup cardGroup, CardGroup cardgroup_mouse) {
        boolean isHas = false;

        if (cardGroup.size() == 0) {
            return isHas;
        } else {
            for (int i = 0; i < cardgroup_mouse.size(); i++)
                if (cardgroup_mouse.getCard(i).getId() == cardGroup.getMinId()) {
                    isHas = true;
                    return isHas;
                }

            return isHas;
        }
    }
	
	/**
	 * Classifies a group: 0 cards is EG_NONE and 1 card EG_ONECARD. Larger groups are sorted on a
	 * copy, then tested in order: CardUtils.isDoiThong with exactly 6, 8 or 10 cards; all cards
	 * alike per isCardsSame, so three or four alike are also EG_PAIR; then, for 3 or more cards,
	 * CardUtils.isSanh with a last sorted card that is not eCARD_2. A group that passes isDoiThong
	 * at another size falls through to the later tests. Example: a run ending in eCARD_2 comes
	 * back EG_NONE.
	 */
	public static int getGroupKind(CardGroup group) {
		int gk;
        if (group.size() == 0) {
            return EG_NONE;
        } else if (group.size() == 1) {
            return EG_ONECARD;
        } else {
        	
        	List<Card> lstCards = new ArrayList<Card>(group.getCards());
        	
        	CardUtils.sortCardRankUp(lstCards);
        	
            gk = EG_NONE;
            boolean isDoiThong = CardUtils.isDoiThong(lstCards);

            if (isDoiThong) {
                if (lstCards.size() == 6) {
                    return EG_BADOITHONG;
                } else if (lstCards.size() == 8) {
                    return EG_BONDOITHONG;
                } else if (lstCards.size() == 10) {
                    return EG_NAMDOITHONG;
                }
            }

            boolean isCardSame = CardUtils.isCardsSame(lstCards);
            if (isCardSame) {
                gk = EG_PAIR;
            } else {
                // Two cards that are not alike form no kind.
                if (lstCards.size() < 3) {
                    gk = EG_NONE;
                } else {
                	boolean isSequence = CardUtils.isSanh(lstCards);
                    gk = isSequence && lstCards.get(lstCards.size() - 1).getNumber() != Card.eCARD_2 ? EG_SEQUENCE : EG_NONE;
                }
            }
        }
        return gk;
    }
	
	
	// Xác định sảnh tự động khi click cho cả trường hợp liên tục và ko liên tục
    private static CardGroup getAutoSequence(CardGroup choosedCards, List<Card> lstCards) {
        // Works only for exactly two chosen cards: it takes the run CardUtils.getSanh builds from
        // the hand for the first chosen card, writes the second chosen card over any run card of
        // its number, and returns null when the run holds no such number. The write goes through
        // getCards(), so the returned group carries the player's own chosen card.
        boolean containChooseCards = false;
        CardGroup sanh;
        if (choosedCards.size() == 2) {
            sanh = CardUtils.getSanh(lstCards, choosedCards.getCard(0));

            for (int i = 0; i < sanh.size(); i++) {
                if (sanh.getCard(i).getNumber() == choosedCards.getCard(1).getNumber()) {
                    sanh.getCards().set(i, choosedCards.getCard(1));
                    containChooseCards = true;

                }
            }

            if (containChooseCards) {
                return sanh;
            } else {
                return null;
            }

        } else {
            return null;
        }
    }
	
	/**
	 * Expands a first-turn click selection; fewer than two cards come back unchanged. Two non-pair
	 * cards grow into a run via getAutoSequence, two alike grow into a CardUtils.getListSamCo
	 * group of their number, three alike grow into a CardUtils.getListTuQuy group of their number,
	 * and three other cards grow into the last CardUtils.getListDoiThong group holding all three
	 * numbers. If nothing matched, the chosen group is returned.
	 */
	public static CardGroup autoSelectCardsfirstTurn(CardGroup choosedCards, CardGroup handcards) {
        CardGroup base, tmp;
        List<Card> cardsOfUser;

        List<CardGroup> lstDoiThongOfUser;
        List<CardGroup> lstSamCoOfUser;
        List<CardGroup> lstTuQuyOfUser;


        boolean isHasDoiThong = false;
        boolean isHasTuQuy = false;
        boolean isHasXamCo = false;

        if (choosedCards.size() < 2) {
            return choosedCards;
        }

        base = new CardGroup();
        // tmp is the same object as choosedCards, so the sort and groupType set next change the
        // caller's group.
        tmp = choosedCards;

        tmp.sortCardRankUp();
        tmp.groupType = getGroupKind(tmp);

        cardsOfUser = new ArrayList<Card>(handcards.getCards());

        // Lấy danh sách đôi thông của user
        lstDoiThongOfUser = CardUtils.getListDoiThong(cardsOfUser);
        // Lấy danh sách sám cô của user
        lstSamCoOfUser = CardUtils.getListSamCo(cardsOfUser);
        lstTuQuyOfUser = CardUtils.getListTuQuy(cardsOfUser);

        if (lstDoiThongOfUser.size() > 0) isHasDoiThong = true;
        if (lstSamCoOfUser.size() > 0) isHasXamCo = true;
        if (lstTuQuyOfUser.size() > 0) isHasTuQuy = true;


        if (tmp.size() == 2) {
            if (tmp.groupType != EG_PAIR) {
                //Check nếu ko phải là đôi thì xác định chuỗi liên tục
                CardGroup sequence = getAutoSequence(tmp, cardsOfUser);

                // A non-pair with no run through both cards is returned as chosen.
                if (sequence == null) {
                    return tmp;
                } else {
                    for (int i = 0; i < sequence.size(); i++) {
                        Card tmpCard = sequence.getCard(i);
                        base.addCard(tmpCard);
                    }
                }
            }

            // When several groups hold the pair's number the loop keeps the last one found, and
            // base then refers to the group object inside the CardUtils list.
            if (tmp.groupType == EG_PAIR && lstSamCoOfUser.size() >= 1 && isHasXamCo) {
                if (CardUtils.isCardNumberInList(tmp.getCard(0).getNumber(), lstSamCoOfUser)) {
                    if (lstSamCoOfUser.size() == 1) {
                        base = lstSamCoOfUser.get(0);
                    } else {
                        for (int i = 0; i < lstSamCoOfUser.size(); i++) {
                            if (lstSamCoOfUser.get(i).isHasCardNumber(tmp.getCard(0).getNumber())) {
                                base = lstSamCoOfUser.get(i);
                            }

                        }
                    }
                }

            }


        } else if (tmp.size() == 3) {
            if (tmp.groupType == EG_PAIR) {

                if (isHasTuQuy) {
                    if (CardUtils.isCardNumberInList(tmp.getCard(0).getNumber(), lstTuQuyOfUser)) {
                        if (lstTuQuyOfUser.size() == 1) {
                            base = lstTuQuyOfUser.get(0);
                        } else {
                            for (int i = 0; i < lstTuQuyOfUser.size(); i++) {
                                if (lstTuQuyOfUser.get(i).isHasCardNumber(tmp.getCard(0).getNumber())) {
                                    base = lstTuQuyOfUser.get(i);
                                }

                            }
                        }
                    }
                }
            } else {
                // A group from getListDoiThong is taken only if isHasCardNumber finds every one of
                // the three chosen numbers in it; a later match replaces an earlier one.
                if (isHasDoiThong) {
                    for (int i = 0; i < lstDoiThongOfUser.size(); i++) {
                        CardGroup doiThong = lstDoiThongOfUser.get(i);

                        boolean inDoiThong = true;
                        for (int j = 0; j < tmp.size(); j++) {
                            if (!doiThong.isHasCardNumber(tmp.getCard(j).getNumber())) {
                                inDoiThong = false;
                                break;
                            }

                        }

                        if (inDoiThong) {
                            base = doiThong;
                        }

                    }
                }
            }

        }

        // base stays empty for selections of more than three cards and for any unmatched case, so
        // tmp, already sorted and classified, is returned.
        if (base.size() > 0) {
            return base;
        } else {
            return tmp;
        }
    }
	
	// Completes the chosen cards so that they can beat the last played group.
    public static CardGroup autoSelectCardsNextTurn(CardGroup cardGroup, CardGroup lastCards, CardGroup handCards) {
        // Only the first chosen card guides the search, so cardGroup must hold at least one card.
        Card firstCardChoose = cardGroup.getCard(0);


        CardGroup lastSequence;
        int lastGroupKind, lastNumber, nCardsSame;
        // getNumber reads lastCards.groupType, so the table group must already be classified.
        lastNumber = getNumber(lastCards);
        lastGroupKind = lastCards.groupType;


        // Works on a sorted copy so the hand's own card order is untouched.
        List<Card> cardsOfUser = new ArrayList<Card>(handCards.getCards());
        CardUtils.sortCardRankUp(cardsOfUser);

        int tmpNumber;
        Gdx.app.log("autoSelectCardsNextTurn","lastCards.groupType "+lastCards.groupType +", lastCards = "+lastCards.getStringCards());
        // Covers table groups that only special groups can beat: a single eCARD_2, a pair of
        // eCARD_2, a 4-card pair, EG_BADOITHONG or EG_BONDOITHONG. The && binds tighter than ||,
        // so the last two kinds enter here whatever their number.
        if ((lastGroupKind == EG_ONECARD && lastNumber == Card.eCARD_2) ||
                (lastGroupKind == EG_PAIR && (lastNumber == Card.eCARD_2 || lastCards.size() == 4)
                        || lastGroupKind == EG_BADOITHONG || lastGroupKind == EG_BONDOITHONG)) {
            // Check Group la bai cuoi la 2 va danh sach card user co la doi thong ko thi kiem xem co 1 group 4 doi cho khong

            List<CardGroup> lstTuQuyOfUser = CardUtils.getListTuQuy(cardsOfUser);
            List<CardGroup> lstDoithongOfUser = CardUtils.getListDoiThong(cardsOfUser);

            if (lstDoithongOfUser.size() > 0 || lstTuQuyOfUser.size() > 0) {
                // Picks a pair chain holding the chosen card: any chain over a single card, one of
                // 8 or more cards over a pair, over EG_BADOITHONG an 8-plus chain or else one with
                // a higher getMaxId, which a later higher chain can still replace, and over
                // EG_BONDOITHONG an 8-plus chain with a higher getMaxId.
                for (int i = 0; i < lstDoithongOfUser.size(); i++) {
                    CardGroup doithong = lstDoithongOfUser.get(i);
                    if (doithong.isHasCard(firstCardChoose)) {
                        if (lastGroupKind == EG_ONECARD) {
                            cardGroup = doithong;
                            break;
                        } else if (lastGroupKind == EG_PAIR) {
                            if (doithong.size() >= 8) {
                                cardGroup = doithong;
                                break;
                            }
                        } else if (lastGroupKind == EG_BADOITHONG) {
                            if (doithong.size() >= 8) {
                                cardGroup = doithong;
                                break;
                            } else if (doithong.getMaxId() > lastCards.getMaxId()) {
                                cardGroup = doithong;
                            }
                        } else if (lastGroupKind == EG_BONDOITHONG) {
                            if (doithong.size() >= 8 && (doithong.getMaxId() > lastCards.getMaxId())) {
                                cardGroup = doithong;
                                break;
                            }

                        }
                    }
                }

                // Four-alike groups are tried only when exactly one card is selected, meaning no
                // chain was taken; against a 4-card table group the four must have a higher
                // getNumber.
                if (cardGroup.size() == 1
                        && (lastGroupKind == EG_ONECARD
                        || lastGroupKind == EG_PAIR
                        || lastGroupKind == EG_BADOITHONG)) {
                    // Khi chọn 1 lá bài thuộc tứ quý thì lấy tự động cả tứ quý
                    for (int i = 0; i < lstTuQuyOfUser.size(); i++) {
                        CardGroup tuquy = lstTuQuyOfUser.get(i);
                        if (tuquy.isHasCard(firstCardChoose)) {

                            if (lastCards.size() != 4) {
                                cardGroup = tuquy;
                                break;
                            } else if (getNumber(tuquy) > getNumber(lastCards)) {
                                cardGroup = tuquy;
                                break;
                            }
                        }

                    }
                }
            }

        } else if (lastGroupKind == EG_PAIR) {
            // Other pairs: the selection is filled up to the table's card count from hand cards of
            // the chosen card's number, unless enough are already chosen or the chosen cards are
            // not all alike.
            lastSequence = lastCards;
            nCardsSame = lastSequence.size();
            if (cardGroup.size() >= nCardsSame
                    || cardGroup.size() > 1 && !CardUtils.isCardsSame(cardGroup.getCards())) {

            } else {

                List<Card> lstCardsChoose = CardUtils.getCardsSame(firstCardChoose.getNumber(), cardsOfUser);

                // If the hand holds no more of that number than needed, the selection becomes all
                // of them, which may still be fewer than the table's count.
                if (lstCardsChoose.size() <= nCardsSame) {
                    cardGroup.setCards(lstCardsChoose);
                } else {
                    // Example: the table shows a pair, one card is chosen and the hand holds three
                    // of its number at positions 0, 1 and 2; choosing position 1 adds position 2
                    // and returns, while choosing position 2 finds nothing above and adds position
                    // 1 on the way down.
                    int beginIndex = 0;
                    for (int i = 0; i < lstCardsChoose.size(); i++) {
                        if (lstCardsChoose.get(i).getId() == firstCardChoose.getId()) {
                            beginIndex = i;
                            break;
                        }
                    }

                    int countCardsSelected = cardGroup.size();
                    // Lấy tăng dần
                    for (int i = (beginIndex + 1); i < lstCardsChoose.size(); i++) {
                        Card tmpCard = lstCardsChoose.get(i);
                        if (cardGroup.isHasCard(tmpCard))
                            continue;

                        cardGroup.addCard(tmpCard);
                        countCardsSelected++;
                        if (countCardsSelected == nCardsSame)
                            return cardGroup;
                    }

                    // lấy giảm dần sau khi hết tăng dần
                    if (countCardsSelected < nCardsSame) {
                        for (int i = (beginIndex - 1); i >= 0; i--) {
                            Card tmpCard = lstCardsChoose.get(i);
                            if (cardGroup.isHasCard(tmpCard))
                                continue;

                            cardGroup.addCard(tmpCard);
                            countCardsSelected++;
                            if (countCardsSelected == nCardsSame)
                                return cardGroup;
                        }
                    }
                }
            }


        } else if (lastGroupKind == EG_SEQUENCE) {
            // Sequences: builds a run from the hand for the chosen card with CardUtils.getSanh and
            // compares cards at the same position by id.
            CardGroup sanh = CardUtils.getSanh(cardsOfUser, firstCardChoose);
            if (sanh.size() >= lastCards.size()) {
                // When the run is long enough, positions 1 to lastIndex are appended after the
                // already chosen card, so a single chosen card grows to the table's length; if the
                // card at lastIndex is not higher but has the same number, the first hand card of
                // that number with a higher id is swapped in before appending.
                int lastIndex = lastCards.size() - 1;
                if (sanh.getCard(lastIndex).getId() > lastCards.getCard(lastIndex).getId()) {
                    for (int k = 1; k <= lastIndex; k++) {
                        cardGroup.addCard(sanh.getCard(k));
                    }
                } else if (sanh.getCard(lastIndex).getNumber() == lastCards.getCard(lastIndex).getNumber()) {
                    // TH Lấy nhưng lá bài cùng số

                    for (int k = 0; k < cardsOfUser.size(); k++) {

                        if (cardsOfUser.get(k).getNumber() == lastCards.getCard(lastIndex).getNumber()
                                && cardsOfUser.get(k).getId() > lastCards.getCard(lastIndex).getId()) {
                            sanh.getCards().set(lastIndex, cardsOfUser.get(k));
                            for (int i = 1; i <= lastIndex; i++) {
                                cardGroup.addCard(sanh.getCard(i));
                            }
                            break;
                        }
                    }
                }
            } else {

                // A shorter run whose top matches the table's top number is first passed to
                // CardUtils.updateSanhLastCard.
                if (sanh.getLast().getNumber() == lastCards.getLast().getNumber()) {
                    //Thử đánh new last card
                    CardUtils.updateSanhLastCard(sanh, cardsOfUser);
                }

                // If the run's top id now beats the table's, it is extended downward: walking the
                // sorted hand from its end, each card whose number is one below tmpNumber, which
                // starts at the chosen card's number, is prepended, and repeated numbers are
                // skipped because tmpNumber has already moved on.
                if (sanh.getLast().getId() > lastCards.getLast().getId()) {
                    tmpNumber = firstCardChoose.getNumber();
                    for (int i = cardsOfUser.size() - 1; i >= 0; i--) {

                        if (cardsOfUser.get(i).getNumber() == tmpNumber - 1) {

                            sanh.addHead(cardsOfUser.get(i));
                            tmpNumber--;
                        }
                    }

                    if (sanh.size() >= lastCards.size()) {
                        // Keeps the top lastCards.size() cards: with a run of 5 and a table
                        // sequence of 3, beginIndex is 2 and positions 2, 3 and 4 are copied into
                        // the cleared selection.
                        int beginIndex = (sanh.size() - lastCards.size());
                        if (beginIndex == 0) {
                            cardGroup = sanh;
                        } else {
                            cardGroup.clearCards();
                            for (int i = beginIndex; i < sanh.size(); i++) {
                                cardGroup.addCard(sanh.getCard(i));
                            }
                        }

                    }
                }
            }
        }
        // The result may be the caller's group with cards added, or a group from a CardUtils list
        // or from getSanh in its place.
        return cardGroup;
    }
}
