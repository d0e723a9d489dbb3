/*
 * Lets a native keyboard read a field's text, cursor and style, and report edits.
 */
package com.valtavik.android;

import com.valtavik.component.MyTextField;

public interface AndroidKeyboardFeedbackInterface {

    int getCursorPosition();

    void textChanged(CharSequence s, int start, int count);

    MyTextField.TextFieldStyle getStyle();

    String getText();
}
