/*
 * Takes a loaded AdMob native ad and shows it in the contact info screen's ad layout, or destroys
 * it if the host activity is already gone. The ad is stored in the screen's admobNativeAdView
 * property. The listener then links the layout's asset views to the NativeAdView, fills in the
 * text and icon, and swaps the shimmer placeholder for the ad view. If any exception is thrown
 * along the way, the whole ad root is hidden instead.
 */
package com.belbezo.callscreen.dialer.contact_info

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd

class ContactInfoAdListener(
    private val hostActivity: Activity,
    private val contactInfo: ContactInfoActivity
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(admobNativeAdView: com.google.android.gms.ads.nativead.NativeAd) {
        try {
            // A destroyed activity can no longer show views, so the new ad is destroyed at once to
            // release it and is never stored.
            if (hostActivity.isDestroyed) {
                admobNativeAdView.destroy()
            } else {
                // Destroys any ad stored earlier before replacing it, so the screen holds only the
                // latest ad.
                contactInfo.admobNativeAdView?.destroy()
                contactInfo.admobNativeAdView = admobNativeAdView
                val binding = contactInfo.binding
                // The asset views are registered on the NativeAdView before setNativeAd is called
                // further down.
                binding.adLayoutNative.admobNativeAdView.callToActionView =
                    binding.adLayoutNative.admobAdCallToAction
                binding.adLayoutNative.admobNativeAdView.headlineView =
                    binding.adLayoutNative.admobAdHeadline
                binding.adLayoutNative.admobNativeAdView.bodyView = binding.adLayoutNative.admobAdBody
                binding.adLayoutNative.admobNativeAdView.iconView =
                    binding.adLayoutNative.admobAdAppIcon
                binding.adLayoutNative.admobNativeAdView.mediaView = binding.adLayoutNative.admobAdMedia

                binding.adLayoutNative.admobAdHeadline.text =
                    contactInfo.admobNativeAdView?.headline
                // A missing body or call-to-action is made INVISIBLE and keeps its space in the
                // layout, while a missing icon below is set to GONE and frees its space.
                if (contactInfo.admobNativeAdView?.body == null) {
                    binding.adLayoutNative.admobAdBody.visibility = View.INVISIBLE
                } else {
                    binding.adLayoutNative.admobAdBody.visibility = View.VISIBLE
                    binding.adLayoutNative.admobAdBody.text = contactInfo.admobNativeAdView?.body
                }
                if (contactInfo.admobNativeAdView?.callToAction == null) {
                    binding.adLayoutNative.admobAdCallToAction.visibility = View.INVISIBLE
                } else {
                    binding.adLayoutNative.admobAdCallToAction.visibility = View.VISIBLE
                    binding.adLayoutNative.admobAdCallToAction.text =
                        contactInfo.admobNativeAdView?.callToAction
                }
                binding.adLayoutNative.admobAdMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

                if (contactInfo.admobNativeAdView?.icon == null) {
                    binding.adLayoutNative.admobAdAppIcon.visibility = View.GONE
                } else {
                    Glide.with(binding.adLayoutNative.admobAdAppIcon)
                        .load(contactInfo.admobNativeAdView?.icon?.drawable)
                        .into(binding.adLayoutNative.admobAdAppIcon)
                    binding.adLayoutNative.admobAdAppIcon.visibility =
                        View.VISIBLE
                }
                // setNativeAd runs only after every asset view is filled. After that, the shimmer
                // and container are hidden and the ad view is shown.
                contactInfo.admobNativeAdView?.let { it1 ->
                    binding.adLayoutNative.admobNativeAdView.setNativeAd(
                        it1
                    )
                    binding.adLayoutNative.shimmerLayoutNative.visibility = View.GONE
                    binding.adLayoutNative.nativeAdContainer.visibility = View.GONE
                    binding.adLayoutNative.admobNativeAdView.visibility = View.VISIBLE
                    binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                }
            }
        } catch (ex: Exception) {
            // On any exception, stopping the shimmer keeps the hidden placeholder from animating.
            val binding = contactInfo.binding
            binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
            binding.adLayoutNative.rootView.visibility =
                View.GONE
        }
    }
}
