/*
 * Handles the Facebook native ad callbacks for one ad row in the photo or video wallpaper grid. On
 * load it renders the ad into the container and hides the shimmer placeholder and the AdMob view.
 * On error it reads the stored failure type and passes the same binding back to the adapter's
 * AdMob or AdX loader with the retry flag set. isOnFailed marks a listener that is already the
 * fallback, so a second failure hides the row instead of chaining on.
 */
package com.belbezo.callscreen.dialer.ringtone.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.databinding.LayoutAdNativeBinding
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.wallpaper.adapter.PhotoWallpaperAdapter
import com.belbezo.callscreen.dialer.wallpaper.adapter.VideoWallpaperAdapter
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

/**
 * Facebook native ad row of the wallpaper grids (classId 2 photo, else video): shows the ad, or on
 * error tries the network the Facebook failure preference names, once.
 */
class NativeFacebookAdListener(
    private val activity: FragmentActivity,
    private val isOnFailed: Boolean,
    private val binding: LayoutAdNativeBinding,
    private val adapter: RecyclerView.Adapter<*>,
    private val classId: Int
) : NativeAdListener {

    /**
     * Collapses the whole row, both ad views included, so a failed slot leaves no blank gap in the
     * grid.
     */
    private fun hide() {
        binding.shimmerLayoutNative.stopShimmer()
        binding.shimmerLayoutNative.visibility = View.GONE
        binding.admobNativeAdView.visibility = View.GONE
        binding.nativeAdContainer.visibility = View.GONE
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        // Returns early once the activity is finishing, so no view or adapter work runs after the
        // screen closes.
        if (activity.isFinishing) return
        val failedType = Preferences.getFacebookFailedAdType(activity)
        if (isOnFailed) {
            hide()
        } else if (failedType == "ADMOB") {
            // The cast depends on classId matching the adapter: 2 must come with a
            // PhotoWallpaperAdapter and any other value with a VideoWallpaperAdapter, or the cast
            // throws.
            if (classId == 2) (adapter as PhotoWallpaperAdapter).showAdmobNativeAd(binding, activity, true)
            else (adapter as VideoWallpaperAdapter).showAdmobNativeAd(binding, activity, true)
        } else if (failedType == "ADX") {
            if (classId == 2) (adapter as PhotoWallpaperAdapter).showAdmobNativeAdx(binding, activity, true)
            else (adapter as VideoWallpaperAdapter).showAdmobNativeAdx(binding, activity, true)
        } else {
            // Any other stored failure type just hides the row.
            hide()
        }
    }

    override fun onAdLoaded(ad: Ad?) {
        if (activity.isFinishing) return
        // Clears any view rendered earlier first, so a reused row never holds two ads.
        binding.nativeAdContainer.removeAllViews()
        binding.nativeAdContainer.addView(com.facebook.ads.NativeAdView.render(activity, ad as com.facebook.ads.NativeAd))
        binding.nativeAdContainer.visibility = View.VISIBLE
        binding.shimmerLayoutNative.stopShimmer()
        binding.shimmerLayoutNative.visibility = View.GONE
        binding.admobNativeAdView.visibility = View.GONE
    }

    override fun onMediaDownloaded(ad: Ad?) {}

    override fun onAdClicked(ad: Ad?) {}

    override fun onLoggingImpression(ad: Ad?) {}
}
