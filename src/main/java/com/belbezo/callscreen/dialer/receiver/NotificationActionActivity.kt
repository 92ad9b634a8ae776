/*
 * Works as a trampoline activity with no layout: all of its work runs in onCreate and it finishes
 * at once.
 */
package com.belbezo.callscreen.dialer.receiver

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.belbezo.callscreen.dialer.utils.CallLogNotificationsHelper
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.NotificationUtils

/**
 * From Android 12 the call back and message actions of the missed-call and reminder notifications
 * open this activity instead of NotificationActionService: it clears the notifications and the
 * missed-call count as the service does, opens the action's screen (EXTRA_INTENT) and closes.
 */
class NotificationActionActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The missed-call notifications and notification 1002 are both cleared, whichever action
        // was tapped.
        CallLogNotificationsHelper.removeMissedCallNotifications(applicationContext)
        NotificationUtils.removeNotificationFromID(applicationContext, 1002)
        // Without an EXTRA_INTENT only the clearing happens; the start goes through the helper
        // that reports a failure with a toast.
        intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let {
            FunctionHelper.startActivityWithErrorToast(applicationContext, it)
        }
        finish()
    }
}
