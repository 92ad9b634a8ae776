// Stand-in for Meta Audience Network's com.facebook.ads.NativeAd.
package com.facebook.ads

import android.content.Context
import android.view.View

class NativeAd(context: Context, placementId: String) : NativeAdBase(context, placementId) {
    /**
     * Does nothing here; the library registers the views for clicks and impressions.
     */
    fun registerViewForInteraction(
        view: View?,
        mediaView: MediaView?,
        iconView: View?,
        clickableViews: List<View>?
    ) {}
}
