/*
 * Receives a loaded Lottie composition and applies it to the accept animation view (classId 0) or
 * to the decline view (any other id), and also to the given LottieDrawable. A null result leaves
 * both untouched. If applying it throws IllegalStateException or IllegalArgumentException, the
 * activity falls back to setDefaultButton, so a bad animation file still leaves a usable button.
 */
package com.belbezo.callscreen.dialer.call_screen

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener

class LottieResultListener(
    private val activity: CallScreen1Activity,
    private val drawable: LottieDrawable,
    private val classId: Int
) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition?) {
        when (classId) {
            0 -> {
                if (result != null) {
                    try {
                        activity.binding.lotteIncomingAccept.setComposition(result)
                        drawable.setComposition(result)
                    } catch (ex: IllegalStateException) {
                        activity.setDefaultButton()
                    } catch (ex: IllegalArgumentException) {
                        activity.setDefaultButton()
                    }
                }
            }

            else -> {
                if (result != null) {
                    try {
                        activity.binding.lotteIncomingDecline.setComposition(result)
                        drawable.setComposition(result)
                    } catch (ex: IllegalStateException) {
                        activity.setDefaultButton()
                    } catch (ex: IllegalArgumentException) {
                        activity.setDefaultButton()
                    }
                }
            }
        }
    }
}
