package com.valtavik.controller;

/**
 * dismiss popup dialog listener
 * 
 */

public interface ChildScrListener {
	/**
	 * Callback a popup dialog invokes; confirm dialogs keep one per button.
	 */
	void onChildScrDismiss();

}
