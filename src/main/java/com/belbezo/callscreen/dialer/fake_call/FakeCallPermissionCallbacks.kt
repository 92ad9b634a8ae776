/*
 * Supplies the PermissionX dialogs for the caller info activity, with text drawn from its string
 * resources. When permissions are denied, the first dialog explains why contact access is needed,
 * and the second asks the user to allow every permission from settings. Each dialog has OK and
 * Cancel buttons and acts on the denied permissions passed in.
 */
package com.belbezo.callscreen.dialer.fake_call

import com.belbezo.callscreen.dialer.R
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class FakeCallPermissionCallbacks (private val activity: FakeCallCallerInfoActivity) : ExplainReasonCallback, ForwardToSettingsCallback {
    override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(deniedList, activity.getString(R.string.contact_permission_description), activity.getString(R.string.ok), activity.getString(R.string.cancel))
    }

    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(deniedList, activity.getString(R.string.allow_all_permission_from_setting), activity.getString(R.string.ok), activity.getString(R.string.cancel))
    }
}
