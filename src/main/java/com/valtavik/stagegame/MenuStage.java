/*
 * Builds and runs the lobby screen of the card-game client as a libGDX stage. The constructor
 * picks a list of game names by skin version. Then init creates every actor, setPos places them,
 * addAct attaches them (with a layout chosen by skin), and the shop, mini-game, tour and security
 * panels from other modules are added last so they draw above the lobby. Taps on the scrolling
 * grid of game buttons set the game type on the shared screen and send the old and new type to the
 * server, while the other buttons open dialogs held by the screen. A slide-out side panel holds
 * three friend tabs, and one tab page is visible at a time.
 */
package com.valtavik.stagegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.actors.TextNoti;
import com.valtavik.base.BaseInfo;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.Settings;
import com.valtavik.game.gui.GameStage;
import com.valtavik.items.ItemModule;
import com.valtavik.main.eGameType;
import com.valtavik.main.eSounds;
import com.valtavik.minigame.MiniGameModule;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.SoundMgr;
import com.valtavik.screens.PlayScreen;
import com.valtavik.statics.Res;
import com.valtavik.system.LevelMgr;
import com.valtavik.system.gui.GUISystem;
import com.valtavik.tour.TourMgr;
import com.valtavik.user.UserModule;
import com.valtavik.user.gui.GUIMyMoney;
import com.valtavik.user.logic.PlayerInfo;

import sfs2x.client.requests.LogoutRequest;

/**
 * Every handler reaches dialogs, the room, the game and the keyboard through the inherited screen
 * field rather than through its own references.
 */
public class MenuStage extends GameStage {
    private Image bggroupchat, bkg, bkgname, bkglevel, bgNoti, bgBottom, imgFooterLeft, imgFooterMid, imgFooterRight;
    private MyButton btnexit, btnSetting, btnTaiXiu, btnVQMM, btnGiaiDau, btnFriend, btnBaoMat, btnGiftcode, btnshowchat, btnConnectFb, btnFriendfb, btnFriendNear
            , btnLoa, btnMiniGame, btnTinhTp, btnCuaHang,btnXepHang;
    private Group groupchat, groupFriend, groupFriendFb, groupFriendNear;
    private Label labelNoFr, labelNoFrFB, labelNoFrTinhTP, labelname, labellevel;
    public Label labelCountdownTX;
    private MyTextField labelSearch;
    /**
     * Tracks whether the side panel is slid in. It flips as soon as the slide starts, not when the
     * 0.2 second move ends, so a second tap during the move reverses it.
     */
    public Boolean showchat = false;
    private Image avatar;
    private ScrollPane scrollPane;

    private GUISystem guiSystem;
    private GUIMyMoney guiMyMoney;

    public TextNoti textNoti;
    /**
     * Atlas region names for the game grid. Each name is also given to its button, and the click
     * handler branches on that name.
     */
    String[] mybtn;

    /**
     * The order of calls matters. mybtn must be filled before addAct, because createScollPane2
     * reads it. setPos must run before addAct, because addAct places skin-1 buttons relative to
     * btnSetting and imgFooterMid. showFriend comes last so the first tab starts selected.
     */
    public MenuStage(PlayScreen _parent) {
        super(_parent);
        // Skin 1 gives eight names (four columns of two), and skin 0 gives ten (five columns).
        // Only the skin-0 list contains TaiXiuLarge, so the countdown label is attached only in
        // that layout.
        if (ResourceManager.shared().getVerSkin() == 1) {
            mybtn = new String[]{"TLMN_DL", "TLMN_EatAll", "Tour-Tien_Len", "Ta_La", "Tour-Ta_La", "Mau_Binh", "COMING", "COMING"};
        } else if (ResourceManager.shared().getVerSkin() == 0) {
            mybtn = new String[]{"Mau_Binh", "TaiXiuLarge", "Ta_La", "TLMN_DLSL", "Tour-Binh", "TLMN_DL", "Tour-Ta_La", "TLMN_EatAll", "Tour-Tien_Len", "COMING"};
        }
        init();
        setPos();
        addAct();
        showFriend();

        // A stage draws actors in the order they were added, so these module panels are added
        // after all lobby actors and appear above them.
        addActor(ItemModule.Instance().guiShop);
        addActor(MiniGameModule.getInstance().guiMiniGameTaiXiu);
        addActor(ItemModule.Instance().guiVQMM);

        //add gui tour
        addActor(TourMgr.getInstance().guiTour);
        addActor(TourMgr.getInstance().guiWaitingRoom);

        addActor(UserModule.Instance().guiBaoMat);
    }

    /**
     * Creates actors only. Positions are set in setPos and stage membership in addAct.
     */
    public void init() {
        bkg = new Image(ResourceManager.shared().bkgchung);
        bkgname = new Image(ResourceManager.shared().atlasGamebai.findRegion("HueSaturation1"));
        bkglevel = new Image(ResourceManager.shared().atlasGamebai.findRegion("HueSaturation2"));
        imgFooterLeft = new Image(ResourceManager.shared().atlasGamebai.findRegion("btn_MenuLeft"));
        imgFooterMid = new Image(ResourceManager.shared().atlasGamebai.findRegion("btn_MenuMid"));
        imgFooterRight = new Image(ResourceManager.shared().atlasGamebai.findRegion("btn_MenuRight"));
        bgNoti = new Image(ResourceManager.shared().atlasThanbai.findRegion("khung_nen_loa"));
        bgBottom = new Image(ResourceManager.shared().atlasThanbai.findRegion("lineNgang"));
        labelNoFr = new Label("Không có bạn bè nào trong danh sách, vui lòng kết bạn!", ResourceManager.shared().lblStyleRoboto18);
        labelNoFrFB = new Label("Kết nối để chơi cùng bạn bè Facebook!", ResourceManager.shared().lblStyleRoboto18);
        labelNoFrTinhTP = new Label("Vui lòng chọn “Tỉnh/Thành phố” trong profile để hiển thị bạn bè!", ResourceManager.shared().lblStyleRoboto18);
        labelname = new Label("", ResourceManager.shared().lblStyleRoboto22B);
        labellevel = new Label("", ResourceManager.shared().lblStyleRoboto16);
        labelCountdownTX = new Label("00:00", ResourceManager.shared().lblStyleRoboto28B);
        guiSystem = new GUISystem();
        guiMyMoney = new GUIMyMoney(2);
        avatar = new Image(ResourceManager.shared().atlasGamebai.findRegion("avatar_PSY"));
        // Tapping the avatar opens the player information dialog owned by the screen.
        avatar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogThongTin.onShowUpdate();
            }

        });


        btnSetting = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button caidat")) {

            @Override
            public void precessClicked() {
                // Checks isShowing so that a second tap does not reopen a dialog that is already
                // open. The VQMM, BaoMat, CuaHang and Giftcode buttons below use the same guard.
                if (!screen.dialogSetting.isShowing) {
                    screen.dialogSetting.onShow();
                }
            }
        };
        btnexit = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("backButton")) {

            @Override
            public void precessClicked() {
                // Logout needs confirmation. When the dialog is dismissed, a LogoutRequest goes
                // through the SmartFox client only if Res.onClickOk is true at that moment. Any
                // other dismissal does nothing.
                screen.dialogConfirm.onShow("Bạn có muốn đăng xuất không?", "Đăng xuất", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            SmartfoxManager.Instance().sfs2x.send(new LogoutRequest());
                        }
                    }
                });
            }
        };

        btnLoa = new MyButton(ResourceManager.shared().atlasThanbai.findRegion("loa")) {
            @Override
            public void precessClicked() {
            }
        };

        textNoti = new TextNoti(this);
        btnTaiXiu = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("button taixiu")) {
            @Override
            public void precessClicked() {
                // This button does not show the TaiXiu panel itself. It only sends a join-room
                // request to the server, and only while the panel is not already showing.
                if (!MiniGameModule.getInstance().guiMiniGameTaiXiu.isShowing) {
                    SmartfoxManager.Instance().out().sendJoinTaiXiuRoom();
                }
            }
        };
        btnVQMM = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("button vqmm"), ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {
            @Override
            public void precessClicked() {
                if (!ItemModule.Instance().guiVQMM.isShowing) {
                    ItemModule.Instance().guiVQMM.show();
                }
            }
        };

        btnMiniGame = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("mini-game")) {

            @Override
            public void precessClicked() {
                // Centers the mini-game panel on the button before each toggle. The panel
                // therefore opens where the button currently is, even after the button has been
                // dragged.
                MiniGameModule.getInstance().guiMiniGame.setPosition(btnMiniGame.getX(Align.center) - MiniGameModule.getInstance().guiMiniGame.getWidth() / 2, btnMiniGame.getY(Align.center) - MiniGameModule.getInstance().guiMiniGame.getHeight() / 2);

                if (!MiniGameModule.getInstance().guiMiniGame.isShowing) {
                    MiniGameModule.getInstance().guiMiniGame.show();
                } else {
                    MiniGameModule.getInstance().guiMiniGame.hide();
                }
            }
        };

        // Dragging moves the button and the mini-game panel by the same offset, so the panel stays
        // centered on the button.
        btnMiniGame.addListener(new DragListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The offset is measured from the touch-down point inside the button, so the
                // button follows the finger without jumping to it.
                float posX = x - getTouchDownX();
                float posY = y - getTouchDownY();

                float boundX = btnMiniGame.getX() + posX + btnMiniGame.getWidth() / 2;
                float boundY = btnMiniGame.getY() + posY + btnMiniGame.getHeight() / 2;

                // Each axis is checked on its own. If the button's center would leave the screen
                // on that axis, the move on that axis is cancelled. For example, with width 100, x
                // 0 and posX -10, the center would be at 40, which is below 50, so posX becomes 0
                // while posY may still apply.
                if (boundX < btnMiniGame.getWidth() / 2 || boundX > Settings.SCREEN_WIDTH - btnMiniGame.getWidth() / 2)
                    posX = 0;
                if (boundY < btnMiniGame.getHeight() / 2 || boundY > Settings.SCREEN_HEIGHT - btnMiniGame.getHeight() / 2)
                    posY = 0;

                Gdx.app.log("posX", String.valueOf(btnMiniGame.getX() + posX + btnMiniGame.getWidth() / 2));

                btnMiniGame.moveBy(posX, posY);
                MiniGameModule.getInstance().guiMiniGame.moveBy(posX, posY);
            }
        });

        btnGiaiDau = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("button giaidau")) {
            @Override
            public void precessClicked() {
                // The tournament button only shows a notice dialog with no listener.
                screen.dialogConfirm.onShow("Tính năng sắp cập nhật, xin vui lòng quay lại sau!", "Thông báo", null);
            }
        };

        btnXepHang = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("button xephang"), ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {
            @Override
            public void precessClicked() {
            	screen.dialogTopUser.showTopUser();
            }
        };

        btnBaoMat = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("button baomat")) {

            @Override
            public void precessClicked() {
                if (!UserModule.Instance().guiBaoMat.isShowing) {
                    UserModule.Instance().guiBaoMat.show();
                }
            }
        };

        //Cua hang
        btnCuaHang = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button cuahang")) {
            @Override
            public void precessClicked() {
                if (!ItemModule.Instance().guiShop.isShowing) {
                    ItemModule.Instance().guiShop.show();
                }
            }
        };

        btnGiftcode = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("button giftcode")) {
            @Override
            public void precessClicked() {
                if (!screen.dialogGiftcode.isShowing) {
                    screen.dialogGiftcode.onShow();
                }
            }
        };
        bggroupchat = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgfriendchat"));
        btnshowchat = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("icon chat")) {

            @Override
            public void precessClicked() {
                if (!showchat) {
                    showGroupFriend();
                } else {
                    hideGroupFriend();
                }
            }
        };

        btnFriend = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("bg_tabfriendchat")) {
            @Override
            public void precessClicked() {
                showFriend();
            }
        };
        btnFriend.addActor(new Image(ResourceManager.shared().atlasGamebai.findRegion("tab_icon_ban")));
        // The icon added just above is read back as child index 2. This assumes the button holds
        // exactly two children before the icon is added. The same holds for the other two tabs.
        btnFriend.getChildren().get(2).setPosition(5, 35);

        btnFriendfb = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("bg_tabfriendchat")) {
            @Override
            public void precessClicked() {
                showFriendFb();
            }
        };
        btnFriendfb.addActor(new Image(ResourceManager.shared().atlasGamebai.findRegion("tab_icon_banFace")));
        btnFriendfb.getChildren().get(2).setPosition(10, 35);

        btnFriendNear = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("bg_tabfriendchat")) {
            @Override
            public void precessClicked() {
                showFriendNear();
            }
        };
        btnFriendNear.addActor(new Image(ResourceManager.shared().atlasGamebai.findRegion("tab_icon_banQuanhDay")));
        btnFriendNear.getChildren().get(2).setPosition(10, 35);


        btnConnectFb = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn_face_kn")) {

            @Override
            public void precessClicked() {
            }
        };


        btnTinhTp = new MyButton("Chọn Tỉnh.TP", ResourceManager.shared().atlasGamebai.findRegion("btn_blue_large"), ResourceManager.shared().fontbaloobhaina42, Color.WHITE) {
            @Override
            public void precessClicked() {

            }
        };
        btnTinhTp.getLabel().setY(5);


        // The text field style uses a white focus region as the cursor and the shared nine-patch
        // as the selection background. The final null leaves the field without a background
        // drawable.
        MyTextField.TextFieldStyle TextStyle = new MyTextField.TextFieldStyle(ResourceManager.shared().fontroboto20, Color.WHITE, new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("focuswhite")), new NinePatchDrawable(ResourceManager.shared().selectionPatch), null);
        labelSearch = new MyTextField("", TextStyle);
        labelSearch.setMessageText("Tìm kiếm");
        // The field is 50 pixels narrower than the side panel background, and setPos places it at
        // x 25, which leaves equal margins inside the panel.
        labelSearch.setWidth(bggroupchat.getWidth() - 50);
        labelSearch.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Order matters: the keyboard is attached, then bound to this field, then shown
                // anchored to groupchat. groupchat is read when the click happens, so assigning it
                // at the end of init is early enough.
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(labelSearch, true, "");
                screen.keyboard.onShow("", true, groupchat, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });

        // Tab pages live in their own groups, so switching tabs only toggles the visibility of
        // three groups.
        groupchat = new Group();
        groupFriend = new Group();
        groupFriendFb = new Group();
        groupFriendNear = new Group();
    }

    /**
     * Most placements are relative to bkg, whose center and top edge set the layout. Some steps
     * depend on earlier ones: btnexit copies btnSetting's Y, btnCuaHang and btnBaoMat use the
     * footer pieces placed just before them, and the three tabs stack upward in the order Near,
     * Fb, Friend.
     */
    public void setPos() {
        guiSystem.setPosition(bkg.getX(Align.center) - guiSystem.getWidth() / 2, screen.camera.viewportHeight - guiSystem.getHeight());

        // The three empty-list messages share one 250-pixel wrapped, centered box at (80, 250)
        // inside their tab pages. Only one page is visible at a time, so they never show together.
        labelNoFr.setWidth(250);
        labelNoFr.setWrap(true);
        labelNoFr.setAlignment(Align.center);
        labelNoFrFB.setWidth(250);
        labelNoFrFB.setWrap(true);
        labelNoFrFB.setAlignment(Align.center);
        labelNoFrTinhTP.setWidth(250);
        labelNoFrTinhTP.setWrap(true);
        labelNoFrTinhTP.setAlignment(Align.center);
        labelNoFr.setPosition(80, 250);
        labelNoFrFB.setPosition(80, 250);
        labelNoFrTinhTP.setPosition(80, 250);

        textNoti.setText("Chào mừng bạn đến với Zplay2");

        // Centers the notice strip, then shifts it right by half the speaker button's width. The
        // speaker then sits to the strip's left, so the speaker and strip together are centered.
        bgNoti.setPosition(bkg.getX(Align.center) - bgNoti.getWidth() / 2 + btnLoa.getWidth() / 2, bkg.getY(Align.top) - bgNoti.getHeight() - 25);
        textNoti.setPosition(bgNoti.getX(), bgNoti.getY(Align.center) - textNoti.getHeight() / 2);
        btnLoa.setPosition(bgNoti.getX() - btnLoa.getWidth(), bgNoti.getY());
        bgBottom.setPosition(bkg.getX(Align.center) - bgBottom.getWidth() / 2, bkg.getY() + 50);
        imgFooterMid.setX(bkg.getX(Align.center) - imgFooterMid.getWidth() / 2);
        imgFooterRight.setPosition(bkg.getX(Align.right) - imgFooterRight.getWidth(), 0);
        btnSetting.setPosition(bkg.getX(Align.right) - 15 - btnSetting.getWidth(), bkg.getY(Align.top) - btnSetting.getHeight() - 25);
        btnVQMM.setPosition(10, 10);
        btnBaoMat.setPosition(imgFooterRight.getX() + 20, imgFooterRight.getY() + 10);
        btnCuaHang.setPosition(imgFooterMid.getX() + 30, imgFooterMid.getY() + 10);
        btnGiaiDau.setPosition(bkg.getX(Align.center) - btnGiaiDau.getWidth() / 2, 0);
        btnMiniGame.setPosition(700, 350);
        btnexit.setPosition(bkg.getX() + 18, btnSetting.getY());

        // The panel starts at its hidden position: shifted left by the background's width minus 5,
        // which matches hideGroupFriend. btnshowchat sits 12 pixels inside the background's right
        // edge, so it stays on screen as the handle.
        groupchat.setPosition(-bggroupchat.getWidth() + 5, 10);
        btnshowchat.setPosition(bggroupchat.getX() + bggroupchat.getWidth() - 12, bggroupchat.getHeight() / 2 - btnshowchat.getHeight() / 2);
        labelSearch.setPosition(25, bggroupchat.getY() + bggroupchat.getHeight() - 45);
        // Tab positions use bggroupchat's own coordinates because the tabs are children of
        // groupchat, not of the stage.
        btnFriendNear.setPosition(bggroupchat.getX() + 8, bggroupchat.getY() + 27);
        btnFriendfb.setPosition(bggroupchat.getX() + 8, btnFriendNear.getY() + btnFriendNear.getHeight());
        btnFriend.setPosition(bggroupchat.getX() + 8, btnFriendfb.getY() + btnFriendfb.getHeight());
        btnConnectFb.setPosition(90, 150);
        btnTinhTp.setPosition(90, 150);
        guiMyMoney.setPosition(240, 425);
    }

    /**
     * bkg is added first and the scroll pane right after it, so the game grid draws above the
     * background but below the footer, buttons and panels added later.
     */
    public void addAct() {
        addActor(bkg);

        createScollPane2();
        if (ResourceManager.shared().getVerSkin() == 1) {
            addActor(imgFooterLeft);
            addActor(imgFooterMid);
            addActor(imgFooterRight);
            addActor(btnVQMM);
            addActor(btnTaiXiu);
            addActor(btnSetting);
            addActor(btnBaoMat);
            addActor(btnCuaHang);
            addActor(btnXepHang);
            addActor(btnGiftcode);
            addActor(bkgname);
            addActor(bkglevel);
            addActor(guiMyMoney);
            addActor(labelname);
            addActor(labellevel);
            addActor(avatar);

            // The remaining skin-1 placements are made here rather than in setPos, because these
            // actors exist on the stage only in this layout.
            btnGiaiDau.getLabel().setY(-10);

            btnTaiXiu.setPosition(630, btnSetting.getY() - 5);
            btnGiftcode.setPosition(695, btnSetting.getY());         
            btnXepHang.setPosition(imgFooterMid.getX(Align.right) - btnGiaiDau.getWidth() - 35, 10);

            bkgname.setPosition(40, 425);
            // The name and level strips are stacked, level directly under name. The avatar
            // overlaps their left end, and the labels start 5 pixels right of the avatar.
            bkgname.setWidth(bkgname.getWidth() - 20);
            bkglevel.setPosition(bkgname.getX(), bkgname.getY() - bkglevel.getHeight());
            avatar.setSize(70, 84);
            avatar.setPosition(30, 385);

            labelname.setPosition(avatar.getX(Align.right) + 5, bkgname.getY() + 20);
            labellevel.setPosition(avatar.getX(Align.right) + 5, bkglevel.getY() + 17);

        }
        addActor(btnGiaiDau);


        // Skin 0 swaps in a different background and shows the system bar and the draggable
        // mini-game button. Only the other skins get the friend side panel. The panel adds the
        // mini-game panel before its button, so the button draws on top of the panel.
        if (ResourceManager.shared().getVerSkin() == 0) {
            bkg.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("bgSanhGame")));
            addActor(guiSystem);
            //add minigame
            addActor(MiniGameModule.getInstance().guiMiniGame);
            addActor(btnMiniGame);
        } else {
            addActor(groupchat);
        }

        // All three pages start hidden. The constructor's later call to showFriend makes the first
        // one visible.
        groupFriend.setVisible(false);
        groupFriendFb.setVisible(false);
        groupFriendNear.setVisible(false);

        // The side panel's contents are assembled in every skin, even when groupchat itself is not
        // added to the stage.
        groupchat.addActor(bggroupchat);
        groupchat.addActor(btnshowchat);
        groupchat.addActor(labelSearch);
        groupchat.addActor(btnFriend);
        groupchat.addActor(btnFriendfb);
        groupchat.addActor(btnFriendNear);
        groupchat.addActor(groupFriend);
        groupchat.addActor(groupFriendFb);
        groupchat.addActor(groupFriendNear);
        groupFriend.addActor(labelNoFr);
        groupFriendFb.addActor(btnConnectFb);
        groupFriendFb.addActor(labelNoFrFB);
        groupFriendNear.addActor(labelNoFrTinhTP);
        groupFriendNear.addActor(btnTinhTp);

    }


    /**
     * Lays out the tabs for two cases. With the social login, all three tabs share btnFriendfb's
     * height. Without it, that tab is hidden, and the other two grow to 1.5 times that height (60
     * becomes 90) so they fill its space, with btnFriend moved to sit directly on btnFriendNear.
     */
    private void checkFbLogin() {
        boolean isAllowfb = screen.game.isFbLogin();
        if (isAllowfb) {
            btnFriend.setHeight(btnFriendfb.getHeight());
            btnFriendNear.setHeight(btnFriendfb.getHeight());
            btnFriend.setY(btnFriendfb.getY() + btnFriendfb.getHeight());
            btnFriendfb.setVisible(true);
        } else {
            btnFriend.setHeight(btnFriendfb.getHeight() + btnFriendfb.getHeight() / 2);
            btnFriendNear.setHeight(btnFriendfb.getHeight() + btnFriendfb.getHeight() / 2);
            btnFriend.setY(btnFriendNear.getY() + btnFriendNear.getHeight());
            btnFriendfb.setVisible(false);
        }
        // Re-center the tab icon (child 2) on the tab background (child 1)
        btnFriend.getChildren().get(2).setY(btnFriend.getChildren().get(1).getY(Align.center) - btnFriend.getChildren().get(2).getHeight() / 2);
        btnFriendNear.getChildren().get(2).setY(btnFriendNear.getChildren().get(1).getY(Align.center) - btnFriendNear.getChildren().get(2).getHeight() / 2);
        // Centering the origin makes any scale or rotation applied to the resized tabs pivot on
        // their new center.
        btnFriend.setOrigin(Align.center);
        btnFriendNear.setOrigin(Align.center);
    }

    public void showGroupFriend() {
        showchat = true;
        groupchat.addAction(Actions.moveTo(-5, 10, 0.2f));
        // Tab layout is recomputed on every open, so a change in login state is reflected the next
        // time the panel slides in.
        checkFbLogin();
    }

    public void hideGroupFriend() {
        showchat = false;
        // Slides back to the same x used in setPos. Only the 5-pixel edge and the handle button
        // remain visible.
        groupchat.addAction(Actions.moveTo(-bggroupchat.getWidth() + 5, 10, 0.2f));
    }

    /**
     * Child 0 of each tab is hidden on the selected tab and shown on the other two. The matching
     * page group is the only one left visible.
     */
    private void showFriend() {
        btnFriend.getChildren().get(0).setVisible(false);
        btnFriendfb.getChildren().get(0).setVisible(true);
        btnFriendNear.getChildren().get(0).setVisible(true);
        groupFriend.setVisible(true);
        groupFriendFb.setVisible(false);
        groupFriendNear.setVisible(false);
    }

    private void showFriendFb() {
        btnFriend.getChildren().get(0).setVisible(true);
        btnFriendfb.getChildren().get(0).setVisible(false);
        btnFriendNear.getChildren().get(0).setVisible(true);
        groupFriend.setVisible(false);
        groupFriendFb.setVisible(true);
        groupFriendNear.setVisible(false);
    }

    private void showFriendNear() {
        btnFriend.getChildren().get(0).setVisible(true);
        btnFriendfb.getChildren().get(0).setVisible(true);
        btnFriendNear.getChildren().get(0).setVisible(false);
        groupFriend.setVisible(false);
        groupFriendFb.setVisible(false);
        groupFriendNear.setVisible(true);
    }

    /**
     * Builds a table of columns for the scroll pane. Each column is a Group holding up to two game
     * buttons, one at y 0 and one at y 155.
     */
    private void createScollPane2() {
        Table table = new Table();
        table.pad(50).defaults().expandX().space(10);
        // The index i advances twice per column: once inside the inner loop after the first
        // button, and once by the for statement. With eight names, columns take indices 0-1, 2-3,
        // 4-5 and 6-7. With three names, the second column holds only index 2, because the i <
        // mybtn.length check skips the empty slot.
        for (int i = 0; i < mybtn.length; i++) {
            Group group0 = new Group();
            // Each column holds up to two game buttons stacked vertically
            for (int j = 0; j < 2; j++) {
                if (i < mybtn.length) {

                    Image imgGame1 = new Image(ResourceManager.shared().atlasGamebai.findRegion(mybtn[i]));
                    imgGame1.setOrigin(Align.center);
                    MyButton btnGame = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot"), mybtn[i]) {
                        @Override
                        public void precessClicked() {
                            // The previous type is captured before any selectGameType call so the
                            // server receives both the old and the new type.
                            int lastGameType = screen.game.getCurrGameType();
                            // Reset on every tap, so only the TLMN_DLSL button leaves solo mode
                            // set.
                            screen.room.isTLMNSolo = false;
                            if (getName().equals("TaiXiuLarge")) {
                                SmartfoxManager.Instance().out().sendJoinTaiXiuRoom();
                            } else if (getName().equals("TLMN_DL")) {
                                screen.game.selectGameType(eGameType.TIENLEN);
                                screen.dialogTaoBan.setTableType(1);
                                screen.room.tableType = 1;
                            }else if(getName().equals("TLMN_DLSL")){
                            	screen.room.isTLMNSolo = true;
                            	screen.game.selectGameType(eGameType.TIENLEN);
                                screen.dialogTaoBan.setTableType(1);
                                screen.room.tableType = 1;
                            } else if (getName().equals("TLMN_EatAll")) {                                
                                screen.game.selectGameType(eGameType.TIENLEN);
                                screen.dialogTaoBan.setTableType(2);
                                screen.room.tableType = 2;
                            } else if ((getName().equals("Tour-Tien_Len"))||(getName().equals("Tour-Ta_La"))||(getName().equals("Tour-Binh"))) {
                                screen.dialogConfirm.onShow("Tính năng sắp cập nhật, xin vui lòng quay lại sau!", "Thông báo", null);
                            } else if (getName().equals("Ta_La")) {
                                // Ta_La and Mau_Binh set table type 0 on the create-table dialog
                                // but leave room.tableType as it was.
                                screen.game.selectGameType(eGameType.TALA);
                                screen.dialogTaoBan.setTableType(0);
                            } else if (getName().equals("Mau_Binh")) {
                                screen.game.selectGameType(eGameType.BINH);
                                screen.dialogTaoBan.setTableType(0);
                            } else if (getName().equals("COMING")) {
                                screen.game.showCheat();
                            }


                            screen.room.setGameName();
                            // Every name except COMING sends the type change, including
                            // TaiXiuLarge, whose type is unchanged by this tap.
                            if (!getName().equals("COMING")) {
                                SmartfoxManager.Instance().out().sendSelectGameType(lastGameType, screen.game.getCurrGameType());
                            }
                        }
                    };

                    // The image, not the transparent button, receives the touches. A click plays
                    // the button sound and then runs the button's handler directly.
                    imgGame1.addListener(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            super.clicked(event, x, y);
                            SoundMgr.getInstance().playSound(eSounds.SOUND_BUTTON_CLICK);
                            btnGame.precessClicked();
                        }

                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            // Returning true claims the touch so that touchUp is delivered and the
                            // image always scales back. Because the origin was centered, the press
                            // shrinks the image to 0.9 around its middle over 0.07 seconds.
                            super.touchDown(event, x, y, pointer, button);
                            imgGame1.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.07f, Interpolation.linear)));
                            return true;
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            super.touchUp(event, x, y, pointer, button);
                            imgGame1.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.07f, Interpolation.linear)));
                        }
                    });

                    // Runs while btnGame is still at (0, 0), so its center equals the center in
                    // the button's own coordinates. That is where the image must go once it
                    // becomes the button's child. setY is therefore called only after this line.
                    imgGame1.setPosition(btnGame.getX(Align.center) - imgGame1.getWidth() / 2, btnGame.getY(Align.center) - imgGame1.getHeight() / 2);

                    btnGame.addActor(imgGame1);
                    btnGame.setY(155 * j);

                    if (btnGame.getName().equals("TaiXiuLarge")) {
                        Image bgtx = new Image(ResourceManager.shared().atlasGamebai.findRegion("bk_timeTX"));
                        btnGame.addActor(bgtx);
                        // labelCountdownTX is a single public label that other code updates. It is
                        // attached to the TaiXiuLarge button and centered on a timer badge that
                        // overhangs the image's top-right corner by 10 pixels.
                        btnGame.addActor(labelCountdownTX);

                        bgtx.setPosition(imgGame1.getX(Align.right) - bgtx.getWidth() + 10, imgGame1.getY(Align.top) - bgtx.getHeight() + 10);
                        labelCountdownTX.setPosition(bgtx.getX(Align.center) - labelCountdownTX.getWidth() / 2, bgtx.getY(Align.center) - labelCountdownTX.getHeight() / 2);
                    }


                    group0.addActor(btnGame);
                    // The group takes the size of the last button added to it. That size, not the
                    // stacked height, is what the table uses to lay out the column.
                    group0.setSize(btnGame.getWidth(), btnGame.getHeight());
                    if (j < 1) {
                        i++;
                    }
                }
            }
            table.add(group0);
            table.align(Align.bottom);
        }

        // Scrolling is enabled on both axes. The 800 by 320 viewport is centered on the background
        // and starts 100 pixels up, above the footer.
        scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);

        scrollPane.setScrollingDisabled(false, false);
        scrollPane.setSize(800, 320);
        scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2, 100);
        addActor(scrollPane);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Polls a shared flag each frame. When a purchase flow sets it, the waiting dialog is
        // hidden once and the flag is cleared so that this does not repeat.
        if (BaseInfo.getInstance().isInAppPurchase) {
            screen.dialogWaitting.onHide();
            BaseInfo.getInstance().isInAppPurchase = false;
        }
    }

    @Override
    public boolean keyDown(int keyCode) {
        if (keyCode == Keys.BACK) {
            // The device back key follows the same logout confirmation as the exit button.
            btnexit.precessClicked();
        }
        if ((keyCode == Keys.DPAD_DOWN) && (!screen.dialogCheatMoney.isShowing)) {
            screen.game.showCheat();
        }
        return false;
    }

    public void setNewInfo_user() {
    }

    public void updatePlayerInfo(PlayerInfo player) {
        // Copies the balances into the cheat dialog, then refreshes the system bar, the name, the
        // level derived from experience points through LevelMgr, and the coin display.
        screen.dialogCheatMoney.setData(player.gold, player.coin, player.exp, player.chip);
        guiSystem.updatePlayerInfo(player);
        labelname.setText(player.nickname);
        labellevel.setText("Level " + LevelMgr.getLevelByExp(player.exp));
        guiMyMoney.setMoney(player.coin);
    }

    /**
     * Clears the displayed identity and sets the shown balance to zero. It does not touch the
     * system bar or the cheat dialog.
     */
    public void setLai() {
        labelname.setText("");
        guiMyMoney.setMoney(0L);
        labellevel.setText("");
    }
}
