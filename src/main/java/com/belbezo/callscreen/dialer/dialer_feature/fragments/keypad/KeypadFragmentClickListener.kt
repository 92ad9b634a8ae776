/*
 * Handles a keypad dialog button by either sending a dialed special code to the system or passing
 * a number on to the phone account chooser. The public constructor used fixes which path runs.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.keypad

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import com.belbezo.callscreen.dialer.utils.FunctionHelper

/**
 * The two public constructors differ only in argument order: text first selects the code path (id
 * 0), fragment first selects the account chooser.
 */
class KeypadFragmentClickListener private constructor(private val classId: Int, private val fragment: KeypadFragment, private val text: String) : DialogInterface.OnClickListener {

    constructor(text: String, fragment: KeypadFragment) : this(0, fragment, text)

    constructor(fragment: KeypadFragment, text: String) : this(1, fragment, text)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (classId) {
            0 -> {
                try {
                    // Strip the four characters before and after the dialed code
                    val code = text.substring(4, text.length - 4)
                    // From Android O the code goes through sendDialerSpecialCode; older versions
                    // broadcast the SECRET_CODE intent with an android_secret_code URI instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        fragment.activity?.getSystemService(TelephonyManager::class.java)?.sendDialerSpecialCode(code)
                        fragment.clearDialerTexts()
                    } else {
                        val intent = Intent("android.provider.Telephony.SECRET_CODE", Uri.parse("android_secret_code://$code"))
                        fragment.activity?.sendBroadcast(intent)
                        fragment.clearDialerTexts()
                    }
                } catch (_: Exception) {
                    // Text shorter than eight characters makes substring throw; that and any
                    // failure to send still clear the dialer text.
                    fragment.clearDialerTexts()
                }
            }
            else -> {
                // Here text is the number itself, handed on unchanged.
                FunctionHelper.startPhoneAccountChooseActivity(fragment.activity, text)
            }
        }
    }
}
