/*
 * Click handler shared by the ringtone screen's buttons; onCreate passes 0 for the close image, 1
 * for the set button and 2 for the back row.
 */
package com.belbezo.callscreen.dialer.ringtone

import android.view.View
import com.google.android.material.card.MaterialCardView

/**
 * The integer selects the action: 0 and 3 hide the default-dialer card, 2 finishes the activity,
 * and 1 or any other value opens the default-dialer info dialog.
 */
class RingtoneActivityButtonClickListener(private val activity: RingtoneActivity, private val allowPermission: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(allowPermission) {
            0 -> {
                (activity.binding.cardDefaultDialer as MaterialCardView).visibility = View.GONE
            }
            1 -> {
                activity.openDefaultDialerInfoDialog()
            }
            2 -> {
                activity.finish()
            }
            3 -> {
               (activity.binding.cardDefaultDialer as MaterialCardView).visibility = View.GONE
            }
            else -> {
                activity.openDefaultDialerInfoDialog()
            }
        }
    }
}
