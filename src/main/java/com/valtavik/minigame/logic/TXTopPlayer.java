/*
 * One row pairing a player nickname with a summed win amount and a money type.
 */
package com.valtavik.minigame.logic;

public class TXTopPlayer {
    public String nickName;
    public long sumWinMoney;
    public int moneyType;
}
