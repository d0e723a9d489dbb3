/*
 * Builds and runs the screen where the player picks a stake and joins a card game. The constructor
 * runs init, setPos and addAtc in that order, then checks the skin version. Version 0 builds a
 * chat panel with its message list, a grid of bet buttons and a top-coin ranking list. Any other
 * version adds the lobby module's room selector instead. Chat sends, quick-play requests and the
 * back key go through shared singletons (SmartfoxManager, BaseInfo, LobbyModule), and
 * appendSystemMsg and appendChatMsg write into a message list that exists only under skin version
 * 0.
 */
package com.valtavik.stagegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.JsonValue;
import com.valtavik.actors.MyButton;
import com.valtavik.actors.TextNoti;
import com.valtavik.base.BaseInfo;
import com.valtavik.component.MyTextField;
import com.valtavik.controller.ChildScrListener;
import com.valtavik.controller.ResourceManager;
import com.valtavik.dailygift.DailyGiftModule;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.Settings;
import com.valtavik.game.eTableType;
import com.valtavik.game.gui.GameStage;
import com.valtavik.game.logic.RoomPlayer;
import com.valtavik.lobbyNew.LobbyModule;
import com.valtavik.lobbyNew.gui.GUIBXHRoomBar;
import com.valtavik.lobbyNew.logic.Channel;
import com.valtavik.lobbyNew.logic.InfoTopUser;
import com.valtavik.main.CardGame;
import com.valtavik.main.eChannelType;
import com.valtavik.main.eGameType;
import com.valtavik.main.eStateType;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.object.LevelVip;
import com.valtavik.other.Localization;
import com.valtavik.other.Utility;
import com.valtavik.screens.PlayScreen;
import com.valtavik.statics.Res;
import com.valtavik.system.LevelMgr;
import com.valtavik.system.gui.GUISystem;
import com.valtavik.user.gui.GUIMyMoney;
import com.valtavik.user.logic.PlayerInfo;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class RoomStage extends GameStage {

	private Image avatar, bkg, bkgavata;
	public Image bkgNameGame;
	public Label labelNameGame;
	private Label labelname, labellevel;
	private MyButton btnExit, btn_sendchat;
	public TextNoti noti;
	/**
	 * Two text-button styles built in init: index 0 uses the bgLe region and index 1 uses the
	 * bgChan region, both with the same up and down image.
	 */
	private TextButton.TextButtonStyle[] name = new TextButton.TextButtonStyle[2];
	/**
	 * Starts at -1 and is sent as the table type in each quick-play request; setGameName compares
	 * it with eTableType.TABLE_EAT_ALL.
	 */
	public int tableType = -1;
	public boolean isTLMNSolo;

	private ScrollPane scrollContentMessage;
	ScrollPane scrollPane;
	private LevelVip levelVip;
	private Group groupChat, groupRoom, groupBXH;
	private MyTextField txtChat;
	public Vector<Channel> gameChannels;

	private GUISystem guiSystem;
	private GUIMyMoney guiMyMoney;
	
	/**
	 * Chat cooldown flag. The send button clears it, and a timer task running on a java.util.Timer
	 * thread sets it again.
	 */
	private Boolean canSend = true;
	private Vector<InfoTopUser> m_data;
	
	/**
	 * init must run first because setPos and addAtc use the actors it creates. createGroupChat
	 * must come before scrollContentMessage, which adds the message pane into groupChat.
	 */
	public RoomStage(PlayScreen screen) {
		super(screen);

		init();
		setPos();
		addAtc();
		
		if(ResourceManager.shared().getVerSkin() == 0)
		{
			bkg.setDrawable(new TextureRegionDrawable(ResourceManager.shared().bkgchung));
			createGroupChat();
			createScrollRoom();
			scrollContentMessage();
			
			// m_data has to exist before loadTopUserCoin fills it and createGroupBXH reads it to
			// build the ranking rows.
			m_data = new Vector<InfoTopUser>();
			loadTopUserCoin();
			createGroupBXH();
		}
		else
		{
			addActor(LobbyModule.Instance().guiLobby.guiSelectRooms);
		}
	}

	public void init() {
		// Creates every shared actor with placeholder text; updatePlayerInfo and setGameName later
		// replace the name, level and game-title labels.
		bkg = new Image(ResourceManager.shared().atlasGamebai.findRegion("bg_sanhgame"));
		bkgavata = new Image(ResourceManager.shared().atlasGamebai.findRegion("imgbg_avatar"));
		bkgNameGame = new Image(ResourceManager.shared().atlasGamebai.findRegion("imgBkGray"));
		avatar = new Image(ResourceManager.shared().atlasGamebai.findRegion("avatar_PSY"));
		labelNameGame = new Label("Tiến lên", ResourceManager.shared().lblStyleBalooBhaina42);
		labelname = new Label("name", ResourceManager.shared().lblStyleRoboto22B);
		labellevel = new Label("lv1", ResourceManager.shared().lblStyleRoboto16);

		guiSystem = new GUISystem();
		guiMyMoney = new GUIMyMoney(2);
		noti = new TextNoti(this);
		noti.setText("");

		levelVip = new LevelVip();
		levelVip.setNumStar(0);
		// Tapping the avatar opens the screen's info dialog.
		avatar.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				screen.dialogThongTin.onShowUpdate();
			}
		});

		// The back button returns the game to the MENU state, the same result as the back key when
		// no dialog is open.
		btnExit = new MyButton(ResourceManager.shared().atlasGamebai.findRegion("backButton")) {

			@Override
			public void precessClicked() {
				BaseInfo.getInstance().game.setGameState(eStateType.MENU);
			}
		};

		TextButton.TextButtonStyle style;

		style = new TextButton.TextButtonStyle();
		style.font = ResourceManager.shared().fontroboto18;
		style.down = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bgLe"));
		style.up = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bgLe"));
		name[0] = style;

		style = new TextButton.TextButtonStyle();
		style.font = ResourceManager.shared().fontroboto18;
		style.down = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bgChan"));
		style.up = new TextureRegionDrawable(ResourceManager.shared().atlasThanbai.findRegion("bgChan"));
		name[1] = style;
	}

	public void addAtc() {
		addActor(bkg);

		if(ResourceManager.shared().getVerSkin() == 0)
		{
			addActor(guiSystem);
		}
		else
		{
			addActor(guiMyMoney);
			addActor(avatar);
			addActor(labelname);
			addActor(labellevel);
			btnExit.setPosition(bkg.getX() + 7, bkg.getHeight() - btnExit.getHeight() - 8);
		}
		addActor(bkgNameGame);
		addActor(labelNameGame);

		addActor(btnExit);
	}

	/**
	 * Positions are absolute stage coordinates. The avatar's x is read from btnExit's position as
	 * it stands here, and btnExit itself is only placed at the end of this method. addAtc places
	 * it again for skins other than 0.
	 */
	public void setPos() {
		guiSystem.setPosition(bkg.getX(Align.center) - guiSystem.getWidth() / 2, screen.camera.viewportHeight - guiSystem.getHeight());
		guiMyMoney.setPosition(585, 428);
		bkgavata.setPosition(115, 425);

		avatar.setSize(50, 60);

		avatar.setPosition(btnExit.getX() + 80, (bkg.getHeight() - avatar.getHeight() - 3));

		labelname.setPosition(avatar.getX(Align.right) + 10, bkgavata.getY() + 22);
		labellevel.setPosition(avatar.getX(Align.right) + 10, bkgavata.getY() + 4);
		bkg.setPosition(BaseInfo.screenX, BaseInfo.screenY);
		bkgNameGame.setSize(600, 25);
		// The title bar sits at y 320 and is centred on bkg. createScrollRoom places the bet grid
		// relative to this y.
		bkgNameGame.setPosition(bkg.getX(Align.center) - bkgNameGame.getWidth() / 2, 320);
		btnExit.setPosition(guiSystem.getX() + 40, guiSystem.getY() + 10);
		noti.setPosition(38 - BaseInfo.screenX, 480 - noti.getHeight() + 5);
	}
	
	/**
	 * Stacks the title, backdrop, title label, input background, text field and send button into
	 * one group at (7, 80). The message pane is added to the same group later.
	 */
	private void createGroupChat()
	{
		groupChat = new Group();
		Image imgTitle = new Image(ResourceManager.shared().atlasGamebai.findRegion("imgTitleGroup"));
		
		Image imgbk = new Image(ResourceManager.shared().atlasGamebai.findRegion("bgChatRoomstage"));
		imgTitle.setPosition(0,imgbk.getY(Align.top)+10);
		Label labelTitle = new Label("Tán Gẫu", ResourceManager.shared().lblStyleRoboto18);
		GlyphLayout glyph = new GlyphLayout(ResourceManager.shared().lblStyleRoboto18.font,labelTitle.getText()); 
		labelTitle.setPosition(imgTitle.getX(Align.center)-glyph.width/2,imgTitle.getY()+glyph.height);
		
		MyTextField.TextFieldStyle textFieldStyle = new MyTextField.TextFieldStyle(ResourceManager.shared().fontroboto16, Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasGamebai.findRegion("focuswhite")), new NinePatchDrawable(ResourceManager.shared().selectionPatch), null);

		txtChat = new MyTextField("", textFieldStyle);
		txtChat.setSize(145, 20);
		txtChat.setMessageText("Nội dung chat");
		// Tapping the field opens the on-screen keyboard bound to txtChat. When the keyboard
		// closes with Res.onClickDone set, any typed text is cleared.
		txtChat.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				BaseInfo.getInstance().game.playscreen.keyboard.onAddKeyBoard();
				BaseInfo.getInstance().game.playscreen.keyboard.onSetTextField(txtChat, false, "Nội dung chat");
				BaseInfo.getInstance().game.playscreen.keyboard.onShow("Send", true, groupChat, true, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						if (Res.onClickDone) {
							if (txtChat.getText().length() > 0) {
								txtChat.setText("");
							}
						}
					}
				});
			}
		});

		btn_sendchat = new MyButton("", ResourceManager.shared().atlasGamebai.findRegion("btn-sendchat")) {
			@Override
			public void precessClicked() {
				String _errMsg;
				
				// Sends are allowed only while canSend is true. A successful send starts a
				// cooldown; a rejected message sets canSend back to true at once.
				if (canSend) {
					canSend = false;
					Timer timer = new Timer();
					// Re-enables sending after a short cooldown
					TimerTask task = new TimerTask() {
						// The task first runs at once and then every 1000 ms, counting down from
						// 2. It logs 2, then 1, and on the third run (about two seconds after
						// sending) i is 0, so it sets canSend and cancels itself.
						private int i = 2;

						@Override
						public void run() {
							if (i == 0) {
								canSend = true;
								cancel();
							}

							Gdx.app.log("Timer", i-- + "");
						}
					};
					String _chatMsg = txtChat.getText();
					// Only messages of 1 to 140 characters go to the server as a public message.
					// Empty or longer text shows the Error3 text in the message list instead.
					if (txtChat.getText().length() > 0 && txtChat.getText().length() <= 140) {
						SmartfoxManager.Instance().out().sendPublicMessage(_chatMsg);

						txtChat.setText("");
						timer.scheduleAtFixedRate(task, 0, 1000);
					} else {
						_errMsg = Localization.getInstance().getString("Error3");
						txtChat.setText("");
						Gdx.app.log("Error", _errMsg);
						appendSystemMsg(_errMsg, Settings.eCHAT_COLOR_ERR_MSG_TRS);
						canSend = true;
					}
				}else {
					// Pressing send during the cooldown only shows the Error2 text; the typed
					// message stays in the field.
					_errMsg = Localization.getInstance().getString("Error2");
					Gdx.app.log("Error", _errMsg);
					appendSystemMsg(_errMsg, Settings.eCHAT_COLOR_ERR_MSG_TRS);
				}
			}
		};
		
		Image bgTxtChat = new Image(ResourceManager.shared().atlasGamebai.findRegion("img-bgtext"));
		bgTxtChat.setPosition(5, 10);
		bgTxtChat.setWidth(160);
		
		groupChat.addActor(imgTitle);
		groupChat.addActor(imgbk);
		groupChat.addActor(labelTitle);
		groupChat.setPosition(7, 80);
		groupChat.addActor(bgTxtChat);
		btn_sendchat.setPosition(imgbk.getWidth()-btn_sendchat.getWidth()-10, 10);
		txtChat.setPosition(10,15);
		groupChat.addActor(txtChat);
		groupChat.addActor(btn_sendchat);
		
		addActor(groupChat);
	}
	
	/**
	 * Copies each entry of the "topPlayers" list from the top-coin config into an InfoTopUser, in
	 * list order. An empty list leaves m_data empty, and the ranking then shows no rows.
	 */
	private void loadTopUserCoin()
	{
		Vector<JsonValue> topCoinPlayer = CardGame.configtopCoinPlayers.getListItems("topPlayers");
		for(int i=0;i<topCoinPlayer.size();i++)
		{
			InfoTopUser tmpUser = new InfoTopUser();
			tmpUser.copyFromJson(topCoinPlayer.get(i));
			m_data.add(tmpUser);
		}
		
	}

	/**
	 * Builds one button per bet of each channel, starting at channel index 5 of the lobby's
	 * channel list. Buttons are laid out three per table row.
	 */
	private void createScrollRoom() {
		groupRoom = new Group();

		Table table = new Table();
		
		Vector<Channel> listChannel = LobbyModule.Instance().getNameChannel();
		for (int i = 5; i < listChannel.size(); i++) {
			for (int j = 0; j < listChannel.get(i).bets.length; j++) {
				final Group group0 = new Group();
				// The indices are captured as final copies so each button sends its own list index
				// and bet index. Because i starts at 5, the channel index sent is the list
				// position, not a count from the first shown channel.
				final int channelindex = i;
				final int betindex = j;
				
				// A new row starts whenever the cell count is a multiple of 3, including before
				// the very first cell. For example, 7 bets give rows of 3, 3 and 1.
				if (table.getCells().size % 3 == 0) {
					table.row();
				}

				long bet = listChannel.get(i).bets[j];
				MyButton btnRoom = new MyButton(Utility.NumberToStrSymbol(bet), ResourceManager.shared().atlasGamebai.findRegion("imgSelectRoomBar")) {
					@Override
					public void precessClicked()
					{
						// With enough money, the button sends a quick-play request with the
						// current game type, tableType, channel index, bet index and solo flag,
						// then shows the waiting dialog. Otherwise, unless checkSendSupport
						// returns true, it shows GameMsg55 with @moneytype@ removed for gold
						// channels or replaced for diamond channels.
						if (DailyGiftModule.Instance().isEnoughMoney()) {
							SmartfoxManager.Instance().out()
												.sendReqQuickPlayByBet(BaseInfo.getInstance().game.getCurrGameType(),tableType,channelindex,betindex,isTLMNSolo);
							BaseInfo.getInstance().game.playscreen.dialogWaitting.onShow();			
						}else{
							if(!DailyGiftModule.Instance().checkSendSupport())
							{
								String _gameMsg = Localization.getInstance().getString("GameMsg55");
								if( LobbyModule.Instance().getChannelType() ==eChannelType.GOLD)
									_gameMsg = _gameMsg.replace("@moneytype@", "");
								if( LobbyModule.Instance().getChannelType() ==eChannelType.DIAMOND)
									_gameMsg = _gameMsg.replace("@moneytype@", "Kim Cương");
								
								BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(_gameMsg);
							}
						}
					}
				};
				
				// Puts the active bar image at child index 1 and hides child 0 of the button, and
				// draws the bet text in black.
				btnRoom.addActorAt(1, new Image(ResourceManager.shared().atlasGamebai.findRegion("imgSelectRoomBar_Active")));
				btnRoom.getChildren().get(0).setVisible(false);
				btnRoom.getLabel().setColor(Color.BLACK);
				
				
				group0.setSize(btnRoom.getWidth()+5, btnRoom.getHeight()+5);
				group0.addActor(btnRoom);
				table.add(group0);
			}
		}
		
		groupRoom.addActor(table);
		groupRoom.setSize(table.getWidth(), table.getHeight());
		groupRoom.setPosition(bkg.getX(Align.center)-groupRoom.getWidth()/2,bkgNameGame.getY() - groupRoom.getHeight() - 120);
		addActor(groupRoom);
	}
	
	/**
	 * Builds one GUIBXHRoomBar per top user, ranked from 1 in m_data order, inside a pane that
	 * scrolls only vertically. The title image sits 10 px above the pane's 240 px height, and the
	 * whole group is placed 7 px in from bkg's right edge at y 70.
	 */
	private void createGroupBXH()
	{
		groupBXH = new Group();
		Image imgTitle = new Image(ResourceManager.shared().atlasGamebai.findRegion("imgTitleGroupRight"));
		Table table = new Table();
		table.align(Align.topLeft);
		for(int i=0;i<m_data.size();i++)
		{
			table.row();
			final Group group0 = new Group();
			
			GUIBXHRoomBar guibxhRoomBar = new GUIBXHRoomBar();
			InfoTopUser infTemp = m_data.get(i);
			guibxhRoomBar.setContent(i+1, infTemp.nickName ,infTemp.money);
			group0.addActor(guibxhRoomBar);
			group0.setSize(guibxhRoomBar.getWidth(), guibxhRoomBar.getHeight()+3);
			table.add(group0);
		}
		groupBXH.addActor(imgTitle);
		ScrollPane scrollBXH = new ScrollPane(table,ResourceManager.shared().skinThanbai);
		scrollBXH.setScrollingDisabled(true, false);
		scrollBXH.setSize(200, 240);
		
		//TitleText
		imgTitle.setPosition(scrollBXH.getX(), scrollBXH.getHeight()+10);
		Label labelTitle = new Label("Bảng Xếp Hạng", ResourceManager.shared().lblStyleRoboto18);
		GlyphLayout glyph = new GlyphLayout(ResourceManager.shared().lblStyleRoboto18.font,labelTitle.getText()); 
		labelTitle.setPosition(imgTitle.getX(Align.center)-glyph.width/2,imgTitle.getY()+glyph.height);
		
		groupBXH.addActor(labelTitle);
		groupBXH.addActor(scrollBXH);
		groupBXH.setPosition(bkg.getX(Align.right)-imgTitle.getWidth()-7,70);
		addActor(groupBXH);
		
	}

	/**
	 * Always updates both guiSystem and guiMyMoney, whichever skin is on screen. Experience and
	 * the level label change only when updateLevel is true, and the room player's exp is updated
	 * only if RoomMgr has one.
	 */
	public void updatePlayerInfo(PlayerInfo info, Boolean updateLevel) {
		guiSystem.updatePlayerInfo(info);
		guiMyMoney.setMoney(info.coin);
		labelname.setText(info.nickname);

		if (updateLevel) {
			RoomPlayer _player = RoomMgr.getInstance().getMyPlayer();
			if (_player != null)
				_player.updateExp(info.exp);

			labellevel.setText("Level: " + LevelMgr.getLevelByExp(info.exp));
		}

		int _indexFound = info.avturl.indexOf("zme_noavatar");
		if (info.avturl != "" && _indexFound == -1) {
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
	}

	/**
	 * Back closes the first open dialog in this order: notice, info, settings, waiting, confirm.
	 * Only when none is open does it return to MENU. The method always returns false.
	 */
	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			if (screen.dialogThongBao.isShowing) {
				screen.dialogThongBao.onHide();
			}
			else if (screen.dialogThongTin.isShowing) {
				screen.dialogThongTin.onHide();
			}
			else if (screen.dialogSetting.isShowing) {
				screen.dialogSetting.onHide();
			}
			else if (screen.dialogWaitting.isShowing) {
				screen.dialogWaitting.onHide();
			}
			else if (screen.dialogConfirm.isShowing) {
				screen.dialogConfirm.onHide();
			}
			else {
				BaseInfo.getInstance().game.setGameState(eStateType.MENU);
			}
		}

		// Down on the D-pad opens the cheat dialog unless it is already showing.
		if (keycode == Keys.DPAD_DOWN) {
			if (!screen.dialogCheatMoney.isShowing)
				screen.game.showCheat();
		}
		return false;
	}

	/**
	 * Game types other than these three leave the title text unchanged. For TIENLEN, the eat-all
	 * table type wins over the solo flag.
	 */
	public void setGameName() {

		switch (screen.game.getCurrGameType()) {
		case eGameType.TIENLEN:
			if (tableType == eTableType.TABLE_EAT_ALL) {
				labelNameGame.setText("Tiến lên Nhất ăn tất");
			}
			else 
			if(isTLMNSolo){
				labelNameGame.setText("Tiến lên Đếm lá - Solo");
			} else {
				labelNameGame.setText("Tiến lên Đếm lá");
			}
			break;
		case eGameType.TALA:
			labelNameGame.setText("Tá lả");
			break;
		case eGameType.BINH:
			labelNameGame.setText("Mậu binh");
			break;
		}
		// Centres the title from its measured glyph width: on bkgNameGame for skin 0, otherwise on
		// bkg at y 425.
		GlyphLayout bkgGly = new GlyphLayout(labelNameGame.getStyle().font, labelNameGame.getText().toString());
		if(ResourceManager.shared().getVerSkin() == 0)
		{
			labelNameGame.setPosition(bkgNameGame.getX(Align.center) - bkgGly.width / 2, bkgNameGame.getY(Align.center) - labelNameGame.getHeight() / 2);
		}
		else
		{
			labelNameGame.setPosition(bkg.getX(Align.center)-bkgGly.width/2,425);
		}
		
	}
	/**
	 * Adds a wrapped 200 px line in the given hex colour to the chat list. The row height is
	 * estimated as 15 px per full 200 px of unwrapped text width, plus 15. For example, a width of
	 * 450 gives (int)2.25 = 2, so 2*15+15 = 45.
	 */
	public void appendSystemMsg(String content, String color) {
		Group group = new Group();

		Label lblContent = new Label("", ResourceManager.shared().lblStyleRoboto16B);
		lblContent.setWidth(200);
		lblContent.setAlignment(Align.bottomLeft);
		lblContent.setWrap(true);
		lblContent.setColor(Color.valueOf(color));
		lblContent.setText(content);

		GlyphLayout glNick = new GlyphLayout(lblContent.getStyle().font, lblContent.getText().toString());
		float width = glNick.width;

		group.addActor(lblContent);
		group.setWidth(200);
		group.setHeight((int) (width / 200) * 15 + 15);

		((Table) scrollContentMessage.getWidget()).row();
		((Table) scrollContentMessage.getWidget()).add(group);
		// Holds the list at 50 rows: once a 51st child is added, the oldest child is removed.
		// Laying out and then scrolling to 100% keeps the newest line in view.
		if (((Table) scrollContentMessage.getWidget()).getChildren().size > 50) {
			((Table) scrollContentMessage.getWidget()).getChildren().get(0).remove();
		}
		scrollContentMessage.layout();
		scrollContentMessage.setScrollPercentY(100);

	}

	/**
	 * The nick and content are wrapped in libGDX colour markup (cyan nick, then the given colour).
	 * The tags render as colours only when the font has markup enabled.
	 */
	public void appendChatMsg(String nick, String content, String color) {
		Group group = new Group();
		Label lblcontent = new Label("", ResourceManager.shared().lblStyleRoboto16B);
		
		lblcontent.setWidth(200);
		lblcontent.setWrap(true);
		lblcontent.setAlignment(Align.bottomLeft);
		
		lblcontent.setText("[#06D1FF]" + nick + ":[] ".concat("[" + color + "]" + content + "[]"));
		group.addActor(lblcontent);
		GlyphLayout glGold = new GlyphLayout(lblcontent.getStyle().font, lblcontent.getText().toString());
		float width = glGold.width;
		group.addActor(lblcontent);
		group.setWidth(200);
		// Height uses 220 px and 20 px steps here. For example, a width of 500 gives (int)2.27 =
		// 2, so 2*20+20 = 60.
		group.setHeight((int) (width / 220) * 20 + 20);
		((Table) scrollContentMessage.getWidget()).row();
		((Table) scrollContentMessage.getWidget()).add(group);
		if (((Table) scrollContentMessage.getWidget()).getChildren().size > 50) {
			((Table) scrollContentMessage.getWidget()).getChildren().get(0).remove();

		}
		scrollContentMessage.layout();
		scrollContentMessage.setScrollPercentY(100);

	}

	/**
	 * Creates the 185x185 message pane at (10, 45) inside groupChat, scrolling only vertically.
	 * Both append methods cast its widget back to this Table, so they need this pane to exist
	 * first.
	 */
	private void scrollContentMessage() {
		Table table = new Table();
		table.padBottom(15).defaults();
		table.align(Align.topLeft);
		table.row();
		scrollContentMessage = new ScrollPane(table);
		scrollContentMessage.setSize(185, 185);
		scrollContentMessage.setPosition(10, 45);
		scrollContentMessage.setScrollingDisabled(true, false);
		groupChat.addActor(scrollContentMessage);
	}
}
