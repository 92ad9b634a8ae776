package com.belbezo.callscreen.dialer.privacy_setting

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Passed only because the form API needs a dismissal callback.
 */
class PrivacySettingActivityConsentFormListener : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        // Nothing to do when the privacy options form is closed.
    }
}
