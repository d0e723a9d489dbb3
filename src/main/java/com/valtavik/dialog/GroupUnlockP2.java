/*
 * Small dialog panel with two modes that share one background and title label. showUnlockP2 shows
 * a masked code field and a confirm button with a one-line title at y 150. showCreateP2 swaps in a
 * three-line title lowered to y 120, then hides the field and the confirm button and shows the
 * create button in its place. Tapping the field opens the shared on-screen keyboard bound to it,
 * and the field is cleared when that keyboard is dismissed. The close button hides the owning
 * dialog.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;

public class GroupUnlockP2 extends BaseGroup {
	private MyButton btnOkay, btnClose, btnCreateP2;
	public MyTextField txtnewName;
	private Image bkg;
	private Label title;

	public GroupUnlockP2(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
		dialog.clickHide = false;
		addAct();
		setPos();
	}

	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bkg_dialogsmall"));
		title = new Label("Bạn cần nhập mã rương để thực hiện tính năng này!", ResourceManager.shared().lblStyleRoboto20);
		title.setAlignment(Align.center);
		txtnewName = new MyTextField("", ResourceManager.shared().txtStyleLogin);
		txtnewName.setMessageText("Nhập mã rương");
		// With password mode on, typed characters are shown as '*'.
		txtnewName.setPasswordCharacter('*');
		txtnewName.setPasswordMode(true);
		txtnewName.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The keyboard is added, then bound to this field, then shown; onShow comes last
				// so it opens already linked to txtnewName.
				mainGame.playscreen.keyboard.onAddKeyBoard();
				mainGame.playscreen.keyboard.onSetTextField(txtnewName, false, "Ten moi");
				mainGame.playscreen.keyboard.onShow("", false, GroupUnlockP2.this, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						// Dismissing the keyboard empties the field, so an entered code does not
						// persist into the next opening.
						txtnewName.setText("");
					}
				});

			}
		});

		btnOkay = new MyButton("Xác nhận", ResourceManager.shared().btn_yelninepatch,
				ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {

			@Override
			public void precessClicked() {

			}
		};
		btnClose = new MyButton("Thoát", ResourceManager.shared().btn_redninepatch, ResourceManager.shared().fontbaloobhaina36,
				Color.WHITE) {

			@Override
			public void precessClicked() {
				GroupUnlockP2.this.dialog.onHide();
			}

		};

		btnCreateP2 = new MyButton("Tạo mã rương", ResourceManager.shared().btn_yelninepatch,
				ResourceManager.shared().fontbaloobhaina36, Color.WHITE) {

			@Override
			public void precessClicked() {

			}

		};

	}

	private void setPos() {
		this.setSize(bkg.getWidth(), bkg.getHeight());
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
		title.setPosition(222, 150);
		txtnewName.setWidth(300);
		txtnewName.setPosition(250, 67);
		btnOkay.setPosition(222, -20);
		// This sits at the same spot as btnOkay; the two show methods keep exactly one of them
		// visible.
		btnCreateP2.setPosition(222, -20);
		btnClose.setPosition(406, -20);
	}

	private void addAct() {
		// Actors draw in the order they are added, so the background goes first to stay behind
		// everything else.
		addActor(bkg);
		addActor(btnClose);
		addActor(title);
		addActor(txtnewName);
		addActor(btnOkay);
		addActor(btnCreateP2);
	}

	public void showCreateP2() {
		title.setText("Đây là lần chuyển khoản kim cương thứ 3 của bạn.\n" +
				" Bạn cần tạo mã rương trước khi thực hiện lần chuyển\n khoản thứ 3 này!");
		// The longer three-line message is moved down from 150 so its extra lines stay inside the
		// background.
		title.setY(120);
		btnOkay.setVisible(false);
		btnCreateP2.setVisible(true);
		txtnewName.setVisible(false);
	}

	public void showUnlockP2() {
		title.setText("Bạn cần nhập mã rương để thực hiện tính năng này!");
		title.setY(150);
		btnCreateP2.setVisible(false);
		btnOkay.setVisible(true);
		txtnewName.setVisible(true);
	}

}
