/*
 * Fills the call screen's caller text views once a caller name is known, and falls back to the raw
 * number when the name is empty. An instance is built from the activity, the call wrapper and a
 * small integer variant. Because it implements (String) -> Unit, it can be handed to any code that
 * later delivers a name string. Each invocation reads the call details fresh through the
 * CallObject and writes straight into the activity's view binding. As with any Android view
 * update, it has to run on the main thread.
 */
package com.belbezo.callscreen.dialer.call_screen

import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.utils.CallObject
import com.belbezo.callscreen.dialer.utils.FunctionHelper

/**
 * The three constructor values are held for the object's lifetime. callNumber only chooses which
 * views are written, while the text always comes from callObject at the moment of invocation.
 */
class CallScreenCallerNameAction(
    private val callScreenActivity: CallScreen1Activity,
    private val callObject: CallObject,
    private val callNumber: Int
) : (String) -> Unit {

    // Variants 5 and 7 fill in the held caller's name; every other variant fills the main caller's name and number.
    override fun invoke(name: String) {
        // Any callNumber outside 0 to 8, negatives included, lands in the else branch, which
        // behaves like the main-caller branches. For example, callNumber 12 with name "Ann" sets
        // txtCallerName to Ann and leaves the held-caller view untouched.
        when (callNumber) {
            // Branches 0 through 4, 6, 8 and else have identical bodies, so a change to how the
            // main caller is shown must be copied into every one of them to keep the variants
            // consistent.
            0 -> {
                // Only emptiness is tested, so a name made of spaces counts as a real name and is
                // shown as is.
                if (name.isEmpty()) {
                    // schemeSpecificPart is the part of the handle URI after the scheme, so a
                    // handle of tel:5551234 shows 5551234. If call, details or handle is null, the
                    // whole safe-call chain yields null and the view is given null text.
                    callScreenActivity.binding.txtCallerName.text =
                        callObject.call?.details?.handle?.schemeSpecificPart
                    // With no name, the second line carries only the account label, because the
                    // number has already moved up into the name line.
                    callScreenActivity.binding.txtCallNumber.text =
                        FunctionHelper.getAccountLabel(
                            callScreenActivity.applicationContext,
                            callObject.call?.details?.accountHandle
                        )
                } else {
                    callScreenActivity.binding.txtCallerName.text = name
                    // With a name, the number drops to the second line and is combined with the
                    // account label through the phone_account_name_and_number resource, which
                    // receives the label as its first argument and the number as its second.
                    callScreenActivity.binding.txtCallNumber.text = String.format(
                        callScreenActivity.getString(R.string.phone_account_name_and_number),
                        FunctionHelper.getAccountLabel(
                            callScreenActivity.applicationContext,
                            callObject.call?.details?.accountHandle
                        ),
                        callObject.call?.details?.handle?.schemeSpecificPart
                    )
                }
            }
            // Variant 1 repeats variant 0 exactly, so the two produce the same view state for the
            // same name and call.
            1 -> {
                if (name.isEmpty()) {
                    callScreenActivity.binding.txtCallerName.text =
                        callObject.call?.details?.handle?.schemeSpecificPart
                    callScreenActivity.binding.txtCallNumber.text =
                        FunctionHelper.getAccountLabel(
                            callScreenActivity.applicationContext,
                            callObject.call?.details?.accountHandle
                        )
                } else {
                    callScreenActivity.binding.txtCallerName.text = name
                    callScreenActivity.binding.txtCallNumber.text = String.format(
                        callScreenActivity.getString(R.string.phone_account_name_and_number),
                        FunctionHelper.getAccountLabel(
                            callScreenActivity.applicationContext,
                            callObject.call?.details?.accountHandle
                        ),
                        callObject.call?.details?.handle?.schemeSpecificPart
                    )
                }
            }
            // Variant 2 writes the same two main-caller views as variant 0, in the same order.
            2 -> {
                if (name.isEmpty()) {
                    callScreenActivity.binding.txtCallerName.text =
                        callObject.call?.details?.handle?.schemeSpecificPart
                    callScreenActivity.binding.txtCallNumber.text =
                        FunctionHelper.getAccountLabel(
                            callScreenActivity.applicationContext,
                            callObject.call?.details?.accountHandle
                        )
                } else {
                    callScreenActivity.binding.txtCallerName.text = name
                    callScreenActivity.binding.txtCallNumber.text = String.format(
                        callScreenActivity.getString(R.string.phone_account_name_and_number),
                        FunctionHelper.getAccountLabel(
                            callScreenActivity.applicationContext,
                            callObject.call?.details?.accountHandle
                        ),
                        callObject.call?.details?.handle?.schemeSpecificPart
                    )
                }
            }
            3 -> {
                if (name.isEmpty()) {
                    callScreenActivity.binding.txtCallerName.text =
                        callObject.call?.details?.handle?.schemeSpecificPart
                    callScreenActivity.binding.txtCallNumber.text =
                        FunctionHelper.getAccountLabel(
                            callScreenActivity.applicationContext,
                            callObject.call?.details?.accountHandle
                        )
                } else {
                    callScreenActivity.binding.txtCallerName.text = name
                    callScreenActivity.binding.txtCallNumber.text = String.format(
                        callScreenActivity.getString(R.string.phone_account_name_and_number),
                        FunctionHelper.getAccountLabel(
                            callScreenActivity.applicationContext,
                            callObject.call?.details?.accountHandle
                        ),
                        callObject.call?.details?.handle?.schemeSpecificPart
                    )
                }
            }
            // Variant 4 is still a main-caller variant; only 5 and 7 break the pattern.
            4 -> {
                if (name.isEmpty()) {
                    callScreenActivity.binding.txtCallerName.text =
                        callObject.call?.details?.handle?.schemeSpecificPart
                    callScreenActivity.binding.txtCallNumber.text =
                        FunctionHelper.getAccountLabel(
                            callScreenActivity.applicationContext,
                            callObject.call?.details?.accountHandle
                        )
                } else {
                    callScreenActivity.binding.txtCallerName.text = name
                    callScreenActivity.binding.txtCallNumber.text = String.format(
                        callScreenActivity.getString(R.string.phone_account_name_and_number),
                        FunctionHelper.getAccountLabel(
                            callScreenActivity.applicationContext,
                            callObject.call?.details?.accountHandle
                        ),
                        callObject.call?.details?.handle?.schemeSpecificPart
                    )
                }
            }
            // The held-call variants write nothing to txtCallerName or txtCallNumber, so the
            // active caller's text stays as it was when the held call's name arrives.
            5 -> {
                // No account label or number line exists for a held caller, so an empty name just
                // puts the handle's number into the single held-caller line.
                if (name.isEmpty()) {
                    callScreenActivity.binding.txtHoldCallerName.text =
                        callObject.call?.details?.handle?.schemeSpecificPart
                } else {
                    callScreenActivity.binding.txtHoldCallerName.text = name
                }
            }
            // Variant 6 sits between the two held variants but writes the main-caller views like
            // variant 0.
            6 -> {
                if (name.isEmpty()) {
                    callScreenActivity.binding.txtCallerName.text =
                        callObject.call?.details?.handle?.schemeSpecificPart
                    callScreenActivity.binding.txtCallNumber.text =
                        FunctionHelper.getAccountLabel(
                            callScreenActivity.applicationContext,
                            callObject.call?.details?.accountHandle
                        )
                } else {
                    callScreenActivity.binding.txtCallerName.text = name
                    callScreenActivity.binding.txtCallNumber.text = String.format(
                        callScreenActivity.getString(R.string.phone_account_name_and_number),
                        FunctionHelper.getAccountLabel(
                            callScreenActivity.applicationContext,
                            callObject.call?.details?.accountHandle
                        ),
                        callObject.call?.details?.handle?.schemeSpecificPart
                    )
                }
            }
            // Variant 7 mirrors variant 5. For example, name "Bob" sets txtHoldCallerName to Bob
            // and changes nothing else.
            7 -> {
                if (name.isEmpty()) {
                    callScreenActivity.binding.txtHoldCallerName.text =
                        callObject.call?.details?.handle?.schemeSpecificPart
                } else {
                    callScreenActivity.binding.txtHoldCallerName.text = name
                }
            }
            // Variant 8 is the last explicit value and writes the main-caller views like variant
            // 0.
            8 -> {
                if (name.isEmpty()) {
                    callScreenActivity.binding.txtCallerName.text =
                        callObject.call?.details?.handle?.schemeSpecificPart
                    callScreenActivity.binding.txtCallNumber.text =
                        FunctionHelper.getAccountLabel(
                            callScreenActivity.applicationContext,
                            callObject.call?.details?.accountHandle
                        )
                } else {
                    callScreenActivity.binding.txtCallerName.text = name
                    callScreenActivity.binding.txtCallNumber.text = String.format(
                        callScreenActivity.getString(R.string.phone_account_name_and_number),
                        FunctionHelper.getAccountLabel(
                            callScreenActivity.applicationContext,
                            callObject.call?.details?.accountHandle
                        ),
                        callObject.call?.details?.handle?.schemeSpecificPart
                    )
                }
            }
            else -> {
                // For unlisted variants, the empty-name fallback is the same as in the numbered
                // main-caller branches: the name line gets the number and the second line the
                // label.
                if (name.isEmpty()) {
                    callScreenActivity.binding.txtCallerName.text =
                        callObject.call?.details?.handle?.schemeSpecificPart
                    callScreenActivity.binding.txtCallNumber.text =
                        FunctionHelper.getAccountLabel(
                            callScreenActivity.applicationContext,
                            callObject.call?.details?.accountHandle
                        )
                } else {
                    callScreenActivity.binding.txtCallerName.text = name
                    // For name "Ann", account label L and handle tel:555, the first line reads Ann
                    // and the second is the resource formatted with L and 555.
                    callScreenActivity.binding.txtCallNumber.text = String.format(
                        callScreenActivity.getString(R.string.phone_account_name_and_number),
                        FunctionHelper.getAccountLabel(
                            callScreenActivity.applicationContext,
                            callObject.call?.details?.accountHandle
                        ),
                        callObject.call?.details?.handle?.schemeSpecificPart
                    )
                }
            }
        }
    }
}
