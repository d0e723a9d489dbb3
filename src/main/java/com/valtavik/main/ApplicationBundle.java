/*
 * Holds the platform bridges, the visible-view callback and the native text input, fixed at
 * construction and exposed through getters. A launcher passes them to CardGame.
 */
package com.valtavik.main;

import com.valtavik.android.AndroidTextInputInterface;
import com.valtavik.android.VisibleView;

/**
 * Platform bridges handed to the game by its launcher. On desktop both are null.
 */
public class ApplicationBundle {
	private VisibleView visibleView;
	private AndroidTextInputInterface androidTextInputInterface;

	public ApplicationBundle(VisibleView visibleView, AndroidTextInputInterface androidTextInputInterface) {
		this.visibleView = visibleView;
		this.androidTextInputInterface = androidTextInputInterface;
	}

	public VisibleView getVisibleView() {
		return visibleView;
	}

	public AndroidTextInputInterface getAndroidTextInputInterface() {
		return androidTextInputInterface;
	}
}
