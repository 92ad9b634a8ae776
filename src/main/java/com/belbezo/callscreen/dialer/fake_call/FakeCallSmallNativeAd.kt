package com.belbezo.callscreen.dialer.fake_call

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbezo.callscreen.dialer.databinding.ActivitySpeedDialBinding
import com.facebook.shimmer.ShimmerFrameLayout

/** Stops the shimmer of a small native-ad slot and hides the slot. */
internal fun ActivitySpeedDialBinding.hideSmallNativeAd() {
    (toolbar as ShimmerFrameLayout).stopShimmer()
    (adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
}
