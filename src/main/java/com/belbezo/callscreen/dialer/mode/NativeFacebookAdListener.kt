/*
 * Renders a Facebook Audience Network native ad into the ad slot of whichever screen created this
 * listener, or falls back to another ad source or hides the slot when loading fails. Each
 * constructor stores a host object, an optional Activity used as the rendering context, a failure
 * flag and an integer id. In every callback the id picks which class outer is cast to and which
 * LayoutAdNativeBinding holds the slot. On load, the slot's container is cleared, the host's
 * nativeAd is rendered with theme colours at 350 dp tall, and the container is revealed while the
 * shimmer placeholder and AdMob view are hidden. On error, the failure flag and a stored
 * preference decide between calling the host's AdMob or ADX loader and hiding the slot.
 */
package com.belbezo.callscreen.dialer.mode

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView
import com.facebook.ads.NativeAdViewAttributes
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.LayoutAdNativeBinding
import com.belbezo.callscreen.dialer.success.SuccessDialog
import com.belbezo.callscreen.dialer.utils.Preferences

// Shared Facebook native ad listener; outerClassId selects which screen's ad layout is updated.
class NativeFacebookAdListener : NativeAdListener {
    /**
     * Host selector: 0 is DarkModeActivity, 1 ContactInfoActivity, 2 FakeCallSettingActivity, 3
     * FlashLightActivity, 4 GeneralSettingActivity and 5 LanguageSelectActivity. Any other value,
     * including the 6 set by the SuccessDialog constructor, is treated as a SuccessDialog. If the
     * id does not match the real type of outer, the cast at the top of each branch throws
     * ClassCastException outside the try blocks.
     */
    val outerClassId: Int
    /**
     * Typed Any so one field can hold either an activity host or a SuccessDialog fragment. Each
     * callback casts it by outerClassId to reach its binding, its nativeAd and its fallback
     * loaders.
     */
    val outer: Any
    /**
     * Used for colour lookup, rendering and preference reads. When it is null, onAdLoaded skips
     * rendering but still runs the visibility steps, and onError passes it on unchanged to
     * Preferences and to the hosts' loaders.
     */
    val context: Activity?
    val isOnFailed: Boolean

    /**
     * Constructor for the activity hosts. The id must match the concrete class of outer as listed
     * for outerClassId, because nothing here checks that pairing.
     */
    constructor(isOnFailed: Boolean, outer: AppCompatActivity, context: Activity?, id: Int) {
        this.outerClassId = id
        this.outer = outer
        this.isOnFailed = isOnFailed
        this.context = context
    }

    /**
     * Constructor for SuccessDialog. It fixes the id at 6, so every callback takes the else
     * branch, and z becomes isOnFailed.
     */
    constructor(successDialog: SuccessDialog, z: Boolean, activity: FragmentActivity?) {
        this.outerClassId = 6
        this.outer = successDialog
        this.isOnFailed = z
        this.context = activity
    }
    /**
     * Called by the Audience Network SDK once the ad has loaded. Ids 0 to 3 and the SuccessDialog
     * branch render inline, while ids 4 and 5 delegate to private helpers that perform the same
     * steps. The ad parameter is never read: the ad is taken from the host's nativeAd field.
     */
    override fun onAdLoaded(ad: Ad?) {
        when(outerClassId) {
            0 -> {
                val outer = outer as DarkModeActivity
                val context = context
                try {
                    // Rendering happens only when a context exists and the host's ad reports
                    // isAdLoaded. Otherwise the block is skipped, and the visibility steps after
                    // it still reveal the container with whatever views it already holds.
                    if (context != null && outer.nativeAd != null && outer.nativeAd != null && outer.nativeAd!!.isAdLoaded) {
                        // Clearing first means the container holds only the newly rendered view if
                        // this callback fires again for the same host.
                        outer.binding.layoutAdNative.nativeAdContainer.removeAllViews()
                        // Colours are resolved through the context, so they follow that Activity's
                        // resources and theme: card_color background, text_color for title,
                        // description and button border, white button text and colorAccent button
                        // fill.
                        val facebookAdViewAttributes = NativeAdViewAttributes(context)
                            .setBackgroundColor(ContextCompat.getColor(context, R.color.card_color))
                            .setTitleTextColor(ContextCompat.getColor(context, R.color.text_color))
                            .setDescriptionTextColor(ContextCompat.getColor(context, R.color.text_color))
                            .setButtonBorderColor(ContextCompat.getColor(context, R.color.text_color))
                            .setButtonTextColor(ContextCompat.getColor(context, R.color.white))
                            .setButtonColor(ContextCompat.getColor(context, R.color.colorAccent))
                        // NativeAdView.render builds the whole ad view from the host's nativeAd,
                        // styled with the attributes above.
                        val adView = NativeAdView.render(context, outer.nativeAd, facebookAdViewAttributes)
                        // The view is added with width -1 (MATCH_PARENT) and height 0. Its real
                        // height is set below, once addView has given it LayoutParams to edit.
                        outer.binding.layoutAdNative.nativeAdContainer.addView(adView, ViewGroup.LayoutParams(-1, 0))
                        // A null render returns before the visibility steps, so the shimmer keeps
                        // running and the AdMob view keeps its current state.
                        if (adView == null) return
                        val params = adView.layoutParams
                        // 350 dp is converted to pixels with the system display density and
                        // truncated. For example, density 2.75 gives 962.5, which is stored as 962
                        // px, and density 1.0 gives 350 px.
                        params.height = (Resources.getSystem().displayMetrics.density * 350).toInt()
                        adView.layoutParams = params
                        // Asks the parent to measure and lay out the view again with the new
                        // height.
                        adView.requestLayout()
                    }
                    // Reveals the Facebook container and retires the placeholders. The shimmer
                    // animation is stopped before it is hidden, and the AdMob native view is
                    // hidden so only one ad source shows in the slot.
                    outer.binding.layoutAdNative.nativeAdContainer.visibility = View.VISIBLE
                    outer.binding.layoutAdNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.layoutAdNative.shimmerLayoutNative.visibility = View.GONE
                    outer.binding.layoutAdNative.admobNativeAdView.visibility = View.GONE
                } catch (e: Exception) {
                    // Any exception while rendering or updating views stops the shimmer and hides
                    // the root of the whole ad layout, so a half-drawn slot is not left on screen.
                    outer.binding.layoutAdNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.layoutAdNative.rootView.visibility = View.GONE
                }
            }
            1 -> {
                // Same render and reveal steps as id 0, applied to ContactInfoActivity's
                // adLayoutNative binding.
                val outer = outer as com.belbezo.callscreen.dialer.contact_info.ContactInfoActivity
                val context = context
                try {
                    if (context != null && outer.nativeAd != null && outer.nativeAd != null && outer.nativeAd!!.isAdLoaded) {
                        outer.binding.adLayoutNative.nativeAdContainer.removeAllViews()
                        val facebookAdViewAttributes = NativeAdViewAttributes(context)
                            .setBackgroundColor(ContextCompat.getColor(context, R.color.card_color))
                            .setTitleTextColor(ContextCompat.getColor(context, R.color.text_color))
                            .setDescriptionTextColor(ContextCompat.getColor(context, R.color.text_color))
                            .setButtonBorderColor(ContextCompat.getColor(context, R.color.text_color))
                            .setButtonTextColor(ContextCompat.getColor(context, R.color.white))
                            .setButtonColor(ContextCompat.getColor(context, R.color.colorAccent))
                        val adView = NativeAdView.render(context, outer.nativeAd, facebookAdViewAttributes)
                        outer.binding.adLayoutNative.nativeAdContainer.addView(adView, ViewGroup.LayoutParams(-1, 0))
                        if (adView == null) return
                        val params = adView.layoutParams
                        params.height = (Resources.getSystem().displayMetrics.density * 350).toInt()
                        adView.layoutParams = params
                        adView.requestLayout()
                    }
                    outer.binding.adLayoutNative.nativeAdContainer.visibility = View.VISIBLE
                    outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.adLayoutNative.shimmerLayoutNative.visibility = View.GONE
                    outer.binding.adLayoutNative.admobNativeAdView.visibility = View.GONE
                } catch (e: Exception) {
                    outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.adLayoutNative.rootView.visibility = View.GONE
                }
            }
            2 -> {
                // Same steps again, for FakeCallSettingActivity's adLayoutNative binding.
                val outer = outer as com.belbezo.callscreen.dialer.fake_call.FakeCallSettingActivity
                val context = context
                try {
                    if (context != null && outer.nativeAd != null && outer.nativeAd != null && outer.nativeAd!!.isAdLoaded) {
                        outer.binding.adLayoutNative.nativeAdContainer.removeAllViews()
                        val facebookAdViewAttributes = NativeAdViewAttributes(context)
                            .setBackgroundColor(ContextCompat.getColor(context, R.color.card_color))
                            .setTitleTextColor(ContextCompat.getColor(context, R.color.text_color))
                            .setDescriptionTextColor(ContextCompat.getColor(context, R.color.text_color))
                            .setButtonBorderColor(ContextCompat.getColor(context, R.color.text_color))
                            .setButtonTextColor(ContextCompat.getColor(context, R.color.white))
                            .setButtonColor(ContextCompat.getColor(context, R.color.colorAccent))
                        val adView = NativeAdView.render(context, outer.nativeAd, facebookAdViewAttributes)
                        outer.binding.adLayoutNative.nativeAdContainer.addView(adView, ViewGroup.LayoutParams(-1, 0))
                        if (adView == null) return
                        val params = adView.layoutParams
                        params.height = (Resources.getSystem().displayMetrics.density * 350).toInt()
                        adView.layoutParams = params
                        adView.requestLayout()
                    }
                    outer.binding.adLayoutNative.nativeAdContainer.visibility = View.VISIBLE
                    outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.adLayoutNative.shimmerLayoutNative.visibility = View.GONE
                    outer.binding.adLayoutNative.admobNativeAdView.visibility = View.GONE
                } catch (e: Exception) {
                    outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.adLayoutNative.rootView.visibility = View.GONE
                }
            }
            3 -> {
                // FlashLightActivity exposes its slot as adLayoutNativeSmall. Every access casts
                // it to LayoutAdNativeBinding to reach the container, the shimmer and the AdMob
                // view.
                val outer = outer as com.belbezo.callscreen.dialer.flashlight.FlashLightActivity
                val context = context
                try {
                    if (context != null && outer.nativeAd != null && outer.nativeAd != null && outer.nativeAd!!.isAdLoaded) {
                        (outer.binding.adLayoutNativeSmall as LayoutAdNativeBinding).nativeAdContainer.removeAllViews()
                        val facebookAdViewAttributes = NativeAdViewAttributes(context)
                            .setBackgroundColor(ContextCompat.getColor(context, R.color.card_color))
                            .setTitleTextColor(ContextCompat.getColor(context, R.color.text_color))
                            .setDescriptionTextColor(ContextCompat.getColor(context, R.color.text_color))
                            .setButtonBorderColor(ContextCompat.getColor(context, R.color.text_color))
                            .setButtonTextColor(ContextCompat.getColor(context, R.color.white))
                            .setButtonColor(ContextCompat.getColor(context, R.color.colorAccent))
                        val adView = NativeAdView.render(context, outer.nativeAd, facebookAdViewAttributes)
                        (outer.binding.adLayoutNativeSmall as LayoutAdNativeBinding).nativeAdContainer.addView(adView, ViewGroup.LayoutParams(-1, 0))
                        if (adView == null) return
                        val params = adView.layoutParams
                        // Uses the same 350 dp height as the other hosts, whatever the size of
                        // this slot's layout.
                        params.height = (Resources.getSystem().displayMetrics.density * 350).toInt()
                        adView.layoutParams = params
                        adView.requestLayout()
                    }
                    (outer.binding.adLayoutNativeSmall as LayoutAdNativeBinding).nativeAdContainer.visibility = View.VISIBLE
                    (outer.binding.adLayoutNativeSmall as LayoutAdNativeBinding).shimmerLayoutNative.stopShimmer()
                    (outer.binding.adLayoutNativeSmall as LayoutAdNativeBinding).shimmerLayoutNative.visibility = View.GONE
                    (outer.binding.adLayoutNativeSmall as LayoutAdNativeBinding).admobNativeAdView.visibility = View.GONE
                } catch (e: Exception) {
                    (outer.binding.adLayoutNativeSmall as LayoutAdNativeBinding).shimmerLayoutNative.stopShimmer()
                    (outer.binding.adLayoutNativeSmall as LayoutAdNativeBinding).rootView.visibility = View.GONE
                }
            }
            4 -> {
                // Ids 4 and 5 are handled by the helpers below, which follow the same render and
                // reveal steps.
                onAdLoadedGeneralSetting(ad)
            }
            5 -> {
                onAdLoadedLanguageSelect(ad)
            }
            else -> {
                // The SuccessDialog branch also runs for id 6 and for any unlisted id. When the
                // fragment is not currently added, the callback returns without touching the
                // binding or the success view.
                val outer = outer as SuccessDialog
                if (!outer.isAdded) return
                val context = context
                try {
                    if (context != null) {
                        // Here the context test and the ad test are nested rather than joined. The
                        // outcome matches the other branches: rendering needs both a context and a
                        // loaded ad.
                        if (outer.nativeAd != null && outer.nativeAd!!.isAdLoaded) {
                            outer.binding.adLayoutNative.nativeAdContainer.removeAllViews()
                            val facebookAdViewAttributes = NativeAdViewAttributes(context)
                                .setBackgroundColor(ContextCompat.getColor(context, R.color.card_color))
                                .setTitleTextColor(ContextCompat.getColor(context, R.color.text_color))
                                .setDescriptionTextColor(ContextCompat.getColor(context, R.color.text_color))
                                .setButtonBorderColor(ContextCompat.getColor(context, R.color.text_color))
                                .setButtonTextColor(ContextCompat.getColor(context, R.color.white))
                                .setButtonColor(ContextCompat.getColor(context, R.color.colorAccent))
                            val adView = NativeAdView.render(context, outer.nativeAd, facebookAdViewAttributes)
                            outer.binding.adLayoutNative.nativeAdContainer.addView(adView, ViewGroup.LayoutParams(-1, 0))
                            if (adView == null) return
                            val params = adView.layoutParams
                            params.height = (Resources.getSystem().displayMetrics.density * 350).toInt()
                            adView.layoutParams = params
                            adView.requestLayout()
                        }
                    }
                    outer.binding.adLayoutNative.nativeAdContainer.visibility = View.VISIBLE
                    outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.adLayoutNative.shimmerLayoutNative.visibility = View.GONE
                    outer.binding.adLayoutNative.admobNativeAdView.visibility = View.GONE
                    // The success view is shown after the slot is updated, and the catch path
                    // shows it too. As a result the dialog continues whether or not rendering
                    // succeeded.
                    outer.showSuccessView(true)
                } catch (e: Exception) {
                    outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.adLayoutNative.rootView.visibility = View.GONE
                    outer.showSuccessView(true)
                }
            }
        }
    }

    /**
     * Load handling for GeneralSettingActivity, with the same render and reveal steps as the
     * inline branches, applied to its adLayoutNative binding. The ad argument is not read.
     */
    private fun onAdLoadedGeneralSetting(ad: Ad?) {
        val outer = outer as com.belbezo.callscreen.dialer.general_setting.GeneralSettingActivity
        val context = context
        try {
            if (context != null && outer.nativeAd != null && outer.nativeAd != null && outer.nativeAd!!.isAdLoaded) {
                outer.binding.adLayoutNative.nativeAdContainer.removeAllViews()
                val facebookAdViewAttributes = NativeAdViewAttributes(context)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.card_color))
                    .setTitleTextColor(ContextCompat.getColor(context, R.color.text_color))
                    .setDescriptionTextColor(ContextCompat.getColor(context, R.color.text_color))
                    .setButtonBorderColor(ContextCompat.getColor(context, R.color.text_color))
                    .setButtonTextColor(ContextCompat.getColor(context, R.color.white))
                    .setButtonColor(ContextCompat.getColor(context, R.color.colorAccent))
                val adView = NativeAdView.render(context, outer.nativeAd, facebookAdViewAttributes)
                outer.binding.adLayoutNative.nativeAdContainer.addView(adView, ViewGroup.LayoutParams(-1, 0))
                if (adView == null) return
                val params = adView.layoutParams
                params.height = (Resources.getSystem().displayMetrics.density * 350).toInt()
                adView.layoutParams = params
                adView.requestLayout()
            }
            outer.binding.adLayoutNative.nativeAdContainer.visibility = View.VISIBLE
            outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
            outer.binding.adLayoutNative.shimmerLayoutNative.visibility = View.GONE
            outer.binding.adLayoutNative.admobNativeAdView.visibility = View.GONE
        } catch (e: Exception) {
            outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
            outer.binding.adLayoutNative.rootView.visibility = View.GONE
        }
    }

    /**
     * For LanguageSelectActivity, the slot is reached by finding the view with id ad_layout_native
     * and binding it on every access instead of through a stored binding field. Each bind wraps
     * the same view, so all the steps below act on one layout.
     */
    private fun onAdLoadedLanguageSelect(ad: Ad?) {
        val outer = outer as com.belbezo.callscreen.dialer.language_select.LanguageSelectActivity
        val context = context
        try {
            if (context != null && outer.nativeAd != null && outer.nativeAd != null && outer.nativeAd!!.isAdLoaded) {
                LayoutAdNativeBinding.bind(outer.findViewById(R.id.ad_layout_native)).nativeAdContainer.removeAllViews()
                val facebookAdViewAttributes = NativeAdViewAttributes(context)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.card_color))
                    .setTitleTextColor(ContextCompat.getColor(context, R.color.text_color))
                    .setDescriptionTextColor(ContextCompat.getColor(context, R.color.text_color))
                    .setButtonBorderColor(ContextCompat.getColor(context, R.color.text_color))
                    .setButtonTextColor(ContextCompat.getColor(context, R.color.white))
                    .setButtonColor(ContextCompat.getColor(context, R.color.colorAccent))
                val adView = NativeAdView.render(context, outer.nativeAd, facebookAdViewAttributes)
                LayoutAdNativeBinding.bind(outer.findViewById(R.id.ad_layout_native)).nativeAdContainer.addView(adView, ViewGroup.LayoutParams(-1, 0))
                if (adView == null) return
                val params = adView.layoutParams
                params.height = (Resources.getSystem().displayMetrics.density * 350).toInt()
                adView.layoutParams = params
                adView.requestLayout()
            }
            // These visibility steps run even when the rendering block was skipped, as they do for
            // the other hosts.
            LayoutAdNativeBinding.bind(outer.findViewById(R.id.ad_layout_native)).nativeAdContainer.visibility = View.VISIBLE
            LayoutAdNativeBinding.bind(outer.findViewById(R.id.ad_layout_native)).shimmerLayoutNative.stopShimmer()
            LayoutAdNativeBinding.bind(outer.findViewById(R.id.ad_layout_native)).shimmerLayoutNative.visibility = View.GONE
            LayoutAdNativeBinding.bind(outer.findViewById(R.id.ad_layout_native)).admobNativeAdView.visibility = View.GONE
        } catch (e: Exception) {
            LayoutAdNativeBinding.bind(outer.findViewById(R.id.ad_layout_native)).shimmerLayoutNative.stopShimmer()
            LayoutAdNativeBinding.bind(outer.findViewById(R.id.ad_layout_native)).rootView.visibility = View.GONE
        }
    }

    /**
     * Called by the SDK when loading fails, and adError is never inspected. The host's branch
     * first checks isOnFailed. If it is false, it reads the stored failed-ad type to choose
     * between an AdMob fallback, an ADX fallback or hiding the slot.
     */
    override fun onError(ad: Ad?, adError: AdError?) {
        val context = context
        val isFailed = isOnFailed
        // Fields are copied to locals once, and each branch then shadows outer with its own cast.
        val outer = outer
        when(outerClassId) {
            0 -> {
                val outer = outer as DarkModeActivity
                // When isOnFailed is true, no fallback is attempted: the shimmer stops and the
                // whole ad layout is hidden.
                if (isFailed) {
                    outer.binding.layoutAdNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.layoutAdNative.rootView.visibility = View.GONE
                } else if (Preferences.getFacebookFailedAdType(context).equals("ADMOB", ignoreCase = false)) {
                    // Runs only when the stored type equals ADMOB exactly. The comparison is
                    // case-sensitive, so a value such as Admob falls through to the hide branch.
                    // The flag true is passed to the host's loader.
                    outer.showAdmobNativeAd(true, context)
                } else if (Preferences.getFacebookFailedAdType(context).equals("ADX", ignoreCase = false)) {
                    // Runs only when the stored type equals ADX exactly. The preference is read a
                    // second time for this test.
                    outer.showAdmobNativeAdx(true, context)
                } else {
                    // Any other stored value hides the slot exactly as the isOnFailed path does.
                    outer.binding.layoutAdNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.layoutAdNative.rootView.visibility = View.GONE
                }
            }
            1 -> {
                val outer = outer as com.belbezo.callscreen.dialer.contact_info.ContactInfoActivity
                if (isFailed) {
                    outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.adLayoutNative.rootView.visibility = View.GONE
                } else if (Preferences.getFacebookFailedAdType(context).equals("ADMOB", ignoreCase = false)) {
                    // ContactInfoActivity's loaders are given the context with a non-null
                    // assertion, while the other activity hosts receive it as is.
                    outer.showAdmobNativeAd(true, context!!)
                } else if (Preferences.getFacebookFailedAdType(context).equals("ADX", ignoreCase = false)) {
                    outer.showAdmobNativeAdx(true, context!!)
                } else {
                    outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.adLayoutNative.rootView.visibility = View.GONE
                }
            }
            2 -> {
                val outer = outer as com.belbezo.callscreen.dialer.fake_call.FakeCallSettingActivity
                if (isFailed) {
                    outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.adLayoutNative.rootView.visibility = View.GONE
                } else if (Preferences.getFacebookFailedAdType(context).equals("ADMOB", ignoreCase = false)) {
                    outer.showAdmobNativeAd(true, context)
                } else if (Preferences.getFacebookFailedAdType(context).equals("ADX", ignoreCase = false)) {
                    outer.showAdmobNativeAdx(true, context)
                } else {
                    outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.adLayoutNative.rootView.visibility = View.GONE
                }
            }
            3 -> {
                val outer = outer as com.belbezo.callscreen.dialer.flashlight.FlashLightActivity
                if (isFailed) {
                    (outer.binding.adLayoutNativeSmall as LayoutAdNativeBinding).shimmerLayoutNative.stopShimmer()
                    (outer.binding.adLayoutNativeSmall as LayoutAdNativeBinding).rootView.visibility = View.GONE
                } else if (Preferences.getFacebookFailedAdType(context).equals("ADMOB", ignoreCase = false)) {
                    // FlashLightActivity's fallbacks take the same arguments as the other activity
                    // hosts; only the slot binding differs.
                    outer.showAdmobNativeAd(true, context)
                } else if (Preferences.getFacebookFailedAdType(context).equals("ADX", ignoreCase = false)) {
                    outer.showAdmobNativeAdx(true, context)
                } else {
                    (outer.binding.adLayoutNativeSmall as LayoutAdNativeBinding).shimmerLayoutNative.stopShimmer()
                    (outer.binding.adLayoutNativeSmall as LayoutAdNativeBinding).rootView.visibility = View.GONE
                }
            }
            4 -> {
                // GeneralSettingActivity's error handling is written inline here, although its
                // load handling is in a helper.
                val outer = outer as com.belbezo.callscreen.dialer.general_setting.GeneralSettingActivity
                if (isFailed) {
                    outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.adLayoutNative.rootView.visibility = View.GONE
                } else if (Preferences.getFacebookFailedAdType(context).equals("ADMOB", ignoreCase = false)) {
                    outer.showAdmobNativeAd(true, context)
                } else if (Preferences.getFacebookFailedAdType(context).equals("ADX", ignoreCase = false)) {
                    outer.showAdmobNativeAdx(true, context)
                } else {
                    outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.adLayoutNative.rootView.visibility = View.GONE
                }
            }
            5 -> {
                val outer = outer as com.belbezo.callscreen.dialer.language_select.LanguageSelectActivity
                if (isFailed) {
                    // LanguageSelectActivity's slot is again found by id and bound afresh on each
                    // access.
                    LayoutAdNativeBinding.bind(outer.findViewById(R.id.ad_layout_native)).shimmerLayoutNative.stopShimmer()
                    LayoutAdNativeBinding.bind(outer.findViewById(R.id.ad_layout_native)).rootView.visibility = View.GONE
                } else if (Preferences.getFacebookFailedAdType(context).equals("ADMOB", ignoreCase = false)) {
                    outer.showAdmobNativeAd(true, context)
                } else if (Preferences.getFacebookFailedAdType(context).equals("ADX", ignoreCase = false)) {
                    outer.showAdmobNativeAdx(true, context)
                } else {
                    LayoutAdNativeBinding.bind(outer.findViewById(R.id.ad_layout_native)).shimmerLayoutNative.stopShimmer()
                    LayoutAdNativeBinding.bind(outer.findViewById(R.id.ad_layout_native)).rootView.visibility = View.GONE
                }
            }
            else -> {
                val outer = outer as SuccessDialog
                // A SuccessDialog that is no longer added returns with no change, so neither a
                // fallback load nor the success view happens.
                if (!outer.isAdded) return
                if (isFailed) {
                    outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.adLayoutNative.rootView.visibility = View.GONE
                    // For SuccessDialog, both branches that hide the slot are followed by
                    // showSuccessView(true), matching what onAdLoaded does.
                    outer.showSuccessView(true)
                } else if (Preferences.getFacebookFailedAdType(context).equals("ADMOB", ignoreCase = false)) {
                    // SuccessDialog's loaders take the activity first and the flag second, the
                    // reverse of the activity hosts' order. They also need the context cast to
                    // FragmentActivity, the type its constructor accepts.
                    outer.showAdmobNativeAd(context as FragmentActivity, true)
                } else if (Preferences.getFacebookFailedAdType(context).equals("ADX", ignoreCase = false)) {
                    outer.showAdmobNativeAdx(context as FragmentActivity, true)
                } else {
                    outer.binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    outer.binding.adLayoutNative.rootView.visibility = View.GONE
                    outer.showSuccessView(true)
                }
            }
        }
    }

    /**
     * NativeAdListener requires this override. Every branch for ids 0 to 6 is empty and other ids
     * match no branch, so a click changes no state here.
     */
    override fun onAdClicked(ad: Ad?) {
        when(outerClassId) {
            0 -> { }
            1 -> { }
            2 -> { }
            3 -> { }
            4 -> { }
            5 -> { }
            6 -> { }
        }
    }

    /**
     * Impression logging likewise triggers no action for any id.
     */
    override fun onLoggingImpression(ad: Ad?) {
        when(outerClassId) {
            0 -> { }
            1 -> { }
            2 -> { }
            3 -> { }
            4 -> { }
            5 -> { }
            6 -> { }
        }
    }

    /**
     * Media download completion triggers no action either; the ad view is rendered only in
     * onAdLoaded.
     */
    override fun onMediaDownloaded(ad: Ad?) {
        when(outerClassId) {
            0 -> { }
            1 -> { }
            2 -> { }
            3 -> { }
            4 -> { }
            5 -> { }
            6 -> { }
        }
    }
}
