/*
 * Supplies the PermissionX dialogs shown when the call screen's permission request is denied. The
 * first explains why phone access is needed and lets the user retry; the second asks the user to
 * grant the permissions from system settings. Both use the activity as the context for their
 * strings and pass the denied list on to the library scope.
 */
package com.belbezo.callscreen.dialer.call_screen

import android.content.Context
import com.belbezo.callscreen.dialer.R
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class CallScreen1ActivityPermissionCallback(activity: CallScreen1Activity) :
    ExplainReasonCallback, ForwardToSettingsCallback {
    private val activity = activity
    override fun onExplainReason(scope: ExplainScope, deniedList: MutableList<String>) {
        val context: Context = activity
        val message = context.getString(R.string.phone_permission_description)
        val textSetting = context.getString(R.string.ok)
        val textCancel = context.getString(R.string.cancel)
        // The scope shows the dialog for the denied permissions; OK retries the request and cancel
        // leaves them denied.
        scope.showRequestReasonDialog(deniedList, message, textSetting, textCancel)
    }

    override fun onForwardToSettings(scope: ForwardScope, deniedList: MutableList<String>) {
        val context: Context = activity
        val message = context.getString(R.string.allow_all_permission_from_setting)
        val textSetting = context.getString(R.string.ok)
        val textCancel = context.getString(R.string.cancel)
        // The scope shows this dialog when permissions can no longer be requested in the app, and
        // OK sends the user to the app's settings page.
        scope.showForwardToSettingsDialog(deniedList, message, textSetting, textCancel)
    }
}
