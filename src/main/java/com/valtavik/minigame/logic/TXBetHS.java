/*
 * Plain data holder for one bet: game id, a bet flag, money type, the bet, refund and received
 * amounts, and the bet time.
 */
package com.valtavik.minigame.logic;

public class TXBetHS {
    public int gameId;
    public boolean bet;
    public int moneyType;
    public long moneyBet, reFund, moneyReceived;
    public long betTime;
}
