/*
 * Callback that receives a visible view's new width and height.
 */
package com.valtavik.android;

public interface VisibleViewSizeChangeListener {

    void onSizeChange(float width, float height);
}
