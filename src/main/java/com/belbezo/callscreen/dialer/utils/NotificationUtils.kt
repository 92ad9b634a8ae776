/*
 * Builds and posts the app's call notifications: the incoming-call card with Accept and Decline
 * for real and fake calls, the ongoing-call card with a hang-up control, the missed-call summary
 * and a call reminder, and it also cancels or clears them. Each posting path first makes its
 * PendingIntents, then fills a NotificationCompat.Builder. On O+ it creates the channel it posts
 * to, then notifies through getNotificationManager. Real incoming and ongoing calls share
 * notification id 1008, so an ongoing-call post replaces the incoming card; missed calls use 1,
 * the fake call 1009 and reminders 1002. Accept, call-back and message buttons go through
 * actionPendingIntent, which picks an activity or a service target by SDK level.
 */
package com.belbezo.callscreen.dialer.utils

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.CallLog
import android.provider.Settings
import android.telecom.Call
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.IconCompat
import androidx.core.os.UserManagerCompat

import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_screen.CallScreen1Activity
import com.belbezo.callscreen.dialer.dialer_feature.DialerActivity
import com.belbezo.callscreen.dialer.fake_call.FakeCallScreenActivity
import com.belbezo.callscreen.dialer.receiver.FakeNotificationActionService
import com.belbezo.callscreen.dialer.receiver.NotificationActionActivity
import com.belbezo.callscreen.dialer.receiver.NotificationActionService
import com.belbezo.callscreen.dialer.select_sim.SelectSimActivity
import com.belbezo.callscreen.dialer.service.CallLogNotificationsService

import java.io.File

/**
 * Holds no state: every method takes the Context it needs, and nothing is kept between calls.
 * Channels are created again on each post.
 */
object NotificationUtils {

    /**
     * Cancels by id with a null tag, which matches notifications posted here with notify(id,
     * notification). Id 1 removes the missed-call summary. Below Jelly Bean it does nothing.
     */
    fun removeNotificationFromID(activity: Context, notificationId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            val notificationManager = NotificationManagerCompat.from(activity)
            notificationManager.cancel(null, notificationId)
        }
    }

    /**
     * Broadcasts ACTION_CLOSE_SYSTEM_DIALOGS, which asks open system windows such as the
     * notification shade to close. Any exception from the broadcast is printed and swallowed, so
     * the caller goes on either way.
     */
    fun closeSystemDialogs(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            try {
                context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posts the simulated incoming-call card under id 1009, with Accept and Decline routed to
     * FakeNotificationActionService. A null context returns at once, and below Jelly Bean nothing
     * is posted. One RemoteViews serves the collapsed, expanded and heads-up layouts. On O+ the
     * channel named by Preferences.getCurrentNotificationChannelIDName is created with the chosen
     * ringtone as its sound.
     */
    fun createAcceptDeclineFakeNotification(
        contactNameNumber: String?,
        contactDetail: String?,
        context: Context?
    ) {
        val mContext = context ?: return

        val notificationLayout =
            RemoteViews(mContext.packageName, R.layout.layout_incoming_call_notification)

        // Tapping the card and the full-screen intent both open FakeCallScreenActivity. CLEAR_TOP
        // reuses an instance already in the task and closes what sits above it, rather than
        // stacking a second one.
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION

        // FLAG_IMMUTABLE exists only from API 23, so below that the flags stay 0 and the
        // PendingIntents are mutable. The same pattern repeats in every builder here.
        var flagImmutable = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flagImmutable = PendingIntent.FLAG_IMMUTABLE
        }

        intent.setClass(mContext, FakeCallScreenActivity::class.java)

        // Request code 1 is also used by the real-call paths. Their target class is
        // CallScreen1Activity, so the system still keeps the two PendingIntents apart.
        val pending =
            PendingIntent.getActivity(
                mContext,
                1,
                intent,
                flagImmutable
            )

        // Both service intents name the same class and get request code 0. The system tells their
        // PendingIntents apart only by action, so the "FakeAccept" and "FakeDecline" strings are
        // what keep one from standing in for the other.
        val declineIntent =
            Intent(mContext, FakeNotificationActionService::class.java).setAction("FakeDecline")
        val acceptIntent =
            Intent(mContext, FakeNotificationActionService::class.java).setAction("FakeAccept")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // FLAG_ONE_SHOT lets each button fire once; after that, the same PendingIntent can't
            // be sent again.
            val pendingDeclineIntent =
                PendingIntent.getService(mContext, 0, declineIntent, PendingIntent.FLAG_ONE_SHOT or flagImmutable)
            val pendingAcceptIntent =
                PendingIntent.getService(mContext, 0, acceptIntent, PendingIntent.FLAG_ONE_SHOT or flagImmutable)

            notificationLayout.setTextViewText(R.id.textViewContactNameNumber, contactNameNumber)
            notificationLayout.setTextViewText(R.id.textViewContactDetail, contactDetail)
            notificationLayout.setOnClickPendingIntent(
                R.id.imageViewAnswer,
                pendingAcceptIntent
            )
            notificationLayout.setOnClickPendingIntent(
                R.id.imageViewDecline,
                pendingDeclineIntent
            )

            // The builder gets the Preferences channel id here and again through setChannelId on
            // O+. That id matches the channel created below, which carries the ringtone.
            val builder =
                NotificationCompat.Builder(mContext, Preferences.getCurrentNotificationChannelIDName(mContext))

            builder.setContentTitle(contactNameNumber)
            builder.setContentText(contactDetail)
            builder.setAutoCancel(false)

            builder.setSmallIcon(R.drawable.ic_call_white_24dp)
            // setOngoing keeps the card from being swiped away while the fake call rings, and
            // setAutoCancel(false) keeps a tap on the body from removing it.
            builder.setOngoing(true)
            builder.color = ContextCompat.getColor(mContext, R.color.colorAccent)

            // These actions repeat the RemoteViews buttons for surfaces that draw the standard
            // layout. getActionText colors the labels red and green on API 25 and up.
            builder.addAction(
                R.drawable.ic_call_end_gray_24dp,
                getActionText(mContext, R.string.decline, R.color.red),
                pendingDeclineIntent
            )
            builder.addAction(
                R.drawable.ic_call_gray_24dp,
                getActionText(mContext, R.string.accept, R.color.green),
                pendingAcceptIntent
            )

            // The same RemoteViews is set for every size; setContent sets it again through the
            // older builder field.
            builder.setCustomBigContentView(notificationLayout)
            builder.setCustomContentView(notificationLayout)
            builder.setCustomHeadsUpContentView(notificationLayout)
            builder.setContent(notificationLayout)

            builder.setContentIntent(pending)

            builder.priority = NotificationCompat.PRIORITY_MAX
            builder.setCategory(NotificationCompat.CATEGORY_CALL)

            // The full-screen intent lets FakeCallScreenActivity open directly rather than only as
            // a heads-up; the true argument marks it high priority.
            builder.setFullScreenIntent(pending, true)

            // Uri.fromParts throws NullPointerException when the number is null. The exception is
            // caught, so the card still posts without a linked person.
            try {
                builder.addPerson(Uri.fromParts("tel", contactDetail, null).toString())
            } catch (npe: NullPointerException) {
                npe.printStackTrace()
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                // The custom fake-call sound is exposed through the app's FileProvider, whose
                // authority is packageName plus ".provider", because the notification system plays
                // it from outside the app. The URI is built even when the file is missing; the
                // check below then swaps in the default ringtone.
                val fakeContactsAudioFile: File = FunctionHelper.getFakeRingtoneFile(mContext)
                var ringTonesUri: Uri? = FileProvider.getUriForFile(
                    mContext,
                    "${mContext.packageName}.provider",
                    fakeContactsAudioFile
                )
                // The device's default ringtone wins when the preference returns anything but
                // false (true or null) or when the custom file doesn't exist. Example: preference
                // false with the file present keeps the provider URI, while preference null with
                // the file present still falls back.
                if (Preferences.isFakeCallDefaultRingtoneSelect(mContext) != false || !fakeContactsAudioFile.exists()) {
                    ringTonesUri = RingtoneManager.getActualDefaultRingtoneUri(
                        mContext,
                        RingtoneManager.TYPE_RINGTONE
                    )
                }

                // On O+ the channel owns sound and vibration, not the builder. A channel's sound
                // can't change once the channel exists, so re-creating an existing id keeps its
                // old sound; a new ringtone takes effect only under an id not created before.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val ringtoneChannel =
                        NotificationChannel(
                            Preferences.getCurrentNotificationChannelIDName(mContext),
                            Preferences.getCurrentNotificationChannelIDName(mContext),
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    ringtoneChannel.setSound(
                        ringTonesUri,
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
                    )

                    ringtoneChannel.enableLights(false)
                    ringtoneChannel.lightColor = Color.YELLOW
                    ringtoneChannel.enableVibration(true)

                    // Every channel in this object that enables vibration uses this same
                    // nine-value pattern.
                    ringtoneChannel.vibrationPattern =
                        longArrayOf(100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L)
                    val notificationManager = getNotificationManager(mContext)
                    notificationManager?.createNotificationChannel(ringtoneChannel)
                    builder.setChannelId(Preferences.getCurrentNotificationChannelIDName(mContext))
                } else {
                    // Below O the builder carries the sound itself, so the chosen ringtone plays
                    // as the notification sound.
                    builder.setSound(ringTonesUri)
                }
            }

            // FLAG_ONGOING_EVENT is ORed into the built notification's flags on every SDK level,
            // on top of setOngoing.
            val notification = builder.build()
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                notification.flags =
                    notification.flags or Notification.FLAG_ONGOING_EVENT
            } else {
                notification.flags =
                    notification.flags or Notification.FLAG_ONGOING_EVENT
            }
            val notificationManager = getNotificationManager(mContext)
            // In this object only the fake-call card uses id 1009, so posting again replaces the
            // previous fake card.
            notificationManager?.notify(1009, notification)
        }
    }

    /**
     * Returns null below Jelly Bean. Every caller here notifies through ?., so on those levels the
     * post is skipped silently.
     */
    fun getNotificationManager(mContext: Context): NotificationManager? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        } else {
            null
        }
    }

    /**
     * Android 14+ ongoing-call card. NotificationCompat.CallStyle.forOngoingCall shows the caller
     * as a Person, with a system hang-up button wired to the "Decline" service intent. It posts
     * under id 1008, replacing the incoming card from createAcceptDeclineNotification. A call with
     * no handle is shown as a conference, with a stock title and icon.
     */
    private fun updateNotificationToHangUpAbove14(call: Call?, activity: Activity) {
        val mContext = activity
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION
        intent.setClass(mContext, CallScreen1Activity::class.java)

        var flagImmutable = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flagImmutable = PendingIntent.FLAG_IMMUTABLE
        }

        val pending =
            PendingIntent.getActivity(
                mContext,
                1,
                intent,
                flagImmutable
            )
        // Caller details come from the call's handle. The number is its scheme-specific part, the
        // name is a contact lookup that gives empty when unknown, and the bitmap is the contact
        // photo. Example: handle tel:12345 with no contact gives name "" and number "12345".
        var callerName: String?
        var callerPhoneNumber: String?
        var bitmap: Bitmap? = null
        if (call?.details?.handle != null) {
            callerName =
                FunctionHelper.getContactNameEmptyIfNotAvailable(
                    mContext,
                    call.details.handle.schemeSpecificPart
                )
            callerPhoneNumber = call.details.handle.schemeSpecificPart
            bitmap = FunctionHelper.getContactBitmapFromURI(mContext, call.details.handle.schemeSpecificPart)
        } else {
            callerName = mContext.getString(R.string.conference_call)
            callerPhoneNumber = ""
            bitmap = BitmapFactory.decodeResource(
                mContext.resources,
                R.drawable.ic_callscreen_conference_black
            )
        }

        // Request code 0 and action "Decline" match the incoming card's Decline intent, so the
        // hang-up control sends the service the same "Decline" action.
        val declineIntent =
            Intent(mContext, NotificationActionService::class.java).setAction("Decline")
        val pendingDeclineIntent =
            PendingIntent.getService(mContext, 0, declineIntent, flagImmutable or PendingIntent.FLAG_ONE_SHOT)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The builder's first channel id is the app-name string; on O+ it is replaced by
            // "Active calls" before build.
            val notificationBuilder =
                NotificationCompat.Builder(mContext, mContext.getString(R.string.app_name))

            notificationBuilder.setSmallIcon(R.drawable.ic_call_white_24dp)
            notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            notificationBuilder.setAutoCancel(false)
            // The chronometer runs from the setWhen time only while call.state is 4. With a null
            // call the chronometer is off and the when time is 0.
            notificationBuilder.setUsesChronometer(call?.state == 4)

            notificationBuilder.color =
                ContextCompat.getColor(mContext, R.color.colorAccent)
            notificationBuilder.setContentIntent(pending)
            notificationBuilder.setWhen(call?.details?.connectTimeMillis ?: 0L)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // The title is the contact name, or the number when there is no name. The text
                // line shows the number only beside a name. Example: name "" and number 12345 give
                // title 12345 and no text; a conference gives its label as title and an empty
                // number.
                notificationBuilder.setContentTitle(
                    if (callerName.isNullOrEmpty()) callerPhoneNumber else callerName
                )
                notificationBuilder.setContentText(if (callerName.isNullOrEmpty()) null else callerPhoneNumber)
            }

            // The Person URI is a tel: URI for a real caller or the conference drawable's resource
            // URI. Any exception while building it leaves null.
            val phoneUri = try {
                if (call?.details?.handle != null) {
                    Uri.fromParts("tel", call.details.handle.schemeSpecificPart, null)
                } else {
                    FunctionHelper.resourceToUri(mContext, R.drawable.ic_callscreen_conference_black)
                }
            } catch (ex: Exception) {
                null
            }

            // From here on, an empty name is replaced by the number, so the Person always has a
            // name to show.
            if (callerName.isNullOrEmpty()) {
                callerName = callerPhoneNumber
            }

            val icon = if (call?.details?.handle != null) {
                IconCompat.createWithResource(
                    mContext.resources,
                    mContext.packageName,
                    R.drawable.ic_contact_unknown_white
                )
            } else {
                IconCompat.createWithResource(
                    mContext.resources,
                    mContext.packageName,
                    R.drawable.ic_callscreen_conference_black
                )
            }
            // This Person, keyed by the number, is what CallStyle draws as the caller;
            // setImportant marks it as a significant contact to the system.
            val person = Person.Builder()
                .setName(callerName)
                .setIcon(icon)
                .setUri(phoneUri.toString())
                .setKey(callerPhoneNumber)
                .setBot(false)
                .setImportant(true)
                .build()

            if (bitmap != null) {
                notificationBuilder.setLargeIcon(bitmap)
            }

            // forOngoingCall supplies the hang-up button itself, so this path adds no separate
            // action, unlike the pre-14 path.
            notificationBuilder.setStyle(
                NotificationCompat.CallStyle.forOngoingCall(
                    person,
                    pendingDeclineIntent
                )
            )
            notificationBuilder.priority = NotificationCompat.PRIORITY_MAX
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_CALL)
            notificationBuilder.setOngoing(true)
            notificationBuilder.setFullScreenIntent(pending, true)


            // "Active calls" has default importance and public lock-screen visibility, so the card
            // shows in full on the lock screen. The channel is created again on every post.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val ongoingChanel = NotificationChannel(
                    "Active calls",
                    "Active calls",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                ongoingChanel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

                notificationBuilder.setChannelId("Active calls")
                val notificationManager = getNotificationManager(mContext)
                notificationManager?.createNotificationChannel(ongoingChanel)
            }
            val notification = notificationBuilder.build()
            val notificationManager = getNotificationManager(mContext)
            // Id 1008 is shared with createAcceptDeclineNotification; notify replaces whichever
            // card holds it.
            notificationManager?.notify(1008, notification)
        }
    }

    /**
     * Pre-Android 14 ongoing-call card. It has the same content, channel and id 1008 as the newer
     * path, but uses a plain "Hang up" action and an addPerson URI instead of CallStyle.
     */
    private fun updateNotificationToHangUpBelow14(call: Call?, activity: Activity) {
        val mContext = activity
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION
        intent.setClass(mContext, CallScreen1Activity::class.java)

        var flagImmutable = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flagImmutable = PendingIntent.FLAG_IMMUTABLE
        }

        val pending =
            PendingIntent.getActivity(
                mContext,
                1,
                intent,
                flagImmutable
            )
        var callerName: String?
        var callerPhoneNumber: String?
        var bitmap: Bitmap? = null
        if (call?.details?.handle != null) {
            callerName =
                FunctionHelper.getContactNameEmptyIfNotAvailable(
                    mContext,
                    call.details.handle.schemeSpecificPart
                )
            callerPhoneNumber = call.details.handle.schemeSpecificPart
            bitmap = FunctionHelper.getContactBitmapFromURI(mContext, call.details.handle.schemeSpecificPart)
        } else {
            callerName = mContext.getString(R.string.conference_call)
            callerPhoneNumber = ""
            bitmap = BitmapFactory.decodeResource(
                mContext.resources,
                R.drawable.ic_callscreen_conference_black
            )
        }

        val declineIntent =
            Intent(mContext, NotificationActionService::class.java).setAction("Decline")
        val pendingDeclineIntent =
            PendingIntent.getService(mContext, 0, declineIntent, flagImmutable or PendingIntent.FLAG_ONE_SHOT)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            val notificationBuilder =
                NotificationCompat.Builder(mContext, mContext.getString(R.string.app_name))


            notificationBuilder.setSmallIcon(R.drawable.ic_call_white_24dp)
            notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            notificationBuilder.setAutoCancel(false)
            notificationBuilder.setOngoing(true)
            notificationBuilder.setUsesChronometer(call?.state == 4)
            notificationBuilder.color =
                ContextCompat.getColor(mContext, R.color.colorAccent)
            notificationBuilder.addAction(
                R.drawable.ic_call_end_gray_24dp,
                "Hang up",
                pendingDeclineIntent
            )
            notificationBuilder.setContentIntent(pending)
            notificationBuilder.setWhen(call?.details?.connectTimeMillis ?: 0L)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notificationBuilder.setContentTitle(
                    if (callerName.isNullOrEmpty()) callerPhoneNumber else callerName
                )
                notificationBuilder.setContentText(if (callerName.isNullOrEmpty()) null else callerPhoneNumber)
            }

            // addPerson receives a tel: URI, or the conference drawable URI when the call has no
            // handle. Any failure is printed and the card posts without a person.
            try {
                notificationBuilder.addPerson(
                    if (call?.details?.handle != null) {
                        Uri.fromParts("tel", call.details.handle.schemeSpecificPart, null)
                            .toString()
                    } else {
                        FunctionHelper.resourceToUri(mContext, R.drawable.ic_callscreen_conference_black)
                            .toString()
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }


            if (bitmap != null) {
                notificationBuilder.setLargeIcon(bitmap)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val ongoingChanel = NotificationChannel(
                    "Active calls",
                    "Active calls",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                ongoingChanel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

                notificationBuilder.setChannelId("Active calls")
                val notificationManager = getNotificationManager(mContext)
                notificationManager?.createNotificationChannel(ongoingChanel)
            }

            val notification = notificationBuilder.build()
            val notificationManager = getNotificationManager(mContext)
            notificationManager?.notify(1008, notification)
        }
    }

    /**
     * Entry point for the ongoing-call card. It uses CallStyle on API 34 (UPSIDE_DOWN_CAKE) and
     * up, and the action-button layout below that. Both paths post id 1008, so whichever of this
     * and the incoming card posts last is what shows.
     */
    fun updateNotificationToHangUp(call: Call?, activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            updateNotificationToHangUpAbove14(call, activity)
        } else {
            updateNotificationToHangUpBelow14(call, activity)
        }
    }

    /**
     * Posts the real incoming-call card under id 1008 with Accept and Decline. Nothing happens
     * when the context or call is null, or below Jelly Bean. Any exception while building is
     * printed and swallowed, and then no card appears. incomingSingleCall picks the channel: true
     * gives a high-importance "Incoming call" channel, false a low-importance "Incoming calls"
     * one.
     */
    fun createAcceptDeclineNotification(call: Call?, context: Context?, incomingSingleCall: Boolean) {
        val mContext = context
        if (mContext != null && call != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                try {
                    // The title starts as the raw number and becomes the contact name when the
                    // lookup returns one.
                    var title = call.details?.handle?.schemeSpecificPart
                    var subTitle: String?
                    val callerName = FunctionHelper.getContactNameBlocking(mContext, title)
                    if (callerName.isNotBlank()) {
                        title = callerName
                    }
                    // With no name, the subtitle is just the SIM account label. With a name, it is
                    // the label and number through phone_account_name_and_number. A name made only
                    // of spaces keeps the number as title, since isNotBlank fails, yet takes the
                    // formatted subtitle, since isEmpty also fails.
                    subTitle = if (callerName.isEmpty()) {
                        FunctionHelper.getAccountLabel(mContext, call.details?.accountHandle)
                    } else {
                        String.format(
                            mContext.getString(R.string.phone_account_name_and_number),
                            FunctionHelper.getAccountLabel(mContext, call.details?.accountHandle),
                            call.details?.handle?.schemeSpecificPart
                        )
                    }

                    val notificationLayout =
                        RemoteViews(
                            mContext.packageName,
                            R.layout.layout_incoming_call_notification
                        )

                    val intent = Intent(Intent.ACTION_MAIN, null)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION
                    intent.setClass(mContext, CallScreen1Activity::class.java)

                    var flagImmutable = 0
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        flagImmutable = PendingIntent.FLAG_IMMUTABLE
                    }
                    val pending =
                        PendingIntent.getActivity(
                            mContext,
                            1,
                            intent,
                            flagImmutable
                        )

                    val declineIntent =
                        Intent(
                            mContext,
                            NotificationActionService::class.java
                        ).setAction(
                            "Decline"
                        )
                    val acceptIntent =
                        Intent(
                            mContext,
                            NotificationActionService::class.java
                        ).setAction(
                            "Accept"
                        )

                    val pendingDeclineIntent =
                        PendingIntent.getService(mContext, 0, declineIntent, flagImmutable or PendingIntent.FLAG_ONE_SHOT)
                    // Accept goes through actionPendingIntent. On Android 12+ it opens
                    // CallScreen1Activity directly with action "Accept", and REORDER_TO_FRONT
                    // brings a running instance forward. Below 12 it starts
                    // NotificationActionService with "Accept". The accept intent carries no number
                    // extra, so its request code is 0.
                    val pendingAcceptIntent = actionPendingIntent(
                        mContext, acceptIntent,
                        Intent(mContext, CallScreen1Activity::class.java).setAction("Accept")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                        flagImmutable or PendingIntent.FLAG_ONE_SHOT
                    )

                    notificationLayout.setTextViewText(R.id.textViewContactNameNumber, title)
                    notificationLayout.setTextViewText(R.id.textViewContactDetail, subTitle)
                    notificationLayout.setOnClickPendingIntent(
                        R.id.imageViewAnswer,
                        pendingAcceptIntent
                    )
                    notificationLayout.setOnClickPendingIntent(
                        R.id.imageViewDecline,
                        pendingDeclineIntent
                    )

                    // The builder starts on "Incoming calls"; on O+ setChannelId below switches it
                    // to "Incoming call" for a single call.
                    val builder =
                        NotificationCompat.Builder(
                            mContext,
                            "Incoming calls"
                        )

                    builder.setContentTitle(title)
                    builder.setContentText(subTitle)
                    builder.setAutoCancel(false)

                    builder.setSmallIcon(R.drawable.ic_call_white_24dp)
                    builder.setOngoing(true)
                    builder.color =
                        ContextCompat.getColor(mContext, R.color.colorAccent)

                    builder.addAction(
                        R.drawable.ic_call_end_gray_24dp,
                        getActionText(mContext, R.string.decline, R.color.red),
                        pendingDeclineIntent
                    )

                    builder.addAction(
                        R.drawable.ic_call_gray_24dp,
                        getActionText(mContext, R.string.accept, R.color.green),
                        pendingAcceptIntent
                    )

                    builder.setCustomBigContentView(notificationLayout)
                    builder.setCustomContentView(notificationLayout)
                    builder.setCustomHeadsUpContentView(notificationLayout)
                    builder.setContent(notificationLayout)

                    builder.setContentIntent(pending)

                    // From Lollipop, max priority and the call category let the card appear
                    // heads-up before O; from O the channel's importance decides instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder.priority = NotificationCompat.PRIORITY_MAX
                        builder.setCategory(NotificationCompat.CATEGORY_CALL)
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder.setFullScreenIntent(pending, true)
                    }

                    // A call with no handle makes Uri.fromParts throw NullPointerException, which
                    // is caught so the card still posts.
                    try {
                        builder.addPerson(
                            Uri.fromParts(
                                "tel",
                                call.details?.handle?.schemeSpecificPart,
                                null
                            )
                                .toString()
                        )
                    } catch (npe: NullPointerException) {
                        npe.printStackTrace()
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Channel id, name and importance all follow incomingSingleCall. The
                            // sound is null on the channel, and null on the builder below O, so
                            // this card makes no sound of its own; vibration stays enabled.
                            val ringtoneChannel =
                                NotificationChannel(
                                    if (incomingSingleCall) "Incoming call" else "Incoming calls",
                                    if (incomingSingleCall) "Incoming call" else "Incoming calls",
                                    if (incomingSingleCall) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_LOW
                                )
                            ringtoneChannel.setSound(
                                null,
                                AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                    .build()
                            )
                            ringtoneChannel.setShowBadge(true)
                            ringtoneChannel.enableLights(false)
                            ringtoneChannel.lightColor = Color.YELLOW
                            ringtoneChannel.enableVibration(true)

                            ringtoneChannel.vibrationPattern =
                                longArrayOf(100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L)

                            val notificationManager = getNotificationManager(mContext)
                            notificationManager?.createNotificationChannel(ringtoneChannel)
                            builder.setChannelId(if (incomingSingleCall) "Incoming call" else "Incoming calls")
                        } else {
                            builder.setSound(null)
                        }
                    }

                    // The ongoing flag is ORed in on every SDK level. Id 1008 is then posted, and
                    // the ongoing-call card later replaces it under the same id.
                    val notification = builder.build()
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                        notification.flags =
                            notification.flags or Notification.FLAG_ONGOING_EVENT
                    } else {
                        notification.flags =
                            notification.flags or Notification.FLAG_ONGOING_EVENT
                    }
                    val notificationManager = getNotificationManager(mContext)
                    notificationManager?.notify(1008, notification)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * On Honeycomb and up, AsyncTask.execute queues the call-log update on the shared serial
     * executor, off the caller's thread. The method returns before the update finishes.
     */
    private fun clearMissedCalls(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            AsyncTask.execute { clearMissedCallsInBackground(context) }
        } else {
            clearMissedCallsInBackground(context)
        }
    }

    /**
     * Marks every missed-call row still flagged NEW as old and read, then cancels notification 1.
     * The update runs only when the user is unlocked, but the cancel runs either way. Below Jelly
     * Bean nothing happens.
     */
    private fun clearMissedCallsInBackground(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                // This blocking method is run in an AsyncTask in honeycomb+
                if (UserManagerCompat.isUserUnlocked(context)) {
                    val contentValues = ContentValues()
                    contentValues.put(CallLog.Calls.NEW, 0)
                    contentValues.put(CallLog.Calls.IS_READ, 1)
                    try {
                        // The selection is NEW = 1 AND TYPE = ?, with the missed-call type bound
                        // as the argument, so rows of other types or rows already old stay
                        // untouched. A failing update is printed and the cancel still runs.
                        context.contentResolver.update(
                            CallLog.Calls.CONTENT_URI, contentValues,
                            CallLog.Calls.NEW + " = 1 AND " +
                                    CallLog.Calls.TYPE + " = ? ",
                            arrayOf(CallLog.Calls.MISSED_TYPE.toString())
                        )
                    } catch (ignore: Exception) {
                        ignore.printStackTrace()
                    }
                }
                removeNotificationFromID(context, 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Delete intent for the missed-call card: swiping the card away starts
     * CallLogNotificationsService with the mark-as-old action. Request code 0 and ONE_SHOT let it
     * fire at most once.
     */
    private fun createClearMissedCallsPendingIntent(context: Context): PendingIntent {
        val intent =
            Intent(context, CallLogNotificationsService::class.java)
        intent.action =
            "com.belbezo.callscreen.service.ACTION_MARK_NEW_MISSED_CALLS_AS_OLD"

        var flagImmutable = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flagImmutable = PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.getService(
            context,
            0,
            intent,
            flagImmutable or PendingIntent.FLAG_ONE_SHOT
        )
    }

    /**
     * Tap target for the missed-call card: DialerActivity with the recent-calls action.
     * FLAG_UPDATE_CURRENT keeps one PendingIntent for this intent and code, updated in place.
     */
    private fun createCallLogPendingIntent(context: Context): PendingIntent {
        val intent =
            Intent(context, DialerActivity::class.java)
                .setAction("com.android.phone.action.RECENT_CALLS")

        var flagImmutable = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flagImmutable = PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or flagImmutable
        )
    }

    /**
     * Posts or clears the missed-call summary under id 1. newNumber is the count to show; -1 asks
     * for the size of CallLogNotificationsHelper's newMissedCalls, and the method returns without
     * any change when the helper or list is null. phoneNumber fills the single-call text and the
     * call-back and message actions.
     */
    fun updateMissedCallNotification(newNumber: Int, phoneNumber: String?, mContext: Context) {
        var newNumber = newNumber
        val ringTonesUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        var timeMs: Long? = null

        val callLogNotificationsHelper = CallLogNotificationsHelper.getInstance(mContext)
        val newCallInfoList =
            callLogNotificationsHelper?.newMissedCalls
        if (newNumber == -1) {
            if (newCallInfoList == null) {
                return
            }
            newNumber = newCallInfoList.size
        }
        // A count of zero clears the stored missed calls and the notification instead of posting
        // an empty one.
        // The dialer's badge reads this count.
        mContext.getSharedPreferences("preference", Context.MODE_PRIVATE).edit()
            .putInt("MissedCount", newNumber).apply()
        if (newNumber == 0) {
            clearMissedCalls(mContext)
            return
        }

        // isSingleIncomingCall is true when the helper's list length equals the count, not when
        // the count is 1. In that case the first entry's dateMs becomes the when time; otherwise
        // the current time is used. Example: count 3 with a 3-item list uses list[0].dateMs, while
        // count 3 with a 2-item list uses now.
        val isSingleIncomingCall = newCallInfoList != null && newCallInfoList.size == newNumber
        val singleCall = if (isSingleIncomingCall && newCallInfoList != null) newCallInfoList[0] else null
        timeMs = if (singleCall != null) singleCall.dateMs else System.currentTimeMillis()
        val nm = getNotificationManager(mContext)
        var builder = NotificationCompat.Builder(mContext, mContext.getString(R.string.app_name))

        // One missed call shows the singular title, with the caller's contact name or number as
        // text. More show the plural title and notification_missedCallsMsg formatted with the
        // count; for example, 3 is passed in as "3".
        val titleResId: Int
        val expandedText: String? // The text in the notification's line 1 and 2.

        if (newNumber == 1) {
            titleResId = R.string.notification_missedCallTitle
            expandedText =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    FunctionHelper.getContactNameOrNumber(mContext, phoneNumber)
                } else {
                    phoneNumber
                }
        } else {
            titleResId = R.string.notification_missedCallsTitle
            expandedText =
                mContext.getString(
                    R.string.notification_missedCallsMsg, newNumber.toString()
                )
        }

        // Public version without the caller details
        val publicBuilder =
            NotificationCompat.Builder(mContext, mContext.getString(R.string.app_name))
        publicBuilder.setContentTitle(
            mContext.getText(R.string.userCallActivityLabel)
        )
        publicBuilder.setContentText(mContext.getText(titleResId))
        // The small icon is the platform's stock missed-call drawable, not an app resource.
        builder.setSmallIcon(android.R.drawable.stat_notify_missed_call)
        builder.color = mContext.getColor(R.color.colorAccent)

        builder.setContentTitle(
            mContext.getText(titleResId)
        )
        builder.setContentText(expandedText)
        builder.setContentIntent(createCallLogPendingIntent(mContext))
        // Auto-cancel removes the card when it is tapped. Swiping it away fires the delete intent
        // set below, which marks the calls as old.
        builder.setAutoCancel(true)
        builder.setWhen(if (timeMs != null) timeMs else 0L)
        builder.setDeleteIntent(createClearMissedCallsPendingIntent(mContext))

        // On a secure lock screen the system shows this public copy instead, which has the generic
        // label and title but no name or number.
        builder.setPublicVersion(publicBuilder.build())
        try {
            // A null number falls back to the conference drawable URI. A caught
            // NullPointerException leaves the card without a person.
            builder.addPerson(
                if (phoneNumber != null) {
                    Uri.fromParts(
                        "tel",
                        phoneNumber,
                        null
                    ).toString()
                } else {
                    FunctionHelper.resourceToUri(mContext, R.drawable.ic_callscreen_conference_black)
                        .toString()
                }
            )
        } catch (screw: NullPointerException) {
            screw.printStackTrace()
        }

        // Call back and message actions for a single missed call
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (UserManagerCompat.isUserUnlocked(mContext)) {
                // The actions need exactly one missed call, a non-empty number that is not the
                // restricted-handle string, Android N or later, and an unlocked user.
                if (newNumber == 1 && !TextUtils.isEmpty(phoneNumber) &&
                    !TextUtils.equals(
                        phoneNumber,
                        mContext.getString(R.string.handle_restricted)
                    )
                ) {
                    // Call-back and SMS take their request code from the number, so each number
                    // gets its own PendingIntent; their different actions keep the two apart.
                    val callBackIntent =
                        Intent(mContext, NotificationActionService::class.java).setAction(
                            "CALL_BACK"
                        ).putExtra("number", phoneNumber)
                    var flagImmutable = 0
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        flagImmutable = PendingIntent.FLAG_IMMUTABLE
                    }
                    // Call back opens SelectSimActivity with the number on Android 12+; below 12
                    // it goes through NotificationActionService's "CALL_BACK".
                    builder.addAction(
                        R.drawable.ic_call_gray_24dp,
                        mContext.getString(R.string.notification_missedCall_call_back),
                        actionPendingIntent(
                            mContext,
                            callBackIntent,
                            callBackActivityIntent(mContext, phoneNumber),
                            flagImmutable or PendingIntent.FLAG_ONE_SHOT
                        )
                    )
                    // The message action is left out when FunctionHelper.isUriNumber returns true.
                    // phoneNumber!! holds here because TextUtils.isEmpty was checked above.
                    if (!FunctionHelper.isUriNumber(phoneNumber)) {
                        val smsIntent =
                            Intent(mContext, NotificationActionService::class.java).setAction(
                                "SMS"
                            ).putExtra("number", phoneNumber)
                        builder.addAction(
                            R.drawable.ic_message_gray_24dp,
                            mContext.getString(R.string.notification_missedCall_message),
                            actionPendingIntent(
                                mContext,
                                smsIntent,
                                FunctionHelper.getSendSmsIntent(phoneNumber!!)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                                flagImmutable or PendingIntent.FLAG_ONE_SHOT
                            )
                        )
                    }
                }
            }
        }
        // "Missed calls" is a high-importance channel whose sound is the default notification
        // sound, tagged as speech content. setDefaults(DEFAULT_SOUND) is set only in this O+
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val missedChanel = NotificationChannel(
                "Missed calls",
                "Missed calls",
                NotificationManager.IMPORTANCE_HIGH
            )
            missedChanel.enableLights(false)
            missedChanel.lightColor = Color.YELLOW
            missedChanel.enableVibration(true)
            missedChanel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            missedChanel.setSound(
                ringTonesUri, AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            builder.setChannelId("Missed calls")
            builder.setDefaults(Notification.DEFAULT_SOUND)
            nm?.createNotificationChannel(missedChanel)
        }
        // Id 1 is what clearMissedCallsInBackground cancels through removeNotificationFromID, and
        // each post replaces the previous summary.
        nm?.notify(1, builder.build())
    }

    /**
     * Shows a call reminder built from the intent's NUMBER and NAME extras, with call and message
     * actions, under id 1002, so a new reminder replaces the last one. A missing number gives an
     * empty SMS target and request code 0. A null name is formatted into
     * call_reminder_notification_title as "null".
     */
    fun showCallReminderNotification(context: Context, intent: Intent) {
        val number = intent.getStringExtra("NUMBER")
        val name = intent.getStringExtra("NAME")
        val contactBitmap = FunctionHelper.getContactBitmapFromURI(context, number)

        val sendSmsIntent =
            Intent(context, NotificationActionService::class.java).setAction("SMS")
                .putExtra(
                    "number", number
                )
        var flagImmutable = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flagImmutable = PendingIntent.FLAG_IMMUTABLE
        }
        // SMS and call back carry the same number extra, so they get the same request code. Below
        // Android 12 their service actions tell them apart; on 12+ the actions set on the
        // NotificationActionActivity wrapper do.
        val smsPendingIntent = actionPendingIntent(
            context, sendSmsIntent,
            FunctionHelper.getSendSmsIntent(number ?: "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            flagImmutable or PendingIntent.FLAG_ONE_SHOT
        )
        val callBackIntent = Intent(
            context, NotificationActionService::class.java
        )
            .setAction("CALL_BACK")
            .putExtra("number", number)
        val callBackPendingIntent = actionPendingIntent(
            context, callBackIntent, callBackActivityIntent(context, number),
            flagImmutable or PendingIntent.FLAG_ONE_SHOT
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            val builder =
                NotificationCompat.Builder(
                    context,
                    "Remind calls"
                )
            builder.setContentTitle(
                String.format(
                        context.getString(
                            R.string.call_reminder_notification_title
                        ),
                        name
                    )
            )
            builder.setContentText(
                number
            )
            // Auto-cancel is set false here and true further down on Jelly Bean+. The later call
            // wins, so on those levels tapping removes the card.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                builder.setAutoCancel(false)
            }
            builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            builder.setSmallIcon(R.drawable.ic_call_white_24dp)
            builder.addAction(
                R.drawable.ic_call_gray_24dp,
                context.getString(R.string.call),
                callBackPendingIntent
            )
            builder.addAction(
                R.drawable.ic_message_gray_24dp,
                context.getString(R.string.message),
                smsPendingIntent
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                builder.setAutoCancel(true)
            }
            builder.color = ContextCompat.getColor(context, R.color.colorAccent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                if (contactBitmap != null) {
                    builder.setLargeIcon(contactBitmap)
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                try {
                    builder.addPerson(Uri.fromParts("tel", number, null).toString())
                } catch (npe: NullPointerException) {
                    npe.printStackTrace()
                }
            }
            // The reminder channel's visible name is the app name. It sets no sound, so the
            // channel keeps the system default notification sound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val callReminderChanel =
                    NotificationChannel(
                        "Remind calls",
                        context.getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH
                    )
                callReminderChanel.enableLights(false)
                callReminderChanel.lightColor = Color.YELLOW
                callReminderChanel.enableVibration(true)
                callReminderChanel.vibrationPattern =
                    longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                builder.setChannelId("Remind calls")
                val nm = getNotificationManager(context)
                nm?.createNotificationChannel(callReminderChanel)
            }
            val notification: Notification = builder.build()
            val nm = getNotificationManager(context)
            nm?.notify(1002, notification)
        }
    }

    /**
     * From Android 12 an app may not open a screen from a service a notification started, so
     * there the action goes straight to the screen (call back and message through
     * NotificationActionActivity, which first clears as the service does); below it,
     * NotificationActionService does it.
     */
    private fun actionPendingIntent(
        context: Context, serviceIntent: Intent, activityIntent: Intent, flags: Int
    ): PendingIntent =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request code is the hash of the "number" extra, negative values included, or 0
            // when there is none. Accept is passed through unwrapped. Every other action is
            // wrapped in NotificationActionActivity, with the real target in EXTRA_INTENT and the
            // service's action copied over.
            PendingIntent.getActivity(
                context, serviceIntent.getStringExtra("number")?.hashCode() ?: 0,
                if (serviceIntent.action == "Accept") activityIntent
                else Intent(context, NotificationActionActivity::class.java).setAction(serviceIntent.action)
                    .putExtra(Intent.EXTRA_INTENT, activityIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                flags
            )
        } else {
            // Below Android 12 the service intent is sent as it is, under the same request-code
            // rule.
            PendingIntent.getService(context, serviceIntent.getStringExtra("number")?.hashCode() ?: 0, serviceIntent, flags)
        }

    /**
     * Call-back target for both missed calls and reminders: SelectSimActivity receives the number
     * as contactNumber, with a null number passed through as is.
     */
    private fun callBackActivityIntent(context: Context, number: String?): Intent =
        Intent(context, SelectSimActivity::class.java)
            .putExtra("contactNumber", number)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * From API 25 (N_MR1) it colors the whole label with a ForegroundColorSpan; below that the
     * label stays plain text. The incoming cards use it for their red Decline and green Accept
     * actions.
     */
    private fun getActionText(context: Context, textResId: Int, colorResId: Int): Spannable {
        val spannable: Spannable = SpannableString(context.getText(textResId))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            spannable.setSpan(
                ForegroundColorSpan(context.getColor(colorResId)),
                0,
                spannable.length,
                0
            )
        }
        return spannable
    }
}
