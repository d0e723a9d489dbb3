/*
 * Draws one seated player's avatar panel as a scene2d group: a background, a portrait, name and
 * money labels, and short-lived effect images for win ranks, hand types, card counts and sorting
 * status. The constructor creates the child actors, positions them and adds them in drawing order,
 * then attaches a click listener that opens a small info dialog for the player. onShowGUI copies
 * the seat from the RoomPlayer into curSeat. Until it runs, curSeat is -1 and the seat-based
 * effect placement falls back to (0,0). Most effects hide themselves through delayed actions, and
 * removeAllEff hides them all at once.
 */
package com.valtavik.user.gui;

import com.badlogic.gdx.Gdx;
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
import com.valtavik.actors.MyButton;
import com.valtavik.base.BaseInfo;
import com.valtavik.base.InfoDaocuUser;
import com.valtavik.chat.gui.GroupChat;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.Settings;
import com.valtavik.game.logic.RoomPlayer;
import com.valtavik.items.ItemConfig;
import com.valtavik.items.MyImage;
import com.valtavik.main.eGameType;
import com.valtavik.user.logic.PlayerInfo;

public class GUIAvatarInfo extends Group {

	public static String BTN_TUONGTAC = "buttonTuongTac";
	public MyButton buttonTuongTac;
	public Image imgAvatar;

	private Image imgBgAvatar;
	public Image img_Boluot, ani_thang, img_xepxong;
	private Image img_Xoay;
	public Image imageStatus;
	private Image imageRoomOwner;

	public Label labelName;
	public Label labelMoney;
	public Label labelLevel;
	public Label labelNumCard;
	public Label labelPointTaLa;

	/**
	 * Seat index for this panel, -1 until onShowGUI reads it from the RoomPlayer; getPosEff is
	 * called with it by setThangTrang, showEffSapBai, showDangXep and showXX.
	 */
	private int curSeat = -1;
	public boolean showTourSymbol = false;
	public GroupChat groupChat = new GroupChat();
	public InfoDaocuUser infoDaocuUser;

	private RoomPlayer rPlayer;

	/**
	 * Order matters: initGUI creates the actors, setPos reads their sizes, and addAct adds them to
	 * the group. The listener fetches the player info at click time, not at construction.
	 */
	public GUIAvatarInfo(RoomPlayer roomPlayer) {
		rPlayer = roomPlayer;
		initGUI();
		setPos();
		addAct();
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				BaseInfo.getInstance().game.playscreen.dialogThongTinMini
				.onShowUpdate(rPlayer.getPlayerInfo());
			}
		});
	}

	/**
	 * initGroup must run first, because the following lines use imageIp, labelAutoKickCount and
	 * labelMoney, which it creates; money starts as "0" in place of the label's initial text.
	 */
	public void initGUI() {
		initGroup();
		imageIp.setVisible(false);
		labelAutoKickCount.setVisible(false);
		labelMoney.setText("0");
	}

	/**
	 * Builds the child actors from the shared ResourceManager atlases and label styles. Only
	 * sp_typeCard is added to the group here, so it sits beneath everything addAct adds later
	 * until setLoaibai calls toFront on it.
	 */
	private void initGroup() {
		imgBgAvatar = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_avatar"));
		labelName = new Label("Tên", ResourceManager.shared().lblStyleRoboto18B);
		labelMoney = new Label("Sẵn Sàng", ResourceManager.shared().lblStyleRoboto18B);

		imageIp = new Image(ResourceManager.shared().atlasGamebai.findRegion("checkboxOff"));
		labelAutoKickCount = new Label("Kick", ResourceManager.shared().lblStyleRoboto16B);
		imgAvatar = new Image(ResourceManager.shared().atlasGamebai.findRegion("avatar_PSY"));
		imageStatus = new Image(ResourceManager.shared().atlasGamebai.findRegion("checkboxOff"));
		imageRoomOwner = new Image(ResourceManager.shared().atlasGamebai.findRegion("icon_main"));
		labelLevel = new Label("Level", ResourceManager.shared().lblStyleRoboto16B);

		labelNumCard = new Label("13", ResourceManager.shared().lblStyleBalooBhaina60);
		labelNumCard.setAlignment(Align.center);

		labelPointTaLa = new Label("13", ResourceManager.shared().lblStyleFontCD);
		labelPointTaLa.setAlignment(Align.center);
		labelPointTaLa.setVisible(false);

		// The click hook is empty, so this button adds no behaviour of its own on click.
		buttonTuongTac = new MyButton("", ResourceManager.shared().atlasThanbai.findRegion("Moi_choi")) {
			@Override
			public void precessClicked() {
			}
		};

		imgAvatar.setSize(73, 88);
		imgAvatar.setPosition(20, 0);
		// The background is still at (0,0) here, so its top equals its height and the chat group
		// sits 20 pixels above it.
		groupChat.setY(imgBgAvatar.getY(Align.top) + 20);

		img_Boluot = new Image(ResourceManager.shared().actionRegions[0][1]);
		img_Boluot.setTouchable(Touchable.disabled);
		img_Boluot.setPosition(0, 0);
		ani_thang = new Image(ResourceManager.shared().thangRegions[0][1]);
		ani_thang.setTouchable(Touchable.disabled);
		// Pulses forever, shrinking to 0.8 over 0.5 s and back to 1 over 0.5 s, one cycle per
		// second; setRank centres the origin so the scaling happens in place.
		ani_thang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))));
		img_Xoay = new Image(ResourceManager.shared().atlasThanbai.findRegion("xoay"));
		// 3600 degrees over 30 s is 120 degrees per second, one turn every 3 s; the origin is
		// centred on the next line so the image spins in place.
		img_Xoay.addAction(Actions.forever(Actions.rotateBy(3600, 30f)));
		img_Xoay.setOrigin(img_Xoay.getWidth() / 2, img_Xoay.getHeight() / 2);
		img_Xoay.setTouchable(Touchable.disabled);

		// Both are hidden until setThangTrang or showEffSapBai replaces their drawable, size and
		// position.
		ani_thangtrang = new Image(ResourceManager.shared().typeMauBinhCards[0]);
		aniSapBai = new Image(ResourceManager.shared().thangTrangRegions[0]);
		ani_thangtrang.setVisible(false);
		aniSapBai.setVisible(false);

		sp_typeCard = new Image(ResourceManager.shared().atlasGamebai.findRegion("effMauThau"));
		sp_typeCard.setTouchable(Touchable.disabled);
		sp_typeCard.setVisible(false);
		addActor(sp_typeCard);

		img_xepxong = new Image(ResourceManager.shared().atlasGamebai.findRegion("imgXepXong"));
		img_xepxong.setTouchable(Touchable.disabled);

		// The animation is started now but stays hidden until showDangXep turns it on.
		dangxep = new MyImage(ResourceManager.shared().dangxep, 0.9f);
		dangxep.start(true);
		dangxep.setVisible(false);
		dangxep.setTouchable(Touchable.disabled);

	}

	//Tên, số tiền
	private void setPos() {
		labelName.setAlignment(Align.center);
		labelMoney.setAlignment(Align.center);

		// Centres each label under the portrait: the portrait centre is 20 + 73/2 = 56.5, so a
		// label 60 wide lands at x 26.5. The name sits at the background's top, and the money sits
		// just below y 0, overlapping it by 4 pixels.
		labelName.setPosition(imgAvatar.getX(Align.center) - (labelName.getWidth() / 2), imgBgAvatar.getY(Align.top));
		labelMoney.setPosition(imgAvatar.getX(Align.center) - (labelMoney.getWidth() / 2), -labelMoney.getHeight() + 4);

		// ani_thang is still at (0,0), so the spinner is offset by minus a quarter of its own
		// width and height.
		img_Xoay.setPosition(ani_thang.getX() - img_Xoay.getWidth() / 4, ani_thang.getY() - img_Xoay.getHeight() / 4);
		img_xepxong.setPosition(-img_xepxong.getWidth() / 2 + 5, -10);

		imageRoomOwner.setX(58);
	}

	/**
	 * Draw order follows insertion: later actors are drawn on top, so the effects cover the chat
	 * group and the room-owner icon ends up topmost.
	 */
	private void addAct() {
		addActor(imgBgAvatar);
		addActor(imgAvatar);
		addActor(labelName);
		addActor(labelMoney);
		addActor(groupChat);
		addActor(img_Boluot);
		addActor(img_Xoay);
		addActor(ani_thang);
		addActor(ani_thangtrang);
		addActor(aniSapBai);

		img_Xoay.setVisible(false);
		ani_thang.setVisible(false);
		img_Boluot.setVisible(false);

		addActor(img_xepxong);
		img_xepxong.setVisible(false);
		addActor(dangxep);

		addActor(labelNumCard);
		addActor(labelPointTaLa);
		labelNumCard.setVisible(false);

		imageRoomOwner.setVisible(false);
		imageRoomOwner.setScale(0.7f);
		addActor(imageRoomOwner);
	}

	/**
	 * Rank 0 uses thang region [1][0]; rank 1 uses [0][1] with the spinner; ranks 2 to 5 use
	 * [0][0] with the spinner. Both images are hidden again by actions queued for 3 s later.
	 */
	public void setRank(int rank) {
		int idTR = -1;
		TextureRegionDrawable textDraw = null;
		switch (rank) {
			case 0:
				textDraw = new TextureRegionDrawable(ResourceManager.shared().thangRegions[1][0]);
				idTR = 3;
				break;
			case 1:
				textDraw = new TextureRegionDrawable(ResourceManager.shared().thangRegions[0][1]);
				idTR = 1;
				img_Xoay.setVisible(true);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				textDraw = new TextureRegionDrawable(ResourceManager.shared().thangRegions[0][0]);
				idTR = 0;
				img_Xoay.setVisible(true);
				break;
		}
		// Only a rank from 0 to 5 sets idTR, and that is the only thing that makes ani_thang
		// visible here.
		if (idTR >= 0)
			ani_thang.setVisible(true);
		ani_thang.setDrawable(textDraw);
		// The size comes from the new region, and the origin is recentred so the pulsing scale
		// stays centred on the new picture.
		ani_thang.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
		ani_thang.setOrigin(ani_thang.getWidth() / 2, ani_thang.getHeight() / 2);

		// Hide actions from earlier calls keep running, so with overlapping calls the images hide
		// 3 s after the first of them.
		img_Xoay.addAction(Actions.sequence(Actions.delay(3f), Actions.run(new Runnable() {
			@Override
			public void run() {
				img_Xoay.setVisible(false);
			}
		})));
		ani_thang.addAction(Actions.sequence(Actions.delay(3f), Actions.run(new Runnable() {
			@Override
			public void run() {
				ani_thang.setVisible(false);
			}
		})));
	}

	/**
	 * Maps kind to an index into typeMauBinhCards: 0 and 1 share index 0, kinds 2 to 7 shift down
	 * by one, and 9 maps to 7; for example kind 5 gives 4. Unlike the other effects it queues no
	 * timed hide; it stays up until removeAllEff.
	 */
	public void setThangTrang(int kind) {
		Gdx.app.log("~Kind thang trang~", String.valueOf(kind));
		int type = -1;
		switch (kind) {
			case 0: case 1:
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
				break;	case 9:
				type = 7;
				break;
		}

		TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().typeMauBinhCards[type]);
		ani_thangtrang.setDrawable(textDraw);
		ani_thangtrang.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
		ani_thangtrang.setOrigin(ani_thangtrang.getWidth() / 2, ani_thangtrang.getHeight() / 2);
		sp_typeCard.setOrigin(sp_typeCard.getWidth() / 2, sp_typeCard.getHeight() / 2);

		Vector2 posEff = getPosEff(curSeat);
		// x is fixed per seat and y comes from getPosEff; seat 0 gives (120, 0 - 10) = (120, -10).
		// Any other seat value leaves the previous position.
		switch (curSeat) {
			case 0:
				ani_thangtrang.setPosition(120, posEff.y - 10);
				break;
			case 1:
			case 3:
				ani_thangtrang.setPosition(-20, posEff.y);
				break;
			case 2:
				ani_thangtrang.setPosition(90, posEff.y);
				break;

			default:
				break;
		}

		// Raises the whole panel above its sibling actors so the badge is not covered by
		// neighbouring panels.
		toFront();
		ani_thangtrang.setVisible(true);
	}

	/**
	 * Plays audio, then loads the named region from atlasGamebai. For the local player the
	 * position is fixed: a 200 by 100 image goes to (100 + 330, 240 - 50 - 0.08984375) = (430,
	 * 189.91015625).
	 */
	public void showEffSapBai(String effName, boolean isMe) {
		BaseInfo.getInstance().startMaubinhAudio();
		TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion(effName));
		aniSapBai.setDrawable(textDraw);
		aniSapBai.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
		aniSapBai.setOrigin(aniSapBai.getWidth() / 2, aniSapBai.getHeight() / 2);
		Vector2 posEff = getPosEff(curSeat);

		if (isMe) {
			aniSapBai.setPosition(aniSapBai.getWidth() / 2 + 400 - 70, 240 - (aniSapBai.getHeight() / 2) - 0.08984375f);
		} else {
			// Names containing "SapLang" are shifted left by a third of their width; other names
			// sit at the seat's effect point. Either way the image hides after 2 s.
			if (effName.contains("SapLang"))
				aniSapBai.setPosition(posEff.x - aniSapBai.getWidth() / 3, posEff.y);
			else
				aniSapBai.setPosition(posEff.x, posEff.y);
		}
		aniSapBai.setVisible(true);

		aniSapBai.addAction(Actions.sequence(Actions.delay(2f), Actions.run(new Runnable() {
			@Override
			public void run() {
				aniSapBai.setVisible(false);
			}
		})));
	}

	public void hideEffSapBai() {
		aniSapBai.setVisible(false);
	}

	private MyImage dangxep;

	/**
	 * Repositioned on every call, so it follows curSeat even when it is only being hidden.
	 */
	public void showDangXep(boolean isShow) {
		Vector2 posEff = getPosEff(curSeat);
		dangxep.setPosition(posEff.x, posEff.y);
		dangxep.setVisible(isShow);
	}

	/**
	 * Offsets are relative to the panel origin, and seats 1 and 3 share (10, -110). Any other
	 * seat, including -1 before onShowGUI, yields (0,0). A new vector is returned each call.
	 */
	private Vector2 getPosEff(int seat) {
		Vector2 pos = new Vector2();
		switch (seat) {
			case 0:
				pos.x = 110;
				pos.y = 0;
				break;
			case 1:
				pos.x = 10;
				pos.y = -110;
				break;
			case 2:
				pos.x = 115;
				pos.y = 10;
				break;
			case 3:
				pos.x = 10;
				pos.y = -110;
				break;

		}
		return pos;
	}

	//------------------------EFF MAU BINH
	public Image sp_typeCard;
	public Image aniSapBai;
	public Image ani_thangtrang;

	public void loadUseItem(int itemId) {
		clearUseItem();
		// A negative itemId only runs clearUseItem.
		if (itemId >= 0) {
			Image sprite = new Image(ItemConfig.getItemImage(itemId));
			if (sprite != null) {
				sprite.setX(-16);
				sprite.setX(-32);
			}
		}
	}

	public void updateVipInfo(int vipLevel) {

	}

	public void clearUseItem() {
	}

	public Image imageIp;
	public Label labelAutoKickCount;

	public void showIpSign() {
		imageIp.setVisible(true);
	}

	public void hideIpSign() {
		if (imageIp != null)
			imageIp.setVisible(false);
	}

	public void hideViewStatus() {
		imageStatus.setVisible(false);
		viewMode(false);
	}

	/**
	 * Pairs the status image with viewMode(true); hideViewStatus reverses both.
	 */
	public void showViewStatus(String roomList) {
		imageStatus.setVisible(true);
		viewMode(true);
	}

	public void showTooltipInfo() {

	}

	public void viewMode(Boolean isView) {

	}

	public void onHideGUI() {
		setVisible(false);
	}

	public void onShowGUI() {
		setVisible(true);
		PlayerInfo pInfo = rPlayer.getPlayerInfo();
		curSeat = rPlayer.getSeat();
		// Places the panel from per-seat tables in Settings, so the seat must be a valid index
		// into avtFrameX and avtFrameY.
		setPosition(Settings.avtFrameX[curSeat], Settings.avtFrameY[curSeat]);

		int myseat = RoomMgr.getInstance().getMySeat();
		// The background is hidden for the local player's seat and in the BINH game type.
		if (curSeat == myseat || RoomMgr.getInstance().getRoomInfo().getGameType() == eGameType.BINH) {
			imgBgAvatar.setVisible(false);
		}
		// Seat 3 mirrors the background by giving it a negative width, then moves it to x 116 so
		// the flipped image covers the same area. The chat moves to the left side, and setPos is
		// run again for the labels.
		if (curSeat == 3) {
			imgBgAvatar.setWidth(-imgBgAvatar.getWidth());
			imgBgAvatar.setX(116);
			groupChat.setX(-70);
			setPos();
		}
		// Seat 2 moves the chat down to the background's bottom, instead of 20 above its top as
		// set in initGroup.
		if (curSeat == 2) {
			groupChat.setY(imgBgAvatar.getY());
		}
		// A null player or empty nickname leaves the label's current text.
		if (pInfo != null && pInfo.nickname.length() > 0) {
			labelName.setText(pInfo.nickname);
		}
	}

	public void setRoomOwner(boolean isOwner) {
		imageRoomOwner.setVisible(isOwner);
	}

	private int autoKickTime = 0;

	public int getAutoKickTime() {
		return autoKickTime;
	}

	public void setAutoKickTime(int time) {
		autoKickTime = time;
	}

	/**
	 * loaibai selects the hand-type picture. index picks an alternate region in a few cases:
	 * loaibai 4 with index 3, and 9, 10 and 11 to 13 with index 2. The image starts at scale 5 and
	 * shrinks to 1 around its centre over 0.3 s while fading in.
	 */
	public void setLoaibai(int index, int loaibai, int seat) {
		sp_typeCard.setVisible(true);
		sp_typeCard.toFront();
		Vector2 posEff = getPosEff(seat);
		TextureRegionDrawable textDraw = null;
		switch (loaibai) {
			case 1:
				textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effMauThau"));
				break;
			case 2:
				textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effDoi"));
				break;
			case 3:
				textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effThu"));
				break;
			case 4:
				if (index == 3) {	//Sam chi cuoi
					textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effSamChiCuoi"));
				} else {
					textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effSamChi"));
				}
				break;
			case 5:
			case 6:
			case 7:
				textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effSanh"));
				break;
			case 8:
				textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effThung"));
				break;
			case 9:
				if (index == 2) {	//Cu lu cuoi
					textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effCulu2"));
				} else {
					textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effCuLu"));
				}
				break;
			case 10:
				if (index == 2) {	//Tu quy 2 chi 3
					textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effTuQuyChi2"));
				} else {
					textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effTuQuy"));
				}
				break;
			case 11:
			case 12:
			case 13:
				if (index == 2) {
					textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effTPS2"));
				} else {
					textDraw = new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("effTPS"));
				}
				break;
		}
		sp_typeCard.setDrawable(textDraw);
		sp_typeCard.setSize(textDraw.getRegion().getRegionWidth(), textDraw.getRegion().getRegionHeight());
		sp_typeCard.setScale(5f);
		sp_typeCard.addAction(Actions.fadeIn(0.5f));
		sp_typeCard.setOrigin(sp_typeCard.getWidth() / 2, sp_typeCard.getHeight() / 2);
		// x centres on a fixed point per seat: seat 2 with a width of 100 gives x 180 - 50 = 130
		// and y 10 - 10 = 0, while seat 0 gives (155, -10).
		if (seat == 1 || seat == 3) {
			sp_typeCard.setPosition(72.5f - (sp_typeCard.getWidth() / 2), posEff.y);
		} else if (seat == 2) {
			sp_typeCard.setPosition(180 - (sp_typeCard.getWidth() / 2), posEff.y - 10);
		} else if (seat == 0) {
			sp_typeCard.setPosition(205 - (sp_typeCard.getWidth() / 2), posEff.y - 10);
		}

		// The first sequence hides the image at 1.8 s (0.3 + 1.5); the separate 2 s one also runs
		// and hides it again.
		sp_typeCard.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.3f), Actions.delay(1.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				sp_typeCard.setVisible(false);
			}
		})));
		sp_typeCard.addAction(Actions.sequence(Actions.delay(2f), Actions.run(new Runnable() {
			@Override
			public void run() {
				sp_typeCard.setVisible(false);
			}
		})));
	}

	/**
	 * hien thi xep xong
	 * @param isShowXX
	 */
	public void showXX(boolean isShowXX) {
		// Uses the same placement as showDangXep, so both sit at the seat's effect point.
		Vector2 posXX = getPosEff(curSeat);
		img_xepxong.setPosition(posXX.x, posXX.y);
		img_xepxong.setVisible(isShowXX);
	}

	public void showEffectResult(int result) {

	}

	/**
	 * Zero cards hides the label and returns early. Single digits move 2 pixels right, so seat 1
	 * with 7 cards lands at (127, 15); seat 0 keeps (0, 0) before the shift.
	 */
	public void setNumCard(int numCard, int seat) {
		if (numCard == 0) {
			labelNumCard.setVisible(false);
			return;
		}
		Vector2 pos = new Vector2();
		switch (seat) {
			case 1:
				pos.x = 125;
				pos.y = 15;
				break;
			case 2:
				pos.x = 120;
				pos.y = 15;
				break;
			case 3:
				pos.x = -30;
				pos.y = 15;
				break;
		}
		if (numCard < 10)
			pos.x += 2;

		labelNumCard.setPosition(pos.x, pos.y);

		labelNumCard.setText(String.valueOf(numCard));
		labelNumCard.setVisible(true);
	}

	/**
	 * Shows the value and queues Actions.visible(false) for 2 s later; no position is set, so the
	 * label keeps whatever position it has.
	 */
	public void setPointTaLa(int numCard) {
		labelPointTaLa.setVisible(true);
		labelPointTaLa.setText(String.valueOf(numCard));
		labelPointTaLa.addAction(Actions.sequence(Actions.delay(2f), Actions.visible(false)));
	}

	public void hidePointTaLa() {
	}

	public void hideNumCard() {
		labelNumCard.setVisible(false);
	}

	/**
	 * Hides the spinner, the rank badge, the xepxong mark, the hand-type and thang images and the
	 * SapBai image at once. labelNumCard, labelPointTaLa and dangxep are left unchanged, and
	 * queued hide actions still run but only hide again.
	 */
	public void removeAllEff() {
		img_Xoay.setVisible(false);
		ani_thang.setVisible(false);
		img_xepxong.setVisible(false);
		sp_typeCard.setVisible(false);
		ani_thangtrang.setVisible(false);
		hideEffSapBai();
	}
}
