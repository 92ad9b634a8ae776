/*
 * A single callback, onWatchVideoClick, that takes no arguments and returns nothing.
 */
package com.belbezo.callscreen.dialer.common;

public interface OnWatchVideoClickListener {
    void onWatchVideoClick();
}
