// Stand-in for Google UMP's com.google.android.ump.ConsentInformation: the user's consent state.
package com.google.android.ump

import android.app.Activity

interface ConsentInformation {
    fun canRequestAds(): Boolean

    fun getPrivacyOptionsRequirementStatus(): PrivacyOptionsRequirementStatus

    fun requestConsentInfoUpdate(
        activity: Activity?,
        params: ConsentRequestParameters,
        onConsentInfoUpdateSuccessListener: OnConsentInfoUpdateSuccessListener,
        onConsentInfoUpdateFailureListener: OnConsentInfoUpdateFailureListener
    )

    /**
     * Unlike Google UMP, which also has UNKNOWN, this stub has only two statuses.
     */
    enum class PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}
