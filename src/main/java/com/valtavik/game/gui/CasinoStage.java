/*
 * Builds and drives the table screen shared by the card-game stages, which subclasses extend
 * through empty hooks such as initPlayer, initCardTable, addButton, updateButtonState and
 * showChangeTurn. The constructor must run init, setPos and then addAct in that order, because
 * layout reads the sizes of actors that init creates and draw order follows the order actors are
 * added. The table then moves through a waiting view (showReady, updateAutoStart with its
 * countdown), a play view (initViewGame, showTimer) and a result view (showGameResult, then
 * animated money transfers). Room state comes from the RoomMgr singleton and the stored roomInfo,
 * and game state comes from gameLogic, which must be set before any play-phase method runs.
 */
package com.valtavik.game.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.GroupTimer;
import com.valtavik.actors.MoneyFly;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.chat.ChatModule;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.effect.EffectModule;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.Settings;
import com.valtavik.game.eGameState;
import com.valtavik.game.eTableType;
import com.valtavik.game.logic.BaseGame;
import com.valtavik.game.logic.BinhPlayer;
import com.valtavik.game.logic.CardGroup;
import com.valtavik.game.logic.GamePlayer;
import com.valtavik.game.logic.RoomInfo;
import com.valtavik.game.logic.RoomPlayer;
import com.valtavik.items.DaocuGroup;
import com.valtavik.items.MyImage;
import com.valtavik.main.eGameType;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Localization;
import com.valtavik.screens.PlayScreen;
import com.valtavik.tour.TourMgr;
import com.valtavik.user.UserModule;
import com.valtavik.user.logic.PlayerInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public abstract class CasinoStage extends GameStage{

	/**
	 * Overlay holding the full-screen bkgFull and, in BINH games, the seat-0 hand; it stays hidden
	 * until initViewGame shows it and brings it to the front.
	 */
	public Group grBinhXepBai=new Group();
	public MyButton btnkhoa;
	public Khoa khoa;
	public int nUsers=4;
	public byte []tableArrCard;
	public CardGroup tableArrCard2;
	public CardGroup tableArrCard1;
	public boolean finishTurn;
	/**
	 * Static list, so all instances share it; init replaces it with a new list on each
	 * construction, and onNemDaocu only ever appends to it.
	 */
	public static ArrayList<DaocuGroup> list_Dao_cu;
	public MyButton btnExit;
	public MyButton btn_Setting;
	protected Image bkg;
	public MyButton buttonChat;
	private MyButton buttonEmoticon;
	private MyButton buttonGiaiDau;
	private MyButton buttonTaiXiu;
	public Group containerPlay;
	public MyImage imageWaitEnd;
	private MyImage imageWaitOther;
	/**
	 * One animator per seat, indexed by RoomPlayer.getSeat(), so seats must be 0 to 3; they live
	 * on stageDialog so they draw above the table.
	 */
	public MoneyFly []moneyFly2;
	private Image nameGame;
	public MyButton buttonReady;
	public MyButton buttonArrange;
	protected String[]luatchoi={"Tái gửi","Không tái gửi"};
	protected String nickFire = "";
	protected String turnName="";
	public Vector2 []positionPlayer=new Vector2[9];
	protected GroupTimer groupTimer=new GroupTimer();
	private Label labelBan;
	private Label labelCountTimeStart;
	private TimerTask timeTask;
	private Label luatChoi;
	private Image bkgFull;
	private Label labelMuccuoc;
	public GUIErrorTip guiErrorTip=new GUIErrorTip();
	/**
	 * True while the local player has asked to leave once the current game ends; child 0 of
	 * btnExit, the pressed image, shows this state.
	 */
	public boolean regQuitRoom=false;
	/**
	 * Compared with the local nick to decide whether the lock button may toggle.
	 */
	public String masterID;
	protected int turntime=30;
	protected BaseGame gameLogic;
	protected RoomInfo roomInfo;//ban choi hien tai cua user
	
	/**
	 * updateButtonState runs here inside the superclass constructor, so a subclass override runs
	 * before the subclass's own field initializers have run.
	 */
	public CasinoStage(PlayScreen screen, RoomInfo rInfo) {
		super(screen);
		this.roomInfo=rInfo;
		init();
		setPos();
		addAct();
		updateButtonState();
		groupTimer.setRun(0);
		addActor(groupTimer);
		// Centred on the table background and placed on stageDialog so error tips draw above the
		// table actors.
		guiErrorTip.setPosition(bkg.getWidth()/2-guiErrorTip.getWidth()/2, bkg.getHeight()/2-guiErrorTip.getHeight()/2);
		screen.stageDialog.addActor(guiErrorTip);
		guiErrorTip.toFront();
		addActor(TourMgr.getInstance().guiTour);
	} 
	/**
	 * Clears any pending leave request and hides its pressed indicator, along with refreshing the
	 * title image.
	 */
	public void resetGameView() {
		setTableName();
		regQuitRoom=false;
		btnExit.getChildren().get(0).setVisible(regQuitRoom);
	}
	
	/**
	 * Stores rInfo only when no room is set yet; once a room is stored, the argument is ignored,
	 * but the labels and owner marks are still refreshed.
	 */
	public void setRoomInfo(RoomInfo rInfo){
		if(roomInfo==null)
			this.roomInfo=rInfo;
		showRoomInfo();
	}
	
	public void showRoomInfo(){
		showRoomId();
		showRoomBet();
		updateOwnerRoom();
	}
	/**
	 *thong tin phong hien tai
	 * @return
	 */
	public RoomInfo getRoomInfo() {
		return roomInfo;
	}
	
	public void setGameLogic(BaseGame gameLogic) {
		this.gameLogic = gameLogic;
	}
	
	/**
	 * Falls back to eGameType.NONE while no game logic has been attached.
	 */
	public int getGameType() {
		return gameLogic!=null?gameLogic.getGameType():eGameType.NONE;
	}
	
	/**
	 * Picks the title image and its fixed size from the current game type; for any other type the
	 * drawable already set stays, which init sets to the nameTaLa region.
	 */
	private void setTableName() {
		switch (screen.game.getCurrGameType()) {
		case eGameType.TIENLEN:
			if (screen.room.tableType == eTableType.TABLE_EAT_ALL) {
				nameGame.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasGamebai
						.findRegion("nameTLNhatAnTat")));
				nameGame.setSize(248, 76);
			} else if (screen.room.tableType == 1) {
				nameGame.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasGamebai
						.findRegion("nameTLDemLa")));
				nameGame.setSize(248, 71);
			} else {
				nameGame.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasGamebai
						.findRegion("nameTLDemLa")));
				nameGame.setSize(248, 71);
			}
			break;
		case eGameType.TALA:
			nameGame.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasGamebai
					.findRegion("nameTaLa")));
			nameGame.setSize(99, 40);
			break;
		case eGameType.BINH:
			nameGame.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasGamebai
					.findRegion("nameMauBinh")));
			nameGame.setSize(155, 44);
			break;
		default:
			break;
		}
		// Centres the title horizontally on the background, with its bottom edge on the top edge
		// of the waiting image.
		nameGame.setPosition(bkg.getX(Align.center) - nameGame.getWidth() / 2,
				imageWaitOther.getY(Align.top));
	}
	
	public  void init() {
		 list_Dao_cu = new ArrayList <DaocuGroup>();
		containerPlay=new Group();
		bkg=new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_gamecasino"));
		 nameGame = new Image(
				 ResourceManager.shared().atlasGamebai.findRegion("nameTaLa"));
		
		luatChoi=new Label(luatchoi[0], ResourceManager.shared().lblStyleRoboto14);
		labelMuccuoc=new Label("Mức cược:",ResourceManager.shared().lblStyleRoboto18B);
		labelBan=new Label("Bàn:",ResourceManager.shared().lblStyleRoboto18B);
		labelCountTimeStart = new Label("00",ResourceManager.shared().lblStyleNumberYellow);
		btnExit=new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btn_back")){
			@Override
			public void precessClicked() {
				
				// Three cases: an open chat window is only closed; a viewer, or anyone when no
				// game is in play, leaves at once; a seated player mid-game toggles a leave
				// request instead.
				int _gameState = RoomMgr.getInstance().getGameState();
				if(ChatModule.Instance().guiChat.isShow) {
					ChatModule.Instance().guiChat.onHide();
				}
				else 
				if(RoomMgr.getInstance().isViewer || _gameState != eGameState.eGS_PLAY) {
					SmartfoxManager.Instance().out().sendQuitRoom(roomInfo.getRoomId());
				}
				else {
					regQuitRoom=!regQuitRoom;
					btnExit.getChildren().get(0).setVisible(regQuitRoom);
					String _gameMsg = "";
					if(regQuitRoom) {
						_gameMsg = Localization.getInstance().getString("GameMsg64");
					}
					else {
						_gameMsg = Localization.getInstance().getString("GameMsg62");
					}
					guiErrorTip.showmsgalert(_gameMsg);
					ChatModule.Instance().guiChat.appendSystemMsg(_gameMsg, Settings.eCHAT_COLOR_ERR_MSG_TRS);
					// Shows the same message both as a tip and in the chat log, choosing it by the
					// new state of the request.
					return;
				}
			}
		};
		// Inserted at index 0 so that getChildren().get(0) on btnExit always refers to this
		// pressed image; the click handler and resetGameView rely on that index.
		btnExit.addActorAt(0, new Image(ResourceManager.shared().atlasGamebai.findRegion("btn_back_PRESS")));
		btnExit.getChildren().get(0).setVisible(false);
		
		buttonTaiXiu= new MyButton(ResourceManager.shared().atlasGamebai.findRegion("imgTaiXiu")){
			@Override
			public void precessClicked() {
				screen.dialogConfirm.onShow("Tính năng sắp cập nhật, xin vui lòng quay lại sau!", "Thông báo", null);
			}
		};
		buttonReady=new MyButton("Bắt đầu",ResourceManager.shared().atlasGamebai.findRegion("btn_YellowRoom")){
			@Override
			public void precessClicked() {
				// Hidden before sending, so a second tap cannot send another ready message.
				buttonReady.setVisible(false);
				SmartfoxManager.Instance().out().sendReady();
			}
		};
		
		buttonArrange=new MyButton("Xếp bài",ResourceManager.shared().atlasGamebai.findRegion("btn_BlueRoom")){
			@Override
			public void precessClicked() {
				gameLogic.doArrangeCards();
			}
		};
		buttonGiaiDau= new MyButton(ResourceManager.shared().atlasGamebai.findRegion("imgGiaiDau")){
			@Override
			public void precessClicked() {
				screen.dialogConfirm.onShow("Tính năng sắp cập nhật, xin vui lòng quay lại sau!", "Thông báo", null);
			}
		};
		buttonEmoticon=new MyButton(ResourceManager.shared().atlasGamebai.findRegion("imgEmonicon")){
			@Override
			public void precessClicked() {
				ChatModule.Instance().guiEmoticon.onAddStage(screen.stageDialog);
				ChatModule.Instance().guiEmoticon.toFront();
				// Blocks further taps on the emoticon button for 3 seconds, then re-enables them.
				buttonEmoticon.addAction(Actions.sequence(Actions.touchable(Touchable.disabled),Actions.delay(3f),Actions.touchable(Touchable.enabled)));
				ChatModule.Instance().guiEmoticon.onShow("Send",false,new ChildScrListener(){
					@Override
					public void onChildScrDismiss() {
					}	
				});
			}
		};
		btn_Setting=new MyButton(ResourceManager.shared().atlasThanbai.findRegion("btnSettingban")){
			@Override
			public void precessClicked() {
				if(!screen.dialogSetting.isShowing){
					screen.dialogSetting.onShow();
				}
			}
		};
		btnkhoa=new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btn_trongsuot")) {
			public void precessClicked() {
				// Only the player whose nick equals masterID can flip the lock; the icon then
				// shows the new state.
				if(BaseInfo.getInstance().mainInfo.nick.equals(masterID)) {
					if (khoa.isLock)
						;
					khoa.setLock(!khoa.isLock);
				}
			};
		};
		buttonChat=new MyButton(ResourceManager.shared().atlasGamebai.findRegion("imgChat")){
			@Override
			public void precessClicked() {
				// Viewers cannot open chat, and a second tap while it is open does nothing.
				if(RoomMgr.getInstance().isViewer || ChatModule.Instance().guiChat.isShow)
					return;
				ChatModule.Instance().guiChat.onAddStage(screen.stageDialog);
				ChatModule.Instance().guiChat.toFront();
				ChatModule.Instance().guiChat.onShow("Send",false,new ChildScrListener(){
					@Override
					public void onChildScrDismiss() {
					}	
				});
			}
		};
		
		
		bkgFull = new Image(ResourceManager.shared().atlasGamebai.findRegion("bkgwaiting"));
		// 800 by 480 matches the fixed coordinate space used throughout setPos, such as the 800
		// minus width right alignment.
		bkgFull.setSize(800, 480);
		imageWaitOther = new MyImage(ResourceManager.shared().imgWaitingOther, 0.3f);
		imageWaitOther.start(true);
		imageWaitOther.setTouchable(Touchable.disabled);
		imageWaitEnd = new MyImage(ResourceManager.shared().imgWaitingEnd, 0.3f);
		imageWaitEnd.start(true);
		imageWaitEnd.setVisible(false);
		imageWaitEnd.setTouchable(Touchable.disabled);
		
	}
	public void addButton() {};
	/**
	 * Actors added later draw on top, so the wait images and containerPlay added last cover the
	 * table; TLMNStage builds cards before players, other stages players before cards, which sets
	 * how those layers overlap.
	 */
	public void addAct() {
		addActor(bkg);
		addActor(btnExit);
		addActor(labelBan);
		addActor(labelMuccuoc);
		addActor(nameGame);
		addActor(buttonGiaiDau);
		addActor(buttonEmoticon);
		addActor(buttonChat);
		addActor(buttonReady);
		containerPlay.addActor(buttonArrange);
		addActor(labelCountTimeStart);
		if(this instanceof TLMNStage){
			initCardTable();
			initPlayer();
		}else{
			initPlayer();
			initCardTable();
		}
		// Created fully transparent, so nothing shows until addTweenFlyMoney sets alpha to 1.
		moneyFly2 = new MoneyFly [4];
		for(int i=0;i<moneyFly2.length;i++){
			moneyFly2[i] = new MoneyFly();
			moneyFly2[i].getColor().a =0;
			screen.stageDialog.addActor(moneyFly2[i]);
		}
		grBinhXepBai.setVisible(false);
		grBinhXepBai.addActor(bkgFull);
		addActor(grBinhXepBai);
		
		// Subclass buttons are added after the Binh overlay but before the wait images and
		// containerPlay.
		addButton();
		
		addActor(imageWaitOther);
		addActor(imageWaitEnd);
		addActor(containerPlay);
	}
	/**
	 * Uses absolute coordinates in the 800 by 480 layout; it also creates khoa, so it must run
	 * after init and before addAct.
	 */
	public void setPos() { 
		
		luatChoi.setTouchable(Touchable.disabled);
		luatChoi.setWidth(80);
		luatChoi.setAlignment(Align.right);
		btn_Setting.setSize(btnExit.getWidth(),btnExit.getHeight());
		btnkhoa.setSize(btn_Setting.getWidth(),btn_Setting.getHeight());
		khoa = new Khoa();
		khoa.setLock(false);
		btnkhoa.addActor(khoa);
		btnkhoa.setVisible(true);
		btnExit.setY(420);
		buttonTaiXiu.setPosition(638, 395);
		buttonGiaiDau.setPosition(722, 395);
		buttonEmoticon.setPosition(18, 65);
		buttonChat.setPosition(18, 15);
		buttonReady.setPosition(bkg.getX(Align.center)-buttonReady.getWidth()/2, bkg.getY(Align.center)-buttonReady.getHeight()/2);
		buttonArrange.setPosition(688, 44);
		btnkhoa.setPosition(btnExit.getX(Align.right)+5, btnExit.getY()-5);
		// Centring uses only btnkhoa's size, so it holds whatever position btnkhoa gets.
		khoa.setPosition(btnkhoa.getWidth()/2 - khoa.getWidth()/2, btnkhoa.getHeight()/2 - khoa.getHeight()/2);
		// This later call replaces the position set just above: btnkhoa ends 5 px right of btnExit
		// at the same Y.
		btnkhoa.setPosition(btnExit.getX()+btnExit.getWidth()+5, btnExit.getY());
		labelMuccuoc.setPosition(87, bkg.getY(Align.top)-35);
		labelBan.setPosition(labelMuccuoc.getX(), labelMuccuoc.getY()-25);
		// Right-aligned to the 800-wide layout with a 7 px margin, level with the exit button.
		btn_Setting.setPosition(800-btn_Setting.getWidth()-7, btnExit.getY());
		luatChoi.setPosition(800-luatChoi.getWidth()-7, btn_Setting.getY()-luatChoi.getHeight()-5);
		// The countdown sits 40 px above the bottom of the ready button.
		labelCountTimeStart.setPosition(buttonReady.getX(Align.center)-labelCountTimeStart.getWidth()/2, buttonReady.getY()+40);
		labelCountTimeStart.setVisible(false);
		imageWaitOther.setPosition(bkg.getX(Align.center)-imageWaitOther.getWidth()/2, bkg.getY(Align.center)-imageWaitOther.getHeight()/2);
		imageWaitEnd.setPosition(bkg.getX(Align.center)-imageWaitEnd.getWidth()/2, bkg.getY(Align.center)-imageWaitEnd.getHeight()/2);
	}
	
	public void showReady() {
		// With myPlayerId at -1 the waiting view is left unchanged.
		if(RoomMgr.getInstance().myPlayerId == -1) return;
		showReadyButton();
		imageWaitOther.setVisible(true);
		imageWaitEnd.setVisible(false);
		containerPlay.setVisible(false);
		showReadyButton();
		
		updateGUI();
	}
	public void updateGUI() {
		updateOwnerRoom();
	}
	/**
	 * Marks exactly the player whose id equals the room's owner id and clears the mark on all
	 * others.
	 */
	public void updateOwnerRoom(){
		for (RoomPlayer rPlayer :RoomMgr.getInstance().playerList){
			if(rPlayer.getPlayerId()==getRoomInfo().getOwnerId())
				rPlayer.getAvatarInfo().setRoomOwner(true);
			else
				rPlayer.getAvatarInfo().setRoomOwner(false);
		}
	}
	
	public void showReadyButton() {
		// The start button shows only for the room owner, and only once RoomMgr reports everyone
		// ready.
		if(RoomMgr.getInstance().myPlayerId == getRoomInfo().getOwnerId() && RoomMgr.getInstance().isAllReady()) {
			buttonReady.setVisible(true);
		}
		else buttonReady.setVisible(false);
	}
	public  void showRoomId() {
		// Money type 1 colours the room id yellow; every other type uses the blue colour tag.
		if(roomInfo.getMoneyType()==1)
			labelBan.setText("Bàn: [YELLOW]"+roomInfo.getRoomId());
		else
			labelBan.setText("Bàn: [#0096ff]"+roomInfo.getRoomId());
			
	}
	public  void showRoomBet() {
		if(roomInfo.getMoneyType()==1)
			labelMuccuoc.setText("Mức cược: [YELLOW]"+roomInfo.getMoneyBet());
		else
			labelMuccuoc.setText("Mức cược: [#0096ff]"+roomInfo.getMoneyBet());
	}

	/**
	 * Places the timer at the current turn player's avatar frame, offset by 17 and 8 px, looked up
	 * from gameLogic.curTurnID, so gameLogic must be set.
	 */
	public void showTimer(int inturnTime) {
		if (groupTimer != null) {
			groupTimer.setRun(inturnTime);
			groupTimer.setVisible(true);
			groupTimer.toFront();
			
			final int curTurnId = gameLogic.curTurnID;
			final RoomPlayer rPlayer = RoomMgr.getInstance().getUserByPlayerId(curTurnId);
			int seat = RoomMgr.getInstance().getSeatByPlayerId(curTurnId);
			groupTimer.setPosition(Settings.avtFrameX[seat]+17, Settings.avtFrameY[seat]+8);
			// Outside BINH, tapping the timer opens the mini profile of the player whose turn it
			// was when this listener was added.
			if(getGameType() != eGameType.BINH)
				groupTimer.addListener(new ClickListener() {
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						if(rPlayer != null)BaseInfo.getInstance().game.playscreen.dialogThongTinMini.onShowUpdate(rPlayer.getPlayerInfo());
					}
				});
		}
	}
	public void stopTimer() {
		if (groupTimer != null) {
			groupTimer.setVisible(false);
		}
	}
	public void showSelectCards() {
		
	}
	/**
	 * Cancelling the task stops later ticks; a tick already posted to the render thread can still
	 * update the label.
	 */
	public void stopTimeCount() {
		if(timeTask!=null)
			timeTask.cancel();
		labelCountTimeStart.setVisible(false);
	}
	public void stopAutoStart() {
		imageWaitOther.setVisible(false);
		imageWaitEnd.setVisible(false);
		stopTimeCount();
		buttonReady.setVisible(false);
	}
	/**
	 * Counts down once per second from timeStart, with the first tick at once: timeStart 3 shows
	 * 03, 02, 01, then 00, and at 0 the task cancels itself and the label is hidden.
	 */
	public void updateStartTime(final int timeStart) {
		labelCountTimeStart.setVisible(true);
		Timer timer = new Timer();
		if(timeTask != null) {
			timeTask.cancel();
		}
		
		 timeTask = new TimerTask() {
			 private int i=timeStart;
			@Override
			public void run() {
				// Takes the current value, then decrements; the final copy is what the posted
				// runnable sees.
				final int n = i--;
				if(n==0) cancel();
				// The TimerTask runs on a java.util.Timer thread, so label changes are posted to
				// the libGDX render thread.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						if(n==0) labelCountTimeStart.setVisible(false);
						labelCountTimeStart.setText((n<10?"0":"")+n);
						// Recentres the label on the table each tick, because the text width
						// changes with the digits.
						labelCountTimeStart.setX(bkg.getX(Align.center) - new GlyphLayout(labelCountTimeStart.getStyle().font, labelCountTimeStart.getText().toString()).width / 2);
					}
				});
			}
		};
		autoStart();
		timer.scheduleAtFixedRate(timeTask, 0, 1000);
	}
	private void autoStart() {
		Gdx.app.log("autoStart()", "");
		if (RoomMgr.getInstance().myPlayerId == getRoomInfo().getOwnerId()){
			buttonReady.setVisible(true);
		}
	}
	/**
	 * Ignored while a game is in play. Type 0 stops any countdown and shows the waiting image;
	 * type 1 shows it and the owner's start button if all are ready; type 2 hides it and starts
	 * the countdown from timeStart.
	 */
	public void updateAutoStart(int autoStartType, int timeStart) {
		if(RoomMgr.getInstance().getGameState() == eGameState.eGS_PLAY) return;
		switch (autoStartType) {
		case 0:
			stopAutoStart();
			imageWaitOther.setVisible(true);
			break;
		case 1:
			imageWaitOther.setVisible(true);
			showReadyButton();
			break;
		case 2:
			imageWaitOther.setVisible(false);
			updateStartTime(timeStart);
			break;

		default:
			break;
		}
	}
	protected void initPlayer() {
		
	}
protected void initCardTable() {
		
	}
	/**
	 * Switches to the play view, then places the hand of each playing player at its seat position;
	 * BINH uses its own position tables, resets each player's ready flag and puts the seat-0 hand
	 * into the Binh overlay.
	 */
	public void initViewGame() {
		showPlay();
		Gdx.app.log("CasinoStage", "initViewGame");
		if(getGameType() != eGameType.BINH) updateButtonState();		
		for (int  i = 0; i < gameLogic.playerDatas.size(); i++) {
			final GamePlayer gPlayer = gameLogic.playerDatas.get(i);
			if (gPlayer.isPlaying) {
				int seat = gPlayer.getSeat();
				gPlayer.playerHandCard.isTouch = true;
				gPlayer.setdark(false);				
				if (gameLogic.getGameType() == eGameType.BINH) {
					gPlayer.playerHandCard.setPosition(Settings.BinhCardPosX[seat], Settings.BinhCardPosY[seat]);
					((BinhPlayer) gPlayer).isReady = false;
				} else {
					gPlayer.playerHandCard.setPosition(Settings.handCardX[seat], Settings.handCardY[seat]);
				}
				if (gameLogic.getGameType() == eGameType.BINH && seat == 0) {
					grBinhXepBai.addActor(gPlayer.playerHandCard);
				} else {
					addActor(gPlayer.playerHandCard);
				}
				// Only the local player's hand can be dragged and is shown face up.
				if (gPlayer.getPlayerId() == RoomMgr.getInstance().myPlayerId) {
					gPlayer.playerHandCard.setDragAble(gameLogic, true);
					gPlayer.playerHandCard.setIsPublic(true);
				} else {
					gPlayer.playerHandCard.setDragAble(gameLogic, false);
				}
			}
		}
		showRoomInfo();
		if (getGameType() == eGameType.BINH) {
			grBinhXepBai.setVisible(true);
			grBinhXepBai.toFront();
		}		
	}
	/**
	 * Starts an item animation from fromId to toId; re-adding every listed item moves each one to
	 * the top of the draw order, with the newest one last.
	 */
	public void onNemDaocu(int idItem,int fromId,int toId){
		 DaocuGroup  daocu = new DaocuGroup (screen.game,idItem,1f,fromId) {
			@Override
			public void finish() {
				
			}
		};
		daocu.moveTo(fromId,toId);
		list_Dao_cu.add(daocu);
		Iterator <DaocuGroup> it = list_Dao_cu.iterator();
		while(it.hasNext())addActor(it.next());
		addActor(daocu);
	}
	public void onFinishTurn() {
		
	}
	
	/**
	 * tao tween fly money
	 * @param resultMoney
	 * @param player
	 */
	public void addTweenFlyMoney(long resultMoney, RoomPlayer player){
		addTweenFlyMoney(resultMoney, player, -1);
	}

	/**
	 * tao tween fly money
	 * @param moneyResult
	 * @param player
	 * @param playerIdDen
	 */
	public void addTweenFlyMoney(long moneyResult, final RoomPlayer player, final int playerIdDen) {
		// A result equal to minus 5 percent of the bet, in truncating long arithmetic, is shown as
		// 0: bet 1000 gives 50, so a result of -50 becomes 0.
		final long resultMoney = moneyResult == -(getRoomInfo().getMoneyBet()*5L/100L) ? 0: moneyResult;
		// Posted to the render thread; the animator is picked by the player's seat and made opaque
		// before it flies.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				player.setMoneyFly(resultMoney);
				Gdx.app.log("Nickname "+player.getPlayerInfo().nickname, "resultMoney: "+resultMoney);
				moneyFly2[player.getSeat()].getColor().a = 1;
				moneyFly2[player.getSeat()].onFly(player,playerIdDen);
			}
		});	
	}
	public void onFireCardFail() {};
	
	public void onSetMoneyTable(long money) {};
	
	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			btnExit.precessClicked();
		}
		if(keycode == Keys.RIGHT) {
			SmartfoxManager.Instance().out().sendConfigCards();
		}
		
		if (keycode == Keys.LEFT) {
			SmartfoxManager.Instance().out().sendConfigCards();
		}
		return false;
	}
	
	/**
	 * Returns true at the first element equal to value; false for a null or empty array, or when
	 * nothing matches.
	 */
	protected boolean CheckInArr(int value, int[] arr) {
		boolean isExist = false;  
        if(arr != null) {  
            for(int i=0; i<arr.length;i++) {      
                if(value==arr[i]) return true;
            } 
        } 
        return isExist;
	}
	public void updateButtonState(){}
	
	public void updateGuiPlayCommonButtons(){
		updateButtonState();
	}
	
	public void showChangeTurn(){
		Boolean isMyTurn = gameLogic.curTurnID == RoomMgr.getInstance().myPlayerId;
		// Viewers get no turn change display.
		if(!RoomMgr.getInstance().isViewer)
			showChangeTurn(isMyTurn);	
	}
	
	/**
	 * For each playing player with rank 0 or above and a nonzero result, plays the win effect for
	 * winners and animates the money; in TALA with isSuddenWin the money flies toward playerIdDen.
	 */
	public void showGameResult() {
		GamePlayer myPlayer = gameLogic.getMyPlayer();
		int lostChair = gameLogic.lostChair;
		Boolean isSuddenWin = gameLogic.isSuddenWin;
		
		if(myPlayer != null){
			playResultSound(myPlayer);
			if(myPlayer.rank == 0 && !RoomMgr.getInstance().isViewer) {
				Localization.getInstance().getString("GameMsg2");
			}
		}

		for (int i = 0; i < gameLogic.playerDatas.size(); i++) {
			GamePlayer gamePlayer = gameLogic.playerDatas.get(i);
		
			if (gamePlayer.isPlaying && gamePlayer.rank >= 0 && gamePlayer.resultMoney != 0) {
				if(gamePlayer.isWinner())EffectModule.Instance().playSelfWinEffect(gamePlayer.getPlayerId(),this);
				if(getGameType() == eGameType.TALA && gameLogic.isSuddenWin){
					addTweenFlyMoney(gamePlayer.resultMoney, gamePlayer.rPlayer, gameLogic.playerIdDen);
				}
				else
					addTweenFlyMoney(gamePlayer.resultMoney, gamePlayer.rPlayer);
			}
		} 
	}
	
	protected void playResultSound(GamePlayer myPlayer){
		
	}
	
	public void showChangeTurn(Boolean isMyTurn){
		
	}
	
	/**
	 * Cancels any start countdown, hides waiting and ready controls, and shows the in-game
	 * controls; viewers see the wait-for-end image instead.
	 */
	public void showPlay() {
		stopTimeCount();
		imageWaitOther.setVisible(false);
		imageWaitEnd.setVisible(RoomMgr.getInstance().isViewer);
		buttonReady.setVisible(false);
		containerPlay.setVisible(true);
	}
	
	public void showPassTurn(){
	 
			// Looks up the local RoomPlayer by user id to hide its pass marker, so the local user
			// must be in RoomMgr's list.
			PlayerInfo player = UserModule.Instance().getMyInfo();
			RoomPlayer rplayer = RoomMgr.getInstance().getUserById(player.userid);
			rplayer.avtInfo.img_Boluot.setVisible(false);
			
	}
	
	public void showGetCard(Boolean isGet){
		
	}
	protected void hideGrXepBai(boolean isVisible) {
		// Shows or hides only the full-screen background of the Binh overlay, following the
		// argument directly.
		bkgFull.setVisible(isVisible);

	}
	/**
	 * Lock icon made of two stacked images, with exactly one visible after setLock; it is not
	 * touchable, so taps reach the enclosing btnkhoa.
	 */
	class Khoa extends Group {
		Image lock_off = new Image(ResourceManager.shared().atlasThanbai.findRegion("unlock"));
		Image lock_on = new Image(ResourceManager.shared().atlasThanbai.findRegion("btn_lock"));
		public boolean isLock;
		public Khoa() {
			setSize(lock_on.getWidth(),lock_on.getHeight());
			isLock = false;
			setTouchable(Touchable.disabled);
			addActor(lock_on);addActor(lock_off);
		}
		public void setLock(boolean isLock) {
			this.isLock = isLock;
			lock_on.setVisible(isLock);
			lock_off.setVisible(!isLock);
		}
		
	}
	
}
