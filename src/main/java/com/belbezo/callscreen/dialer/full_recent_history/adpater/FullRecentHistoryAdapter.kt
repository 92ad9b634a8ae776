/*
 * Binds each call-log cursor row to a recent-list item showing the number and a relative date,
 * with the delete icon hidden. A tap on the row hands the number to FunctionHelper to place a
 * call. The info icon's listener receives this adapter and the number. QueryHandler turns a
 * finished lookup query into a ContactInfoActivity launch: it uses the contact's lookup key when a
 * row matches, and the raw number otherwise.
 */
package com.belbezo.callscreen.dialer.full_recent_history.adpater

import android.app.Activity
import android.content.AsyncQueryHandler
import android.content.Intent
import android.database.Cursor
import android.provider.CallLog
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.contact_info.ContactInfoActivity
import com.belbezo.callscreen.dialer.databinding.ItemRecentListBinding
import com.belbezo.callscreen.dialer.utils.CursorRecyclerViewAdapter
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.google.android.material.snackbar.ExternalSyntheticLambda1

/**
 * Every call-log row: number and date; a tap calls back, the info icon opens the caller's contact
 * screen (looked up by number through [QueryHandler]).
 */
class FullRecentHistoryAdapter(val context: Activity?) : CursorRecyclerViewAdapter() {

    class HistoryViewHolder(val binding: ItemRecentListBinding) : RecyclerView.ViewHolder(binding.root)

    /** Token 3: the lookup key of the contact with the number in the cookie. */
    class QueryHandler(val activity: Activity) : AsyncQueryHandler(activity.contentResolver) {
        override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
            // Only token 3 is handled; for any other token, or a finishing activity, the cursor is
            // just closed so it is not leaked.
            if (token != 3 || activity.isFinishing) {
                cursor?.close()
                return
            }
            val intent = Intent(activity, ContactInfoActivity::class.java)
            // The first matching row wins: its lookup column gives the contact key and the recent
            // list is requested. No match, or a null cursor, falls back to passing the number from
            // the cookie.
            if (cursor != null && cursor.moveToFirst()) {
                intent.putExtra("lookupkey", cursor.getString(cursor.getColumnIndexOrThrow("lookup")))
                intent.putExtra("needToShowRecent", true)
            } else {
                // The cookie must be the number as a String, or null; any other type fails this
                // cast.
                intent.putExtra("mobile_number", cookie as String?)
            }
            cursor?.close()
            activity.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HistoryViewHolder(ItemRecentListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, cursor: Cursor?) {
        // Any other holder type, or a null cursor, leaves the row unbound.
        if (viewHolder !is HistoryViewHolder || cursor == null) return
        val number = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER))
        val binding = viewHolder.binding
        binding.txtCallLogContactNameNumber.text = number
        // DATE holds milliseconds since the epoch, and DateUtils renders it relative to now, for
        // example "3 minutes ago".
        binding.txtCallLogContactDate.text =
            DateUtils.getRelativeTimeSpanString(cursor.getLong(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE)))
        // The shared item layout has a delete icon, which this list hides.
        binding.imgCallLogDelete.visibility = View.GONE
        binding.imgCallLogInfo.setOnClickListener(ExternalSyntheticLambda1(16, this, number))
        // number can be null for a call-log row without a number; it is passed on as is.
        binding.rowFG.setOnClickListener { FunctionHelper.startPhoneAccountChooseActivity(context, number) }
    }
}
