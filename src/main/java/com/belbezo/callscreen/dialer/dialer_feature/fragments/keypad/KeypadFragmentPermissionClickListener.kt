/*
 * Starts a PermissionX request to read and write contacts when a dialog button is pressed. Both
 * branches ask for the same two permissions: id 0 wires keypad callbacks 3, 4 and 5, and any other
 * id wires 6, 7 and 8, and both lead to the contact picker on a full grant.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.keypad

import android.Manifest
import android.content.DialogInterface
import com.permissionx.guolindev.PermissionX

class KeypadFragmentPermissionClickListener(private val fragment: KeypadFragment, private val classId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (classId) {
            0 -> {
                val builder = PermissionX.init(fragment).permissions(
                        listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                )
                // The ids must suit their slots: 3 and 6 explain with the contacts text, 4 and 7
                // forward to settings, and 5 and 8 open the picker.
                builder.explainReasonCallback = KeypadFragmentCallbacks(fragment, 3)
                builder.forwardToSettingsCallback = KeypadFragmentCallbacks(fragment, 4)
                // request starts the flow, so both callbacks are set before it.
                builder.request(
                        KeypadFragmentCallbacks(fragment, 5)
                )
            }
            else -> {
                val builder = PermissionX.init(fragment).permissions(
                        listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                )
                builder.explainReasonCallback = KeypadFragmentCallbacks(fragment, 6)
                builder.forwardToSettingsCallback = KeypadFragmentCallbacks(fragment, 7)
                builder.request(
                        KeypadFragmentCallbacks(fragment, 8)
                )
            }
        }
    }
}
