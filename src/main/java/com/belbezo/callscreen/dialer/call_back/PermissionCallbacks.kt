/*
 * Provides the two PermissionX callbacks for the callback activity. One shows a rationale dialog
 * for denied permissions, and the other shows a dialog that points the user to app settings for
 * permissions they can no longer be asked for in the app. Both take their text from the activity's
 * string resources.
 */
package com.belbezo.callscreen.dialer.call_back

import com.belbezo.callscreen.dialer.R
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class PermissionCallbacks(private val activity: CallBackActivity) : ExplainReasonCallback,
    ForwardToSettingsCallback {

    /**
     * The contact-permission description is shown for every permission in deniedList, whichever
     * permissions it holds.
     */
    override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
        with(activity) {
            scope.showRequestReasonDialog(
                deniedList, getString(R.string.contact_permission_description), getString(R.string.ok),
                getString(R.string.cancel)
            )
        }
    }

    /**
     * Accepting this dialog sends the user to the app's settings screen, and cancelling leaves the
     * permissions denied.
     */
    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        with(activity) {
            scope.showForwardToSettingsDialog(
                deniedList, getString(R.string.allow_all_permission_from_setting), getString(R.string.ok),
                getString(R.string.cancel)
            )
        }
    }
}
