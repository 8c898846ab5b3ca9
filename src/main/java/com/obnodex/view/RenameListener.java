/*
 * Callback type with a single method that takes a left, top, right and bottom position.
 */
package com.obnodex.view;

public interface RenameListener {
    void layoutView(int left, int top, int right, int bottom);
}
