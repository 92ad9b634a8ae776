package com.belbezo.callscreen.dialer.call_blocker.fragment

/**
 * The grant-permission dialog's button listener of the block list is CallBlockerDialogClickListener.
 */
typealias CallBlockerFragmentClickListener = CallBlockerDialogClickListener
