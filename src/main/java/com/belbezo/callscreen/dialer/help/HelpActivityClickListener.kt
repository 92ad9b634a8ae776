/*
 * One click listener serves many screens: the constructor pairs an untyped target with an integer
 * id, and onClick casts the target to the class that id expects before acting on it. Most ids
 * close something by finishing an activity, dismissing a dialog or routing through back handling,
 * while a few show a dialog, start an activity or request overlay permission. The id and target
 * must be chosen together at construction, since a mismatched pair only fails with a
 * ClassCastException when the view is clicked. Any id not listed, including 1 through 4, is
 * handled as a WallpaperActivity target.
 */
package com.belbezo.callscreen.dialer.help

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.announcer.AnnouncerDurationActivity
import com.belbezo.callscreen.dialer.announcer.AnnouncerLanguageActivity
import com.belbezo.callscreen.dialer.announcer.AnnouncerNumberActivity
import com.belbezo.callscreen.dialer.call_blocker.fragment.CallBlockerFragment
import com.belbezo.callscreen.dialer.call_blocker.fragment.CallBlockerFragmentClickListener
import com.belbezo.callscreen.dialer.call_screen.fragments.ConferenceInfoDialog
import com.belbezo.callscreen.dialer.common.DownloadDialog
import com.belbezo.callscreen.dialer.dialer_feature.fragments.keypad.BottomSheetFragmentContacts
import com.belbezo.callscreen.dialer.dialer_feature.fragments.recent.RecentFragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.recent.adapter.RecentAdapter
import com.belbezo.callscreen.dialer.fake_call.FakeCallAudioListActivity
import com.belbezo.callscreen.dialer.fake_call.FakeCallScheduleActivity
import com.belbezo.callscreen.dialer.fake_call.FakeCallSelectRingtoneActivity
import com.belbezo.callscreen.dialer.full_recent_history.FullRecentHistoryActivity
import com.belbezo.callscreen.dialer.new_intro.IntroOverlayPermissionActivity
import com.belbezo.callscreen.dialer.overlay_info.OverlayInfoActivity
import com.belbezo.callscreen.dialer.privacy_policy.PrivacyPolicyActivity
import com.belbezo.callscreen.dialer.ringtone.NoOpDialogClickListener
import com.belbezo.callscreen.dialer.speed_dial.SpeedDialActivity
import com.belbezo.callscreen.dialer.success.SuccessDialog
import com.belbezo.callscreen.dialer.utils.IncomingCallAlert
import com.belbezo.callscreen.dialer.utils.OverlayPermissionManager
import com.belbezo.callscreen.dialer.wallpaper.WallpaperActivity

/**
 * Shared click listener; [classId] selects which action runs on [target].
 */
class HelpActivityClickListener(
    private val target: Any,
    private val classId: Int
) : View.OnClickListener {

    /**
     * The clicked view is used only by id 21; every other branch acts on the target alone.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> (target as HelpActivity).finish()
            5 -> {
                val activity: Activity = target as AnnouncerDurationActivity
                // Result code 0 is Activity.RESULT_CANCELED, so the launching screen receives a
                // cancellation with an empty Intent before this activity finishes; ids 6, 7 and 14
                // repeat this pattern.
                activity.setResult(0, Intent())
                activity.finish()
            }
            6 -> {
                val activity: Activity = target as AnnouncerLanguageActivity
                activity.setResult(0, Intent())
                activity.finish()
            }
            7 -> {
                val activity: Activity = target as AnnouncerNumberActivity
                activity.setResult(0, Intent())
                activity.finish()
            }
            8 -> {
                val fragment = target as CallBlockerFragment
                // getString needs an attached fragment, so nothing is built or shown once the
                // fragment is detached, and a null host activity leaves the builder null so every
                // setter below is skipped.
                if (fragment.isAdded) {
                    val activity: FragmentActivity? = fragment.activity
                    val builder: MaterialAlertDialogBuilder? =
                        if (activity != null) MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme) else null
                    builder?.setTitle(fragment.getString(R.string.default_dialer_info_title))
                    builder?.setMessage(fragment.getString(R.string.default_dialer_info_description))
                    // Tapping the positive button hands control to
                    // CallBlockerFragmentClickListener with id 0 on the same fragment, while the
                    // negative button gets a NoOpDialogClickListener.
                    builder?.setPositiveButton(
                        fragment.getString(R.string.default_dialer_positive),
                        CallBlockerFragmentClickListener(fragment, 0)
                    )
                    builder?.setNegativeButton(
                        fragment.getString(R.string.default_dialer_negative),
                        NoOpDialogClickListener(3)
                    )
                    // Attachment is checked a second time right before showing, so the dialog is
                    // never shown for a fragment that is no longer added.
                    if (fragment.isAdded && builder != null) {
                        builder.show()
                    }
                }
            }
            9 -> (target as ConferenceInfoDialog).dismissNow()
            10 -> (target as DownloadDialog).dismiss()
            11 -> {
                val contacts = target as BottomSheetFragmentContacts
                val behavior: BottomSheetBehavior<*> = contacts.behavior
                // The sheet is set to collapsed first and only then is its dialog dismissed.
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                val dialog: AppCompatDialog = contacts.dialog as AppCompatDialog
                dialog.dismiss()
            }
            12 -> {
                // This only works when the adapter's show-more listener is a RecentFragment; that
                // fragment then starts the full history screen with its host activity as the
                // Intent context.
                val fragment: Fragment = (target as RecentAdapter).onShowMoreClickedListener as RecentFragment
                fragment.startActivity(Intent(fragment.activity, FullRecentHistoryActivity::class.java))
            }
            // Unlike ids 17 to 19, which finish directly, ids 13 and 15 call onBackPressed, so the
            // activity's own back handling runs.
            13 -> (target as FakeCallAudioListActivity).onBackPressed()
            14 -> {
                val activity: Activity = target as FakeCallScheduleActivity
                activity.setResult(0, Intent())
                activity.finish()
            }
            15 -> (target as FakeCallSelectRingtoneActivity).onBackPressed()
            16 -> {
                val activity = target as IntroOverlayPermissionActivity
                // Each click creates a new OverlayPermissionManager bound to this activity and
                // asks it for the overlay permission.
                OverlayPermissionManager(activity).requestOverlay()
            }
            17 -> (target as OverlayInfoActivity).finish()
            18 -> (target as PrivacyPolicyActivity).finish()
            19 -> (target as SpeedDialActivity).finish()
            20 -> (target as SuccessDialog).dismiss()
            21 -> IncomingCallAlert.onAlertViewClick(target as IncomingCallAlert, view)
            else -> (target as WallpaperActivity).finish()
        }
    }
}
