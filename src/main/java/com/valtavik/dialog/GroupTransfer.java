/*
 * Builds and drives a two-step King transfer panel inside a dialog. Step one collects the
 * recipient nickname twice, an amount and a reason, checks them locally against fee and balance
 * limits read from configBasic, and sends a transfer request. setInfoConfirmSendMoney reacts to a
 * result code and either shows an error or switches to step two, which shows the details and sends
 * a confirmation carrying the returned transaction id. A store list on the right, rebuilt by
 * showGTF, toggles with a rules tab. The constructor reads config, adds actors and positions them
 * in that order, and showGTF must run before either tab button is used because both touch
 * scrollPane.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.JsonValue;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ResourceManager;
import com.valtavik.items.gui.GUIStoreBar;
import com.valtavik.main.CardGame;
import com.valtavik.main.MainGame;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Utility;
import com.valtavik.user.UserModule;
import com.valtavik.user.cmd.NotifySendMoney;
import com.valtavik.user.logic.PlayerInfo;

import java.util.Vector;

public class GroupTransfer extends BaseGroup {

	private Image bkg;
	private MyButton btnClose;
	private MyButton btnUnlockP2;
	private MyButton btnexit;
	public Table listPlayer;
	private ScrollPane scrollPane;
	private Label lbStore;
	private Label lbStore1;
	private Label lbNumMoney;
	private Label lbNumMoneyFee;
	private Label lbSetP2;
	private Label lbAnswerReson;
	private Label lbNicknameRe;
	private Label lbNumMoneyTFS2;
	private Label lbNumMoneyReS2;
	private Label lbNumMoney2;
	private MyButton btnTransfer;
	private MyButton btnContinue;
	private MyButton btnRule;
	private MyButton btnStores;
	private Image bgStore;
	private Image topBarStore;
	private Label lbMyMoney;
	private Label lbNicknameReS1;
	private Label lbMoneyFee;
	private Label lbNumTransfer;
	private Label lbMoneyReceivedS2;
	private Label lbResonS2;
	private Label lbNotValid;
	private Label lbMoneyReceived;
	private Label lbTitle;

	private MyTextField txtNickname;
	private MyTextField txtReNickname;
	private MyTextField txtNumMoney;
	private MyTextField txtResonTrans;

	/**
	 * Fee percent, minimum amount per transfer and balance the sender must keep, loaded once by
	 * initData and used by showConfirm and by the result-code 3 message.
	 */
	private int sendMoneyFeePer;
	private int minMoney2Send;
	private int minMoneyAccount;

	/**
	 * Set only when setInfoConfirmSendMoney gets result 0; btnTransfer sends it back and treats -1
	 * as no pending transaction.
	 */
	private int transId;

	public GroupTransfer(MainGame game, BaseDialog d) {
		super(game, d);

		new Vector<>();
		// addAct and setPos dereference the widgets created in initGroup, so those must already
		// exist when the constructor reaches these calls; addAct must also precede setPos only in
		// the sense that both need the same actors.
		initData();
		addAct();
		setPos();
	}

	@SuppressWarnings("rawtypes")
	protected void initData() {
		// Each value is cast to JsonValue and read as an int, so a missing key or a non-numeric
		// entry fails here, during construction.
		sendMoneyFeePer = ((JsonValue) CardGame.configBasic.getItemInfo("sendMoneyFeePer")).asInt();
		minMoney2Send = ((JsonValue) CardGame.configBasic.getItemInfo("minMoney2Send")).asInt();
		minMoneyAccount = ((JsonValue) CardGame.configBasic.getItemInfo("minMoneyAccount")).asInt();

	}

	@Override
	public void initGroup() {
		// Back button for step two: hides the confirmation view and restores the input form
		// without clearing the entered values.
		btnexit = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("backButton")) {
			@Override
			public void precessClicked() {
				groupStep2.setVisible(false);
				groupStep1.setVisible(true);
			}
		};
		btnexit.setPosition(15, 368);

		bkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgChuyenKhoan"));
		bgStore = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgStore"));
		topBarStore = new Image(ResourceManager.shared().atlasGamebai.findRegion("topBarStore"));

		// The panel takes the background image's size, and the origin is centred so any scaling or
		// rotation of the panel pivots on its middle.
		float w = bkg.getWidth();
		float h = bkg.getHeight();
		setSize(w, h);
		setOrigin(w / 2, h / 2);
		btnClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")) {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		Label.LabelStyle lblStyle1 = new Label.LabelStyle(ResourceManager.shared().fontbaloobhaina42,
				Color.valueOf("#ffffff"));

		Label.LabelStyle lblStyle2 = new Label.LabelStyle(ResourceManager.shared().fontroboto16B,
				Color.valueOf("#ffffff"));
		btnContinue = new MyButton("Tiếp tục", ResourceManager.shared().btn_yelninepatch,
				ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {

			@Override
			public void precessClicked() {
				// The request goes out only when local validation passes; an empty amount is
				// rejected inside showConfirm before Long.valueOf would run on it.
				if (showConfirm()) {
					SmartfoxManager.Instance().out().sendReqSendMoney(txtNickname.getText().toString(),
							Long.valueOf(txtNumMoney.getText()), 2, txtResonTrans.getText());

				}
			}

		};
		btnContinue.setLabelStyle(lblStyle1);

		btnTransfer = new MyButton("Chuyển khoản", ResourceManager.shared().btn_yelninepatch,
				ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {

			@Override
			public void precessClicked() {
				// Sends the confirmation for the transaction returned in step one; nothing is sent
				// while transId is -1.
				if (transId != -1)
					SmartfoxManager.Instance().out().sendReqConfirmSendMoney(transId);
			}
		};
		btnUnlockP2 = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("iconUnlockP2")) {
			@Override
			public void precessClicked() {
				// A player who already has a level-2 password is sent to the unlock dialog,
				// otherwise to the dialog that sets one.
				PlayerInfo myPlayer = UserModule.Instance().getMyInfo();
				boolean isHasP2 = myPlayer.isHasPass2;
				if (isHasP2) {
					BaseInfo.getInstance().game.playscreen.dialogUnlockP2.showUnlockP2();
				} else {
					BaseInfo.getInstance().game.playscreen.dialogChangePass.showSetPass2();
				}
			}
		};

		MyTextField.TextFieldStyle txfStyle = new MyTextField.TextFieldStyle(ResourceManager.shared().fontroboto16,
				Color.BLACK, new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("focus")),
				new NinePatchDrawable(ResourceManager.shared().selectionPatch_Black),
				new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("bgTextBox")));
		// All four text fields share this style object, so these 5-pixel side insets on its
		// background apply to every field at once.
		txfStyle.background.setLeftWidth(5);
		txfStyle.background.setRightWidth(5);
		txtNickname = new MyTextField("", txfStyle);
		txtNickname.setMessageText("Nickname ...");

		txtNickname.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});

		txtReNickname = new MyTextField("", txfStyle);
		txtReNickname.setMessageText("Nhập lại nickname ...");

		txtReNickname.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
		// Starts at "0" so the amount field is never empty on first show; reloadGUI later clears
		// it to an empty string instead.
		txtNumMoney = new MyTextField("0", txfStyle);
		txtNumMoney.setMessageText("Nhập số King cần chuyển ...");
		// 18 digits always fit in a long, so the amount always parses.
		txtNumMoney.setMaxLength(18);
		// Only the characters 0 to 9 are accepted, so signs, spaces and separators never reach
		// Long.valueOf.
		txtNumMoney.setTextFieldFilter(new MyTextField.TextFieldFilter() {
			@Override
			public boolean acceptChar(MyTextField textField, char c) {
				// acceptable characters
				return ('0' <= c && c <= '9'); // 0-9
			}
		});

		// When the amount field loses focus, the typed amount is echoed, formatted, into
		// lbNumMoney2.
		txtNumMoney.addListener(new FocusListener() {

			@Override
			public void keyboardFocusChanged(FocusListener.FocusEvent event, Actor actor, boolean focused) {
				if (!focused) {
					if (!focused) {
						showMoneyRe();
					}

				}
			}

		});
		txtNumMoney.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
		txtResonTrans = new MyTextField("", txfStyle);
		txtResonTrans.setMaxLength(50);

		txtResonTrans.setMessageText("Lý do chuyển khoản ...");

		txtResonTrans.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});

		lbTitle = new Label("CHUYỂN KING\nHOẶC GIAO DỊCH ĐẠI LÝ", ResourceManager.shared().lblStyleRoboto18B);
		lbStore = new Label("CỬA HÀNG", ResourceManager.shared().lblStyleRoboto18B);
		lbStore1 = new Label("CHUYỂN KHOẢN", ResourceManager.shared().lblStyleRoboto18B);
		lbNumMoney = new Label("0", ResourceManager.shared().lblStyleRoboto14B);
		lbMyMoney = new Label("Số dư King", ResourceManager.shared().lblStyleRoboto14B);
		lbNicknameReS1 = new Label("Nickname nhận", ResourceManager.shared().lblStyleRoboto14B);
		lbNumMoneyFee = new Label("2%", ResourceManager.shared().lblStyleRoboto14B);
		lbNicknameRe = new Label("abc1", ResourceManager.shared().lblStyleRoboto14B);
		lbNumMoneyTFS2 = new Label("abc2", ResourceManager.shared().lblStyleRoboto14B);
		lbNumMoneyReS2 = new Label("abc3", ResourceManager.shared().lblStyleRoboto14B);
		lbAnswerReson = new Label("abc4", ResourceManager.shared().lblStyleRoboto14B);
		lbMoneyFee = new Label("Phí giao dịch", ResourceManager.shared().lblStyleRoboto14B);
		lbNumTransfer = new Label("Số King chuyển", ResourceManager.shared().lblStyleRoboto14B);
		lbMoneyReceivedS2 = new Label("Số King nhận", ResourceManager.shared().lblStyleRoboto14B);
		lbResonS2 = new Label("Lý do chuyển khoản", ResourceManager.shared().lblStyleRoboto14B);
		lbNotValid = new Label("11111111111111111111111", ResourceManager.shared().lblStyleRoboto14B);
		lbNumMoney2 = new Label("0", ResourceManager.shared().lblStyleRoboto14B);
		lbMoneyReceived = new Label("Số King nhận được", ResourceManager.shared().lblStyleRoboto14B);
		lbSetP2 = new Label("Cài đặt mã rương", ResourceManager.shared().lblStyleRoboto14B);

		btnRule = new MyButton("Quy định", ResourceManager.shared().atlasGamebai.findRegion("bgBtnBlue_deactive")) {
			@Override
			public void precessClicked() {
				showListStore(false);
			}
		};
		btnRule.setLabelStyle(lblStyle2);
		// Index 1 puts the active-state image right after the button's first child; freezeBtn
		// relies on child 1 being this image.
		btnRule.addActorAt(1, new Image(ResourceManager.shared().atlasGamebai.findRegion("bgBtnBlue_active")));

		btnStores = new MyButton("Đại lý", ResourceManager.shared().atlasGamebai.findRegion("bgBtnBlue_deactive")) {

			@Override
			public void precessClicked() {
				showListStore(true);
			}
		};
		btnStores.setLabelStyle(lblStyle2);
		btnStores.addActorAt(1, new Image(ResourceManager.shared().atlasGamebai.findRegion("bgBtnBlue_active")));

		// Hidden until showError writes a message into it; its initial text is never shown.
		lbNotValid.setVisible(false);

		lbNumMoney.setAlignment(Align.right);
		lbNumMoneyReS2.setAlignment(Align.right);
		lbNumMoneyTFS2.setAlignment(Align.right);
		lbNicknameRe.setAlignment(Align.right);
		lbAnswerReson.setAlignment(Align.right);
		lbNumMoney2.setAlignment(Align.right);
	}

	private void showMoneyRe() {
		// An empty field is skipped, which both keeps the previous label text and avoids a
		// NumberFormatException from Long.valueOf("").
		if (txtNumMoney.getText().length() != 0) {
			long s = Long.valueOf(txtNumMoney.getText().toString());
			lbNumMoney2.setText(Utility.NumberToStr(s));
		}

	}

	private void setData() {
		// A fresh table is built on every call, and the previous scroll pane is removed first so
		// repeated calls never stack several lists on the panel.
		listPlayer = new Table();

		if (scrollPane != null)
			scrollPane.remove();
		// Fills ten fixed rows of the same content, numbered 1 to 10 by i + 1.
		for (int i = 0; i < 10; i++) {
			Group group = new Group();
			final GUIStoreBar guiBar = new GUIStoreBar();
			guiBar.setContent(i + 1, "Đồng Nai", "000 000 000", "Mr Example", "exampleagent");
			guiBar.setSize(486, 30);
			guiBar.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// Copying the row's name into both nickname fields makes the matching check in
					// showConfirm pass without retyping.
					txtNickname.setText(guiBar.getName());
					txtReNickname.setText(guiBar.getName());

				}
			});
			group.addActor(guiBar);
			group.setSize(486, 30);
			listPlayer.row();

			listPlayer.add(group);
			listPlayer.align(Align.top);
		}

		scrollPane = new ScrollPane(listPlayer, ResourceManager.shared().skinThanbai);
		// Horizontal scrolling is off and vertical stays on, so rows wider than 486 pixels are not
		// scrolled sideways.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(486, 240);
		scrollPane.setPosition(237, 47);
		this.addActor(scrollPane);
	}

	public void showGTF() {
		// Rebuilds the list, selects the store tab and then shows the parent dialog; the parent
		// must be a DialogTransfer or the cast fails.
		setData();
		showListStore(true);
		((DialogTransfer) this.getParent()).onShow();

	}

	public void setPos() {
		btnStores.setPosition(238, 318);

		btnRule.setPosition(307, 318);
		// Value labels are orange and the reason pink, while the error label is red; labels on the
		// left at x 20 name the values placed at x 200.
		lbSetP2.setColor(Color.ORANGE);
		lbNumMoneyFee.setColor(Color.ORANGE);
		lbNicknameRe.setColor(Color.ORANGE);
		lbNumMoneyTFS2.setColor(Color.ORANGE);
		lbNumMoneyReS2.setColor(Color.ORANGE);
		lbAnswerReson.setColor(Color.PINK);
		lbNumMoney.setColor(Color.ORANGE);
		lbNumMoney2.setColor(Color.ORANGE);
		lbNotValid.setColor(Color.RED);
		lbTitle.setPosition(17, 356);
		lbStore.setPosition(234, 355);
		lbStore1.setPosition(17, 320);
		lbStore.setHeight(50);
		lbSetP2.setPosition(605, 360);

		lbNumMoney.setPosition(200, 320);

		lbNumMoneyFee.setPosition(200, 165);
		lbNicknameRe.setPosition(200, 295);
		lbNumMoneyTFS2.setPosition(200, 256);
		lbNumMoneyReS2.setPosition(200, 224);
		lbAnswerReson.setPosition(200, 188);
		lbNumMoney2.setPosition(200, 140);

		lbMyMoney.setPosition(20, 320);
		lbNicknameReS1.setPosition(20, 295);
		lbMoneyFee.setPosition(20, 165);
		lbNumTransfer.setPosition(20, 256);
		lbMoneyReceivedS2.setPosition(20, 224);
		lbResonS2.setPosition(20, 188);
		lbNotValid.setPosition(20, 8);
		lbMoneyReceived.setPosition(20, 140);

		txtNickname.setSize(186, 34);
		txtReNickname.setSize(186, 34);
		txtNumMoney.setSize(186, 34);
		txtResonTrans.setSize(186, 34);

		btnClose.setPosition(692, 375);
		btnContinue.setPosition(20, 25);
		btnTransfer.setPosition(20, 105);
		btnUnlockP2.setPosition(630, 375);

		bgStore.setPosition(232, 40);
		topBarStore.setPosition(237, 288);

		txtNickname.setPosition(20, 280);
		txtReNickname.setPosition(20, 235);
		txtNumMoney.setPosition(20, 193);
		txtResonTrans.setPosition(20, 93);
	}

	/**
	 * Field initializers like these run only after the superclass constructor returns; addAct
	 * fills the groups, and the step buttons' listeners read them only when clicked.
	 */
	Group groupStep1 = new Group();
	Group groupStep2 = new Group();

	public void addAct() {
		// Actors are drawn in the order added, so bkg and bgStore go first to stay behind
		// everything else.
		addActor(bkg);
		addActor(bgStore);

		addActor(btnClose);
		addActor(btnUnlockP2);

		addActor(btnRule);
		addActor(btnStores);
		addActor(lbStore);
		addActor(lbSetP2);
		addActor(topBarStore);

		groupStep1.addActor(lbTitle);
		groupStep1.addActor(lbNumMoney);
		groupStep1.addActor(lbNumMoneyFee);
		groupStep1.addActor(lbNumMoney2);

		groupStep1.addActor(lbMyMoney);

		groupStep1.addActor(lbMoneyFee);
		groupStep1.addActor(lbMoneyReceived);

		groupStep1.addActor(txtNickname);
		groupStep1.addActor(txtReNickname);
		groupStep1.addActor(txtNumMoney);
		groupStep1.addActor(txtResonTrans);

		groupStep1.addActor(btnContinue);
		groupStep1.addActor(lbNotValid);
		addActor(groupStep1);

		// Step two starts hidden; setInfoConfirmSendMoney, btnexit and reloadGUI are the places
		// that swap visibility between the two groups.
		groupStep2.setVisible(false);
		groupStep2.addActor(btnexit);
		groupStep2.addActor(btnTransfer);
		groupStep2.addActor(lbStore1);
		groupStep2.addActor(lbNicknameReS1);
		groupStep2.addActor(lbNumTransfer);
		groupStep2.addActor(lbMoneyReceivedS2);
		groupStep2.addActor(lbResonS2);

		groupStep2.addActor(lbNicknameRe);
		groupStep2.addActor(lbNumMoneyTFS2);
		groupStep2.addActor(lbNumMoneyReS2);
		groupStep2.addActor(lbAnswerReson);

		addActor(groupStep2);
	}

	private void freezeBtn(boolean isShowLS) {
		// The selected tab shows its active image and is made untouchable, so clicking the current
		// tab again does nothing; the other tab shows child 0 and stays clickable.
		if (isShowLS) {
			btnRule.getChildren().get(0).setVisible(true);
			btnRule.getChildren().get(1).setVisible(false);
			btnStores.getChildren().get(0).setVisible(false);
			btnStores.getChildren().get(1).setVisible(true);
			btnStores.setTouchable(Touchable.disabled);
			btnRule.setTouchable(Touchable.enabled);

		} else {
			btnStores.getChildren().get(0).setVisible(true);
			btnStores.getChildren().get(1).setVisible(false);
			btnRule.getChildren().get(0).setVisible(false);
			btnRule.getChildren().get(1).setVisible(true);
			btnStores.setTouchable(Touchable.enabled);
			btnRule.setTouchable(Touchable.disabled);

		}
	}

	private void showListStore(boolean isShow) {
		// scrollPane is created in setData, so calling this before showGTF has run fails on a null
		// pane.
		freezeBtn(isShow);
		topBarStore.setVisible(isShow);
		scrollPane.setVisible(isShow);
	}

	/*
	 * Validates the nickname, the amount and the remaining balance (amount plus
	 * fee plus the minimum account balance) before a transfer request.
	 */
	public boolean showConfirm() {
		boolean isValid = false;
		PlayerInfo myInfo = UserModule.Instance().getMyInfo();

		// Texts must match exactly, so two empty nicknames pass this check and the request then
		// goes out with an empty nickname if the rest is valid.
		if (!txtNickname.getText().equals(txtReNickname.getText())) {
			showError("Nhập lại nickname không giống !");
		} else if (txtNumMoney.getText().equals("")) {
			showError("Bạn chưa nhập số tiền cần chuyển !");
		} else {

			// The filter admits only digits and the field holds at most 18, so the amount fits a
			// long.
			long sendMoney = Long.valueOf(txtNumMoney.getText().toString());
			if (sendMoney < minMoney2Send) {
				showError("Số tiền chuyển tối thiểu " + minMoney2Send + "!");
			} else {
				// The fee is a whole percentage with integer division truncating toward zero: with
				// a 2 percent fee, 10000 costs 10200 in total, while 149 costs 149 + 298 / 100 =
				// 151.
				long lostMoney = sendMoney + (sendMoneyFeePer * sendMoney) / 100;
				// The sender must also keep minMoneyAccount afterwards; with a 5000 minimum,
				// sending 10000 at 2 percent needs a balance of at least 15200.
				long minMoneyOfUser = lostMoney + minMoneyAccount;
				if (myInfo.coin < minMoneyOfUser) {
					showError("Không đủ tiền! Bạn cần giữ lại tối thiểu " + minMoneyAccount
							+ " trong tài khoản, nên bạn cần có ít nhất " + minMoneyOfUser
							+ " để thực hiện chuyển tiền");
				} else if (lbAnswerReson.equals("Lý do chuyển khoản")) {
					showError("Vui lòng nhập lý do chuyển khoản");
				} else {
					isValid = true;
				}
			}
		}
		return isValid;
	}

	private void showError(String message) {
		// The message stays visible until result 0 in setInfoConfirmSendMoney or reloadGUI hides
		// it; a later successful check does not hide it.
		lbNotValid.setVisible(true);
		lbNotValid.setText(message);
	}

	public void updateMyCoin() {
		PlayerInfo myPlayer = UserModule.Instance().getMyInfo();
		// Writes the player's current coin, formatted, into the balance label of step one.
		lbNumMoney.setText(Utility.NumberToStr(myPlayer.coin));
	}

	public void setInfoConfirmSendMoney(NotifySendMoney notify) {
		// Result 0 moves to step two; 1, 2 and 3 show an error on the form and keep step one open;
		// any other code changes nothing.
		switch (notify.res) {
		case 0:
			groupStep2.setVisible(true);
			lbNotValid.setVisible(false);
			groupStep1.setVisible(false);
			lbNumMoneyReS2.setText(Utility.NumberToStr(notify.receivedMoney));
			lbNumMoneyTFS2.setText(Utility.NumberToStr(notify.sendedMoney));
			lbNicknameRe.setText(notify.toNickname);
			// The reason shown comes from the local text field, not from the notification, so it
			// reflects whatever the field holds at this moment.
			lbAnswerReson.setText(txtResonTrans.getText());
			transId = notify.transId;
			break;
		case 1:
			showError("Bạn không đủ tiền !");
			break;
		case 2:
			showError("Nickname không tồn tại !");
			break;
		case 3:
			showError("Số tiền chuyển tối thiểu " + minMoney2Send + "!");
			break;
		default:
			break;
		}
	}

	public void reloadGUI() {
		// Returns to step one with all four fields empty and the error hidden; transId keeps its
		// last value.
		groupStep2.setVisible(false);
		groupStep1.setVisible(true);
		txtNickname.setText("");
		txtReNickname.setText("");
		// Clearing to "" rather than "0" means an immediate Continue reports the missing amount
		// instead of the minimum-amount error.
		txtNumMoney.setText("");
		txtResonTrans.setText("");
		lbNotValid.setVisible(false);
	}

}
