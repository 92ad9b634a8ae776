/*
 * Callback fired on close, carrying whether to navigate to home.
 */
package com.belbezo.callscreen.dialer.select_sim;

public interface OnCloseListener {
    void onClose(boolean navigateToHome);
}
