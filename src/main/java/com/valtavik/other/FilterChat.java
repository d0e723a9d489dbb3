/*
 * Reads every w child of the given root and keeps its text, skipping elements without text, in the
 * words list of a new instance. Each call replaces the shared static instance.
 */
package com.valtavik.other;

import com.badlogic.gdx.utils.XmlReader.Element;

import java.util.ArrayList;

/**
 * Chat word list from config/filterChat.xml: a root filterChat element with one &lt;w&gt;word&lt;/w&gt;
 * per word.
 */
public class FilterChat {
	private static FilterChat instance = null;
	private ArrayList<String> words = new ArrayList<String>();

	/**
	 * root is null when the file could not be loaded; the list is then empty.
	 */
	public static FilterChat getInstance(Element root) {
		// Each call discards any earlier instance and its words.
		instance = new FilterChat();
		if (root != null) {
			for (Element w : root.getChildrenByName("w")) {
				if (w.getText() != null) {
					instance.words.add(w.getText());
				}
			}
		}
		return instance;
	}
}
