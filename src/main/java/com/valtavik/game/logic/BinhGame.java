/*
 * Drives the client side of a four-seat Binh card game by turning server notifications into
 * changes on a MauBinhStage and its player avatars and hands. initEvents registers one listener
 * per notification name; each listener casts the event to NetworkEvent and hands its cmdReceive
 * payload to a process method, which parses it into a Notify object. Ready, unready and bao mau
 * binh only act during eGS_PLAY, while the so bai, so chi, sap bai, tinh at, sap lang and summary
 * handlers only act during eGS_WAIT_END_GAME. The summary handler then moves the state to
 * eGS_END_GAME. processSoBai stores the special-type list in idLungs, and processBinhSoChiMode2
 * later reads it by index, so so bai has to arrive before so chi.
 */
package com.valtavik.game.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valtavik.effect.EffectModule;
import com.valtavik.event.NetworkEvent;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.Settings;
import com.valtavik.game.cmd.NotifyBaoMauBinh;
import com.valtavik.game.cmd.NotifyBinhSapBai;
import com.valtavik.game.cmd.NotifyBinhSapLang;
import com.valtavik.game.cmd.NotifyBinhSoChi;
import com.valtavik.game.cmd.NotifyBinhSummary;
import com.valtavik.game.cmd.NotifyBinhTinhAt;
import com.valtavik.game.cmd.NotifyPlayerReady;
import com.valtavik.game.cmd.NotifyPlayerUnReady;
import com.valtavik.game.cmd.NotifyPrepareSoChi;
import com.valtavik.game.cmd.NotifySoBai;
import com.valtavik.game.cmd.NotifyTraThieuTien;
import com.valtavik.game.eGameState;
import com.valtavik.game.gui.CasinoStage;
import com.valtavik.game.gui.MauBinhStage;
import com.valtavik.main.eGameType;
import com.valtavik.main.eSounds;
import com.valtavik.other.Localization;
import com.valtavik.other.SoundMgr;
import com.valtavik.other.Utility;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.Vector;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

public class BinhGame extends BaseGame {
    public static int gsNoStart = 0, gsPlay = 1, gsEndGame = 3;
    public CardGroup cardsOnDesk;
    /**
     * Special-type codes from the latest so bai notification, in the same order as that
     * notification's player list. It stays null until processSoBai runs, and processBinhSoChiMode2
     * indexes into it with its own loop counter.
     */
    Vector<Integer> idLungs;

    /**
     * Chi number from the latest prepare-sochi notification; it is -1 until the first one arrives.
     */
    private int curChi = -1;

    /**
     * Fills one BinhPlayer slot per seat, four in all, with a null second argument. The loop bound
     * fixes the table at four players.
     */
    public BinhGame(CasinoStage gameView) {
        super(gameView);
        this.playerDatas = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            this.playerDatas.add(new BinhPlayer(this, null));
        }

    }

    @Override
    public int getGameType() {
        // Tells the shared game code this instance handles eGameType.BINH.
        return eGameType.BINH;
    }

    // === NETWORK === //
    @Override
    public void initEvents() {
        // The base listeners are registered first; every listener below follows the same
        // cast-then-delegate pattern.
        super.initEvents();


        addEventListener("notify_binhplayer_ready", new IEventListener() {
            @Override
            public void dispatch(BaseEvent e) throws SFSException {
                NetworkEvent e1 = (NetworkEvent) e;
                processPlayerReady(e1.cmdReceive);
            }
        });

        addEventListener("notify_binhplayer_unready", new IEventListener() {
            @Override
            public void dispatch(BaseEvent e) throws SFSException {
                NetworkEvent e1 = (NetworkEvent) e;
                processPlayerUnReady(e1.cmdReceive);
            }
        });

        addEventListener("notify_so_bai", new IEventListener() {
            @Override
            public void dispatch(BaseEvent e) throws SFSException {
                NetworkEvent e1 = (NetworkEvent) e;
                processSoBai(e1.cmdReceive);
            }
        });

        addEventListener("notify_prepare_sochi", new IEventListener() {
            @Override
            public void dispatch(BaseEvent e) throws SFSException {
                NetworkEvent e1 = (NetworkEvent) e;
                processPrepareSoChi(e1.cmdReceive);
            }
        });

        // The so chi notification is routed to the Mode2 handler, as are sap bai, summary, tinh at
        // and sap lang.
        addEventListener("notify_binh_so_chi", new IEventListener() {
            @Override
            public void dispatch(BaseEvent e) throws SFSException {

                NetworkEvent e1 = (NetworkEvent) e;
                processBinhSoChiMode2(e1.cmdReceive);
            }
        });

        addEventListener("notify_binh_sap_bai", new IEventListener() {
            @Override
            public void dispatch(BaseEvent e) throws SFSException {
                NetworkEvent e1 = (NetworkEvent) e;
                processBinhSapBaiMode2(e1.cmdReceive);
            }
        });

        addEventListener("notify_binh_summary", new IEventListener() {
            @Override
            public void dispatch(BaseEvent e) throws SFSException {
                NetworkEvent e1 = (NetworkEvent) e;
                processBinhSummaryMode2(e1.cmdReceive);
            }
        });

        addEventListener("notify_tra_thieu_tien", new IEventListener() {
            @Override
            public void dispatch(BaseEvent e) throws SFSException {
                NetworkEvent e1 = (NetworkEvent) e;
                processTraThieuTien(e1.cmdReceive);
            }
        });

        addEventListener("notify_bao_mau_binh", new IEventListener() {
            @Override
            public void dispatch(BaseEvent e) throws SFSException {
                NetworkEvent e1 = (NetworkEvent) e;
                processBaoMauBinh(e1.cmdReceive);
            }
        });

        addEventListener("notify_binh_tinh_at", new IEventListener() {
            @Override
            public void dispatch(BaseEvent e) throws SFSException {
                NetworkEvent e1 = (NetworkEvent) e;
                processBinhAtMode2(e1.cmdReceive);
            }
        });

        addEventListener("notify_binh_sap_lang", new IEventListener() {
            @Override
            public void dispatch(BaseEvent e) throws SFSException {
                NetworkEvent e1 = (NetworkEvent) e;
                processBinhSapLangMode2(e1.cmdReceive);
            }
        });
    }

    //#region == RECEIVE PROCESS
    public void processPlayerReady(Object cmd) {

        // Ignored unless a hand is in play. The notifying player is marked ready whether or not it
        // is the local player.
        if (getGameState() == eGameState.eGS_PLAY) {
            BinhPlayer myPlayer = (BinhPlayer) getMyPlayer();

            NotifyPlayerReady notifyObj = new NotifyPlayerReady(cmd);
            BinhPlayer pPlayer = (BinhPlayer) getPlayerByPlayerId(notifyObj.playerId);
            pPlayer.isReady = true;
            // For the local player, the hand is laid out in its Binh arrangement, reindexed, slid
            // to (366, 10) and made non-draggable, so the arrangement can't change while ready.
            if (notifyObj.playerId == myPlayer.getPlayerId()) {
                ((MauBinhStage) this.gameView).showPlayerReady();
                pPlayer.playerHandCard.updateCardPositions(eGameType.BINH, true);
                pPlayer.playerHandCard.setIndexCardBinh();
                pPlayer.playerHandCard.addAction(Actions.moveTo(366, 10,
                        Settings.speedMoveCard, Interpolation.linear));
                pPlayer.playerHandCard.setDragAble(this, false);

            } else {
                // For other players, the avatar shows the XX marker and drops the still-arranging
                // indicator.
                if (pPlayer.playerHandCard != null) {
                    pPlayer.rPlayer.avtInfo.showXX(true);
                    pPlayer.rPlayer.avtInfo.showDangXep(false);
                }
            }
        }
    }

    public void processPlayerUnReady(Object cmd) {
        // A room id of -1 means no room is joined, so the notification is dropped.
        if (getRoomId() == -1)
            return;
        if (m_gameState == eGameState.eGS_PLAY) {
            NotifyPlayerUnReady notifyObj = new NotifyPlayerUnReady(cmd);

            BinhPlayer gPlayer = (BinhPlayer) getPlayerByPlayerId(notifyObj.playerId);

            gPlayer.isReady = false;
            int myId = getMyPlayer().getPlayerId();
            if (notifyObj.playerId == myId) {
                ((MauBinhStage) this.gameView).showPlayerUnReady();
                ((MauBinhStage) this.gameView).updateButtonState();
                // Reverses processPlayerReady: the hand slides back to (220, 40), the non-ready
                // layout is restored and dragging is enabled again so cards can be rearranged.
                gPlayer.playerHandCard.addAction(Actions.moveTo(220, 40,
                        Settings.speedMoveCard, Interpolation.linear));
                gPlayer.playerHandCard.updateCardPositions(eGameType.BINH, false);
                gPlayer.playerHandCard.setDragAble(this, true);
            } else {
                gPlayer.rPlayer.avtInfo.showXX(false);
                gPlayer.rPlayer.avtInfo.showDangXep(true);
            }

        }

    }

    @Override
    public void processUpdateMyCard(Object cmd) {
        super.processUpdateMyCard(cmd);

    }

    public void processPrepareSoChi(Object cmd) {
        // Records the chi about to be compared, hides the rearrange button and shows the
        // chi-number effect for it.
        NotifyPrepareSoChi notifyObj = new NotifyPrepareSoChi(cmd);
        curChi = notifyObj.chi;
        ((MauBinhStage) this.gameView).buttonXepLai.setVisible(false);
        ((MauBinhStage) this.gameView).showEffNumChi(curChi);

    }

    public void processBaoMauBinh(Object cmd) {
        if ((getGameState() == eGameState.eGS_PLAY)) {
            NotifyBaoMauBinh notifyObj = new NotifyBaoMauBinh(cmd);

            BinhPlayer gPlayer = (BinhPlayer) getPlayerByPlayerId(notifyObj.playerId);

            // Only a seated player who is in the current hand is affected. isSoChi is cleared for
            // that player.
            if (gPlayer != null && gPlayer.isPlaying) {
                gPlayer.isSoChi = false;

                // For other players, the random card-shuffle motion stops and the avatar switches
                // to the done marker.
                if (gPlayer != getMyPlayer()) {
                    gPlayer.playerHandCard.removeRandomMove();
                    gPlayer.rPlayer.avtInfo.showXX(true);
                    gPlayer.rPlayer.avtInfo.showDangXep(false);
                }
            }
        }

    }
    // counts entries of type 8 (a normal hand)
    private int getNumNormal(Vector<Integer> playerIds){
    	// Example: specialTypes [8, 3, 8] gives 2.
    	int numNormal = 0;
    	for (int i = 0; i < playerIds.size(); i++){
    		if(playerIds.get(i).intValue() == 8) numNormal ++;
    	}
    	return numNormal;
    }
    public void processSoBai(Object cmd) {
        ((MauBinhStage) this.gameView).buttonXepLai.setVisible(false);
        NotifySoBai notifyObj = new NotifySoBai(cmd);
        if (getGameState() == eGameState.eGS_WAIT_END_GAME) {
            GamePlayer myPlayer = getMyPlayer();
            SoundMgr.getInstance().playSound(eSounds.SOUND_SOBAI);
            	
            	int numNormal = getNumNormal(notifyObj.specialTypes);
            	Gdx.app.log("~NumNormal~ ", String.valueOf(numNormal));
            	// Saved so the later so chi step can look up each player's special type at the
            	// same index.
            	idLungs = notifyObj.specialTypes;
            for (int i = 0; i < notifyObj.playerIds.size(); i++) {

                GamePlayer gPlayer = getPlayerByPlayerId(notifyObj.playerIds.get(i));


                CardGroup handCards = gPlayer.playerHandCard;
                
                // Any type other than 8 reveals that player's hand, except the local one, and
                // shows the type on the avatar.
                if (notifyObj.specialTypes.get(i).intValue() != 8) {
                    if (gPlayer != myPlayer) {
                    	handCards.setFlippingBai();
                    }
                    gPlayer.rPlayer.avtInfo.setThangTrang(notifyObj.specialTypes.get(i).intValue());
                    
                }
                else{//neu con bai thuong va chi co 1 nguoi la bai thuong thi lat bai
                	// A type-8 hand is revealed only when at most one hand is type 8. For [8, 2,
                	// 5], numNormal is 1, so that hand is flipped too. For [8, 8, 2], numNormal is
                	// 2, so both type-8 hands stay face down for the chi-by-chi comparison.
                	if(numNormal <= 1){
                		if (notifyObj.specialTypes.get(i).intValue() == 8){
                			if(gPlayer != myPlayer)
                			handCards.setFlippingBai();
                		}
                	}
                }
                // Money is animated 2 seconds later, after the flips. money and rPlayer are copied
                // into finals for the anonymous Action, and act returns true so the action runs
                // once.
                if (notifyObj.isHasMauBinh) {
                    final long money = notifyObj.money.get(i);
                    final RoomPlayer rPlayer = RoomMgr.getInstance().getUserByPlayerId(notifyObj.playerIds.get(i));
                    gameView.addAction(Actions.sequence(
                            Actions.delay(2f), new Action() {
                        public boolean act(float delta) {
                            gameView.addTweenFlyMoney(money, rPlayer);
                            return true;
                        }
                    }));

                }
            }
        }
    }

    public void processBinhSoChiMode2(Object cmd) {
        NotifyBinhSoChi notifyObj = new NotifyBinhSoChi(cmd);
        // The notify object is parsed before the guard, but it is used only after the guard
        // passes.
        if (getRoomId() == -1 || this.m_gameState != eGameState.eGS_WAIT_END_GAME)
            return;

        ((MauBinhStage) this.gameView).hideEffNumChi();

        for (int i = 0; i < notifyObj.playerIds.size(); i++) {
            GamePlayer gPlayer = getPlayerByPlayerId(notifyObj.playerIds.get(i));
            final int seat = gPlayer.getSeat();
            final int handTypes;
            gPlayer.rPlayer.avtInfo.removeAllEff();
            final CardGroup groupCard = gPlayer.playerHandCard;
            // idLungs.get(i) assumes this list is in the same order, and has at least as many
            // entries, as the one from processSoBai.
            Gdx.app.log("~~~idLungs~~~", String.valueOf(idLungs.get(i)));
            if (gPlayer != null && gPlayer.isPlaying && groupCard != null) {
                // Each comparing player's money change flies to their avatar, which is raised
                // above other actors before the room owner display is refreshed.
                gameView.addTweenFlyMoney(notifyObj.money.get(i), gPlayer.rPlayer);
                gPlayer.rPlayer.avtInfo.toFront();
                gameView.updateOwnerRoom();
            	handTypes = notifyObj.groupTypes.get(i);
            	// A type-9 player shows the setThangTrang(9) marker instead of revealing a chi.
            	if(idLungs.get(i) == 9){
            		gPlayer.rPlayer.avtInfo.setThangTrang(9);
            	}
            	else{
	                // Chi 1 passes 1 to setLoaibai. Chi 2 and chi 3 both pass 2, but flip chi 2 or
	                // chi 3 respectively. Any other chi value changes nothing.
	                switch (notifyObj.chi) {
	                    case 1:
	                        gPlayer.rPlayer.avtInfo.setLoaibai(1, handTypes, seat);
                        groupCard.setFlippingSoChi(gPlayer.getPlayerId(), 1);
                        break;
                    case 2:
	                        gPlayer.rPlayer.avtInfo.setLoaibai(2, handTypes, seat);
                       
                        groupCard.setFlippingSoChi(gPlayer.getPlayerId(), 2);
                        break;
                    case 3:
	                        gPlayer.rPlayer.avtInfo.setLoaibai(2, handTypes, seat);
                       
                        groupCard.setFlippingSoChi(gPlayer.getPlayerId(), 3);
                        break;
            	}
                }
            }
        }

    }

    public void processBinhSapBaiMode2(Object cmd) {
        NotifyBinhSapBai notifyObj = new NotifyBinhSapBai(cmd);
        if (getRoomId() == -1 || this.m_gameState != eGameState.eGS_WAIT_END_GAME)
            return;
        GamePlayer myPlayer = getMyPlayer();
        for (int i = 0; i < notifyObj.playerIds.size(); i++) {
            GamePlayer gPlayer = getPlayerByPlayerId(notifyObj.playerIds.get(i));
            if (gPlayer != null && gPlayer.isPlaying) {
                CardGroup groupCard = gPlayer.playerHandCard;
                if (groupCard != null) {
                    // The mo state is cleared on every listed hand.
                    groupCard.setAllMo(false);
                }
            }
            // A sapBai value of -1 triggers the sap-3-chi effect: on the stage for the local
            // player, and on the avatar for anyone else.
            if (notifyObj.sapBai.get(i) == -1) {
                if (gPlayer == myPlayer)
                    ((MauBinhStage) this.gameView).showEffSap3Chi(true);
                else
                    gPlayer.rPlayer.avtInfo.showEffSapBai("effmSap3Chi", false);

            }

            // The money animation runs for every listed player, whatever their sapBai value.
            gameView.addTweenFlyMoney(notifyObj.money.get(i), gPlayer.rPlayer);
        }

    }

    public void processBinhSummaryMode2(Object cmd) {
        NotifyBinhSummary notifyObj = new NotifyBinhSummary(cmd);
        int myId = getMyPlayer().getPlayerId();
        if (getRoomId() == -1 || this.m_gameState != eGameState.eGS_WAIT_END_GAME)
            return;

        for (int i = 0; i < notifyObj.playerIds.size(); i++) {
            final GamePlayer gPlayer = getPlayerByPlayerId(notifyObj.playerIds.get(i));
            // Each listed avatar loses its effects. The stage-level effects below are re-applied
            // on every iteration, so the end-of-game effect replaces the sap effect.
            gPlayer.rPlayer.avtInfo.removeAllEff();
            gPlayer.rPlayer.avtInfo.hideEffSapBai();
            ((MauBinhStage) this.gameView).showEffSap3Chi(false);
            ((MauBinhStage) this.gameView).showEffKetThuc(true);
            ((MauBinhStage) this.gameView).hideEffBai();
            if (gPlayer != null && gPlayer.isPlaying) {

                gameView.addTweenFlyMoney(notifyObj.money.get(i), gPlayer.rPlayer);
                // A money value of zero counts as a win: the win effect plays, and for the local
                // player the win sound plays.
                if (notifyObj.money.get(i) >= 0) EffectModule.Instance().playSelfWinEffect(gPlayer.getPlayerId(), gameView);
                if (gPlayer.getPlayerId() == myId) {
                    if (notifyObj.money.get(i) >= 0) SoundMgr.getInstance().playSound(eSounds.SOUND_THANG);
                    else SoundMgr.getInstance().playSound(eSounds.SOUND_THUA);
                }
            }
        }
        // After the state becomes eGS_END_GAME, the guarded Mode2 handlers ignore further result
        // notifications until the state changes again.
        updateEarlyQuitUsers();
        m_gameState = eGameState.eGS_END_GAME;
    }

    public void processTraThieuTien(Object cmd) {
        NotifyTraThieuTien notifyObj = new NotifyTraThieuTien(cmd);

        // Builds one localized message per entry, choosing the template by chi. Below 4 uses
        // GameMsgMoney51 and fills @chi, so chi 2 gives that template with "2". Exactly 4 uses
        // GameMsgMoney52, and anything above uses GameMsgMoney53. The last two fill only @name and
        // @money.
        for (int i = 0; i < notifyObj.name.size(); i++) {
            String msg = "";
            if (notifyObj.chi.get(i) < 4) {
                msg = Localization.getInstance().getString("GameMsgMoney51");
                msg = msg.replace("@chi", notifyObj.chi.get(i).toString());
                msg = msg.replace("@name", notifyObj.name.get(i));
                msg = msg.replace("@money", Utility.NumberToStr(notifyObj.money.get(i)));

            } else if (notifyObj.chi.get(i) == 4) {
                msg = Localization.getInstance().getString("GameMsgMoney52");
                msg = msg.replace("@name", notifyObj.name.get(i));
                msg = msg.replace("@money", Utility.NumberToStr(notifyObj.money.get(i)));
            } else {

                msg = Localization.getInstance().getString("GameMsgMoney53");
                msg = msg.replace("@name", notifyObj.name.get(i));
                msg = msg.replace("@money", Utility.NumberToStr(notifyObj.money.get(i)));
            }

        }
    }

    public void processBinhAtMode2(Object cmd) {
        NotifyBinhTinhAt notifyObj = new NotifyBinhTinhAt(cmd);
        if (getRoomId() == -1 || this.m_gameState != eGameState.eGS_WAIT_END_GAME)
            return;
        int myId = getMyPlayer().getPlayerId();

        for (int i = 0; i < notifyObj.playerIds.size(); i++) {
            GamePlayer gPlayer = getPlayerByPlayerId(notifyObj.playerIds.get(i));
            // The avatar effects are cleared before the per-hand at display.
            gPlayer.rPlayer.avtInfo.removeAllEff();
            if (gPlayer != null && gPlayer.isPlaying) {
                CardGroup cardGroup = gPlayer.playerHandCard;
                if (cardGroup != null) {
                    // The hand's mo state is cleared and the hand is raised so the at highlight
                    // draws on top.
                    cardGroup.setAllMo(false);
                    cardGroup.toFront();
                    // The at highlight shows only when the hand holds at least one at. The local
                    // hand uses (true, 0); other hands use false and their seat.
                    if (cardGroup.getNumAt() >= 1) {
                        if (gPlayer.getPlayerId() == myId) cardGroup.showAt(true, 0);
                        else cardGroup.showAt(false, gPlayer.getSeat());

                    }
                    // The money animation here runs only for players whose hand exists.
                    gameView.addTweenFlyMoney(notifyObj.money.get(i), gPlayer.rPlayer);
                }
            }
        }

    }

    public void processBinhSapLangMode2(Object cmd) {
        NotifyBinhSapLang notifyObj = new NotifyBinhSapLang(cmd);
        if (getRoomId() == -1 || this.m_gameState != eGameState.eGS_WAIT_END_GAME)
            return;
        for (int i = 0; i < notifyObj.playerIds.size(); i++) {
            int tmpId = notifyObj.playerIds.get(i);
            // Players are looked up through RoomMgr by id rather than through this game's player
            // list.
            RoomPlayer rPlayer = RoomMgr.getInstance().getUserByPlayerId(tmpId);

            // Only the player whose id matches winId gets the effmBatSapLang effect, but every
            // listed player gets their money animation.
            if (notifyObj.winId == tmpId) rPlayer.avtInfo.showEffSapBai("effmBatSapLang", false);
            gameView.addTweenFlyMoney(notifyObj.money.get(i), rPlayer);
        }


    }

    //#endregion

    @Override
    public void processNotifyGameEnd() {

        // No Binh-specific handling at game end; the base class does all of it.
        super.processNotifyGameEnd();
    }
}
