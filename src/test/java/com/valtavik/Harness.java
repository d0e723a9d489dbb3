/*
 * Starts the test server and the game client in one JVM and gives tests blocking helpers that act
 * on the client as a user would. The client runs its render loop on a daemon thread. Every read or
 * change of scene state goes through gdx, which posts the work to that loop and waits for the
 * result, and until polls a condition through gdx. Taps and key presses enter the client's own
 * input processor at screen coordinates, after tap has waited for the target and the dialogs to
 * stop animating. The higher helpers chain these steps in the order the client opens things:
 * login, then the daily gift and the wheel, then the Tài xỉu panel.
 */
package com.valtavik;

import static org.junit.Assert.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valtavik.actors.MyButton;
import com.valtavik.component.MyTextField;
import com.valtavik.dialog.BaseDialog;
import com.valtavik.eventVQMM.gui.GUIVQMM;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.gui.CasinoStage;
import com.valtavik.game.logic.Card;
import com.valtavik.game.logic.CardGroup;
import com.valtavik.items.ItemModule;
import com.valtavik.main.ApplicationBundle;
import com.valtavik.main.CardGame;
import com.valtavik.main.MainGame;
import com.valtavik.main.eStateType;
import com.valtavik.minigame.MiniGameModule;
import com.valtavik.minigame.gui.GUIMiniGameTaiXiu;
import com.valtavik.screens.PlayScreen;
import com.valtavik.user.UserModule;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import standin.Account;
import standin.StandInServer;

/**
 * Boots the stand-in server on free ports and the real CardGame the way DesktopLauncher does,
 * then drives the program's own controls on the render thread.
 */
public class Harness {
	/**
	 * Shared by every test class through static import, and set once by boot.
	 */
	public static StandInServer server;
	public static CardGame game;
	/**
	 * Lets gdx tell whether it is already running on the render thread.
	 */
	private static Thread gdxThread;

	/** Starts both and waits for the login stage (state 2). */
	public static void boot() throws Exception {
		// Port 0 lets the server pick free ports; the chosen HTTP port reaches the client through
		// MainGame.webUrl, which is set before the client starts.
		server = new StandInServer(0, 0);
		server.start();
		MainGame.webUrl = "http://127.0.0.1:" + server.httpPort() + "/";
		game = new CardGame(new ApplicationBundle(null, null));
		// Lwjgl3Application runs its loop inside its constructor and does not return, so it gets
		// its own thread; as a daemon, that thread does not keep the JVM alive after the tests.
		gdxThread = new Thread(() -> {
			Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
			config.setWindowedMode(MainGame._WIDTH, MainGame._HEIGHT);
			new Lwjgl3Application(game, config);
		}, "gdx");
		gdxThread.setDaemon(true);
		gdxThread.start();
		// Requires both the LOGIN state and the login stage as the current stage.
		until("login stage", () -> game.getGameState() == eStateType.LOGIN && screen().getCurrentStage() == screen().login);
	}

	public static PlayScreen screen() {
		return game.playscreen;
	}

	/** Runs c on the render thread and gives its result. */
	public static <T> T gdx(Callable<T> c) throws Exception {
		// Already on the render thread, c runs directly, because posting it and waiting would
		// deadlock the loop.
		if (Thread.currentThread() == gdxThread) {
			return c.call();
		}
		CompletableFuture<T> f = new CompletableFuture<>();
		// Gdx.app is set only once the application has started on its thread; until then nothing
		// can be posted.
		while (Gdx.app == null) {
			Thread.sleep(50);
		}
		// An exception from c completes the future exceptionally, so get rethrows it wrapped in
		// ExecutionException.
		Gdx.app.postRunnable(() -> {
			try {
				f.complete(c.call());
			} catch (Throwable e) {
				f.completeExceptionally(e);
			}
		});
		// If the render loop stalls for 20 s, the call fails with TimeoutException.
		return f.get(20, TimeUnit.SECONDS);
	}

	/** Waits up to 20 s for cond, checked on the render thread. */
	public static void until(String what, Callable<Boolean> cond) throws Exception {
		// Polls every 100 ms; a false result or a null playscreen means not yet, while an
		// exception from cond ends the wait at once.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			if (game.playscreen != null && gdx(cond)) {
				return;
			}
			Thread.sleep(100);
		}
		// fail throws AssertionError, so nothing after a timed-out until runs.
		fail("timed out waiting for " + what);
	}

	/** A field of a stage or dialog, private ones too. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) throws Exception {
		// Walks from the runtime class up through its superclasses, so fields declared in a base
		// dialog are found; when a name repeats, the most derived declaration wins.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Presses the button held in field name of o. */
	public static void click(Object o, String name) throws Exception {
		// Goes through tap, so it waits for animations to finish before pressing.
		tap(field(o, name));
	}

	public static void type(Object o, String name, String text) throws Exception {
		gdx(() -> {
			((MyTextField) field(o, name)).setText(text);
			return null;
		});
	}

	/** Waits until d has faded off the screen, as a user waits before tapping what it covered (its isShowing can stay true after a slow frame). */
	public static void gone(BaseDialog d) throws Exception {
		until("dialog gone", () -> d.getStage() == null);
	}

	/** Presses the close button of a panel and waits until it has left the stage. */
	static void shut(Actor panel, String button) throws Exception {
		click(panel, button);
		until("panel closed", () -> panel.getStage() == null);
	}

	/** The text of the notice dialog. */
	public static String notice() throws Exception {
		// Reads the label text even while the dialog is hidden, so callers pair it with isShowing
		// or wait on it with until.
		return gdx(() -> ((Label) field(field(screen().dialogThongBao, "groupDialog"), "lblConttent")).getText().toString());
	}

	/** Registers (or logs in) through the login stage's own fields and buttons, and waits for the menu. */
	public static void enter(String user, String pass, boolean register) throws Exception {
		Object login = screen().login;
		// To register, the login stage must first be switched to its registration form, which
		// shows the confirm-password field; the second btnRegistry press then submits.
		if (register && !gdx(() -> ((MyTextField) field(login, "txtRePassword")).isVisible())) {
			click(login, "btnRegistry");
		}
		type(login, "txtUsername", user);
		type(login, "txtPassword", pass);
		type(login, "txtRePassword", pass);
		click(login, register ? "btnRegistry" : "btnLogin");
		until("menu stage", () -> game.getGameState() == eStateType.MENU && screen().getCurrentStage() == screen().menu);
	}

	/** Closes what a login opens over the menu, as a user does first: the daily gift, offered until it is taken, and the wheel while spins are left. */
	public static void closeGift() throws Exception {
		// Waits until the dialog is both marked showing and on a stage, since press needs the
		// button's stage to find its screen point.
		until("daily gift", () -> screen().dialogReceiveGift.isShowing && screen().dialogReceiveGift.getStage() != null);
		click(field(screen().dialogReceiveGift, "groupDialog"), "btnClose");
		gone(screen().dialogReceiveGift);
		closeWheel();
	}

	/** Closes the wheel, which opens over the menu while spins are left. */
	public static void closeWheel() throws Exception {
		GUIVQMM w = ItemModule.Instance().guiVQMM;
		// The wheel may not open at all, so it is closed only if it is showing, without waiting.
		if (gdx(() -> w.isShowing)) {
			click(w, "buttonClose");
			until("wheel closed", () -> !w.isShowing);
		}
	}

	/** Makes account user (password "secret", nickname nick). */
	public static Account account(String user, String nick) {
		// Account creation changes the server zone, so it happens under the same lock the tests
		// use.
		synchronized (server.zone) {
			Account a = server.zone.newAccount(user, "secret");
			a.nickname = nick;
			return a;
		}
	}

	/** closeGift, then the Tài xỉu panel that a login opens a second later. */
	public static void closeOffers() throws Exception {
		closeGift();
		closeTaiXiu();
	}

	/** Waits for the Tài xỉu panel that joining a channel opens a second later, and closes it. */
	public static void closeTaiXiu() throws Exception {
		GUIMiniGameTaiXiu tx = MiniGameModule.getInstance().guiMiniGameTaiXiu;
		// Unlike the wheel, this panel is always awaited, so a flow that doesn't open it times out
		// here.
		until("tai xiu panel", () -> tx.isShowing);
		click(tx, "buttonClose");
		until("tai xiu panel closed", () -> !tx.isShowing);
	}

	/** Makes account user and logs it in, past what the login opens over the menu. */
	public static Account login(String user, String nick) throws Exception {
		// The account is created directly on the server, and then the UI logs in rather than
		// registering.
		Account a = account(user, nick);
		enter(user, "secret", false);
		closeOffers();
		return a;
	}

	/** Presses OK on the notice dialog, as a user does before going on. */
	public static void closeNotice() throws Exception {
		until("notice", () -> screen().dialogThongBao.isShowing && screen().dialogThongBao.getStage() != null);
		click(field(screen().dialogThongBao, "groupDialog"), "btnOK");
		gone(screen().dialogThongBao);
	}

	/** Presses the menu's game tile name and waits for the room stage. */
	public static void tile(String name) throws Exception {
		// The tile is found by actor name under the menu root; an unknown name gives null, and tap
		// then fails.
		tap(gdx(() -> screen().menu.getRoot().findActor(name)));
		until("room stage", () -> game.getGameState() == eStateType.MAIN && screen().getCurrentStage() == screen().room);
	}

	/** Presses the room stage's i-th bet tile. */
	public static void bet(int i) throws Exception {
		// Bet tiles are the MyButtons under groupRoom in depth-first order, so i counts buttons in
		// that order.
		tap(gdx(() -> buttons(field(screen().room, "groupRoom")).get(i)));
	}

	/** Logs user in, opens a table at game tile's first bet; waits for a stage with the stand-in player and the start button. */
	public static Account openTable(String user, String nick, String tile, Class<?> stage) throws Exception {
		Account a = login(user, nick);
		tile(tile);
		bet(0);
		// With no open table, the first bet opens the create-table dialog, and OK creates the
		// table and seats the player.
		until("create table dialog", () -> screen().dialogTaoBan.isShowing);
		click(field(screen().dialogTaoBan, "groupDialog"), "btnOkay");
		// Waits for the GAME state, a casino stage of the expected class, all players ready and a
		// visible start button, all at once.
		until("table with the stand-in player", () -> game.getGameState() == eStateType.GAME && stage.isInstance(screen().getCurrentCasino())
				&& RoomMgr.getInstance().isAllReady() && screen().getCurrentCasino().buttonReady.isVisible());
		return a;
	}

	/** The MyButtons under a, depth first. */
	public static List<MyButton> buttons(Actor a) {
		List<MyButton> l = new ArrayList<>();
		// A MyButton is treated as a leaf, so buttons nested inside it are not collected.
		if (a instanceof MyButton) {
			l.add((MyButton) a);
		} else if (a instanceof Group) {
			for (Actor c : ((Group) a).getChildren()) {
				l.addAll(buttons(c));
			}
		}
		return l;
	}

	/** Once no dialog is left on the dialog stage (a fading modal one still holds the keys), a key press through the program's input chain. */
	public static void key(int keycode) throws Exception {
		// Only BaseDialog children count, so other actors on the dialog stage don't hold back the
		// key.
		until("no dialog", () -> !screen().stageDialog.getRoot().getChildren().select(d -> d instanceof BaseDialog).iterator().hasNext());
		gdx(() -> {
			// keyDown and keyUp go to the active input processor back to back, in one
			// render-thread task.
			Gdx.input.getInputProcessor().keyDown(keycode);
			Gdx.input.getInputProcessor().keyUp(keycode);
			return null;
		});
	}

	/** Once a and the dialogs are still, a tap on a. */
	public static void tap(Actor a) throws Exception {
		until("still", () -> {
			// Any action on a or an ancestor, such as a slide or fade, would move the point being
			// tapped, so the tap waits until none is left.
			for (Actor x = a; x != null; x = x.getParent()) {
				if (x.hasActions()) {
					return false;
				}
			}
			// A dialog that is still animating can cover the target or take the touch, so actions
			// on any top-level actor of the dialog stage also hold the tap back.
			for (Actor d : screen().stageDialog.getRoot().getChildren()) {
				if (d.hasActions()) {
					return false;
				}
			}
			return true;
		});
		press(a);
	}

	/** A tap (touch down and up) at the screen point under the middle of a where it is now, through the program's input chain. */
	public static void press(Actor a) throws Exception {
		gdx(() -> {
			// The middle of a, mapped to screen coordinates; for example, a 100x40 button is
			// pressed at its local point (50, 20).
			Vector2 p = a.getStage().stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)));
			// Down and up at the same point in one task, pointer 0 and button 0, make a click with
			// no drag in between.
			Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
			Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
			return null;
		});
	}

	public static String text(Object o, String name) throws Exception {
		return gdx(() -> ((Label) field(o, name)).getText().toString());
	}

	public static long coin() throws Exception {
		return gdx(() -> UserModule.Instance().myInfo.coin);
	}

	/** The error tip of table t, "" when hidden. */
	public static String tip(CasinoStage t) throws Exception {
		// An alpha of 0 means the tip has faded out; any other alpha returns its text.
		return gdx(() -> t.guiErrorTip.getColor().a > 0 ? t.guiErrorTip.labelMessage.getText().toString() : "");
	}

	public static List<Integer> ids(CardGroup g) {
		List<Integer> l = new ArrayList<>();
		for (Card c : g.getCards()) {
			l.add(c.getId());
		}
		return l;
	}

	public static List<Integer> ids(byte[] b) {
		List<Integer> l = new ArrayList<>();
		for (byte x : b) {
			// Each byte is widened to int with its sign, so values above 127 come out negative.
			l.add((int) x);
		}
		return l;
	}
}
