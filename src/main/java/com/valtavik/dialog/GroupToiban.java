/*
 * Asks the user for a table name and checks it before moving on. initGroup builds a box with a
 * logo, a labelled text field and two buttons. Tapping the field opens the play screen's on-screen
 * keyboard for it. The confirm button shows a notice for empty text, for text that
 * BaseInfo.checkNumber rejects, or for text that does not parse as an int; valid input shows the
 * waiting dialog and hides this one.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;

public class GroupToiban extends BaseGroup {

	private MyButton btnOkay, btnHuy;
	private MyTextField txt_matkhau,txt_tenban;
	private Image title;
	private Label lbl_tenban;

	public GroupToiban(MainGame mainGame, BaseDialog baseDialog) {
		super(mainGame, baseDialog);

	}

	@Override
	public void initGroup() {

		Image bkg = new Image(ResourceManager.shared().atlasThanbai.findRegion("box"));
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		title = new Image(ResourceManager.shared().atlasThanbai.findRegion("logoGame"));
		title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2,
				bkg.getY(Align.top) - title.getHeight() / 2 - 10);
		addActor(title);

		btnOkay = new MyButton("Tới bàn", ResourceManager.shared().atlasGamebai.findRegion("btn_dongy"), 22) {
			@Override
			public void precessClicked() {
				// Clicks are ignored while the on-screen keyboard is open.
				if (!mainGame.playscreen.keyboard.isShow()) {
					if (txt_tenban.getText().equals("")) {
						// Only the empty-name notice checks isShowing first; the other two notices
						// are shown without that check.
						if (!mainGame.playscreen.dialogThongBao.isShowing) {
							mainGame.playscreen.dialogThongBao.onShow("Bạn chưa nhập tên bàn");
						}
					} else if (BaseInfo.getInstance().checkNumber(txt_tenban.getText())) {
						try {
							// The parsed value is discarded, because parsing only tests that the
							// text fits an int; a digit string above 2147483647, such as
							// 3000000000, throws and gets the invalid-name notice.
							Integer.parseInt(txt_tenban.getText());
							mainGame.playscreen.dialogWaitting.onShow();
							dialog.onHide();
						} catch (Exception ex) {
							mainGame.playscreen.dialogThongBao.onShow("Tên bàn không hợp lệ");
						}
					} else {
						mainGame.playscreen.dialogThongBao.onShow("Nhập sai!");
					}

				}

			}
		};

		btnHuy = new MyButton("Hủy", ResourceManager.shared().atlasThanbai.findRegion("btnHuy"), 16) {
			@Override
			public void precessClicked() {
				// Clears both fields, so the next opening starts empty.
				txt_matkhau.setText("");
				txt_tenban.setText("");
				dialog.onHide();
			}
		};
		lbl_tenban = new Label("Tên bàn: ", ResourceManager.shared().lblStyleRoboto18);
		txt_matkhau = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txt_matkhau.setPasswordMode(true);

		// Tên bàn
		txt_tenban = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		txt_tenban.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The keyboard is attached, given txt_tenban, and then shown with this group
				// passed in; its dismiss callback does nothing.
				mainGame.playscreen.keyboard.onAddKeyBoard();
				mainGame.playscreen.keyboard.onSetTextField(txt_tenban, true, "");

				mainGame.playscreen.keyboard.onShow("", true, GroupToiban.this, 1, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {

					}
				});
			}
		});

		txt_tenban.setWidth(200);

		// The field is centred on the box, then shifted right by half the label width, and the
		// label sits 10 to its left. The pair therefore spans from centre minus 110 minus half the
		// label width to centre plus 100 plus the same half, which is nearly centred. The label is
		// positioned after the field because it reads the field's x.
		txt_tenban.setPosition(bkg.getX(Align.center) - txt_tenban.getWidth() / 2+lbl_tenban.getWidth()/2,
				bkg.getY(Align.center) - txt_tenban.getHeight() / 2 + 15);
		lbl_tenban.setPosition(txt_tenban.getX() - lbl_tenban.getWidth() - 10,
				txt_tenban.getY(Align.center) - lbl_tenban.getHeight() / 2);

		btnOkay.setSize(140, 55);
		btnHuy.setSize(140, 55);

		// Both buttons are 140x55, placed 10 either side of the box's centre line and 35 above its
		// bottom, leaving a 20 gap between them.
		btnOkay.setPosition(bkg.getX(Align.center) + 10, bkg.getY() + 35);
		btnHuy.setPosition(bkg.getX(Align.center) - 10 - btnHuy.getWidth(), btnOkay.getY());

		addActor(btnOkay);
		addActor(btnHuy);
		addActor(txt_tenban);
		addActor(lbl_tenban);

	}

}
