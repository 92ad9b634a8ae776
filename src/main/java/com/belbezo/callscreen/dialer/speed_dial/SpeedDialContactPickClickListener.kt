/*
 * Opens the contact picker when a dialog button is pressed on the speed dial screen. The picker is
 * started for a result with request code 12345, so the chosen contact comes back through
 * SpeedDialActivity's result handling. A slide animation replaces the default transition.
 */
package com.belbezo.callscreen.dialer.speed_dial

import android.content.DialogInterface
import android.content.Intent
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_picker.ContactPickActivity

class SpeedDialContactPickClickListener(private val speedDialActivity: SpeedDialActivity, private val classId:Int):DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(classId){
            // classId 0 and every other value run the same steps.
            0-> {
                val speedDial = speedDialActivity
                // Skips the launch while the activity is finishing, since it could no longer
                // receive the result.
                if (!speedDial.isFinishing) {
                    speedDial.startActivityForResult(
                        Intent(
                            speedDial.applicationContext,
                            ContactPickActivity::class.java
                        ), 12345
                    )
                    // Called right after startActivityForResult so that it applies to this
                    // transition.
                    speedDial.overridePendingTransition(R.anim.slide_from_up, R.anim.slide_to_down)
                }
            }
            else -> {
                val speedDial = speedDialActivity
                if (!speedDial.isFinishing) {
                    speedDial.startActivityForResult(
                        Intent(
                            speedDial.applicationContext,
                            ContactPickActivity::class.java
                        ), 12345
                    )
                    speedDial.overridePendingTransition(R.anim.slide_from_up, R.anim.slide_to_down)
                }
            }
        }
    }
}
