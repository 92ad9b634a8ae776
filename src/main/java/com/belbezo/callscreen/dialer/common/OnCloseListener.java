/*
 * A single callback, onDialogClose, that takes no arguments and returns nothing.
 */
package com.belbezo.callscreen.dialer.common;

public interface OnCloseListener {
    void onDialogClose();
}
