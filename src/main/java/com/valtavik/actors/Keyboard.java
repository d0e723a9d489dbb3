/*
 * Builds an on-screen keyboard out of scene2d buttons that types into a MyTextField and copies
 * every edit into its own preview field, txtInput. The caller names the target with
 * onSetTextField, puts the actors on a stage with onAddKeyBoard, then calls an onShow variant,
 * which slides the keys up from y -400, can lift a given actor so the field stays above them, and
 * labels the done key. Key presses go through setText and deleteText, which splice text at each
 * field's own cursor, while act repeats deletion as long as the delete key is held. Cancel, a tap
 * on the transparent backdrop, and the done key unless it reads Next all end in onHide, which
 * slides everything down, removes it from its stage and moves the lifted actor back to its saved
 * spot.
 */
package com.valtavik.actors;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;
import com.valtavik.base.BaseInfo;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.MainGame;
import com.valtavik.statics.Res;

/**
 * Lays keys out in local coordinates from x -400 to 400, so the rows span 0 to 800 once
 * onAddKeyBoard places the group at x 400.
 */
public class Keyboard extends Group {
	/**
	 * Target field that receives every typed character; it must be set through onSetTextField
	 * before onShow, setText or deleteText run, since they all read it.
	 */
	public MyTextField currentTextField;
	/**
	 * Actor lifted while the keyboard is shown and moved back to oldX, oldY on hide; when it is
	 * null nothing moves.
	 */
	private Actor groupActor;
	/**
	 * True while the delete key is in its repeat phase; act deletes one character every fifth
	 * frame while it stays set.
	 */
	private boolean isPressDelete;
	private ChildScrListener myListener;
	/**
	 * Resting position of groupActor, captured only by an onShow call made while hidden, so
	 * switching fields while open keeps the original spot for the restore.
	 */
	private float oldX;
	private float oldY;
	/**
	 * One button per entry of character, 26 letters; rebuilt with new buttons on each call to
	 * onShowTypeChar.
	 */
	private TextButton[] btnNormals = new TextButton[26];
	/**
	 * Shared by the number and symbol pages; number and characterSpecial both hold 25 entries to
	 * fill it.
	 */
	private TextButton[] btnNumber = new TextButton[25];
	private String[] character = { "Q", "W", "E", "R", "T", "Y", "U", "I", "O",
			"P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C",
			"V", "B", "N", "M" };
	private String[] characterSpecial = { "[", "]", "{", "}", "#", "%", "^",
			"*", "+", "=", "_", "\\", "|", "~", "<", ">", "€", "£", "¥", "•",
			".", ",", "?", "!", "'" };
	/**
	 * Frame counter for the delete repeat; it is not reset on release, so a leftover value carries
	 * into the next press.
	 */
	private int count = 0;
	/**
	 * Horizontal step between key origins in the full rows; keys are 77 wide, which leaves a gap
	 * of 3.
	 */
	private float deltaWidth = 80;
	/**
	 * Step for the five wider keys, 92 each, on the bottom row of the number and symbol pages.
	 */
	private float deltaWidth2 = 104;
	/**
	 * Target height for the edited field when lifting groupActor; the constructor raises it to 320
	 * on desktop.
	 */
	private float deltaY = 280;
	private float hTxtInput = 0;
	private boolean isDialog = false;
	/**
	 * When false, onMoveGroup leaves groupActor alone; only the onShow variant taking a flag can
	 * set it false.
	 */
	private boolean isMove = true;
	/**
	 * Case toggle: setText lowercases input unless this is set, and it stays on until toggled
	 * again or the letter page is rebuilt.
	 */
	private boolean isShift = false;
	private boolean isShow = false;
	/**
	 * Page mode: 0 letters, 1 numbers, 2 symbols.
	 */
	private int isType = 0;
	private String[] number = { "1", "2", "3", "4", "5", "6", "7", "8", "9",
			"0", "-", "/", ":", ";", "(", ")", "$", "&", "@", "\"", ".", ",",
			"?", "!", "'" };
	private float wBtnDone = 130;
	private float wBtnNormal = 77;
	private float wBtnShift = 90;
	private float wBtnSpace = 460;
	private float wTxtInput = 800;
	private float xBeginRow1 = -400;
	private float xBeginRow2 = xBeginRow1 + 48; // -352
	private float xBeginRow3 = -280;
	/**
	 * Evaluates to -260, the start of the wide five-key row on the number and symbol pages.
	 */
	private float xBeginRow32 = xBeginRow3 + 20;
	/**
	 * Evaluates to -304, just right of the 123 key, which spans -400 to -323.
	 */
	private float xBtnCancel = xBeginRow2 + 8 * 6;
	private float xBtnDelete = 310;
	private float xBtnDone = 270;
	private float xBtnShift = xBeginRow1;
	/**
	 * Space spans -208 to 252, leaving room for Done from 270 to 400.
	 */
	private float xBtnSpace = -208;
	private float xBtnType = xBeginRow1;
	private float xImgCancel = 20;
	private float xImgDelete = 12;
	private float xImgShift = 18;
	private float xTxtInput = -400;
	/**
	 * Row baselines step down by 75: 230, 155 and 80; the bottom row of special keys sits at
	 * yBtnType 5.
	 */
	private float yBeginRow1 = 230;
	private float yBeginRow2 = yBeginRow1 - 75;
	private float yBeginRow3 = yBeginRow2 - 75;
	private float yBtnType = 5;
	private float yImgCancel = 23;
	private float yImgDelete = 17;
	private float yImgShift = 15;
	private float yTxtInput = 305;
	private MainGame mainGame;
	/**
	 * Second group that slides with the keyboard; off desktop it holds the transparent backdrop
	 * and is the only group onAddKeyBoard puts on a stage.
	 */
	private Group groupNone;
	private Image bkgFull;
	private Image bkg;
	private Image imgShift;
	private Image imgUnShift;
	private Image imgCancel;
	private Image imgDelete;
	private TextButton btnShift;
	private TextButton btnDelete;
	private TextButton btnType;
	private TextButton btnCancel;
	private TextButton btnSpace;
	private TextButton btnDone;
	/**
	 * Preview field copying the target's text; setText and deleteText edit it and currentTextField
	 * in step, each at its own cursor.
	 */
	public MyTextField txtInput;
	private Image btnClear;
	/**
	 * Enlarged key shown above the last pressed key until touch up; each page switch recreates it
	 * and adds it last, so it draws over the keys.
	 */
	private TextButton popup;

	public Keyboard(MainGame mainGame) {
		this.mainGame = mainGame;
		groupNone = new Group();
		bkgFull = new Image(
				ResourceManager.shared().atlasGamebai.findRegion("bkgwaiting"));
		// Alpha 0 makes the backdrop invisible while it still catches touches outside the keys.
		bkgFull.getColor().a = 0f;
		bkgFull.setSize(800, 480);
		bkgFull.setPosition(-400, 0);
		// A tap anywhere off the keys hides the keyboard, clears Res.onClickDone and puts
		// groupActor back, without notifying myListener.
		bkgFull.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				onHide();
				Res.onClickDone = false;
				onMoveGroup(groupActor, oldX, oldY, isMove);
			}

		});

		// Off desktop the backdrop rides in groupNone; on desktop it is part of this group and
		// fields are lifted higher, with deltaY 320.
		if (Gdx.app.getType() != Application.ApplicationType.Desktop) {
			groupNone.addActor(bkgFull);
		} else {
			deltaY = 320;
			addActor(bkgFull);
		}

		bkg = new Image(new TextureRegionDrawable(
				ResourceManager.shared().atlasKeyBoard
						.findRegion("background")));
		// Stretches the background region to 800 wide whatever its atlas size; draw later moves
		// its origin to the center.
		bkg.setScaleX(800 / bkg.getWidth());
		bkg.setHeight(300);
		groupNone.setSize(800, 260);
		setSize(800, 260);
		bkg.setPosition(-7, 0);
		addActor(bkg);

		imgShift = new Image(
				new TextureRegionDrawable(
						ResourceManager.shared().atlasKeyBoard
								.findRegion("default_icon_shift_active")));
		imgShift.setPosition(xImgShift, yImgShift);

		imgUnShift = new Image(new TextureRegionDrawable(
				ResourceManager.shared().atlasKeyBoard
						.findRegion("default_icon_shift_inactive")));
		imgUnShift.setPosition(xImgShift, yImgShift);

		imgCancel = new Image(new TextureRegionDrawable(
				ResourceManager.shared().atlasKeyBoard
						.findRegion("default_icon_arrow_down")));
		imgDelete = new Image(new TextureRegionDrawable(
				ResourceManager.shared().atlasKeyBoard
						.findRegion("default_icon_delete")));

		// Creates the letter keys; this runs before btnShift exists, which works only because
		// onShowTypeChar never touches it, unlike onShowTypeNumber.
		onShowTypeChar();

		btnShift = new TextButton("", ResourceManager.shared().skinKeyboard);
		btnShift.setPosition(xBtnShift, yBeginRow3);
		btnShift.setWidth(wBtnShift);
		// Starts with the inactive shift icon and no label.
		onSetActiveShift(false);
		btnShift.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {				
				// On the letter page shift toggles case; on the other pages it flips between
				// numbers and symbols, e.g. isType 1 shows symbols and becomes 2.
				if (isType == 0) {
					onSetActiveShift(isShift ? false : true);
					isShift = !isShift;
				} else if (isType == 1) {
					onShowTypeNumber(false);
					isType = 2;
				} else {
					onShowTypeNumber(true);
					isType = 1;
				}
				BaseInfo.getInstance().startKeyboardNormal();
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		addActor(btnShift);

		btnDelete = new TextButton("", ResourceManager.shared().styleSpecialKeyboard);
		btnDelete.setPosition(xBtnDelete, yBeginRow3);
		btnDelete.setWidth(wBtnShift);

		imgDelete.setPosition(xImgDelete, yImgDelete);

		btnDelete.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				BaseInfo.getInstance().startKeyboardDelete();
				// Deletion starts at once, pauses after 0.07 s and resumes after a further 0.3 s
				// for as long as the key stays down; act turns the flag into one deleteText every
				// fifth frame.
				isPressDelete = true;
				addAction(Actions.sequence(Actions.delay(0.07f),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								isPressDelete = false;
							}
						}), Actions.delay(0.3f), Actions.run(new Runnable() {
							@Override
							public void run() {
								isPressDelete = true;
							}
						})));
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Release stops the repeat; clearActions drops every action on this group,
				// including a slide animation that is still running.
				isPressDelete = false;
				clearActions();
			}
		});

		btnDelete.addActor(imgDelete);
		addActor(btnDelete);
		btnType = new TextButton("123", ResourceManager.shared().skinKeyboard);
		btnType.setPosition(xBtnType, yBtnType);
		btnType.setWidth(wBtnNormal);
		btnType.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// From letters this key switches to numbers and relabels itself ABC; from numbers
				// or symbols it returns to letters with shift off.
				if (isType == 0) {
					onShowTypeNumber(true);
					isType = 1;
					btnType.setText("ABC");
					btnShift.setText("#+=");
				} else {
					onShowTypeChar();
					isType = 0;
					btnType.setText("123");
					onSetActiveShift(false);
				}
				BaseInfo.getInstance().startKeyboardNormal();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		addActor(btnType);

		btnCancel = new TextButton("", ResourceManager.shared().skinKeyboard);
		btnCancel.setPosition(xBtnCancel, yBtnType);
		btnCancel.setWidth(wBtnNormal);
		imgCancel.setPosition(xImgCancel, yImgCancel);
		btnCancel.addActor(imgCancel);

		btnCancel.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Cancel resets Res.onClickDone, hides, notifies myListener and restores
				// groupActor; myListener must already be set by onShow.
				Res.onClickDone = false;
				BaseInfo.getInstance().startKeyboardNormal();
				onHide();
				myListener.onChildScrDismiss();
				onMoveGroup(groupActor, oldX, oldY, isMove);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		addActor(btnCancel);

		btnSpace = new TextButton("Space", ResourceManager.shared().skinKeyboard);
		btnSpace.setPosition(xBtnSpace, yBtnType);
		btnSpace.setWidth(wBtnSpace);
		btnSpace.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Space goes through setText like any other key; lowercasing leaves it unchanged.
				setText(" ");
				BaseInfo.getInstance().startKeyboardSpace();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		addActor(btnSpace);
		btnDone = new TextButton("Done", ResourceManager.shared().skinKeyboard);
		btnDone.setPosition(xBtnDone, yBtnType);
		btnDone.setWidth(wBtnDone);
		btnDone.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Behaviour follows the label, compared case-insensitively: send, next, or
				// anything else, which is treated as done.
				if (btnDone.getText().toString().toLowerCase().equals("send")) {
					// Send marks Res.onClickDone true and hides, leaving the cursor where it is.
					Res.onClickDone = true;
					onHide();
					onMoveGroup(groupActor, oldX, oldY, isMove);
				} else {
					if (btnDone.getText().toString().toLowerCase()
							.equals("next")) {

						// Next hands focus on: the current field gets next(false), the found field
						// becomes currentTextField with its cursor at the end, and the label is
						// recomputed for the new field.
						currentTextField.next(false);
						MyTextField cTextField = findNextTextField();
						
						if (cTextField != null) {
							onSetTextField(cTextField,
									cTextField.isPasswordMode(),
									cTextField.getMessageText());
						}
						currentTextField.setCursorPosition(currentTextField
								.getText().length());
						if (findNextTextField() == null) {
							btnDone.setText("Done");
						} else {
							btnDone.setText("Next");
						}

						// Raises groupActor 90 above wherever it is now, so each Next lifts it
						// further while oldY still holds the spot for the final restore.
						onMoveGroup(groupActor, oldX, groupActor.getY() + 90,
								isMove);
					} else {
						Res.onClickDone = false;
						currentTextField.setCursorPosition(currentTextField.getText().length());
						BaseInfo.getInstance().startKeyboardNormal();
						onHide();
						onMoveGroup(groupActor, oldX, oldY, isMove);
					}
					
				}
				// Runs in every branch, Next included.
				myListener.onChildScrDismiss();
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		addActor(btnDone);

		txtInput = new MyTextField("", ResourceManager.shared().txtStyleKeyBoard);
		txtInput.setSize(wTxtInput, hTxtInput);
		txtInput.setMessageText("Text input");
		txtInput.setPosition(xTxtInput, yTxtInput);

		btnClear = new Image(new TextureRegionDrawable(
				ResourceManager.shared().atlasKeyBoard
						.findRegion("default_icon_delete")));
		btnClear.setSize(50, 30);
		// Sits at local x 420, past the right end of the key rows at 400, and just above the
		// preview field at y 305.
		btnClear.setPosition(420, yTxtInput + 15);
		btnClear.setVisible(false);
		// Clearing empties both the preview and the target field.
		btnClear.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				txtInput.setText("");
				currentTextField.setText("");
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		popup = new TextButton("", ResourceManager.shared().stylePopupkeyboard);
		popup.setSize(100, 100);
		popup.setVisible(false);
		addActor(popup);
	}

	/**
	 * Rebuilds all 26 letter keys with fresh buttons and listeners after removing any number or
	 * symbol keys; it also clears shift, so letters start lowercase.
	 */
	private void onShowTypeChar() {
		isShift = false;
		for (int i = 0; i < btnNumber.length; i++) {
			if (btnNumber[i] != null) {
				btnNumber[i].remove();
			}
		}

		for (int i = 0; i < btnNormals.length; i++) {
			btnNormals[i] = new TextButton(character[i],
					ResourceManager.shared().skinKeyboard);

			float xBtn, yBtn;

			// Rows hold 10, 9 and 7 keys: i 0-9 at -400 + 80i (Q at -400 to P at 320), 10-18 from
			// -352 (A to L at 288), 19-25 from -280 (Z to M at 200).
			if (i < 10) {
				xBtn = xBeginRow1 + i * deltaWidth;
				yBtn = yBeginRow1;
			} else if (i < 19) {
				xBtn = xBeginRow2 + (i - 10) * deltaWidth;
				yBtn = yBeginRow2;
			} else {
				xBtn = xBeginRow3 + (i - 19) * deltaWidth;
				yBtn = yBeginRow3;
			}
			// The anonymous listeners need final copies of the index, position and label.
			final String kyTu;
			final int j = i;
			final float btnX = xBtn;
			final float btnY = yBtn;
			btnNormals[i].setPosition(xBtn, yBtn);
			btnNormals[i].setWidth(wBtnNormal);
			kyTu = character[i];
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
					// Types the button's label, then shows the popup 5 left of and 70 above the
					// key, e.g. Q at (-400, 230) puts it at (-405, 300).
					setText(btnNormals[j].getText().toString());
					BaseInfo.getInstance().startKeyboardNormal();
					popup.setPosition(btnX - 5, btnY + 70);
					popup.setText(kyTu);
					popup.setVisible(true);
					return super.touchDown(event, x, y, pointer, button);
				}

			});

			addActor(btnNormals[i]);
		}
		// The replacement popup goes last in the child list, so it draws above the new keys.
		if (popup != null) {
			popup.remove();
		}
		popup = new TextButton("", ResourceManager.shared().stylePopupkeyboard);
		popup.setSize(100, 100);
		popup.setVisible(false);
		addActor(popup);
	}

	/**
	 * Shows numbers when isNumber is true and symbols otherwise, removing all letter buttons and
	 * earlier number or symbol buttons before creating 25 new ones.
	 */
	private void onShowTypeNumber(boolean isNumber) {
		for (int i = 0; i < btnNormals.length; i++) {
			if (btnNormals[i] != null) {
				btnNormals[i].remove();
			}
		}

		for (int i = 0; i < btnNumber.length; i++) {
			if (btnNumber[i] != null) {
				btnNumber[i].remove();
			}
		}
		String kytu;
		for (int i = 0; i < btnNumber.length; i++) {
			if (isNumber) {
				kytu = number[i];
				btnNumber[i] = new TextButton(number[i],
						ResourceManager.shared().skinKeyboard,
						"btnNormalKeyboard");
				// Shift loses its icons and becomes a text key naming the other page: #+= on the
				// number page, 123 on the symbol page.
				btnShift.removeActor(imgUnShift);
				btnShift.removeActor(imgShift);
				btnShift.setText("#+=");
			} else {
				kytu = characterSpecial[i];
				btnNumber[i] = new TextButton(characterSpecial[i],
						ResourceManager.shared().skinKeyboard,
						"btnNormalKeyboard");
				btnShift.removeActor(imgUnShift);
				btnShift.removeActor(imgShift);
				btnShift.setText("123");
			}

			float xBtn, yBtn;

			// Rows hold 10, 10 and 5 keys: the first two both start at -400 with step 80, and the
			// last five are 92 wide at -260 + 104(i - 20), i.e. -260, -156, -52, 52 and 156.
			if (i < 10) {
				xBtn = xBeginRow1 + i * deltaWidth;
				yBtn = yBeginRow1;
				btnNumber[i].setWidth(wBtnNormal);
			} else if (i < 20) {
				xBtn = xBeginRow1 + (i - 10) * deltaWidth;
				yBtn = yBeginRow2;
				btnNumber[i].setWidth(wBtnNormal);
			} else {
				xBtn = xBeginRow32 + (i - 20) * deltaWidth2;
				yBtn = yBeginRow3;
				btnNumber[i].setWidth(wBtnNormal + 15);
			}
			final int j = i;
			final String kyTu = kytu;
			btnNumber[i].setPosition(xBtn, yBtn);
			final float btnX = xBtn;
			final float btnY = yBtn;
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
					setText(btnNumber[j].getText().toString());
					BaseInfo.getInstance().startKeyboardNormal();
					popup.setPosition(btnX - 5, btnY + 70);
					popup.setText(kyTu);
					popup.setVisible(true);
					return super.touchDown(event, x, y, pointer, button);
				}
			});

			addActor(btnNumber[i]);
		}
		if (popup != null) {
			popup.remove();
		}
		// This page's popup uses the skin's btnPopup style rather than stylePopupkeyboard.
		popup = new TextButton("", ResourceManager.shared().skinKeyboard,
				"btnPopup");
		popup.setSize(100, 100);
		popup.setVisible(false);
		addActor(popup);
	}

	/**
	 * Shows the icon that matches isActive and drops the label; removing an image that is not a
	 * child does nothing.
	 */
	private void onSetActiveShift(boolean isActive) {
		btnShift.setText("");
		if (isActive) {
			btnShift.removeActor(imgUnShift);
			btnShift.addActor(imgShift);
		} else {
			btnShift.removeActor(imgShift);
			btnShift.addActor(imgUnShift);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Pivots the background on its center every frame, so the x scale from the constructor
		// stretches it about its middle.
		bkg.setOriginX(bkg.getWidth() / 2);
		bkg.setOriginY(bkg.getHeight() / 2);
		super.draw(batch, parentAlpha);
	}

	/**
	 * Inserts kyTu at each field's own cursor and moves both cursors on by one, e.g. text "ac"
	 * with cursor 1 and key B gives "abc" with cursor 2; the step of one fits the single-character
	 * keys.
	 */
	public void setText(String kyTu) {
		int position = txtInput.getCursorPosition();
		String s = kyTu;
		// Key labels are uppercase, so lowercase is the default and shift keeps capitals; digits
		// and symbols pass through unchanged.
		if (!isShift) {
			s = s.toLowerCase();
		}

		txtInput.setText(txtInput.getText().toString().substring(0, position)
				+ (s)
				+ txtInput.getText()
						.toString()
						.substring(txtInput.getCursorPosition(),
								txtInput.getText().length()));

		txtInput.setCursorPosition(position + 1);

		// The target's cursor is read on its own because it need not match the preview's.
		int positionPass = currentTextField.getCursorPosition();

		if (!isShift) {
			kyTu = kyTu.toLowerCase();
		}

		currentTextField
				.setText(currentTextField.getText()
						.toString()
						.substring(0, positionPass)
						+ (kyTu)
						+ currentTextField
								.getText()
								.toString()
								.substring(currentTextField.getCursorPosition(),
										currentTextField.getText().length()));

		currentTextField.setCursorPosition(positionPass + 1);
	}

	/**
	 * Removes the character before each field's cursor and moves that cursor back one, e.g. "abc"
	 * with cursor 2 becomes "ac" with cursor 1; at cursor 0 the text is rebuilt unchanged.
	 */
	public void deleteText() {
		int endSelected;
		int position = txtInput.getCursorPosition();
		if (position == 0) {
			endSelected = position;
		} else {
			endSelected = position - 1;
		}
		txtInput.setText(txtInput.getText().toString()
				.substring(0, endSelected)
				+ txtInput
						.getText()
						.toString()
						.substring(txtInput.getCursorPosition(),
								txtInput.getText().length()));

		txtInput.setCursorPosition(endSelected);

		int positionPass = currentTextField.getCursorPosition();

		if (positionPass == 0) {
			endSelected = positionPass;
		} else {
			endSelected = positionPass - 1;
		}

		currentTextField
				.setText(currentTextField.getText()
						.toString()
						.substring(0, endSelected)
						+ currentTextField
								.getText()
								.toString()
								.substring(currentTextField.getCursorPosition(),
										currentTextField.getText().length()));
		currentTextField.setCursorPosition(endSelected);
	}

	public void onSetTextOld(String s) {
	}

	/**
	 * Shows the keyboard and lifts groupActor; nameDone labels the done key, or if it is empty the
	 * key reads Next when findNextTextField finds a field and Done otherwise.
	 */
	public void onShow(String nameDone, boolean isDialog, Actor groupActor,
			ChildScrListener myListener) {
		this.groupActor = groupActor;
		this.isMove = true;
		this.isDialog = isDialog;
		this.myListener = myListener;

		if (groupActor != null) {
			if (!isShow) {
				oldX = groupActor.getX();
				oldY = groupActor.getY();
			}
			// The oldY terms cancel, so the target y is deltaY minus the field's y: deltaY 280 and
			// field y 100 move the group to 180.
			onMoveGroup(groupActor, oldX, oldY
					+ (deltaY - currentTextField.getY() - oldY), isMove);
		}
		if (nameDone.length() > 0) {
			btnDone.setText(nameDone);
		} else {
			if (findNextTextField() == null) {
				btnDone.setText("Done");
			} else {
				btnDone.setText("Next");
			}

		}

		// The preview starts as a copy of the target's text with its cursor at the end.
		txtInput.setText(currentTextField.getText());
		txtInput.setCursorPosition(txtInput.getText().length());

		// Only a hidden keyboard slides in: both groups jump to y -400 and move to 0 over 0.2 s,
		// while a call made when already shown just refreshes the target, label and lift.
		if (!isShow) {

			clearActions();
			setPosition(getX(), -400);
			setVisible(true);
			addAction(Actions.sequence(Actions.moveTo(getX(), 0, 0.2f)));

			groupNone.clearActions();
			groupNone.setPosition(groupNone.getX(), -400);
			groupNone.setVisible(true);
			groupNone.addAction(Actions.sequence(Actions.moveTo(groupNone.getX(), 0, 0.2f)));
			isShow = true;
			MainGame.isShowKeyboard = isShow;
		}
	}

	/**
	 * Same as the first onShow, but it first rebuilds the keys: type 1 opens the number page, and
	 * any other value opens the letter page with shift off.
	 */
	public void onShow(String nameDone, boolean isDialog, Actor groupActor,
			int type, ChildScrListener myListener) {

		this.groupActor = groupActor;
		this.isMove = true;
		this.isDialog = isDialog;

		if (type == 1) {
			isType = 1;
			btnType.setText("ABC");
			onShowTypeNumber(true);
		} else {
			onShowTypeChar();
			isType = 0;
			btnType.setText("123");
			onSetActiveShift(false);
		}

		this.myListener = myListener;

		if (groupActor != null) {
			if (!isShow) {
				oldX = groupActor.getX();
				oldY = groupActor.getY();
			}
			onMoveGroup(groupActor, oldX, oldY
					+ (deltaY - currentTextField.getY() - oldY), isMove);
		}
		if (nameDone.length() > 0) {
			btnDone.setText(nameDone);
		} else {
			if (findNextTextField() == null) {
				btnDone.setText("Done");
			} else {
				btnDone.setText("Next");
			}

		}

		txtInput.setText(currentTextField.getText());
		txtInput.setCursorPosition(txtInput.getText().length());

		if (!isShow) {

			clearActions();
			setPosition(getX(), -400);
			setVisible(true);
			addAction(Actions.sequence(Actions.moveTo(getX(), 0, 0.2f)));

			groupNone.clearActions();
			groupNone.setPosition(groupNone.getX(), -400);
			groupNone.setVisible(true);
			groupNone.addAction(Actions.sequence(Actions.moveTo(groupNone.getX(), 0, 0.2f)));
			isShow = true;
			MainGame.isShowKeyboard = isShow;
		}
	}

	/**
	 * Same as the first onShow, except that flag sets isMove, so false keeps groupActor in place
	 * now and on hide.
	 */
	public void onShow(String nameDone, boolean isDialog, Actor groupActor,
			boolean flag, ChildScrListener myListener) {
		this.groupActor = groupActor;
		this.isMove = flag;
		this.isDialog = isDialog;
		this.myListener = myListener;
		if (groupActor != null) {
			if (!isShow) {
				oldX = groupActor.getX();
				oldY = groupActor.getY();
			}
			onMoveGroup(groupActor, oldX, oldY
					+ (deltaY - currentTextField.getY() - oldY), isMove);
		}
		if (nameDone.length() > 0) {
			btnDone.setText(nameDone);
		} else {
			if (findNextTextField() == null) {
				btnDone.setText("Done");
			} else {
				btnDone.setText("Next");
			}

		}

		txtInput.setText(currentTextField.getText());
		txtInput.setCursorPosition(txtInput.getText().length());

		if (!isShow) {

			clearActions();
			setPosition(getX(), -400);
			setVisible(true);
			addAction(Actions.sequence(Actions.moveTo(getX(), 0, 0.2f)));

			groupNone.clearActions();
			groupNone.setPosition(getX(), -400);
			groupNone.setVisible(true);
			groupNone.addAction(Actions.sequence(Actions.moveTo(groupNone.getX(), 0, 0.2f)));
			isShow = true;
			MainGame.isShowKeyboard = isShow;
		}
	}

	/**
	 * Deferred with postRunnable to the next frame on the render thread; isShow stays true until
	 * then, so a second call in the same frame posts a second hide.
	 */
	public void onHide() {
		if (!isShow) {
			return;
		}

		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				// Slides down to -400 over 0.1 s, then hides and removes itself from its stage;
				// onShow does not add it back, so onAddKeyBoard must run before the next show.
				addAction(Actions.sequence(Actions.moveTo(getX(), -400, 0.1f), new Action() {
					@Override
					public boolean act(float delta) {
						setVisible(false);
						remove();
						return true;
					}
				}));
				groupNone.addAction(Actions.sequence(
						Actions.moveTo(groupNone.getX(), -400, 0.1f), new Action() {
							@Override
							public boolean act(float delta) {

								groupNone.setVisible(false);
								groupNone.remove();
								// Also dismisses the platform's own on-screen keyboard.
								Gdx.input.setOnscreenKeyboardVisible(false);
								return true;
							}
						}));

				// Drops keyboard focus on both the dialog stage and the current stage.
				mainGame.playscreen.stageDialog.unfocusAll();
				mainGame.playscreen.getCurrentStage().unfocusAll();
				isShow = false;
				MainGame.isShowKeyboard = isShow;

			}
		});
	}

	public void setTextBtnDone(String textBtn) {
		btnDone.setText(textBtn);
	}

	/**
	 * Selects the field to edit and copies its password mode and hint onto the preview; the Next
	 * key calls it with the found field's own settings.
	 */
	public void onSetTextField(MyTextField currentTextfield, boolean mode,
			String message) {
		this.currentTextField = currentTextfield;


		if (mode) {
			txtInput.setPasswordCharacter('*');
			txtInput.setPasswordMode(true);
		} else {
			txtInput.setPasswordMode(false);
		}

		txtInput.setMessageText(message);
	}

	/**
	 * Places both groups at x 400 and adds one of them to stageKeyboard: this whole keyboard on
	 * desktop, elsewhere only groupNone with the backdrop.
	 */
	public void onAddKeyBoard() {
		setPosition(400, 0);
		groupNone.setPosition(400, 0);
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			mainGame.playscreen.stageKeyboard.addActor(this);
		} else {
			mainGame.playscreen.stageKeyboard.addActor(groupNone);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// While delete is held, count runs from 1 to 5, then one character is deleted and count
		// returns to 0.
		if (isPressDelete) {
			count++;
			if (count > 4) {
				deleteText();
				count = 0;
			}
		}

		// The clear icon shows only while the preview holds text.
		if (txtInput.getText().length() > 0) { // nhap Text
			btnClear.setVisible(true);
		} else {
			btnClear.setVisible(false);
		}
	}

	/**
	 * Picks a field below the current one for the Next key, returning null if there is none; the
	 * last match in stage order wins, not the nearest field.
	 */
	private MyTextField findNextTextField() {
		MyTextField nextCurrentTextfield = null;

		// Dialog mode searches only the Dialog actors of the current stage, two levels deep; other
		// groups are skipped.
		if (isDialog) {
			Array<Actor> actors = mainGame.playscreen.getCurrentStage()
					.getActors();
			for (int i = 0; i < actors.size; i++) {
				Actor actor = actors.get(i);
				// Top-level fields need only a smaller y; nested ones must also start at or right
				// of the current field and be visible, and a nested current field fails the strict
				// y test by itself.
				if (actor != currentTextField) {
					if (actor instanceof MyTextField) {
						if (currentTextField.getY() > ((MyTextField) actor)
								.getY()) {
							nextCurrentTextfield = (MyTextField) actor;
						}
					}
					if (actor instanceof Dialog) {
						SnapshotArray<Actor> groupActors = ((Group) actor)
								.getChildren();
						for (int j = 0; j < groupActors.size; j++) {
							Actor actor1 = groupActors.get(j);
							if (actor1 instanceof Group) {
								SnapshotArray<Actor> groupActors2 = ((Group) actor1)
										.getChildren();
								for (int k = 0; k < groupActors2.size; k++) {
									Actor actor2 = groupActors2.get(k);
									if (actor2 instanceof MyTextField) {
										if (currentTextField.getY() > ((MyTextField) actor2)
												.getY()) {
											if (currentTextField.getX() <= ((MyTextField) actor2)
													.getX()) {
												if (((MyTextField) actor2)
														.isVisible()) {
													nextCurrentTextfield = (MyTextField) actor2;
													// Breaks only the k loop, so the scan goes on with
													// the dialog's next child and may replace this
													// match.
													break;
												}
											}
										}
									}
								}

							}
							if (actor1 instanceof MyTextField) {
								if (currentTextField.getY() > ((MyTextField) actor1)
										.getY()) {
									if (currentTextField.getX() <= ((MyTextField) actor1)
											.getX()) {
										if (((MyTextField) actor1).isVisible()) {
											nextCurrentTextfield = (MyTextField) actor1;
											// Leaves this dialog's children, but later stage
											// actors can still replace the match.
											break;
										}
									}
								}
							}
						}
					}
				}
			}
		} else {
			Array<Actor> actors = mainGame.playscreen.getCurrentStage()
					.getActors();
			for (int i = 0, n = actors.size; i < n; i++) {
				Actor actor = actors.get(i);
				if (actor != currentTextField) {
					if (actor instanceof MyTextField) {
						if (currentTextField.getY() > ((MyTextField) actor)
								.getY()) {
							nextCurrentTextfield = (MyTextField) actor;
						}
					}
					// Outside dialogs the direct children of every top-level group are searched,
					// one level only.
					if (actor instanceof Group) {
						SnapshotArray<Actor> groupActors = ((Group) actor)
								.getChildren();
						for (int j = 0; j < groupActors.size; j++) {
							Actor actor1 = groupActors.get(j);
							if (actor1 instanceof MyTextField) {
								if (currentTextField.getY() > ((MyTextField) actor1)
										.getY()) {
									if (currentTextField.getX() <= ((MyTextField) actor1)
											.getX()) {
										if (((MyTextField) actor1).isVisible()) {
											nextCurrentTextfield = (MyTextField) actor1;
											break;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return nextCurrentTextfield;
	}

	/**
	 * Snaps the actor to where it is, then moves it to (x, y) over 0.1 s; nothing happens if
	 * isMove is false or the actor is null.
	 */
	public void onMoveGroup(Actor group, float x, float y, boolean isMove) {
		if (isMove && group != null) {
			group.addAction(Actions.sequence(Actions.moveTo(group.getX(), group.getY()),
					Actions.moveTo(x, y, 0.1f)));
		}
	}

	public boolean isShow() {
		return isShow;
	}
}
