/*
 * Shows a bottom sheet that the user cannot cancel, which downloads one file named by the
 * "fileUrl", "folderPath" and "fileName" arguments and reports its progress, then success or
 * failure. onViewCreated picks a banner ad loader from Preferences and posts the delayed download.
 * The three ad loaders can hand off to one another once when an ad fails, passing isOnFailed =
 * true so that at most two networks are tried. The handler, the stored request and the two ad
 * views are shared state, torn down in onDestroyView and onDestroy. The host's OnCloseListener is
 * resolved in onResume and is called from onDismiss when the sheet closes.
 */
package com.belbezo.callscreen.dialer.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieDrawable
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.DialogDownloadBinding
import com.belbezo.callscreen.dialer.utils.Preferences

class DownloadDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, and every UI callback below reads it, so none of them may run
     * before the view has been created.
     */
    lateinit var binding: DialogDownloadBinding
    /**
     * Holds the banner for both the ADMOB and ADX paths, since both build a Google AdView; a
     * fallback from one of these to the other replaces the reference.
     */
    private var admobBannerAdView: AdView? = null
    /**
     * Set only by loadFacebookBannerAd and released in onDestroy.
     */
    private var facebookBannerAdView: com.facebook.ads.AdView? = null

    /**
     * Theme for the sheet's dialog; onCreate also passes a separate style through setStyle.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    /**
     * Resolved on each onResume; while it is still null, onDismiss notifies nobody.
     */
    private var listener: OnCloseListener? = null
    /**
     * Main-thread handler for the start delay, the success update and the delayed dismiss after a
     * failure; it is cleared in onDestroyView so none of these touch a destroyed view.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so that onDestroyView can cancel a download that is still running.
     */
    private var downloadRequest: ANRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_Custom)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs each time the dialog is shown: the sheet's height becomes WRAP_CONTENT and its
        // behaviour is forced to STATE_EXPANDED, so the whole content opens at once instead of at
        // the peek height.
        dialog.setOnShowListener { dialog1: DialogInterface ->
            val dialog = dialog1 as BottomSheetDialog
            var bottomSheet: FrameLayout? = null
            // If the container is missing or has another type, bottomSheet stays null and every
            // later step is skipped by the null checks.
            try {
                bottomSheet = dialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
            } catch (_: Exception) {
            }
            val behavior: BottomSheetBehavior<*>? =
                if (bottomSheet != null) BottomSheetBehavior.from<FrameLayout?>(bottomSheet) else null
            val layoutParams = bottomSheet?.getLayoutParams()
            if (layoutParams != null) layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bottomSheet?.setLayoutParams(layoutParams)
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root gets no layout params from container.
        val root = inflater.inflate(R.layout.dialog_download, null, false)
        binding = DialogDownloadBinding.bind(root)
        return binding.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment with commitAllowingStateLoss so that showing it after the host has
        // saved its state does not throw; an IllegalStateException is swallowed and the sheet
        // simply does not appear.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ignored: IllegalStateException) {
        }
    }

    /**
     * Left empty, so nothing is written to outState, not even by the superclass.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onDestroyView() {
        // Cancels the running download before the views go away. Removing every handler message
        // also drops a pending start, success update or delayed dismiss.
        downloadRequest?.cancel(true)
        downloadRequest = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The ad views are released here, after the view hierarchy is gone, whichever network
        // supplied them.
        facebookBannerAdView?.destroy()
        admobBannerAdView?.destroy()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (listener != null) {
            listener!!.onDialogClose()
        }
    }

    override fun onPause() {
        super.onPause()
        if (admobBannerAdView != null) {
            admobBannerAdView!!.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // The host must implement OnCloseListener, and a parent fragment takes precedence over the
        // context; a host that does not implement it makes the cast throw ClassCastException.
        if (parentFragment != null) {
            listener = parentFragment as OnCloseListener
        } else if (context != null) {
            listener = context as OnCloseListener
        }
        if (admobBannerAdView != null) {
            admobBannerAdView!!.resume()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Back presses and outside taps cannot close the sheet, so it closes only through the
        // close button or a dismiss call in this class.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status reads "initializing" and the bar stays indeterminate until the delayed
        // runnable switches both.
        var status: String? = getString(R.string.initializing)
        binding.textStatus.text = status
        binding.progressDownload.isIndeterminate = true


        // Banner ads load only when Preferences holds no payload. Otherwise, and for any ad type
        // other than the three known ones, the shimmer stops and the whole ad area is hidden.
        if (Preferences.getPayload(activity) == null) {
            val activity = activity
            // The first load passes isOnFailed = false, which allows one fallback to another
            // network.
            if (activity != null && isAdded()) {
                if (Preferences.getAdType(activity) == "ADMOB") {
                    loadAdmobBannerAd(activity, false)
                } else if (Preferences.getAdType(activity) == "ADX") {
                    loadAdxBannerAd(activity, false)
                } else if (Preferences.getAdType(activity) == "FACEBOOK") {
                    loadFacebookBannerAd(activity, false)
                } else {
                    binding.adLayoutBanner.shimmerLayout.stopShimmer()
                    binding.adLayoutBanner.adLayout.visibility = View.GONE
                }
            }
        } else {
            binding.adLayoutBanner.shimmerLayout.stopShimmer()
            binding.adLayoutBanner.adLayout.visibility = View.GONE
        }

        // Dismissing here leads to onDismiss and so to the host's close callback.
        binding.ivCloseButton.setOnClickListener { v: View? -> this.dismiss() }

        // The request starts 2000 ms after the view is created, with the bar indeterminate and the
        // status "initializing" until then. This runnable and the ones posted from the callbacks
        // are removed, and the download cancelled, when the view is destroyed.
        handler.postDelayed(Runnable {
            status = binding.textStatus.context?.getString(R.string.downloading)
            binding.textStatus.text = status
            binding.progressDownload.isIndeterminate = false

            var fileUrl: String? = null
            var filePath: String? = null
            var fileName: String? = null
            // Without arguments, all three values stay null and are passed to the download call
            // unchanged.
            arguments?.let {
                fileUrl = it.getString("fileUrl")
                filePath = it.getString("folderPath")
                fileName = it.getString("fileName")
            }
            // The request is tagged with its URL at medium priority. The built request is stored
            // before it starts so that onDestroyView can cancel it.
            AndroidNetworking.download(fileUrl, filePath, fileName).apply {
                setTag(fileUrl)
                setPriority(Priority.MEDIUM)
            }.build().apply {
                downloadRequest = this
                // Percent is bytesDownloaded / totalBytes × 100, truncated to Int. For example,
                // 5,242,880 of 10,485,760 bytes gives 50. The text reuses the same fraction:
                // tempMax = 10,485,760 / 1,048,576 = 10.0 MB and tempMin = 0.5, so the status
                // reads "5.00MB / 10.00MB".
                setDownloadProgressListener { bytesDownloaded: Long, totalBytes: Long ->
                    val progress: Int =
                        (bytesDownloaded.toFloat() / totalBytes.toFloat() * 100).toInt()
                    binding.progressDownload.progress = progress

                    val tempMax = totalBytes.toDouble() / (1024 * 1024)

                    val tempMin =
                        bytesDownloaded.toDouble() / totalBytes
                    // String.format uses the default locale, so the decimal separator follows the
                    // device settings.
                    val progressText = String.format(
                        "%.2fMB / %.2fMB",
                        (tempMax * tempMin), tempMax
                    ) // Format progress text

                    binding.textStatus.text = progressText
                }
                startDownload(object : DownloadListener {
                    override fun onDownloadComplete() {
                        // The success update is posted to the main handler, so it is dropped if
                        // the view is destroyed first. The bar and the loading animation are
                        // hidden, the close button is shown, and the success animation loops
                        // without end.
                        handler.post {
                            val status = binding.textStatus.context?.getString(R.string.download_successfully)
                            binding.textStatus.text = status
                            binding.progressDownload.visibility = View.GONE
                            binding.ivCloseButton.visibility = View.VISIBLE
                            binding.animationViewLoading.visibility = View.GONE
                            binding.animationViewSuccess.setAnimation(R.raw.success)
                            binding.animationViewSuccess.repeatCount = LottieDrawable.INFINITE
                            binding.animationViewSuccess.playAnimation()
                        }
                    }

                    // On failure the status and the animations change right away, and the sheet
                    // then closes itself through dismissAllowingStateLoss, which does not throw if
                    // the host has already saved its state.
                    override fun onError(anError: ANError) {
                        val status = binding.textStatus.context?.getString(R.string.download_failed)
                        binding.textStatus.text = status
                        binding.progressDownload.visibility = View.GONE
                        binding.animationViewLoading.visibility = View.GONE
                        binding.animationViewSuccess.visibility = View.VISIBLE

                        // Dismiss the dialog after 1500 milliseconds
                        handler.postDelayed({
                            this@DownloadDialog.dismissAllowingStateLoss()
                        }, 1500)
                    }
                })
            }
        }, 2000)

    }

    /**
     * Loads a Google banner from the bannerDownload id of the ADMOB config. While it loads, the
     * shimmer shows and the ad container is hidden, and on success the view is moved into the
     * container. isOnFailed marks a call made as a fallback: a failure then hides the ad area
     * instead of trying another network.
     */
    private fun loadAdmobBannerAd(activity: FragmentActivity, isOnFailed: Boolean) {
        if (isAdded()) {
            binding.adLayoutBanner.shimmerLayout.startShimmer()
            binding.adLayoutBanner.shimmerLayout.visibility = View.VISIBLE
            binding.adLayoutBanner.adContainer.visibility = View.GONE
            // check ad network
            val adIds =
                Preferences.getAdmobAdJsonV2(activity)
            val mAddPath = adIds?.bannerDownload

            // A null config or an empty id hides the ad area and sends no request.
            if (!mAddPath.isNullOrEmpty()) {
                // A finishing activity gets no request, and in that case the shimmer started above
                // keeps running.
                if (!activity.isFinishing) {
                    admobBannerAdView = AdView(activity)
                    // Adaptive inline size at the activity's full width, in portrait.
                    admobBannerAdView?.setAdSize(
                        AdSize.getPortraitInlineAdaptiveBannerAdSize(
                            activity,
                            AdSize.FULL_WIDTH
                        )
                    )
                    admobBannerAdView?.adUnitId = mAddPath
                    admobBannerAdView?.setAdListener(object : AdListener() {
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            try {
                                if (isAdded()) {
                                    // The container is emptied first so that it holds only this
                                    // banner; an exception while attaching the view hides the ad
                                    // area instead.
                                    binding.adLayoutBanner.adContainer.removeAllViews()
                                    binding.adLayoutBanner.adContainer.visibility = View.VISIBLE
                                    binding.adLayoutBanner.adContainer.addView(admobBannerAdView)
                                    binding.adLayoutBanner.shimmerLayout.stopShimmer()
                                    binding.adLayoutBanner.shimmerLayout.visibility = View.GONE
                                }
                            } catch (e: Exception) {
                                if (isAdded()) {
                                    binding.adLayoutBanner.shimmerLayout.stopShimmer()
                                    binding.adLayoutBanner.adLayout.visibility = View.GONE
                                }
                            }
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            if (isAdded()) {
                                if (isOnFailed) {
                                    binding.adLayoutBanner.shimmerLayout.stopShimmer()
                                    binding.adLayoutBanner.adLayout.visibility = View.GONE
                                } else {
                                    // The fallback network comes from getAdmobAdFailedAdType. Only
                                    // ADX or FACEBOOK is tried, with isOnFailed = true; any other
                                    // value hides the ad area.
                                    if (Preferences.getAdmobAdFailedAdType(activity) == "ADX") {
                                        loadAdxBannerAd(activity, true)
                                    } else if (Preferences.getAdmobAdFailedAdType(activity) == "FACEBOOK") {
                                        loadFacebookBannerAd(activity, true)
                                    } else {
                                        binding.adLayoutBanner.shimmerLayout.stopShimmer()
                                        binding.adLayoutBanner.adLayout.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    })
                    admobBannerAdView?.loadAd(AdRequest.Builder().build())
                }
            } else {
                if (isAdded()) {
                    binding.adLayoutBanner.shimmerLayout.stopShimmer()
                    binding.adLayoutBanner.adLayout.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Follows the same flow as loadAdmobBannerAd but reads the banner id from the ADX config and
     * its fallback from getAdmobAdxFailedAdType. It writes the same admobBannerAdView field, so
     * onPause, onResume and onDestroy handle it the same way.
     */
    private fun loadAdxBannerAd(activity: FragmentActivity, isOnFailed: Boolean) {
        if (isAdded()) {
            binding.adLayoutBanner.shimmerLayout.startShimmer()
            binding.adLayoutBanner.shimmerLayout.visibility = View.VISIBLE
            binding.adLayoutBanner.adContainer.visibility = View.GONE

            // check ad network
            val adIds =
                Preferences.getAdmobAdxJson(activity)
            val mAddPath = adIds?.banner

            if (!mAddPath.isNullOrEmpty()) {
                if (!activity.isFinishing()) {
                    admobBannerAdView = AdView(activity)
                    admobBannerAdView!!.setAdSize(
                        AdSize.getPortraitInlineAdaptiveBannerAdSize(
                            activity,
                            AdSize.FULL_WIDTH
                        )
                    )
                    admobBannerAdView!!.adUnitId = mAddPath
                    admobBannerAdView!!.setAdListener(object : AdListener() {
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            // The banner is attached only while the fragment is still added; an
                            // exception during attaching hides the ad area.
                            if (isAdded()) {
                                try {
                                    if (isAdded()) {
                                        binding.adLayoutBanner.adContainer.removeAllViews()
                                        binding.adLayoutBanner.adContainer.visibility = View.VISIBLE
                                        binding.adLayoutBanner.adContainer.addView(admobBannerAdView)
                                        binding.adLayoutBanner.shimmerLayout.stopShimmer()
                                        binding.adLayoutBanner.shimmerLayout.visibility =
                                            View.GONE
                                    }
                                } catch (e: Exception) {
                                    if (isAdded()) {
                                        binding.adLayoutBanner.shimmerLayout.stopShimmer()
                                        binding.adLayoutBanner.adLayout.visibility = View.GONE
                                    }
                                }
                            }
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            if (isAdded()) {
                                if (isOnFailed) {
                                    binding.adLayoutBanner.shimmerLayout.stopShimmer()
                                    binding.adLayoutBanner.adLayout.visibility = View.GONE
                                } else {
                                    // Falls back to ADMOB or FACEBOOK with isOnFailed = true, so a
                                    // second failure ends the chain.
                                    if (Preferences.getAdmobAdxFailedAdType(activity) == "ADMOB") {
                                        loadAdmobBannerAd(activity, true)
                                    } else if (Preferences.getAdmobAdxFailedAdType(activity) == "FACEBOOK") {
                                        loadFacebookBannerAd(activity, true)
                                    } else {
                                        binding.adLayoutBanner.shimmerLayout.stopShimmer()
                                        binding.adLayoutBanner.adLayout.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    })
                    admobBannerAdView!!.loadAd(AdRequest.Builder().build())
                }
            } else {
                if (isAdded()) {
                    binding.adLayoutBanner.shimmerLayout.stopShimmer()
                    binding.adLayoutBanner.adLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Loads a Facebook banner of size BANNER_HEIGHT_90 from the bannerDownload id of the Facebook
     * config, with the same shimmer, attach and one-step fallback handling as the Google loaders.
     */
    private fun loadFacebookBannerAd(activity: FragmentActivity, isOnFailed: Boolean) {
        if (isAdded()) {
            binding.adLayoutBanner.shimmerLayout.startShimmer()
            binding.adLayoutBanner.shimmerLayout.visibility = View.VISIBLE
            binding.adLayoutBanner.adContainer.visibility = View.GONE

            val adIds =
                Preferences.getFacebookAdJson(activity)
            val mAddPath = adIds?.bannerDownload

            // check ad network
            if (!mAddPath.isNullOrEmpty()) {
                if (!activity.isFinishing()) {
                    // The placement id goes to the view's constructor, while the listener is
                    // attached through the load config built below rather than on the view itself.
                    facebookBannerAdView =
                        com.facebook.ads.AdView(activity, mAddPath, com.facebook.ads.AdSize.BANNER_HEIGHT_90)

                    // Create an ad listener to get notified when the ad is loaded, clicked, etc.
                    val adListener: com.facebook.ads.AdListener =
                        object : com.facebook.ads.AdListener {
                            // Errors follow the same rule as the Google loaders: a fallback call
                            // hides the ad area, and a first call may hand off once.
                            override fun onError(ad: Ad, adError: AdError) {
                                // Ad error callback
                                if (isAdded()) {
                                    if (isOnFailed) {
                                        binding.adLayoutBanner.shimmerLayout.stopShimmer()
                                        binding.adLayoutBanner.adLayout.visibility = View.GONE
                                    } else {
                                        // The fallback comes from getFacebookFailedAdType: ADMOB
                                        // or ADX is tried with isOnFailed = true, and anything
                                        // else hides the ad area.
                                        if (Preferences.getFacebookFailedAdType(activity) == "ADMOB") {
                                            loadAdmobBannerAd(activity, true)
                                        } else if (Preferences.getFacebookFailedAdType(activity) == "ADX") {
                                            loadAdxBannerAd(activity, true)
                                        } else {
                                            binding.adLayoutBanner.shimmerLayout.stopShimmer()
                                            binding.adLayoutBanner.adLayout.visibility = View.GONE
                                        }
                                    }
                                }
                            }

                            override fun onAdLoaded(ad: Ad) {
                                // Ad loaded callback
                                try {
                                    // The view is attached only while the fragment is added; any
                                    // exception falls back to hiding the ad area.
                                    if (isAdded()) {
                                        binding.adLayoutBanner.adContainer.removeAllViews()
                                        binding.adLayoutBanner.adContainer.visibility = View.VISIBLE
                                        binding.adLayoutBanner.adContainer.addView(facebookBannerAdView)
                                        binding.adLayoutBanner.shimmerLayout.stopShimmer()
                                        binding.adLayoutBanner.shimmerLayout.visibility =
                                            View.GONE
                                    }
                                } catch (e: Exception) {
                                    if (isAdded()) {
                                        binding.adLayoutBanner.shimmerLayout.stopShimmer()
                                        binding.adLayoutBanner.adLayout.visibility = View.GONE
                                    }
                                }
                            }

                            override fun onAdClicked(ad: Ad) {
                                // Ad clicked callback
                            }

                            override fun onLoggingImpression(ad: Ad) {
                                // Ad impression logged callback
                            }
                        }

                    // Request an ad
                    facebookBannerAdView!!.loadAd(
                        facebookBannerAdView!!.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build()
                    )
                }
            } else {
                if (isAdded()) {
                    binding.adLayoutBanner.shimmerLayout.stopShimmer()
                    binding.adLayoutBanner.adLayout.visibility = View.GONE
                }
            }
        }
    }
}
