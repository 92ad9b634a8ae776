package com.belbezo.callscreen.dialer.help

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_blocker.fragment.CallBlockerFragment
import com.belbezo.callscreen.dialer.call_blocker.fragment.CallBlockerFragmentClickListener
import com.belbezo.callscreen.dialer.ringtone.RingtoneActivityClickListener

/**
 * One screen's click action, split out of the listener that R8 merged for many screens
 * (see HelpActivityClickListener).
 */
class CallBlockerFragmentHelpClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target as CallBlockerFragment
        // The fragment must be attached before getString and its activity can be used;
        // isAdded is checked again before show because the fragment may have been detached
        // while the dialog was being built.
        if (fragment.isAdded) {
            val activity: FragmentActivity? = fragment.activity
            val builder: MaterialAlertDialogBuilder? =
                if (activity != null) MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme) else null
            builder?.setTitle(fragment.getString(R.string.default_dialer_info_title))
            builder?.setMessage(fragment.getString(R.string.default_dialer_info_description))
            builder?.setPositiveButton(
                fragment.getString(R.string.default_dialer_positive),
                CallBlockerFragmentClickListener(fragment, 0)
            )
            builder?.setNegativeButton(
                fragment.getString(R.string.default_dialer_negative),
                RingtoneActivityClickListener(3)
            )
            if (fragment.isAdded && builder != null) {
                builder.show()
            }
        }
    }
}
