package com.valtavik.game.logic;

import java.util.Arrays;

/**
 * One hand card that can be laid off, with up to three target groups. Unused slots hold -1, and
 * nTarget counts the filled ones.
 */
public class SpendCardInfo {
    public int cardIdSent;       //id of card sent
    public int nTarget = 0;     //number of CardGroup
    public int[] targetPlayerId;//playerId of CardGroup
    public int[] targetPhomIndex; //id of CardGroup

    public SpendCardInfo() {
        targetPlayerId = new int[3];
        targetPhomIndex = new int[3];
        Arrays.fill(targetPlayerId, -1);
        Arrays.fill(targetPhomIndex, -1);
    }
}
