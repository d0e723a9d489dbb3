/*
 * Builds the login and registration screen as a scene2d stage and switches it between three modes
 * by toggling actor visibility. The constructor's order matters: init creates every actor and
 * click handler, setPos lays them out for the active skin (getVerSkin() == 1 or any other value),
 * addAct attaches them in draw order, and checkFbLogin applies the btnLoginFb setting last. setLai
 * restores the default mode, setLogin shows the login form, and setRegistry shows the register
 * form. The login and register buttons validate the fields and hand the credentials to
 * SmartfoxManager, connecting first if needed. onPause writes the remember-password choice and the
 * credentials to screen.game.myPref.
 */
package com.valtavik.stagegame;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.gui.GameStage;
import com.valtavik.main.MainGame;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.screens.PlayScreen;
import com.valtavik.statics.Res;

public class LoginStage extends GameStage {

    private Image bkg;
    private Image popup_login, logo, icon;
    private CheckBox rememberPassButton;
    private MyButton btnLogin, btnRegistry, btnChoingay, btnCaidat, btnLoginFb, btnBack, btnReCapcha, btnForgetPass;
    private Image img_tiasang1;
    private MyTextField txtUsername, txtPassword, txtRePassword, txtMaxacnhan;
    private Label lbVersion, labelVersion;
    /**
     * Holds the form widgets; in the non-1 skin it is shifted to x = 435, so the child coordinates
     * set in setPos are relative to that offset.
     */
    private Group groupLogin;

    /**
     * init must run first because setPos and addAct dereference the fields it creates, and
     * checkFbLogin runs last so its btnLoginFb visibility is not overwritten by layout code.
     */
    public LoginStage(PlayScreen _screen) {
        super(_screen);
        init();
        setPos();
        addAct();
        checkFbLogin();

    }

    /**
     * Uses two layouts chosen by getVerSkin(); the code after the if/else applies to both skins
     * and hides the register-only widgets, so the stage starts in the same state setLai produces.
     */
    public void setPos() {

        lbVersion.setSize(180, 14);
        if (ResourceManager.shared().getVerSkin() == 1) {

            icon.setPosition(bkg.getX() + 40, 30);
            logo.setSize(210, 150);
            // fields stay hidden until the login or register button is pressed
            txtUsername.setVisible(false);
            txtPassword.setVisible(false);
            txtUsername.setSize(btnLogin.getWidth(), btnLogin.getHeight());
            txtPassword.setSize(btnLogin.getWidth(), btnLogin.getHeight());
            txtRePassword.setSize(btnLogin.getWidth(), btnLogin.getHeight());
            txtMaxacnhan.setWidth(140);
            btnLogin.setPosition(icon.getX(Align.right) + 62, popup_login.getY(Align.top) - btnLogin.getHeight());
            // Stacks downward with 20 px gaps: if btnLogin has height h and sits at y, btnRegistry
            // lands at y - h - 20 and btnChoingay at that value minus its own height minus 20.
            btnRegistry.setPosition(btnLogin.getX(), btnLogin.getY(Align.bottom) - btnLogin.getHeight() - 20);
            btnChoingay.setPosition(btnLogin.getX(), btnRegistry.getY(Align.bottom) - btnChoingay.getHeight() - 20);
            btnLoginFb.setPosition(btnLogin.getX() - 27, btnChoingay.getY(Align.bottom) - btnLoginFb.getHeight() - 20);
            btnCaidat.setPosition(btnLoginFb.getX(Align.right) - btnCaidat.getWidth(), bkg.getY() + 15);
            txtUsername.setPosition(btnLogin.getX(), popup_login.getY(Align.top) - btnLogin.getHeight());
            txtPassword.setPosition(btnLogin.getX(), txtUsername.getY(Align.bottom) - txtPassword.getHeight() - 6);
            txtRePassword.setPosition(btnLogin.getX(), txtPassword.getY(Align.bottom) - txtRePassword.getHeight() - 6);
            txtMaxacnhan.setPosition(btnLogin.getX(), txtRePassword.getY(Align.bottom) - txtMaxacnhan.getHeight() - 6);
            logo.setPosition(txtUsername.getX(Align.center) - logo.getWidth() / 2, txtUsername.getY(Align.top) - 10);
        } else {
            // Coordinates here are inside groupLogin. With height 40 and 10 px gaps, the fields
            // stack at y = 265, 215, 165 and 115.
            groupLogin.setX(435);
            logo.setSize(103, 117);
            txtUsername.setSize(266, 40);
            txtPassword.setSize(txtUsername.getWidth(), txtUsername.getHeight());
            txtRePassword.setSize(txtUsername.getWidth(), txtUsername.getHeight());
            // The captcha field is 266 / 1.7 ≈ 156 px wide, which leaves room at its right for
            // btnReCapcha, aligned to txtRePassword's right edge below.
            txtMaxacnhan.setSize(txtUsername.getWidth() / 1.7f, txtUsername.getHeight());
            txtUsername.setPosition(0, 265);
            txtPassword.setPosition(txtUsername.getX(), txtUsername.getY() - txtPassword.getHeight() - 10);
            txtRePassword.setPosition(txtUsername.getX(), txtPassword.getY() - txtRePassword.getHeight() - 10);
            txtMaxacnhan.setPosition(txtUsername.getX(), txtRePassword.getY() - txtMaxacnhan.getHeight() - 10);
            // btnLogin goes directly under the password field and so shares the space used by
            // txtRePassword and txtMaxacnhan; setRegistry hides btnLogin when those fields appear.
            btnLogin.setPosition(txtUsername.getX(Align.center) - btnLogin.getWidth() / 2, txtPassword.getY() - btnLogin.getHeight() - 20);
            btnForgetPass.setPosition(txtUsername.getX(Align.center) - btnForgetPass.getWidth() / 2, btnLogin.getY(Align.bottom) - btnForgetPass.getHeight());
            btnRegistry.setPosition(txtUsername.getX(Align.center) - btnRegistry.getWidth() / 2, btnForgetPass.getY(Align.bottom) - btnRegistry.getHeight() - 10);
            // The logo's bottom edge sits half a field height above the username field's top: 265
            // + 40 + 20 = 325.
            logo.setPosition(txtUsername.getX(Align.center) - logo.getWidth() / 2, txtUsername.getY(Align.top) + txtUsername.getHeight() / 2);


        }

        txtRePassword.setVisible(false);
        btnReCapcha.setVisible(false);
        btnBack.setVisible(false);
        txtMaxacnhan.setVisible(false);
        lbVersion.setAlignment(Align.left);

        txtUsername.next(false);

        txtUsername.setMessageText("Tên đăng nhập");
        txtPassword.setPasswordCharacter('*');
        txtPassword.setPasswordMode(true);
        txtPassword.setMessageText("Mật khẩu");
        txtRePassword.setPasswordCharacter('*');
        txtRePassword.setPasswordMode(true);
        txtRePassword.setMessageText("Nhập lại mật khẩu");
        txtMaxacnhan.setMessageText("Mã xác nhận");

        bkg.setPosition(0, 0);
        popup_login.setPosition(420, 15);
        img_tiasang1.setPosition(456, 368);

        // The refresh button sits inside the captcha row, 3 px above its bottom, with its right
        // edge matching the full-width fields.
        btnReCapcha.setPosition(txtRePassword.getX(Align.right) - btnReCapcha.getWidth(), txtMaxacnhan.getY() + 3);
        // Only y is set. If btnBack is 60 px tall, its bottom is 90 px below bkg's top edge,
        // leaving a 30 px margin above it.
        btnBack.setY(bkg.getY(Align.top) - btnBack.getHeight() * 1.5f);

        // labelVersion is created here rather than in init, so addAct, which adds it, must run
        // after setPos.
        labelVersion = new Label("v2.0.1", ResourceManager.shared().lblStyleRoboto18B);

    }

    /**
     * rememberPassButton starts checked in init. When it is unchecked, both saved values are set
     * to empty strings, so the length > 0 checks in init leave the fields without saved text on
     * the next launch.
     */
    public void onPause() {
        screen.game.myPref.putNhomatkhau(rememberPassButton.isChecked());
        if (rememberPassButton.isChecked()) {
            screen.game.myPref.putUsername(txtUsername.getText());
            screen.game.myPref.putPassword(txtPassword.getText());
        } else {
            screen.game.myPref.putUsername("");
            screen.game.myPref.putPassword("");
        }
    }

    /**
     * Actors are drawn in the order added, so bkg goes first to stay behind everything.
     * popup_login and logo join the group only in skin 1.
     */
    public void addAct() {
        addActor(bkg);
        addActor(icon);
        addActor(btnBack);
        if (ResourceManager.shared().getVerSkin() == 1) {
            groupLogin.addActor(popup_login);
            groupLogin.addActor(logo);
        }
        groupLogin.addActor(btnLogin);
        groupLogin.addActor(btnRegistry);
        groupLogin.addActor(txtUsername);
        groupLogin.addActor(txtPassword);
        groupLogin.addActor(txtRePassword);
        groupLogin.addActor(img_tiasang1);
        groupLogin.addActor(btnChoingay);
        groupLogin.addActor(btnLoginFb);
        addActor(groupLogin);
        addActor(labelVersion);
    }

    /**
     * When already connected, the login is sent at once and the pending flag is cleared. Otherwise
     * a connection is started and isLoginAfterConnected records that a login is still owed. setLai
     * then collapses the form in either case; the typed values stay in the fields and in BaseInfo.
     */
    public void sendLoginRequest() {
        if (SmartfoxManager.Instance().isConnected()) {
            SmartfoxManager.Instance().out().sendLoginUser(txtUsername.getText(), txtPassword.getText(), screen.game.getCurrGameType());
            SmartfoxManager.Instance().isLoginAfterConnected = false;
        } else {
            MainGame.connectServer();
            SmartfoxManager.Instance().isLoginAfterConnected = true;
        }
        setLai();
    }

    /**
     * Mirrors sendLoginRequest with isRegisterAfterConnected. Only the username and password are
     * sent; the re-entered password and the captcha field are not passed on.
     */
    public void sendRegisterRequest() {
        if (SmartfoxManager.Instance().isConnected()) {
            SmartfoxManager.Instance().out().sendRegisterUser(txtUsername.getText(), txtPassword.getText(), screen.game.getCurrGameType());
            SmartfoxManager.Instance().isRegisterAfterConnected = false;
        } else {
            MainGame.connectServer();
            SmartfoxManager.Instance().isRegisterAfterConnected = true;
        }
        setLai();
    }


    /**
     * The click handlers below refer to text fields created later in this method. That works
     * because the handlers read the fields only when clicked, after init has finished.
     */
    public void init() {
        groupLogin = new Group();
        bkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_Login"));
        popup_login = new Image(ResourceManager.shared().atlasGamebai.findRegion("popup_login"));
        logo = new Image(ResourceManager.shared().atlasGamebai.findRegion("logo"));
        icon = new Image(ResourceManager.shared().atlasGamebai.findRegion("bannerLogin"));
        btnLogin = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn_dang_nhap")) {
            @Override
            public void precessClicked() {
                // The first press only opens the form when the fields are hidden, which happens
                // only in skin 1. In the other skin the fields are visible from the start, so
                // every press validates. A username must have at least 5 characters: "abcd" is
                // rejected and "abcde" is accepted.
                if (!txtUsername.isVisible()) {
                    setLogin();
                } else {
                    if (!(txtUsername.getText().length() > 0) || !(txtPassword.getText().length() > 0)) {
                        screen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập hoặc mật khẩu",null);
                    } else {
                        if (txtUsername.getText().length() < 5) {
                            screen.dialogThongBao.onShow("Tên đăng nhập phải lớn hơn 4 ký tự",null);
                        } else {
                            // The waiting dialog is shown and BaseInfo is filled before sending,
                            // so the credentials are stored even when the send is deferred until a
                            // connection exists.
                            screen.dialogWaitting.onShow();
                            BaseInfo.getInstance().username = txtUsername.getText();
                            BaseInfo.getInstance().pass = txtPassword.getText();
                            sendLoginRequest();
                        }
                    }
                }
            }
        };
        btnForgetPass = new MyButton("Quên mật khẩu?", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot")) {
            @Override
            public void precessClicked() {

            }
        };
        Image img = new Image(ResourceManager.shared().atlasGamebai.findRegion("lineForgetpass"));
        // btnForgetPass is still at x = 0 here, so getX(Align.center) equals half its width, which
        // centres the line image in the button's own coordinates.
        img.setX(btnForgetPass.getX(Align.center) - img.getWidth() / 2);
        btnForgetPass.addActor(img);
        btnRegistry = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn_dang_ky")) {
            @Override
            public void precessClicked() {
                // The first press reveals the extra register fields. The second applies the same
                // empty and length checks as login, plus an exact match between the two password
                // fields.
                if (!txtRePassword.isVisible()) {
                    setRegistry();
                } else {
                    if (!(txtUsername.getText().length() > 0) || !(txtPassword.getText().length() > 0)) {
                        screen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập hoặc mật khẩu",null);
                    } else {
                        if (txtUsername.getText().length() < 5) {
                            screen.dialogThongBao.onShow("Tên đăng nhập phải lớn hơn 4 ký tự",null);
                        } else {
                            if (!txtPassword.getText().equals(txtRePassword.getText())) {
                                screen.dialogThongBao.onShow("Mật khẩu nhập lại không đúng",null);
                            } else {
                                screen.dialogWaitting.onShow();
                                BaseInfo.getInstance().username = txtUsername.getText();
                                BaseInfo.getInstance().pass = txtPassword.getText();
                                sendRegisterRequest();
                            }
                        }
                    }
                }
            }
        };
        btnChoingay = new MyButton("Chơi Ngay", ResourceManager.shared().atlasGamebai.findRegion("btn_blue_large"), ResourceManager.shared().fontbaloobhaina42, Color.WHITE) {
            @Override
            public void precessClicked() {

            }
        };
        btnChoingay.getLabel().setY(5);
        // btnChoingay starts hidden, and none of setLai, setLogin or setRegistry shows it again.
        btnChoingay.setVisible(false);
        btnLoginFb = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn_face")) {
            @Override
            public void precessClicked() {

            }
        };
        btnCaidat = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("caidat")) {
            @Override
            public void precessClicked() {
                // The isShowing check keeps a second press from calling onShow on a dialog that is
                // already open.
                if (!screen.dialogSetting.isShowing) {
                    screen.dialogSetting.onShow();
                }
            }
        };
        btnReCapcha = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btn_refresh")) {
            @Override
            public void precessClicked() {

            }
        };
        btnBack = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("backButton")) {
            @Override
            public void precessClicked() {
                setLai();
            }
        };
        lbVersion = new Label("Version: " + Res.version, ResourceManager.shared().lblStyleRoboto18);
        // The field starts from BaseInfo's username, and a non-empty saved username from myPref
        // replaces it.
        txtUsername = new MyTextField(BaseInfo.getInstance().username, ResourceManager.shared().txtStyleLogin);
        if (screen.game.myPref.getUsername().length() > 0) {
            txtUsername.setText(screen.game.myPref.getUsername());
        }
        // Each of the four fields opens the on-screen keyboard with the same three calls. Only the
        // bound field, its hint text and the button label differ, and "Done" is used only for the
        // username.
        txtUsername.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtUsername, true, "Tên đăng nhập");
                screen.keyboard.onShow("Done", true, groupLogin, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });

            }

        });

        txtPassword = new MyTextField(BaseInfo.getInstance().pass, ResourceManager.shared().txtStyleLogin);
        if (screen.game.myPref.getPassword().length() > 0) {
            txtPassword.setText(screen.game.myPref.getPassword());
        }
        txtPassword.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtPassword, true, "Mật khẩu");
                screen.keyboard.onShow("", true, groupLogin, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });

            }

        });
        txtRePassword = new MyTextField("", ResourceManager.shared().txtStyleLogin);
        // The re-entry field is pre-filled with the saved password, so the register match check
        // passes until either password field is edited.
        if (screen.game.myPref.getPassword().length() > 0) {
            txtRePassword.setText(screen.game.myPref.getPassword());
        }
        txtRePassword.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtRePassword, true, "Mật khẩu");
                screen.keyboard.onShow("", true, groupLogin, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });

            }
        });

        txtMaxacnhan = new MyTextField("", ResourceManager.shared().txtStyleLogin);
        txtMaxacnhan.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtMaxacnhan, true, "");
                screen.keyboard.onShow("", true, groupLogin, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });

            }
        });
        CheckBox.CheckBoxStyle checkBoxStyleClick = new CheckBox.CheckBoxStyle(
                new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("checkboxOff")),
                new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("checkboxOn")),
                ResourceManager.shared().fontroboto18,
                Color.WHITE);
        rememberPassButton = new CheckBox("  Ghi nhớ mật khẩu", checkBoxStyleClick);
        rememberPassButton.setChecked(true);
        img_tiasang1 = new Image(ResourceManager.shared().atlasThanbai.findRegion("sao"));

        // Disabling touch keeps the animated image from intercepting clicks meant for the widgets
        // under it in groupLogin.
        img_tiasang1.setTouchable(Touchable.disabled);

        // Rotates 3600 degrees every 30 s, which is 120 degrees per second, while the scale pulses
        // 0.9 → 0.2 over a 1.2 s cycle, both forever.
        img_tiasang1.addAction(Actions.parallel(Actions.forever(Actions.rotateBy(360 * 10, 30)),
                Actions.forever(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.6f),
                        Actions.scaleTo(0.2f, 0.2f, 0.6f)))));
        // The origin is moved to the centre so that rotation and scaling pivot on the middle of
        // the image. Actions are only applied when the stage acts, so setting it after addAction
        // still takes effect.
        img_tiasang1.setOrigin(img_tiasang1.getWidth() / 2, img_tiasang1.getHeight() / 2);

    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.BACK) {
            if (txtUsername.isVisible()) {
                setLai();
            }
        }
        return false;
    }

    /**
     * This runs after setLai's unconditional setVisible(true), so the myPref-independent flag from
     * screen.game decides btnLoginFb's final visibility.
     */
    private void checkFbLogin() {
        boolean isAllowfb = screen.game.isFbLogin();
        btnLoginFb.setVisible(isAllowfb);
    }

    /**
     * Restores the default mode. In skin 1 it hides the fields again and moves btnLogin back to
     * txtUsername's y, which is its row from setPos, then puts btnRegistry 20 px below it. This
     * undoes the moves made by setLogin and setRegistry.
     */
    public void setLai() {
        btnLogin.setVisible(true);
        btnBack.setVisible(false);
        btnLoginFb.setVisible(true);
        txtRePassword.setVisible(false);
        txtMaxacnhan.setVisible(false);
        btnRegistry.setVisible(true);
        btnForgetPass.setVisible(true);
        btnReCapcha.setVisible(false);

        if (ResourceManager.shared().getVerSkin() == 1) {
            txtUsername.setVisible(false);
            txtPassword.setVisible(false);
            btnLogin.setY(txtUsername.getY());
            btnRegistry.setY(btnLogin.getY(Align.bottom) - btnLogin.getHeight() - 20);
        }
        checkFbLogin();
    }

    /**
     * In skin 1, btnLogin slides over 0.05 s to 10 px below the password field's bottom,
     * uncovering the fields that share its original row.
     */
    private void setLogin() {
        btnBack.setVisible(true);
        btnLogin.setVisible(true);
        btnLoginFb.setVisible(false);
        btnRegistry.setVisible(false);
        btnForgetPass.setVisible(false);
        txtUsername.setVisible(true);
        txtPassword.setVisible(true);
        txtRePassword.setVisible(false);
        txtMaxacnhan.setVisible(false);
        btnReCapcha.setVisible(false);
        if (ResourceManager.shared().getVerSkin() == 1) {
            btnLogin.addAction(Actions.moveTo(btnLogin.getX(), txtPassword.getY(Align.bottom) - btnLogin.getHeight() - 10, 0.05f));
        }
    }

    /**
     * In skin 1, btnRegistry moves to 6 px below the captcha field, the lowest visible field. It
     * uses btnLogin's x, which is the same x that setPos gave btnRegistry.
     */
    private void setRegistry() {
        btnBack.setVisible(true);
        btnLoginFb.setVisible(false);
        btnLogin.setVisible(false);
        btnForgetPass.setVisible(false);
        txtUsername.setVisible(true);
        txtPassword.setVisible(true);
        txtRePassword.setVisible(true);
        txtMaxacnhan.setVisible(true);
        btnReCapcha.setVisible(true);
        if (ResourceManager.shared().getVerSkin() == 1) {
            btnRegistry.addAction(Actions.moveTo(btnLogin.getX(), txtMaxacnhan.getY(Align.bottom) - btnRegistry.getHeight() - 6, 0.05f));
        }
    }
}
