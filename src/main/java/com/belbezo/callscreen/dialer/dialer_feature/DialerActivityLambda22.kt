/*
 * Gathers DialerActivity's permission and billing callbacks in one object. The PermissionX
 * callbacks supply the dialog texts for explaining denied permissions and for sending the user to
 * settings. On the final result, they schedule the background job and log an analytics event. The
 * billing callback turns a purchase query into the stored payload and the activity's isProUser
 * flag.
 */
package com.belbezo.callscreen.dialer.dialer_feature

import android.os.Bundle
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.JobSchedulerHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class DialerActivityLambda22(
    private val activity: DialerActivity
) : ExplainReasonCallback, ForwardToSettingsCallback, RequestCallback, PurchasesResponseListener {

    override fun onExplainReason(
        scope: ExplainScope,
        deniedList: List<String>,
    ) {
        val message = activity.getString(R.string.all_permission_description)
        val positiveText = activity.getString(R.string.ok)
        val negativeText = activity.getString(R.string.cancel)
        // The dialog covers only the denied permissions and uses one shared description for all of
        // them.
        scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
    }

    override fun onForwardToSettings(
        scope: ForwardScope,
        deniedList: List<String>,
    ) {
        val message = activity.getString(R.string.allow_all_permission_from_setting)
        val positiveText = activity.getString(R.string.ok)
        val negativeText = activity.getString(R.string.cancel)
        scope.showForwardToSettingsDialog(deniedList, message, positiveText, negativeText)
    }

    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>,
    ) {
        // The background job is scheduled only when every requested permission was granted. A
        // partial grant is logged as a decline.
        if (allGranted) {
            JobSchedulerHelper.scheduleBackgroundJob(activity.applicationContext)
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity.applicationContext)
            firebaseAnalytics.logEvent("accept_all_permission", Bundle().apply {
                putString("accept_all_permission", "true")
            })
        } else {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity.applicationContext)
            firebaseAnalytics.logEvent("decline_all_permission", Bundle().apply {
                putString("decline_all_permission", "true")
            })
        }
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: List<Purchase>,
    ) {

        // An empty list clears the stored payload and revokes pro status. A non-empty list with no
        // PURCHASED entry, such as one holding only pending purchases, leaves both unchanged.
        if (purchases.isNotEmpty()) {
            purchases.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // An acknowledged purchase grants pro status right away without an acknowledge
                    // call.
                    if (!purchase.isAcknowledged) {
                        val purchaseToken = purchase.purchaseToken
                        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchaseToken).build()
                        // For an unacknowledged purchase, pro status is set only inside the
                        // acknowledge callback, so it arrives asynchronously. If billingClient is
                        // null, the safe call skips the acknowledge, and nothing is stored.
                        activity.billingClient?.acknowledgePurchase(acknowledgeParams) { result ->
                            try {
                                // When several purchases are handled, each one overwrites the
                                // payload, so the token kept belongs to whichever is handled last.
                                Preferences.setPayload(
                                    activity.applicationContext,
                                    purchase.purchaseToken
                                )
                                activity.isProUser = true
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        Preferences.setPayload(
                            activity.applicationContext,
                            purchase.purchaseToken
                        )
                        activity.isProUser = true
                    }
                }
            }
        } else {
            Preferences.setPayload(activity.applicationContext, null)
            activity.isProUser = false
        }
    }
}
