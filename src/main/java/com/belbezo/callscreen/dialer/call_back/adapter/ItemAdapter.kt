/*
 * Binds a list of contact data sources to rows of a dropdown or list. Each row is reused or
 * inflated, labelled with the source's label, and given an icon that Glide loads from whatever
 * FunctionHelper.getIcon returns for a VIEW intent on that contact data row. Binding errors are
 * printed and the row is still returned.
 */
package com.belbezo.callscreen.dialer.call_back.adapter

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_info.model.ContactSource
import com.belbezo.callscreen.dialer.utils.FunctionHelper

class ItemAdapter(val activity: Activity, objects: ArrayList<Any?>) :
    ArrayAdapter<Any?>(
        activity, R.id.contact_source_label, objects
    ) {
    /**
     * Kept as a field so getView reads entries by the same position the adapter reports.
     */
    val objects: List<Any?> = objects

    override fun getView(position: Int, mView: View?, parent: ViewGroup): View {
        // Focus is cleared only while the activity is still alive, each time a row is drawn.
        if (!activity.isFinishing && !activity.isDestroyed) {
            val currentFocus = activity.currentFocus
            currentFocus?.clearFocus()
        }
        var rowView = mView;
        if (rowView == null) {
            rowView = LayoutInflater.from(activity).inflate(R.layout.item_call_back_source, parent, false)
        }
        try {
            val label = rowView?.findViewById<MaterialTextView>(R.id.contact_source_label)
            val icon = rowView?.findViewById<AppCompatImageView>(R.id.contact_source_icon)
            // Any non-ContactSource entry throws here and is caught below, so a recycled row keeps
            // its previous label and icon.
            val contactSource = objects[position] as ContactSource?
            if (contactSource != null) {
                try {
                    val mimeType = contactSource.mimeType
                    if (label != null) {
                        label.text = contactSource.label
                    }
                    // Intent used to resolve the icon of the app that handles this data row
                    val intent = Intent(Intent.ACTION_VIEW)
                    // For example, contactDataID 42 yields Data.CONTENT_URI with /42 appended.
                    val uri = ContentUris.withAppendedId(
                        ContactsContract.Data.CONTENT_URI, contactSource.contactDataID
                    )
                    intent.setDataAndType(uri, mimeType)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (icon != null) {
                        // into() replaces any earlier load on this recycled image view.
                        Glide.with(icon).load(FunctionHelper.getIcon(icon.context, mimeType, intent)).into(icon)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Never null here, because a missing view was inflated above.
        return rowView!!
    }
}
