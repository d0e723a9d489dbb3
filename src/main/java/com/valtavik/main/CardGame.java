/*
 * Sets up the card game client: initModules starts each feature module, downloadConfigs queues the
 * remote config files under webUrl, and setupConfigs turns the loaded data into static config
 * holders that other code reads. setupConfigs fetches each result by the same path it was queued
 * under, so those downloads must be finished first. setGameState extends the base state change by
 * switching the play screen to the login, menu, room or game stage.
 */
package com.valtavik.main;

import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.valtavik.chat.ChatModule;
import com.valtavik.dailygift.DailyGiftModule;
import com.valtavik.effect.EffectModule;
import com.valtavik.eventGiftCode.CodeModule;
import com.valtavik.game.RoomMgr;
import com.valtavik.items.ItemModule;
import com.valtavik.lobbyNew.LobbyModule;
import com.valtavik.minigame.MiniGameModule;
import com.valtavik.net.ResourceDownloader;
import com.valtavik.other.FilterChat;
import com.valtavik.other.Localization;
import com.valtavik.other.SoundMgr;
import com.valtavik.tour.TourMgr;
import com.valtavik.user.UserModule;

public class CardGame extends MainGame {
	/**
	 * Runs in a fixed order. Modules that take this receive the game instance, and the sound
	 * manager receives the shared asset manager.
	 */
	protected void initModules(){
		UserModule.Instance().init();
		ItemModule.Instance().init();
		ChatModule.Instance().init(this);
		EffectModule.Instance().init(this);
		DailyGiftModule.Instance().init();
		CodeModule.getInstance().init();
		MiniGameModule.getInstance().init();
		LobbyModule.Instance().init(this);
		RoomMgr.getInstance().init(this);
		TourMgr.getInstance().init(this);
		SoundMgr.getInstance().init(manager);
	}
	
	/**
	 * Fixed player count of four, shared as a constant.
	 */
	public static final int MAX_PLAYER = 4;

	/**
	 * Static config holders. setupConfigs assigns most of them, and each one stays null until it
	 * is assigned.
	 */
	public static ConfigJSON configBasic;
	public static ConfigJSON configLevel;
	public static ConfigJSON configItems;
	public static ConfigJSON configShops;
	public static ConfigJSON configChannels;
	public static ConfigJSON configVIP;
	public static ConfigJSON configMission;
	public static ConfigJSON configTourEvents;
	public static ConfigJSON configTourRounds;
	public static ConfigJSON configTXEvents;
	public static ConfigJSON configTXResults;
	public static ConfigJSON configtopCoinPlayers;
	public static ConfigJSON configtopGoldPlayers;
	public static Element configSfs;
	
	public static int time=0;

	public static boolean IsDevMode = false;
	
	public CardGame(ApplicationBundle args) {
		super(args);
	}
	
	/**
	 * Only queues the loads. The three XML files are tagged resXML, and setupConfigs reads the
	 * plain text files back as JsonValue.
	 */
	public void downloadConfigs(){
		String baseUrl= webUrl;

		ResourceDownloader rld = ResourceDownloader.Instance();

		rld.loadFile(baseUrl, "config/localization_tala.xml", ResourceDownloader.resXML);
		rld.loadFile(baseUrl, "config/filterChat.xml", ResourceDownloader.resXML); 
		rld.loadFile(baseUrl, "config/sfs-config.xml", ResourceDownloader.resXML);

		rld.loadFile(baseUrl, "config/basicConfigs.txt");
		rld.loadFile(baseUrl, "config/channels.txt");
		rld.loadFile(baseUrl, "config/items.txt");
		rld.loadFile(baseUrl, "config/shops.txt");
		rld.loadFile(baseUrl, "config/degrees.txt");

		rld.loadFile(baseUrl, "config/tourEvents.txt");
		rld.loadFile(baseUrl, "config/tourRounds.txt");
		rld.loadFile(baseUrl, "config/tourResults.txt");
		
		rld.loadFile(baseUrl, "config/txEvents.txt");
		rld.loadFile(baseUrl, "config/txResults.txt");

		rld.loadFile(baseUrl, "config/topCoinPlayers.txt");
		rld.loadFile(baseUrl, "config/topGoldPlayers.txt");
	}
	
	/**
	 * Each path here must match one queued in downloadConfigs. XML results are cast to Element,
	 * and text results are cast to JsonValue before being wrapped in ConfigJSON.
	 */
	public void setupConfigs(){
		ResourceDownloader rld = ResourceDownloader.Instance();

		Element loc = (Element)rld.getContentData("config/localization_tala.xml");
		Localization.getInstance(loc);
		Element flc = (Element)rld.getContentData("config/filterChat.xml");
		FilterChat.getInstance(flc);  
		
		configSfs = (Element)rld.getContentData("config/sfs-config.xml");
		
		configBasic = new ConfigJSON((JsonValue)rld.getContentData("config/basicConfigs.txt"));
		configChannels = new ConfigJSON((JsonValue)rld.getContentData("config/channels.txt"));
		configItems = new ConfigJSON((JsonValue)rld.getContentData("config/items.txt"));
		configShops = new ConfigJSON((JsonValue)rld.getContentData("config/shops.txt"));
		configLevel = new ConfigJSON((JsonValue)rld.getContentData("config/degrees.txt"));
		configTourEvents = new ConfigJSON((JsonValue)rld.getContentData("config/tourEvents.txt"));
		configTourRounds = new ConfigJSON((JsonValue)rld.getContentData("config/tourRounds.txt"));
		configTXEvents = new ConfigJSON((JsonValue)rld.getContentData("config/txEvents.txt"));
		configTXResults = new ConfigJSON((JsonValue)rld.getContentData("config/txResults.txt"));
		configtopCoinPlayers = new ConfigJSON((JsonValue)rld.getContentData("config/topCoinPlayers.txt"));
		configtopGoldPlayers = new ConfigJSON((JsonValue)rld.getContentData("config/topGoldPlayers.txt"));
	}
	
	/**
	 * The base class records the new state first, and then the matching stage is shown.
	 */
	@Override
	public void setGameState (int state) {
		super.setGameState(state);
		// switch the screen's stage to match the new game state
		switch (state) {
		case eStateType.LOGIN:
			playscreen.change2LoginStage();
			break;
		case eStateType.MENU:
			playscreen.change2MenuStage();
			break;
		case eStateType.MAIN:
			playscreen.change2RoomStage();
			break;
		case eStateType.GAME:
			playscreen.change2GameStage();
			break;
		// Any other state leaves the current stage in place.
		default:
			break;
		}
	}
}
