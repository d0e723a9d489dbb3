package com.valtavik;

import static org.junit.Assert.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.valtavik.actors.MyButton;
import com.valtavik.component.MyTextField;
import com.valtavik.dialog.BaseDialog;
import com.valtavik.main.ApplicationBundle;
import com.valtavik.main.CardGame;
import com.valtavik.main.MainGame;
import com.valtavik.screens.PlayScreen;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * Boots the stand-in server on free ports and the real CardGame the way DesktopLauncher does,
 * then drives the program's own controls on the render thread.
 */
public class Harness {
	public static StandInServer server;
	public static CardGame game;
	private static Thread gdxThread;

	/** Starts both and waits for the login stage (state 2). */
	public static void boot() throws Exception {
		server = new StandInServer(0, 0);
		server.start();
		MainGame.webUrl = "http://127.0.0.1:" + server.httpPort() + "/";
		game = new CardGame(new ApplicationBundle(null, null));
		gdxThread = new Thread(() -> {
			Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
			config.setWindowedMode(MainGame._WIDTH, MainGame._HEIGHT);
			new Lwjgl3Application(game, config);
		}, "gdx");
		gdxThread.setDaemon(true);
		gdxThread.start();
		until("login stage", () -> game.getGameState() == 2 && screen().getCurrentStage() == screen().login);
	}

	public static PlayScreen screen() {
		return game.playscreen;
	}

	/** Runs c on the render thread and gives its result. */
	public static <T> T gdx(Callable<T> c) throws Exception {
		if (Thread.currentThread() == gdxThread) {
			return c.call();
		}
		CompletableFuture<T> f = new CompletableFuture<>();
		while (Gdx.app == null) {
			Thread.sleep(50);
		}
		Gdx.app.postRunnable(() -> {
			try {
				f.complete(c.call());
			} catch (Throwable e) {
				f.completeExceptionally(e);
			}
		});
		return f.get(20, TimeUnit.SECONDS);
	}

	/** Waits up to 20 s for cond, checked on the render thread. */
	public static void until(String what, Callable<Boolean> cond) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			if (game.playscreen != null && gdx(cond)) {
				return;
			}
			Thread.sleep(100);
		}
		fail("timed out waiting for " + what);
	}

	/** A field of a stage or dialog, private ones too. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) throws Exception {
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
		gdx(() -> {
			((MyButton) field(o, name)).precessClicked();
			return null;
		});
	}

	public static void type(Object o, String name, String text) throws Exception {
		gdx(() -> {
			((MyTextField) field(o, name)).setText(text);
			return null;
		});
	}

	public static boolean showing(BaseDialog d) throws Exception {
		return gdx(() -> d.isShowing);
	}

	/** The text of the notice dialog. */
	public static String notice() throws Exception {
		return gdx(() -> ((com.badlogic.gdx.scenes.scene2d.ui.Label) field(field(screen().dialogThongBao, "groupDialog"), "lblConttent")).getText().toString());
	}

	/** Registers (or logs in) through the login stage's own fields and buttons, and waits for the menu. */
	public static void enter(String user, String pass, boolean register) throws Exception {
		Object login = screen().login;
		if (register && !gdx(() -> ((MyTextField) field(login, "txtRePassword")).isVisible())) {
			click(login, "btnRegistry");
		}
		type(login, "txtUsername", user);
		type(login, "txtPassword", pass);
		type(login, "txtRePassword", pass);
		click(login, register ? "btnRegistry" : "btnLogin");
		until("menu stage", () -> game.getGameState() == 3 && screen().getCurrentStage() == screen().menu);
	}
}
