/*
 * Supplies the two PermissionX dialogs shown while a storage request started by
 * SettingFragmentClickListener is pending. One is a rationale dialog, used when permissions are
 * denied; the other sends the user to system settings. The position code from the listener selects
 * a branch, but every branch of each method builds the same dialog from the same three strings, so
 * the dialog is the same whatever code is passed. Each branch reads its strings from the fragment
 * and is skipped while the fragment is not added, in which case no dialog is shown.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.setting

import com.belbezo.callscreen.dialer.R
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

/**
 * One instance fills one role. The listener passes an even code (0, 2, 4, 6) to instances
 * registered for the explain step and an odd code (1, 3, 5, 7) to those registered for the
 * settings step, so PermissionX reaches only the matching method.
 */
class SettingFragmentPermissionCallback(
    val fragment: SettingFragment,
    private val position : Int
) : ExplainReasonCallback,
    ForwardToSettingsCallback {

    /**
     * deniedList holds the permissions still refused; it is passed on unchanged, so a positive
     * answer re-requests exactly those.
     */
    override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
        // Codes 0, 2 and 4 have named branches, and code 6 from click 0 falls to else; all four
        // produce the same dialog.
        when(position) {
            2 -> {
                fragment.apply {
                    // getString needs an attached fragment and would throw otherwise, so the check
                    // comes first; if it fails, the method returns without showing anything.
                    if (isAdded) {
                        val message = this.getString(R.string.storage_permission_description)
                        val okText = this.getString(R.string.ok)
                        val cancelText = this.getString(R.string.cancel)
                        // The cancel text labels the negative button; choosing it ends the request
                        // with the permissions still denied, which SettingFragmentRequestCallback
                        // receives as allGranted false.
                        scope.showRequestReasonDialog(
                            deniedList,
                            message,
                            okText,
                            cancelText
                        )
                    }
                }
            }
            4 -> {
                fragment.apply {
                    if (isAdded) {
                        val message = this.getString(R.string.storage_permission_description)
                        val okText = this.getString(R.string.ok)
                        val cancelText = this.getString(R.string.cancel)
                        scope.showRequestReasonDialog(
                            deniedList,
                            message,
                            okText,
                            cancelText
                        )
                    }
                }
            }
            0 -> {
                fragment.apply {
                    if (isAdded) {
                        val message = this.getString(R.string.storage_permission_description)
                        val okText = this.getString(R.string.ok)
                        val cancelText = this.getString(R.string.cancel)
                        scope.showRequestReasonDialog(
                            deniedList,
                            message,
                            okText,
                            cancelText
                        )
                    }
                }
            }
            else -> {
                fragment.apply {
                    if (isAdded) {
                        val message = this.getString(R.string.storage_permission_description)
                        val okText = this.getString(R.string.ok)
                        val cancelText = this.getString(R.string.cancel)
                        scope.showRequestReasonDialog(
                            deniedList,
                            message,
                            okText,
                            cancelText
                        )
                    }
                }
            }
        }
    }


    /**
     * Runs for permissions the system will no longer prompt for; the dialog's positive button
     * sends the user to the app's settings page instead of asking again.
     */
    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        // Codes 1, 3 and 5 have named branches, and code 7 from click 0 falls to else; each branch
        // shows the allow_all_permission_from_setting message.
        when(position) {
            3 -> {
                fragment.apply {
                    if (isAdded) {
                        val message = this.getString(R.string.allow_all_permission_from_setting)
                        val okText = this.getString(R.string.ok)
                        val cancelText = this.getString(R.string.cancel)
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            message,
                            okText,
                            cancelText
                        )
                    }
                }
            }
            5 -> {
                fragment.apply {
                    if (isAdded) {
                        val message = this.getString(R.string.allow_all_permission_from_setting)
                        val okText = this.getString(R.string.ok)
                        val cancelText = this.getString(R.string.cancel)
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            message,
                            okText,
                            cancelText
                        )
                    }
                }
            }
            1 -> {
                fragment.apply {
                    if (isAdded) {
                        val message = this.getString(R.string.allow_all_permission_from_setting)
                        val okText = this.getString(R.string.ok)
                        val cancelText = this.getString(R.string.cancel)
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            message,
                            okText,
                            cancelText
                        )
                    }
                }
            }
            else -> {
                // Besides code 7, any code the listener does not send also ends here and gets the
                // same dialog.
                fragment.apply {
                    if (isAdded) {
                        val message = this.getString(R.string.allow_all_permission_from_setting)
                        val okText = this.getString(R.string.ok)
                        val cancelText = this.getString(R.string.cancel)
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            message,
                            okText,
                            cancelText
                        )
                    }
                }
            }
        }
    }

}
