/*
 * Lays out a five-seat table screen: a countdown timer near the top centre, two bet buttons in the
 * bottom-right corner, and a hidden bet panel with a slider. The auto-start and table-start
 * callbacks reset the timer text and countdown and hide the buttons or the panel. The bet button
 * opens the panel with a range worked out from the table bet, and moving the slider writes the
 * picked amount into tiencuoc.
 */
package com.valtavik.game.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.GroupTimer;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.logic.RoomInfo;
import com.valtavik.screens.PlayScreen;

public class BaCayStage5 extends CasinoStage {
	private GroupTimer groupTimer = new GroupTimer();

	private Group gr_datcuoc;
	private Label currentMoney;

	private Image bkgLabelTo;
	private Label lblDatcuoc;
	private Image imgDatcuoc;
	private MyButton btnChon, btnClose;
	private Slider slider;

	/**
	 * Holds the countdown value last passed to onTimeAuToStart.
	 */
	byte time;

	private MyButton btnBocuoc;
	private MyButton btnDatcuoc;
	int turntimeBC;

	long timeReceiveTurnBC;// thời gian nhận turn của mình đánh
	/**
	 * tiencuoc holds the amount picked on the slider, and maxCuoc caps the range btnDatcuoc
	 * offers; the constructor sets both to 0.
	 */
	private long tiencuoc, maxCuoc;

	public BaCayStage5(PlayScreen playScreen, RoomInfo rInfo) {
		super(playScreen, rInfo);

		// The timer starts idle and sits 4 units left of the horizontal centre of the 800-wide
		// layout, at height 320.
		groupTimer.setRun(0);
		addActor(groupTimer);
		groupTimer.setPosition(400 - groupTimer.getWidth() / 2 - 4, 320);
		tiencuoc = 0;
		maxCuoc = 0;
		// The panel must be built before the next line hides it, or gr_datcuoc would still be
		// null.
		createDatcuoc();
		gr_datcuoc.setVisible(false);
	}

	public void resetData() {
		groupTimer.setText("Xin chờ");
		groupTimer.setRun(0);
	}

	@Override
	public void initPlayer() {
		this.addButton();
		nUsers = 5;
	}

	public void onFinishGame() {
	}

	/**
	 * Closes the bet panel, clears the auto-start flag and restarts the timer with a countdown of
	 * 10. It also records the start moment in milliseconds in timeReceiveTurnBC.
	 */
	public void startTableOk() {
		hideThanhcuoc();
		isAutoStart = false;
		turntime = 0;
		turntimeBC = 10;
		groupTimer.setText("Nặn bài");
		groupTimer.setRun(turntimeBC);

		timeReceiveTurnBC = System.currentTimeMillis();
		BaseInfo.getInstance().startTineCountAudio();
	}

	public boolean isAutoStart;

	/**
	 * Shows a waiting countdown of the given length and hides both bet buttons while it runs.
	 */
	public void onTimeAuToStart(byte time) {
		this.time = time;
		isAutoStart = true;
		groupTimer.setText("Xin chờ");
		groupTimer.setRun(time);
		disableAllBtnTable();
	}

	@Override
	public void addButton() {
		super.addButton();
		btnBocuoc = new MyButton("Bỏ Cược", ResourceManager.shared().atlasThanbai.findRegion("Buton_mau_xanh")) {
			@Override
			public void precessClicked() {
				btnBocuoc.setVisible(false);
				btnDatcuoc.setVisible(false);
			}
		};

		btnDatcuoc = new MyButton("Đặt Cược", ResourceManager.shared().atlasThanbai.findRegion("Buton_mau_xanh")) {
			@Override
			public void precessClicked() {
				// The range runs from twice the table bet up to the smaller of maxCuoc and ten
				// times the table bet. With betMoney 1000, a maxCuoc of 50000 gives 2000 to 10000
				// and a maxCuoc of 5000 gives 2000 to 5000.
				if (maxCuoc > BaseInfo.getInstance().betMoney * 10L) {
					showDatcuoc(BaseInfo.getInstance().betMoney * 2L, BaseInfo.getInstance().betMoney * 10L);
				} else {
					showDatcuoc(BaseInfo.getInstance().betMoney * 2L, maxCuoc);
				}
			}
		};
		// The button is widened before positioning, because the placement below reads both widths.
		btnDatcuoc.setSize(btnDatcuoc.getWidth()+10, btnDatcuoc.getHeight());

		// btnBocuoc is right-aligned 5 units in from the right edge, shifted by BaseInfo.screenX,
		// and btnDatcuoc sits 5 units to its left. If both are 120 wide and screenX is 0, they
		// land at x 675 and 550.
		btnBocuoc.setPosition(800 - btnBocuoc.getWidth()-5+BaseInfo.screenX, 5);
		btnDatcuoc.setPosition(btnBocuoc.getX() - btnDatcuoc.getWidth() - 5, 5);
		btnDatcuoc.setVisible(false);
		btnBocuoc.setVisible(false);
		addActor(btnBocuoc);
		addActor(btnDatcuoc);
	}

	public void disableAllBtnTable() {
		btnDatcuoc.setVisible(false);
		btnBocuoc.setVisible(false);
	}

	/**
	 * Builds the bet panel once and centres it on (400, 240); each child is placed in the panel's
	 * own coordinates, relative to imgDatcuoc at the origin.
	 */
	private void createDatcuoc() {
		gr_datcuoc = new Group();
		addActor(gr_datcuoc);

		imgDatcuoc = new Image(ResourceManager.shared().atlasThanbai.findRegion("khung_chua_to"));
		gr_datcuoc.setSize(imgDatcuoc.getWidth(), imgDatcuoc.getHeight());
		gr_datcuoc.setPosition(400 - gr_datcuoc.getWidth() / 2,
				240 - gr_datcuoc.getHeight() / 2);

		bkgLabelTo = new Image(ResourceManager.shared().atlasThanbai.findRegion("Button_so4"));
		lblDatcuoc = new Label("Đặt Cược", ResourceManager.shared().lblStyleRoboto24);
		lblDatcuoc.setColor(Color.WHITE);
		// Labels ignore touches so that clicks reach the actors beneath them.
		lblDatcuoc.setTouchable(Touchable.disabled);
		lblDatcuoc.setWidth(imgDatcuoc.getWidth());
		lblDatcuoc.setAlignment(Align.center);

		currentMoney = new Label("", ResourceManager.shared().lblStyleRoboto22);
		currentMoney.setTouchable(Touchable.disabled);
		currentMoney.setSize(bkgLabelTo.getWidth() - 10, bkgLabelTo.getHeight());
		currentMoney.setAlignment(Align.center);

		btnChon = new MyButton("Chọn", ResourceManager.shared().atlasThanbai.findRegion("Buton_CHon")) {
			@Override
			public void precessClicked() {
				if (tiencuoc > BaseInfo.getInstance().betMoney) {
				}
				hideThanhcuoc();
			}
		};

		btnClose = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("Button_x_cam")) {
			@Override
			public void precessClicked() {
				hideThanhcuoc();
			}
		};
		// showDatcuoc replaces this 0 to 1000 range each time the panel opens.
		slider = new Slider(0f, 1000f, 0.1f, false, ResourceManager.shared().skinThanbai, "chuyenxu");
		slider.setWidth(400f);
		slider.setHeight(110f);

		imgDatcuoc.setPosition(0, 0);
		lblDatcuoc.setPosition(imgDatcuoc.getX() + imgDatcuoc.getWidth() / 2 - lblDatcuoc.getWidth() / 2,
				imgDatcuoc.getY() + imgDatcuoc.getHeight() - lblDatcuoc.getHeight());
		currentMoney.setPosition(
				imgDatcuoc.getX() + imgDatcuoc.getWidth() / 2 - currentMoney.getWidth() / 2,
				lblDatcuoc.getY() - currentMoney.getHeight() - 10);
		// The slider's top edge reaches 25 units above the bottom of the money label.
		slider.setPosition(imgDatcuoc.getX() + imgDatcuoc.getWidth() / 2 - slider.getWidth() / 2,
				currentMoney.getY() - slider.getHeight() + 25);

		btnChon.setPosition(imgDatcuoc.getX() + imgDatcuoc.getWidth() / 2 - btnChon.getWidth() / 2, imgDatcuoc.getY() + 10);
		// The close button is centred on the frame's top-right corner, so half of it lies outside
		// the frame.
		btnClose.setPosition(imgDatcuoc.getX() + imgDatcuoc.getWidth() - btnClose.getWidth() / 2,
				imgDatcuoc.getY() + imgDatcuoc.getHeight() - btnClose.getHeight() / 2);
		// bkgLabelTo is centred behind currentMoney.
		bkgLabelTo.setPosition(currentMoney.getX() + currentMoney.getWidth() / 2 - bkgLabelTo.getWidth() / 2,
				currentMoney.getY() + currentMoney.getHeight() / 2 - bkgLabelTo.getHeight() / 2);

		slider.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {

				try {
					// The float value is truncated, so 2500.7 becomes 2500 in both tiencuoc and
					// the displayed text.
					tiencuoc = (long) slider.getValue();
					currentMoney.setText(BaseInfo.formatMoney((long) slider.getValue()));

				} catch (Exception e) {

				}
			}
		});

		// Add order is draw order: the frame goes first, then bkgLabelTo before the labels so the
		// text draws over it, and the buttons go last.
		gr_datcuoc.addActor(imgDatcuoc);
		gr_datcuoc.addActor(bkgLabelTo);
		gr_datcuoc.addActor(lblDatcuoc);
		gr_datcuoc.addActor(currentMoney);
		gr_datcuoc.addActor(slider);
		gr_datcuoc.addActor(btnChon);
		gr_datcuoc.addActor(btnClose);
	}

	/**
	 * Callers pass long amounts, which are widened to float here.
	 */
	private void showDatcuoc(float min, float max) {
		slider.setRange(min, max);
		// setValue clamps the value to the new range and can fire the change listener, so tiencuoc
		// is zeroed after the call.
		slider.setValue(0);
		tiencuoc = 0;
		// The posted text update runs later on the render thread, after any listener update, so
		// the label ends up showing 0.
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				currentMoney.setText("0");
			}
		});
		gr_datcuoc.setVisible(true);
	}

	

	/**
	 * Hiding the panel leaves the slider range and tiencuoc unchanged.
	 */
	private void hideThanhcuoc() {
		gr_datcuoc.setVisible(false);
	}
	

}
