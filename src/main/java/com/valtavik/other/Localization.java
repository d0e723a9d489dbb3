/*
 * Loads key and text pairs from the s children of the given root into a map of a new shared
 * instance; getString falls back to the key. The no-argument getInstance returns whatever instance
 * was loaded last, creating an empty one if none was.
 */
package com.valtavik.other;

import com.badlogic.gdx.utils.XmlReader.Element;

import java.util.HashMap;

/**
 * Texts from config/localization_tala.xml: a root localization element with one
 * &lt;s k="KEY"&gt;text&lt;/s&gt; per key. An unknown key gives the key itself.
 */
public class Localization {
	private static Localization instance = null;
	private HashMap<String, String> strings = new HashMap<String, String>();

	/**
	 * root is null when the file could not be loaded; every key then gives itself.
	 */
	public static Localization getInstance(Element root) {
		instance = new Localization();
		if (root != null) {
			for (Element s : root.getChildrenByName("s")) {
				String text = s.getText();
				// An element without text maps to "", not to its key; for a duplicate k the last
				// element wins.
				instance.strings.put(s.getAttribute("k"), text == null ? "" : text);
			}
		}
		return instance;
	}

	public static Localization getInstance() {
		if (instance == null) {
			// Without an earlier load this instance is empty, so every key gives itself.
			instance = new Localization();
		}
		return instance;
	}

	public String getString(String key) {
		String text = strings.get(key);
		return text == null ? key : text;
	}
}
