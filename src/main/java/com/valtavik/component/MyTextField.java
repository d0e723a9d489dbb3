/*
 * Wraps the libGDX TextField so the style, the filter callback and the keyboard feedback all use
 * the subclass's types. The filter adapter hands the field to project filters as a MyTextField.
 * textChanged lets the native keyboard replace the whole text and place the cursor.
 */
package com.valtavik.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.valtavik.android.AndroidKeyboardFeedbackInterface;

/**
 * libGDX TextField with the project's own style and filter types, so the native keyboard bridge
 * can read it and report edits back.
 */
public class MyTextField extends TextField implements AndroidKeyboardFeedbackInterface {

	/**
	 * text may be null, which gives an empty field.
	 */
	public MyTextField(String text, TextFieldStyle style) {
		super(text, style);
	}

	/**
	 * The adapter ignores the libGDX field argument and passes this field, so the project filter
	 * gets the same object already typed as MyTextField.
	 */
	public void setTextFieldFilter(final TextFieldFilter filter) {
		super.setTextFieldFilter(new TextField.TextFieldFilter() {
			@Override
			public boolean acceptChar(TextField textField, char c) {
				return filter.acceptChar(MyTextField.this, c);
			}
		});
	}

	@Override
	public TextFieldStyle getStyle() {
		// Only valid while the style is a MyTextField.TextFieldStyle; setting a plain libGDX style
		// would make this cast throw.
		return (TextFieldStyle) super.getStyle();
	}

	/**
	 * The keyboard bridge sends the whole new text; the cursor goes to the end of the edit.
	 */
	@Override
	public void textChanged(CharSequence s, int start, int count) {
		setText(s.toString());
		// For example, s "hello" with start 2 and count 3 puts the cursor at 5; the text is set
		// first so the position refers to the new text.
		setCursorPosition(start + count);
	}

	/**
	 * cursor and background may be null.
	 */
	public static class TextFieldStyle extends TextField.TextFieldStyle {
		public TextFieldStyle(BitmapFont font, Color fontColor, Drawable cursor, Drawable selection, Drawable background) {
			super(font, fontColor, cursor, selection, background);
		}
	}

	public interface TextFieldFilter {
		boolean acceptChar(MyTextField textField, char c);
	}
}
