/*
 * Drives the libGDX application lifecycle: create starts asset loading behind a loading screen,
 * and each render frame advances that loading until both the asset queue and the downloaded
 * configs are ready. It then builds the play screen and moves the state to LOGIN. After that, each
 * frame first runs the queued SmartFox responses and then renders the current screen, so network
 * handling stays on the render thread. The integer game state, the current game type and the
 * Settings avatar frame arrays are shared with other code through public accessors and fields.
 */
package com.valtavik.main;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.JsonValue;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.Settings;
import com.valtavik.items.ItemModule;
import com.valtavik.moibanbefb.InvitableData;
import com.valtavik.net.ResourceDownloader;
import com.valtavik.net.SmartfoxManager;
import com.valtavik.object.TopGame;
import com.valtavik.other.SoundMgr;
import com.valtavik.pay.StorePayManager;
import com.valtavik.screens.LoadingScreen;
import com.valtavik.screens.PlayScreen;
import com.valtavik.utils.MyPreferences;

import java.util.ArrayList;

public class MainGame extends Game {
	public static final int _HEIGHT = 480;
	public static final int _WIDTH = 800;

	public MyPreferences myPref;
	public PlayScreen playscreen;
	private int m_gameState = -1;
	public static boolean isShowKeyboard = false;
	public AssetManager manager;
	public static boolean isDebug = false;
	public static StorePayManager storePayMgr;
	public static String username = "";
	public static String webUrl = "http://www.game-portal.example/";
	private int currGametype = -1;
	public ArrayList<InvitableData> arrlistFriend = new ArrayList<InvitableData>();
	/**
	 * Static, so callers without a MainGame reference can start the connection through the
	 * SmartfoxManager singleton.
	 */
	static public void connectServer() {
		SmartfoxManager.Instance().connect();
	}

	public void setGameState(int s) {
		System.out.println("setGameState state = " + s);
		m_gameState = s;
	}

	public int getGameState() {
		return m_gameState;
	}

	/**
	 * Always sets the state to MAIN, but rewrites the four-entry avatar frame arrays only when the
	 * type changes. Because currGametype starts at -1, the first call with a real type always
	 * writes them. For example, BINH puts index 0 at (244, 52), while any other type puts it at
	 * (80, 27).
	 */
	public void selectGameType(int type) {
		setGameState(eStateType.MAIN);
		System.out.println("setGameType " + type);
		if (currGametype != type) {
			currGametype = type;
			if (currGametype != eGameType.BINH) {
				Settings.avtFrameX = new int[] { 80, 5, 320, 685 }; // x frame
																	// avatar
				Settings.avtFrameY = new int[] { 27, 200, 357, 200 }; // y frame
																		// avatar
			} else {
				Settings.avtFrameX = new int[] { 244, 5, 292, 670 }; // x frame
																		// avatar
				Settings.avtFrameY = new int[] { 52, 264, 360, 264 }; // y frame
																		// avatar
			}
		}
	}

	public String linkUpdate;
	public boolean isFbLogin() {
		// A missing key reads as false, so the feature stays off until the config explicitly
		// enables it; the two flag methods below follow the same rule.
		Object obj = CardGame.configBasic.getItemInfo("isAllowFacebook");
		if (obj == null)
			return false;
		else
			return ((JsonValue) obj).asBoolean();
	}

	public boolean isPayment() {
		Object obj = CardGame.configBasic.getItemInfo("isAllowPayment");
		if (obj == null)
			return false;
		else
			return ((JsonValue) obj).asBoolean();
	}

	public boolean isAllowIAP() {
		Object obj = CardGame.configBasic.getItemInfo("isAllowIAP");
		if (obj == null)
			return false;
		else
			return ((JsonValue) obj).asBoolean();
	}

	public StorePayManager getStorePayMgr() {
		return storePayMgr;
	}
	public void showCheat() {
		Object obj = CardGame.configBasic.getItemInfo("isAllowCheat");
		boolean allowCheat = obj != null && ((JsonValue) obj).asBoolean();
		if (allowCheat) {
			playscreen.dialogCheatMoney.onShow();
		}
	}
	/**
	 * The state starts at LOADING, so the first render frames go through the loading branch.
	 */
	public MainGame(ApplicationBundle applicationBundle) {
		this.applicationBundle = applicationBundle;
		m_gameState = eStateType.LOADING;
	}

	public int getCurrGameType() {
		return currGametype;
	}

	public void removeActor(final Actor actor) {
		if (actor != null) {
			// The removal is posted to run on the render thread before the next frame, so this
			// method can be called from other threads; a null actor is ignored.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					actor.remove();
				}
			});
		}
	}

	public ArrayList<TopGame> topPhom = new ArrayList<TopGame>();
	public ArrayList<TopGame> topTLMN = new ArrayList<TopGame>();
	public ArrayList<TopGame> topXito = new ArrayList<TopGame>();
	public ArrayList<TopGame> topSam = new ArrayList<TopGame>();
	public ArrayList<TopGame> topPoker = new ArrayList<TopGame>();
	public ArrayList<TopGame> topMaubinh = new ArrayList<TopGame>();
	public ArrayList<TopGame> topBacay = new ArrayList<TopGame>();
	public ArrayList<TopGame> topLieng = new ArrayList<TopGame>();

	public byte updateType = -1;
	public ApplicationBundle applicationBundle;

	public void downloadConfigs() {
	}

	public void setupConfigs() {
	}

	public boolean isDownloadConfigsDone() {
		return ResourceDownloader.Instance().isAllLoaded();
	}

	@Override
	public void create() {
		manager = new AssetManager();
		myPref = new MyPreferences();

		// The cast requires this object to be a CardGame at runtime; otherwise create fails with a
		// ClassCastException.
		storePayMgr = new StorePayManager((CardGame) this);
		// ---------- UI ---------------

		setScreen(new LoadingScreen(this));
		SmartfoxManager.Instance();

		ResourceManager.shared().load(manager);
		downloadConfigs();

		if (isDebug) {
			Gdx.app.setLogLevel(Application.LOG_DEBUG);
		}

	}

	protected void testAll() {
	}

	protected void initModules() {
	}

	@Override
	public void pause() {
		super.pause();
		// playscreen stays null until loading completes, so a pause during loading skips the login
		// hook.
		if (playscreen != null) {
			playscreen.login.onPause();
		}
		SmartfoxManager.Instance().pause();
		Gdx.app.log("MainGame", "pause");
	}

	@Override
	public void resume() {
		super.resume();
		SmartfoxManager.Instance().resume();
		Gdx.app.log("MainGame", "resume");
	}

	@Override
	public void render() {
		if (m_gameState == eStateType.LOADING) {
			// update() loads a slice of the queue each frame and returns true once everything
			// queued so far is loaded.
			if (manager.update()) {
				ResourceManager.shared().getResource(manager);

				// Both the assets and the downloaded configs must be ready; until then the loading
				// screen keeps rendering.
				if (isDownloadConfigsDone()) {
					try {
						setupConfigs();
						initModules();
						storePayMgr.initProducts(ItemModule.Instance().shopIAPs);
						storePayMgr.installIAP();

						// finishLoading blocks until any assets queued after update returned true,
						// such as ones added by the hooks above, are loaded.
						manager.finishLoading();

						playscreen = new PlayScreen(this);
						setGameState(eStateType.LOGIN);
						setScreen(playscreen);
						SoundMgr.getInstance().loadBgMusic();
						testAll();
					} catch (Exception e) {
						Gdx.app.error("MainGame", "loading", e);
					}
				}
			}
		} else {
			// Responses only run after loading, and playscreen is assigned before the state leaves
			// LOADING, so handlers run with playscreen already set.
			SmartfoxManager.Instance().exeAllSFSResponse();
		}
		// Renders the screen directly instead of calling super.render(); an exception in one frame
		// is logged, and the next frame tries again.
		if (screen != null) {
			try {
				screen.render(Gdx.graphics.getDeltaTime());
			} catch (Exception e) {
				Gdx.app.error("MainGame", "render", e);
			}
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		Gdx.app.log("MainGame", "dispose");
		// manager and storePayMgr are created in create, so this relies on create having run
		// first.
		manager.dispose();
		storePayMgr.dispose();
		SmartfoxManager.Instance().disposeSFS();
	}

}
