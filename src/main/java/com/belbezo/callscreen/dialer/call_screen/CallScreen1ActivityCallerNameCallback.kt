/*
 * Writes the looked-up caller name, or the bare number when no name was found, into
 * CallScreen1Activity's binding for one call. classId tells which layout is showing. Variants 5
 * and 7 have only the accept-button label. Every other id fills the number and decline labels with
 * the name or number, and fills the state and merge labels with the phone account label.
 */
package com.belbezo.callscreen.dialer.call_screen

import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.CallObject
import com.belbezo.callscreen.dialer.utils.FunctionHelper

/**
 * Callback that fills caller-identity text on the call screen once a caller name has been looked
 * up; classId selects which screen layout's views get written.
 */
class CallScreen1ActivityCallerNameCallback(
    private val activity: CallScreen1Activity,
    private val `object`: CallObject,
    private val classId: Int
) : Function1<String, Unit> {
    
    /**
     * An empty callerName means no name was found, so the raw number from the call handle is shown
     * instead.
     */
    override fun invoke(callerName: String) {
        // Variants 5 and 7 only fill the accept button; all others fill number, decline and account labels
        when (classId) {
            7, 5 -> {
                if (callerName.isEmpty()) {
                    // schemeSpecificPart of a tel: handle is the number itself; if the call,
                    // details or handle is null, the text is set to null.
                    activity.binding.txtBtnAccept.text = `object`.call?.details?.handle?.schemeSpecificPart
                } else {
                    // The accept label takes the name alone, so in these variants the number is
                    // not shown next to it.
                    activity.binding.txtBtnAccept.text = callerName
                }
            }
            else -> {
                // txtCallNumber and txtDecline always receive the same text, either the name or
                // the number.
                if (callerName.isEmpty()) {
                    activity.binding.txtCallNumber.text = `object`.call?.details?.handle?.schemeSpecificPart
                    activity.binding.txtDecline.text = `object`.call?.details?.handle?.schemeSpecificPart
                    // With no name, the account label is shown alone, since the number already
                    // fills the name fields.
                    var provider: String? = FunctionHelper.getAccountLabel(
                        activity.applicationContext, `object`.call?.details?.accountHandle
                    )
                    activity.binding.txtCallState.text = provider
                    
                    // Looked up again with the same account handle, so both labels get the same
                    // account text.
                    provider = FunctionHelper.getAccountLabel(
                        activity.applicationContext, `object`.call?.details?.accountHandle
                    )
                    activity.binding.txtFunctionAddCallMergeCall.text = provider
                } else {
                    activity.binding.txtCallNumber.text = callerName
                    activity.binding.txtDecline.text = callerName
                    
                    val provider: String? = FunctionHelper.getAccountLabel(activity.applicationContext, `object`.call?.details?.accountHandle)
                    // With a name, the status line pairs the account label with the number, so the
                    // number stays visible somewhere.
                    val callDetailsLabel = String.format(
                        activity.getString(R.string.phone_account_name_and_number), provider, `object`.call?.details?.handle?.schemeSpecificPart
                    )
                    activity.binding.txtCallState.text = callDetailsLabel
                    
                    // Builds the same label again, with a fresh account lookup, for
                    // txtFunctionAddCallMergeCall.
                    val label = String.format(
                        activity.getString(R.string.phone_account_name_and_number), FunctionHelper.getAccountLabel(activity.applicationContext, `object`.call?.details?.accountHandle), `object`.call?.details?.handle?.schemeSpecificPart
                    )
                    activity.binding.txtFunctionAddCallMergeCall.text = label
                }
            }
        }
    }
}
