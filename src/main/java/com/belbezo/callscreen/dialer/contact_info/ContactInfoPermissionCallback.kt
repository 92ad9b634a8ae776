package com.belbezo.callscreen.dialer.contact_info

import android.content.Context
import com.belbezo.callscreen.dialer.R
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope

/**
 * One object serves all three PermissionX callbacks, so a single instance can be passed to the
 * explain, forward-to-settings and request steps.
 */
class ContactInfoPermissionCallback(private val activity: ContactInfoActivity) : ExplainReasonCallback, ForwardToSettingsCallback, RequestCallback {

    override fun onExplainReason(explainScope: ExplainScope, list: MutableList<String>) {
        explainScope.showRequestReasonDialog(
            activity.getString(R.string.all_permission_description),
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel),
            list
        )
    }

    override fun onForwardToSettings(explainScope: ExplainScope, list: ArrayList<String>) {
        explainScope.showForwardToSettingsDialog(
            activity.getString(R.string.allow_all_permission_from_setting),
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel),
            list
        )
    }

    /**
     * A true result means every requested permission was granted; any refusal closes the screen
     * instead of showing partial data.
     */
    override fun onResult(b: Boolean, list: ArrayList<String>, list1: ArrayList<String>) {
        if (b) {
            activity.getAndSetData()
        } else {
            activity.finish()
        }
    }
}
