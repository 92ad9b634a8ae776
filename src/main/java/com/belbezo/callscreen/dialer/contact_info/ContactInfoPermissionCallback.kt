/*
 * Supplies the PermissionX callbacks for ContactInfoActivity: the rationale and settings-redirect
 * dialogs use the activity's strings, and the final result either loads the contact data or closes
 * the screen.
 */
package com.belbezo.callscreen.dialer.contact_info

import android.content.Context
import com.belbezo.callscreen.dialer.R
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class ContactInfoPermissionCallback(private val activity: ContactInfoActivity) : ExplainReasonCallback, ForwardToSettingsCallback, RequestCallback {

    /**
     * Runs when permissions were denied but a reason can still be shown; the dialog covers the
     * listed permissions and lets the user ask again or cancel.
     */
    override fun onExplainReason(explainScope: ExplainScope, list: List<String>) {
        explainScope.showRequestReasonDialog(
            list,
            activity.getString(R.string.all_permission_description),
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel)
        )
    }

    /**
     * Runs when the system will no longer prompt for these permissions, so the dialog sends the
     * user to app settings instead.
     */
    override fun onForwardToSettings(explainScope: ForwardScope, list: List<String>) {
        explainScope.showForwardToSettingsDialog(
            list,
            activity.getString(R.string.allow_all_permission_from_setting),
            activity.getString(R.string.ok),
            activity.getString(R.string.cancel)
        )
    }

    /**
     * b is true only if every requested permission was granted; the granted and denied lists are
     * not used here.
     */
    override fun onResult(b: Boolean, list: List<String>, list1: List<String>) {
        if (b) {
            activity.getAndSetData()
        } else {
            // Any denial closes the activity, so getAndSetData runs only once all permissions are
            // held.
            activity.finish()
        }
    }
}
