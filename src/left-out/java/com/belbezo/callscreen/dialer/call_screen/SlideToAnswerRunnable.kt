/*
 * Sets up slide-to-answer geometry in two posted steps. classId 0 records the anchor width, posts
 * the classId 1 step and attaches the touch listener. classId 1 derives the center and the maximum
 * margin from the background width.
 */
package com.belbezo.callscreen.dialer.call_screen

class SlideToAnswerRunnable(private val activity: CallScreenActivity, private val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                activity.mInitialW = activity.binding.imageViewAcceptAnchor.width
                // Posting makes step 1 run after mInitialW is stored, which mMaxMargin needs.
                activity.binding.slideToAnswerBackground.post(SlideToAnswerRunnable(activity, 1))
                activity.binding.slideToAnswerBackground.setOnTouchListener(activity.touchListener)
            }

            else -> {
                val mMaxW = activity.binding.slideToAnswerBackground.width
                activity.mCenterX = mMaxW / 2
                activity.mMaxMargin = mMaxW - activity.mInitialW
            }
        }
    }
}
