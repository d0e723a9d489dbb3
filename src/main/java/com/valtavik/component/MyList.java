/*
 * Subclasses List only to give the project its own ListStyle type, which forwards its arguments
 * unchanged to libGDX's ListStyle.
 */
package com.valtavik.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * libGDX List with the project's own style type, used by MySelectBox's drop-down style.
 */
public class MyList<T> extends List<T> {

	public MyList(ListStyle style) {
		super(style);
	}

	public static class ListStyle extends List.ListStyle {
		public ListStyle(BitmapFont font, Color fontColorSelected, Color fontColorUnselected, Drawable selection) {
			super(font, fontColorSelected, fontColorUnselected, selection);
		}
	}
}
