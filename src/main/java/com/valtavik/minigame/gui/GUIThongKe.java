/*
 * Shows a pop-up statistics panel for the Tai/Xiu dice game, built from the history held in
 * txGames. The constructor builds two tabs inside one background. Tab one holds two result grids
 * with Tai and Xiu counts. Tab two holds four checkboxes whose states are copied into the check
 * flags, and the arrow buttons swap which tab is visible. txGames must be assigned before SHOW_GUI
 * or shiftlist rebuild the grids from its parallel gameIds and dice lists; otherwise the builders
 * return early and leave the grids empty. show and hide scale the panel about its centre and keep
 * isShow in step.
 */
package com.valtavik.minigame.gui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.controller.ResourceManager;
import com.valtavik.main.eSounds;
import com.valtavik.minigame.cmd.VarTaiXiuGames;
import com.valtavik.other.SoundMgr;
import com.valtavik.utils.RTL;

public class GUIThongKe extends Group {
	public long startX = 59;
	public long startY = 233;
	public long chartHeight = 80;
	public float pointInterval = 13.55f;
	/**
	 * Set true as soon as show starts, but set false only when the hide animation finishes.
	 */
	public boolean isShow = false;
	/**
	 * Mirror the four checkboxes on tab two; each box's listener copies its checked state into one
	 * of these.
	 */
	public boolean checkTong = true, checkXX1 = true, checkXX2 = true,
			checkXX3 = true;

	private Image bgcontainer1, bgcontainer2, bkg_thongke;
	private Table listImgTaiXiu, listImgTaiXiuTop;
	public Group containerTab1, containerTab2;
	public Label labelTaiTop, labelXiuTop, labelTaiBot, labelXiuBot, labelInningsRecent;
	/**
	 * Index of the first game drawn in the top grid, recomputed by initListTaiXiuTable through
	 * countnumCol.
	 */
	public int inningsStartTable, inningsStartBot;
	private MyButton buttonNext, buttonPre, buttonClose;
	private CheckBox buttonCheckTong, buttonCheckXX1, buttonCheckXX2,
			buttonCheckXX3;

	/**
	 * Source of the game history; gameIds, dice1, dice2 and dice3 are read with the same index, so
	 * they must be equally long.
	 */
	public VarTaiXiuGames txGames;

	public GUIThongKe() {
		initGroup();
	}

	/**
	 * Order matters: init creates every actor, then setPos and addAct place and attach them, and
	 * createScoll needs containerTab1 to exist already. Sizing to the background and centring the
	 * origin makes the scale animations in show and hide grow and shrink from the middle.
	 */
	public void initGroup() {
		init();
		setPos();
		addAct();
		createScoll();
		this.setSize(bkg_thongke.getWidth(), bkg_thongke.getHeight());
		this.setOrigin(Align.center);
	}

	public void init() {
		containerTab1 = new Group();
		containerTab2 = new Group();
		bkg_thongke = new Image(ResourceManager.shared().atlasGamebai
			.findRegion("bg-statistic"));
		bgcontainer1 = new Image(ResourceManager.shared().atlasGamebai
			.findRegion("container_Tab1"));
		bgcontainer2 = new Image(ResourceManager.shared().atlasGamebai
			.findRegion("container_Tab2"));
		labelTaiTop = new Label("", ResourceManager.shared().lblStyleRoboto18B);
		labelXiuTop = new Label("", ResourceManager.shared().lblStyleRoboto18B);
		labelTaiBot = new Label("", ResourceManager.shared().lblStyleRoboto18B);
		labelXiuBot = new Label("", ResourceManager.shared().lblStyleRoboto18B);
		labelInningsRecent = new Label("", ResourceManager.shared().lblStyleRoboto16);
		// One style is shared by all four checkboxes, so changing it changes all of them.
		CheckBox.CheckBoxStyle stChecXX1 = new CheckBox.CheckBoxStyle();
		stChecXX1.checkboxOff = new TextureRegionDrawable(ResourceManager
			.shared().atlasGamebai.findRegion("checkbox_none"));
		stChecXX1.checkboxOn = new TextureRegionDrawable(ResourceManager
			.shared().atlasGamebai.findRegion("checkbox_check"));
		stChecXX1.font = ResourceManager.shared().fontroboto14;
		stChecXX1.fontColor = Color.valueOf("#FD4383");

		buttonCheckTong = new CheckBox("  Tổng", stChecXX1);
		// Plays the click sound, then copies the new checked state into checkTong; the other three
		// listeners do the same for their own flag.
		buttonCheckTong.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				SoundMgr.getInstance().playSound(eSounds.SOUND_BUTTON_CLICK);
				if (buttonCheckTong.isChecked()) {
					checkTong = true;
				} else {
					checkTong = false;
				}
			}
		});

		buttonCheckXX1 = new CheckBox("  Xúc xắc 1", stChecXX1);
		buttonCheckXX1.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				SoundMgr.getInstance().playSound(eSounds.SOUND_BUTTON_CLICK);
				if (buttonCheckXX1.isChecked()) {
					checkXX1 = true;
				} else {
					checkXX1 = false;
				}

			}
		});
		buttonCheckXX2 = new CheckBox("  Xúc xắc 2", stChecXX1);
		buttonCheckXX2.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				SoundMgr.getInstance().playSound(eSounds.SOUND_BUTTON_CLICK);
				if (buttonCheckXX2.isChecked()) {
					checkXX2 = true;
				} else {
					checkXX2 = false;
				}
			}
		});
		buttonCheckXX3 = new CheckBox("  Xúc xắc 3", stChecXX1);
		buttonCheckXX3.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				SoundMgr.getInstance().playSound(eSounds.SOUND_BUTTON_CLICK);
				if (buttonCheckXX3.isChecked()) {
					checkXX3 = true;
				} else {
					checkXX3 = false;
				}
			}
		});

		// The forward arrow lives on tab one and the back arrow on tab two, so each one only swaps
		// to the other tab.
		buttonNext = new MyButton("", ResourceManager.shared().atlasGamebai
			.findRegion("arrow-right")) {

			@Override
			public void precessClicked() {
				containerTab1.setVisible(false);
				containerTab2.setVisible(true);
			}
		};

		buttonPre = new MyButton("", ResourceManager.shared().atlasGamebai
			.findRegion("arrow-left")) {

			@Override
			public void precessClicked() {
				containerTab2.setVisible(false);
				containerTab1.setVisible(true);

			}
		};

		buttonClose = new MyButton("", ResourceManager.shared().atlasGamebai
			.findRegion("close")) {

			@Override
			public void precessClicked() {
				hide();
			}
		};
	}

	public void setPos() {
		// Places the whole panel; every child position below is relative to it, with y growing
		// upward.
		setPosition(380, 0);

		bkg_thongke.setPosition(0, 10);
		buttonClose.setPosition(316, 257);
		bgcontainer1.setPosition(-7, 21);
		bgcontainer2.setPosition(15, 21);
		buttonNext.setPosition(305, 110);
		buttonPre.setPosition(5, 110);
		buttonCheckTong.setPosition(27, 234);
		buttonCheckXX1.setPosition(82, 234);
		buttonCheckXX2.setPosition(163, 234);
		buttonCheckXX3.setPosition(244, 234);

		labelTaiTop.setPosition(107, 255);
		// Each Xiu label takes its Tai label's y so the pair sits on one line.
		labelXiuTop.setPosition(153, labelTaiTop.getY());
		labelTaiBot.setPosition(107, 127);
		labelXiuBot.setPosition(153, labelTaiBot.getY());

		labelTaiTop.setColor(Color.valueOf("#0efbfb"));
		labelXiuTop.setColor(Color.BLACK);
		labelTaiBot.setColor(Color.valueOf("#0efbfb"));
		labelXiuBot.setColor(Color.BLACK);
	}

	public void addAct() {
		// The background is added first so it draws beneath everything; the close button is added
		// last so it stays on top of both tabs.
		this.addActor(bkg_thongke);

		containerTab1.addActor(bgcontainer1);
		containerTab1.addActor(buttonNext);
		containerTab1.addActor(labelTaiTop);
		containerTab1.addActor(labelXiuTop);
		containerTab1.addActor(labelTaiBot);
		containerTab1.addActor(labelXiuBot);

		containerTab2.addActor(bgcontainer2);
		containerTab2.addActor(buttonPre);
		containerTab2.addActor(buttonCheckTong);
		containerTab2.addActor(buttonCheckXX1);
		containerTab2.addActor(buttonCheckXX2);
		containerTab2.addActor(buttonCheckXX3);

		this.addActor(containerTab1);
		this.addActor(containerTab2);
		// Tab two starts hidden, so the panel opens on the result grids.
		containerTab2.setVisible(false);

		this.addActor(buttonClose);
	}

	public void drawChartTong() {
	}

	public void drawChartXX1() {
	}

	public void drawChartXX2() {
	}

	public void drawChartXX3() {
	}

	/**
	 * Reads the last entry, so the lists must hold at least one game. Example: game 120 with dice
	 * 4, 5 and 2 sums to 11 and shows TÀI 11(4-5-2) after "(#120) - " and a markup tag; a sum of
	 * 10 or less is labelled XỈU.
	 */
	public void loadInningsRecent() {
		if (txGames == null) {
			return;
		}
		int id = txGames.gameIds.size() - 1;
		int sum = txGames.dice1.get(id) + txGames.dice2.get(id)
				+ txGames.dice3.get(id);
		String strLb = sum + "" + "(" + txGames.dice1.get(id) + "-"
				+ txGames.dice2.get(id) + "-" + txGames.dice3.get(id) + ")";
		labelInningsRecent.setText("(#" + txGames.gameIds.get(id) + ")" + " - "
				+ (sum >= 11 ? "[#0]TÀI " + strLb : "[]XỈU " + strLb));
	}

	/**
	 * Builds the top grid for one page only, starting at countnumCol's index, so taiCount and
	 * xiuCount cover just the games on that page. The table is cleared even when txGames is null.
	 */
	public void initListTaiXiuTable() {
		listImgTaiXiuTop.clearChildren();
		if (txGames == null) {
			return;
		}
		inningsStartTable = countnumCol();
		int taiCount = 0;
		int xiuCount = 0;
		int col = 0;
		int row = 0;
		int row_ = 0;
		for (int i = inningsStartTable; i < txGames.gameIds.size(); i++) {
			Group container = new Group();
			int sum = txGames.dice1.get(i) + txGames.dice2.get(i)
					+ txGames.dice3.get(i);
			String iconTai = "";
			Color colorTai;
			// A sum of 11 or more counts as Tai, anything lower as Xiu.
			if (sum >= 11) {
				iconTai = "icon_TaiNumber";
				colorTai = Color.valueOf("#0efbfb");
				row_++;
				taiCount++;
			} else {
				iconTai = "icon_XiuNumber";
				colorTai = Color.WHITE;
				row_++;
				xiuCount++;
			}
			// The first game on the page never starts a new column; it stays at column 0, row 0.
			if (i != 0) {
				if (i != inningsStartTable) {
					int sumBefore = txGames.dice1.get(i - 1)
							+ txGames.dice2.get(i - 1)
							+ txGames.dice3.get(i - 1);
					// isAdd ends up true only when this game and the previous one fall on
					// different sides of 11.
					boolean isAdd = true;
					if ((sum >= 11 && sumBefore >= 11)
							|| (sum < 11 && sumBefore < 11)) {
						isAdd = false;
					}
					// start a new column when the result changes or the column is full
					if ((i > 0 && isAdd) || (i > 5 && row_ > 5)) {
						col++;
						row = 0;
						row_ = 0;
					} else {
						row++;
					}
				}
			}
			// The icons are only for display: the click handler is empty and touch is disabled
			// below.
			final MyButton mcicon = new MyButton(sum + "",
					ResourceManager.shared().atlasGamebai.findRegion(iconTai),
					ResourceManager.shared().fontroboto16, colorTai) {

				@Override
				public void precessClicked() {
				}
			};
			mcicon.setTouchable(Touchable.disabled);
			mcicon.getLabel().setFontScale(0.7f);
			// Columns step right and rows step down from the table's top-left by the icon size
			// plus a 1.1 gap. Each icon sits in its own unsized Group, so this offset alone sets
			// its place in the grid.
			mcicon.setPosition((mcicon.getWidth() + 1.1f) * col,
					-(mcicon.getHeight() + 1.1f) * row);
			// The newest game bobs 4 units up over 0.3 s and back over 0.4 s, repeating until the
			// grid is rebuilt.
			if (i == txGames.gameIds.size() - 1) {
				mcicon.addAction(Actions.forever(Actions
					.sequence(Actions.moveTo(mcicon.getX(),
						mcicon.getY() + 4, .3f, Interpolation.linear),
						Actions.moveTo(mcicon.getX(), mcicon.getY(), .4f,
							Interpolation.linear))));
			}
			container.addActor(mcicon);
			listImgTaiXiuTop.add(container);
		}
		labelTaiTop.setText("TÀI " + taiCount);
		labelXiuTop.setText("XỈU " + xiuCount);
	}

	/**
	 * Lays out every game in fixed columns of six, whatever its result, and counts Tai and Xiu
	 * over the whole history.
	 */
	public void initListTaiXiu() {
		if (txGames == null) {
			return;
		}
		listImgTaiXiu.clearChildren();
		int taiCount = 0;
		int xiuCount = 0;
		for (int i = 0; i < txGames.gameIds.size(); i++) {
			Group container = new Group();
			// each column holds up to six results
			for (int j = 0; j < 6 && i < txGames.gameIds.size(); j++) {
				final int sum = txGames.dice1.get(i) + txGames.dice2.get(i);
				String imgTX = "";
				if (sum + txGames.dice3.get(i) >= 11) {
					imgTX = "buttonTai";
					taiCount++;
				} else {
					imgTX = "buttonXiu";
					xiuCount++;
				}
				final Image mcicon = new Image(ResourceManager.shared().atlasGamebai
					.findRegion(imgTX));
				// Each icon sits 14.1 units below the one before; the container's 14.1 width
				// spaces the columns in the table.
				mcicon.setY(-14.1f * j);
				if (i == txGames.gameIds.size() - 1) {
					mcicon.addAction(Actions.forever(Actions
						.sequence(Actions.moveTo(mcicon.getX(),
							mcicon.getY() + 4, .3f, Interpolation.linear),
							Actions.moveTo(mcicon.getX(), mcicon.getY(), .4f,
								Interpolation.linear))));
				}
				container.addActor(mcicon);
				// The inner loop advances i itself for the first five slots, and the outer loop's
				// i++ moves past the sixth. Example: games 0 to 5 fill the first column, and the
				// next column starts at 6. If the history runs out partway through a column, the
				// inner condition stops and the outer loop ends.
				if (j < 5)
					i++;
			}
			container.setSize(14.1f, 14.1f);
			listImgTaiXiu.add(container);
		}
		labelTaiBot.setText("TÀI " + taiCount);
		labelXiuBot.setText("XỈU " + xiuCount);
	}

	private void createScoll() {
		// Both tables live in tab one, so they hide with it; the top grid sits at y 223 and the
		// bottom grid at y 107, each aligned to its top-left.
		listImgTaiXiuTop = new Table();
		listImgTaiXiuTop.align(Align.topLeft);
		listImgTaiXiuTop.setPosition(14, 223);
		containerTab1.addActor(listImgTaiXiuTop);
		listImgTaiXiu = new Table();
		listImgTaiXiu.align(Align.topLeft);
		listImgTaiXiu.setPosition(14, 107);
		containerTab1.addActor(listImgTaiXiu);
	}

	// index of the first game on the last page of 19 columns
	public int countnumCol() {
		// The array starts as {0, 1}; the first index of each new column is then handed to
		// RTL.insertArray.
		int[] array = { 0, 1 };
		int numCol = 1;
		int numSame = 0;
		for (int i = 0; i < txGames.gameIds.size(); i++) {
			numSame++;
			int sum = txGames.dice1.get(i) + txGames.dice2.get(i)
					+ txGames.dice3.get(i);
			if (i != 0) {
				boolean isAdd = true;
				int sumBefore = txGames.dice1.get(i - 1)
						+ txGames.dice2.get(i - 1) + txGames.dice3.get(i - 1);
				if ((sum >= 11 && sumBefore >= 11)
						|| (sum < 11 && sumBefore < 11)) {
					isAdd = false;
				}
				// A new column starts on a side change or when a seventh same-side game arrives;
				// numSame restarts at 1 because this game opens the column.
				if ((i > 0 && isAdd) || numSame > 6) {
					numCol += 1;
					numSame = 1;
					array = RTL.insertArray(array, i);
				}
			}
		}
		// With 19 columns or fewer, numpage is 0 and array[0], which is 0, is returned. With 25
		// columns numpage is 1 and array[20] is read. With 38 columns numpage drops from 2 to 1
		// because 38 divides evenly by 19.
		int numpage = numCol / 19;
		if (numCol % 19 == 0) {
			numpage -= 1;
		}
		return numCol <= 19 ? array[numpage * 19] : array[numpage * 19 + 1];
	}

	public int checknumpage() {
		return 0;
	}

	public void freezeBtn(MyButton button) {
	}

	/**
	 * Rebuilds both grids for new history without replaying the show animation or refreshing the
	 * recent-game label.
	 */
	public void shiftlist() {
		initListTaiXiuTable();
		initListTaiXiu();
		drawChartTong();
		drawChartXX1();
		drawChartXX2();
		drawChartXX3();
	}

	/**
	 * Starts the pop-in animation first; the grids are filled while it runs.
	 */
	public void SHOW_GUI() {
		show();
		initListTaiXiu();
		initListTaiXiuTable();
		loadInningsRecent();
		drawChartTong();
		drawChartXX1();
		drawChartXX2();
		drawChartXX3();
	}

	public void show() {
		// Clearing actions cancels a running hide, whose last step would otherwise reset isShow
		// after the panel reappears.
		clearActions();
		// Scale jumps to 0, grows to full size in 0.1 s, overshoots to 1.1 and settles back, 0.5 s
		// in all.
		addAction(Actions.sequence(Actions.scaleTo(0, 0),

		Actions.scaleTo(1, 1, 0.1f, Interpolation.linear),

		Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),

		Actions.scaleTo(1.0f, 1.0f, 0.2f, Interpolation.linear)));
		isShow = true;
	}

	public void hide() {
		clearActions();
		// Swells to 1.1, shrinks to nothing, and only then clears isShow, so isShow stays true
		// through the 0.3 s exit.
		addAction(Actions.sequence(Actions.scaleTo(1, 1, 0),

		Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.linear),

		Actions.scaleTo(0.0f, 0.0f, 0.1f, Interpolation.linear),

		Actions.run(new Runnable() {

			@Override
			public void run() {
				isShow = false;
			}
		})));
	}

}
