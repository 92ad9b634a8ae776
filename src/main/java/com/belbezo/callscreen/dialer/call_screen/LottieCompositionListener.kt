/*
 * Applies a loaded Lottie composition to one incoming-call animation view and to a separate
 * LottieDrawable; kind 0 targets the accept view and any other value the decline view.
 */
package com.belbezo.callscreen.dialer.call_screen

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener

class LottieCompositionListener(
    private val activity: CallScreen1Activity,
    private val drawable: LottieDrawable,
    private val kind: Int,
) :
    LottieListener<LottieComposition?> {

    override fun onResult(composition: LottieComposition?) {
        when (kind) {
            0 -> {
                // A null composition returns at once, leaving the view and drawable as they were
                // and not calling setDefaultButton.
                val comp = composition ?: return
                try {
                    activity.binding.lotteIncomingAccept.setComposition(comp)
                    drawable.setComposition(comp)
                } catch (e: Exception) {
                    // Any exception while applying the composition makes the activity use its
                    // default buttons.
                    activity.setDefaultButton()
                }
            }

            else -> {
                val comp = composition ?: return
                try {
                    activity.binding.lotteIncomingDecline.setComposition(comp)
                    drawable.setComposition(comp)
                } catch (e: Exception) {
                    activity.setDefaultButton()
                }
            }
        }
    }

}
