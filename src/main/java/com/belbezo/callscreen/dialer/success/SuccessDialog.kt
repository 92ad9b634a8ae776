/*
 * A bottom sheet that first shows a "setting …" message for the action chosen by an integer
 * success type and, unless Preferences holds a payload, tries to load one native ad before
 * swapping the loading animation for a looping success animation with a matching "set
 * successfully" message. onViewCreated reads the type from the arguments, sets the first message,
 * and picks AdMob, ADX or Facebook from Preferences.getAdType. Each loader shows a shimmer
 * placeholder and requests an ad. On an AdMob or ADX failure, the code can fall back once to
 * another network named by a failed-ad-type preference, passing isOnFailed = true so the chain
 * stops there. The loaded ad objects are kept in two fields and released in onDestroy, and
 * dismissal is reported to an OnCloseListener taken from the host context.
 */
package com.belbezo.callscreen.dialer.success

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.common.DialogShowListener
import com.belbezo.callscreen.dialer.common.OnCloseListener
import com.belbezo.callscreen.dialer.databinding.DialogSuccessBinding
import com.belbezo.callscreen.dialer.help.HelpActivityClickListener
import com.belbezo.callscreen.dialer.mode.NativeFacebookAdListener
import com.belbezo.callscreen.dialer.utils.Preferences

class SuccessDialog : BottomSheetDialogFragment() {

    /**
     * Chooses the message in both onViewCreated and showSuccessView. The handled values are 1 to
     * 7. It defaults to 1 in init, but onViewCreated overwrites it, and it becomes null when the
     * fragment has no arguments, so neither when matches.
     */
    var successType: Int? = null
    /**
     * Set in onResume by casting the host context. A host that does not implement OnCloseListener
     * makes that cast throw.
     */
    var listener: OnCloseListener? = null
    lateinit var binding: DialogSuccessBinding
    /**
     * Holds the loaded AdMob or ADX NativeAd object, not a view. It is replaced on each successful
     * load and destroyed in onDestroy.
     */
    var admobNativeAdView: NativeAd? = null
    /**
     * The Facebook native ad. It is stored before loading starts so onDestroy can release it even
     * if the load never finished.
     */
    var nativeAd: com.facebook.ads.NativeAd? = null

    /**
     * DialogFragment builds its dialog with getTheme(), so this fixed bottom-sheet style is what
     * the dialog uses, whatever theme setStyle records.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    /**
     * Default type, used only until onViewCreated reads the "success_type" argument.
     */
    init {
        successType = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the no-title style flag is in place when the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_Custom)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Attaches a DialogShowListener built with this fragment and the code 3. What happens on
        // show is decided there.
        dialog.setOnShowListener(DialogShowListener(this, 3))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. The ad callbacks and showSuccessView all use this lateinit
        // binding, so they must not run before this point. They guard with isAdded.
        binding = DialogSuccessBinding.inflate(inflater)
        return binding.root
    }

    // Deliberately does not call super, so no state is saved
    override fun onSaveInstanceState(outState: Bundle) {}

    /**
     * Releases whichever ad objects are held. The Facebook ad is unregistered from its view before
     * it is destroyed. Both fields are cleared so a late callback or a second call finds nothing
     * to reuse.
     */
    override fun onDestroy() {
        if (admobNativeAdView != null) {
            if (admobNativeAdView != null) {
                admobNativeAdView!!.destroy()
            }
            admobNativeAdView = null
        }
        if (nativeAd != null) {
            if (nativeAd != null) {
                nativeAd!!.unregisterView()
            }
            if (nativeAd != null) {
                nativeAd!!.destroy()
            }
            nativeAd = null
        }
        super.onDestroy()
    }

    /**
     * The listener is notified only after the base class has handled the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (listener != null) {
            listener!!.onDialogClose()
        }
    }

    /**
     * Re-reads the listener on every resume, so it follows the current host context.
     */
    override fun onResume() {
        super.onResume()
        if (context != null) {
            listener = (context as OnCloseListener?)
        }
    }

    /**
     * The dialog exists only after onCreateDialog, hence the null check. Making it non-cancelable
     * stops back presses and outside taps from dismissing it, which leaves the close button's
     * click listener as the visible exit.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog!!.setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // A missing key yields 1. A missing Bundle yields null through the safe call.
        successType = bundle?.getInt("success_type", 1)
        // Shows the in-progress text. For example, 5 selects setting_caller_announcer. A value
        // such as 8 matches no branch and leaves the layout's own text.
        when (successType) {
            1 -> {
                (binding.textStatus as MaterialTextView).text = getString(R.string.setting_wallpaper)
            }
            2 -> {
                (binding.textStatus as MaterialTextView).text = getString(R.string.setting_ringtone)
            }
            5 -> {
                (binding.textStatus as MaterialTextView).text = getString(R.string.setting_caller_announcer)
            }
            6 -> {
                (binding.textStatus as MaterialTextView).text = getString(R.string.setting_flash_on_call)
            }
            3 -> {
                (binding.textStatus as MaterialTextView).text = getString(R.string.setting_fake_caller_info)
            }
            7 -> {
                (binding.textStatus as MaterialTextView).text = getString(R.string.setting_speed_dial)
            }
            4 -> {
                (binding.textStatus as MaterialTextView).text = getString(R.string.setting_fake_cal)
            }
        }
        // With any payload stored, no ad is requested. showSuccessView(false) then hides the ad
        // area straight away.
        if (Preferences.getPayload(activity) == null) {
            val activity = activity
            // The local activity is re-read and checked because the fragment may already be
            // detached.
            if (activity != null && isAdded) {
                // The comparison is case-sensitive, so "admob" does not match and falls through to
                // the no-ad branch.
                if (Preferences.getAdType(activity).equals("ADMOB", ignoreCase = false)) {
                    showAdmobNativeAd(activity, false)
                } else if (Preferences.getAdType(activity).equals("ADX", ignoreCase = false)) {
                    showAdmobNativeAdx(activity, false)
                } else if (Preferences.getAdType(activity).equals("FACEBOOK", ignoreCase = false)) {
                    showNativeFacebookAd(activity, false)
                } else {
                    // An unknown or empty ad type skips ads: success is shown, the shimmer stopped
                    // and the ad area hidden.
                    showSuccessView(false)
                    binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    binding.adLayoutNative.rootView.visibility = View.GONE
                }
            }
        } else {
            showSuccessView(false)
        }
        (binding.ivCloseButton as AppCompatImageView).setOnClickListener(HelpActivityClickListener(this, 20))
    }

    /**
     * Loads an AdMob native ad into the shared ad layout. isOnFailed marks a call made as a
     * fallback. For example, if ADMOB fails and the failed type is "ADX", showAdmobNativeAdx runs
     * with true. If that also fails, it stops and shows success instead of falling back again.
     * Every outcome ends in showSuccessView(true).
     */
    fun showAdmobNativeAd(activity: FragmentActivity, isOnFailed: Boolean) {
        if (isAdded) {
            try {
                // The ad unit id comes from the nativeSuccess field of the stored AdMob config. A
                // null config or an empty id skips the request.
                val str = Preferences.getAdmobAdJsonV2(activity)?.nativeSuccess
                if (str.isNullOrEmpty()) {
                    binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    binding.adLayoutNative.rootView.visibility = View.GONE
                    showSuccessView(true)
                    return
                }
                // The shimmer placeholder stays up and both ad containers stay hidden until an ad
                // arrives.
                binding.adLayoutNative.shimmerLayoutNative.visibility = View.VISIBLE
                binding.adLayoutNative.shimmerLayoutNative.startShimmer()
                binding.adLayoutNative.admobNativeAdView.visibility = View.GONE
                binding.adLayoutNative.nativeAdContainer.visibility = View.GONE
                // AdLoader callbacks arrive later, possibly after the fragment is detached, which
                // is why each callback re-checks isAdded before touching binding.
                AdLoader.Builder(activity, str)
                    .forNativeAd { nativeAd ->
                        if (isAdded) {
                            try {
                                // An ad delivered to a finished activity is destroyed at once
                                // instead of being shown.
                                if (activity.isDestroyed) {
                                    nativeAd.destroy()
                                } else {
                                    // The previous ad is destroyed before the field is replaced,
                                    // so only one AdMob ad is held at a time.
                                    if (admobNativeAdView != null) {
                                        admobNativeAdView!!.destroy()
                                    }
                                    admobNativeAdView = nativeAd
                                    // Asset views are registered with the NativeAdView before
                                    // setNativeAd, so the ad view knows which child views show
                                    // which assets.
                                    binding.adLayoutNative.admobNativeAdView.callToActionView = binding.adLayoutNative.admobAdCallToAction
                                    binding.adLayoutNative.admobNativeAdView.headlineView = binding.adLayoutNative.admobAdHeadline
                                    binding.adLayoutNative.admobNativeAdView.bodyView = binding.adLayoutNative.admobAdBody
                                    binding.adLayoutNative.admobNativeAdView.iconView = binding.adLayoutNative.admobAdAppIcon
                                    binding.adLayoutNative.admobNativeAdView.mediaView = binding.adLayoutNative.admobAdMedia
                                    binding.adLayoutNative.admobAdHeadline.text = admobNativeAdView!!.headline
                                    // A missing body uses INVISIBLE, which keeps its space. A
                                    // missing icon below uses GONE, which collapses it.
                                    if (admobNativeAdView!!.body == null) {
                                        binding.adLayoutNative.admobAdBody.visibility = View.INVISIBLE
                                    } else {
                                        binding.adLayoutNative.admobAdBody.visibility = View.VISIBLE
                                        binding.adLayoutNative.admobAdBody.text = admobNativeAdView!!.body
                                    }
                                    if (admobNativeAdView!!.callToAction == null) {
                                        binding.adLayoutNative.admobAdCallToAction.visibility = View.INVISIBLE
                                    } else {
                                        binding.adLayoutNative.admobAdCallToAction.visibility = View.VISIBLE
                                        binding.adLayoutNative.admobAdCallToAction.text = admobNativeAdView!!.callToAction
                                    }
                                    // Media is center-cropped to fill its view.
                                    binding.adLayoutNative.admobAdMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                                    if (admobNativeAdView!!.icon == null) {
                                        binding.adLayoutNative.admobAdAppIcon.visibility = View.GONE
                                    } else {
                                        if (isAdded) {
                                            // Glide loads the icon drawable the ad already holds.
                                            // It is skipped if the fragment was detached
                                            // meanwhile, though the icon view is still made
                                            // visible.
                                            Glide.with(binding.adLayoutNative.admobAdAppIcon)
                                                .load(admobNativeAdView!!.icon!!.drawable)
                                                .into(binding.adLayoutNative.admobAdAppIcon)
                                        }
                                        binding.adLayoutNative.admobAdAppIcon.visibility = View.VISIBLE
                                    }
                                    if (admobNativeAdView != null) {
                                        // Binding the ad and only then swapping the shimmer for
                                        // the ad view means the placeholder is never replaced by
                                        // an empty ad view.
                                        binding.adLayoutNative.admobNativeAdView.setNativeAd(
                                            admobNativeAdView!!
                                        )
                                        binding.adLayoutNative.shimmerLayoutNative.visibility = View.GONE
                                        binding.adLayoutNative.nativeAdContainer.visibility = View.GONE
                                        binding.adLayoutNative.admobNativeAdView.visibility = View.VISIBLE
                                        binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                                    }
                                    // true keeps the ad layout that was just made visible.
                                    showSuccessView(true)
                                }
                            } catch (e: Exception) {
                                // Any exception while filling the views hides the whole ad area,
                                // but the success state is still shown.
                                binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                                binding.adLayoutNative.rootView.visibility = View.GONE
                                showSuccessView(true)
                            }
                        }
                    }.withNativeAdOptions(
                        NativeAdOptions.Builder().setVideoOptions(
                            VideoOptions.Builder().setStartMuted(true).build()
                        ).build()
                    )
                    .withAdListener(object : AdListener() {
                        // Runs only when the first request fails. With isOnFailed false, the AdMob
                        // failed-ad-type preference picks "ADX" or "FACEBOOK" as a one-time
                        // fallback. Anything else, or a call that is already a fallback, hides the
                        // ad area and shows success.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            if (isAdded) {
                                if (isOnFailed) {
                                    binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                                    binding.adLayoutNative.rootView.visibility = View.GONE
                                    showSuccessView(true)
                                    return
                                } else if (Preferences.getAdmobAdFailedAdType(activity).equals("ADX", ignoreCase = false)
                                ) {
                                    showAdmobNativeAdx(activity, true)
                                    return
                                } else if (Preferences.getAdmobAdFailedAdType(
                                        activity
                                    ).equals("FACEBOOK", ignoreCase = false)
                                ) {
                                    showNativeFacebookAd(activity, true)
                                    return
                                } else {
                                    binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                                    binding.adLayoutNative.rootView.visibility = View.GONE
                                    showSuccessView(true)
                                    return
                                }
                            }
                        }
                    }).build().loadAd(AdRequest.Builder().build())
            } catch (e: Exception) {
                // Covers exceptions thrown while building or starting the request, such as reading
                // the config.
                binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                binding.adLayoutNative.rootView.visibility = View.GONE
                showSuccessView(true)
            }
        }
    }

    /**
     * Loads an ADX native ad the same way as showAdmobNativeAd, with two differences. The id comes
     * from the native field of the ADX config, and on failure the ADX failed-ad-type preference
     * can fall back to "ADMOB" or "FACEBOOK".
     */
    fun showAdmobNativeAdx(activity: FragmentActivity, isOnFailed: Boolean) {
        if (isAdded) {
            try {
                // A null config or an empty id skips the request and shows success with the ad
                // area hidden.
                val str = Preferences.getAdmobAdxJson(activity)?.native

                if (str.isNullOrEmpty()) {
                    binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                    binding.adLayoutNative.rootView.visibility = View.GONE
                    showSuccessView(true)
                    return
                }

                // Same placeholder setup as the AdMob loader.
                binding.adLayoutNative.shimmerLayoutNative.visibility = View.VISIBLE
                binding.adLayoutNative.shimmerLayoutNative.startShimmer()
                binding.adLayoutNative.admobNativeAdView.visibility = View.GONE
                binding.adLayoutNative.nativeAdContainer.visibility = View.GONE
                // Callbacks re-check isAdded for the same detach reason as in showAdmobNativeAd.
                AdLoader.Builder(activity, str)
                    .forNativeAd { nativeAd ->
                        if (isAdded) {
                            try {
                                // An ad delivered after the activity finished is released unused.
                                if (activity.isDestroyed) {
                                    nativeAd.destroy()
                                } else {
                                    // Only one loaded ad is kept, whether it came from AdMob or
                                    // ADX, since both share this field.
                                    if (admobNativeAdView != null) {
                                        admobNativeAdView!!.destroy()
                                    }
                                    admobNativeAdView = nativeAd
                                    // Asset views are registered before setNativeAd, in the same
                                    // order as the AdMob path.
                                    binding.adLayoutNative.admobNativeAdView.callToActionView = binding.adLayoutNative.admobAdCallToAction
                                    binding.adLayoutNative.admobNativeAdView.headlineView = binding.adLayoutNative.admobAdHeadline
                                    binding.adLayoutNative.admobNativeAdView.bodyView = binding.adLayoutNative.admobAdBody
                                    binding.adLayoutNative.admobNativeAdView.iconView = binding.adLayoutNative.admobAdAppIcon
                                    binding.adLayoutNative.admobNativeAdView.mediaView = binding.adLayoutNative.admobAdMedia
                                    binding.adLayoutNative.admobAdHeadline.text = admobNativeAdView!!.headline
                                    // INVISIBLE keeps the body's space when the ad has no body.
                                    if (admobNativeAdView!!.body == null) {
                                        binding.adLayoutNative.admobAdBody.visibility = View.INVISIBLE
                                    } else {
                                        binding.adLayoutNative.admobAdBody.visibility = View.VISIBLE
                                        binding.adLayoutNative.admobAdBody.text = admobNativeAdView!!.body
                                    }
                                    // A missing call to action keeps its space but hides the
                                    // button.
                                    if (admobNativeAdView!!.callToAction == null) {
                                        binding.adLayoutNative.admobAdCallToAction.visibility = View.INVISIBLE
                                    } else {
                                        binding.adLayoutNative.admobAdCallToAction.visibility = View.VISIBLE
                                        binding.adLayoutNative.admobAdCallToAction.text = admobNativeAdView!!.callToAction
                                    }
                                    binding.adLayoutNative.admobAdMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                                    // A missing icon collapses its view.
                                    if (admobNativeAdView!!.icon == null) {
                                        binding.adLayoutNative.admobAdAppIcon.visibility = View.GONE
                                    } else {
                                        if (isAdded) {
                                            // Glide loads the drawable already held by the ad.
                                            Glide.with(binding.adLayoutNative.admobAdAppIcon)
                                                .load(admobNativeAdView!!.icon!!.drawable)
                                                .into(binding.adLayoutNative.admobAdAppIcon)
                                        }
                                        binding.adLayoutNative.admobAdAppIcon.visibility = View.VISIBLE
                                    }
                                    if (admobNativeAdView != null) {
                                        // Binds the ad and then swaps the shimmer for the ad view.
                                        binding.adLayoutNative.admobNativeAdView.setNativeAd(
                                            admobNativeAdView!!
                                        )
                                        binding.adLayoutNative.shimmerLayoutNative.visibility = View.GONE
                                        binding.adLayoutNative.nativeAdContainer.visibility = View.GONE
                                        binding.adLayoutNative.admobNativeAdView.visibility = View.VISIBLE
                                        binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                                    }
                                    // Success is shown once the ad is in place, with the ad layout
                                    // kept.
                                    showSuccessView(true)
                                }
                            } catch (e: Exception) {
                                // A failure while filling the views falls back to success without
                                // ads.
                                binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                                binding.adLayoutNative.rootView.visibility = View.GONE
                                showSuccessView(true)
                            }
                        }
                    }.withNativeAdOptions(
                        NativeAdOptions.Builder().setVideoOptions(
                            VideoOptions.Builder().setStartMuted(true).build()
                        ).build()
                    )
                    .withAdListener(object : AdListener() {
                        // Fallbacks run only when isOnFailed is false. For example, if ADX fails
                        // with the preference set to "FACEBOOK", showNativeFacebookAd(activity,
                        // true) runs, and a Facebook failure then cannot chain further.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            if (isAdded) {
                                if (isOnFailed) {
                                    // Already a fallback, so the chain ends here.
                                    binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                                    binding.adLayoutNative.rootView.visibility = View.GONE
                                    showSuccessView(true)
                                    return
                                } else if (Preferences.getAdmobAdxFailedAdType(activity).equals("ADMOB", ignoreCase = false)
                                ) {
                                    // The AdMob fallback is called with true, so its own failure
                                    // ends the chain.
                                    showAdmobNativeAd(activity, true)
                                    return
                                } else if (Preferences.getAdmobAdxFailedAdType(
                                        activity
                                    ).equals("FACEBOOK", ignoreCase = false)
                                ) {
                                    // Facebook is the fallback here.
                                    showNativeFacebookAd(activity, true)
                                    return
                                } else {
                                    // An unknown fallback type ends in success without ads.
                                    binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                                    binding.adLayoutNative.rootView.visibility = View.GONE
                                    showSuccessView(true)
                                    return
                                }
                            }
                        }
                    }).build().loadAd(AdRequest.Builder().build())
            } catch (e: Exception) {
                // Exceptions while starting the request end in the same no-ad success state.
                binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                binding.adLayoutNative.rootView.visibility = View.GONE
                showSuccessView(true)
            }
        }
    }

    /**
     * Starts a Facebook native ad load. The result, including any fallback decided by isOnFailed,
     * is handled by NativeFacebookAdListener, which gets this fragment, the flag and the activity.
     * Unlike the AdMob loaders, there is no try/catch here.
     */
    fun showNativeFacebookAd(activity: FragmentActivity, isOnFailed: Boolean) {
        if (isAdded) {
            // The placement id is the nativeSuccess field of the stored Facebook config. A null
            // config or an empty id skips loading.
            val str = Preferences.getFacebookAdJson(activity)?.nativeSuccess
            if (str.isNullOrEmpty()) {
                binding.adLayoutNative.shimmerLayoutNative.stopShimmer()
                binding.adLayoutNative.rootView.visibility = View.GONE
                showSuccessView(true)
            } else {
                // Shows the placeholder and hides both ad containers while loading.
                binding.adLayoutNative.shimmerLayoutNative.visibility = View.VISIBLE
                binding.adLayoutNative.shimmerLayoutNative.startShimmer()
                binding.adLayoutNative.admobNativeAdView.visibility = View.GONE
                binding.adLayoutNative.nativeAdContainer.visibility = View.GONE
                // A new ad object is created for each call. The previous one in nativeAd is
                // overwritten without being destroyed.
                val ad = com.facebook.ads.NativeAd(activity, str)
                nativeAd = ad
                // The listener is attached through the load config. buildLoadAdConfig is called
                // with safe calls, so a null result passes a null config to loadAd.
                ad.loadAd(
                    ad.buildLoadAdConfig()
                        ?.withAdListener(
                            NativeFacebookAdListener(
                                this,
                                isOnFailed,
                                activity
                            )
                        )
                        ?.build()
                )
            }
        }
    }

    /**
     * Switches from the loading state to the final state. With keepAdLayout false, the ad area is
     * hidden. With true, it is left as the caller set it, either showing a loaded ad or already
     * hidden. Both the animation and the text then change to the success state for successType.
     */
    fun showSuccessView(keepAdLayout: Boolean) {
        if (isAdded) {
            if (!keepAdLayout) {
                // Hidden only here. A caller that passes true must already have set the ad area's
                // visibility.
                binding.adLayoutNative.rootView.visibility = View.GONE
            }
            (binding.animationViewLoading as LottieAnimationView).visibility = View.GONE
            (binding.animationViewSuccess as LottieAnimationView).setAnimation(R.raw.success)
            (binding.animationViewSuccess as LottieAnimationView).repeatCount = -1
            (binding.animationViewSuccess as LottieAnimationView).playAnimation()
            // Picks the success message. For example, successType 2 gives
            // ringtone_set_successfully, while null or an unhandled value keeps the earlier
            // "setting …" text under the success animation.
            when (successType) {
                1 -> {
                    (binding.textStatus as MaterialTextView).text = getString(R.string.wallpaper_set_successfully)
                }
                2 -> {
                    (binding.textStatus as MaterialTextView).text = getString(R.string.ringtone_set_successfully)
                }
                5 -> {
                    (binding.textStatus as MaterialTextView).text = getString(R.string.caller_announce_set_successfully)
                }
                6 -> {
                    (binding.textStatus as MaterialTextView).text = getString(R.string.flash_on_call_set_successfully)
                }
                3 -> {
                    (binding.textStatus as MaterialTextView).text = getString(R.string.caller_info_set_successfully)
                }
                7 -> {
                    (binding.textStatus as MaterialTextView).text = getString(R.string.speed_dial_set_successfully)
                }
                4 -> {
                    (binding.textStatus as MaterialTextView).text = getString(R.string.fake_call_set_successfully)
                }
            }
        }
    }

}
