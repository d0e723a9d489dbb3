/*
 * Builds and runs a create-table panel with a table name field, an optional password, a
 * player-count drop-down, a big-bet checkbox, a table-type badge and a bet slider, and sends the
 * chosen settings as a create-room request. initGroup must run first: it creates the actors, lays
 * them out, attaches them and builds the drop-down, in that order, because the later steps read
 * positions that setPos assigns. setTableType should run before onShow, since onShow reloads the
 * current channel's bets into currbets according to tableType and rebuilds the slider over that
 * range. On release the slider snaps to one of several evenly spaced levels, and the number of
 * levels depends on how many bets the player's gold covers. The chosen level becomes betIndex,
 * which processTaoban sends with the name, password, numPlayer, tableType and isCuocLon.
 */
package com.valtavik.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.valtavik.actors.MyButton;
import com.valtavik.component.MyList;
import com.valtavik.component.MySelectBox;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.eTableType;
import com.valtavik.lobbyNew.LobbyModule;
import com.valtavik.lobbyNew.logic.Channel;
import com.valtavik.main.MainGame;
import com.valtavik.main.eGameType;
import com.valtavik.main.eSounds;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.other.Localization;
import com.valtavik.other.SoundMgr;
import com.valtavik.other.Utility;
import com.valtavik.user.UserModule;
import com.valtavik.user.logic.PlayerInfo;

public class GroupTaoBan extends BaseGroup {

	/**
	 * Reset to 0 when the close button hides the dialog; nothing else in this class reads it.
	 */
	public int index = 0;
	private Image bkg;
	private Label title, lbl_Tenban, lbl_Songuoi, lbl_Tiencuoc, lbl_Muccuoc,
			lbl_Kieuchoi;
	private MyButton btnClose, btnOkay, btnHuy;
	private MyTextField labelTenban, labelPassword;
	private CheckBox buttonCuoclon;
	protected int numPlayer;
	/**
	 * img holds four text backgrounds: 0 sits behind the table name, 3 behind the password, and 1
	 * and 2 behind the two table-type badges. imgBets holds the four level markers on the bet
	 * slider.
	 */
	private Image img[], imgLock, imgBets[];
	private MySelectBox<String> dropdown;
	
	//xac dinh kieu ban choi 
	public int tableType = 2;
	/**
	 * bets and betsAdvange are the current channel's two bet lists. currbets points at one of
	 * them, and the slider, the amount label and the level logic read only currbets, so it must
	 * hold at least one entry.
	 */
	protected long[] bets, betsAdvange, currbets;

	/**
	 * Mirrors the big-bet checkbox and is sent with the create-room request; table type 1 clears
	 * it along with hiding the box.
	 */
	protected boolean isCuocLon = false;
	private Slider slider_Muccuoc;
	private Group groupMucCuoc, groupNhatAnTat, groupDemLa;
	public Group grTableType;
	/**
	 * Level index sent to the server as the bet; it stays -1 until updateThanhTruot first runs,
	 * which onShow does.
	 */
	protected int betIndex = -1;
	/**
	 * Count of currbets entries the player's gold covers three times over, set by updateLevelBets;
	 * it decides how many slider levels exist.
	 */
	protected int nLevelBet = 0;
	/**
	 * Last level seen, so updateTextMoney plays the select sound only when a drag crosses into a
	 * new level.
	 */
	protected int oldPos = 0;

	public GroupTaoBan(MainGame game, BaseDialog dialog) {
		super(game, dialog);
	}

	@Override
	public void initGroup() {
		// These groups must exist before init and addAct, which put actors into them.
		grTableType = new Group();
		groupMucCuoc = new Group();
		groupNhatAnTat = new Group();
		groupDemLa = new Group();
		init();
		// setPos runs before addAct and createSelectBox because both read label and background
		// positions that setPos assigns.
		setPos();

		addAct();
		createSelectBox();
		// Matches the drop-down's default selection, its last item, which maps to 4 players.
		numPlayer = 4;
		initData();
	}

	public void init() {
		bkg = new Image(
				ResourceManager.shared().atlasGamebai.findRegion("bg_Dialog"));
		imgLock = new Image(ResourceManager.shared().atlasGamebai.findRegion("image_lock"));
		
		img = new Image[4];
		for (int i = 0; i < img.length; i++) {
			img[i] = new Image(ResourceManager.shared().bkg_text);
		}

		title = new Label("Tạo bàn", ResourceManager.shared().lblStyleBalooBhaina60);
		title.setColor(Color.valueOf("#ffbb00"));
		

		btnClose = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button closedialog")) {

			@Override
			public void precessClicked() {
				index = 0;
				dialog.onHide();
			}
		};

		btnOkay = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button_taoban")) {

			@Override
			public void precessClicked() {
				processTaoban();
			}
		};

		btnHuy = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("button_Huy")) {

			@Override
			public void precessClicked() {
				// Returns the slider to its lowest bet before hiding; the slider is null until
				// onShow first builds it.
				if (slider_Muccuoc != null) {
					slider_Muccuoc.setValue(slider_Muccuoc.getMinValue());
				}
				dialog.onHide();
			}
		};
		
		labelTenban = new MyTextField("Pro thì nhào zdô",  new MyTextField.TextFieldStyle(
				ResourceManager.shared().fontroboto20, Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("focuswhite")),
				new NinePatchDrawable(ResourceManager.shared().selectionPatch), null));
		labelTenban.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				// Opens the app's on-screen keyboard bound to the name field, with a Done key; the
				// dismiss callback does nothing.
				mainGame.playscreen.keyboard.onAddKeyBoard();
				mainGame.playscreen.keyboard.onSetTextField(labelTenban, true,"");
				mainGame.playscreen.keyboard.onShow("Done", true, GroupTaoBan.this, 1, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {

					}
				});
			}
			
		});
		labelPassword = new MyTextField("", new MyTextField.TextFieldStyle(
				ResourceManager.shared().fontroboto20, Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("focuswhite")),
				new NinePatchDrawable(ResourceManager.shared().selectionPatch), null));
		labelPassword.setPasswordCharacter('*');
		labelPassword.setPasswordMode(true);
		labelPassword.setMessageText("Mật khẩu");
		labelPassword.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				mainGame.playscreen.keyboard.onAddKeyBoard();
				// Same keyboard flow for the password field, passing the placeholder text to show
				// when it is empty.
				mainGame.playscreen.keyboard.onSetTextField(labelPassword, true,"Mật khẩu");
				mainGame.playscreen.keyboard.onShow("", true, GroupTaoBan.this, true, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
					}
				});
			}
			
		});
		
		lbl_Tenban = new Label("Tên bàn", ResourceManager.shared().lblStyleRoboto24);
		lbl_Kieuchoi = new Label("Kiểu chơi", ResourceManager.shared().lblStyleRoboto24);
		lbl_Tiencuoc = new Label("1000000", ResourceManager.shared().lblStyleRoboto22);
		lbl_Songuoi = new Label("Số người", ResourceManager.shared().lblStyleRoboto24);
		lbl_Muccuoc = new Label("Mức cược", ResourceManager.shared().lblStyleRoboto24);
		
		CheckBox.CheckBoxStyle checkBoxStyle = new CheckBox.CheckBoxStyle();
		checkBoxStyle.checkboxOff = new TextureRegionDrawable(
				ResourceManager.shared().atlasGamebai
						.findRegion("checkboxOff"));
		checkBoxStyle.checkboxOn = new TextureRegionDrawable(
				ResourceManager.shared().atlasGamebai
						.findRegion("checkboxOn"));
		checkBoxStyle.font = ResourceManager.shared().fontroboto18;
		buttonCuoclon = new CheckBox("  Cược lớn", checkBoxStyle);

		buttonCuoclon.addActor(new Image(ResourceManager.shared().atlasGamebai
				.findRegion("imagcuoclon")));
		// The checkbox already holds its box image and its label as children 0 and 1, so the added
		// badge image is child 2; it goes 130 px right of the checkbox origin.
		buttonCuoclon.getChildren().get(2).setPosition(130, 7);
		buttonCuoclon.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				SoundMgr.getInstance().playSound(
						eSounds.SOUND_BUTTON_CLICK);
				if (buttonCuoclon.isChecked()) {
					isCuocLon = true;
				} else {
					isCuocLon = false;
				}
			}
		});
	}

	public void addAct() {
		// Actors draw in the order they are added, so the background goes first and everything
		// else draws over it.
		addActor(bkg);
		
		addActor(img[0]);
		addActor(img[3]);
		addActor(imgLock);

		addActor(title);
		addActor(btnClose);
		addActor(btnOkay);
		addActor(btnHuy);
		addActor(labelTenban);
		
		addActor(labelPassword);
		
		addActor(lbl_Tenban);		
		addActor(lbl_Songuoi);
		addActor(lbl_Muccuoc);
		// The type label lives in grTableType so it hides together with the badges when
		// setTableType hides the group.
		grTableType.addActor(lbl_Kieuchoi);
		
		addActor(buttonCuoclon);

		groupMucCuoc.addActor(new Image(ResourceManager.shared().atlasGamebai
				.findRegion("Polygon-1")));
		groupMucCuoc.addActor(new Image(ResourceManager.shared().atlasGamebai
				.findRegion("img-gold")));
		groupMucCuoc.addActor(lbl_Tiencuoc);
		// Child 1 is the gold icon; child 0 is the pointer image and child 2 the amount label.
		groupMucCuoc.getChildren().get(1).setPosition(5, 15);
		groupMucCuoc.getChildren().get(1).setScale(0.7f);
		lbl_Tiencuoc.setPosition(40, 15);
		lbl_Tiencuoc.setColor(Color.valueOf("#efd26f"));
		addActor(groupMucCuoc);

		// Each type badge is a background, an icon and a caption. Both badges are placed at the
		// same spot in setPos, and setTableType shows at most one of them.
		groupNhatAnTat.addActor(img[1]);
		groupNhatAnTat.addActor(new Image(ResourceManager.shared().atlasGamebai
				.findRegion("img_nhatantat")));
		groupNhatAnTat.getChildren().get(1).setPosition(10, 10);
		Label lbantat = new Label("Nhất ăn tất",
				ResourceManager.shared().lblStyleRoboto18);
		lbantat.setPosition(35, 10);
		groupNhatAnTat.addActor(lbantat);
		grTableType.addActor(groupNhatAnTat);

		groupDemLa.addActor(img[2]);
		groupDemLa.addActor(new Image(ResourceManager.shared().atlasGamebai
				.findRegion("img_demla")));
		groupDemLa.getChildren().get(1).setPosition(10, 10);
		Label lbdemla = new Label("Đếm lá",
				ResourceManager.shared().lblStyleRoboto18);
		lbdemla.setPosition(35, 10);
		groupDemLa.addActor(lbdemla);
		grTableType.addActor(groupDemLa);
		addActor(grTableType);
		grTableType.setVisible(true);

		// Static track image behind the bet slider; it reads lbl_Muccuoc's position and width, so
		// setPos must already have run.
		Image slider = new Image(ResourceManager.shared().atlasGamebai
				.findRegion("slide_taoban"));
		slider.setPosition(250, lbl_Muccuoc.getY() + 8);
		slider.setWidth(170 + lbl_Muccuoc.getWidth());
		addActor(slider);
		imgBets = new Image[4];

		// All four level markers start at x 265, the track's left end; setPointBet later moves and
		// hides them according to the level count.
		for (int i = 0; i < imgBets.length; i++) {
			imgBets[i] = new Image(new NinePatch(ResourceManager.shared().atlasGamebai
			.findRegion("slide_taobanninepatch"), 8, 8, 8, 8));
			imgBets[i].setPosition(265, slider.getY());
			imgBets[i].setSize(12, 12);
			addActor(imgBets[i]);
		}
	}

	public void setPos() {
		// The background height is fixed at 450 and the panel takes the background's size, so
		// every position below is relative to it.
		bkg.setHeight(450);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - title.getHeight() / 2 - 36);
		labelTenban.setWidth(300);
		btnClose.setPosition(bkg.getX() + bkg.getWidth() - btnClose.getWidth() - 25, 
				bkg.getY() + bkg.getHeight() - btnClose.getHeight() - 16);

		btnOkay.setPosition(bkg.getX(Align.center) + 30, bkg.getY() + 30);
		btnHuy.setPosition(bkg.getX(Align.center) - 30 - btnHuy.getWidth(), btnOkay.getY());

		// Rows stack downward from the name row: the bet row is 90 px below it, the table-type row
		// 50 px below that, and the player-count row 100 px further down.
		lbl_Tenban.setPosition(70, bkg.getY(Align.top) - title.getHeight() / 2 - 91);
		lbl_Muccuoc.setPosition(lbl_Tenban.getX(), lbl_Tenban.getY() - 90);
		lbl_Kieuchoi.setPosition(lbl_Tenban.getX(), lbl_Muccuoc.getY() - 50);
		lbl_Songuoi.setPosition(lbl_Tenban.getX(), lbl_Kieuchoi.getY() - 100);

		labelTenban.setPosition(265, lbl_Tenban.getY());
		
		buttonCuoclon.setPosition(275, lbl_Songuoi.getY() + 50);
		
		img[0].setSize(320, 40);
		img[1].setSize(140, 40);
		img[2].setSize(100, 40);
		img[3].setSize(180, 40);
		img[0].setPosition(250, lbl_Tenban.getY() - 9);
		// The password box shares the player-count row, to the right of the drop-down, which spans
		// x 250 to 390.
		img[3].setPosition(400, lbl_Songuoi.getY() - 7);
		
		imgLock.setPosition(img[3].getX(Align.right) + 10, img[3].getY() + 5);
		labelPassword.setPosition(img[3].getX() + 20, img[3].getY() + 9);
		groupNhatAnTat.setPosition(img[0].getX(), lbl_Kieuchoi.getY() - 9);
		groupDemLa.setPosition(groupNhatAnTat.getX(), groupNhatAnTat.getY());
		
	}

	/**
	 * Stores the type and toggles the controls that depend on it. It does not touch currbets,
	 * which follows tableType only on the next initData, called by onShow.
	 */
	public void setTableType(int tableType) {
		this.tableType = tableType;
		grTableType.setVisible(true);
		// Type 1 has no big-bet option, so the flag is cleared as well as hidden, and the 'Đếm lá'
		// badge is shown.
		if(this.tableType == 1){
			buttonCuoclon.setVisible(false);
			isCuocLon = false;
			groupDemLa.setVisible(true);
			groupNhatAnTat.setVisible(false);
		}
		else if(this.tableType == eTableType.TABLE_EAT_ALL){
			buttonCuoclon.setVisible(true);
			groupDemLa.setVisible(false);
			groupNhatAnTat.setVisible(true);
		}
		else{
			// Any other type hides both badges, and the big-bet checkbox is hidden only for the
			// BINH game; isCuocLon keeps whatever value it had.
			grTableType.setVisible(false);
			if(mainGame.getCurrGameType() == eGameType.BINH){
				buttonCuoclon.setVisible(false);
			}else{
				buttonCuoclon.setVisible(true);
			}
		}
	}
	public void setRandomRoomName(){
		// Math.random() returns a value in [0,1), so the index runs from 0 to 5 and the key is one
		// of RoomName0 to RoomName5.
		int _randNameIndex  = (int) Math.floor(Math.random() * 6.0);
		String _randName = Localization.getInstance().getString("RoomName" + (_randNameIndex+""));
		labelTenban.setText(_randName);
	}
	
	private void createSelectBox(){
		ScrollPane.ScrollPaneStyle styleScroll = new ScrollPane.ScrollPaneStyle(
				new TextureRegionDrawable(ResourceManager.shared().atlasGamebai
				.findRegion("image_bgcuahang")), null, null, null,
		null);
		
		MyList.ListStyle styleList = new MyList.ListStyle(ResourceManager
				.shared().fontroboto20, Color.BLACK, Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasThanbai
						.findRegion("line2")));

		final MySelectBox.SelectBoxStyle style = new MySelectBox.SelectBoxStyle(
				ResourceManager.shared().fontroboto20, Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasGamebai
						.findRegion("text_box")), styleScroll, styleList);
				// Left insets of 20 px indent the text in the closed box and in the list's
				// selection highlight.
				style.background.setLeftWidth(20);
				styleList.selection.setLeftWidth(20);
		// The drop-down is built only once; any later call just resets its items and selects the
		// last one again.
		if (dropdown == null) {
			dropdown = new MySelectBox<String>(style);
			dropdown.setPosition(img[0].getX(), lbl_Songuoi.getY() - 7);
			dropdown.setSize(140, 40);

			dropdown.setItems("2 người", "3 người", "4 người");
			dropdown.setMaxListCount(8);
			dropdown.setSelectedIndex(dropdown.getItems().size - 1);
			
			dropdown.addListener(new ChangeListener() {

				@Override
				public void changed(ChangeEvent event, Actor actor) {
					// Items are 2, 3 and 4 players in that order, so index 0 maps to 2 and index 2
					// maps to 4.
					numPlayer = (dropdown.getSelectedIndex() + 2);
				}
			});
			
			addActor(dropdown);
			dropdown.setVisible(true);
		} else {
			dropdown.setItems("2 người", "3 người", "4 người");
			dropdown.setSelectedIndex(dropdown.getItems().size - 1);
		}
	}
	protected void initData() {
		// Reads the lobby's current channel on each call, so the bet lists follow any channel
		// change between shows.
		Channel _channelConfig = LobbyModule.Instance().getCurrentChannel();
		bets = _channelConfig.bets;
		betsAdvange = _channelConfig.betsAdvange;
		if (tableType == 1) {
			currbets = betsAdvange;
		} else {
			currbets = bets;
		}
	}

	public void onShow() {
		initData();
		setRandomRoomName();
		// Each show builds a new slider from the current channel's bets, so the range follows
		// currbets. The previous slider is removed from this group first.
		if (slider_Muccuoc != null) {
			slider_Muccuoc.remove();
		}
		Slider.SliderStyle slderstyle = new Slider.SliderStyle(new TextureRegionDrawable(ResourceManager.shared().atlasGamebai
				.findRegion("btn_trongsuot")), new TextureRegionDrawable(ResourceManager.shared().atlasGamebai
						.findRegion("thanhtruot")));

		// The range runs from the first to the last entry of currbets with a step of 1, so the
		// first bet must not exceed the last.
		slider_Muccuoc = new Slider(currbets[0],
				currbets[currbets.length - 1], 1, false, slderstyle);
		slider_Muccuoc.setWidth(180 + lbl_Muccuoc.getWidth());
		slider_Muccuoc.setPosition(250, lbl_Muccuoc.getY(Align.center) - slider_Muccuoc.getHeight() / 2);
		slider_Muccuoc.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Maps the slider value linearly onto x 210 to 432, a 222 px span. For example, a
				// range of 100 to 5000 with value 2550 gives 210 + 2450*222/4900 = 321, and the
				// amount badge moves to that x above the bet label.
				int posX = (int) (210 + (slider_Muccuoc.getValue() - slider_Muccuoc
						.getMinValue())
						* (462 - 240) / (slider_Muccuoc.getMaxValue() - slider_Muccuoc
						.getMinValue()));
				updateTextMoney(posX);
				groupMucCuoc.setPosition(posX,
						lbl_Muccuoc.getY() + 30);
			}
		});
		// touchDown returns true so this listener also receives the matching touchUp, which snaps
		// the slider to an allowed level.
		slider_Muccuoc.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				updateThanhTruot();
			}
		});

		// A freshly built slider sits at its minimum, so this places the badge at x 210, the left
		// end of the span used by the change listener.
		groupMucCuoc.setPosition(
				210 + (slider_Muccuoc.getValue() - slider_Muccuoc
						.getMinValue()) / (940 - 490),
				lbl_Muccuoc.getY() + 30);
		lbl_Tiencuoc.setText(Utility.NumberToStr(currbets[0]));
		
		// updateThanhTruot then snaps the value to a level the player's gold allows and sets
		// betIndex before the slider is added to the panel.
		slider_Muccuoc.setRange(currbets[0], currbets[currbets.length - 1]);
		updateThanhTruot();
		addActor(slider_Muccuoc);

	}
	protected void updateThanhTruot() {
		updateLevelBets();
		//xac dinh so diem cho thanh truot
		if(LobbyModule.Instance().channelIndex == 0){
			imgBets[1].setVisible(false);
			imgBets[2].setVisible(false);
		}else{
			imgBets[1].setVisible(true);
			imgBets[2].setVisible(true);
		}
		setPointBet(nLevelBet);
		
		int levelBet = 0;
		// With one level or none the slider jumps to level 0. Otherwise the current value becomes
		// an x position through the change listener's mapping, and getlevelBet turns that x into a
		// level.
		if (nLevelBet > 1) {
			int posX = (int) (210 + (slider_Muccuoc.getValue() - slider_Muccuoc
					.getMinValue())
					* (462 - 240) / (slider_Muccuoc.getMaxValue() - slider_Muccuoc
							.getMinValue()));
			levelBet = getlevelBet(posX);
		}
		long xBet = getXBet(levelBet);
		
		// setValue fires the slider's change listener, so the amount label and badge follow the
		// snapped value.
		slider_Muccuoc.setValue(xBet);
		betIndex = levelBet;
		oldPos = levelBet;
		// On channel 0 the level sent to the server is capped at 1, even when the slider shows a
		// higher one.
		if(LobbyModule.Instance().channelIndex == 0){
			if(betIndex > 1){
				betIndex = 1;
			}
		}
	}
	/**
	 * Counts the bets the player can cover three times over. For example, gold 1600 with currbets
	 * 100, 500, 1000 counts 100 and 500 but not 1000 (3000 > 1600), so nLevelBet becomes 2.
	 */
	protected void updateLevelBets() {
		int numLevelBet = 0;
		PlayerInfo myPlayer = UserModule.Instance().getMyInfo();
		for (int i = 0; i < currbets.length; i++) {
			if (myPlayer.gold >= currbets[i] * 3) {
				numLevelBet++;
			}
		}
		nLevelBet = numLevelBet;
	}
	
	/**
	 * Turns a level into a slider value by splitting the range into nLevelBet - 1 equal steps; 0
	 * levels, or more than 4, return the first bet. For example, a range of 100 to 5000 with 4
	 * levels puts level 2 at 100 + 4900/3*2 = 100 + 1633*2 = 3366, because long division truncates
	 * before the multiply.
	 */
	private long getXBet(int levelBet){
		long _xBet = currbets[0];
		switch (nLevelBet) {
		case 1:
			_xBet = currbets[0];
			break;
		case 2: 
			if(levelBet == 0){
				_xBet = currbets[0];
			}else{
				_xBet = currbets[currbets.length - 1];
			}
			break;
		case 3: 
			if(levelBet == 0){
				_xBet = currbets[0];
			}else if(levelBet == 1){
				_xBet = currbets[0] +(currbets[currbets.length - 1] - currbets[0])/2;
			}else{
				_xBet = currbets[currbets.length - 1];
			}
			break;
			
		case 4:
			if(levelBet == 0){
				_xBet = currbets[0];
			}else if(levelBet == 1){
				_xBet = currbets[0] +(currbets[currbets.length - 1] - currbets[0])/3;
			}else if(levelBet == 2){
				_xBet = currbets[0] +(currbets[currbets.length - 1] - currbets[0])/3*2;
			}else{
				_xBet = currbets[currbets.length - 1];
			}
			break;
		default:
			break;
		}
		return _xBet;
	}
	
	/**
	 * Reverses getXBet on the x scale 210 to 432, with each cut point lying between the x
	 * positions of two neighbouring levels. Two levels cut at 321; three cut at 257.5 and 379.5;
	 * four cut at 242, 319 and 391. Any other count gives level 0.
	 */
	private int getlevelBet(float posX){
		int levelBet = 0;
		switch (nLevelBet) {
		case 1:
			levelBet = 0;
			break;
		case 2: 
			if(posX < (210 + 222/2)){
				levelBet = 0;
			}else{
				levelBet = 1;
			}
			break;
		case 3: 
			if(posX < 257.5f){
				levelBet = 0;
			}else if(posX < 379.5f){
				levelBet = 1;
			}else{
				levelBet = 2;
			}
			break;
			
		case 4:
			if(posX < 242){
				levelBet = 0;
			}else if(posX < 319){
				levelBet = 1;
			}else if(posX < 391){
				levelBet = 2;
			}else{
				levelBet = 3;
			}
			break;
		default:
			break;
		}
		
		if (levelBet >= currbets.length) {
			levelBet = currbets.length - 1;
		}
		return levelBet;
	}
	
	/**
	 * Shows the bet for the level under posX. The label shows the list entry currbets[level],
	 * while the slider itself holds the interpolated value from getXBet.
	 */
	private void updateTextMoney(float posX) {
		int levelBet = getlevelBet(posX);
		if(LobbyModule.Instance().channelIndex == 0){
			if (levelBet >= currbets.length) {
				levelBet = currbets.length - 1;
			}
		}
		
		String money = Utility.NumberToStr(currbets[levelBet]);
		lbl_Tiencuoc.setText(money);
		if(levelBet != oldPos){
			oldPos = levelBet;
			SoundMgr.getInstance().playSound(eSounds.SOUND_EVENT_CARD_SELECT);
		}
	}
	private void processTaoban() {
		if (validate()) {
			String tableName = labelTenban.getText().toString();
			String password = labelPassword.getText().toString();
			// Names longer than 20 characters are cut to their first 17 plus '...', which makes
			// exactly 20.
			if(tableName.length() > 20){
				tableName = tableName.substring(0, 17) + "...";
			}
			// A duplicate name leaves the panel open and shows a notice; otherwise the panel hides
			// before the request goes out.
			if(LobbyModule.Instance().isDuplicateRoomName(tableName)){
				mainGame.playscreen.dialogThongBao.onShow("Tên bàn đã tồn tại, xin vui lòng đặt tên khác");
			}else{
				dialog.onHide();
				SmartfoxManager.Instance().out().sendCreateRoom(tableName, password, numPlayer,
						tableType, betIndex, isCuocLon);	
				Gdx.app.log("create table", "tableName:" + tableName
						+ ", numPlayer:" + numPlayer 
						+ ", tableType:" + tableType 
						+ ", betIndex:" + betIndex 
						+ ", isCuocLon:" + isCuocLon);
			}
		}
	}
	
	/**
	 * Trims the name. An empty result shows the localized RoomNoName notice and returns false;
	 * otherwise the trimmed name is written back to the field, so processTaoban reads it without
	 * surrounding spaces.
	 */
	public Boolean validate() {
		String _roomName = labelTenban.getText().toString();
		// remove space
		_roomName = _roomName.trim();
		Boolean b;
		if (_roomName.length() == 0) {
			mainGame.playscreen.dialogThongBao.onShow(Localization.getInstance().getString("RoomNoName"));
			b = false;
		} else {
			labelTenban.setText(_roomName);
			b = true;
		}

		return b;
	}
	//so diem cua thanh truot
	private void setPointBet(int pointBet) {
		// First resets markers 1 to 3 to visible at x 341, 414 and 490, while marker 0 stays at
		// 265. Then one level shows only marker 0, two levels move marker 1 to 490, and three
		// levels put marker 1 at 377.5 and marker 2 at 490. Any other count, including 0, keeps
		// all four markers.
		imgBets[1].setVisible(true);
		imgBets[2].setVisible(true);
		imgBets[3].setVisible(true);
		imgBets[1].setX(341);
		imgBets[2].setX(414);
		imgBets[3].setX(490);
		switch (pointBet) {
		case 1:
			imgBets[1].setVisible(false);
			imgBets[2].setVisible(false);
			imgBets[3].setVisible(false);
			break;
		case 2: 
			imgBets[2].setVisible(false);
			imgBets[3].setVisible(false);
			imgBets[1].setX(490);
			break;
		case 3: 
			imgBets[3].setVisible(false);
			imgBets[1].setX(377.5f);
			imgBets[2].setX(490);
			break;
		default:
			break;
		}
	}
}
