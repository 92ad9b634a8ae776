/*
 * Animates the accept anchor back toward the center of the slide track in timed steps on the
 * activity's handler. The constructor turns the anchor's current left margin into a step count, a
 * delay per step and a step size. Each run moves the anchor one step through setSize and reposts
 * itself until the count runs out. It reads mCenterX, mMaxMargin and mInitialW, which
 * SlideToAnswerRunnable fills in, so it must be built only after those are set.
 */
package com.belbezo.callscreen.dialer.call_screen

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt

class AnimateBack(private val activity: CallScreenActivity) : Runnable {
    /**
     * Pixels moved per step; stays 3 unless the delay is clamped below.
     */
    private var loopBy: Float = 3f
    private var loopCount: Int = 0
    private var loopDelay: Int = 0

    init {
        val params = activity.binding.imageViewAcceptAnchor.layoutParams as ConstraintLayout.LayoutParams
        val posX = params.leftMargin.toFloat() / activity.mMaxMargin.toFloat()
        val fdx =
            (activity.mCenterX - ((activity.mInitialW.toFloat()) / 2)) * posX
        // Worked example: mCenterX 500, mInitialW 100, mMaxMargin 400 and margin 200 give posX
        // 0.5, fdx 225, fdy 450, loopCount 75 and loopDelay 6. The delay is clamped to 20, so fdy
        // becomes 22.5, loopCount 22 and loopBy round(225/22), which is 10.
        var fdy = Math.abs(fdx) * 1000 / activity.mCenterX.toFloat()
        val DEFAULT_DELAY =
            20 //minimum delay. reduce/increase this value to increase/reduce the animation speed
        val DEFAULT_SPEED = 3f //initial speed. increase to speed it up from the beginning
        loopCount = Math.abs(fdx / DEFAULT_SPEED).toInt()
        loopDelay = (fdy / loopCount).toInt()
        if (loopDelay < DEFAULT_DELAY) {
            loopDelay = DEFAULT_DELAY
            fdy /= loopDelay.toFloat()
            if (fdy < 1) {
                fdy = 1f
            }
            loopCount = fdy.toInt()
            val loopCountF = Math.abs(fdx / loopCount)
            // If the division yields NaN, the default step of 3 is kept.
            if (!loopCountF.isNaN())
                loopBy = loopCountF.roundToInt().toFloat()
        }
    }

    override fun run() {
        loopCount--
        val params = activity.binding.imageViewAcceptAnchor.layoutParams as ConstraintLayout.LayoutParams
        val leftMargin = params.leftMargin

        val posX = leftMargin.toFloat() / activity.mMaxMargin.toFloat()
        var fdx = ((posX * (activity.mCenterX - ((activity.mInitialW.toDouble()) / 2))).toFloat())

        // Steps toward zero from either side and clamps at zero, so the last step never carries
        // the anchor past the center.
        if (leftMargin > 0) {
            fdx -= loopBy
            if (fdx < 0) {
                fdx = 0f
            }
        } else {
            fdx += loopBy
            if (fdx > 0) {
                fdx = 0f
            }
        }
        activity.setSize(fdx + activity.mDefaultMargin)
        // loopCount is decremented before this test, so a count of 1 gives exactly one step.
        if (loopCount == 0) {
            activity.mHandler?.removeCallbacks(this)
        } else {
            activity.mHandler?.postDelayed(this, loopDelay.toLong())
        }
    }

}
