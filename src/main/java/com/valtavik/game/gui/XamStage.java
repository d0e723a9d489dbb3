/*
 * Extends CasinoStage for a turn-based card table whose buttons only change visibility and
 * position. Play and pass appear when the turn nick matches the local player's nick. A timer image
 * with two buttons handles the báo sâm prompt. Callbacks such as onHoiBaoXam, setTurn,
 * onNickBaoXam and onFinishGame show or hide these controls, and tableArrCard and nickFire from
 * the parent decide whether passing is allowed. The timer is shrunk and hidden by an animation
 * posted to the render thread, so resetData and onHoiBaoXam must restore its position and scale
 * before it is shown again.
 */
package com.valtavik.game.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valtavik.actors.MyButton;
import com.valtavik.actors.TimerXam;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.logic.RoomInfo;
import com.valtavik.screens.PlayScreen;

public class XamStage extends CasinoStage {
	MyButton btn_baoxam, btn_khongbaoxam, btnDatCuoc, btn_danhbai, btn_boluot;
	/**
	 * Timer image shown at the table centre while the báo sâm choice is open.
	 */
	TimerXam image_baoxam;
	/**
	 * The xbtn and ybtn fields keep the home positions of the play and pass buttons.
	 */
	float y, x,xbtn_danhbai,ybtn_danhbai,xbtn_boluot,ybtn_boluot;
	int posbx;
	/**
	 * Whether the pass button was visible at the last play click, so onFireCardFail can put it
	 * back.
	 */
	boolean boluot;
	private Vector2 posBaoXam;

	public XamStage(PlayScreen screen, RoomInfo rInfo) {
		super(screen, rInfo);
		btnkhoa.setVisible(false);
		btnkhoa.toBack();
		addActor(btnkhoa);
	}

	public void startTableOk() {
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
	}

	@Override
	public void addButton() {
		super.addButton();
		
		btn_danhbai = new MyButton("Đánh bài", ResourceManager.shared().atlasThanbai.findRegion("button_mau_cam")) {
			@Override
			public void precessClicked() {
				// Records the pass button's visibility before both buttons are hidden.
				boluot = btn_boluot.isVisible();
				btn_danhbai.setVisible(false);
				btn_boluot.setVisible(false);
			}
		};
		btn_danhbai.setVisible(false);
		addActor(btn_danhbai);

		
		btn_boluot = new MyButton("Bỏ lượt", ResourceManager.shared().atlasThanbai.findRegion("btnHuy2")) {
			@Override
			public void precessClicked() {
				btn_boluot.setVisible(false);
				btn_danhbai.setVisible(false);
			}
		};
		btn_boluot.setVisible(false);
		boluot = btn_boluot.isVisible();
		addActor(btn_boluot);
		
		btn_baoxam = new MyButton("Báo sâm", ResourceManager.shared().atlasThanbai.findRegion("Buton_mau_xanh")) {
			@Override
			public void precessClicked() {
				btn_baoxam.setVisible(false);
				btn_khongbaoxam.setVisible(false);
				image_baoxam.setDeActive();
			}
		};
		btn_baoxam.setVisible(false);
		addActor(btn_baoxam);
		
		btn_khongbaoxam = new MyButton("Bỏ qua", ResourceManager.shared().atlasThanbai.findRegion("Buton_mau_xanh")) {
			@Override
			public void precessClicked() {
				btn_baoxam.setVisible(false);
				btn_khongbaoxam.setVisible(false);
				image_baoxam.setTouchable(Touchable.disabled);
			}
		};
		btn_khongbaoxam.setVisible(false);
		addActor(btn_khongbaoxam);
		
		btnDatCuoc = new MyButton("Đặt cược", ResourceManager.shared().atlasThanbai.findRegion("Buton_mau_xanh")) {
			@Override
			public void precessClicked() {
				
			}
		};
		btnDatCuoc.setSize(btnDatCuoc.getWidth(), btnDatCuoc.getHeight());
		btnDatCuoc.setVisible(false);
		addActor(btnDatCuoc);
		
		
		
		image_baoxam = new TimerXam(this);
		image_baoxam.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
		// Centres the timer on (400, 240), shifted 15 units down. The point is kept so the timer
		// can be put back after the shrink animation.
		posBaoXam = new Vector2(400 - image_baoxam.getWidth() / 2, 240 - image_baoxam.getHeight() / 2 - 15);
		image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
		addActor(image_baoxam);
		image_baoxam.setVisible(false);
		image_baoxam.setOrigin(image_baoxam.getWidth() / 2, image_baoxam.getHeight() / 2);
		
		// The báo sâm button sits at the bottom right with a 5-unit margin, and the skip button
		// sits directly to its left. The play button uses the same right edge plus
		// BaseInfo.screenX, and pass sits one button width and 5 units to its left.
		btn_baoxam.setPosition(800 - btn_baoxam.getWidth() - 5, 0);
		btn_khongbaoxam.setPosition(btn_baoxam.getX() - btn_khongbaoxam.getWidth(), btn_baoxam.getY());
		btn_danhbai.setPosition(800 - btn_danhbai.getWidth() - 5 + BaseInfo.screenX, 0);
		btn_boluot.setPosition(btn_danhbai.getX()-btn_danhbai.getWidth()-5, btn_danhbai.getY());
		xbtn_danhbai = btn_danhbai.getX();
		ybtn_danhbai = btn_danhbai.getY();
		xbtn_boluot = btn_boluot.getX();
		ybtn_boluot = btn_boluot.getY();
	}

	public void setTurn(String nick) {
		try {
			
			// Nicks are compared ignoring case. On the local player's turn, pass is shown only
			// when tableArrCard holds at least one card; when it is null or empty, only play
			// shows.
			if (nick.toLowerCase().equals(BaseInfo.getInstance().mainInfo.nick.toLowerCase())) {
				btn_danhbai.setVisible(true);
				if(tableArrCard==null){
					btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
					btn_boluot.setVisible(false);
				}else if (tableArrCard.length > 0) {
					btn_boluot.setPosition(xbtn_boluot, ybtn_boluot);
					btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
					btn_boluot.setVisible(true);
				} else {
					btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
					btn_boluot.setVisible(false);
				}

			} else {
				btn_danhbai.setVisible(false);
				btn_boluot.setVisible(false);
			}
			turnName = nick;
			// When the turn comes back to nickFire, the table cards are dropped and pass is
			// hidden, so only play remains.
			if (turnName.equals(nickFire)) {
				finishTurn = true;
				tableArrCard = null;
				btn_boluot.setVisible(false);
				btn_danhbai.setPosition(xbtn_danhbai, ybtn_danhbai);
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A turn change closes an open báo sâm prompt and shrinks its timer away. This check runs
		// even if the block above threw, since that exception is printed and swallowed.
		if (image_baoxam.isActive()) {
			image_baoxam.setDeActive();
			btn_baoxam.setVisible(false);
			btn_khongbaoxam.setVisible(false);
			setKhongBaoXam();
		}
	}

	public void resetData() {
		tableArrCard1.clearCards();
		tableArrCard2.clearCards();
		tableArrCard = null;
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
		image_baoxam.setDeActive();
		image_baoxam.setVisible(false);
		// Position and scale are restored because setKhongBaoXam leaves the timer scaled to 0.
		image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
		image_baoxam.setScale(1);
	}

	
	public void onNickSkip(String nick, String turnname) {
		// Only the next turn's nick is used; the skipping nick is ignored.
		setTurn(turnname);
	}

	
	public void onFinishGame() {
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
		image_baoxam.setDeActive();
		image_baoxam.setVisible(false);
		tableArrCard1.clearCards();
		tableArrCard2.toFront();
	}
	
	@Override
	public void onFireCardFail() {
		super.onFireCardFail();
		// Pass gets back the visibility saved when play was clicked, and play is shown again.
		btn_boluot.setVisible(boluot);
		btn_danhbai.setVisible(true);
	}

	
	public void onHoiBaoXam(byte time) {
		// Scale is set back to 1 in case an earlier shrink left it at 0.
		image_baoxam.setActive(time);
		image_baoxam.setVisible(true);
		image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
		image_baoxam.setScale(1);
	}

	
	public void onNickBaoXam(String name) {
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
		image_baoxam.setDeActive();
		setTurn(name);
	}

	private void setKhongBaoXam() {
		// The animation is posted through Gdx.app.postRunnable, so it runs on the application's
		// render thread rather than in the caller.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Shrink the báo sâm timer, then hide it
				Action action = Actions.scaleTo(0, 0, 0.2f);
				Action action2 = Actions.run(new Runnable() {
					@Override
					public void run() {
						image_baoxam.setVisible(false);
					}
				});
				// Running actions are cleared first so an earlier animation cannot work against
				// the shrink.
				image_baoxam.clearActions();
				image_baoxam.addAction(Actions.sequence(action, action2));

			}
		});

	}

	/**
	 * Closes the prompt when its time runs out. Unlike onNickBaoXam, it does not call setDeActive
	 * on the timer.
	 */
	public void hetGioBaoXam() {
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
		setKhongBaoXam();
	}

	@Override
	public void onFinishTurn() {
		super.onFinishTurn();
		// Applies the same reset as setTurn does when the turn returns to nickFire.
		finishTurn = true;
		tableArrCard = null;
		btn_boluot.setVisible(false);

	}

	
	public void disableAllBtnTable() {
		btnDatCuoc.setVisible(false);
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
		
		
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
	}

	
	public void onJoinTableSuccess() {
		resetData();
		btn_boluot.setVisible(false);
		btn_danhbai.setVisible(false);
	}

	
	public void onJoinTablePlaySuccess() {
		btn_boluot.setVisible(false);
		btn_danhbai.setVisible(false);
	}

}
