/*
 * A scene2d stage for a Mau Binh table that builds and toggles the on-table widgets: seat avatar
 * backgrounds, the arrange, ready, undo, swap-row and declare buttons, one hand-type label per
 * row, a hand-kind badge, a countdown group and short centre effects. The constructor builds the
 * avatar backgrounds, the timer group and the centre effects, while addButton builds the buttons,
 * row images and badge. updateButtonState reads the local BinhPlayer's isReady and isMauBinh flags
 * and switches between showPlayerReady and showPlayerUnReady. Those layout methods, setLoaiBai and
 * setLung all need addButton to have run first, since they use the buttons and images it creates.
 * updateTimeMB drives a one-second countdown that auto-submits the hand near the end.
 */
package com.valtavik.game.gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.GroupTimer;
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.Settings;
import com.valtavik.game.logic.BinhPlayer;
import com.valtavik.game.logic.RoomInfo;
import com.valtavik.game.rules.BinhRule;
import com.valtavik.main.eGameType;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.screens.PlayScreen;

import java.util.Timer;
import java.util.TimerTask;

public class MauBinhStage extends CasinoStage {
	/**
	 * Created in addButton and null until it runs; all four are parented to grBinhXepBai.
	 */
	public MyButton buttonMauBinh,buttonXepLai,buttonXepXong,buttonDoiChi;
	public boolean isAutoStart;
	private Image imgEff;
	private Image  img_chi1,img_chi2,img_chi3;
	int turntimeMB;
	long timeReceiveTurnMB;
	private GroupTimer roundTimer = new GroupTimer();
	/**
	 * One background per seat; index 0 uses its own region, the other three share one.
	 */
	private Image[] bg_avatar = new Image[4];
	private Image img_bgTimer;
	public  MauBinhStage(PlayScreen screen,RoomInfo rInfo) {
		super(screen,rInfo);
		for (int i = 0; i < bg_avatar.length; i++) {
			if(i == 0){
				bg_avatar[i] = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_avatarMauBinh1"));
			}else{
				bg_avatar[i] = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_avatarMauBinh"));
			}
			addActor(bg_avatar[i]);
		}
		 roundTimer.setRunMB(0);
		 roundTimer.setPosition(400-roundTimer.getWidth()/2+6, 225);
		 img_bgTimer= new Image(ResourceManager.shared().atlasGamebai.findRegion("roundTimer"));
		 img_bgTimer.setOrigin(Align.center);
		 //init pos bg avatars
		 bg_avatar[1].setWidth(-bg_avatar[1].getWidth());
		 // Rotated a quarter turn clockwise so the top seat, anchored at the viewport top, hangs
		 // downward.
		 bg_avatar[2].setRotation(-90f);
		 bg_avatar[0].setPosition(220, 0);
		 bg_avatar[1].setPosition(bkg.getX(Align.right), 120);
		 bg_avatar[2].setPosition(267, this.screen.camera.viewportHeight);
		 bg_avatar[3].setPosition(0, 120);

		 // A fixed 100-wide centred label keeps the countdown digits in the same place as the text
		 // changes.
		 txt_timeMauBinh.setWidth(100);
		 txt_timeMauBinh.setAlignment(Align.center);
		 
		 gr_time_mb.addActor(img_bgTimer);
		 gr_time_mb.addActor(roundTimer);
		 gr_time_mb.addActor(txt_timeMauBinh);
		 gr_time_mb.setScale(1);
		 gr_time_mb.setPosition(540, 340);
		 img_bgTimer.setPosition(4, -img_bgTimer.getHeight()/2-2);
		 grBinhXepBai.addActor(gr_time_mb);
		 // Hidden until updateTimeMB shows it.
		 gr_time_mb.setVisible(false);
		 //eff chi
		 ani_chi = new Image(ResourceManager.shared().chiRegions[0]);
		 effKetThuc = new Image(ResourceManager.shared().atlasGamebai.findRegion("effKetThuc"));
		 effSap3Chi =  new Image(ResourceManager.shared().atlasGamebai.findRegion("effSap3Chi"));
		 // Each effect is centred on bkg: x = bkg centre x minus half the image width, and the
		 // same for y.
		 ani_chi.setPosition(bkg.getX(Align.center)-ani_chi.getWidth()/2, bkg.getY(Align.center)-ani_chi.getHeight()/2);
		 effKetThuc.setPosition(bkg.getX(Align.center)-effKetThuc.getWidth()/2, bkg.getY(Align.center)-effKetThuc.getHeight()/2);
		 effSap3Chi.setPosition(bkg.getX(Align.center)-effSap3Chi.getWidth()/2, bkg.getY(Align.center)-effSap3Chi.getHeight()/2);
		 addActor(ani_chi);
		 addActor(effKetThuc);
		 addActor(effSap3Chi);
		 ani_chi.setVisible(false);
		 effKetThuc.setVisible(false);
		 effSap3Chi.setVisible(false);
	}
	@Override
	public void updateButtonState(){
		if(gameLogic != null){
			BinhPlayer myPlayer = (BinhPlayer)gameLogic.getMyPlayer();
			if(myPlayer.isReady){
				showPlayerReady();
			}
			else {
				showPlayerUnReady();
			}
			// This runs after the ready and unready switch, so a natural hand shows buttonMauBinh
			// again even though showPlayerReady has just hidden it.
			if(myPlayer.isMauBinh()){
				buttonMauBinh.setVisible(true);
				showEffBai(myPlayer.kindBoBai);
			}
			else buttonMauBinh.setVisible(false);
		}
	}
	
	/**
	 * Arranging layout: the arrange, done and swap controls show, the undo button hides, and the
	 * timer group moves to its right-side spot.
	 */
	public void showPlayerUnReady(){
		buttonXepXong.setVisible(true);
		buttonArrange.setVisible(true);
		buttonXepLai.setVisible(false);
		buttonDoiChi.setVisible(true);
		hideEffChi(true);
		hideGrXepBai(true);
		gr_time_mb.setPosition(540, 340);
		 roundTimer.setPosition(550, 295);
		showEffKetThuc(false);
	}
	
	/**
	 * Submitted layout: the arranging controls and the kind badge hide, only Xep lai stays, and
	 * the timer group moves to the table centre.
	 */
	public void showPlayerReady(){
		hideGrXepBai(false);
		hideEffChi(false);
		buttonArrange.setVisible(false);
		buttonMauBinh.setVisible(false);
		buttonXepXong.setVisible(false);
		buttonDoiChi.setVisible(false);
		buttonXepLai.setVisible(true);
		gr_time_mb.setPosition(355, 271);
		roundTimer.setPosition(400-roundTimer.getWidth()/2+6, 225);
		imgEff.setVisible(false);
		hideEffBai();

	}
	/**
	 * Seat anchors in the same order as bg_avatar: bottom, right, top, left.
	 */
	public void initPos(){
		positionPlayer[0] = new Vector2(97, 38);
		positionPlayer[1] = new Vector2(689, 210);
		positionPlayer[2] = new Vector2(406, 408);
		positionPlayer[3] = new Vector2(111,  210);
	}
	/**
	 * Sets the label image for row chi (1 to 3); any other value only re-centres the rows. Rows 2
	 * and 3 swap in special art for some types: for example typeCard 10 on row 2 uses effTuQuyChi2
	 * instead of typecards[7], and typeCard 4 on row 3 uses effSamChiCuoi.
	 */
	public void setLoaiBai(int chi,int typeCard){
		if(chi == 1){
			img_chi1.setVisible(true);
			TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().typecards[getEffId(typeCard)]);
			img_chi1.setDrawable(textDraw);
			// The image is sized to its region so that alignCenterImgChi centres on the real
			// widths.
			img_chi1.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
		}
		else if(chi == 2){
			img_chi2.setVisible(true);
			TextureRegionDrawable textDraw ;
			switch (typeCard) {
			case 9:
				textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effCulu2"));
				break;
			case 10:
				textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effTuQuyChi2"));
				break;
			case 11:
			case 12:
			case 13:
				textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effTPS2"));
				break;
			default:
				textDraw = new TextureRegionDrawable(ResourceManager.shared().typecards[getEffId(typeCard)]);
				break;
			}
			img_chi2.setDrawable(textDraw);
			img_chi2.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
		}
		else if(chi == 3){
			img_chi3.setVisible(true);
			TextureRegionDrawable textDraw ;
			if(typeCard == 4 )textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effSamChiCuoi"));
			else textDraw = new TextureRegionDrawable(ResourceManager.shared().typecards[getEffId(typeCard)]);
			img_chi3.setDrawable(textDraw);
			img_chi3.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
		}
		alignCenterImgChi();
	}
	/**
	 * Folds a hand type into an index into typecards: 5, 6 and 7 share 4, and 11 to 13 share 8.
	 * Types with no case, such as 0, 1 or 14, fall back to 0.
	 */
	private int getEffId(int typeCard){
		int effId = 0;
		switch (typeCard) {
		case 2:
			effId = 1;
			break;
		case 3:
			effId = 2;
			break;
		case 4:
			effId = 3;
			break;
		case 5:
		case 6:
		case 7:
			effId = 4;
			break;
		case 8:
			effId = 5;
			break;
		case 9:
			effId = 6;
			break;
		case 10:
			effId = 7;
			break;
		case 11:
		case 12:
		case 13:
			effId = 8;
			break;
		}
		return effId;
	}
	public void setLung(boolean isLung){
		// Uses typeMauBinhCards[7], the same frame showEffBai picks for kind 9, and shows it only
		// when isLung is true.
		TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().typeMauBinhCards[7]);
		imgEff.setDrawable(textDraw);
		imgEff.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
		imgEff.setOrigin(imgEff.getWidth()/2, imgEff.getHeight()/2);
		imgEff.setVisible(isLung);
		
	}
	@Override
	public void addButton(){
		super.addButton();
		// The base class's arrange button is hidden here, moved to the right edge and reparented
		// into grBinhXepBai at 235.
		buttonArrange.setVisible(false);
		buttonArrange.setPosition(Settings.SCREEN_WIDTH - buttonArrange.getWidth() - 7, 213);
		buttonXepXong = new MyButton("Xếp xong", ResourceManager.shared().atlasGamebai.findRegion("btn_YellowRoom")) {
			@Override
			public void precessClicked() {
				BinhPlayer myPlayer = (BinhPlayer)gameLogic.getMyPlayer();
				if(myPlayer!=null){
					// The hand is ordered before it is sent, the same order of steps the countdown
					// uses when it auto-submits.
					myPlayer.sapXepTruocSoBai();
					SmartfoxManager.Instance().out().sendBinhPlayerReady(myPlayer.playerHandCard);
					hideEffBai();
				}
			}
		};
		// BaseInfo.screenX shifts the button by the screen offset so it stays flush with the right
		// edge.
		buttonXepXong.setPosition(Settings.SCREEN_WIDTH - buttonXepXong.getWidth() - 5 + BaseInfo.screenX, 3);
		buttonXepXong.setVisible(false);
		grBinhXepBai.addActor(buttonXepXong);
		
		grBinhXepBai.addActor(buttonArrange);
		
		buttonXepLai = new MyButton("Xếp lại", ResourceManager.shared().atlasGamebai.findRegion("btn_YellowRoom")) {
			@Override
			public void precessClicked() {
				BinhPlayer myPlayer = (BinhPlayer)gameLogic.getMyPlayer();
				if(myPlayer!=null){
					// Sends the un-ready request, then refreshes the player's arrangement state
					// locally.
					SmartfoxManager.Instance().out().sendBinhPlayerUnReady();
					myPlayer.updateBinhMethod();
				}
			}
		};
		buttonXepLai.setPosition(Settings.SCREEN_WIDTH - buttonXepLai.getWidth() - 5 + BaseInfo.screenX, 3);
		buttonXepLai.setVisible(false);
		grBinhXepBai.addActor(buttonXepLai);
		
		buttonDoiChi= new MyButton(ResourceManager.shared().atlasGamebai.findRegion("btn_DoiChi")) {
			@Override
			public void precessClicked() {
				BinhPlayer myPlayer = (BinhPlayer)gameLogic.getMyPlayer();
				if(myPlayer!=null){
					// After the rows are swapped, the card indices are refreshed so later layout
					// and sends see the new order.
					myPlayer.doiChi();
					myPlayer.playerHandCard.setIndexCardBinh();
				}
			}
		};
		buttonDoiChi.setSize(106,81);
		buttonDoiChi.setOrigin(Align.center);
		// Stacked 3 units above the top of buttonXepLai, using that button's width for the x
		// offset.
		buttonDoiChi.setPosition(Settings.SCREEN_WIDTH - buttonXepLai.getWidth() - 5 + BaseInfo.screenX, buttonXepLai.getY(Align.top) + 3);
		buttonDoiChi.setVisible(false);
		grBinhXepBai.addActor(buttonDoiChi);
		
		buttonMauBinh = new MyButton("Báo Mậu Binh", ResourceManager.shared().atlasGamebai.findRegion("btn_redorangelarge")) {
			@Override
			public void precessClicked() {
				BinhPlayer myPlayer = (BinhPlayer)gameLogic.getMyPlayer();
				if(myPlayer!=null){
					// Arranges the natural hand with BinhRule, reveals every card and switches to
					// the submitted layout. Xep lai is then hidden so the declaration can't be
					// undone, the cards are laid out at a fixed spot, the avatar is marked, and
					// the request is sent last.
					int kindBoBai = myPlayer.kindBoBai;
					BinhRule.xepMauBinh(myPlayer.playerHandCard,kindBoBai);
					myPlayer.playerHandCard.setAllMo(true);
					myPlayer.updateBinhMethod();
					showPlayerReady();
					buttonXepLai.setVisible(false);
					myPlayer.playerHandCard.updateCardPositions(eGameType.BINH, true);
					myPlayer.playerHandCard.setIndexCardBinh();
					myPlayer.playerHandCard.setPosition(366, 10);
			    	myPlayer.rPlayer.avtInfo.setThangTrang(kindBoBai);
			    	SmartfoxManager.Instance().out().sendReqBaoMauBinh(myPlayer.playerHandCard,kindBoBai);
				}
			}
		};
		// Gets the swap button's size, 106 by 81.
		buttonMauBinh.setSize(buttonDoiChi.getWidth(), buttonDoiChi.getHeight());
		buttonMauBinh.setPosition(Settings.SCREEN_WIDTH - buttonMauBinh.getWidth() - 5 + BaseInfo.screenX, 130);
		buttonMauBinh.setVisible(false);
		grBinhXepBai.addActor(buttonMauBinh);
		
		//CHi
		img_chi1 = new Image(ResourceManager.shared().atlasGamebai.findRegion("effMauThau"));
		img_chi2 = new Image(ResourceManager.shared().atlasGamebai.findRegion("effMauThau"));
		img_chi3 = new Image(ResourceManager.shared().atlasGamebai.findRegion("effMauThau"));
		
		//Eff bo bai
		imgEff = new Image(ResourceManager.shared().typeMauBinhCards[0]);
		
		img_chi1.setOrigin(Align.center);
		img_chi2.setOrigin(Align.center);
		img_chi3.setOrigin(Align.center);
		
		// The rows are stacked at y 60, 180 and 300; alignCenterImgChi later resets their x
		// positions.
		img_chi1.setPosition(0,60);
		img_chi2.setPosition(img_chi1.getX(),180);
		img_chi3.setPosition(img_chi2.getX(),300);
		
		imgEff.setPosition(227	, 400);
		grBinhXepBai.addActor(img_chi1);
		grBinhXepBai.addActor(img_chi2);
		grBinhXepBai.addActor(img_chi3);
		grBinhXepBai.addActor(imgEff);
		
	}
	/**
	 * Shows the badge and picks a typeMauBinhCards frame: kinds 0 and 1 share frame 0, kinds 2 to
	 * 7 map to frames 1 to 6, and kind 9 maps to 7. Kind 8 or an unknown kind keeps the previous
	 * drawable but still makes the badge visible; for example, kind 5 shows frame 4.
	 */
	public void showEffBai(int kind){
		imgEff.setVisible(true);
		int type= -1;
		switch (kind) {
		case 0:
		case 1:
			type = 0;
			break;
		case 2:
			type = 1;
			break;
		case 3:
			type = 2;
			break;
		case 4:
			type = 3;
			break;
		case 5:
			type = 4;
			break;
		case 6:
			type = 5;
			break;
		case 7:
			type = 6;
			break;
		case 9:
			type = 7;
			break;
		}
		if(type!=-1){
			TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().typeMauBinhCards[type]);
			imgEff.setDrawable(textDraw);
			imgEff.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
			imgEff.setOrigin(imgEff.getWidth()/2, imgEff.getHeight()/2);
		}
	}
	/**
	 * Another kind-to-index table: unlisted kinds give 0 and kind 9 gives -1; for example, 6 gives
	 * 3 and 7 gives 2.
	 */
	public int getEffBai(int kind){
		int type = 0;
		switch (kind) {
			case 1:
				type = 1;
				break;
			case 4:
				type = 4;
				break;
			case 5:
				type = 5;
				break;
			case 6:
				type = 3;
				break;
			case 7:
				type = 2;
				break;
			case 9:
				type = -1;
				break;
		}
		return type;
	}
	
	/**
	 * The argument is applied as visibility, so true shows all three row labels.
	 */
	private void hideEffChi(Boolean isHide){
		img_chi1.setVisible(isHide);
		img_chi2.setVisible(isHide);
		img_chi3.setVisible(isHide);
	}
	
	boolean isFinishMauBinh;
	 /**
	  * The single live countdown task; each updateTimeMB call cancels the previous one before
	  * replacing it.
	  */
	 private TimerTask timeTaskMB;
	 byte time;
	boolean isSendCard;
	public void updateTimeMB(final int seconds) {
		gr_time_mb.setVisible(true);
		// A new Timer is made on every call; only the task is kept, so stopTimeMB can cancel it.
		Timer timer = new Timer();
		if (timeTaskMB != null) timeTaskMB.cancel();
		timeTaskMB = new TimerTask() {
			private int i = seconds;
			@Override
			public void run() {
				// This runs once a second on the java.util.Timer thread, so the work is posted to
				// the render thread, where the actors are touched and the sends are made.
				Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
				// The player is read on each tick, so the auto-submit below sees the current ready
				// state.
				final BinhPlayer myPlayer = (BinhPlayer)gameLogic.getMyPlayer();
				if (i == 0) {
					stopTimeCount();
				}
				// auto-submit the current arrangement shortly before time runs out
				if (i == 2 && myPlayer!=null && !myPlayer.isReady) {
					myPlayer.playerHandCard.setDragAble(gameLogic,false);
					buttonReady.setVisible(false);
					myPlayer.sapXepTruocSoBai();
					SmartfoxManager.Instance().out().sendBinhPlayerReady(myPlayer.playerHandCard);
				}
				// Pads single digits, so 7 shows as "07"; the postfix decrement shows the current
				// value and then lowers it for the next tick.
				txt_timeMauBinh.setText((i<10?"0":"") + i--);
				txt_timeMauBinh.setScale(0.5f);
				}
				});
			}
		};
		// A zero delay runs the first tick at once, so the full seconds value is shown right away.
		timer.scheduleAtFixedRate(timeTaskMB, 0, 1000);
		// The ring animation gets the same duration as the text countdown.
		roundTimer.setRunMB(seconds);
	}
	public void stopTimeMB(){
		if (timeTaskMB != null) timeTaskMB.cancel();
		gr_time_mb.setVisible(false);
	}


private Image  ani_chi;
private Image effKetThuc;
private Image effSap3Chi;
public void showEffNumChi(int chi){
	ani_chi.setVisible(true);
	// chi is 1-based: chi 1 uses chiRegions[0].
	ani_chi.setDrawable(new TextureRegionDrawable(ResourceManager.shared().chiRegions[chi-1]));
}
public void hideEffNumChi(){
	ani_chi.setVisible(false);
}

public void hideEffBai() {
	imgEff.setVisible(false);	
}

/**
 * Centres each row label inside the widest one. For widths 80, 120 and 100, maxW is 120 and the x
 * positions are 20, 0 and 10.
 */
private void alignCenterImgChi(){
	float bg1 = img_chi1.getWidth(),
			bg2 = img_chi2.getWidth(),
			bg3 = img_chi3.getWidth();
	float maxW = Math.max(bg1, bg2);
	maxW = Math.max(maxW, bg3);
	img_chi1.setX(maxW/2-bg1/2);
	img_chi2.setX(maxW/2-bg2/2);
	img_chi3.setX(maxW/2-bg3/2);
}
public void showEffKetThuc(boolean isShow) {
	effKetThuc.setVisible(isShow);
	// The 2-second hide is queued on every call, even when isShow is false.
	effKetThuc.addAction(Actions.sequence(Actions.delay(2),Actions.run(new Runnable() {
		
		@Override
		public void run() {
			effKetThuc.setVisible(false);
		}
	})));
	
}
public void showEffSap3Chi(boolean isShow) {
	effSap3Chi.setVisible(isShow);
	effSap3Chi.addAction(Actions.sequence(Actions.delay(2),Actions.run(new Runnable() {
		@Override
		public void run() {
			effSap3Chi.setVisible(false);
		}
	})));
}
/**
 * Holds the timer background, roundTimer and the label; the layout methods move it between 540,340
 * and 355,271.
 */
private Group gr_time_mb = new Group();
boolean issochi = false;
Label txt_timeMauBinh =  new Label("", ResourceManager.shared().lblStyleFontCD);
}
