/*
 * Holds one seat's state in a card game: a RoomPlayer for identity and seating, a hand and a
 * selection as CardGroups, and round flags. The identity getters fall back to -1 or null when no
 * RoomPlayer is set, while getChair and getSeat require one. arrangeCards, showEndCards, isWinner
 * and the selection methods do nothing here, which leaves them for game-specific subclasses to
 * override. resetGamePlayer clears per-round flags and the selection but leaves the hand.
 */
package com.valtavik.game.logic;

import com.valtavik.game.CardUtils;

public class GamePlayer {

    public boolean isPlaying;
    public boolean isShowCards;
    public long resultMoney = 0;
    public CardGroup playerHandCard;
    public CardGroup cardsChoose;
    public boolean isEarlyQuit = false;
    public boolean isAI = false; //if this player is AI

    public RoomPlayer rPlayer;

    public int rank;

    private boolean isDark;

    protected BaseGame gameLogic;
    public int nEaten;

    /**
     * isPlaying is true exactly when a RoomPlayer is given, and both groups are created with this
     * player as owner.
     */
    public GamePlayer(BaseGame gameLogic, RoomPlayer rPlayer) {
        this.gameLogic = gameLogic;
        this.rPlayer = rPlayer;
        this.playerHandCard = new CardGroup(this);
        this.cardsChoose = new CardGroup(this);
        if(rPlayer == null)
        	isPlaying = false;
        else
        	isPlaying = true;
    }

    public void resetGamePlayer(){
    	// isAI is reset too, while the hand cards stay until initHandCards refills them.
    	cardsChoose.clear();
    	isPlaying = false;
        isShowCards = false;
        isEarlyQuit = false;
        isAI = false;
    }
    
    //Luu lai room player, dung de lay thong tin nguoi choi
    public void setRoomPlayer(RoomPlayer rPlayer) {
    	this.rPlayer = rPlayer;
    }

    public void setGameLogic(BaseGame gameLogic) {
        this.gameLogic = gameLogic;
    }

    public String getUserName() {
        String username = null;
        if (rPlayer != null && rPlayer.getPlayerInfo() != null) {
            username = rPlayer.getPlayerInfo().username;
        }
        return username;
    }

    public String getNickName() {
        String nickname = null;
        if (rPlayer != null && rPlayer.getPlayerInfo() != null) {
            nickname = rPlayer.getPlayerInfo().nickname;
        }
        return nickname;
    }

    public int getUserId() {
        int userId = -1;
        if (rPlayer != null) {
            userId = rPlayer.getUserId();
        }
        return userId;
    }

    public int getPlayerId() {
        int playerId = -1;
        if (rPlayer != null) {
            playerId = rPlayer.getPlayerId();
        }
        return playerId;
    }

    

    /**
     * Needs a non-null rPlayer, unlike the id getters.
     */
    public int getChair() {
        return rPlayer.getChair();
    }

    public int getSeat() {
        return rPlayer.getSeat();
    }

    /* khoi tao so luong bai cho player */
    public void initHandCards(int nCards) {
        // Fills the hand with nCards cards of id 52, the card-back id in Card, e.g. 13 gives 13
        // backs, then lays them out once.
        playerHandCard.clearCards();
        for(int i = 0; i < nCards; i++) {
            Card tmpCard = CardUtils.createCard(52, gameLogic.getGameType());
            playerHandCard.addCard(tmpCard);
        }
        playerHandCard.updateCardPositions(false, gameLogic.getGameType());
    }

    /* sap xep bai */
    public void arrangeCards() {

    }

    /* show cards at the end of round */
    public void showEndCards(CardGroup cardsEnd) {

    }

    /* returns flag that the hand cards are dark */
    public boolean getdark() {
        return isDark; 
    }
    
    /* change card to open/close mode */
    public void setdark(boolean d) {
    	// Stores the flag and sets every hand card's dim overlay to match.
    	isDark = d;  	

    	for (Card card : playerHandCard.getCards()) {
    		card.setMo(d);
    	}
    }
    
    /* return true if this player is the winner */
    public boolean isWinner() {
        return false;
    }

    /* hit on card */
    public void doSelectHandCard(Card cardSelected, CardGroup lastCards) {

    }

    /* cancel all current choice */
    public void doCancelChoice() {

    }

    @Override
    public String toString() {
        // Adds userName only when a name is known.
        String info = "userId = " + getUserId() + ", playerId = " + getPlayerId();
        if(getUserName() != null)
        	info +=  ", userName = " + getUserName();
        info += ", isPlaying = " + isPlaying + ", isEarlyQuit = " + isEarlyQuit;
        return info;
    }
    
    public void clearAllRes() {
    	playerHandCard.clearAllRes();
    }
}
