/*
 * Shows the device call log as a list of recent calls, with a switch between all calls and missed
 * calls only. Before anything loads, the fragment checks the call-log, contacts and phone-number
 * permissions. If they are missing it shows a grant panel and runs a PermissionX request, and only
 * once everything is granted does initViews run. The query is described by the getProjection,
 * getSelection, getSelectionArgs, getContentUri and getSortOrder overrides. Each result cursor is
 * folded into recentList, the same list instance the RecentAdapter displays. Swipe, edit mode and
 * the clear dialog delete rows from the call-log provider by id.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.recent

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.CallLog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.base.BaseFragment
import com.belbezo.callscreen.dialer.databinding.FragmentRecentBinding
import com.belbezo.callscreen.dialer.dialer_feature.fragments.DialerViewModel
import com.belbezo.callscreen.dialer.dialer_feature.fragments.recent.adapter.RecentAdapter
import com.belbezo.callscreen.dialer.dialer_feature.fragments.recent.model.RecentModel
import com.belbezo.callscreen.dialer.listener.RecyclerTouchListener
import com.belbezo.callscreen.dialer.utils.AsyncContactNameLoader
import com.belbezo.callscreen.dialer.utils.CallLogNotificationsHelper
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.permissionx.guolindev.PermissionX

import kotlin.math.abs

class RecentFragment : BaseFragment(), RecentAdapter.OnContactDeleteClickListener,
    RecentAdapter.OnContactClickListener, RecentAdapter.OnShowMoreClickedListener {

    lateinit var binding: FragmentRecentBinding
    /**
     * Request code compared in onActivityResult; only a result carrying this code and RESULT_OK
     * re-checks the permissions.
     */
    private val defaultDialerPermissionCode = 123
    /**
     * Read by getSelection and getSelectionArgs: true queries every call type, false restricts the
     * query to missed calls. It is changed only by the segment listener.
     */
    private var callTypeIsAll = true
    /**
     * Holds one entry per run of consecutive calls with the same number, type and account, plus a
     * trailing null after a non-empty load. The adapter is built on this exact instance, so it
     * must be changed in place and then notified.
     */
    val recentList = ArrayList<RecentModel?>()
    var mRecentAdapter: RecentAdapter? = null
    var isInEditMode = false
    private val dialerViewModel: DialerViewModel by activityViewModels()
    private var touchListener: RecyclerTouchListener? = null
    var mAsyncContactImageLoader: AsyncContactNameLoader? = null
    var alertAskClear: MaterialAlertDialogBuilder? = null

    companion object {
        /**
         * True when at least one item lies below the last fully visible row. Example: with 10
         * items and the last completely visible position at 6, 6 < 9 gives true. Returns false
         * with no adapter. The layout manager must be a LinearLayoutManager, or the cast throws.
         */
        fun getCanScroll(mRecyclerView: RecyclerView): Boolean {
            val llm = mRecyclerView.layoutManager as LinearLayoutManager
            if (mRecyclerView.adapter != null) {
                return llm.findLastCompletelyVisibleItemPosition() < (mRecyclerView.adapter
                    ?.itemCount ?: 0) - 1
            }
            return false
        }
    }

    private fun askRequiredPermission() {
        // The same set that hasAllPermission checks, so a full grant here makes that check pass
        // afterwards.
        var permissions = mutableListOf(
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,

            )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissions.add(Manifest.permission.READ_PHONE_NUMBERS)
        }

        // isAdded is checked again inside each callback because the dialogs and the result can
        // arrive after the fragment has been detached, and getString would then fail.
        activity?.let {
            if (isAdded) {
                PermissionX.init(it)
                    .permissions(permissions)
                    .onExplainRequestReason { scope, deniedList ->
                        if (isAdded) {
                            val message = getString(R.string.all_permission_description)
                            val okText = getString(R.string.ok)
                            val cancelText = getString(R.string.cancel)
                            scope.showRequestReasonDialog(
                                deniedList,
                                message,
                                okText,
                                cancelText
                            )
                        }
                    }
                    .onForwardToSettings { scope, deniedList ->
                        if (isAdded) {
                            val message = getString(R.string.allow_all_permission_from_setting)
                            val okText = getString(R.string.ok)
                            val cancelText = getString(R.string.cancel)
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                message,
                                okText,
                                cancelText
                            )
                        }
                    }
                    .request { allGranted, _, _ ->
                        if (isAdded && allGranted) {
                            initViews()
                        }
                    }
            }
        }
    }

    /**
     * READ_PHONE_NUMBERS is required only from API 26 (O) on, mirroring where
     * askRequiredPermission adds it. All the permissions in the branch must be held for true.
     */
    private fun hasAllPermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FunctionHelper.hasPermission(
                activity,
                Manifest.permission.READ_CALL_LOG
            ) && FunctionHelper.hasPermission(
                activity,
                Manifest.permission.READ_CONTACTS
            ) && FunctionHelper.hasPermission(
                activity,
                Manifest.permission.WRITE_CONTACTS
            ) && FunctionHelper.hasPermission(
                activity,
                Manifest.permission.READ_PHONE_NUMBERS
            )
        } else {
            FunctionHelper.hasPermission(
                activity,
                Manifest.permission.READ_CALL_LOG
            ) && FunctionHelper.hasPermission(
                activity,
                Manifest.permission.READ_CONTACTS
            ) && FunctionHelper.hasPermission(
                activity,
                Manifest.permission.WRITE_CONTACTS
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missed-call notifications are cleared as soon as the recent list is opened, before the
        // view is built and whether or not permissions are held.
        CallLogNotificationsHelper.removeMissedCallNotifications(activity)
        binding = FragmentRecentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the permissions only the grant panel is wired; loader, touch handling and
        // adapter are not set up at all.
        if (hasAllPermission()) {
            initViews()
        } else {
            binding.layoutPermission.visibility = View.VISIBLE
            binding.buttonGrantPermission.setOnClickListener {
                askRequiredPermission()
            }
        }
    }

    /**
     * Called from onViewCreated, from the PermissionX result and from onActivityResult. Each call
     * registers a fresh offset listener, touch listener and adapter.
     */
    fun initViews() {
        if (isAdded) {
            binding.layoutPermission.visibility = View.GONE
            initLoader()
            binding.appbarLayout.addOnOffsetChangedListener { _, verticalOffset ->
                if (isAdded) {
                    // While the app bar has moved less than 290 in absolute offset, the view model
                    // is told whether the list can still scroll. Past that, only the bottom line
                    // is forced visible.
                    if (abs(verticalOffset) < 290) {
                        dialerViewModel.updateView(getCanScroll(binding.recyclerviewCallLog))
                    } else {
                        binding.viewBottomLine.visibility = View.VISIBLE
                    }
                }
            }
        }

        if (isAdded) {
            mAsyncContactImageLoader = activity?.let {
                AsyncContactNameLoader(
                    it, ""
                )
            }
        }

        // The listener is only created here; onResume is what attaches it to the RecyclerView.
        touchListener =
            RecyclerTouchListener(activity, binding.recyclerviewCallLog)

        touchListener?.optionViews = arrayListOf(R.id.rowBG)

        // Position indexes recentList. The trailing null entry has no ids, so nothing is deleted
        // for it. Without WRITE_CALL_LOG a toast is shown instead. Each id of the grouped entry is
        // deleted one at a time.
        touchListener?.setSwipeable { viewId, position ->
            if (viewId == R.id.rowBG) {
                if (isAdded)
                    try {
                        if (ContextCompat.checkSelfPermission(
                                requireActivity(),
                                Manifest.permission.WRITE_CALL_LOG
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            Toast.makeText(
                                activity,
                                getString(R.string.this_feature_not_available),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            recentList[position]?.ids?.forEach { callId ->
                                activity?.contentResolver?.delete(
                                    CallLog.Calls.CONTENT_URI,
                                    CallLog.Calls._ID + " = ?", arrayOf(callId)
                                )
                            }
                        }

                    } catch (e: Exception) {
                        Toast.makeText(
                            activity,
                            getString(R.string.this_feature_not_available),
                            Toast.LENGTH_SHORT
                        ).show()
                        e.printStackTrace()
                    }
            }
        }


        // Starts on the first segment, which matches the initial callTypeIsAll = true.
        binding.segmentedControlRecent.setSelectedSegment(0)

        binding.segmentedControlRecent.addOnSegmentSelectListener {
            // Only a selected segment with the All id keeps the unfiltered query; any other
            // selection switches the loader to missed calls only. The loader is restarted so the
            // query runs again with the new selection.
            callTypeIsAll = it.isSelected && it.viewId == R.id.segmentAll
            restartLoader()
        }

        // The current mode is read from the button text, compared case-insensitively with the edit
        // string. The adapter is refreshed in both directions so every row redraws for the new
        // mode.
        binding.txtCallLogEdit.setOnClickListener {
            if (isAdded)
                if (binding.txtCallLogEdit.text.toString()
                        .equals(getString(R.string.edit), true)
                ) {
                    binding.txtCallLogClear.visibility = View.VISIBLE
                    binding.txtCallLogEdit.text = getString(R.string.done)
                    isInEditMode = true
                    mRecentAdapter?.notifyDataSetChanged()
                } else {
                    binding.txtCallLogClear.visibility = View.GONE
                    binding.txtCallLogEdit.text = getString(R.string.edit)
                    isInEditMode = false
                    mRecentAdapter?.notifyDataSetChanged()
                }
        }

        binding.txtCallLogClear.setOnClickListener {
            if (isAdded) {
                // A new builder is made on each tap, and the dialog is only shown while the
                // activity is not finishing.
                alertAskClear = activity?.let { MaterialAlertDialogBuilder(it, R.style.AlertDialogTheme) }
                alertAskClear?.setMessage(activity?.getString(R.string.recent_list_clear_dialog_message))
                alertAskClear?.setPositiveButton(activity?.getString(R.string.yes)) { dialog, which ->
                    if (isAdded) try {
                        // Deletes every call id of every grouped entry; the null trailing entry is
                        // skipped by the let. Any provider exception stops the loop and shows a
                        // toast, and then the list is not cleared.
                        recentList.forEach {
                            it?.let { it.ids?.forEach { callId ->
                                activity?.contentResolver?.delete(
                                    CallLog.Calls.CONTENT_URI,
                                    CallLog.Calls._ID + " = ?", arrayOf(callId)
                                ) }
                            }
                        }

                        // The in-memory list is emptied and the empty-history layout shown right
                        // away, without waiting for a new load.
                        recentList.clear()
                        mRecentAdapter?.notifyDataSetChanged()
                        if (isAdded) {
                            binding.noRecentHistoryLayout.visibility = View.VISIBLE
                            binding.recyclerviewCallLog.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        Toast.makeText(
                            activity,
                            getString(R.string.this_feature_not_available),
                            Toast.LENGTH_SHORT
                        ).show()
                        e.printStackTrace()
                    }
                }

                alertAskClear?.setNegativeButton(activity?.getString(R.string.no)) { d, _ ->
                    d.dismiss()
                }

                if (activity?.isFinishing == false)
                    alertAskClear?.show()
            }
        }
        // recentList and this fragment are passed in, and the fragment is also passed as the
        // delete, click and show-more listener.
        mRecentAdapter =
            RecentAdapter(
                this,
                recentList,
                mAsyncContactImageLoader,
                this,
                this,
                this
            )
        binding.recyclerviewCallLog.adapter = mRecentAdapter
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code is ignored. If permissions are still missing, the
        // panel text is reset and the button re-wired to ask again.
        if (requestCode == defaultDialerPermissionCode && resultCode == Activity.RESULT_OK) {
            if (hasAllPermission()) {
                initViews()
            } else {
                binding.buttonGrantPermission.text = getString(R.string.grant_permission)
                binding.labelGrantPermission.text =
                    getString(R.string.grant_call_log_permission_description)
                binding.buttonGrantPermission.setOnClickListener {
                    askRequiredPermission()
                }
            }
        }
    }

    /**
     * The columns read in onLoadFinishedComplete are NUMBER, DATE, TYPE, _ID, the two
     * phone-account columns and CACHED_NUMBER_LABEL.
     */
    override fun getProjection(): Array<String> =
        arrayOf(
            CallLog.Calls._ID,
            CallLog.Calls.NUMBER,
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
            CallLog.Calls.NEW,
            CallLog.Calls.TYPE,
            CallLog.Calls.PHONE_ACCOUNT_ID,
            CallLog.Calls.PHONE_ACCOUNT_COMPONENT_NAME,
            CallLog.Calls.CACHED_NUMBER_LABEL
        )

    /**
     * Null selection with null args returns every call type. Otherwise this pairs with
     * getSelectionArgs to give TYPE = MISSED_TYPE.
     */
    override fun getSelection(): String? {
        return if (callTypeIsAll) {
            null
        } else {
            CallLog.Calls.TYPE + "= ?"
        }
    }

    override fun getSelectionArgs(): Array<String>? {
        return if (callTypeIsAll) {
            null
        } else {
            arrayOf(CallLog.Calls.MISSED_TYPE.toString())
        }
    }

    /**
     * The provider is asked for at most 120 rows, so grouping in onLoadFinishedComplete works on
     * no more than 120 calls.
     */
    override fun getContentUri(): Uri =
        CallLog.Calls.CONTENT_URI.buildUpon()
            .appendQueryParameter(CallLog.Calls.LIMIT_PARAM_KEY, "120")
            .build()

    /**
     * Newest first, so the first row of each group carries the date that is kept for it.
     */
    override fun getSortOrder(): String = CallLog.Calls.DATE + " DESC"


    override fun onLoaderResetComplete(loader: CursorLoader) {
    }

    /**
     * Rebuilds recentList from scratch on every load. A null or empty cursor shows the
     * empty-history layout instead of the list.
     */
    override fun onLoadFinishedComplete(data: Cursor?) {

        recentList.clear()
        if (data != null) {
            if (data.moveToFirst()) {
                /* Loop through the cursor */
                do {
                    val number =
                        data.getString(data.getColumnIndex(CallLog.Calls.NUMBER))
                    val callDate: Long =
                        data.getLong(data.getColumnIndex(CallLog.Calls.DATE))
                    val phoneAccountHandle =
                        FunctionHelper.composePhoneAccountHandle(
                            data.getString(
                                data.getColumnIndex(
                                    CallLog.Calls.PHONE_ACCOUNT_COMPONENT_NAME
                                )
                            ),
                            data.getString(
                                data.getColumnIndex(
                                    CallLog.Calls.PHONE_ACCOUNT_ID
                                )
                            )
                        )
                    val accountLabel =
                        data.getString(
                            data.getColumnIndex(
                                CallLog.Calls.CACHED_NUMBER_LABEL
                            )
                        )

                    val callType: Int =
                        data.getInt(data.getColumnIndex(CallLog.Calls.TYPE))

                    val callId =
                        data.getString(data.getColumnIndex(CallLog.Calls._ID))

                    // A row joins the last entry only if number, call type and phone account
                    // handle all match, so only adjacent calls merge. Example: rows A-missed,
                    // A-missed, B-incoming, A-missed give three entries: A with two ids, B, and A
                    // with one.
                    if (recentList.isNullOrEmpty() || !((recentList.lastOrNull() != null
                                && (recentList.lastOrNull()?.number == number
                                && recentList.lastOrNull()?.callType?.toInt() == callType
                                && recentList.lastOrNull()?.phoneAccountHandle == phoneAccountHandle)))
                    ) {
                        recentList.add(
                            RecentModel(
                                number,
                                callDate,
                                phoneAccountHandle,
                                accountLabel,
                                callType,
                                arrayListOf(callId)
                            )
                        )
                    } else if ((recentList.lastOrNull() != null
                                && (recentList.lastOrNull()
                            ?.number == number && recentList.lastOrNull()?.callType?.toInt() == callType && recentList.lastOrNull()?.phoneAccountHandle == phoneAccountHandle))
                    ) {
                        // Only the id is added to the existing entry; its date stays that of its
                        // newest call.
                        recentList.last()?.ids?.add(callId)

                        recentList.last()?.ids = recentList.last()?.ids
                    }

                } while (data.moveToNext())
                // last emptyItem
                recentList.add(null)

                // An earlier empty load (the missed filter with no missed calls) hid the list.
                binding.recyclerviewCallLog.visibility = View.VISIBLE
                binding.noRecentHistoryLayout.visibility = View.GONE
                mRecentAdapter?.notifyDataSetChanged()
            } else {
                binding.recyclerviewCallLog.visibility = View.GONE
                binding.noRecentHistoryLayout.visibility = View.VISIBLE
            }

        } else {
            binding.recyclerviewCallLog.visibility = View.GONE
            binding.noRecentHistoryLayout.visibility = View.VISIBLE
        }

        // Runs after either branch so the view model also learns the state when the list is
        // hidden.
        dialerViewModel.updateView(
            getCanScroll(
                binding.recyclerviewCallLog
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * The touch listener is null until initViews has run, so nothing is registered before the
     * permissions are granted.
     */
    override fun onResume() {
        super.onResume()
        // The touch listener is removed before being added again, so it stays registered once
        // across resumes.
        touchListener?.let {
            binding.recyclerviewCallLog.removeOnItemTouchListener(it)
            binding.recyclerviewCallLog.addOnItemTouchListener(it)
        }
    }

    /**
     * Delegates the cursor to onLoadFinishedComplete.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        onLoadFinishedComplete(data)
        dialerViewModel.updateView(
            getCanScroll(
                binding.recyclerviewCallLog
            )
        )
    }


    override fun onContactClicked(pos: Int) {

    }

    /**
     * The parameter holds call ids, not a position; each is deleted by _ID. Only recentList's
     * owning loader can reflect the change, as the list itself is not edited here. Any failure
     * shows the same unavailable toast.
     */
    override fun onContactDeleteClicked(pos: ArrayList<String>?) {
        try {
            pos?.forEach {
                activity?.contentResolver?.delete(
                    CallLog.Calls.CONTENT_URI,
                    CallLog.Calls._ID + " = ?", arrayOf(it)
                )
            }
        } catch (e: Exception) {
            Toast.makeText(
                activity,
                getString(R.string.this_feature_not_available),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onShowMoreClicked(pos: Int) {

    }

}
