/*
 * Routes clicks for the dialer activity: the classId fixed at construction picks the tab to open
 * or, for any other id, finishing an update.
 */
package com.belbezo.callscreen.dialer.dialer_feature

import android.view.View

/**
 * Ids 0 to 4 switch tabs, and any other id completes a downloaded update.
 */
class DialerActivityClickListener(
    private val activity: DialerActivity,
    private val classId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> activity.selectContactsTab()
            1 -> activity.selectKeyPadTab()
            2 -> activity.selectRecentTab()
            3 -> activity.selectFavouriteTab()
            4 -> activity.selectSettingTab()
            else -> {
                // Complete the downloaded update
                val appUpdateManager = activity.appUpdateManager
                // A null manager makes the click do nothing. Otherwise completeUpdate installs a
                // flexible update that has finished downloading, which restarts the app.
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate()
                }
            }
        }
    }
}
