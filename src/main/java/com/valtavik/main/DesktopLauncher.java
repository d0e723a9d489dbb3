/*
 * Stores the optional config URL before the game starts, opens a window at the base size and runs
 * CardGame with an empty bundle, so no Android bridge is present.
 */
package com.valtavik.main;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start. args[0], if given, is the base URL the config files are downloaded from.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		if (args.length > 0) {
			MainGame.webUrl = args[0];
		}
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(MainGame._WIDTH, MainGame._HEIGHT);
		new Lwjgl3Application(new CardGame(new ApplicationBundle(null, null)), config);
	}
}
