package com.belbezo.callscreen.dialer.call_back

import com.belbezo.callscreen.dialer.R
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ExplainScope

/**
 * Supplies the dialogs PermissionX shows when permissions are denied: a rationale dialog, or a
 * dialog sending the user to app settings.
 */
class PermissionCallbacks(private val activity: CallBackActivity) : ExplainReasonCallback,
    ForwardToSettingsCallback {

    override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
        with(activity) {
            scope.showRequestReasonDialog(
                getString(R.string.contact_permission_description), getString(R.string.ok),
                getString(R.string.cancel), deniedList
            )
        }
    }

    /**
     * Called for permissions denied permanently, which can only be granted from the system
     * settings screen.
     */
    override fun onForwardToSettings(scope: ExplainScope, deniedList: ArrayList<String>) {
        with(activity) {
            scope.showForwardToSettingsDialog(
                getString(R.string.allow_all_permission_from_setting), getString(R.string.ok),
                getString(R.string.cancel), deniedList
            )
        }
    }
}
