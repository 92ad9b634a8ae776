/*
 * Fills the ringtone screen's small native ad slot from the Facebook Audience Network ad held in
 * ringtoneActivity.nativeAd, or falls back when that ad fails. On load it binds the
 * call-to-action, advertiser name and body text, adds the AdChoices view, and registers the icon
 * and button for clicks. It then tags each view with its ad component and replaces the shimmer
 * placeholder with the ad layout. The ad passed into the callbacks is never used, so
 * ringtoneActivity.nativeAd must already hold the loading ad when onAdLoaded runs. On error it
 * either hides the slot or calls another network chosen in Preferences.
 */
package com.belbezo.callscreen.dialer.ringtone

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.utils.Preferences

class FacebookNativeAdListener(private val isOnFailed: Boolean, private val ringtoneActivity: RingtoneActivity, private val activity: Activity) : NativeAdListener {
    override fun onMediaDownloaded(p0: Ad?) {

    }

    /**
     * With isOnFailed true this load was itself a fallback, so the slot is hidden. Otherwise
     * getFacebookFailedAdType decides the next network.
     */
    override fun onError(p0: Ad?, p1: AdError?) {
        if(isOnFailed){
            ringtoneActivity.binding.adLayoutNativeSmall.toolbar.stopShimmer()
            ringtoneActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall.visibility = View.GONE
        }else{
            // "ADMOB" and "ADX" start that network's native load with true. Any other value,
            // including an unset one, hides the slot.
            if(Preferences.getFacebookFailedAdType(activity) == "ADMOB"){
                ringtoneActivity.showAdmobNativeAd(true,activity)
            }else if(Preferences.getFacebookFailedAdType(activity) == "ADX"){
                ringtoneActivity.showAdmobNativeAdx(true,activity)
            }else{
                ringtoneActivity.binding.adLayoutNativeSmall.toolbar.stopShimmer()
                ringtoneActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall.visibility = View.GONE
            }
        }

    }

    override fun onLoggingImpression(ad: Ad?) {
        // Ad impression logged callback

    }

    /**
     * Any exception thrown while binding views falls to the catch block, which hides the slot the
     * same way a failed load does.
     */
    override fun onAdLoaded(ad: Ad?) {
        try {
            // Drops any registration the ad already has before it is registered again with the
            // views below.
            ringtoneActivity.nativeAd?.unregisterView()

            val nativeAdLayout = ringtoneActivity.binding.adLayoutNativeSmall.imageNumberStar

            // Add the AdChoices icon
            val adChoicesContainer: LinearLayout = ringtoneActivity.binding.adLayoutNativeSmall.imageNumber5
            // The AdChoices view is tied to the ad and its layout, and it is inserted at index 0
            // so it comes first in imageNumber5.
            val adOptionsView = AdOptionsView(activity, ringtoneActivity.nativeAd, nativeAdLayout)
            adChoicesContainer.addView(adOptionsView, 0)
            // Set the Text.

            val nativeAdCallToAction: MaterialButton = ringtoneActivity.binding.adLayoutNativeSmall.imageNumber7
            // The call-to-action text can be null if nativeAd is null. The button is then
            // INVISIBLE instead of GONE, so it keeps its space in the layout.
            nativeAdCallToAction.setText(ringtoneActivity.nativeAd?.adCallToAction)
            nativeAdCallToAction.visibility =
                if (ringtoneActivity.nativeAd?.hasCallToAction() == true) View.VISIBLE else View.INVISIBLE
            val nativeAdTitleTextView: MaterialTextView = ringtoneActivity.binding.adLayoutNativeSmall.imageNumberHash
            nativeAdTitleTextView.setText(ringtoneActivity.nativeAd?.advertiserName)
            val nativeAdBodyTextView: MaterialTextView = ringtoneActivity.binding.adLayoutNativeSmall.imageNumber6
            nativeAdBodyTextView.setText(ringtoneActivity.nativeAd?.adBodyText)

            // Create a list of clickable views
            val clickableViews: MutableList<View> = ArrayList()
            // Only the icon view (imageNumber8) and the call-to-action button are clickable; the
            // title and body are not.
            clickableViews.add(ringtoneActivity.binding.adLayoutNativeSmall.imageNumber8)
            clickableViews.add(nativeAdCallToAction)

            // Register the icon and CTA button to listen for clicks.
            ringtoneActivity.nativeAd?.registerViewForInteraction(
                nativeAdLayout,
                ringtoneActivity.binding.adLayoutNativeSmall.imageNumber9,
                ringtoneActivity.binding.adLayoutNativeSmall.imageNumber8,
                clickableViews
            )


            // Each tagView call marks a view with its role in the ad: icon, title, body,
            // call-to-action and media.
            NativeAdBase.NativeComponentTag.tagView(
                ringtoneActivity.binding.adLayoutNativeSmall.imageNumber8,
                NativeAdBase.NativeComponentTag.AD_ICON
            )
            NativeAdBase.NativeComponentTag.tagView(
                ringtoneActivity.binding.adLayoutNativeSmall.imageNumberHash,
                NativeAdBase.NativeComponentTag.AD_TITLE
            )
            NativeAdBase.NativeComponentTag.tagView(
                ringtoneActivity.binding.adLayoutNativeSmall.imageNumber6,
                NativeAdBase.NativeComponentTag.AD_BODY
            )
            NativeAdBase.NativeComponentTag.tagView(
                ringtoneActivity.binding.adLayoutNativeSmall.imageNumber7,
                NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION
            )
            NativeAdBase.NativeComponentTag.tagView(
                ringtoneActivity.binding.adLayoutNativeSmall.imageNumber9,
                NativeAdBase.NativeComponentTag.AD_MEDIA
            )

            // The media view imageNumber9 is registered and tagged but then hidden, so the ad
            // shows without media.
            ringtoneActivity.binding.adLayoutNativeSmall.imageNumber9.visibility = View.GONE
            ringtoneActivity.binding.adLayoutNativeSmall.imageNumberStar.visibility = View.VISIBLE

            // Once the ad is bound, the shimmer placeholder is stopped and hidden.
            ringtoneActivity.binding.adLayoutNativeSmall.toolbar.stopShimmer()
            ringtoneActivity.binding.adLayoutNativeSmall.toolbar.visibility = View.GONE

            ringtoneActivity.binding.adLayoutNativeSmall.imageNumber4.visibility = View.GONE
        }catch (e:Exception){
            ringtoneActivity.binding.adLayoutNativeSmall.toolbar.stopShimmer()
            ringtoneActivity.binding.adLayoutNativeSmall.adLayoutNativeSmall.visibility = View.GONE
        }

    }

    override fun onAdClicked(p0: Ad?) {

    }

}
