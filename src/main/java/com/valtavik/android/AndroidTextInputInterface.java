/*
 * Platform-side keyboard control: open it for a feedback listener, push text, cursor and
 * selection, and hide it.
 */
package com.valtavik.android;

public interface AndroidTextInputInterface {

    void requestKeyboard(AndroidKeyboardFeedbackInterface listener);
    void setText(CharSequence sequence, int cursorPositon);
    void setCursorPosition(int position);
    void setSelection(int start, int stop);
    void keyboardHideDetected();
    void forceHideKeyboard();
}
