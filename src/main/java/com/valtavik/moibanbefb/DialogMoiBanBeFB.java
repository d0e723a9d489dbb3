/*
 * Dialog whose content is a GroupMoiBanBe created in initGroup. onShow casts groupDialog to that
 * type and calls its show(), which rebuilds the current friend page, before the base dialog's own
 * show handling.
 */
package com.valtavik.moibanbefb;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.valtavik.dialog.BaseDialog;
import com.valtavik.main.MainGame;

public class DialogMoiBanBeFB extends BaseDialog {
    public DialogMoiBanBeFB(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override
    public void onShow() {
        ((GroupMoiBanBe)groupDialog).show();
        super.onShow();
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupMoiBanBe(mainGame,this);

    }
}
