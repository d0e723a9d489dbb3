/*
 * Popup with two prize wheels: a twelve-slot item wheel and a six-slot money wheel. Each wheel is
 * a Group whose children rotate together. The constructor builds the actors, sizes and places
 * them, adds them in draw order, lays the slots out around circles, and leaves the popup at scale
 * zero until show() is called. Pressing start calls sendSpin when the player has spins left. The
 * "notify_spin" reply goes to processSpin, which fills both reward panels and calls startVQMM;
 * startVQMM turns the slot indices into angles for actionsRotate, which spins both wheels, pops up
 * the reward panels and re-enables the start button. A "playerinfo" listener keeps the spin-count
 * label current.
 */
package com.valtavik.eventVQMM.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ResourceManager;
import com.valtavik.event.NetworkEvent;
import com.valtavik.eventVQMM.cmd.NotifySpin;
import com.valtavik.items.ItemConfig;
import com.valtavik.items.ItemModule;
import com.valtavik.items.logic.Item;
import com.valtavik.net.SFSVariableHelper;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.user.UserModule;
import com.valtavik.user.logic.PlayerInfo;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

public class GUIVQMM extends Group {

    /**
     * Reward panels, one per wheel. Each stays at scale zero until its wheel stops, then grows,
     * rises, fades and is reset for the next spin.
     */
    private Group groupItemReward,groupItemRewardMoney;

    private Image imgVongquayTTac,imgVongquayMoney;

    private Image itemReward,itemRewardMoney;
    private Image bgreward,bgrewardMoney;

    /**
     * Rotating wheel groups. The wheel image and all slot images are children, so one rotateTo on
     * the group turns them together about the group's centred origin.
     */
    private Group groupItemTTac,groupItemMoney;

    private Label labelNumSpin,labelItem,labelItemMoney;

    private MyButton buttonStart;
    public MyButton buttonClose;

    /**
     * Both use the same "imageVQ" region and sit near the top of each wheel. They are added after
     * the wheel groups and are not inside them, so they stay still while the wheels turn.
     */
    private Image imgNut,imgNut1;

    /**
     * setPos must run before loadItems, because slot placement reads the wheel image positions.
     * Scale 0 keeps the popup hidden until show() animates it in.
     */
    public GUIVQMM() {
        initGUI();
        setPos();
        addAct();
        loadItems();
        setScale(0);
    }

    /**
     * Each call registers one more pair of server listeners. Nothing in this class removes them,
     * so every instance keeps receiving "notify_spin" and "playerinfo".
     */
    public void initGUI() {
        groupItemReward = new Group();
        groupItemRewardMoney = new Group();

        groupItemTTac = new Group();
        groupItemMoney = new Group();

        imgVongquayTTac = new Image(ResourceManager.shared().atlasGamebai.findRegion("vongquay"));
        imgVongquayMoney = new Image(ResourceManager.shared().atlasGamebai.findRegion("vongquay1"));
        imgNut = new Image(ResourceManager.shared().atlasGamebai.findRegion("imageVQ"));
        imgNut1 = new Image(ResourceManager.shared().atlasGamebai.findRegion("imageVQ"));

        itemReward = new Image(ResourceManager.shared().atlasGamebai.findRegion("Item_27_0"));
        itemRewardMoney = new Image(ResourceManager.shared().atlasGamebai.findRegion("img-diamon"));

        bgreward = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_itemreward"));
        bgrewardMoney = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_itemreward"));

        // This text is overwritten by processSpin before either panel is scaled up.
        labelItem = new Label("Gói tương tác 50 lần", ResourceManager.shared().lblStyleRoboto20B);
        labelItemMoney = new Label("Gói tương tác 50 lần", ResourceManager.shared().lblStyleRoboto24B);

        // Stays empty until the first "playerinfo" event fills it.
        labelNumSpin = new Label("",ResourceManager.shared().lblStyleRoboto20);

        buttonClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btn closeVQMM")) {
            @Override
            public void precessClicked() {
                GUIVQMM.this.hide();
            }
        };

        // The spin count is checked locally before anything is sent. The button stays enabled
        // until the reply arrives and startVQMM disables it.
        buttonStart = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btn quay")) {
            @Override
            public void precessClicked() {
                PlayerInfo player = UserModule.Instance().getMyInfo();
                if(player.numSpin <= 0) {
                    BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow("Bạn đã hết lượt quay!");
                } else {
                    SmartfoxManager.Instance().out().sendSpin();
                }
            }
        };

        // The event is cast to NetworkEvent, and its raw cmdReceive payload is parsed inside
        // processSpin.
        SmartfoxManager.Instance().addEventListener("notify_spin", new IEventListener() {
            @Override
            public void dispatch(BaseEvent event) throws SFSException {
                NetworkEvent networkEvent = (NetworkEvent) event;
                processSpin(networkEvent.cmdReceive);
            }
        });
        // The label is rebuilt from the current PlayerInfo on every update; for example, numSpin 3
        // gives "Bạn có 3 lần quay".
        SFSVariableHelper.Instance().addEventListener("playerinfo", new IEventListener() {
            @Override
            public void dispatch(BaseEvent event) throws SFSException {
                PlayerInfo player = UserModule.Instance().getMyInfo();
                labelNumSpin.setText("Bạn có " + player.numSpin + " lần quay");
            }
        });
    }



    /**
     * Add order is draw order. The wheels go first, then the fixed images and buttons, and the
     * reward panels last so they appear above everything else.
     */
    private void addAct() {
        addActor(groupItemMoney);
        addActor(groupItemTTac);

        addActor(imgNut);
        addActor(imgNut1);

        addActor(buttonClose);

        addActor(labelNumSpin);
        addActor(buttonStart);


        addActor(groupItemReward);
        addActor(groupItemRewardMoney);


        groupItemReward.addActor(bgreward);
        groupItemReward.addActor(itemReward);
        groupItemReward.addActor(labelItem);

        groupItemRewardMoney.addActor(bgrewardMoney);
        groupItemRewardMoney.addActor(itemRewardMoney);
        groupItemRewardMoney.addActor(labelItemMoney);


        groupItemMoney.addActor(imgVongquayMoney);
        groupItemTTac.addActor(imgVongquayTTac);
    }

    private void setPos() {
        // The origin is the pivot for the show/hide scale animations.
        this.setPosition(300, 70);
        this.setOrigin(50,imgVongquayTTac.getHeight()/2+20);

        // Sizing the panel to its background and centring the origin makes scaleTo grow it from
        // its middle.
        groupItemReward.setSize(bgreward.getWidth(),bgreward.getHeight());
        groupItemReward.setOrigin(groupItemReward.getWidth()/2,groupItemReward.getHeight()/2);
        groupItemRewardMoney.setSize(bgrewardMoney.getWidth(),bgrewardMoney.getHeight());
        groupItemRewardMoney.setOrigin(groupItemRewardMoney.getWidth()/2,groupItemRewardMoney.getHeight()/2);

        groupItemTTac.setSize(imgVongquayTTac.getWidth(),imgVongquayTTac.getHeight());
        groupItemTTac.setOrigin( groupItemTTac.getWidth()/2,groupItemTTac.getHeight()/2);
        groupItemMoney.setSize(imgVongquayMoney.getWidth(),imgVongquayMoney.getHeight());
        groupItemMoney.setOrigin( groupItemMoney.getWidth()/2,groupItemMoney.getHeight()/2);

        // The wheel images are never moved inside their groups, so getX() is 0 and
        // getX(Align.right) is the image width. The positions below depend on that.
        imgVongquayTTac.setOrigin(imgVongquayTTac.getWidth()/2,imgVongquayTTac.getHeight()/2);
        imgVongquayMoney.setOrigin(imgVongquayMoney.getWidth()/2,imgVongquayMoney.getHeight()/2);

        // Only the item wheel image is turned 15 degrees; its slot images are placed at 0, 30, 60
        // … degrees regardless.
        imgVongquayTTac.setRotation(15f);


        // Places the money wheel 170 to the left and centres it vertically on the item wheel: half
        // the item wheel's height minus half the money wheel's height.
        groupItemMoney.setPosition(imgVongquayTTac.getX()  - 170, imgVongquayTTac.getY(Align.top) / 2 - imgVongquayMoney.getHeight() / 2);
        // Centres the start button on the item wheel's middle.
        buttonStart.setPosition(imgVongquayTTac.getX(Align.right) / 2 - buttonStart.getHeight() / 2, imgVongquayTTac.getY(Align.top) / 2 - buttonStart.getHeight() / 2);

        imgNut.setPosition(imgVongquayTTac.getX(Align.right) / 2 - imgNut.getHeight() / 2 + 5, imgVongquayTTac.getY(Align.top) - 40);


        imgNut1.setScale(0.7f);
        imgNut1.setPosition(groupItemMoney.getX(Align.right) / 2 - 100, groupItemMoney.getY(Align.top) - 25);

        // Pins the close button near the money wheel's top-right corner.
        buttonClose.setPosition(groupItemMoney.getX(Align.right) - 40, groupItemMoney.getY(Align.top) - 15);

        // This resting spot and scale 0 are what the reset Runnable in actionsRotate restores
        // after each reveal.
        groupItemReward.setPosition(17, 110);
        groupItemReward.setSize(bgreward.getWidth(), bgreward.getHeight());
        groupItemReward.setScale(0);
        // Centres the reward image on the point (140, 130) inside the panel.
        itemReward.setPosition(140 - itemReward.getWidth() / 2, 130 - itemReward.getHeight() / 2);

        groupItemRewardMoney.setPosition(-190, 110);
        groupItemRewardMoney.setSize(bgrewardMoney.getWidth(), bgrewardMoney.getHeight());
        groupItemRewardMoney.setScale(0);
        // Shrinks only the money panel's background to 0.8 about its own centre; the icon and
        // label keep full size.
        bgrewardMoney.setOrigin(Align.center);
        bgrewardMoney.setScale(0.8f);
        itemRewardMoney.setPosition(140 - itemRewardMoney.getWidth() / 2, 130 - itemRewardMoney.getHeight() / 2);
    }



    /**
     * Computes the circle points first: 12 points at 30° steps with radius 100 for the item wheel,
     * and 6 points at 60° steps for the money wheel (radius 60 for icons, 80 for labels). For
     * example, i = 3 on the item wheel is at 90°, which gives offset (0, 100).
     */
    private void loadItems() {
        Image[] listItemsImg = new Image[12];
        Image[] listItemsMoney = new Image[6];

        float radTTac = 100;
        float radMoney = 60;
        float radMoneyText = 80;
        List<Vector2> pointsTTac = new ArrayList<Vector2>();
        List<Vector2> pointsMoney = new ArrayList<Vector2>();
        List<Vector2> pointsMoneyText = new ArrayList<Vector2>();

        for (float a = 0; a < 360; a += 30)
            pointsTTac.add(new Vector2((float) Math.cos(MathUtils.degreesToRadians * a) * radTTac,(float) Math.sin(MathUtils.degreesToRadians * a) * radTTac));

        for (float a = 0; a < 360; a += 60)
            pointsMoney.add(new Vector2((float) Math.cos(MathUtils.degreesToRadians * a) * radMoney,(float) Math.sin(MathUtils.degreesToRadians * a) * radMoney));

        for (float a = 0; a < 360; a += 60)
            pointsMoneyText.add(new Vector2((float) Math.cos(MathUtils.degreesToRadians * a) * radMoneyText,(float) Math.sin(MathUtils.degreesToRadians * a) * radMoneyText));

        // Index i of this array pairs with point i. Indices 0, 4 and 8 hold 0 and are never read,
        // because the i % 4 check gives those slots the "imgSmileLuck" image instead.
        int[] itemsList = {0,33,31,34,0,29,37,36,0,27,28,30};
        String[] itemsListMoneyText = {"Trượt","10 King","500k King","100 King","100k King","1M King"};

        for (int i = 0; i < listItemsImg.length; i++) {
            if(i % 4 == 0) {
                listItemsImg[i] = new Image(ItemConfig.getItemImageRes("imgSmileLuck"));
            } else {
                listItemsImg[i] = new Image(ItemConfig.getItemImage(itemsList[i]));
                listItemsImg[i].setScale(0.6f);
            }
            listItemsImg[i].setOrigin(Align.center);
            // Each slot image is turned to match its angle minus 90; for example, i = 3 lies at
            // 90° and gets rotation 0.
            listItemsImg[i].setRotation(i * 30 - 90);
            // Starts from the wheel centre minus half the slot image, so the offset point lands on
            // the image's centre.
            float posx = imgVongquayTTac.getX(Align.center) - listItemsImg[i].getWidth() / 2;
            float posy = imgVongquayTTac.getY(Align.center) - listItemsImg[i].getHeight() / 2;
            listItemsImg[i].setPosition(posx + pointsTTac.get(i).x, pointsTTac.get(i).y + posy);
            groupItemTTac.addActor(listItemsImg[i]);
        }

        for (int i = 0; i < listItemsMoney.length; i++) {
            float rotate;
            if(i == 0) {
                listItemsMoney[i] = new Image(ItemConfig.getItemImageRes("imgSmileLuck"));
                rotate = -90;
            } else {
                listItemsMoney[i] = new Image(ItemConfig.getItemImageRes("img-diamon"));
                // The diamond icons use a different base angle from slot 0. For example, i = 1
                // gets 60 − 114.5 = −54.5 degrees.
                rotate = -114.5f;
            }

            listItemsMoney[i].setOrigin(Align.center);
            listItemsMoney[i].setRotation(i * 60 + rotate);
            float posx = imgVongquayMoney.getX(Align.center) - listItemsMoney[i].getWidth() / 2;
            float posy = imgVongquayMoney.getY(Align.center) - listItemsMoney[i].getHeight() / 2;
            listItemsMoney[i].setPosition(posx + pointsMoney.get(i).x, pointsMoney.get(i).y + posy);

            Label lblName = new Label(itemsListMoneyText[i], ResourceManager.shared().lblStyleRoboto18B);
            lblName.setAlignment(Align.center);
            Group grlb = new Group();
            grlb.addActor(lblName);
            // The label sits inside a group sized to the measured text width, so Align.center
            // rotates the text about its horizontal middle. The height stays 0, so the pivot's y
            // is 0.
            grlb.setWidth(new GlyphLayout(lblName.getStyle().font, lblName.getText()).width);
            grlb.setOrigin(Align.center);
            grlb.setRotation(i * 60 - 90);
            posx = imgVongquayMoney.getX(Align.center) - grlb.getWidth() / 2;
            posy = imgVongquayMoney.getY(Align.center);
            grlb.setPosition(posx + pointsMoneyText.get(i).x, pointsMoneyText.get(i).y + posy);

            groupItemMoney.addActor(listItemsMoney[i]);
            groupItemMoney.addActor(grlb);
        }
    }

    /**
     * The wheels start turning before the panels are filled. The reveal waits 3.5 s, so the texts
     * and images are ready by the time the panels become visible.
     */
    private void processSpin(Object param) {
        NotifySpin notifyObj = new NotifySpin(param);
        startVQMM(notifyObj.spinId,notifyObj.spinId1);
        Gdx.app.log("vq2", "spintid:" + notifyObj.spinId1 + ", itemId:" + notifyObj.itemId1 + ", num:" + notifyObj.numItem1);

        Item iteminfo = ItemModule.Instance().getItemInfo(notifyObj.itemId);
        itemReward.setDrawable(new TextureRegionDrawable(ItemConfig.getItemImage(iteminfo.id)));

        // A money slot of 1 counts as no win: it shows the consolation text and hides the diamond.
        // Any other slot shows numItem1 followed by " King".
        if(notifyObj.spinId1 == 1) {
            labelItemMoney.setText("Chúc bạn may mắn lần sau!");
            itemRewardMoney.setVisible(false);
        } else {
            labelItemMoney.setText(notifyObj.numItem1 + " King");
            itemRewardMoney.setVisible(true);
        }

        // Only item id 27 gets the " lần" suffix; every other id gets " ngày". For example,
        // numItem 50 with id 27 gives "<name> 50 lần".
        String s = notifyObj.itemId == 27 ? " lần":" ngày";
        labelItem.setText(iteminfo.name + " " + notifyObj.numItem + s);

        // Centres each label over its panel background using the font's measured text width, and
        // places it 10 above the reward image's top.
        labelItem.setPosition(bgreward.getX(Align.center) - new GlyphLayout(labelItem.getStyle().font, labelItem.getText()).width / 2, itemReward.getY(Align.top) + 10);
        labelItemMoney.setPosition(bgrewardMoney.getX(Align.center) - new GlyphLayout(labelItemMoney.getStyle().font, labelItemMoney.getText()).width / 2, itemRewardMoney.getY(Align.top) + 10);
    }

    // Maps the slot indices sent by the server to target wheel angles in degrees.
    private void startVQMM(int itemIndex,int moneyIndex) {
        // Disabled here and re-enabled by the Action that runs when a wheel stops. An index not
        // listed in a switch leaves its angle at 0; for example, itemIndex 2 gives 270 and
        // moneyIndex 0 gives 0.
        buttonStart.setDisabled(true);
        int rotateItem = 0;
        int rotateMoney = 0;
        switch (itemIndex) {
            case 1:
                rotateItem = 240;
                break;
            case 2:
                rotateItem = 270;
                break;
            case 3:
                rotateItem = 180;
                break;
            case 4:
                rotateItem = 150;
                break;
            case 5:
                rotateItem = 300;
                break;
            case 6:
                rotateItem = 120;
                break;
            case 7:
                rotateItem = 30;
                break;
            case 8:
                rotateItem = 60;
                break;
            case 9:
                rotateItem = 360;
                break;

        }

        switch (moneyIndex) {
            case 1:
                rotateMoney = 60;
                break;
            case 2:
                rotateMoney = 360;
                break;
            case 3:
                rotateMoney = 240;
                break;
            case 4:
                rotateMoney = 180;
                break;
            case 5:
                rotateMoney = 300;
                break;
            case 6:
                rotateMoney = 120;
                break;

        }

        // The angles are used as offsets within a turn; actionsRotate adds the full turns.
        actionsRotate(rotateItem, rotateMoney);
    }

    private void actionsRotate(int rotateItem,int rotateMoney) {
        // Three extra full turns are added to every spin.
        int numRotate = 360 * 3;

        // Runs once after the item wheel's rotateTo, since returning true ends it on its first act
        // call. It scales the panel to 1 while moving it to y = 10 over 0.5 s, holds it for 2 s,
        // fades it out, and then resets position, scale and alpha for the next spin.
        Action actionPlay = new Action() {
            @Override
            public boolean act(float delta) {
                groupItemReward.addAction(Actions.scaleTo(1, 1, 0.5f));
                groupItemReward.addAction(Actions.sequence(

                        Actions.moveTo(groupItemReward.getX(), 10, 0.5f),
                        Actions.delay(2f),
                        Actions.fadeOut(0.5f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                groupItemReward.setPosition(18,110);
                                groupItemReward.setScale(0);
                                groupItemReward.addAction(Actions.alpha(1));
                            }
                        })
                ));
                buttonStart.setDisabled(false);
                return true;
            }
        };

        // Same reveal for the money panel. Both wheels take 3.5 s, so both Actions re-enable the
        // start button at about the same moment.
        Action actionPlayMoney = new Action() {
            @Override
            public boolean act(float delta) {
                groupItemRewardMoney.addAction(Actions.scaleTo(1, 1, 0.5f));
                groupItemRewardMoney.addAction(Actions.sequence(

                        Actions.moveTo(groupItemRewardMoney.getX(), 10, 0.5f),
                        Actions.delay(2f),
                        Actions.fadeOut(0.5f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                groupItemRewardMoney.setPosition(-190,110);
                                groupItemRewardMoney.setScale(0);
                                groupItemRewardMoney.addAction(Actions.alpha(1));
                            }
                        })
                ));
                buttonStart.setDisabled(false);
                return true;
            }
        };

        // Rounds the current rotation down to a whole turn, so the target ends on the slot angle
        // plus whole turns. Example: at 1350, floor(3.75) × 360 = 1080, and slot 270 gives 1080 +
        // 270 + 1080 = 2430. Because the remainder within a turn is below 360, every spin moves
        // forward more than 720 degrees.
        float rotation = (float) (Math.floor(groupItemTTac.getRotation() / 360) * 360);
        groupItemTTac.addAction(Actions.sequence(
                Actions.rotateTo(rotateItem + rotation + numRotate, 3.5f, Interpolation.sineOut),
                actionPlay
        ));

        // The money wheel target gets an extra 30 degrees on top of the same rounding.
        rotation = (float) (Math.floor(groupItemMoney.getRotation() / 360) * 360);
        groupItemMoney.addAction(Actions.sequence(
                Actions.rotateTo(rotateMoney + rotation + numRotate + 30, 3.5f, Interpolation.sineOut),
                actionPlayMoney
        ));

    }



    /**
     * Set true as soon as show starts, and set false only when the hide animation finishes.
     */
    public boolean isShowing;
    /**
     * clearActions cancels any hide still running, so its isShowing = false never fires. The popup
     * snaps to 0, grows to 1 in 0.1 s, overshoots to 1.1 in 0.2 s and settles back to 1 in 0.2 s.
     * Actions on the child wheels are not cleared.
     */
    public void show() {
        this.clearActions();
        this.addAction(Actions.sequence(
                Actions.scaleTo(0,0),
                Actions.scaleTo(1,1,0.1f, Interpolation.linear),
                Actions.scaleTo(1.1f,1.1f,0.2f, Interpolation.linear),
                Actions.scaleTo(1,1,0.2f, Interpolation.linear)
        ));
        isShowing = true;
    }

    /**
     * Also cancels a running show. The popup snaps to 1, swells to 1.1 over 0.2 s, collapses to 0
     * over 0.1 s, and only then clears the flag.
     */
    public void hide() {
        this.clearActions();
        this.addAction(Actions.sequence(
                Actions.scaleTo(1,1,0),
                Actions.scaleTo(1.1f,1.1f,0.2f, Interpolation.linear),
                Actions.scaleTo(0,0,0.1f, Interpolation.linear),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        isShowing = false;
                    }
                })
        ));
    }
}
