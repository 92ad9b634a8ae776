/*
 * Acts as the reason-dialog, settings-dialog and result callback for PermissionX requests made
 * from a keypad fragment, with the constructor's classId choosing what each callback does. The
 * permission click listener builds one instance per slot with different ids, so a single request
 * runs three instances. On a full grant, the result callback opens the contact picker, shows a
 * contacts bottom sheet seeded with the fragment's search term, or fills the phone number field
 * with the last outgoing call. Every branch first checks that the fragment is still added, because
 * getString and the fragment's activity and managers need it attached.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.keypad

import android.content.Intent
import android.os.Bundle
import android.provider.CallLog
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_picker.ContactPickActivity
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

/**
 * classId is not checked against any list: a value that a callback does not match falls to that
 * callback's else branch, so an id meant for one callback still runs a default in the others.
 */
class KeypadFragmentCallbacks(private val fragment: KeypadFragment, private val classId: Int) : ExplainReasonCallback, ForwardToSettingsCallback, RequestCallback {
    override fun onExplainReason(scope: ExplainScope, permissions: MutableList<String>) {
        // Ids 0, 3 and 6 explain with the contacts text, 1 with the phone text, and any other id
        // with the call log text.
        when (classId) {
            // getString needs an attached context and throws after the fragment is detached, so
            // nothing is shown when the fragment is not added.
            0 -> if (fragment.isAdded) {
                scope.showRequestReasonDialog(permissions, fragment.getString(R.string.contact_permission_description), fragment.getString(R.string.ok), fragment.getString(R.string.cancel))
            }
            1 -> if (fragment.isAdded) {
                scope.showRequestReasonDialog(permissions, fragment.getString(R.string.phone_permission_description), fragment.getString(R.string.ok), fragment.getString(R.string.cancel))
            }
            3 -> if (fragment.isAdded) {
                scope.showRequestReasonDialog(permissions, fragment.getString(R.string.contact_permission_description), fragment.getString(R.string.ok), fragment.getString(R.string.cancel))
            }
            6 -> if (fragment.isAdded) {
                scope.showRequestReasonDialog(permissions, fragment.getString(R.string.contact_permission_description), fragment.getString(R.string.ok), fragment.getString(R.string.cancel))
            }
            else -> if (fragment.isAdded) {
                scope.showRequestReasonDialog(permissions, fragment.getString(R.string.call_log_permission_description), fragment.getString(R.string.ok), fragment.getString(R.string.cancel))
            }
        }
    }

    /**
     * Every id, whether listed or not, shows the same settings message with the same buttons.
     */
    override fun onForwardToSettings(scope: ForwardScope, permissions: MutableList<String>) {
        when (classId) {
            2 -> if (fragment.isAdded) {
                scope.showForwardToSettingsDialog(permissions, fragment.getString(R.string.allow_all_permission_from_setting), fragment.getString(R.string.ok), fragment.getString(R.string.cancel))
            }
            4 -> if (fragment.isAdded) {
                scope.showForwardToSettingsDialog(permissions, fragment.getString(R.string.allow_all_permission_from_setting), fragment.getString(R.string.ok), fragment.getString(R.string.cancel))
            }
            7 -> if (fragment.isAdded) {
                scope.showForwardToSettingsDialog(permissions, fragment.getString(R.string.allow_all_permission_from_setting), fragment.getString(R.string.ok), fragment.getString(R.string.cancel))
            }
            9 -> if (fragment.isAdded) {
                scope.showForwardToSettingsDialog(permissions, fragment.getString(R.string.allow_all_permission_from_setting), fragment.getString(R.string.ok), fragment.getString(R.string.cancel))
            }
            else -> if (fragment.isAdded) {
                scope.showForwardToSettingsDialog(permissions, fragment.getString(R.string.allow_all_permission_from_setting), fragment.getString(R.string.ok), fragment.getString(R.string.cancel))
            }
        }
    }

    /**
     * allGranted must be true for any branch to act, so a partial grant does nothing whatever
     * grantedList holds.
     */
    override fun onResult(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
        when (classId) {
            5 -> if (fragment.isAdded) {
                if (allGranted) {
                    // The picker's result comes back to this fragment's onActivityResult under
                    // request code 12345, so that handler must check the same number.
                    fragment.startActivityForResult(Intent(fragment.activity, ContactPickActivity::class.java), 12345)
                    // This replaces the default transition with the slide animations, and it must
                    // follow the start call to apply to it.
                    fragment.activity?.overridePendingTransition(R.anim.slide_from_up, R.anim.slide_to_down)
                }
            }
            8 -> if (fragment.isAdded) {
                if (allGranted) {
                    fragment.startActivityForResult(Intent(fragment.activity, ContactPickActivity::class.java), 12345)
                    fragment.activity?.overridePendingTransition(R.anim.slide_from_up, R.anim.slide_to_down)
                }
            }
            10 -> if (fragment.isAdded) {
                if (allGranted) {
                    // The search term is read now and stored in the arguments bundle under
                    // search_term, so the sheet can still read it after it is recreated.
                    val mSearchTerm = fragment.mSearchTerm
                    fragment.bottomSheetFragment = BottomSheetFragmentContacts().apply {
                        arguments = Bundle().apply {
                            putString("search_term", mSearchTerm)
                        }
                    }
                    val activity = fragment.activity
                    // While the activity is finishing the sheet is not shown, but it stays stored
                    // in bottomSheetFragment.
                    if (activity != null && !activity.isFinishing) {
                        fragment.bottomSheetFragment?.let {
                            // A newly built fragment has not been added yet, so this tag is null
                            // and the sheet is added without one.
                            val tag = fragment.bottomSheetFragment?.tag
                            try {
                                // commitAllowingStateLoss lets the add go through after the state
                                // has been saved; any IllegalStateException still raised is
                                // ignored, and the sheet is then not shown.
                                fragment.childFragmentManager.beginTransaction().add(it, tag).commitAllowingStateLoss()
                            } catch (_: IllegalStateException) {
                            }
                        }
                    }

                }
            }
            else -> if (fragment.isAdded) {
                run {
                    if (allGranted) {
                        try {
                            // getLastOutgoingCall returns an empty string when no outgoing call
                            // exists; any exception from here on is printed, and the remaining
                            // steps are skipped.
                            val lastCallNumber = CallLog.Calls.getLastOutgoingCall(fragment.activity?.applicationContext)
                            // Only the text after the cursor is kept: for 12345 with the selection
                            // ending at 2, this gives 345.
                            val startString = fragment.binding.editTextPhoneNumber.getText().toString().let { it.subSequence(fragment.binding.editTextPhoneNumber.getSelectionEnd(), it.length) }
                            fragment.binding.editTextPhoneNumber.setText(startString)
                            if (startString.isEmpty()) {
                                fragment.binding.editTextPhoneNumber.setCursorVisible(false)
                            }
                            fragment.binding.editTextPhoneNumber.setSelection(0)
                            // The last outgoing number then replaces the whole field and the
                            // cursor moves to its end, so an empty number leaves the field empty
                            // at position 0.
                            fragment.binding.editTextPhoneNumber.setText(lastCallNumber)
                            fragment.binding.editTextPhoneNumber.setSelection(lastCallNumber.length)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
    }
}
