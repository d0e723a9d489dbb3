/*
 * Exposes a view's visible size and a listener for its size changes.
 */
package com.valtavik.android;

public interface VisibleView {

    void onSizeChange(float width, float height);
    float getWidth();
    float getHeight();
    void setListener(VisibleViewSizeChangeListener listener);
}
