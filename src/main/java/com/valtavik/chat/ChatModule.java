/*
 * Singleton that, once init has run, listens for the server's "publicMessage" event and routes
 * each message. Messages from a mini-game room, or from the lobby of the current game type, go to
 * both the mini-game chat and the play screen's room chat. Messages from game rooms go to guiChat
 * and to the sender's seat bubble. The literal text "icon" marks an emoticon, whose details are
 * read from the event's "data" object into a VarEmoticon. Messages from any other room are
 * dropped.
 */
package com.valtavik.chat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.valtavik.base.BaseInfo;
import com.valtavik.chat.cmd.VarEmoticon;
import com.valtavik.chat.gui.Emoticon;
import com.valtavik.chat.gui.GUIChat;
import com.valtavik.chat.gui.GUIChatAll;
import com.valtavik.chat.gui.GUIEmoticon;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.Settings;
import com.valtavik.game.logic.RoomPlayer;
import com.valtavik.main.CardGame;
import com.valtavik.minigame.MiniGameModule;
import com.valtavik.net.RoomHelper;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.net.UserHelper;
import com.valtavik.other.Localization;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.Vector;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

public class ChatModule implements IEventListener {
	private static ChatModule _instance;
	/**
	 * Emoticon copies this value into its own countdown when it is shown.
	 */
	public static int TIME_SHOW = 120;
	/**
	 * Created on the first call; later calls return the same object.
	 */
	public static ChatModule Instance() {
		if (_instance == null) {
			_instance = new ChatModule();
		}
		return _instance;
	}

	public GUIChat guiChat;
	public GUIChatAll guiChatAll;
	public GUIEmoticon guiEmoticon;
	CardGame cardGame;
	public int y = 3;
	public int n = 0;
	public String userMessage = "";
	public String contentMessage = "";
	
	private int emoticonCountDown = 0;	
	
	public Boolean showMsgTour = false;
	private Array<Emoticon> userEmoticon;
	private Vector<Emoticon> userEmoticonGroup = new Vector<Emoticon>();

	private String[] emoRes ={"EmoMini", "EmoMeo", "EmoMuc",
			"EmoOcSen"};

	public void loop() {
	}
	
	public void init(CardGame _cardGame) {

		cardGame = _cardGame;

		guiChat = new GUIChat(_cardGame);
		guiChatAll = new GUIChatAll();
		guiEmoticon = new GUIEmoticon();
		
		initGUI();
		
		// The listener is registered only after the GUIs exist, because onPublicMessage writes to
		// guiChat.
		SmartfoxManager.Instance().addEventListener("publicMessage", this);
	}
	@Override
	public void dispatch(BaseEvent evt) throws SFSException {
		// Only "publicMessage" is handled, compared without regard to case; other event types are
		// ignored.
		if (evt.getType().equalsIgnoreCase("publicMessage")) {
			onPublicMessage(evt);
		}
	}
	private void onPublicMessage(BaseEvent evt){
		User sender = (User) evt.getArguments().get("sender");
		Room room =  (Room) evt.getArguments().get("room");
		String msg = (String) evt.getArguments().get("message");
		// The sender is looked up before the room checks, but the result is only used in the
		// game-room path below.
		RoomPlayer player = RoomMgr.getInstance().getUserById(sender.getId());
		// Both mini-game and lobby chat are appended to two places, then the method returns so the
		// game-room handling is skipped.
		if (RoomHelper.Instance().isMiniGameRoom(room) || RoomHelper.Instance().isLobbyRoom(room,BaseInfo.getInstance().game.getCurrGameType())) {
			// onMiniGameChat
			Gdx.app.log("ChatTaiXiu: ", msg);
			MiniGameModule.getInstance().guiMiniGameTaiXiu.guichatTX.appendChatMsg(
					UserHelper.Instance().getPlayerInfo(sender).nickname,
					msg, Settings.eCHAT_COLOR_CHAT_MSG_TRS);
			
			
			
			BaseInfo.getInstance().game.playscreen.room.appendChatMsg(
					UserHelper.Instance().getPlayerInfo(sender).nickname,
					msg, Settings.eCHAT_COLOR_CHAT_MSG_TRS);
			
					
			return;
		}

		if (!room.isGame()) {
			return;
		}
		Gdx.app.log("Chat: ", msg);
		
		// Plain text is shown both in the chat window and in the sender's seat bubble. An emoticon
		// only updates the seat bubble.
		if(!msg.equals("icon"))
		{			
			guiChat.appendChatMsg(player.getPlayerInfo().nickname, msg, Settings.eCHAT_COLOR_CHAT_MSG_TRS);
			player.avtInfo.groupChat.setContent(player.getSeat(), msg);
		}else{
			ISFSObject sfsChatObj = (ISFSObject) evt.getArguments().get("data");
			// If an "icon" message carries no data object, nothing is shown.
			if(sfsChatObj != null)
			{
				VarEmoticon customvar = new VarEmoticon();
				customvar.SFSObject2Class(sfsChatObj);
				player.avtInfo.groupChat.setContentEmo(player.getSeat(), customvar);
			}
		}
		
		
		
		
	}

	private void initGUI() {
	}

	public void hideChatGUI() {
	}

	public void doReqEmoticon(int emoIndex,int groupid) {
		if (RoomMgr.getInstance().getGameState() >= -1) {
		}
	}
	
	/**
	 * Appends the localized "GameMsg4" system message unless showMsgTour is set. The flag is
	 * cleared after every call, so setting it suppresses exactly one message.
	 */
	public void showMessageJoinRoomGame(){
		if(! showMsgTour){
    		String gameMsg= Localization.getInstance().getString("GameMsg4");
    		guiChat.appendSystemMsg(gameMsg, Settings.eCHAT_COLOR_SYSTEM_MSG_TRS);
    	}
    	showMsgTour = false;
	}
}
