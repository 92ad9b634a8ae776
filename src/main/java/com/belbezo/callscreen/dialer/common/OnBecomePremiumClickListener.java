/*
 * A single callback, onBecomePremiumClick, that takes no arguments and returns nothing.
 */
package com.belbezo.callscreen.dialer.common;

public interface OnBecomePremiumClickListener {
    void onBecomePremiumClick();
}
