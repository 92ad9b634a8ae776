/*
 * Utility helpers for a dialer app, gathered in one stateless object apart from a small resolve
 * cache. They cover picking and labelling the app that handles a URI, starting activities and
 * calls with fallbacks, permission checks, contact name and photo lookups, time and text
 * formatting, reflection, and the app's private folders. Lookups either return on the calling
 * thread or run on a new thread and post their result to the main looper. Failures usually become
 * an empty string, a null, a placeholder bitmap or a toast rather than an exception. Remote config
 * values are copied into Preferences before the caller's callback runs.
 */
package com.belbezo.callscreen.dialer.utils

import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.Settings
import android.telecom.Call
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.core.net.toUri

import com.google.android.gms.ads.AdSize
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.contact_info.model.Entry
import com.belbezo.callscreen.dialer.select_sim.SelectSimActivity
import org.zeroturnaround.zip.ZipUtil

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.text.ParseException
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All members live on one shared object, so the resolve cache below is shared by every caller in
 * the process.
 */
object FunctionHelper {

    /**
     * Scans every character and throws IllegalArgumentException on the first NUL (code 0). getName
     * calls it, so a path with an embedded NUL never reaches the separator search.
     */
    private fun failIfNullBytePresent(path: String) {
        val len = path.length
        var i = 0
        while (i < len) {
            if (path[i].code == 0) {
                throw IllegalArgumentException("Null byte present in file/path name. There are no known legitimate use cases for such data, but several injection attacks may use it")
            }
            ++i
        }
    }

    /**
     * Maps a URI string (null is a valid key) to its resolved Entry. Entries are never evicted,
     * and an Entry with no resolve is cached too, so later lookups for that URI skip the package
     * manager entirely.
     */
    private val mCache = HashMap<String?, Entry>()

    /**
     * Chooses one handler when several activities match. Order: a platform default that passes the
     * match test below, then the first listed stock package, then the first system app, then the
     * first candidate of any kind.
     */
    private fun getBestResolve(context: Context?, intent: Intent?, resolves: List<ResolveInfo>?): ResolveInfo? {
        val bestResolve: ResolveInfo? = if (intent != null && context != null) {
            context.packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        } else {
            null
        }
        // The platform's own resolution is returned only when its match value has some bit inside
        // the 0x0FFF0000 mask set. A null resolve, or a match with none of those bits, falls
        // through to the package scan.
        if (bestResolve?.let { ( 0x0FFF0000 and it.match ) == 0 } == false) {
            // acceptable default found!
            return bestResolve
        }

        // A candidate whose package appears in this list is returned at once, in the order
        // resolves lists them, even if an earlier system app has already been seen.
        val STOCK_BROWSERS = arrayListOf(
            "com.android.email",
            "com.google.android.email",
            "com.android.phone",
            "com.google.android.apps.maps", // a.k.a. "Google Maps"
            "com.android.chrome",
            "org.chromium.webview_shell",
            "com.google.android.browser",
            "com.android.browser",
        )

        // Remembers only the first system-flagged candidate; later system apps are ignored.
        var firstApp: ResolveInfo? = null
        if (resolves != null) {
            for (info in resolves) {
                val isSystem = (info.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                if (STOCK_BROWSERS.contains(info.activityInfo.applicationInfo.packageName)) {
                    return info // primary stock browser found!
                }
                if (isSystem) {
                    if (firstApp == null) {
                        firstApp = info // first system browser is better than nothing...
                    }
                }
            }
        }
        // getEntry calls this only when resolves holds more than one item, so index 0 exists
        // whenever this fallback is reached from there.
        if (firstApp == null) {
            firstApp = resolves?.get(0) // there is no system app on the device...
        }
        return firstApp
    }

    /**
     * Resolves the handler for an intent once per URI key and caches the result. On a cache hit
     * the context and intent are ignored, so a different intent under the same URI gets the old
     * answer.
     */
    private fun getEntry(context: Context?, uri: String?, intent: Intent?): Entry {
        // HashMap lookup; a null uri hits the single null-key entry.
        val record = mCache[uri]
        if (record != null) return record

        val entry = Entry()
        val resolves: List<ResolveInfo>? = if (intent != null && context != null) {
            context.packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        } else {
            null
        }

        var bestResolve: ResolveInfo? = null
        val size = resolves?.size
        // Exactly one match is used directly. Zero or null matches leave bestResolve null, so the
        // Entry keeps no icon and no resolve.
        if (size == 1) {
            bestResolve = resolves?.get(0)
        } else if ((size ?: 0) > 1) { // there are several apps available
            bestResolve = getBestResolve(context, intent, resolves)
        }
        if (bestResolve != null) {
            val icon: Drawable = bestResolve.loadIcon(context?.packageManager)
            entry.bestResolve = bestResolve
            entry.icon = icon
        }
        // Stored even when no handler was found.
        mCache[uri] = entry
        return entry
    }

    /**
     * Icon of the cached best handler, or null when no handler matched the intent.
     */
    fun getIcon(context: Context?, url: String?, intent: Intent?): Drawable? {
        val record = getEntry(context, url, intent)
        return record.icon
    }

    /**
     * Label of the cached best handler, read through the package manager of the given context.
     */
    fun getLabel(context: Context?, url: String?, intent: Intent?): String? {
        val record = getEntry(context, url, intent)
        return record.bestResolve?.loadLabel(context?.packageManager).toString()
    }

    /**
     * Copies the intent and pins it to this app's package. If the app itself has a matching
     * activity, the copy is made explicit to the first match; otherwise null is returned. Any
     * exception also yields null.
     */
    private fun getIntentInAppIfExists(context: Context, originalIntent: Intent?): Intent? {
        return try {
            val intent = Intent(originalIntent)
            // Setting the package limits the query to this app's own activities, so other apps are
            // never matched here.
            intent.setPackage(context.packageName)
            val resolveInfo = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (resolveInfo.size == 0) {
                return null
            }
            // The class name is set only when the first match names an activity; otherwise the
            // copy stays package-scoped but implicit.
            if (resolveInfo[0].activityInfo != null && !TextUtils.isEmpty(resolveInfo[0].activityInfo.name)) {
                intent.setClassName(context.packageName, resolveInfo[0].activityInfo.name)
            }
            intent
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Prefers this app's own handler for the intent and otherwise starts the original. Any
     * exception, including no handler at all, becomes a short missing-app toast.
     */
    fun startActivityInAppIfPossible(context: Context, originalIntent: Intent?) {
        try {
            val intentInApp = getIntentInAppIfExists(context, originalIntent)
            if (intentInApp != null) {
                context.startActivity(intentInApp)
            } else {
                context.startActivity(originalIntent)
            }
        } catch (e: Exception) {
            Toast.makeText(context, R.string.missing_app, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Call intents launched from an Activity go through TelecomUtil.placeCall; every other intent
     * is started directly. Only ActivityNotFoundException is caught, so other start failures still
     * propagate to the caller.
     */
    fun startActivityWithErrorToast(context: Context, intent: Intent) {
        try {
            if (Intent.ACTION_CALL == intent.action && context is Activity) {
                val touchPoint = TouchPointManager.getInstance().getPoint()
                // A point of (0, 0) is treated as having no recorded touch, and no extras are
                // added.
                if (touchPoint.x != 0 || touchPoint.y != 0) {
                    // Reuses the caller's outgoing-call extras bundle when present, so existing
                    // extras are kept and the touch point is added alongside them under the
                    // "touchPoint" key.
                    val extras = if (intent.hasExtra(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS))
                        intent.getParcelableExtra<Bundle>(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS)
                    else
                        Bundle()

                    extras?.putParcelable("touchPoint", touchPoint)
                    intent.putExtra(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS, extras)
                }
                val aActivity = context as Activity
                // A false result from placeCall is reported with the missing-permission toast, and
                // nothing else is tried.
                if (! TelecomUtil.placeCall(aActivity, intent)) {
                    Toast.makeText(context, context.getString(R.string.can_not_place_call_without_permission), Toast.LENGTH_SHORT).show()
                    return
                }
            } else {
                context.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the part after the last '/' or '\\'. Example: "a/b\\c.txt" gives "c.txt"; with no
     * separator the index is -1, so substring(0) returns the whole name. Null input gives "".
     */
    fun getName(fileName: String?): String? {
        val index: Int?

        if (fileName == null) {
            return ""
        }

        failIfNullBytePresent(fileName)

        index = indexOfLastSeparator(fileName)
        // indexOfLastSeparator is non-null here because fileName was checked above, so the let
        // always runs.
        return index?.let { fileName.substring(it + 1) }
    }

    /**
     * Inserts c before every n-th character, counting from index 0. Example: n = 3, "12345", '-'
     * gives "-123-45". n must be positive, because 0 makes i % n throw ArithmeticException. A null
     * or empty source returns the unknown-number string instead.
     */
    fun insertCharacterForEveryNDistance(context: Context?, n: Int, source: String?, c: Char): String? {
        if (source.isNullOrEmpty()) {
            return context?.getString(R.string.unknown_number)
        }
        val result = StringBuilder()
        val chars = source.toCharArray()
        for (i in chars.indices) {
            // True at i = 0, so the result always starts with c.
            if (i % n == 0) {
                result.append(c)
            }
            result.append(chars[i])
        }
        return result.toString()
    }

    /**
     * Position of the last '.' only when no '/' follows it. Example: "dir.v1/file" has '.' at 3
     * and '/' at 6, so the result is -1. Only '/' is checked here, not '\\'.
     */
    private fun indexOfExtension(filename: String?): Int {
        if (filename == null) {
            return -1
        }
        val extensionPos = filename.lastIndexOf('.')
        val lastSeparator = filename.lastIndexOf('/')
        // A dot inside the final name wins. Otherwise -1 is returned, also when there is no dot at
        // all, since lastIndexOf gives -1.
        return if (lastSeparator > extensionPos) -1 else extensionPos
    }

    /**
     * Cuts at the last extension dot only. Example: "a/b.tar.gz" becomes "a/b.tar". Names without
     * an extension are returned unchanged.
     */
    fun removeExtension(filename: String?): String? {
        if (filename == null) {
            return null
        }
        val index = indexOfExtension(filename)
        return if (index == -1) filename else filename.substring(0, index)
    }

    /**
     * Returns the larger of the last '/' and last '\\' positions, so mixed separators work. It is
     * -1 when neither occurs, and null only for a null filename.
     */
    private fun indexOfLastSeparator(filename: String?): Int? {
        if (filename == null) {
            return null
        }
        val lastUnixPos = filename.lastIndexOf("/")
        val lastWindowsPos = filename.lastIndexOf("\\")
        return if (lastUnixPos > lastWindowsPos) lastUnixPos else lastWindowsPos
    }

    /**
     * Opens an SMS composer for the number in a new task. Any failure to start it becomes a long
     * toast.
     */
    fun sendSMS(context: Context?, number: String?) {
        try {
            context?.startActivity(getSendSmsIntent(number.toString()).addFlags(FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            Toast.makeText(context, context?.getString(R.string.contact_have_not_number), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Builds an ACTION_SENDTO intent with an "sms:" URI around the number as given, without
     * encoding.
     */
    fun getSendSmsIntent(phoneNumber: CharSequence): Intent {
        return Intent(Intent.ACTION_SENDTO, "sms:$phoneNumber".toUri())
    }

    /**
     * Opens SelectSimActivity with the number under the "contactNumber" extra, but only when
     * READ_PHONE_STATE is granted; otherwise a toast is shown. A null context does nothing.
     */
    fun startPhoneAccountChooseActivity(context: Context?, number: String?) {
        if (context != null) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                context.startActivity(
                    Intent(context, SelectSimActivity::class.java)
                        .putExtra("contactNumber", number)
                        .addFlags(FLAG_ACTIVITY_NEW_TASK)
                )
            } else
                context.toast(context.getString(R.string.call_permission_is_not_granted))
        }
    }

    fun Context.toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Same behaviour as the Context overload. Kotlin picks this one whenever the argument's static
     * type is Activity, as in makeCallWithDialpad.
     */
    fun startPhoneAccountChooseActivity(activity: Activity?, number: String?) {
        if (activity != null) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                activity.startActivity(
                    Intent(activity, SelectSimActivity::class.java)
                        .putExtra("contactNumber", number)
                        .addFlags(FLAG_ACTIVITY_NEW_TASK)
                )
            } else
                activity.toast(activity.getString(R.string.call_permission_is_not_granted))
        }
    }

    /**
     * False for a null context, so every caller below treats a missing context as a denied
     * permission.
     */
    fun hasPermission(context: Context?, permission: String): Boolean {
        if (context == null) {
            return false
        }
        return (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * All listed permissions must be granted. The list grows with the API level:
     * READ_PHONE_NUMBERS is added from O, and POST_NOTIFICATIONS from TIRAMISU. The && chain stops
     * at the first denial, and a null activity makes every check false.
     */
    fun haveRequiredPermissions(activity: Activity?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermission(activity, Manifest.permission.CALL_PHONE) &&
                    hasPermission(activity, Manifest.permission.READ_PHONE_STATE) &&
                    hasPermission(activity, Manifest.permission.READ_PHONE_NUMBERS) &&
                    hasPermission(activity, Manifest.permission.READ_CONTACTS) &&
                    hasPermission(activity, Manifest.permission.WRITE_CONTACTS) &&
                    hasPermission(activity, Manifest.permission.READ_CALL_LOG) &&
                    hasPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hasPermission(activity, Manifest.permission.CALL_PHONE) &&
                    hasPermission(activity, Manifest.permission.READ_PHONE_STATE) &&
                    hasPermission(activity, Manifest.permission.READ_PHONE_NUMBERS) &&
                    hasPermission(activity, Manifest.permission.READ_CONTACTS) &&
                    hasPermission(activity, Manifest.permission.WRITE_CONTACTS) &&
                    hasPermission(activity, Manifest.permission.READ_CALL_LOG)
        } else {
            hasPermission(activity, Manifest.permission.CALL_PHONE) &&
                    hasPermission(activity, Manifest.permission.READ_PHONE_STATE) &&
                    hasPermission(activity, Manifest.permission.READ_CONTACTS) &&
                    hasPermission(activity, Manifest.permission.WRITE_CONTACTS) &&
                    hasPermission(activity, Manifest.permission.READ_CALL_LOG)
        }
    }

    /**
     * Checks storage or media permissions and, when any is missing, starts the system request with
     * request code 1. It returns false immediately in that case; the user's answer arrives later
     * through the activity's permission-result callback. A null activity returns false without
     * requesting.
     */
    fun isStoragePermissionGranted(activity: Activity?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if ((activity?.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) &&
                activity.checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED &&
                activity.checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED
            ) {
                true
            } else {
                if (activity != null) {
                    // From TIRAMISU the three media-type permissions stand in for the older
                    // external storage pair requested in the else branch.
                    ActivityCompat.requestPermissions(
                        activity, arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_AUDIO
                        ), 1
                    )
                }
                // False even though a request is now pending, so callers must wait for the
                // permission result before retrying.
                false
            }
        } else {
            if ((activity?.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                true
            } else {
                if (activity != null) {
                    ActivityCompat.requestPermissions(
                        activity, arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), 1
                    )
                }
                false
            }
        }
    }

    /**
     * Check-only counterpart of isStoragePermissionGranted: the same permission sets per API
     * level, but it never shows a request dialog.
     */
    fun hasStoragePermission(context: Context?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context != null &&
                    context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                    context.checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED &&
                    context.checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED
        } else {
            context != null &&
                    context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Deletes the contact addressed by its lookup key through the lookup URI. It returns true
     * whenever delete does not throw, whatever the number of rows removed.
     */
    fun deleteContact(context: Context, lookupKey: String?): Boolean {
        val contentResolver = context.contentResolver
        return try {
            contentResolver.delete(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey), null, null)
            // Reached even when no row matched the key.
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Finds the contact id for a number through PhoneLookup, then decodes that contact's photo and
     * crops it to a circle. Without READ_CONTACTS, with no matching contact or on any exception,
     * the bundled unknown-contact drawable is decoded instead.
     */
    fun getContactBitmapFromURI(context: Context?, number: String?): Bitmap? {
        try {
            if (!hasPermission(context, Manifest.permission.READ_CONTACTS)) {
                // Checked first so the query below never runs without permission.
                return BitmapFactory.decodeResource(context?.resources, R.drawable.ic_contact_unknown_white)
            }
            val cursor: Cursor? = try {
                context?.contentResolver?.query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                    arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID),
                    null,
                    null,
                    null
                )
            } catch (e: Exception) {
                null
            }

            // An empty id means no contact matched; it selects the placeholder branch below.
            var contactId = ""
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst()
                contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID))
            }
            cursor?.close()

            return try {
                // The id from PhoneLookup._ID is parsed as a Long to build a Contacts content URI
                // for the photo stream.
                if (contactId.isNotBlank() && contactId.isNotEmpty() && context != null) {
                    val photo = BitmapFactory.decodeStream(
                        ContactsContract.Contacts.openContactPhotoInputStream(
                            context.contentResolver,
                            ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId.toLong())
                        )
                    )
                    // Crop the contact photo to a circle
                    val drawable = RoundedBitmapDrawableFactory.create(context.resources, photo)
                    // Setting isCircular makes the drawable clip to a circle; toBitmapOrNull then
                    // renders that clipped drawable into the returned bitmap.
                    drawable.isCircular = true
                    drawable.toBitmapOrNull()
                } else {
                    BitmapFactory.decodeResource(context?.resources, R.drawable.ic_contact_unknown_white)
                }
            } catch (e: Exception) {
                BitmapFactory.decodeResource(context?.resources, R.drawable.ic_contact_unknown_white)
            }
        } catch (e: Exception) {
            return BitmapFactory.decodeResource(context?.resources, R.drawable.ic_contact_unknown_white)
        }
    }

    /**
     * Runs the PhoneLookup query on the calling thread and returns the display name of the first
     * match. It returns "" for a null context, a blank number, missing READ_CONTACTS, no row or
     * any exception. getContactNameWithCallback wraps this for off-main-thread use.
     */
    fun getContactNameBlocking(context: Context?, number: String?): String {
        if (context == null || number.isNullOrBlank()) {
            return ""
        }
        if (!hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            return ""
        }
        return try {
            val cursor = context.contentResolver?.query(
                Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME),
                null,
                null,
                null
            ) ?: return ""
            cursor.use {
                if (it.moveToFirst()) {
                    it.getString(it.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME)) ?: ""
                } else {
                    ""
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Same query and the same empty-string fallbacks as getContactNameBlocking, also running on
     * the calling thread.
     */
    fun getContactNameEmptyIfNotAvailable(context: Context?, number: String?): String {
        if (context == null || number.isNullOrBlank()) {
            return ""
        }
        if (!hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            return ""
        }
        return try {
            val cursor = context.contentResolver?.query(
                Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME),
                null,
                null,
                null
            ) ?: return ""
            cursor.use {
                if (it.moveToFirst()) {
                    it.getString(it.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME)) ?: ""
                } else {
                    ""
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns the display name when one is found, else the number itself. The number is also
     * returned without READ_CONTACTS or when building the URI fails. If a row is found but reading
     * its column throws, the result is null rather than the number.
     */
    fun getContactNameOrNumber(context: Context?, number: String?): String? {
        var name = number
        val contentResolver: ContentResolver?
        val uri: Uri
        try {
            if (!hasPermission(context, Manifest.permission.READ_CONTACTS)) {
                // The number falls back as the displayed text whenever contacts cannot be read.
                return number
            }
            contentResolver = context?.contentResolver
            uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        } catch (e: Exception) {
            e.printStackTrace()
            return number
        }
        val cursor: Cursor? = try {
            contentResolver?.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)
        } catch (e: Exception) {
            null
        }
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // Overwrites the number only when a row exists; a null column value also replaces
                // it with null.
                name = try {
                    cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
                } catch (e: Exception) {
                    null
                }
            }
            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return name
    }

    // Looks the name up on a worker thread and hands it back on the main thread
    fun getContactNameWithCallback(context: Context?, number: String?, complete: (String) -> Unit) {
        // Starts a new thread on every call and runs the blocking lookup there. complete therefore
        // always runs on the main looper and always gets a non-null string, possibly "".
        Thread {
            val name = getContactNameBlocking(context, number)
            Handler(Looper.getMainLooper()).post { complete(name) }
        }.start()
    }

    interface ContactLookupCallback {
        fun onResult(callerName: String, imageUrl: String?)
    }

    // Looks up the name and photo uri on a worker thread and hands them back on the main thread.
    // With no contact (or no permission) the name is the number itself and the photo null.
    fun getContactNameWithCallback(context: Context?, number: String?, callback: ContactLookupCallback) {
        Thread {
            var name = number ?: ""
            var photoUri: String? = null
            // Any failed precondition skips the query but still delivers the number, or "", and a
            // null photo through the callback.
            if (context != null && !number.isNullOrBlank() && hasPermission(context, Manifest.permission.READ_CONTACTS)) {
                try {
                    context.contentResolver.query(
                        Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                        arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI),
                        null, null, null
                    )?.use {
                        if (it.moveToFirst()) {
                            // Columns are read by position, so they must stay in projection order:
                            // 0 is DISPLAY_NAME and 1 is PHOTO_URI. A null name keeps the number.
                            name = it.getString(0) ?: name
                            photoUri = it.getString(1)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Handler(Looper.getMainLooper()).post { callback.onResult(name, photoUri) }
        }.start()
    }

    /**
     * Places a keypad call through the SIM chooser. An empty number redials the last number in the
     * call log; with no last number nothing happens.
     */
    fun makeCallWithDialpad(number: String, activity: AppCompatActivity?) {
        // getLastCall returns "" when the log is empty and null on errors, and both stop the call
        // at the next line.
        val toCall = number.ifEmpty { getLastCall(activity) }
        if (toCall.isNullOrEmpty()) return
        startPhoneAccountChooseActivity(activity, toCall)
    }

    /** The clipboard text when it is a phone number; otherwise a toast and null. */
    fun pasteTextFromClipboard(activity: Activity?): String? {
        // Only the first clip item is read. A clip with zero items gives null text and ends in the
        // toast.
        val manager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val text = manager?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text
        // Patterns.PHONE must match the whole text, so a number surrounded by other words is
        // rejected.
        if (!text.isNullOrEmpty() && Patterns.PHONE.matcher(text.toString()).matches()) {
            return text.toString()
        }
        if (activity != null) {
            Toast.makeText(activity, activity.getString(R.string.paste_valid_number), Toast.LENGTH_SHORT).show()
        }
        return null
    }

    /**
     * Title of the current default ringtone, or "" unless READ_EXTERNAL_STORAGE is held and the
     * app may write system settings.
     */
    fun getCurrentRingtoneTitle(context: Context): String {
        var title = ""
        if (hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) &&
            Settings.System.canWrite(context)
        ) {
            // When no default ringtone is set, the URI is null and the platform's generic default
            // ringtone URI is used instead.
            val ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
            val ringtone: Ringtone? = RingtoneManager.getRingtone(
                context,
                ringtoneUri ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            )
            if (ringtone != null) {
                title = ringtone.getTitle(context)
            }
        }
        return title
    }

    /**
     * Number of the most recent call-log entry, sorted by DATE descending, with a "limit"
     * parameter of 1. It returns "" when the log is empty and null when the query throws, for
     * example without call-log permission. The cursor is closed in every case.
     */
    fun getLastCall(context: Context?): String? {
        var cursor: Cursor? = null
        try {
            cursor = context?.contentResolver?.query(
                CallLog.Calls.CONTENT_URI.buildUpon().appendQueryParameter("limit", "1").build(),
                arrayOf(CallLog.Calls.NUMBER),
                null,
                null,
                CallLog.Calls.DATE + " DESC"
            )
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0)
            }
            return ""
        } catch (e: Exception) {
            return null
        } finally {
            cursor?.close()
        }
    }

    /**
     * Turns a count of seconds into one coarse unit: seconds, minutes, hours, days, weeks (7 to 30
     * days) or months (over 30 days, counted as 30-day blocks). A null input counts as 0. Example:
     * 90000 s is 25 h, which is 1 day, giving "1" plus the days string. 3000000 s is 34 days, and
     * 34 / 30 = 1 month.
     */
    fun covertTimeToText(context: Context?, dataDate: Long?): String? {
        var convTime: String? = null
        val units = TimeUnit.SECONDS

        try {
            val seconds = units.toSeconds(dataDate ?: 0)
            val minutes = units.toMinutes(dataDate ?: 0)
            val hours = units.toHours(dataDate ?: 0)
            val days = units.toDays(dataDate ?: 0)

            // The checks run from the smallest unit up, so the first unit whose count is below its
            // rollover is used. The days and weeks branches are only reached once hours is at
            // least 24.
            if (seconds < 60) {
                convTime = (seconds).toString() + " " + context?.getString(R.string.seconds)
            } else if (minutes < 60) {
                convTime = (minutes).toString() + " " + context?.getString(R.string.minutes)
            } else if (hours < 24) {
                convTime = (hours).toString() + " " + context?.getString(R.string.hours)
            } else if (days >= 7) {
                if (days > 30)
                    convTime = (days / 30).toString() + " " + context?.getString(R.string.months)
                else
                    convTime = (days / 7).toString() + " " + context?.getString(R.string.weeks)

            } else {
                convTime = (days).toString() + " " + context?.getString(R.string.days)
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return convTime
    }

    /**
     * Same unit ladder as covertTimeToText, but the input is milliseconds. Example: 120000 ms is 2
     * minutes.
     */
    fun covertMillisTimeToText(context: Context?, dataDate: Long): String? {
        var convTime: String? = null
        val units = TimeUnit.MILLISECONDS

        try {
            val seconds = units.toSeconds(dataDate)
            val minutes = units.toMinutes(dataDate)
            val hours = units.toHours(dataDate)
            val days = units.toDays(dataDate)

            if (seconds < 60) {
                convTime = (seconds).toString() + " " + context?.getString(R.string.seconds)
            } else if (minutes < 60) {
                convTime = (minutes).toString() + " " + context?.getString(R.string.minutes)
            } else if (hours < 24) {
                convTime = (hours).toString() + " " + context?.getString(R.string.hours)
            } else if (days >= 7) {
                if (days > 30)
                    convTime = (days / 30).toString() + " " + context?.getString(R.string.months)
                else
                    convTime = (days / 7).toString() + " " + context?.getString(R.string.weeks)

            } else {
                convTime = (days).toString() + " " + context?.getString(R.string.days)
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return convTime
    }

    /**
     * Maps an android.telecom.Call state constant to its display string. Null or unlisted states
     * get the unknown-state string, and a null context yields null.
     */
    fun getStateName(context: Context?, state: Int?): String? {
        return when (state) {
            Call.STATE_NEW -> context?.getString(R.string.call_type_new)
            Call.STATE_DIALING -> context?.getString(R.string.call_type_dialing)
            Call.STATE_RINGING -> context?.getString(R.string.call_type_incoming)
            Call.STATE_HOLDING -> context?.getString(R.string.call_type_hold)
            Call.STATE_ACTIVE -> context?.getString(R.string.call_type_active)
            Call.STATE_DISCONNECTED -> context?.getString(R.string.call_type_disconnected)
            Call.STATE_SELECT_PHONE_ACCOUNT -> context?.getString(R.string.select_phone_account)
            Call.STATE_CONNECTING -> context?.getString(R.string.call_type_connecting)
            Call.STATE_DISCONNECTING -> context?.getString(R.string.call_type_disconnecting)
            Call.STATE_PULLING_CALL -> context?.getString(R.string.call_type_pulling)
            else -> context?.getString(R.string.unknown_call_state)
        }
    }

    /**
     * Returns the device's SDK_INT; the argument does not affect the result.
     */
    fun getSdkVersion(sdk: Int): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * Reflection probe: true when the named class loads and has a public method, declared or
     * inherited, with exactly these parameter types. Empty names, a missing class or a missing
     * method all give false, with a verbose log.
     */
    fun isMethodAvailable(className: String?, methodName: String?, vararg parameterTypes: Class<*>): Boolean {
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(methodName)) {
            return false
        }
        try {
            Class.forName(className).getMethod(methodName, *parameterTypes)
        } catch (e: Exception) {
            Log.v(FunctionHelper::class.java.simpleName, "Could not find method: $className#$methodName")
            return false
        }
        return true
    }

    /**
     * Calls a public method by name on the object's runtime class. A null object, an empty name, a
     * lookup failure or an exception thrown inside the method all return null. A void method also
     * returns null, so null alone does not mean failure.
     */
    fun invokeMethod(`object`: Any?, methodName: String?, parameterTypes: Array<Class<*>?>, parameters: Array<Any?>): Any? {
        if (`object` == null || TextUtils.isEmpty(methodName)) {
            return null
        }
        var result: Any? = null
        val className = `object`.javaClass.name
        try {
            // getMethod needs exactly matching parameter types, so a primitive parameter must be
            // passed as its primitive Class, not its boxed one.
            result = methodName?.let { Class.forName(className).getMethod(it, *parameterTypes).invoke(`object`, *parameters) }
        } catch (e: Exception) {
            Log.v(FunctionHelper::class.java.simpleName, "Could not invoke method: $className#$methodName")
            return null
        }
        return result
    }

    /**
     * True when at least one activity resolves the intent under MATCH_DEFAULT_ONLY; a null intent
     * is false.
     */
    fun isIntentRegistered(context: Context, i: Intent?): Boolean {
        var matches: Collection<ResolveInfo?>? = null
        if (i != null) {
            matches = context.packageManager.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY)
        }
        return matches != null && matches.isNotEmpty()
    }

    /**
     * Treats a number as a URI-style address, such as a SIP address, when it has '@' or its
     * percent-encoded form "%40".
     */
    fun isUriNumber(number: String?): Boolean {
        return number != null && (number.contains("@") || number.contains("%40"))
    }

    /**
     * False for the listed contact data MIME types and true for anything else, including null.
     * Callers can use it to keep only data kinds outside this set.
     */
    fun isValidMimeType(mimeType: String?): Boolean {
        return !arrayListOf(
            "vnd.android.cursor.item/contact_position",
            "vnd.android.cursor.item/phone_v2",
            "vnd.android.cursor.item/group_membership",
            "vnd.android.cursor.item/photo",
            "vnd.android.cursor.item/identity",
            "vnd.android.cursor.item/email_v2",
            "vnd.android.cursor.item/note",
            "vnd.android.cursor.item/nickname",
            "vnd.android.cursor.item/group_membership",
            "vnd.android.cursor.item/name",
            "vnd.android.cursor.item/postal-address_v2",
            "vnd.android.cursor.item/website",
            "vnd.android.cursor.item/im",
            "vnd.android.cursor.item/organization",
            "vnd.android.cursor.item/relation",
            "vnd.android.cursor.item/contact_event",
            "vnd.android.cursor.item/sip_address",
            "vnd.com.google.cursor.item/contact_user_defined_field",
            "vnd.com.google.cursor.item/contact_misc"
        ).contains(mimeType)
    }

    /**
     * Returns the longest non-null, non-empty entry. On ties the earliest one wins, because
     * getLongestString only replaces on a strictly greater length. All-empty or empty input gives
     * null.
     */
    fun getLabel(dataArray: Array<String?>): String? {
        val dataArrayList = ArrayList<String>()
        for (i in dataArray.indices) {
            if (dataArray[i] != null && dataArray[i]?.length != 0) {
                dataArray[i]?.let { dataArrayList.add(it) }
            }
        }
        return getLongestString(dataArrayList)
    }

    /**
     * maxLen starts at 0, so an empty string can never be chosen.
     */
    private fun getLongestString(strings: ArrayList<String>): String? {
        var maxString: String? = null
        var maxLen = 0
        for (s in strings) {
            if (s.length > maxLen) {
                maxLen = s.length
                maxString = s
            }
        }
        return maxString
    }

    /**
     * Turns an ISO 8601 period such as "P3D", "P1W" or "P6M" into display text. Only the listed
     * periods are known; any other value becomes "".
     */
    @Suppress("deprecation")
    fun String.getHumanReadableNewSubscriptionString(context: Context) = when (this) {
        "P1D" -> String.format(context.getString(R.string.days_count), "1")
        "P2D" -> String.format(context.getString(R.string.days_count), "2")
        "P3D" -> String.format(context.getString(R.string.days_count), "3")
        "P4D" -> String.format(context.getString(R.string.days_count), "4")
        "P5D" -> String.format(context.getString(R.string.days_count), "5")
        "P6D" -> String.format(context.getString(R.string.days_count), "6")
        "P7D" -> String.format(context.getString(R.string.days_count), "7")
        "P1W" -> "1 ${context.getString(R.string.week)}"
        "P1M" -> context.getString(R.string.month)
        "P3M" -> String.format(context.getString(R.string.monthly_count), "3")
        "P6M" -> String.format(context.getString(R.string.monthly_count), "6")
        "P1Y" -> context.getString(R.string.yearly)
        else -> ""
    }

    /**
     * Looks the MIME type up from the file name's extension, lowercased in the default locale. Any
     * null result becomes "audio/mp3", so the function never returns null.
     */
    fun File.getMimeType(context: Context?): String {
        var mimeType: String?
        val uri = Uri.fromFile(this)
        mimeType = if (uri.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            context?.contentResolver?.getType(uri)
        } else {
            val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
        }

        if (mimeType == null) {
            mimeType = "audio/mp3"
        }
        return mimeType
    }

    /**
     * Builds an anchored adaptive banner size whose width is given in dp. The width argument is in
     * pixels; 0 means the full display width. Example: 1080 px at density 2.625 gives 411 dp. A
     * null activity returns the fixed BANNER size.
     */
    fun getAdaptiveAdSize(activity: Activity?, width: Int): AdSize {
        // Use the given width, or the full screen width when it is 0.

        val display = activity?.windowManager?.defaultDisplay
        val outMetrics = DisplayMetrics()
        display?.getMetrics(outMetrics)

        val density = outMetrics.density
        // takeIf turns 0 into null, so the elvis falls back to the display's pixel width.
        val adWidthPixels = width.takeIf { it != 0 }?.toFloat() ?: outMetrics.widthPixels.toFloat()
        // Pixels divided by density give dp, truncated toward zero by toInt.
        val adWidth = (adWidthPixels / density).toInt()

        // Anchored adaptive banner for that width, or a standard banner without an activity.
        return activity?.let {
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                it, adWidth
            )
        } ?: AdSize.BANNER
    }

    /**
     * Fixed device identifiers, placed in a new mutable list on each call so callers cannot alter
     * a shared list.
     */
    fun getAdmobTestDeviceIds(): List<String> {
        val list = ArrayList<String>()

        list.add("7948475E770839742B80E503594D0121")
        list.add("F32F6F791F5648BA84D33899649C2EFF")
        list.add("C5CC5735A3083990C87FC79B016298B4")
        list.add("FC459BA5935497D8B60A61D66BC72417")
        list.add("56F60D99DE9A5FB07A4C3FDE045A14C5")
        list.add("F0C2CD7AD843174A38FE8D51EE78BA4A")
        list.add("52AC7D2F4BEBB18C621FD06525FCCA69")

        list.add("AD5C8A314579A4E5C50D6860A46A6967")
        list.add("F0AD186CF97AB96A7B9F4EDB8943BD21")
        list.add("93F04AC603B824D131C1591C26D710F1")
        list.add("94A0611DBD60307A9E07A473490E2A2F")
        list.add("B929B62F04687A5FA9AC26991843C87A")

        return list
    }

    /**
     * Fixed device identifiers, rebuilt into a new list on each call.
     */
    fun getFacebookTestDeviceIds(): Collection<String> {
        val list = ArrayList<String>()

        list.add("9a1558b9-8191-4167-85ba-bcd83dad0386")
        list.add("4ccb2268-b524-43a9-ad20-1cc75b295134")
        list.add("b0ad290a-34c5-4906-9367-b38cfedea48d")
        list.add("50e6b88d-cc27-4b60-a0ea-4fca5b9fd325")
        list.add("1c8c695b-8ced-497c-a615-0317fa75a1aa")
        list.add("080e53d4-383f-4121-b9d7-409d3dde1cf9")
        list.add("08cc3f24d-80a1-42ac-b7dd-012da88bc9e3")
        list.add("8cc3f24d-80a1-42ac-b7dd-012da88bc9e3")
        list.add("f9e0e5fb-3676-459b-b0b4-0e42a39668fd")
        list.add("94ac5f23-1e4b-440e-8d24-9762fd920e3e")
        list.add("d7ec928c-7d48-48c6-b211-c9edeed6d593")
        list.add("a0904dec-801f-44bb-bdd9-2463b1e12304")
        list.add("00deeabb-1422-4068-8715-45fc04708046")

        return list
    }

    /**
     * Creates belbezo/fake_call under filesDir if needed. The image path is fixed, so each save
     * replaces the previous one.
     */
    fun getFakeCallerImage(context: Context?): File {
        val file = File(context?.filesDir, "belbezo")
        if (!file.exists()) {
            file.mkdirs()
        }
        val videoFolder = File(file, "fake_call")
        if (!videoFolder.exists()) {
            videoFolder.mkdir()
        }
        return File(videoFolder, "fake_call_image.png")
    }
    /**
     * Creates the app folder and fake_call_audio under filesDir if missing, then returns a new
     * .wav path named by the current millisecond. The file itself is not created, so each call
     * gives a distinct target.
     */
    fun getFakeCallAudioFile(context: Context?): File {
        val file = File(context?.filesDir, "belbezo")
        if (!file.exists()) {
            file.mkdirs()
        }
        val videoFolder = File(file, "fake_call_audio")
        if (!videoFolder.exists()) {
            videoFolder.mkdir()
        }
        return File(videoFolder, "${System.currentTimeMillis()}.wav")
    }
    /**
     * Returns the same fake_call_audio folder that getFakeCallAudioFile writes into, creating it
     * first if it is missing.
     */
    fun getFakeAudioFolder(context: Context?): File {
        val file = File(context?.filesDir, "belbezo")
        if (!file.exists()) {
            file.mkdirs()
        }
        val videoFolder = File(file, "fake_call_audio")
        if (!videoFolder.exists()) {
            videoFolder.mkdirs()
        }
        return videoFolder
    }

    /**
     * Fixed path in fake_call_ringtone, so each saved ringtone replaces the one before it. Only
     * the folders are created here.
     */
    fun getFakeRingtoneFile(context: Context?): File {
        val file = File(context?.filesDir, "belbezo")
        if (!file.exists()) {
            file.mkdirs()
        }
        val videoFolder = File(file, "fake_call_ringtone")
        if (!videoFolder.exists()) {
            videoFolder.mkdirs()
        }
        return File(videoFolder, "fake_ringtone.mp3")
    }

    /**
     * App-specific external Ringtones folder; null when the context is null or external storage is
     * unavailable.
     */
    fun getRingtoneFolder(context: Context?): File? {
        val file = context?.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)
        return file
    }

    /**
     * Path of filePath inside the call_button folder, or null when filePath is null. The folders
     * are created even when null is returned.
     */
    fun getCallButtonIDFolder(context: Context?, filePath: String?): File? {
        val file = File(context?.filesDir, "belbezo")
        if (!file.exists()) {
            file.mkdirs()
        }
        val videoFolder = File(file, "call_button")
        if (!videoFolder.exists()) {
            videoFolder.mkdirs()
        }
        // absoluteFile resolves the path against the working directory only if filesDir itself was
        // relative.
        return filePath?.let { File(videoFolder, it) }?.absoluteFile
    }

    /**
     * Ensures the wallpaper folders exist and returns the photo folder's absolute path.
     */
    fun getWallpaperPhotoFolder(context: Context?): File {
        val file = File(context?.filesDir, "belbezo")
        if (!file.exists()) {
            file.mkdirs()
        }
        val videoFolder = File(file, "wallpapers")
        if (!videoFolder.exists()) {
            videoFolder.mkdirs()
        }
        // The photo folder is created directly under belbezo, next to wallpapers, not inside it.
        val photoFolder = File(file, "photo")
        if (!photoFolder.exists()) {
            photoFolder.mkdirs()
        }
        // A File with an empty child name keeps the parent's path, so this is the photo folder
        // itself.
        return File(photoFolder, "").absoluteFile
    }

    fun getWallpaperVideoFolder(context: Context?): File {
        val file = File(context?.filesDir, "belbezo")
        if (!file.exists()) {
            file.mkdirs()
        }
        val videoFolder = File(file, "wallpapers")
        if (!videoFolder.exists()) {
            videoFolder.mkdirs()
        }
        // Like the photo folder, videos sits directly under belbezo.
        val photoFolder = File(file, "videos")
        if (!photoFolder.exists()) {
            photoFolder.mkdirs()
        }
        // As with the photo folder, the empty child name yields the videos folder itself.
        val videoFile = File(photoFolder, "")
        return videoFile.absoluteFile
    }

    private fun isFineLocationPermissionGranted(context: Context): Boolean {
        return isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun isBackgroundPermissionGranted(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            isFineLocationPermissionGranted(context)
        }
    }

    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks ACCESS_FINE_LOCATION only; a null context is false.
     */
    fun hasLocationPermission(context: Context?): Boolean {
        return context !=null && isFineLocationPermissionGranted(context)
    }

    /**
     * Opens this app's system details screen in a new task. NO_HISTORY and EXCLUDE_FROM_RECENTS
     * keep it out of the back stack and the recents list.
     */
    fun openAppSetting(context: Context?) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The "package:" scheme tells the settings screen which app to show.
        intent.data = Uri.parse("package:" + context?.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        context?.startActivity(intent)
    }

    /**
     * Asks RoleManager whether this app holds the dialer role. Returns null for a null context or
     * when the service is unavailable; RoleManager exists from API 29.
     */
    fun isDefaultCallerId(context: Context?): Boolean? {
        val roleManager = context?.getSystemService(RoleManager::class.java)
        return roleManager?.isRoleHeld(RoleManager.ROLE_DIALER)
    }

    /**
     * Compares this package with TelecomManager's default dialer package. The context must be
     * non-null, because the cast to the non-null TelecomManager type throws otherwise.
     */
    fun isDefaultDialer(context: Context?): Boolean {
        val telecomManager: TelecomManager = context?.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        val currPackageName = context.packageName

        return currPackageName.equals(telecomManager.defaultDialerPackage)
    }

    /**
     * Suspends while ZipUtil unpacks the archive on the IO dispatcher. It returns false for a null
     * path or any exception and true once unpack returns.
     */
    suspend fun unzip(targetZipFilePath: String?, destinationFolderPath: String?): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                if (targetZipFilePath == null || destinationFolderPath == null)
                    return@withContext false

                ZipUtil.unpack(File(targetZipFilePath), File(destinationFolderPath))
                return@withContext true
            } catch (e: Exception) {
                return@withContext false
            }
        }
    }

    /**
     * True only when an active network reports itself connected; a null context or no active
     * network gives false.
     */
    fun isInternetConnected(context: Context?): Boolean {
        var isConnected = false
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork: NetworkInfo? = connectivityManager?.activeNetworkInfo
        isConnected = activeNetwork?.isConnected == true
        return isConnected
    }

    /**
     * Copies the active remote config values into Preferences, then calls callback on the same
     * thread. Only already activated values are read here; a key with no value gives the library's
     * default: "" for strings, 0 for longs, false for booleans.
     */
    fun setFirebaseParams(
        context: Context,
        firebaseRemoteConfig: FirebaseRemoteConfig,
        callback: (() -> Unit),
    ) {
        Preferences.setAdType(
            context,
            firebaseRemoteConfig.getString("AdType")
        )
        Preferences.setAppOpenAdType(
            context,
            firebaseRemoteConfig.getString("AppOpenAdType")
        )
        Preferences.setRewardAdType(
            context,
            firebaseRemoteConfig.getString("RewardAdType")
        )
        Preferences.setAdmobAdFailedAdType(
            context,
            firebaseRemoteConfig.getString("AdmobFailAdType")
        )
        Preferences.setAdmobAdxFailedAdType(
            context,
            firebaseRemoteConfig.getString("AdxFailAdType")
        )
        Preferences.setFacebookFailedAdType(
            context,
            firebaseRemoteConfig.getString("FacebookFailAdType")
        )
        Preferences.setAdmobAdJson(
            context,
            firebaseRemoteConfig.getString("ad_ids")
        )
        Preferences.setAdmobAdJsonV1(
            context,
            firebaseRemoteConfig.getString("admob_ad_ids")
        )
        Preferences.setAdmobAdJsonV2(
            context,
            firebaseRemoteConfig.getString("new_admob_ad_ids")
        )
        Preferences.setAdmobAdxJson(
            context,
            firebaseRemoteConfig.getString("adx_ids")
        )
        Preferences.setFacebookAdJson(
            context,
            firebaseRemoteConfig.getString("facebook_ids")
        )
        Preferences.setAPIUrl(
            context,
            firebaseRemoteConfig.getString("url")
        )
        // Stored as a Long in seconds, matching the setter's name; a missing key stores 0.
        Preferences.setADLoadCapSeconds(
            context,
            firebaseRemoteConfig.getLong("InterstitialCap")
        )
        Preferences.setOpenAdDisplay(context, firebaseRemoteConfig.getBoolean("is_open_app_ad"))
        Preferences.setDialerBottomAdDisplay(context, firebaseRemoteConfig.getBoolean("is_dialer_bottom_ad"))
        Preferences.setNativeCallBackAdDisplay(context, firebaseRemoteConfig.getBoolean("is_call_back_native"))
        Preferences.setMonedataEnable(context, firebaseRemoteConfig.getBoolean("is_monedata_enable"))
        Preferences.setSplashAdEnable(context, firebaseRemoteConfig.getBoolean("is_splash_ad_enable"))
        Preferences.setOverlayAdEnable(context, firebaseRemoteConfig.getBoolean("is_overlay_ad_enable"))
        Preferences.setPremiumScreenOpenCount(context, firebaseRemoteConfig.getLong("premium_screen_open_count"))
        // Runs only after every value above has been written.
        callback.invoke()
    }

    /**
     * Marks the Data row with this id as both primary and super primary. -1 and null leave
     * everything unchanged: -1 returns early, and null produces no URI.
     */
    fun setSuperPrimary(context: Context, contactRawId: Long?) {
        if (contactRawId != null && contactRawId == -1L) {
            return
        }
        val updateValues = ContentValues(2)
        updateValues.put(ContactsContract.Data.IS_SUPER_PRIMARY, 1)
        updateValues.put(ContactsContract.Data.IS_PRIMARY, 1)
        // The id is appended to Data.CONTENT_URI, so it addresses a single data row, not a raw
        // contact.
        val uri: Uri? =
            contactRawId?.let {
                ContentUris.withAppendedId(
                    ContactsContract.Data.CONTENT_URI,
                    it
                )
            }
        uri?.let { context.contentResolver.update(it, updateValues, null, null) }
    }

    /**
     * Formats milliseconds as [h:]m:ss. Hours appear only when above 0, and minutes are not
     * zero-padded. Example: 3725000 ms is 1 h with 125000 ms left, which is 2 min and 5 s, giving
     * "1:2:05". 65000 ms gives "1:05".
     */
    fun formatMilliSecond(milliseconds: Long): String {
        var finalTimerString = ""
        var secondsString = ""

        // Convert total duration into time
        val hours = (milliseconds / (1000 * 60 * 60)).toInt()
        // The remainder after whole hours is divided into whole minutes.
        val minutes = (milliseconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val seconds = ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000).toInt()
        // Add hours if there
        if (hours > 0) {
            finalTimerString = "$hours:"
        }

        // Prepending 0 to seconds if it is one digit
        secondsString = if (seconds < 10) {
            "0$seconds"
        } else {
            "" + seconds
        }
        finalTimerString = "$finalTimerString$minutes:$secondsString"

        // return timer string
        return finalTimerString
    }

    /**
     * Reads a text file line by line and joins the lines with no separator, so "a\nb" becomes
     * "ab". A null path or any read error, including a missing file, returns "".
     */
    fun readFromFile(path: String?): String? {
        var fileInputStream: FileInputStream? = null
        try {
            fileInputStream = if (path != null) File(path).inputStream() else null
            if (fileInputStream != null) {
                val inputStreamReader = InputStreamReader(fileInputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                val stringBuilder = StringBuilder()
                var lines: String? = bufferedReader.readLine()
                while (lines != null) {
                    // readLine strips line endings, and none are added back here.
                    stringBuilder.append(lines)
                    lines = bufferedReader.readLine()
                }
                fileInputStream.close()
                return stringBuilder.toString()
            }
        } catch (e: java.lang.Exception) {
            Log.e("FileToJson", "File not found: $e")
        }
        return ""
    }

    fun resourceToUri(context: Context, resID: Int): Uri? {
        return Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    context.resources.getResourcePackageName(resID) + '/' +
                    context.resources.getResourceTypeName(resID) + '/' +
                    context.resources.getResourceEntryName(resID)
        )
    }

    /**
     * packageName must be a flattened ComponentName of the form "pkg/class". unflattenFromString
     * gives null without a '/', and the result is then null; empty inputs are also null.
     */
    fun composePhoneAccountHandle(packageName: String?, accountId: String?): PhoneAccountHandle? {
        return if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(accountId)) {
            null
        } else {
            val componentName = packageName?.let { ComponentName.unflattenFromString(it) }
            if (componentName != null && accountId != null) PhoneAccountHandle(componentName, accountId) else null
        }
    }

    fun getAccountLabel(context: Context?, accountHandle: PhoneAccountHandle?): String? {
        return getAccountOrNull(context, accountHandle)?.label?.toString()
    }

    /**
     * Highlight color of the account, or 0 when no account is found.
     */
    fun getAccountColor(context: Context?, accountHandle: PhoneAccountHandle?) =
        TelecomUtil.getPhoneAccount(
            context,
            accountHandle
        )?.highlightColor ?: 0

    /**
     * Fetches the account only when the device has at least one call-capable account. A null
     * context, no such account, or any exception returns null.
     */
    fun getAccountOrNull(
        context: Context?,
        accountHandle: PhoneAccountHandle?,
    ) = try {
        if (context != null && TelecomUtil.getCallCapablePhoneAccounts(context).isNotEmpty()) {
            TelecomUtil.getPhoneAccount(context, accountHandle)
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
