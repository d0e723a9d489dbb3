/*
 * TALA card that ranks ace as 1 and two as 2 and carries an eaten flag.
 */
package com.valtavik.game.logic;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TaLaCard extends Card {
    private Image focus;
    public boolean isEaten;

    public TaLaCard(int numberShape) {
        super(numberShape);
        isEaten = false;
    }

    public TaLaCard(int number, int shape) {
        super(number, shape);
    }

    /**
     * Ace and two get fixed low ranks; every other number keeps Card's rank.
     */
    @Override
    public int getRank() {
        if (getNumber() == Card.eCARD_A)
            return 1;
        if (getNumber() == Card.eCARD_2)
            return 2;
        return super.getRank();
    }

    public Boolean getIsEaten() {
        return isEaten;
    }

    public void setIsEaten(Boolean b) {
        isEaten = b;
        // An eaten card turns the card effect on; clearing the flag turns it off.
        if (isEaten)
            setEffect(true);
        else
            setEffect(false);
    }
}
