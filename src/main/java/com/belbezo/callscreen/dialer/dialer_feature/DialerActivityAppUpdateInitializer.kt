/*
 * One class serves two no-argument factories picked by classId. Id 0 builds a Play Core app update
 * manager, and any other id builds a DialerActivityAppUpdatedListener for the activity; each
 * invoke creates a new object.
 */
package com.belbezo.callscreen.dialer.dialer_feature

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class DialerActivityAppUpdateInitializer(
    private val activity: DialerActivity,
    private val classId: Int,
) : Function0<Any?> {


    override fun invoke(): Any? = when (classId) {
        0 -> {
            val context: Context = activity
            // The application context is used when present so the manager does not keep this
            // activity alive.
            AppUpdateManagerFactory.create(context.applicationContext ?: context)
        }

        else -> {
            DialerActivityAppUpdatedListener(activity)
        }
    }
}
