/*
 * Drives one TALA player: hand ordering, card taps, and the throw, show-phom and spend requests
 * sent through SmartfoxManager. arrangeCards puts the phoms found by TaLaRule first, then the
 * loose cards grouped by shape and nearby rank. spendList entries link a hand card id to target
 * players and to indices into their playerPhoms. changeSpendCard, updateSpendAbleCardList,
 * doSpendCard and doAutoSpendCard read these entries to highlight spends or send them. The rank
 * field decides mom, U and winner status. Several methods cast gameLogic to TaLaGame or its view
 * to PhomStage, so they need those concrete types.
 */
package com.valtavik.game.logic;

import com.badlogic.gdx.math.Vector2;
import com.valtavik.game.CardUtils;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.gui.PhomStage;
import com.valtavik.game.rules.TaLaRule;
import com.valtavik.main.eGameType;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Localization;

import java.util.ArrayList;
import java.util.List;

public class TaLaPlayer extends GamePlayer {
    public CardGroup playerThrowCard = new CardGroup(this);    //throw card area
    /**
     * Phoms laid down by this player; their list positions are the indices stored in
     * SpendCardInfo.targetPhomIndex.
     */
    public List<CardGroup> playerPhoms = new ArrayList<CardGroup>();

    /**
     * Spend candidates for this player's hand; this class only reads and clears the list.
     */
    public List<SpendCardInfo> spendList;
    /**
     * Set by enableAutoSpendCard, cleared on reset and when doAutoSpendCard finds no entry left.
     */
    public boolean isAutoSpend = false;

    public TaLaPlayer(BaseGame gameLogic, RoomPlayer rPlayer) {
        super(gameLogic, rPlayer);
        this.isAutoSpend = false;
        spendList = new ArrayList<SpendCardInfo>();
    }

    @Override
    public void resetGamePlayer() {
        // Resets the throw area and spend state; playerPhoms is emptied only in clearAllRes.
        super.resetGamePlayer();
        playerThrowCard.clearChildren();
        isAutoSpend = false;
        spendList.clear();
    }

    /**
     * Reorders playerHandCard: phom cards come first in the order TaLaRule lists them, then the
     * loose cards. With three or more loose cards, any card with no sorted neighbour of equal
     * rank, and none of the same shape within two ranks, is pulled out. Each pulled card is then
     * reinserted next to the first same-shape loose card within two ranks, or at the end.
     */
    @Override
    public void arrangeCards() {
        CardGroup arrCards = new CardGroup();
        CardGroup arrCardsNotInPhom;
        CardGroup newHandCard = new CardGroup();
        // TaLaRule picks the cards it would meld; getListPhoms then splits them into phoms.
        CardGroup cardsInPhom = TaLaRule.getCardsInPhomAuto(playerHandCard);
        List<CardGroup> lstPhoms = TaLaRule.getListPhoms(playerHandCard, cardsInPhom);
        if (lstPhoms != null && lstPhoms.size() > 0) {
            CardGroup phom;
            arrCardsNotInPhom = TaLaRule.getCardsNotInPhom(playerHandCard, lstPhoms);
            for (int i = 0; i < lstPhoms.size(); i++) {
                phom = lstPhoms.get(i);
                for (int j = 0; j < phom.size(); j++) {
                    newHandCard.addCard(phom.getCard(j));
                }
            }
        } else {
            arrCardsNotInPhom = new CardGroup(playerHandCard);
        }

        Card tmpCard;
        int idxPre;
        int idxNext;

        // lay card khong the lien ket de danh sang 1 nhom rieng
        if (arrCardsNotInPhom.size() >= 3) {
            // Sorting puts equal ranks side by side, so checking only the previous and next card
            // finds pairs, and finds same-shape gaps of 1 or 2 only when no other card lies
            // between.
            arrCardsNotInPhom.sortCardRankUp();
            for (int i = 0; i < arrCardsNotInPhom.size(); i++) {
                tmpCard = arrCardsNotInPhom.getCard(i);
                idxPre = i - 1;
                idxNext = i + 1;
                if (i == 0) idxPre = i;
                if (i >= (arrCardsNotInPhom.size() - 1)) idxNext = i;
                if (i != 0) {
                    // A card stays if it shares a rank with a neighbour or is one or two ranks
                    // from a same-shape neighbour.
                    if (tmpCard.getRank() == arrCardsNotInPhom.getCard(idxPre).getRank()) continue;
                    if (tmpCard.getShape() == arrCardsNotInPhom.getCard(idxPre).getShape()) {
                        int dropRank = Math.abs(arrCardsNotInPhom.getCard(idxPre).getRank() - tmpCard.getRank());
                        if (dropRank == 1 || dropRank == 2) continue;
                    }
                }
                if (i != (arrCardsNotInPhom.size() - 1)) {
                    if (tmpCard.getRank() == arrCardsNotInPhom.getCard(idxNext).getRank()) continue;
                    if (tmpCard.getShape() == arrCardsNotInPhom.getCard(idxNext).getShape()) {
                        int dropRank = Math.abs(tmpCard.getRank() - arrCardsNotInPhom.getCard(idxNext).getRank());
                        if (dropRank == 1 || dropRank == 2) continue;
                    }
                }
                tmpCard = arrCardsNotInPhom.takeCardOut(i);
                arrCards.addCard(tmpCard);
                // takeCardOut shifts later cards down, so the index steps back to test the card
                // that moved into slot i against its new neighbours.
                i--;
            }
        }
        // kiem tra lai arrcard xem card nao co the ghep vao dau hoac cuoi phom ko
        if (arrCards.size() >= 1) {
            // Example with loose ranks 5, 6, 7 in shapes S, H, S: none has a qualifying neighbour,
            // so all three were pulled out. Reinsertion places 5S, then 6H at the end since no H
            // matches, then 7S right after 5S (gap 2), ending 5S, 7S, 6H.
            arrCards.sortCardRankUp();
            // each pass takes the card at i out, so i stays 0 until arrCards is empty
            for (int i = 0; i < arrCards.size(); ) {
                tmpCard = arrCards.getCard(i);
                // Without a same-shape card within two ranks, the card goes to the end.
                int posInsert = arrCardsNotInPhom.size();
                for (int k = 0; k < arrCardsNotInPhom.size(); k++) {
                    if (arrCardsNotInPhom.getCard(k).getShape() == tmpCard.getShape()) {
                        int dropRank = arrCardsNotInPhom.getCard(k).getRank() -
                                tmpCard.getRank();
                        if (Math.abs(dropRank) == 1 || Math.abs(dropRank) == 2) {
                            int dropLastRank = -1;
                            if (k != 0) {
                                dropLastRank = arrCardsNotInPhom.getCard(k).getRank() -
                                        arrCardsNotInPhom.getCard(k - 1).getRank();
                            }
                            // A higher card goes right after its partner; a lower one goes before
                            // it.
                            if (tmpCard.getRank() > arrCardsNotInPhom.getCard(k).getRank()) {
                                posInsert = k + 1;
                                break;
                            }
                            posInsert = k;
                            // If the partner's left neighbour has the same rank, the partner moves
                            // left past it and the card goes just before the partner, so the card
                            // touches its partner and the same-rank pair stays adjacent.
                            if (dropLastRank == 0) {
                                arrCardsNotInPhom.swapTwoCard(k, k - 1);
                                posInsert = k - 1;
                            }
                            break;
                        }
                    }
                }
                tmpCard = arrCards.takeCardOut(i);
                arrCardsNotInPhom.insertCard(posInsert, tmpCard);
            }
        }
        for (int i = 0; i < arrCardsNotInPhom.size(); i++) {
            newHandCard.addCard(arrCardsNotInPhom.getCard(i));
        }
        for (int i = 0; i < arrCards.size(); i++) {
            newHandCard.addCard(arrCards.getCard(i));
        }
        List<Card> lstHandCard = playerHandCard.getCards();
        for (int i = 0; i < newHandCard.size(); i++) {
            lstHandCard.set(i, newHandCard.getCard(i));
        }
    }

    /**
     * Builds a player with null game logic and room player, fills its hand with nine TALA cards
     * from CardUtils, and runs arrangeCards three times on the same hand.
     */
    public static void testArrangeCards() {
        TaLaPlayer gPlayer = new TaLaPlayer(null, null);
        int cardList[] = {47, 0, 9, 11, 16, 21, 22, 29, 39};
        for (int i = 0; i < cardList.length; i++) {
            gPlayer.playerHandCard.addCard(CardUtils.createCard(cardList[i], eGameType.TALA));
        }
        gPlayer.arrangeCards();
        gPlayer.arrangeCards();
        gPlayer.arrangeCards();
    }

    @Override
    public void setdark(boolean dark) {
        // Also applies the dark state to every card in each laid phom through setMo.
        super.setdark(dark);
        for (int i = 0; i < playerPhoms.size(); i++) {
            CardGroup tmpPhom = playerPhoms.get(i);
            for (Card card : tmpPhom.getCards())
                card.setMo(dark);
        }
    }

    /**
     * Rank codes: 4 is mom, 5 to 7 are U, and winners are rank 0 or any U rank.
     */
    public boolean isMom() {
        return (rank == 4);
    }

    public boolean isU() {
        return (rank == 5 || rank == 6 || rank == 7);
    }

    @Override
    public boolean isWinner() {
        return (rank == 0 || isU());
    }

    /**
     * Sets the flag and at once sends the first automatic spend, or the finish message when
     * spendList is empty.
     */
    public void enableAutoSpendCard() {
        this.isAutoSpend = true;
        doAutoSpendCard();
    }

    @Override
    public void showEndCards(CardGroup cardsEnd) {
        // An empty hand returns early, since the first card's position is read below.
        if (playerHandCard.size() == 0)
            return;
        Vector2 pCardPos2 = null;
        Vector2 pCardFirst = new Vector2(playerHandCard.getCard(0).getX(),
                playerHandCard.getCard(0).getY());
        int seat = getSeat();
        // Unless the player is mom, every laid phom is greyed out.
        if (!isMom()) {
            for (int i = 0; i < playerPhoms.size(); i++) {
                playerPhoms.get(i).setAllMo(true);
            }
        }
        for (int i = 0; i < playerHandCard.size(); i++) {
            Vector2 pCardPos1 = new Vector2(playerHandCard.getCard(i).getX(), playerHandCard.getCard(i).getY());
            // Seat 0 cards stay put; the others shrink to 0.6 and slide into a line anchored at
            // the first card. Seat 2 spreads right by 24 per card with y plus 25. Seat 3 drops 28
            // per card from the first y plus 100, any other seat from the first y plus 140: card 2
            // at seat 1 lands at the first y plus 84.
            if (seat != 0) {
                if (seat == 2) {
                    pCardPos2 = new Vector2(pCardFirst.x + i * 24, playerHandCard.getCard(i).getY() + 25);
                } else if (seat == 3) {
                    pCardPos2 = new Vector2(playerHandCard.getCard(i).getX(), pCardFirst.y - i * 28 + 100);
                } else {
                    pCardPos2 = new Vector2(playerHandCard.getCard(i).getX(), pCardFirst.y - i * 28 + 140);
                }
                playerHandCard.getCard(i).setScale(0.6f);
                playerHandCard.getCard(i).addMoveActionNormal(pCardPos1, pCardPos2);
            }
        }
    }

    /**
     * Acts only on a selected card that has a spend entry: each target phom is flagged spendable,
     * and for straight phoms the hand cards of the same shape one rank away are flagged too, so
     * selecting a 7 flags the same-shape 6 and 8.
     */
    public void changeSpendCard(Card cardSelected) {
        TaLaPlayer gPlayer;
        CardGroup phom;
        SpendCardInfo spendInfo;
        CardGroup handCard = playerHandCard;
        if (cardSelected.isSelected) {
            spendInfo = this.getSpendCardInfo(cardSelected.getId());
            if (spendInfo != null) {
                for (int i = 0; i < spendInfo.nTarget; i++) {
                    gPlayer = (TaLaPlayer) gameLogic.getPlayerByPlayerId(spendInfo.targetPlayerId[i]);
                    phom = gPlayer.playerPhoms.get(spendInfo.targetPhomIndex[i]);
                    phom.setSpendAble(true);
                    if (phom.groupType == TaLaRule.EG_STRAIGHT) {
                        int offset;
                        for (int j = 0; j < playerHandCard.size(); j++) {
                            if (playerHandCard.getCard(j).getShape() == cardSelected.getShape()) {
                                offset = playerHandCard.getCard(j).getRank() - cardSelected.getRank();
                                if (Math.abs(offset) == 1) {
                                    playerHandCard.getCard(j).setSpendAble(true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear search that returns the first entry for the card id, or null.
     */
    public SpendCardInfo getSpendCardInfo(int cardId) {
        SpendCardInfo spendInfo = null;
        for (int i = 0; i < spendList.size(); i++) {
            if (spendList.get(i).cardIdSent == cardId) {
                spendInfo = spendList.get(i);
                break;
            }
        }
        return spendInfo;
    }

    public void updateSpendAbleCardList() {
        SpendCardInfo spendInfo;
        CardGroup handCard = playerHandCard;
        // All flags are cleared first so highlights from an earlier list disappear.
        for (int i = 0; i < handCard.size(); i++) {
            handCard.getCard(i).setSpendAble(false);
        }

        if (spendList != null) {
            for (int i = 0; i < spendList.size(); i++) {
                spendInfo = spendList.get(i);
                Card cardSent = handCard.getCardByID(spendInfo.cardIdSent);
                if (cardSent != null) {
                    cardSent.setSpendAble(true);
                    // changeSpendCard adds phom and neighbour highlights only if this card is
                    // currently selected.
                    changeSpendCard(cardSent);
                }
            }
        }
    }

    /**
     * Tap handling follows the local player's TaLaGame status. Statuses 0, 2 and 4 keep a single
     * selection by clearing the others before toggling. Status 3 toggles without clearing, so
     * several cards can be picked. Status 4 also shows spend targets, and any other status ignores
     * the tap.
     */
    @Override
    public void doSelectHandCard(Card cardSelected, CardGroup lastCards) {
        int myPlayerStatus = ((TaLaGame) gameLogic).getMyPlayerStatus();
        switch (myPlayerStatus) {
            case 0:
                playerHandCard.unSelectAllCardExcept(cardSelected);
                cardSelected.isSelected = !cardSelected.isSelected;
                break;
            case 2:
                playerHandCard.unSelectAllCardExcept(cardSelected);
                cardSelected.isSelected = !cardSelected.isSelected;
                break;
            case 3:
                cardSelected.isSelected = !cardSelected.isSelected;
                break;
            case 4:
                playerHandCard.unSelectAllCardExcept(cardSelected);
                cardSelected.isSelected = !cardSelected.isSelected;
                changeSpendCard(cardSelected);
                break;
        }
    }

    public void doThrowCard() {
        TaLaCard cardSelected = (TaLaCard) playerHandCard.getSelected();
        PhomStage gameView = (PhomStage) gameLogic.getGameView();
        String msg;
        if (cardSelected == null) {
            msg = Localization.getInstance().getString("GameMsg9");
            gameView.guiErrorTip.showTip(msg);
        } else if (!TaLaRule.isCanThrowCard(playerHandCard, cardSelected)) {
            msg = Localization.getInstance().getString("GameMsg10");
            gameView.guiErrorTip.showTip(msg);
        } else {
            SmartfoxManager.Instance().out().sendThrowCard(cardSelected.getId());
            gameView.buttonThrowCard.setVisible(false);
        }
    }

    public void doShowPhom() {
        CardGroup cardsChoosed = new CardGroup();
        PhomStage gameView = (PhomStage) gameLogic.getGameView();
        cardsChoosed = playerHandCard.getGroupSelected();
        List<CardGroup> lstPhoms = new ArrayList<CardGroup>();
        // With a selection, phoms are built only from the chosen cards and the button is disabled
        // only if at least one forms; with no selection, TaLaRule picks the phoms itself.
        if (cardsChoosed.size() > 0) {
            lstPhoms = TaLaRule.getListPhoms(playerHandCard, cardsChoosed);
            if (lstPhoms != null && lstPhoms.size() > 0) {
                gameView.buttonShowPhom.setDisabled(true);
            } else {
                String msg = Localization.getInstance().getString("GameMsg12");
                gameView.guiErrorTip.showTip(msg);
            }
        } else {
            lstPhoms = TaLaRule.getListPhomsAuto(playerHandCard);
            gameView.buttonShowPhom.setDisabled(true);
        }
        SmartfoxManager.Instance().out().sendShowPhom(lstPhoms);
    }

    public void doAutoSpendCard() {
        Card tmpCard;
        int spendIndex;
        TaLaPlayer targetPlayer;
        // auto spend card, not for viewers
        if (isAutoSpend && !RoomMgr.getInstance().isViewer) {
            if (spendList.size() > 0) {
                // Uses the last entry and only its first target, sending the last card of that
                // phom as the anchor id; this method leaves spendList unchanged.
                spendIndex = spendList.size() - 1;
                SpendCardInfo spendInfo = spendList.get(spendIndex);
                targetPlayer = (TaLaPlayer) gameLogic.getPlayerByPlayerId(spendInfo.targetPlayerId[0]);
                tmpCard = targetPlayer.playerPhoms.get(spendInfo.targetPhomIndex[0]).getLast();
                if (tmpCard != null) {
                    SmartfoxManager.Instance().out().sendSpendCard(spendInfo.cardIdSent, spendInfo.targetPlayerId[0], tmpCard.getId());
                }
            } else {
                // An empty list ends auto mode and sends the finish-spend message.
                this.isAutoSpend = false;
                SmartfoxManager.Instance().out().sendFinishSpendCard();
            }
        }
    }

    /**
     * Finds which playing player owns the phom by reference, then sends one spend for every
     * spendList target that matches that player and phom index, each anchored on the phom's last
     * card. If the phom is not found, nothing is sent.
     */
    public void doSpendCard(CardGroup targetPhom) {
        int targetPlayerId = -1;
        int targetPhomIndex = -1;
        SpendCardInfo spendInfo;
        TaLaPlayer targetPlayer = null;
        Card targetCard;
        ((TaLaGame) gameLogic).hideAllSpendAble();
        // stop at the player owning the phom so targetPlayer stays that player
        for (int j = 0; j < gameLogic.playerDatas.size() && targetPhomIndex < 0; j++) {
            targetPlayer = (TaLaPlayer) gameLogic.playerDatas.get(j);
            if (targetPlayer.isPlaying) {
                for (int i = 0; i < targetPlayer.playerPhoms.size(); i++) {
                    if (targetPlayer.playerPhoms.get(i) == targetPhom) {
                        targetPlayerId = targetPlayer.getPlayerId();
                        targetPhomIndex = i;
                        break;
                    }
                }
            }
        }
        if (targetPhomIndex >= 0) {
            for (int i = 0; i < spendList.size(); i++) {
                spendInfo = spendList.get(i);
                for (int j = 0; j < spendInfo.nTarget; j++) {
                    if (spendInfo.targetPlayerId[j] == targetPlayerId &&
                            spendInfo.targetPhomIndex[j] == targetPhomIndex) {
                        targetCard = targetPlayer.playerPhoms.get(targetPhomIndex).getLast();
                        SmartfoxManager.Instance().out().sendSpendCard(spendInfo.cardIdSent,
                                targetPlayerId, targetCard.getId());
                    }
                }
            }
        }
    }

    @Override
    public void clearAllRes() {
        super.clearAllRes();
        // Releases the throw area and every phom, then empties the phom list.
        playerThrowCard.clearAllRes();
        for(int i=0; i< playerPhoms.size(); i++){
            CardGroup phom = playerPhoms.get(i);
            phom.clearAllRes();
        }
        playerPhoms.clear();
    }
}
