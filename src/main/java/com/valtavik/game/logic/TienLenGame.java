/*
 * Client-side state for a Tien Len table that keeps four player slots plus the cards on the desk
 * and reacts to server notifications. Listeners registered in initEvents forward payloads to
 * processSuddenWin, processPlayCard and the four-pairs booking message. processPlayCard matches
 * the played ids against the player's hand, moves the matched cards onto the desk and updates the
 * view. lastCards and lastPlayerId are set by a successful play, cleared by resetForNewTurn when
 * processChangeTurn starts a new turn, and read by doPlayCard. Local actions go to the player
 * object or the network manager.
 */
package com.valtavik.game.logic;

import com.badlogic.gdx.Gdx;
import com.valtavik.chat.ChatModule;
import com.valtavik.event.NetworkEvent;
import com.valtavik.game.CardUtils;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.Settings;
import com.valtavik.game.cmd.NotifyGetRank;
import com.valtavik.game.cmd.NotifyPlayCard;
import com.valtavik.game.cmd.NotifySuddenWin;
import com.valtavik.game.gui.CasinoStage;
import com.valtavik.game.gui.TLMNStage;
import com.valtavik.game.rules.TienLenRule;
import com.valtavik.main.eGameType;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Localization;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

public class TienLenGame extends BaseGame
{

    /**
     * Cards are appended on each successful play and released only in endGame; a new turn only
     * calls setIsUp(false) on them.
     */
    public CardGroup cardsOnDesk;

    //thong tin anh huong den game.
    public static int gsNoStart = 0;// [0] : chua choi chua bat dau
    public static int gsPlay = 1;// [1] : game dang choi,ai khong bo luot
    public static int gsEndGame = 3;

    public TienLenGame(CasinoStage gameView)
    {
        super(gameView);

        // Four slots are created up front; processGetRank indexes them as playerId - 1, so ids 1
        // to 4 map to slots 0 to 3.
        playerDatas = new ArrayList<>();
        for (int i = 0; i < 4; i++)
            playerDatas.add(new TienLenPlayer(this, null));

        cardsOnDesk = new CardGroup();
    }

    @Override
    public int getGameType()
    {
        return eGameType.TIENLEN;
    }

    @Override
    public void initEvents()
    {
        super.initEvents();

        // Each handler casts the event to NetworkEvent and forwards its cmdReceive payload; they
        // are added after the base class registers its own listeners.
        addEventListener("notify_sudden_win", new IEventListener()
        {
            @Override
            public void dispatch(BaseEvent evt) throws SFSException
            {
                NetworkEvent netEvent = (NetworkEvent) evt;
                processSuddenWin(netEvent.cmdReceive);
            }
        });

        addEventListener("notify_play_card", new IEventListener()
        {
            @Override
            public void dispatch(BaseEvent evt) throws SFSException
            {
                NetworkEvent netEvent = (NetworkEvent) evt;
                processPlayCard(netEvent.cmdReceive);
            }
        });

        addEventListener("notify_booking_4doi_thong_ok", new IEventListener()
        {
            @Override
            public void dispatch(BaseEvent evt) throws SFSException
            {
                NetworkEvent event = (NetworkEvent) evt;
                proccessBooking4DoiThong();
            }
        });
    }

    /**
     * Only posts a localized system chat line; no player or desk state changes.
     */
    public void proccessBooking4DoiThong()
    {
        String msg = Localization.getInstance().getString("GameMsg60");
        ChatModule.Instance().guiChat.appendSystemMsg(msg, Settings.eCHAT_COLOR_ERR_MSG_TRS);
    }

    public void processSuddenWin(Object data)
    {
        NotifySuddenWin notifyObj = new NotifySuddenWin(data);

        // The play controls are hidden before the winner's player object is flagged with the
        // sudden-win type sent by the server.
        gameView.containerPlay.setVisible(false);
        TienLenPlayer gPlayer = (TienLenPlayer) getPlayerByPlayerId(notifyObj.playerId);

        gPlayer.isSuddenWin = true;
        gPlayer.suddenWinType = notifyObj.Type;
    }

    public int getTableType()
    {
        return roomInfo.getTableType();
    }

    public void addCardsOnDesk(Vector<Integer> newCardIds)
    {
        // Each id becomes a new Card appended after any cards already on the desk, then the whole
        // desk group is made public.
        for (int i = 0; i < newCardIds.size(); i++)
        {
            Card tmpCard = CardUtils.createCard(newCardIds.get(i), eGameType.TIENLEN);
            cardsOnDesk.addCard(tmpCard);
        }
        cardsOnDesk.setIsPublic(true);
    }

    @Override
    public void resetForNewTurn()
    {
        cardsOnDesk.setIsUp(false);
        lastCards.clearCards();
        RoomMgr.getInstance().hideEffPass();

        // Only players still in the game get their pass and booking flags cleared; others keep
        // theirs.
        for (int i = 0; i < playerDatas.size(); i++)
        {
            TienLenPlayer gPlayer = (TienLenPlayer) playerDatas.get(i);
            if (gPlayer.isPlaying)
            {
                gPlayer.pass = false;
                gPlayer.isBooking4DoiThong = false;
            }
        }
        // -1 means no player holds the last played group.
        lastPlayerId = -1;
    }

    //Map card id to card index on hand
    public List<Integer> findHandGroupIndex(List<Integer> cardIds)
    {
        List<Integer> cardIndexs = new ArrayList<>();

        GamePlayer gPlayer = getMyPlayer();
        if (!gPlayer.isPlaying)
        {
            // Returns null rather than an empty list when the local player is not in the game.
            cardIndexs = null;
            return cardIndexs;
        }

        // Each requested id takes the first hand index with that id; ids not found are skipped, so
        // ids [5, 9] with only 9 in hand at index 3 give [3], which processPlayCard then rejects
        // for the size mismatch.
        for (int i = 0; i < cardIds.size(); ++i)
        {
            for (int j = 0; j < gPlayer.playerHandCard.size(); ++j)
            {
                Card tmpCard = gPlayer.playerHandCard.getCard(j);
                if (cardIds.get(i) == tmpCard.getId())
                {
                    cardIndexs.add(j);
                    break;
                }
            }
        }
        return cardIndexs;
    }

    public void processPlayCardFail(int res)
    {
        getGameView().guiErrorTip.showTip(Localization.getInstance().getString("GameMsg10"));
    }

    public void processPlayCard(Object data)
    {
        NotifyPlayCard notifyObj = new NotifyPlayCard(data);
        Gdx.app.log("processPlayCard", String.valueOf(notifyObj.playerId));

        // A failed play only shows an error tip; hand, desk and lastCards stay unchanged.
        if (notifyObj.res != NotifyPlayCard.SUCCESS)
        {
            processPlayCardFail(notifyObj.res);
            return;
        }

        int playerId = notifyObj.playerId;
        Vector<Integer> cardIds = notifyObj.cards;

        CardGroup playCards = new CardGroup();
        List<Integer> lstCardIds = new ArrayList<>();
        List<Integer> validCardIndexs = new ArrayList<>();

        TienLenPlayer gPlayer = (TienLenPlayer) getPlayerByPlayerId(playerId);
        for (int i = 0; i < cardIds.size(); i++)
        {
            Card tmpCard = CardUtils.createCard(cardIds.get(i), eGameType.TIENLEN);
            playCards.addCard(tmpCard);
            lstCardIds.add(cardIds.get(i));
        }

        int nCardOnHand = gPlayer.playerHandCard.size();
        // If the hand holds fewer cards than the played group, the notification is ignored
        // entirely.
        if (nCardOnHand >= playCards.size())
        {
            // The group kind is computed from the server's ids and later copied to cardOut and
            // tested for kinds 4 and 5.
            playCards.groupType = TienLenRule.getGroupKind(playCards);

            //find index
            if (playerId == RoomMgr.getInstance().myPlayerId && !RoomMgr.getInstance().isViewer)
            {
                validCardIndexs = this.findHandGroupIndex(lstCardIds);
                // Indices are sorted ascending before the group is taken out of the hand.
                Collections.sort(validCardIndexs);
            }
            else
            {
                // other players' hand cards are hidden (id 52)
                for (int i = 0; i < playCards.size(); ++i)
                {
                    // The first playCards.size() hand slots are used if they show the hidden id;
                    // three cards played from ten hidden cards give [0, 1, 2].
                    Card tmpCard = gPlayer.playerHandCard.getCard(i);
                    if (tmpCard != null && tmpCard.getId() == 52)
                    {
                        validCardIndexs.add(i);
                    }
                }
            }

            //Check validate card, if success take out this group from hand
            if (validCardIndexs.size() == 0 || validCardIndexs.size() != cardIds.size())
            {
                return;
            }

            lastCards = playCards;
            lastPlayerId = playerId;

            CardGroup cardOut = gPlayer.playerHandCard.takeGroupCardOut(validCardIndexs);
            cardOut.groupType = playCards.groupType;

            // After sorting, hidden cards at position i receive the server id cardIds[i]; the
            // local player's cards already carry their real ids.
            cardOut.sortCardRankUp();

            for (int i = 0; i < cardOut.size(); ++i)
            {
                if (cardOut.getCard(i).getId() == 52)
                {
                    cardOut.getCard(i).setId(cardIds.get(i));
                }
                cardOut.getCard(i).setScale(0.8f);
                cardsOnDesk.addCard(cardOut.getCard(i));
            }

            // Passes the number of cards just appended, not the full desk size.
            cardsOnDesk.moveCards2Deck(true, cardOut.size());
            gPlayer.playerHandCard.updateCardPositions(false, getGameType());

            // Seat 0 is the local view; other seats get their avatar's remaining-card count
            // refreshed.
            if (gPlayer.getSeat() != 0)            // user khong phai la ta nen update CardOnHand
            {
                RoomPlayer rplayer = RoomMgr.getInstance().getUserByPlayerId(gPlayer.getPlayerId());
                rplayer.avtInfo.setNumCard(gPlayer.playerHandCard.getSize(), gPlayer.getSeat());
            }
            ((TLMNStage) gameView).showEffectPlayCard(cardOut);

            if (RoomMgr.getInstance().myPlayerId == playerId)
            {
                // Kinds 4 and 5 clear the booking flag only when the local player made the play.
                if (playCards.groupType == 4 || playCards.groupType == 5)
                {
                    gPlayer.isBooking4DoiThong = false;
                }
            }
            // Playing clears any earlier pass mark for this player.
            gPlayer.pass = false;
            gPlayer.rPlayer.avtInfo.img_Boluot.setVisible(false);

            ((TLMNStage) gameView).showMusicPlayCard(lastCards, cardOut);
        }

    }

    @Override
    public void processChangeTurn(int playerTurn, int turnTime, boolean isNewTurn)
    {
        this.isNewTurn = isNewTurn;
        curTurnID = playerTurn;

        Gdx.app.log("~~~curTurnID Tien len ~~~", String.valueOf(playerTurn));

        // Round state is reset before the view shows the new turn so it draws with cleared flags.
        if (isNewTurn)
        {
            resetForNewTurn();
        }
        gameView.showChangeTurn();
    }

    @Override
    public void processPassTurn(int playerId)
    {
        TienLenPlayer gPlayer = (TienLenPlayer) getPlayerByPlayerId(playerId);
        gPlayer.pass = true;

        // Only the local player's selection is cancelled and the pass view shown, but every
        // passing player gets the pass image.
        if (playerId == RoomMgr.getInstance().myPlayerId)
        {
            gPlayer.doCancelChoice();

            if (gPlayer.isBooking4DoiThong)
            {
            }
            gameView.showPassTurn();
        }
        gPlayer.rPlayer.avtInfo.img_Boluot.setVisible(true);
    }

    public void processGetRank(Object data)
    {
        NotifyGetRank _notifyObj = new NotifyGetRank(data);
        if (getGameType() != eGameType.TALA)
        {
            if (_notifyObj.playerId == RoomMgr.getInstance().myPlayerId)
                gameView.containerPlay.setVisible(false);

            if (_notifyObj.playerId > 0)
            {
                // Players who quit early are skipped.
                if (!playerDatas.get(_notifyObj.playerId - 1).isEarlyQuit)
                {
                    RoomMgr.getInstance().getUserByPlayerId(_notifyObj.playerId);

                    if (getTableType() == 1 || getTableType() == 2)
                    {
                        if (_notifyObj.rank == 1
                                && _notifyObj.rank == 0)
                        {
                            if (_notifyObj.rank == 1)
                                _notifyObj.rank = 6;
                        }
                        else
                        {
                            _notifyObj.rank = 7;
                        }
                    }
                }
            }
        }
    }

    public void doCancelChoice()
    {
        TienLenPlayer myPlayer = (TienLenPlayer) getMyPlayer();
        myPlayer.doCancelChoice();
    }

    public void doPlayCard()
    {
        TienLenPlayer myPlayer = (TienLenPlayer) getMyPlayer();
        myPlayer.doPlayCard(lastCards);
    }

    public void doPassTurn()
    {
        // Does nothing unless it is the local player's turn; the timer stops right after sending,
        // before any server reply.
        if (curTurnID != RoomMgr.getInstance().myPlayerId) return;

        SmartfoxManager.Instance().out().sendPassTurn();
        gameView.stopTimer();
    }

    @Override
    public void endGame()
    {
        // Base cleanup runs first, then desk card resources are released and the result dialog
        // hidden.
        super.endGame();
        cardsOnDesk.clearAllRes();
        gameView.screen.dialogResult.hideResult();
    }
}
