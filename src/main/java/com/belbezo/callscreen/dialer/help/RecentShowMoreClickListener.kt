package com.belbezo.callscreen.dialer.help

import android.view.View
import android.content.Intent
import androidx.fragment.app.Fragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.recent.RecentFragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.recent.adapter.RecentAdapter
import com.belbezo.callscreen.dialer.full_recent_history.FullRecentHistoryActivity

/**
 * One screen's click action, split out of the listener that R8 merged for many screens
 * (see HelpActivityClickListener).
 */
class RecentShowMoreClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // The adapter's show-more listener must be the RecentFragment itself, or this cast
        // fails.
        val fragment: Fragment = (target as RecentAdapter).onShowMoreClickedListener as RecentFragment
        // fragment.activity is null when the fragment is detached, which leaves the Intent
        // without a context to build from.
        fragment.startActivity(Intent(fragment.activity, FullRecentHistoryActivity::class.java))
    }
}
