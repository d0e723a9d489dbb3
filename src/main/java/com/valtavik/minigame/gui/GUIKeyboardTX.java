/*
 * Shows an on-screen amount keyboard inside a scene2d group and writes key presses into the
 * TextField last passed to onSetTextField. A bottom row holds a toggle, a confirm and a cancel
 * button. Above that row, two tables share one spot: quick amounts and a digit pad. The toggle
 * makes one of them visible at a time. Quick keys replace the field's whole text, digit keys
 * insert at the cursor, and the pad's last key deletes, repeating through the isPressDelete flag
 * and frame counter read in act. onSetTextField and onShow must both run before any key is
 * touched, because the handlers use currentTextField and the listener stored by onShow.
 */
package com.valtavik.minigame.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;
import com.valtavik.statics.Res;

public class GUIKeyboardTX extends Group {
	private Image bkg;
	private TextButton btnType;
	private TextButton btnDone;
	private TextButton btnCancel;
	/**
	 * btnNormals holds the quick-amount keys and btnNumber the digit pad; their lengths set the
	 * loop counts and the row break at half the length, giving rows of four and of six.
	 */
	private TextButton[] btnNormals = new TextButton[8];
	private TextButton[] btnNumber = new TextButton[12];
	public TextField currentTextField;
	/**
	 * Button labels for the quick keys; characterVal at the same index holds the digits written
	 * into the field, so the "100K" key writes 100000.
	 */
	private String[] character = { "1.000", "5.000", "10.000", "50.000",
			"100K", "500K", "1M", "10M" };
	private String[] characterVal = { "1000", "5000", "10000", "50000",
			"100000", "500000", "1000000", "10000000" };
	/**
	 * Floating label that echoes the pressed key; a key's touchDown shows it and its touchUp hides
	 * it.
	 */
	private TextButton popup;
	/**
	 * Frames counted while the delete key is held; act deletes once it passes 4 and then resets it
	 * to 0.
	 */
	private int count = 0;
	private boolean isPressDelete;
	private boolean isShift = false;
	private boolean isShow = false;
	private ChildScrListener myListener;
	/**
	 * 0 while the quick table is visible, 1 while the digit pad is visible.
	 */
	private int isType = 0;
	/**
	 * Digit pad labels; "000" inserts three zeros at once, and the empty last entry is the delete
	 * key, which shows an icon instead of text.
	 */
	private String[] number = new String[] { "1", "2", "3", "4", "5", "6", "7",
			"8", "9", "0", "000", "" };
	private Table tableQuick;
	private Table tableTypeNumber;

	/**
	 * init must run first because both table builders read btnType's position and use the popup;
	 * the digit pad starts hidden, so the quick table is what shows at first.
	 */
	public GUIKeyboardTX() {
		init();
		setPos();
		addAct();
		onShowTypeNumber();
		onShowQuick();
	}

	private void init() {
		bkg = new Image(ResourceManager.shared().atlasGamebai
				.createPatch("taixiuKeyboard_Bg"));
		bkg.setSize(481, 136);
		setSize(bkg.getWidth(), bkg.getHeight());
		btnType = new TextButton("Số khác", new TextButtonStyle(
				new NinePatchDrawable(ResourceManager.shared().atlasGamebai
						.createPatch("taixiuKeyboard_btnBlack")),
				new NinePatchDrawable(ResourceManager.shared().atlasGamebai
						.createPatch("taixiuKeyboard_btnWhite")), null,
				ResourceManager.shared().fontroboto28B));
		btnType.getLabel().setColor(Color.WHITE);
		btnType.setPosition(0, -5);
		btnType.setSize(166, 60);
		btnType.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Swap which table is visible and relabel the toggle to name the other one.
				if (isType == 0) {
					tableQuick.setVisible(false);
					tableTypeNumber.setVisible(true);
					isType = 1;
					btnType.setText("Chọn nhanh");
				} else {
					tableQuick.setVisible(true);
					tableTypeNumber.setVisible(false);
					isType = 0;
					btnType.setText("Số khác");
				}
				BaseInfo.getInstance().startKeyboardNormal();
			}
		});

		btnDone = new TextButton("Đồng ý", new TextButtonStyle(
				new NinePatchDrawable(ResourceManager.shared().atlasGamebai
						.createPatch("taixiuKeyboard_btnBlack")),
				new NinePatchDrawable(ResourceManager.shared().atlasGamebai
						.createPatch("taixiuKeyboard_btnWhite")), null,
				ResourceManager.shared().fontroboto28B));
		btnDone.getLabel().setColor(Color.WHITE);
		// Each button starts 7 units left of the previous one's right edge, so neighbours overlap
		// slightly: with width 166, btnDone starts at 159 and btnCancel at 318.
		btnDone.setPosition(btnType.getX(Align.right) - 7, btnType.getY());
		btnDone.setSize(btnType.getWidth(), btnType.getHeight());
		btnDone.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// The action depends on the label, compared in lower case: "send" sets
				// Res.onClickDone and hides, "next" moves focus on with the cursor at the end, and
				// any other label, such as the initial one, clears Res.onClickDone and hides.
				// Every branch then notifies the listener stored by onShow.
				if (btnDone.getText().toString().toLowerCase().equals("send")) {
					Res.onClickDone = true;
					onHide();
				} else if (btnDone.getText().toString().toLowerCase()
						.equals("next")) {
					currentTextField.next(false);
					currentTextField.setCursorPosition(currentTextField
							.getText().length());
				} else {
					Res.onClickDone = false;
					currentTextField.setCursorPosition(currentTextField
							.getText().length());
					BaseInfo.getInstance().startKeyboardNormal();
					onHide();
				}
				myListener.onChildScrDismiss();
			}
		});

		btnCancel = new TextButton("Hủy", new TextButtonStyle(
				new NinePatchDrawable(ResourceManager.shared().atlasGamebai
						.createPatch("taixiuKeyboard_btnBlack")),
				new NinePatchDrawable(ResourceManager.shared().atlasGamebai
						.createPatch("taixiuKeyboard_btnWhite")), null,
				ResourceManager.shared().fontroboto28B));
		btnCancel.getLabel().setColor(Color.WHITE);
		btnCancel.setPosition(btnDone.getX(Align.right) - 7, btnType.getY());
		btnCancel.setSize(btnType.getWidth(), btnType.getHeight());
		btnCancel.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				Res.onClickDone = false;
				BaseInfo.getInstance().startKeyboardNormal();
				onHide();
				// onHide only posts the hide to a later frame, so the field is reset to "0" while
				// the keyboard is still on screen.
				currentTextField.setText("0");
				myListener.onChildScrDismiss();
			}
		});

		popup = new TextButton("", new TextButtonStyle(new NinePatchDrawable(
				ResourceManager.shared().atlasGamebai
						.createPatch("taixiuKeyboard_btnBlack")),
				null, null, ResourceManager.shared().fontUTM30));
		popup.setVisible(false);
	}

	private void setPos() {
	}

	private void addAct() {
		addActor(bkg);
		addActor(btnType);
		addActor(btnCancel);
		addActor(btnDone);
	}

	private void onShowQuick() {
		tableQuick = new Table();
		tableQuick.align(Align.left | Align.bottom);
		int size = btnNormals.length;
		for (int i = 0; i < size; i++) {
			Group group = new Group();
			// Start the second row halfway through, so the eight quick keys form two rows of four.
			if (i == size / 2) {
				tableQuick.row();
			}
			final int j = i;
			btnNormals[i] = new TextButton(character[i], new TextButtonStyle(
					new NinePatchDrawable(ResourceManager.shared().atlasGamebai
							.createPatch("taixiuKeyboard_btnWhite")),
					new NinePatchDrawable(ResourceManager.shared().atlasGamebai
							.createPatch("taixiuKeyboard_btnBlack")),
					null, ResourceManager.shared().fontroboto28B));
			btnNormals[i].getLabel().setColor(Color.valueOf("#494650"));
			final String c = character[i];
			btnNormals[i].setSize(128, 51);
			btnNormals[i].addListener(new ClickListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					popup.setVisible(false);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Replaces the field's whole text instead of inserting, so pressing "1M" after
					// "5.000" leaves 1000000, not a sum.
					setText(characterVal[j], false);
					BaseInfo.getInstance().startKeyboardNormal();
					popup.setPosition(btnNormals[j].getX() - 5,
							btnNormals[j].getY() + 70);
					popup.setSize(btnNormals[j].getWidth(),
							btnNormals[j].getHeight());
					popup.setText(c);
					popup.setVisible(true);
					return super.touchDown(event, x, y, pointer, button);
				}

			});
			group.addActor(btnNormals[i]);
			// The wrapper is 10 units smaller than its 128 by 51 button, so the table packs cells
			// at 118 by 41 and neighbouring buttons overlap.
			group.setSize(btnNormals[i].getWidth() - 10,
					btnNormals[i].getHeight() - 10);
			tableQuick.add(group);
			// Places the table's bottom at btnType's top, -5 + 60 = 55, less 10, giving 45.
			tableQuick.setY(btnType.getY(Align.top) - 10);
		}

		addActor(tableQuick);
	}

	private void onShowTypeNumber() {
		tableTypeNumber = new Table();
		tableTypeNumber.setVisible(false);
		tableTypeNumber.align(Align.left | Align.bottom);
		int size = btnNumber.length;
		for (int i = 0; i < size; i++) {
			Group group = new Group();
			// Start the second row halfway through, so the twelve keys form two rows of six.
			if (i == size / 2) {
				tableTypeNumber.row();
			}
			final int j = i;
			final String c = number[i];
			btnNumber[i] = new TextButton(number[i], new TextButtonStyle(
					new NinePatchDrawable(ResourceManager.shared().atlasGamebai
							.createPatch("taixiuKeyboard_btnWhite")),
					new NinePatchDrawable(ResourceManager.shared().atlasGamebai
							.createPatch("taixiuKeyboard_btnBlack")),
					null, ResourceManager.shared().fontroboto28B));
			btnNumber[i].getLabel().setColor(Color.valueOf("#494650"));
			btnNumber[i].setSize(88.65f, 51);
			btnNumber[i].addListener(new ClickListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					popup.setVisible(false);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Inserts the key's label at the cursor; for the delete key the label is
					// empty, so nothing is inserted and the second listener added below does the
					// deleting.
					setText(btnNumber[j].getText().toString());
					BaseInfo.getInstance().startKeyboardNormal();
					// The delete key gets no popup.
					if (j != btnNumber.length - 1) {
						popup.setPosition(btnNumber[j].getX() - 5,
								btnNumber[j].getY() + 70);
						popup.setSize(btnNumber[j].getWidth(),
								btnNumber[j].getHeight());
						popup.setText(c);
						popup.setVisible(true);
					}
					return super.touchDown(event, x, y, pointer, button);
				}

			});
			if (i == size - 1) {
				// The last key is the delete key
				Image imgdel = new Image(
						ResourceManager.shared().atlasGamebai
								.findRegion("taixiuKeyboard_delete"));
				// The button sits at 0,0 inside its wrapper group, so getX(Align.center) is half its
				// width, 44.3.
				imgdel.setPosition(
						btnNumber[i].getX(Align.center) - imgdel.getWidth() / 2,
						btnNumber[i].getY(Align.center) - imgdel.getHeight() / 2 + 3);
				btnNumber[i].addActor(imgdel);
				btnNumber[i].addListener(new ClickListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						BaseInfo.getInstance().startKeyboardDelete();

						// Delete once, then keep deleting after a short pause while held
						isPressDelete = true;
						// The sequence is added to this keyboard group, not to the button; touchUp
						// clears it, so releasing within 0.37 seconds cancels the switch back to
						// repeating.
						addAction(Actions
								.sequence(
										Actions.delay(0.07f),
										Actions.run(new Runnable() {
											@Override
											public void run() {
												isPressDelete = false;
											}
										}),
										Actions.delay(0.3f),
										Actions.run(new Runnable() {
											@Override
											public void run() {
												isPressDelete = true;
											}
										})));

						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);
						isPressDelete = false;
						// This also removes any other action running on the keyboard group.
						clearActions();
					}
				});
			}
			group.addActor(btnNumber[i]);
			group.setSize(btnNumber[i].getWidth() - 10,
					btnNumber[i].getHeight() - 10);
			tableTypeNumber.add(group);
			tableTypeNumber.setY(btnType.getY(Align.top) - 10);
		}

		addActor(tableTypeNumber);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Centres the background's origin so any scale or rotation applied to it pivots on its
		// middle.
		bkg.setOriginX(bkg.getWidth() / 2);
		bkg.setOriginY(bkg.getHeight() / 2);
		super.draw(batch, parentAlpha);
	}

	public void setText(String text) {
		setText(text, true);
	}

	public void setText(String text, boolean needAdd) {
		// Insertion example: field "120" with the cursor at 1 and key "5" gives "1" + "5" + "20" =
		// "1520", and the cursor moves to 2.
		int position = currentTextField.getCursorPosition();
		if (!isShift) {
			// Without shift the text is lowercased; digit labels are unaffected.
			text = text.toLowerCase();
		}
		if (needAdd) {
			currentTextField.setText(""
					+ currentTextField.getText().toString()
							.substring(0, position)
					+ text
					+ currentTextField.getText().toString()
							.substring(currentTextField.getCursorPosition(),
									currentTextField.getText().length()));
		} else {
			currentTextField.setText(text);
		}
		// In both modes the new cursor is the old cursor plus the length of the written text.
		currentTextField.setCursorPosition(text.length() + position);
	}

	public void deleteText() {
		int position = currentTextField.getCursorPosition();
		// At the start of the field both substrings meet at 0 and the text is unchanged. Example:
		// "1520" with the cursor at 2 becomes "1" + "20" = "120" with the cursor at 1.
		if (position != 0) {
			position = position - 1;
		}
		currentTextField.setText("" + currentTextField.getText().toString()
				.substring(0, position)
				+ currentTextField.getText().toString()
						.substring(currentTextField.getCursorPosition(),
								currentTextField.getText().length()));
		currentTextField.setCursorPosition(position);
	}

	public void onShow(ChildScrListener myListener) {
		// The listener is replaced on every call, even while already shown; the rest runs only
		// when hidden and also drops any pending delete-repeat actions.
		this.myListener = myListener;
		if (!isShow) {
			this.clearActions();
			this.setVisible(true);
			this.isShow = true;
			MainGame.isShowKeyboard = isShow;
		}

	}

	public void onHide() {
		if (isShow == true) {
			// Hiding is deferred to a later frame on the render thread, and isShow stays true
			// until then; remove detaches the group, so onAddKeyBoard must add it again before it
			// can be seen.
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					setVisible(false);
					remove();
					isShow = false;
					MainGame.isShowKeyboard = isShow;
				}
			});
		}

	}

	public void onSetTextField(final TextField txt) {
		this.currentTextField = txt;
	}

	public void onAddKeyBoard(Group contentGroup) {
		contentGroup.addActor(this);
	}

	@Override
	public void act(float delta) {
		// super.act runs the delete sequence first, so a flag change it makes this frame is seen
		// below.
		super.act(delta);
		// Repeat deletion every few frames while the delete key is held
		if (isPressDelete) {
			count++;
			// While held, this deletes on every fifth frame, since count must exceed 4.
			if (count > 4) {
				deleteText();
				count = 0;
			}
		}

	}

	public boolean isShow() {
		return isShow;
	}
}
