/*
 * Decodes a player index and a list of card-id byte arrays, then builds card groups from them on
 * request. getListPhoms reads the phoms vector that parseBody fills, so it must run after
 * parseBody; until then phoms is null. Each id becomes a TALA Card through CardUtils.createCard.
 */
package com.valtavik.game.cmd;

import com.valtavik.game.CardUtils;
import com.valtavik.game.logic.Card;
import com.valtavik.game.logic.CardGroup;
import com.valtavik.main.eGameType;
import com.valtavik.net.data.BaseReceive;
import com.smartfoxserver.v2.entities.data.ISFSArray;

import java.util.Vector;

public class NotifyShowPhom extends BaseReceive {
    public int playerId;
    public Vector<byte[]> phoms;

    public NotifyShowPhom(Object params) {
        super(params);
    }

    @Override
    public Boolean parseBody() {
        // A new vector is built on every parse, so repeat calls don't pile up groups.
        phoms = new Vector<byte[]>();
        playerId = _body.getByte("playerId");
        ISFSArray sfsphoms = _body.getSFSArray("phoms");
        for (int i = 0; i < sfsphoms.size(); i++) {
            byte[] phom = sfsphoms.getByteArray(i);
            // Null or empty entries are dropped, so phoms holds only non-empty arrays.
            if (phom != null && phom.length > 0) {
                phoms.add(phom);
            }
        }
        return true;
    }

    public Vector<CardGroup> getListPhoms() {
        Vector<CardGroup> lstPhoms = new Vector<CardGroup>();
        for (int i = 0; i < phoms.size(); i++) {
            byte[] cardIds = phoms.get(i);
            CardGroup tmpPhom = new CardGroup();
            for (int j = 0; j < cardIds.length; j++) {
                Card tmpCard = CardUtils.createCard(cardIds[j], eGameType.TALA);
                tmpPhom.addCard(tmpCard);
            }
            // Groups reporting fewer than 3 cards are left out; for example, with entries of 4 ids
            // and 2 ids, only the first can pass.
            if (tmpPhom.size() >= 3) {
                lstPhoms.add(tmpPhom);
            }
        }
        return lstPhoms;
    }
}
