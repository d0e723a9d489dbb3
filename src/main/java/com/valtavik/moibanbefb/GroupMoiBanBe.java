/*
 * Invite-friends panel that lists mainGame.arrlistFriend in pages of 40, laid out two per table
 * row inside a ScrollPane that scrolls only vertically. Prev and next buttons change the
 * zero-based page cur, and a label shows it as cur+1 of total+1. invitables holds the ids of
 * checked rows. updateScroll runs on each page change and on show(); it clears the list and
 * selectAll and rebuilds the table for page cur, so selections never carry across pages. Row
 * clicks and the selectAll hook both edit the list.
 */
package com.valtavik.moibanbefb;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.dialog.BaseDialog;
import com.valtavik.dialog.BaseGroup;
import com.valtavik.main.MainGame;

import java.util.ArrayList;

public class GroupMoiBanBe extends BaseGroup {
    /**
     * Ids of the rows checked on the current page only, because each rebuild empties it.
     */
    private ArrayList<String> invitables;
    Table table ;
    MyButton prev,next,close;
    Label page;
    ScrollPane scrollPane;
    final int  MAX_FRIEND_ONE_TABLE=40;
    /**
     * cur is the zero-based page shown, and total is the index of the last page.
     */
    int cur=0,total=0;
    Image line2;
    public MyButton moithoi;
    CheckBoxHS selectAll;

    public GroupMoiBanBe(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        invitables = new ArrayList<String>();
        table = new Table();
        Image back = new Image(ResourceManager.shared().atlasThanbai.findRegion("box1"));

        setSize(back.getWidth(),back.getHeight());
        setOrigin(getWidth()/2,getHeight()/2);

        addActor(back);

        Label title = new Label("MỜI BẠN BÈ", ResourceManager.shared().lblStyleRoboto24);
        title.setWidth(back.getWidth());
        title.setTouchable(Touchable.disabled);
        title.setAlignment(Align.center);

        // The hook clears the list, sets every row's box to match selectAll and, when selectAll is
        // checked, re-adds every row id. The instanceof check skips any non-row children of the
        // table.
        selectAll = new CheckBoxHS("Chọn tất cả") {
            @Override
            public void click() {
                invitables.clear();
                for (Actor actor : table.getChildren()) {
                    if (actor instanceof FriendFBitems) {
                        FriendFBitems slide = (FriendFBitems) actor;
                        slide.checkBoxHS.setChecked(selectAll.isChecked());
                        if(selectAll.isChecked()){
                            invitables.add(slide.idUser);
                        }
                    }
                }
            }
        };

        addActor(selectAll);

        moithoi = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("btn")) {
            @Override
            public void precessClicked() {

            }
        };
        // Narrows the button by 40 px from its region width.
        moithoi.setSize(moithoi.getWidth()-40,moithoi.getHeight());

        addActor(moithoi);

        line2 = new Image(ResourceManager.shared().atlasThanbai.findRegion("line2"));
        addActor(line2);

        page = new Label(""+cur+"/"+total,new Label.LabelStyle(ResourceManager.shared().fontroboto16, Color.BLACK));
        page.setSize(line2.getWidth(),line2.getHeight());
        page.setAlignment(Align.center);

        addActor(page);

        next = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("next")) {

            @Override
            public void precessClicked() {
                // At the last page cur stays put, yet updateScroll still runs and clears the
                // current selections.
                if(cur < total){
                    cur++;
                    setShowTextNumberPage(cur, total);
                }
                else
                    cur = total;

                updateScroll();

            }
        };

        addActor(next);

        prev = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("prev")) {
            @Override
            public void precessClicked() {
                // At page 0 cur stays 0, and the rebuild still clears the selections.
                if(cur > 0){
                    cur--;
                    setShowTextNumberPage(cur, total);
                }
                else
                    cur = 0;

                updateScroll();
            }
        };

        addActor(prev);

        scrollPane = new ScrollPane(table);
        scrollPane.setScrollingDisabled(true,false);
        scrollPane.setSize(480,217);
        scrollPane.setPosition(80,140);

        addActor(scrollPane);
        close = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };

        // This first build must come after selectAll, table and page exist, since updateScroll
        // uses all three.
        updateScroll();
        setShowTextNumberPage(cur, total);
        // The layout runs last because it depends on the actor sizes. The close button straddles
        // the top-right corner, and the page bar, arrows and invite button line up on selectAll's
        // y.
        title.setPosition(back.getX(Align.center) - title.getWidth()/2, back.getY() + back.getHeight() - 50);
        close.setPosition(back.getX() + back.getWidth() -  close.getWidth() / 2 - 5, back.getY() + back.getHeight() -  close.getHeight() / 2 + 5);
        addActor(close);
        selectAll.setPosition(back.getX() + 24, back.getY() + 5);
        line2.setPosition(back.getWidth()/2 - line2.getWidth()/2 + 35, selectAll.getY() - 3);
        page.setPosition(line2.getX(), line2.getY() - 3);
        next.setPosition(line2.getX() + line2.getWidth() + 5, selectAll.getY() - 2);
        prev.setPosition(line2.getX() - next.getWidth() - 5, selectAll.getY() - 2);
        moithoi.setPosition(back.getX(Align.right) - moithoi.getWidth() - 22, selectAll.getY() - 6);
    }

    private  void updateScroll(){
        invitables.clear();
        selectAll.setChecked(false);
        table.clear();
        table.align(Align.topLeft);
        // For 85 friends, total is 2 and phanDu is 5, so pages 0 and 1 hold 40 rows, page 2 holds
        // 5, and the label runs from 1/3 to 3/3. With no friends, size is 0 and the label reads
        // 1/1.
        total = mainGame.arrlistFriend.size() / MAX_FRIEND_ONE_TABLE;

        int phanDu = mainGame.arrlistFriend.size() % MAX_FRIEND_ONE_TABLE;

        int size = 0;
        if(cur == total){
            size = phanDu;
        }
        else{
            size += MAX_FRIEND_ONE_TABLE;
        }

        int index = 0;
        for(int i=0; i<size;i++){
            // The list index is cur*40+i, so page 2's fifth row reads entry 84.
            InvitableData data = mainGame.arrlistFriend.get((cur) * MAX_FRIEND_ONE_TABLE + i);
            FriendFBitems fb ;
            // The index runs 0,1,3,4 and then wraps to 0, skipping 2. Each pair of rows therefore
            // gets one even and one odd index, in alternating order, for the checkerboard
            // backgrounds.
            if(index==2)
                index=3;
            fb = new FriendFBitems(data,this,index++);
            if(index ==5) index = 0;
            table.add(fb);

            // A new table row starts after every second item, giving two columns.
            if ((i + 1) % 2 == 0) {
                table.row();
            }
        }
        setShowTextNumberPage(cur, total);
    }

    /**
     * Rebuilds the current page each time the panel is shown, which resets any earlier selections.
     */
    @Override
    public void show() {
        super.show();
        updateScroll();
    }

    /**
     * Converts the zero-based page values to one-based, so (0, 0) shows "1/1".
     */
    public void setShowTextNumberPage(int current_page, int total) {
        page.setText((current_page + 1) + "/" + (total + 1));
    }

    public ArrayList<String> getInvitables() {
        return invitables;
    }

    /**
     * Rows read the list through getInvitables() on each click, so they use the replaced list, and
     * the next rebuild clears it.
     */
    public void setInvitables(ArrayList<String> invitables) {
        this.invitables = invitables;
    }
}
