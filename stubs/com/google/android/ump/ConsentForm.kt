// Stand-in for Google UMP's com.google.android.ump.ConsentForm: only its dismissal callback is used.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}
