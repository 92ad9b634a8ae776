/*
 * Serves either of two screens. Exactly one of announcer and owner is non-null, depending on which
 * public constructor built the listener. slot and nativeAd are getters, so each access reads the
 * screen's current binding and nativeAd field. On load, the listener clears the earlier
 * registration and fills the ad options, call-to-action, title and body views. It then registers
 * the ad for clicks, tags each view with its component role, shows the Facebook layout, and hides
 * the shimmer and the Admob view.
 */
package com.belbezo.callscreen.dialer.announcer

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.databinding.ActivitySpeedDialBinding
import com.belbezo.callscreen.dialer.utils.Preferences

/**
 * Fills the Facebook part of the small ad slot of the announcer language or settings screen from
 * that screen's nativeAd, and on error either hides the slot or hands off once to another network.
 */
class FacebookNativeAdListener private constructor(
    private val isOnFailed: Boolean,
    private val announcer: AnnouncerLanguageActivity?,
    private val owner: AnnouncerSettingActivity?,
    private val activity: Activity
) : NativeAdListener {
    constructor(isOnFailed: Boolean, announcer: AnnouncerLanguageActivity, activity: Activity) :
        this(isOnFailed, announcer, null, activity)

    constructor(isOnFailed: Boolean, owner: AnnouncerSettingActivity, activity: Activity) :
        this(isOnFailed, null, owner, activity)

    /**
     * owner!! is reached only when announcer is null. The two public constructors always set one
     * of them, so the other is set in that case.
     */
    private val slot: ActivitySpeedDialBinding
        get() = announcer?.binding?.adLayoutNativeSmall ?: owner!!.binding.adLayoutNativeSmall

    /**
     * When announcer is set but its nativeAd is null, the owner side is also null, so the result
     * is null.
     */
    private val nativeAd: NativeAd?
        get() = announcer?.nativeAd ?: owner?.nativeAd

    override fun onError(ad: Ad?, adError: AdError) {
        if (isOnFailed) {
            (slot.toolbar as ShimmerFrameLayout).stopShimmer()
            (slot.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        } else {
            if (Preferences.getFacebookFailedAdType(activity).equals("ADMOB", ignoreCase = false)) {
                // With announcer set, only its method runs. With announcer null, the left side
                // yields null and the owner's method runs instead.
                announcer?.showAdmobNativeAd(true, activity) ?: owner?.showAdmobNativeAd(true, activity)
            } else if (Preferences.getFacebookFailedAdType(activity).equals("ADX", ignoreCase = false)) {
                announcer?.showAdmobNativeAdx(true, activity) ?: owner?.showAdmobNativeAdx(true, activity)
            } else {
                (slot.toolbar as ShimmerFrameLayout).stopShimmer()
                (slot.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
            }
        }
    }

    override fun onAdLoaded(ad: Ad?) {
        // Every cast and !! below can throw. Any exception stops the shimmer and hides the whole
        // slot rather than leaving it half filled.
        try {
            if (nativeAd != null) {
                // This detaches views bound by an earlier registration before the same views are
                // filled and registered again below.
                nativeAd!!.unregisterView()
            }
            (slot.imageNumber5 as LinearLayout).removeAllViews()

            // Add the Facebook native ad AdOptionsView to a Linear Layout.
            (slot.imageNumber5 as LinearLayout).addView(
                AdOptionsView(activity, nativeAd, slot.imageNumberStar as NativeAdLayout?),
                0
            )

            // Create native UI using the ad metadata.
            // Set the Text.
            (slot.imageNumber7 as MaterialButton).text = nativeAd?.adCallToAction
            (slot.imageNumber7 as MaterialButton).visibility = if (nativeAd != null && nativeAd!!.hasCallToAction()
            ) {
                View.VISIBLE
            } else {
                // INVISIBLE keeps the button's space in the layout, so the text rows do not shift
                // when there is no call to action.
                View.INVISIBLE
            }
            (slot.imageNumberHash as MaterialTextView).text = nativeAd?.advertiserName
            (slot.imageNumber6 as MaterialTextView).text = nativeAd?.adBodyText

            // We can register all the clickable views with the native ad view,
            // including the media and icon views.
            if (nativeAd != null) {
                // The layout, the media view, the icon view and a list of the icon and button
                // views are passed in that order. Only the icon and the button are registered as
                // clickable.
                nativeAd!!.registerViewForInteraction(
                    (slot.imageNumberStar as NativeAdLayout?)!!,
                    (slot.imageNumber9 as MediaView?)!!,
                    (slot.imageNumber8 as MediaView?)!!,
                    arrayListOf(
                        (slot.imageNumber8 as MediaView?)!!,
                        (slot.imageNumber7 as MaterialButton?)!!
                    )
                )
            }
            // Tagging runs even when nativeAd is null and registration was skipped. A missing icon
            // view makes !! throw into the catch.
            NativeAdBase.NativeComponentTag.tagView((slot.imageNumber8 as MediaView?)!!, NativeAdBase.NativeComponentTag.AD_ICON)
            NativeAdBase.NativeComponentTag.tagView((slot.imageNumberHash as MaterialTextView), NativeAdBase.NativeComponentTag.AD_TITLE)
            NativeAdBase.NativeComponentTag.tagView((slot.imageNumber6 as MaterialTextView), NativeAdBase.NativeComponentTag.AD_BODY)
            NativeAdBase.NativeComponentTag.tagView((slot.imageNumber7 as MaterialButton), NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION)
            // The media view is tagged and then hidden on the next line, so only the icon, text
            // and button stay visible.
            NativeAdBase.NativeComponentTag.tagView((slot.imageNumber9 as MediaView), NativeAdBase.NativeComponentTag.AD_MEDIA)
            (slot.imageNumber9 as MediaView).visibility = View.GONE
            (slot.imageNumberStar as NativeAdLayout).visibility = View.VISIBLE
            (slot.toolbar as ShimmerFrameLayout).stopShimmer()
            (slot.toolbar as ShimmerFrameLayout).visibility = View.GONE
            (slot.imageNumber4 as NativeAdView).visibility = View.GONE
        } catch (e: Exception) {
            (slot.toolbar as ShimmerFrameLayout).stopShimmer()
            (slot.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        }
    }

    /**
     * Clicks, impressions and media downloads trigger no action in this listener.
     */
    override fun onAdClicked(ad: Ad?) {

    }

    override fun onLoggingImpression(ad: Ad?) {

    }

    override fun onMediaDownloaded(ad: Ad?) {

    }
}
