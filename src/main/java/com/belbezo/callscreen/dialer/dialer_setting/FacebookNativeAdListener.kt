/*
 * Reacts to Facebook native ad events on the dialer settings screen. On error, it either hides the
 * placeholder or hands off to an AdMob or ADX request chosen by a stored preference. On load, it
 * fills the ad views and registers them for interaction. The listener holds no ad of its own:
 * every step reads dialerActivity.nativeAd, so that field has to refer to the ad being loaded when
 * these callbacks fire. When isOnFailed is true, a failure only collapses the ad area.
 */
package com.belbezo.callscreen.dialer.dialer_setting

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.databinding.ActivitySpeedDialBinding
import com.belbezo.callscreen.dialer.utils.Preferences

class FacebookNativeAdListener(
    private val isOnFailed: Boolean,
    private val dialerActivity: DialerSettingActivity,
    private val context: Activity
) :NativeAdListener {

    // The native ad views are held by the activity's binding
    private val binding: ActivitySpeedDialBinding
        get() = dialerActivity.binding.adLayoutNativeSmall

    /**
     * adError is not examined, so every failure reason is treated alike.
     */
    override fun onError(ad: Ad?, adError: AdError?) {

        if (isOnFailed) {
            binding.apply {
                (toolbar as ShimmerFrameLayout).stopShimmer()
                (adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
            }
        } else {
            // "ADMOB" falls back to the AdMob ad and "ADX" to the ADX ad; any other stored value
            // hides the placeholder.
            if (Preferences.getFacebookFailedAdType(context) == "ADMOB") {
                dialerActivity.showAdmobNativeAd(true, context)
            } else if (Preferences.getFacebookFailedAdType(context) == "ADX") {
                dialerActivity.showAdmobNativeAdx(true, context)
            } else {
                binding.apply {
                    (toolbar as ShimmerFrameLayout).stopShimmer()
                    (adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                }
            }
        }
    }

    override fun onAdLoaded(ad: Ad?) {
        // Any exception while binding, such as a failed view cast, collapses the ad area just like
        // an error with no fallback.
        try {
            // Views registered for an earlier ad are released before the same views are reused for
            // this one.
            dialerActivity.nativeAd?.unregisterView()
            // Add adOptionsView
            (binding.imageNumber5 as LinearLayout).removeAllViews()
            val adOptionsView = AdOptionsView(
                context, dialerActivity.nativeAd, binding.imageNumberStar as NativeAdLayout
            )
            (binding.imageNumber5 as LinearLayout).addView(adOptionsView, 0)


            // The call-to-action button uses INVISIBLE rather than GONE when there is no action,
            // so it keeps its space in the layout.
            binding.apply {
                (imageNumber7 as MaterialButton).text = dialerActivity.nativeAd?.adCallToAction
                (imageNumber7 as MaterialButton).visibility =
                    if (dialerActivity.nativeAd?.hasCallToAction() == true) View.VISIBLE else View.INVISIBLE


                (imageNumberHash as MaterialTextView).text = dialerActivity.nativeAd?.advertiserName
                (imageNumber6 as MaterialTextView).text = dialerActivity.nativeAd?.adBodyText

                // The arguments are the ad layout, the media view and the icon view; only the icon
                // and the call-to-action button are passed as clickable views.
                dialerActivity.nativeAd?.registerViewForInteraction(
                    imageNumberStar as NativeAdLayout, imageNumber9 as MediaView, imageNumber8 as MediaView,
                    arrayListOf<View>(
                        imageNumber8 as MediaView,
                        imageNumber7 as MaterialButton
                    )
                )


                // Each view is tagged with the ad component it displays.
                NativeAdBase.NativeComponentTag.tagView(imageNumber8 as MediaView, NativeAdBase.NativeComponentTag.AD_ICON)
                NativeAdBase.NativeComponentTag.tagView(imageNumberHash as MaterialTextView, NativeAdBase.NativeComponentTag.AD_TITLE)
                NativeAdBase.NativeComponentTag.tagView(imageNumber6 as MaterialTextView, NativeAdBase.NativeComponentTag.AD_BODY)
                NativeAdBase.NativeComponentTag.tagView(imageNumber7 as MaterialButton, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION)
                NativeAdBase.NativeComponentTag.tagView(imageNumber9 as MediaView, NativeAdBase.NativeComponentTag.AD_MEDIA)





                (imageNumber9 as MediaView).visibility = View.GONE
                (imageNumberStar as NativeAdLayout).visibility = View.VISIBLE
                (toolbar as ShimmerFrameLayout).stopShimmer()
                (toolbar as ShimmerFrameLayout).visibility = View.GONE
                (imageNumber4 as NativeAdView).visibility = View.GONE
            }


        } catch (e: Exception) {
            binding.apply {
                (toolbar as ShimmerFrameLayout).stopShimmer()
                (adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
            }
        }
    }

    /**
     * Clicks, impressions and media downloads trigger no action.
     */
    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
    }

    override fun onMediaDownloaded(ad: Ad?) {
    }
}
