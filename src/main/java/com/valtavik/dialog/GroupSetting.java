/*
 * Builds the settings popup: background, inner panel, title, close, guide, fanpage and logout
 * buttons, a divider, and five check boxes for music, sound, play invitations, messages and
 * messages from strangers. setPos and addActor use every widget created in initGroup, so those
 * widgets must already exist when the constructor calls them. Each check box listener writes the
 * box state to a shared BaseInfo flag and to stored preferences through mainGame.myPref. initGroup
 * seeds the boxes from those stored values.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.statics.Res;

import sfs2x.client.requests.LogoutRequest;

public class GroupSetting extends BaseGroup {
    private Image bkg, bkg1;
    private Label title;
    private MyButton buttonClose, btnGuild, btnFanpage, buttonLogout;
    private Image lineNgang;

    public CheckBox buttonMusic, buttonSound, buttonDeniedPlay, buttonDeniedRevMsg, buttonDeniedRevMsgStrangers;

    public GroupSetting(MainGame theGame, BaseDialog base) {
        super(theGame, base);
        setPos();
        addActor();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_popup2);
        bkg1 = new Image(ResourceManager.shared().bkg_Imgpopup2);
        title = new Label("Cài đặt", ResourceManager.shared().lblStyleBalooBhaina42);
        title.setColor(Color.valueOf("#ffbb00"));

        lineNgang = new Image(ResourceManager.shared().atlasGamebai.findRegion("linesetting img"));
        /* Nút chức năng */
        buttonClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        btnGuild = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button huongdan")) {
            @Override
            public void precessClicked() {
                // Opens the guide dialog only when it is not already showing, so repeated taps do
                // not call onShow again.
                if (!(mainGame.playscreen.dialogHuongDan.isShowing)) {
                    mainGame.playscreen.dialogHuongDan.onShow();
                }

            }
        };
        btnFanpage = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button fanpage")) {
            @Override
            public void precessClicked() {
                Gdx.net.openURI("https://www.facebook.com/example.fanpage/");
            }
        };
        buttonLogout = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("logout img")) {
            @Override
            public void precessClicked() {
                // Logout goes through the shared confirm dialog. When that dialog is dismissed,
                // the listener reads the global Res.onClickOk flag and sends a LogoutRequest to
                // the Smartfox server only if the flag is true. Otherwise nothing is sent.
                mainGame.playscreen.dialogConfirm.onShow("Bạn có muốn đăng xuất không?", "Đăng xuất", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            SmartfoxManager.Instance().sfs2x.send(new LogoutRequest());
                        }
                    }
                });
            }
        };

        if (BaseInfo.getInstance().isAmThanh) {
        }
        if (BaseInfo.getInstance().isRung) {
        }

        /* Check box */
        CheckBox.CheckBoxStyle checkBoxStyle = new CheckBox.CheckBoxStyle();
        // One style instance is shared by all five boxes: the atlas on and off images plus the
        // fontroboto18 font.
        checkBoxStyle.checkboxOff = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("checkboxOff"));
        checkBoxStyle.checkboxOn = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("checkboxOn"));
        checkBoxStyle.font = ResourceManager.shared().fontroboto18;

        buttonMusic = new CheckBox("  Tắt nhạc", checkBoxStyle);
        buttonSound = new CheckBox("  Tắt âm thanh", checkBoxStyle);
        buttonDeniedPlay = new CheckBox("  Từ chối lời mời chơi", checkBoxStyle);
        buttonDeniedRevMsg = new CheckBox("  Từ chối nhận tin nhắn", checkBoxStyle);
        buttonDeniedRevMsgStrangers = new CheckBox("  Từ chối nhận tin nhắn từ người lạ", checkBoxStyle);
        // Copies the box state into BaseInfo.isNhacNen and then saves that same value with
        // putNhacnen, so after a change the in-memory flag and the stored preference match. The
        // four listeners below follow the same pattern, each with its own flag and setter.
        buttonMusic.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (buttonMusic.isChecked()) {
                    BaseInfo.getInstance().isNhacNen = true;
                } else {
                    BaseInfo.getInstance().isNhacNen = false;
                }
                mainGame.myPref.putNhacnen(BaseInfo.getInstance().isNhacNen);
            }
        });
        buttonSound.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (buttonSound.isChecked()) {
                    BaseInfo.getInstance().isAmThanh = true;
                } else {
                    BaseInfo.getInstance().isAmThanh = false;
                }
                mainGame.myPref.putAmthanh(BaseInfo.getInstance().isAmThanh);
            }
        });
        buttonDeniedPlay.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (buttonDeniedPlay.isChecked()) {
                    BaseInfo.getInstance().isNhanLoiMoiChoi = true;
                } else {
                    BaseInfo.getInstance().isNhanLoiMoiChoi = false;
                }
                mainGame.myPref.putNhanloimoi(BaseInfo.getInstance().isNhanLoiMoiChoi);
            }
        });
        buttonDeniedRevMsg.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (buttonDeniedRevMsg.isChecked()) {
                    BaseInfo.getInstance().isNhanTinNhan = true;
                } else {
                    BaseInfo.getInstance().isNhanTinNhan = false;
                }
                mainGame.myPref.putNhantinnhan(BaseInfo.getInstance().isNhanTinNhan);
            }
        });
        buttonDeniedRevMsgStrangers.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                if (buttonDeniedRevMsgStrangers.isChecked()) {
                    BaseInfo.getInstance().isNhanTinNhanNguoiLa = true;
                } else {
                    BaseInfo.getInstance().isNhanTinNhanNguoiLa = false;
                }
                mainGame.myPref.putNhantinnhanNguoila(BaseInfo.getInstance().isNhanTinNhanNguoiLa);
            }
        });
        /* Lấy trạng thái cài đặt */
        buttonMusic.setChecked(mainGame.myPref.getNhacnen());
        // These setChecked calls run after the listeners are attached. In libGDX, a setChecked
        // that changes the state fires a ChangeEvent by default, so a box loaded as checked runs
        // its listener, copying the stored value into BaseInfo and writing it back. A box whose
        // stored value is false stays unchecked and fires no event, so its BaseInfo flag keeps
        // whatever value it held before.
        buttonSound.setChecked(mainGame.myPref.getAmthanh());
        buttonDeniedPlay.setChecked(mainGame.myPref.getNhanloimoi());
        buttonDeniedRevMsg.setChecked(mainGame.myPref.getNhantinnhan());
        buttonDeniedRevMsgStrangers.setChecked(mainGame.myPref.getNhantinnhanNguoila());

    }

    /**
     * Works in the group's own coordinates, with the background at 0,0 and sized 465x420, so its
     * top is at y 420. The inner panel is 425x233 at y = 420 - 233 - 76 = 111. The close button
     * sits 25 in from the right edge and 16 down from the top.
     */
    private void setPos() {
        bkg.setSize(465, 420);
        bkg.setOrigin(Align.center);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        bkg1.setSize(bkg.getWidth() - 40, 233);
        bkg1.setPosition(21, bkg.getY(Align.top) - bkg1.getHeight() - 76);
        title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - title.getHeight() / 2 - 36);
        buttonClose.setPosition(bkg.getX() + bkg.getWidth() - buttonClose.getWidth() - 25, bkg.getY()
                + bkg.getHeight() - buttonClose.getHeight() - 16);

        // The three bottom buttons share btnGuild's y of 30.
        btnGuild.setPosition(50, 30);
        btnFanpage.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, btnGuild.getY());
        buttonLogout.setPosition(350, btnGuild.getY());
        // Rows stack downward from the title. Music and sound share a row 80 below the title's y,
        // the divider sits 20 below that row, and the other three boxes follow at steps of 45, 40
        // and 40 pixels, all at x 55.
        buttonMusic.setPosition(40, title.getY() - 80);
        buttonSound.setPosition(250, buttonMusic.getY());
        lineNgang.setPosition(bkg.getX(Align.center) - lineNgang.getWidth() / 2, buttonMusic.getY() - 20);
        buttonDeniedPlay.setPosition(55, lineNgang.getY() - 45);
        buttonDeniedRevMsg.setPosition(55, buttonDeniedPlay.getY() - 40);
        buttonDeniedRevMsgStrangers.setPosition(55, buttonDeniedRevMsg.getY() - 40);
    }

    private void addActor() {
        // Children draw in the order they are added. Adding the background and panel first makes
        // the buttons, divider and check boxes draw over them.
        addActor(bkg);
        addActor(bkg1);
        addActor(title);
        addActor(buttonClose);
        addActor(btnGuild);
        addActor(btnFanpage);
        addActor(buttonLogout);
        addActor(lineNgang);

        addActor(buttonMusic);
        addActor(buttonSound);
        addActor(buttonDeniedPlay);
        addActor(buttonDeniedRevMsg);
        addActor(buttonDeniedRevMsgStrangers);
    }
}
