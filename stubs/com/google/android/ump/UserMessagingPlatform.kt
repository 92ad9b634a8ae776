// Stand-in for Google UMP's com.google.android.ump.UserMessagingPlatform: consent is not required,
// ads may be requested, and no form is ever shown. The privacy-options requirement status is
// NOT_REQUIRED unless a test sets privacyOptionsRequirementStatus.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    /** What ConsentInformation.getPrivacyOptionsRequirementStatus answers; tests may change it. */
    @JvmStatic
    var privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED

    private val consentInformation = object : ConsentInformation {
        override fun canRequestAds(): Boolean = true

        override fun getPrivacyOptionsRequirementStatus() = privacyOptionsRequirementStatus

        override fun requestConsentInfoUpdate(
            activity: Activity?,
            params: ConsentRequestParameters,
            onConsentInfoUpdateSuccessListener: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onConsentInfoUpdateFailureListener: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            // Calls the success listener before this call returns and never the failure listener,
            // ignoring activity and params; the library answers only after it has asked its server
            // for the consent state.
            onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess()
        }
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    /** No consent form is required, so the listener is told at once that nothing was shown. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(
        activity: Activity?,
        listener: ConsentForm.OnConsentFormDismissedListener
    ) {
        listener.onConsentFormDismissed(null)
    }

    /** There is no privacy options form; the listener is told it was closed. */
    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(null)
    }
}
