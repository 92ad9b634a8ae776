package com.belbezo.callscreen.dialer.help

import android.view.View

/**
 * The help screen's click listener; [classId] 0 is back. The other screens' branches, once merged
 * into this class, stand in their own listeners in this package (for example CloseClickListener).
 */
class HelpActivityClickListener(
    private val target: Any,
    private val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> (target as HelpActivity).finish()
        }
    }
}
