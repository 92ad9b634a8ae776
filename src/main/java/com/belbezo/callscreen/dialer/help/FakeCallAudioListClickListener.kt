package com.belbezo.callscreen.dialer.help

import android.view.View
import com.belbezo.callscreen.dialer.fake_call.FakeCallAudioListActivity

/**
 * One screen's click action, split out of the listener that R8 merged for many screens
 * (see HelpActivityClickListener).
 */
class FakeCallAudioListClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // Back is routed through onBackPressed instead of finish so the activity's own back
        // handling still runs.
        (target as FakeCallAudioListActivity).onBackPressed()
    }
}
