/*
 * Drop-down options panel: a 170x180 nine-patch background holds a table of four transparent
 * buttons, stacked upward from the bottom-left. Each button's name is its array index. On click,
 * the panel's dialog is hidden first, then the index picks the action: request money history and
 * open the transaction-history dialog, open the guide dialog as type 4, open settings, or ask to
 * confirm logout. show and hide slide the whole group vertically between y 450 and 270.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.statics.Res;

import sfs2x.client.requests.LogoutRequest;

public class GroupTuyChon extends BaseGroup {
	private Image bkg;
	private MyButton listButton[];
	private Table tableList;

	public GroupTuyChon(MainGame mainGame, BaseDialog baseDialog) {
		super(mainGame, baseDialog);
		setPos();
		addActor();
	}

	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().img_ChatTextNinepatch);
		bkg.setSize(170, 180);
		tableList = new Table();
		tableList.padLeft(20f);
		tableList.align(Align.bottomLeft);
		// The index order here must match the labels set after the loop and the switch cases in
		// precessClicked.
		listButton = new MyButton[4];
		for (int i = 0; i < listButton.length; i++) {
			// the button name holds its index, used to pick the action on click
			listButton[i] = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot"), i + "") {

				@Override
				public void precessClicked() {
					// Hiding the menu first means it closes whichever item is picked, even when
					// the target dialog is already open.
					GroupTuyChon.this.dialog.onHide();
					switch (Integer.parseInt(this.getName())) {
					case 0:
						// The isShowing check stops a second money-history request and re-show
						// while that dialog is open.
						if (!GroupTuyChon.this.mainGame.playscreen.dialogLichSuGiaoDich.isShowing) {
							SmartfoxManager.Instance().out().sendReqMoneyHS();
							GroupTuyChon.this.mainGame.playscreen.dialogLichSuGiaoDich.onShow();
						}
						break;
					case 1:
						if (!GroupTuyChon.this.mainGame.playscreen.dialogHuongDan.isShowing) {
							GroupTuyChon.this.mainGame.playscreen.dialogHuongDan.setType(4);
							GroupTuyChon.this.mainGame.playscreen.dialogHuongDan.onShow();
						}
						break;
					case 2:
						if (!GroupTuyChon.this.mainGame.playscreen.dialogSetting.isShowing) {
							GroupTuyChon.this.mainGame.playscreen.dialogSetting.onShow();
						}
						break;
					case 3:
						GroupTuyChon.this.mainGame.playscreen.dialogConfirm.onShow("Bạn có muốn đăng xuất không?", "Đăng xuất", new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
								// The logout request is sent only if the confirm dialog left
								// Res.onClickOk true when it was dismissed.
								if (Res.onClickOk) {
									SmartfoxManager.Instance().sfs2x.send(new LogoutRequest());
								}
							}
						});
						break;
					default:
						break;
					}
				}

			};
			listButton[i].setAlign(Align.left);
			// Button width is 150 (170 minus 20), which offsets the table's 20 px left padding.
			listButton[i].setSize(bkg.getWidth() - 20, 40);
			tableList.row();
			tableList.add(listButton[i]);
		}
		listButton[0].setText("Lịch sử giao dịch");
		listButton[1].setText("Điều khoản sử dụng");
		listButton[2].setText("Cài đặt");
		listButton[3].setText("Thoát");
		Gdx.app.log("text", listButton[0].getText());
	}

	private void setPos() {
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
	}

	private void addActor() {
		addActor(bkg);
		addActor(tableList);
	}

	@Override
	public void show() {
		setPosition(580, 450);
		// The panel starts at y 450 and swings down by the background height, so it ends at 270
		// after 0.5 s.
		addAction(Actions.moveTo(getX(), 450 - bkg.getHeight(), 0.5f, Interpolation.swingOut));

	}

	@Override
	public void hide() {
		// isShowing is cleared when the slide-up starts, not when it finishes.
		dialog.isShowing = false;
		addAction(Actions.moveTo(getX(), 450, 0.5f, Interpolation.swingIn));
	}

}
