/*
 * Builds the bag tab, which holds two sub-panels (items and decorations) selected by two buttons.
 * The constructor creates the buttons first, then the panels, registers the panels in lGUI and
 * shows the items panel. GuiOnScreen toggles child index 1 of each button as the highlight and
 * leaves only the panel matching the argument's class visible.
 */
package com.valtavik.items.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;

public class GUITuiDo extends Group {
    /**
     * Initialised at declaration so GuiOnScreen can iterate it from the constructor.
     */
    private  Array<Group> lGUI = new Array<>();
    public MyButton buttonTrangTri, buttonVatPham;
    public TuiDoVatPham tuidoVatPham;
    public TuiDoTrangTri tuidoTrangTri;


    public GUITuiDo() {
        initGroup();
        tuidoVatPham = new TuiDoVatPham();
        tuidoTrangTri = new TuiDoTrangTri();
        addActor(tuidoVatPham);
        addActor(tuidoTrangTri);
        lGUI.add(tuidoVatPham);
        lGUI.add(tuidoTrangTri);
        GuiOnScreen(tuidoVatPham);
    }

    public void initGroup() {
        setPosition(9, 10);
        buttonVatPham = new MyButton("Vật Phẩm", ResourceManager.shared().atlasGamebai.findRegion("button_TabCuahangRight"),
                ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {
            @Override
            public void precessClicked() {
                GuiOnScreen(tuidoVatPham);
            }
        };
        // Inserting at index 0 shifts any existing children up one, so index 1 in GuiOnScreen is
        // the child that was first before this insert.
        buttonVatPham.addActorAt(0, new Image(ResourceManager.shared().atlasGamebai.findRegion("button_TabCuahangRightActive")));
        buttonTrangTri = new MyButton("Trang Trí", ResourceManager.shared().atlasGamebai.findRegion("button_TabCuahang"),
                ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Sets the same child visibility as GuiOnScreen's non-items branch, which then
                // sets it again.
                buttonTrangTri.getChildren().get(1).setVisible(false);
                buttonVatPham.getChildren().get(1).setVisible(true);
                GuiOnScreen(tuidoTrangTri);
            }
        };
        buttonTrangTri.addActorAt(0, new Image(ResourceManager.shared().atlasGamebai.findRegion("button_TabCuahangActive")));
        buttonVatPham.setPosition(95, 280);
        // The decorations button starts 19 px inside the items button's right edge, at the same
        // height.
        buttonTrangTri.setPosition(buttonVatPham.getX(Align.right) - 19, buttonVatPham.getY());
    }

    public void GuiOnScreen(Group group) {
        // Selecting the items panel hides the items button's index-1 child and shows the
        // decorations button's; any other panel reverses this.
        if (group.getClass().getName() == tuidoVatPham.getClass().getName()) {
            buttonTrangTri.getChildren().get(1).setVisible(true);
            buttonVatPham.getChildren().get(1).setVisible(false);
        } else {
            buttonTrangTri.getChildren().get(1).setVisible(false);
            buttonVatPham.getChildren().get(1).setVisible(true);

        }
        // For example, GuiOnScreen(tuidoTrangTri) hides tuidoVatPham and shows tuidoTrangTri.
        for (int i = 0; i < lGUI.size; i++) {
            if (group.getClass().getName() == lGUI.get(i).getClass().getName())
                lGUI.get(i).setVisible(true);
            else lGUI.get(i).setVisible(false);
        }
    }

}
