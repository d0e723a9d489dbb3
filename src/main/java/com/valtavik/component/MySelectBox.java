/*
 * Subclasses SelectBox so the project's SelectBoxStyle can require a MyList.ListStyle for the
 * drop-down list. Every other style argument goes straight to libGDX's SelectBoxStyle.
 */
package com.valtavik.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * libGDX SelectBox whose style takes a MyList.ListStyle for the drop-down list.
 */
public class MySelectBox<T> extends SelectBox<T> {

	public MySelectBox(SelectBoxStyle style) {
		super(style);
	}

	public static class SelectBoxStyle extends SelectBox.SelectBoxStyle {
		public SelectBoxStyle(BitmapFont font, Color fontColor, Drawable background, ScrollPane.ScrollPaneStyle scrollStyle,
				MyList.ListStyle listStyle) {
			super(font, fontColor, background, scrollStyle, listStyle);
		}
	}
}
