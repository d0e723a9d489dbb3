/*
 * Builds a clickable scene2d checkbox from an "uncheck" box image, a "ticked" image centred on it
 * and a white label 10 px to its right. A click anywhere on the group flips the checked state,
 * shows or hides the tick and then calls the subclass's click() hook. setChecked changes the same
 * state without calling click(), so code can set the box without triggering the hook.
 */
package com.valtavik.moibanbefb;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valtavik.controller.ResourceManager;

public abstract class CheckBoxHS extends Group {
    private Image box;
    public Image tick;
    private boolean isChecked = false;
    private Label title;

    public CheckBoxHS(String tit) {
        box = new Image(ResourceManager.shared().atlasThanbai.findRegion("uncheck"));
        box.setPosition(0, 0);
        addActor(box);

        tick = new Image(ResourceManager.shared().atlasThanbai.findRegion("ticked"));
        tick.setVisible(isChecked);
        // Centres the tick over the box using the two images' own region sizes.
        tick.setPosition(box.getWidth() / 2 - tick.getWidth() / 2, box.getHeight() / 2 - tick.getHeight() / 2);
        addActor(tick);

        title = new Label(tit, new Label.LabelStyle(ResourceManager.shared().fontroboto20, Color.WHITE));
        title.setHeight(box.getHeight());
        title.setPosition(box.getX() + box.getWidth() + 10, box.getY() + box.getHeight() / 2 - title.getHeight() / 2);
        addActor(title);

        // The group width is the box plus the label, without the 10 px gap between them.
        setSize(box.getWidth() + title.getWidth(), box.getHeight());

        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The state is flipped before click() runs, so click() reads the new value through
                // isChecked().
                isChecked = !isChecked;
                tick.setVisible(isChecked);
                click();
            }
        });

    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        tick.setVisible(isChecked);
    }

    public void setText(String text){
        title.setText(text);
    }

    public abstract void click();
}
