/*
 * Lists the system's blocked numbers and lets the user unblock them. The content URI, projection
 * and the null selection, arguments and sort order are returned by overrides that initLoader's
 * loader queries with, and the loaded cursor comes back through onLoadFinishedComplete into the
 * adapter. The list is only set up while the app is the default dialer. Otherwise a permission
 * panel is shown, and its button leads through CallBlockerDialogClickListener to a request whose
 * OK result, caught in onActivityResult, sets the list up. Taps from the adapter open a
 * confirmation dialog that deletes the entry by its _ID.
 */
package com.belbezo.callscreen.dialer.call_blocker.fragment

import android.app.Activity
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.BaseColumns._ID
import android.provider.BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER
import android.provider.BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER
import android.provider.BlockedNumberContract.BlockedNumbers.CONTENT_URI
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.loader.content.CursorLoader

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.base.BaseFragment
import com.belbezo.callscreen.dialer.call_blocker.adapter.CallBlockerAdapter
import com.belbezo.callscreen.dialer.databinding.FragmentCallBlockerBinding
import com.belbezo.callscreen.dialer.utils.FunctionHelper

class CallBlockerFragment : BaseFragment(), CallBlockerAdapter.OnDeleteCallBlockClickListener {

    var callBlockerAdapter: CallBlockerAdapter? = null
    /**
     * Shared with CallBlockerDialogClickListener, which starts the default-dialer request with
     * this code.
     */
    val defaultDialerPermissionCode = 123

    /**
     * Assigned in onCreateView, which runs before onViewCreated; reading it earlier throws.
     */
    lateinit var binding: FragmentCallBlockerBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When this check fails, no loader starts and the adapter stays null, so the later
        // swapCursor calls do nothing.
        if (FunctionHelper.isDefaultDialer(activity)) {
            initLoader()
            callBlockerAdapter = CallBlockerAdapter(this)
            binding.recyclerviewCallBlocker.adapter = callBlockerAdapter
        } else {
            binding.layoutPermission.visibility = View.VISIBLE
        }

        // Set in both branches, so the button is wired even when its panel is hidden.
        binding.buttonGrantPermission.setOnClickListener { handleGrantPermissionClick() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCallBlockerBinding.inflate(layoutInflater, container , false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this code counts; a cancelled request leaves the permission panel
        // showing. Otherwise it repeats the setup from onViewCreated and hides the panel.
        if (requestCode == defaultDialerPermissionCode && resultCode == Activity.RESULT_OK) {
            initLoader()
            callBlockerAdapter = CallBlockerAdapter(this)
            binding.recyclerviewCallBlocker.adapter = callBlockerAdapter
            binding.layoutPermission.visibility = View.GONE
        }
    }

    /**
     * Empty and without a call to super, so nothing is written to the saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    override fun getContentUri(): Uri {
        return CONTENT_URI
    }

    /**
     * _ID is used for deletion and COLUMN_ORIGINAL_NUMBER for the dialog title; COLUMN_E164_NUMBER
     * is also fetched.
     */
    override fun getProjection(): Array<String?>? {
        return arrayOf<String?>(
            _ID,
            COLUMN_ORIGINAL_NUMBER,
            COLUMN_E164_NUMBER
        )
    }

    /**
     * With no selection, arguments or sort order, every blocked number is queried in the
     * provider's own order.
     */
    override fun getSelection(): String? {
        return null
    }

    override fun getSelectionArgs(): Array<String?>? {
        return null
    }

    override fun getSortOrder(): String? {
        return null
    }

    override fun onDeleteCallBlockClicked(cursor: Cursor?) {
        if (cursor != null) {
            var dialog: AlertDialog? = null
            val alertDialogBuilder = activity?.let { MaterialAlertDialogBuilder(it, R.style.AlertDialogTheme) }
            // The title reads whichever row the cursor is on now; a null builder skips the title
            // and leaves the dialog null.
            alertDialogBuilder?.setTitle(getString(R.string.unblock) + " " + cursor.getString(cursor.getColumnIndex(COLUMN_ORIGINAL_NUMBER)) + "?")
            dialog = alertDialogBuilder?.create()
            dialog?.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.unblock)) { _, _ ->
                // Remove the selected entry from the system block list
                val blockedId = cursor.getLong(cursor.getColumnIndex(_ID))
                // Deletes by a URI with the id appended, for example CONTENT_URI/7 for id 7; with
                // no context, nothing is deleted.
                context?.contentResolver?.delete(ContentUris.withAppendedId(CONTENT_URI, blockedId), null, null)
            }
            dialog?.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel)) { _, _ -> dialog?.dismiss() }
            // Shown only while an activity exists and is not finishing.
            if (activity != null && !activity?.isFinishing!! && dialog != null) {
                dialog?.show()
            }
            dialog?.setOnCancelListener { it.dismiss() }
        }
    }

    private fun handleGrantPermissionClick() {
        // The builder is null without an activity, so every setter is skipped and nothing is
        // shown.
        val builder = if (activity != null) MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme) else null
        builder?.setTitle(getString(R.string.call_blocker_permission))
        builder?.setMessage(getString(R.string.call_blocker_permission_message))
        builder?.setPositiveButton(getString(R.string.ok), CallBlockerDialogClickListener(this, 0))
        builder?.setNegativeButton(getString(R.string.cancel), null)
        if (isAdded) {
            builder?.show()
        }
    }

    override fun onLoadFinishedComplete(cursor: Cursor?) {
        // A null or empty cursor shows the empty-list layout without being handed to the adapter.
        if (cursor != null && cursor.count > 0) {
            callBlockerAdapter?.swapCursor(cursor)
            binding.recyclerviewCallBlocker.visibility = View.VISIBLE
            binding.noBlockListLayout.visibility = View.GONE
        } else {
            binding.recyclerviewCallBlocker.visibility = View.GONE
            binding.noBlockListLayout.visibility = View.VISIBLE
        }
    }

    override fun onLoaderResetComplete(loader: CursorLoader) {
        // Swaps in null so the adapter stops using the cursor of the loader that is being reset.
        callBlockerAdapter?.swapCursor(null)
    }
}
