/*
 * One selectable friend row in the invite list. The main constructor builds it from InvitableData
 * with a background picked by index parity, a 30x30 avatar, a name cut to 10 characters and a
 * checkbox that ignores touches. A click anywhere on the row unchecks the owner's selectAll, flips
 * the row checkbox and adds or removes idUser in the owner's invitables list. touchDown shrinks
 * the row to 0.9 scale and touchUp restores it. The second constructor builds a row from fixed
 * values with the same behaviour.
 */
package com.valtavik.moibanbefb;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valtavik.controller.ResourceManager;

public class FriendFBitems extends Group {
    Image bkg;
    IconUserFB iconUserFB;
    CheckBoxHS checkBoxHS;
    String idUser;
    GroupMoiBanBe groupMoiBanBe;

    public FriendFBitems(InvitableData invitableData, GroupMoiBanBe groupMoiBanBe, int x) {

        this.groupMoiBanBe = groupMoiBanBe;
        idUser = invitableData.getId();

        // The caller passes indices cycling 0, 1, 3, 4, which gives rec3/rec4 on one table row and
        // rec4/rec3 on the next, a checkerboard of backgrounds.
        if(x % 2 == 0) {
            bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("rec3"));
        }
        else {
            bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("rec4"));
        }
        bkg.setWidth(240);
        iconUserFB = new IconUserFB(invitableData.getUrl(), invitableData.getId());
        iconUserFB.setSize(30, 30);
        iconUserFB.setPosition(50, 3);

        String first_name = invitableData.getFirst_name();
        // Names over 10 characters keep only their first 10, so "Christopher" becomes
        // "Christophe".
        if(first_name.length() > 10){
            first_name = first_name.substring(0,10);
        }
        Label lb_name = new Label(first_name, new Label.LabelStyle(ResourceManager.shared().fontroboto20, Color.WHITE));
        lb_name.setPosition(105,6);

        checkBoxHS = new CheckBoxHS("") {
            @Override
            public void click() {

            }
        };
        checkBoxHS.setPosition(10, 2);
        // With touches disabled, the row listener is the only thing that toggles the box.
        // Otherwise the box's own listener would flip it and the row listener would flip it back.
        checkBoxHS.setTouchable(Touchable.disabled);
        addActor(bkg);
        addActor(iconUserFB);
        addActor(lb_name);
        addActor(checkBoxHS);
        // The height gets 2 px beyond the background image.
        setSize(bkg.getWidth(),bkg.getHeight() +2);

        setPosition(0,4);
        // The origin is set to the centre so the 0.9 press scale shrinks the row toward its middle
        // rather than its corner.
        setOrigin(getWidth()/2,getHeight()/2);
        listener();

    }
    /**
     * Builds a row from a fixed id, avatar and name, using the "line" image as its background and
     * black 18 px text instead of the alternating backgrounds.
     */
    public FriendFBitems(final GroupMoiBanBe groupMoiBanBe) {

        this.groupMoiBanBe = groupMoiBanBe;
        idUser = "100000000000001";
        Image slide = new Image(ResourceManager.shared().atlasThanbai.findRegion("line"));

        iconUserFB = new IconUserFB("100000000000001","https://photos.example/avatar.jpg");
        iconUserFB.setSize(30, 30);
        iconUserFB.setPosition(50, 3);

        String first_name = "Test Buddy";
        if(first_name.length() > 10){
            first_name = first_name.substring(0,10);
        }
        Label lb_name = new Label(first_name, new Label.LabelStyle(ResourceManager.shared().fontroboto18, Color.BLACK));
        lb_name.setPosition(105,6);

        checkBoxHS = new CheckBoxHS("") {
            @Override
            public void click() {

            }
        };
        checkBoxHS.setPosition(10, 4);
        checkBoxHS.setTouchable(Touchable.disabled);

        addActor(slide);
        addActor(iconUserFB);
        addActor(lb_name);
        addActor(checkBoxHS);
        setSize(slide.getWidth(),slide.getHeight() + 8);
        setOrigin(getWidth() / 2, getHeight() / 2);
        setPosition(0,4);

        listener();
    }

    /**
     * Unchecks selectAll, then syncs the owner's list with the checkbox's current state, which are
     * the same steps as the click listener without the toggle.
     */
    private void clickedd(){
        groupMoiBanBe.selectAll.setChecked(false);
        if (checkBoxHS.isChecked()) {
            groupMoiBanBe.getInvitables().add(idUser);
        } else {
            groupMoiBanBe.getInvitables().remove(idUser);
        }
    }

    private void listener() {
        addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // setChecked on selectAll does not fire its click() hook, so unchecking it here
                // leaves the other rows and the list untouched.
                groupMoiBanBe.selectAll.setChecked(false);
                checkBoxHS.setChecked(!checkBoxHS.isChecked());
                checkBoxHS.tick.setVisible(checkBoxHS.isChecked());
                // An id is added only when its box turns on and removed when it turns off, so one
                // row toggling never leaves duplicates in the list.
                if (checkBoxHS.isChecked()) {
                    groupMoiBanBe.getInvitables().add(idUser);
                } else {
                    groupMoiBanBe.getInvitables().remove(idUser);
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                FriendFBitems.this.setScale(0.9f);
                // The result of super.touchDown is returned so ClickListener keeps the touch and
                // later gets touchUp to restore the scale.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                FriendFBitems.this.setScale(1.0f);
            }
        });
    }

    /**
     * Frees only the avatar icon; the other images and labels hold no disposable resources of
     * their own.
     */
    public void dispose() {
        iconUserFB.dispose();
    }
}
