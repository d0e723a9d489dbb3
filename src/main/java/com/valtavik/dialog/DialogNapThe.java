/*
 * Wraps a GroupNapThe in a BaseDialog and forwards showing, notification text and timeout calls to
 * it. initGroup fills groupDialog, and every later cast assumes it holds a GroupNapThe.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.main.MainGame;

public class DialogNapThe extends BaseDialog {

    public DialogNapThe(Window.WindowStyle windowStyle, MainGame game) {
        super(windowStyle, game);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupNapThe(mainGame, this);
    }

    /**
     * The group prepares itself first, and only then does the base dialog become visible.
     */
    public void show() {
        ((GroupNapThe) groupDialog).onShow();
        super.onShow();
    }

    public void setNotifiaction(String text) {
        ((GroupNapThe) groupDialog).setNotifiaction(text);
    }

    public Object setNotifiaction;

    public void setTimeout(int second) {
        ((GroupNapThe) groupDialog).setTimeout(second);
    }
}
