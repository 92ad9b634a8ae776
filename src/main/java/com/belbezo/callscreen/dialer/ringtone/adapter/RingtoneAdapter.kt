/*
 * Feeds a RecyclerView with ringtone rows and native ad slots from one nullable list: each null
 * entry becomes an ad slot and each non-null entry becomes a ringtone row. Binding a ringtone row
 * checks whether its file is already in the ringtone folder, then shows a done mark, a download
 * icon or a premium badge to match. Binding an ad slot picks a network from Preferences.getAdType
 * and starts one of three loaders. Each loader shows a shimmer while loading and fills the shared
 * ad layout on success. On a first failure it hands the same binding to the network named by a
 * failed-ad-type preference. The two ad fields are shared by all ad slots, so an adapter keeps at
 * most one AdMob or ADX ad and one Facebook ad.
 */
package com.belbezo.callscreen.dialer.ringtone.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_blocker.CallBlockerActivityExternalSyntheticLambda11
import com.belbezo.callscreen.dialer.databinding.ItemRingtoneListBinding
import com.belbezo.callscreen.dialer.databinding.LayoutAdNativeBinding
import com.belbezo.callscreen.dialer.network.RingtoneEntity
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import java.io.File

/**
 * activity may be null; the ad loaders then return without touching the views, and ringtone rows
 * pass it to FunctionHelper.getRingtoneFolder as is. A null ringtoneList counts as an empty list.
 */
class RingtoneAdapter(
    private val activity: Activity?,
    private val ringtoneList: ArrayList<RingtoneEntity.Data?>?,
    private val onRingtoneClickListener: OnRingtoneClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type returned for null list entries. onCreateViewHolder treats any type other than 0 as
     * an ad slot, so this value only needs to differ from 0.
     */
    private val adViewType = 1

    /**
     * Holds the AdMob or ADX ad once one has been shown. Both loaders check it first: when it is
     * already set, a newly delivered ad is destroyed and that slot collapses. onBindViewHolder
     * also starts no further AdMob or ADX load while it is set.
     */
    private var admobNativeAd: com.google.android.gms.ads.nativead.NativeAd? = null
    /**
     * Facebook ad, assigned as soon as showNativeFacebookAd passes its ad-unit check and before
     * the load result arrives. As a result, onBindViewHolder starts no second Facebook load,
     * whether the first is still pending or has already failed.
     */
    private var nativeAd: com.facebook.ads.NativeAd? = null


    /**
     * Loads an AdMob native ad using the nativeRingtone unit from the AdMob JSON preference.
     * isOnFailed is false for a first attempt from onBindViewHolder and true for a fallback. Only
     * a first attempt may fall back to another network, so a chain is at most two loads long: for
     * example, AdMob fails, Facebook is tried with true, and a second failure collapses the slot.
     */
    private fun showAdmobNativeAd(
        binding: LayoutAdNativeBinding,
        activity: Activity?,
        isOnFailed: Boolean
    ) {
        // A null or finishing activity returns before any view change, leaving the slot as it was
        // inflated.
        if (activity == null || activity.isFinishing) {
            return
        }
        try {
            val admobAdJsonV2 = Preferences.getAdmobAdJsonV2(activity!!)
            val currentHomeNativeAdUnit = admobAdJsonV2?.nativeRingtone
            // With no configured unit the slot collapses: the shimmer stops, and the shimmer, the
            // AdMob view and the Facebook container are all hidden. Every failure path below uses
            // the same four steps.
            if (currentHomeNativeAdUnit == null || currentHomeNativeAdUnit.isEmpty()) {
                binding.apply {
                    shimmerLayoutNative.stopShimmer()
                    shimmerLayoutNative.visibility = View.GONE
                    admobNativeAdView.visibility = View.GONE
                    nativeAdContainer.visibility = View.GONE
                }
                return
            }
            // Loading state: a running shimmer with both ad views hidden, until the success
            // callback or the failure listener replaces it.
            binding.apply {
                shimmerLayoutNative.visibility = View.VISIBLE
                shimmerLayoutNative.startShimmer()
                admobNativeAdView.visibility = View.GONE
                nativeAdContainer.visibility = View.GONE
            }
            // The builder is bound to the activity and the unit. The success callback, the options
            // and the failure listener are attached before build, and loadAd at the end starts the
            // request.
            val builder = AdLoader.Builder(activity, currentHomeNativeAdUnit)
            // Runs when the ad arrives, which can be after the activity has ended, so the
            // finishing and destroyed states are checked again here. If the activity is destroyed,
            // the ad is destroyed and the views are left as they are.
            builder.forNativeAd { nativeAd ->
                if (activity.isFinishing) {
                    return@forNativeAd
                }
                try {
                    if (activity.isDestroyed) {
                        nativeAd.destroy()
                        return@forNativeAd
                    }
                } catch (ignored: Exception) {
                    binding.apply {
                        shimmerLayoutNative.stopShimmer()
                        shimmerLayoutNative.visibility = View.GONE
                        admobNativeAdView.visibility = View.GONE
                        nativeAdContainer.visibility = View.GONE
                    }
                    return@forNativeAd
                }
                // Another slot has already claimed the shared field, so this ad is released and
                // its slot collapses rather than showing a second ad.
                if (admobNativeAd != null) {
                    nativeAd.destroy()
                    binding.apply {
                        shimmerLayoutNative.stopShimmer()
                        shimmerLayoutNative.visibility = View.GONE
                        admobNativeAdView.visibility = View.GONE
                        nativeAdContainer.visibility = View.GONE
                    }
                    return@forNativeAd
                }
                admobNativeAd = nativeAd
                val admobNativeAdView = binding.admobNativeAdView
                val shimmerFrameLayout = binding.shimmerLayoutNative
                val admobAdMedia = binding.admobAdMedia
                val admobAdHeadline = binding.admobAdHeadline
                val admobAdBody = binding.admobAdBody
                val admobAdCta = binding.admobAdCallToAction
                val admobAdAppIcon = binding.admobAdAppIcon
                try {
                    // Registering each child view with the NativeAdView lets the SDK map the
                    // headline, body, call to action, icon and media to the ad's assets.
                    admobNativeAdView.callToActionView = admobAdCta
                    admobNativeAdView.headlineView = admobAdHeadline
                    admobNativeAdView.bodyView = admobAdBody
                    admobNativeAdView.iconView = admobAdAppIcon
                    admobNativeAdView.mediaView = admobAdMedia
                    admobAdHeadline.text = admobNativeAd?.headline
                    // A missing body or call to action makes that view INVISIBLE rather than GONE,
                    // so it still keeps its space in the layout.
                    if (admobNativeAd?.body == null) {
                        admobAdBody.visibility = View.INVISIBLE
                    } else {
                        admobAdBody.visibility = View.VISIBLE
                        admobAdBody.text = admobNativeAd?.body
                    }
                    if (admobNativeAd?.callToAction == null) {
                        admobAdCta.visibility = View.INVISIBLE
                    } else {
                        admobAdCta.visibility = View.VISIBLE
                        admobAdCta.text = admobNativeAd?.callToAction
                    }
                    admobAdMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    if (admobNativeAd?.icon == null) {
                        admobAdAppIcon.visibility = View.GONE
                    } else {
                        // The icon drawable is loaded through Glide bound to the icon view. The
                        // view is made visible even when the activity is finishing and the Glide
                        // load is skipped.
                        if (!activity.isFinishing) {
                            Glide.with(admobAdAppIcon)
                                .load(admobNativeAd?.icon?.drawable)
                                .into(admobAdAppIcon)
                        }
                        admobAdAppIcon.visibility = View.VISIBLE
                    }
                    // Copied to a local so that the null check and setNativeAd see the same value.
                    // On success the AdMob view replaces the shimmer, and the Facebook container
                    // stays hidden.
                    val loadedAd = admobNativeAd
                    if (loadedAd != null) {
                        admobNativeAdView.setNativeAd(loadedAd)
                        shimmerFrameLayout.visibility = View.GONE
                        binding.apply {
                            nativeAdContainer.visibility = View.GONE
                            admobNativeAdView.visibility = View.VISIBLE
                            shimmerLayoutNative.stopShimmer()
                        }
                    }
                } catch (ignored: Exception) {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                    admobNativeAdView.visibility = View.GONE
                    binding.nativeAdContainer.visibility = View.GONE
                }
            }
            // Video assets in the native ad start muted.
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()
            val adOptions = NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()
            builder.withNativeAdOptions(adOptions)

            // Failure handler: it does nothing on a finishing activity. Otherwise it either
            // collapses the slot or falls back to another network, depending on isOnFailed.
            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    if (activity.isFinishing) {
                        return
                    }
                    // This load was already a fallback, so the slot collapses instead of trying
                    // another network, which ends the chain.
                    if (isOnFailed) {
                        binding.shimmerLayoutNative.stopShimmer()
                        binding.shimmerLayoutNative.visibility = View.GONE
                        binding.admobNativeAdView.visibility = View.GONE
                        binding.nativeAdContainer.visibility = View.GONE
                    } else {
                        // equals with ignoreCase false is case-sensitive, so only the exact
                        // strings ADX or FACEBOOK select a fallback. Any other value, including a
                        // different letter case, collapses the slot. The fallback receives true,
                        // so it cannot fall back again.
                        if (Preferences.getAdmobAdFailedAdType(activity!!).equals("ADX", false)) {
                            showAdmobNativeAdx(binding, activity, true)
                        } else if (Preferences.getAdmobAdFailedAdType(activity!!)
                                .equals("FACEBOOK", false)
                        ) {
                            showNativeFacebookAd(binding, activity, true)
                        } else {
                            binding.apply {
                                shimmerLayoutNative.stopShimmer()
                                shimmerLayoutNative.visibility = View.GONE
                                admobNativeAdView.visibility = View.GONE
                                nativeAdContainer.visibility = View.GONE
                            }
                        }
                    }
                }
            }).build()
            adLoader.loadAd(
                AdRequest.Builder().build()
            )
        } catch (ignored: Exception) {
            // Any exception thrown while reading preferences or while building and starting the
            // loader collapses the slot.
            binding.apply {
                shimmerLayoutNative.stopShimmer()
                shimmerLayoutNative.visibility = View.GONE
                admobNativeAdView.visibility = View.GONE
                nativeAdContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Same flow as showAdmobNativeAd, but it uses the native unit from the ADX JSON preference and
     * its own failed-ad-type preference. It shares admobNativeAd with the AdMob loader, so an ad
     * from either network blocks the other.
     */
    private fun showAdmobNativeAdx(
        binding: LayoutAdNativeBinding,
        activity: Activity?,
        isOnFailed: Boolean
    ) {
        if (activity == null || activity.isFinishing) {
            return
        }
        try {
            val admobAdxJson = Preferences.getAdmobAdxJson(activity!!)
            val currentHomeNativeAdUnit = admobAdxJson?.native
            if (currentHomeNativeAdUnit == null || currentHomeNativeAdUnit.isEmpty()) {
                binding.apply {
                    shimmerLayoutNative.stopShimmer()
                    shimmerLayoutNative.visibility = View.GONE
                    admobNativeAdView.visibility = View.GONE
                    nativeAdContainer.visibility = View.GONE
                }
                return
            }
            binding.apply {
                shimmerLayoutNative.visibility = View.VISIBLE
                shimmerLayoutNative.startShimmer()
                admobNativeAdView.visibility = View.GONE
                nativeAdContainer.visibility = View.GONE
            }
            val builder = AdLoader.Builder(activity, currentHomeNativeAdUnit)
            builder.forNativeAd { nativeAd ->
                if (activity.isFinishing) {
                    return@forNativeAd
                }
                try {
                    if (activity.isDestroyed) {
                        nativeAd.destroy()
                        return@forNativeAd
                    }
                } catch (ignored: Exception) {
                    binding.apply {
                        shimmerLayoutNative.stopShimmer()
                        shimmerLayoutNative.visibility = View.GONE
                        admobNativeAdView.visibility = View.GONE
                        nativeAdContainer.visibility = View.GONE
                    }
                    return@forNativeAd
                }
                // Same shared-field check as the AdMob loader: an ad already shown by AdMob or ADX
                // makes this one get destroyed.
                if (admobNativeAd != null) {
                    nativeAd.destroy()
                    binding.apply {
                        shimmerLayoutNative.stopShimmer()
                        shimmerLayoutNative.visibility = View.GONE
                        admobNativeAdView.visibility = View.GONE
                        nativeAdContainer.visibility = View.GONE
                    }
                    return@forNativeAd
                }
                admobNativeAd = nativeAd
                val admobNativeAdView = binding.admobNativeAdView
                val shimmerFrameLayout = binding.shimmerLayoutNative
                val admobAdMedia = binding.admobAdMedia
                val admobAdHeadline = binding.admobAdHeadline
                val admobAdBody = binding.admobAdBody
                val admobAdCta = binding.admobAdCallToAction
                val admobAdAppIcon = binding.admobAdAppIcon
                try {
                    admobNativeAdView.callToActionView = admobAdCta
                    admobNativeAdView.headlineView = admobAdHeadline
                    admobNativeAdView.bodyView = admobAdBody
                    admobNativeAdView.iconView = admobAdAppIcon
                    admobNativeAdView.mediaView = admobAdMedia
                    // Unlike the AdMob loader, assets are read from the delivered ad directly. It
                    // is the same object that was just stored in admobNativeAd, so the result
                    // matches.
                    admobAdHeadline.text = nativeAd.headline
                    if (nativeAd.body == null) {
                        admobAdBody.visibility = View.INVISIBLE
                    } else {
                        admobAdBody.visibility = View.VISIBLE
                        admobAdBody.text = nativeAd.body
                    }
                    if (nativeAd.callToAction == null) {
                        admobAdCta.visibility = View.INVISIBLE
                    } else {
                        admobAdCta.visibility = View.VISIBLE
                        admobAdCta.text = nativeAd.callToAction
                    }
                    admobAdMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    if (nativeAd.icon == null) {
                        admobAdAppIcon.visibility = View.GONE
                    } else {
                        if (!activity.isFinishing) {
                            Glide.with(admobAdAppIcon).load(nativeAd.icon?.drawable)
                                .into(admobAdAppIcon)
                        }
                        admobAdAppIcon.visibility = View.VISIBLE
                    }
                    // setNativeAd needs no null check here, because nativeAd is the non-null
                    // callback parameter.
                    admobNativeAdView.setNativeAd(nativeAd)
                    shimmerFrameLayout.visibility = View.GONE
                    binding.apply {
                        nativeAdContainer.visibility = View.GONE
                        admobNativeAdView.visibility = View.VISIBLE
                        shimmerLayoutNative.stopShimmer()
                    }
                } catch (ignored: Exception) {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                    admobNativeAdView.visibility = View.GONE
                    binding.nativeAdContainer.visibility = View.GONE
                }
            }
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()
            val adOptions = NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()
            builder.withNativeAdOptions(adOptions)

            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    if (activity.isFinishing) {
                        return
                    }
                    if (isOnFailed) {
                        binding.shimmerLayoutNative.stopShimmer()
                        binding.shimmerLayoutNative.visibility = View.GONE
                        binding.admobNativeAdView.visibility = View.GONE
                        binding.nativeAdContainer.visibility = View.GONE
                    } else {
                        // Case-sensitive match: ADMOB falls back to showAdmobNativeAd and FACEBOOK
                        // to showNativeFacebookAd, each with true. A stored value of admob matches
                        // neither and collapses the slot.
                        if (Preferences.getAdmobAdxFailedAdType(activity)
                                .equals("ADMOB", false)
                        ) {
                            showAdmobNativeAd(binding, activity, true)
                        } else if (Preferences.getAdmobAdxFailedAdType(activity)
                                .equals("FACEBOOK", false)
                        ) {
                            showNativeFacebookAd(binding, activity, true)
                        } else {
                            binding.apply {
                                shimmerLayoutNative.stopShimmer()
                                shimmerLayoutNative.visibility = View.GONE
                                admobNativeAdView.visibility = View.GONE
                                nativeAdContainer.visibility = View.GONE
                            }
                        }
                    }
                }
            }).build()
            adLoader.loadAd(
                AdRequest.Builder().build()
            )
        } catch (ignored: Exception) {
            binding.apply {
                shimmerLayoutNative.stopShimmer()
                shimmerLayoutNative.visibility = View.GONE
                admobNativeAdView.visibility = View.GONE
                nativeAdContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Loads a Facebook native ad using the nativeRingtone unit from the Facebook JSON preference.
     * Unlike the other two loaders, the preference read and the ad creation are not wrapped in a
     * try block here, so exceptions propagate to the caller.
     */
    private fun showNativeFacebookAd(
        binding: LayoutAdNativeBinding,
        activity: Activity?,
        isOnFailedToLoad: Boolean
    ) {
        if (activity == null || activity.isFinishing) {
            return
        }
        val facebookAdJson = Preferences.getFacebookAdJson(activity!!)
        val currentHomeNativeAdUnit = facebookAdJson?.nativeRingtone
        if (currentHomeNativeAdUnit == null || currentHomeNativeAdUnit.isEmpty()) {
            binding.apply {
                shimmerLayoutNative.stopShimmer()
                shimmerLayoutNative.visibility = View.GONE
                admobNativeAdView.visibility = View.GONE
                nativeAdContainer.visibility = View.GONE
            }
            return
        }
        binding.apply {
            shimmerLayoutNative.visibility = View.VISIBLE
            shimmerLayoutNative.startShimmer()
            admobNativeAdView.visibility = View.GONE
            nativeAdContainer.visibility = View.GONE
        }
        // Stored in the shared field before loading, so onAdLoaded renders whatever the field
        // holds when the result arrives.
        nativeAd =
            com.facebook.ads.NativeAd(activity as Activity, currentHomeNativeAdUnit)
        // The listener is attached through the load configuration. Only onError and onAdLoaded
        // change the slot; the other callbacks do nothing.
        nativeAd!!.loadAd(
            nativeAd!!.buildLoadAdConfig()
                ?.withAdListener(object : NativeAdListener {
                    override fun onMediaDownloaded(ad: com.facebook.ads.Ad) {
                        // Native ad finished downloading all assets.
                    }

                    // Mirrors the AdMob failure handler, with ADMOB and ADX as the case-sensitive
                    // fallback names read from the Facebook failed-ad-type preference.
                    override fun onError(ad: com.facebook.ads.Ad, adError: AdError) {
                        if (activity.isFinishing) {
                            return
                        }
                        if (isOnFailedToLoad) {
                            binding.shimmerLayoutNative.stopShimmer()
                            binding.shimmerLayoutNative.visibility = View.GONE
                            binding.admobNativeAdView.visibility = View.GONE
                            binding.nativeAdContainer.visibility = View.GONE
                        } else {
                            if (Preferences.getFacebookFailedAdType(activity)
                                    .equals("ADMOB", false)
                            ) {
                                showAdmobNativeAd(binding, activity, true)
                            } else if (Preferences.getFacebookFailedAdType(activity)
                                    .equals("ADX", false)
                            ) {
                                showAdmobNativeAdx(binding, activity, true)
                            } else {
                                binding.apply {
                                    shimmerLayoutNative.stopShimmer()
                                    shimmerLayoutNative.visibility = View.GONE
                                    admobNativeAdView.visibility = View.GONE
                                    nativeAdContainer.visibility = View.GONE
                                }
                            }
                        }
                    }

                    // when ad loaded successfully
                    override fun onAdLoaded(ad: com.facebook.ads.Ad) {
                        if (activity.isFinishing) {
                            return
                        }
                        try {
                            // When the ad loads, it is rendered into the Facebook container,
                            // which is made visible, and the shimmer and AdMob view are hidden.
                            // If the field has been cleared, the slot collapses instead.
                            if (nativeAd != null) {
                                // Clearing the container first keeps a reload from stacking a
                                // second rendered view next to the old one.
                                binding.nativeAdContainer.removeAllViews()
                                binding.nativeAdContainer.addView(
                                    com.facebook.ads.NativeAdView.render(activity, nativeAd)
                                )
                                binding.nativeAdContainer.visibility = View.VISIBLE
                                binding.shimmerLayoutNative.stopShimmer()
                                binding.shimmerLayoutNative.visibility = View.GONE
                                binding.admobNativeAdView.visibility = View.GONE
                            } else {
                                binding.apply {
                                    shimmerLayoutNative.stopShimmer()
                                    shimmerLayoutNative.visibility = View.GONE
                                    admobNativeAdView.visibility = View.GONE
                                    nativeAdContainer.visibility = View.GONE
                                }
                            }
                        } catch (ignored: Exception) {
                            binding.shimmerLayoutNative.stopShimmer()
                            binding.shimmerLayoutNative.visibility = View.GONE
                            binding.admobNativeAdView.visibility = View.GONE
                            binding.nativeAdContainer.visibility = View.GONE
                        }
                    }

                    override fun onAdClicked(ad: com.facebook.ads.Ad) {
                        // Native ad is clicked
                    }

                    override fun onLoggingImpression(ad: com.facebook.ads.Ad) {
                        // Native ad impression
                    }
                })?.build()
        )
    }

    /**
     * Callback type handed to each row's click handler; it declares no members here.
     */
    interface OnRingtoneClickListener

    /**
     * A null entry marks an ad slot, so ads are placed by putting nulls into the list. For
     * example, [a, null, b] gives types 0, 1, 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (ringtoneList?.get(position) == null) {
            adViewType
        } else {
            0
        }
    }

    /**
     * A null list and an empty list both yield 0 rows. Otherwise every entry, null or not, is one
     * row.
     */
    override fun getItemCount(): Int {
        return if (ringtoneList == null || ringtoneList.isEmpty()) {
            0
        } else ringtoneList.size
    }


    /**
     * The holder class, fixed by onCreateViewHolder from getItemViewType, decides the branch. i
     * indexes ringtoneList directly.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (viewHolder is RingtoneViewHolder) {

            val item = ringtoneList?.get(i)

            // The file name comes from FunctionHelper.getName on the item's path and is resolved
            // inside FunctionHelper.getRingtoneFolder for the adapter's activity. A null name
            // leaves ringtoneFolder null.
            val path = FunctionHelper.getName(item?.path)
            val ringtoneFolder = path?.let {
                File(
                    FunctionHelper.getRingtoneFolder(viewHolder.adapter.activity),
                    it
                )
            }
            // Three states: true for a file that exists, false for a missing one, and null when
            // there was no name. With null neither branch runs, so the arrow and badge views keep
            // whatever a recycled holder showed before.
            val isExist = ringtoneFolder?.exists()
            if (isExist == true) {
                // An existing file shows the done mark only when it is the current ringtone. This
                // is decided by comparing FunctionHelper.getCurrentRingtoneTitle with the file
                // name after FunctionHelper.removeExtension.
                val context = viewHolder.binding.imgArrow.context
                val currentRingtoneTitle =
                    FunctionHelper.getCurrentRingtoneTitle(context)
                val fileNameWithoutExtension =
                    FunctionHelper.removeExtension(ringtoneFolder!!.name)
                if (currentRingtoneTitle == fileNameWithoutExtension) {
                    viewHolder.binding.imgArrow.visibility = View.VISIBLE
                    Glide.with(viewHolder.binding.imgArrow.context).load(R.drawable.ic_done)
                        .into(viewHolder.binding.imgArrow)
                } else {
                    viewHolder.binding.imgArrow.visibility = View.GONE
                }
                // Rows whose file exists never show the premium badge.
                viewHolder.binding.imagePremium.visibility = View.GONE
            } else if (isExist == false) {
                // A missing file always shows the download icon.
                viewHolder.binding.imgArrow.visibility = View.VISIBLE
                Glide.with(viewHolder.binding.imgArrow.context).load(R.drawable.ic_download_file)
                    .into(viewHolder.binding.imgArrow)
                // The premium badge appears only for items with isPremium equal to 1 while
                // Preferences.getPayload returns null. Any other isPremium value, or a non-null
                // payload, hides it.
                if (item != null && item.isPremium == 1 && com.belbezo.callscreen.dialer.utils.Preferences.getPayload(
                        viewHolder.binding.imagePremium.context
                    ) == null
                ) {
                    viewHolder.binding.imagePremium.visibility = View.VISIBLE
                    Glide.with(viewHolder.binding.imagePremium.context).load(R.drawable.ic_setting_become_premium)
                        .into(viewHolder.binding.imagePremium)
                } else {
                    viewHolder.binding.imagePremium.visibility = View.GONE
                }
            }
            // A null item sets the name text to null, which a TextView shows as empty.
            viewHolder.binding.txtName.text = item?.name

            // The click handler is built from the holder, the listener, the item and the value 4;
            // its behaviour is defined in that class.
            viewHolder.binding.root.setOnClickListener(
                CallBlockerActivityExternalSyntheticLambda11(viewHolder, onRingtoneClickListener, item, 4)
            )
        } else if (viewHolder is AdViewHolder) {

            val adBinding = viewHolder.binding
            try {
                // The adapter and its activity are reached through the holder. A null or destroyed
                // activity starts nothing and leaves the slot as it is.
                val adapter = viewHolder.adapter
                val context = adapter.activity
                if (context != null && !context.isDestroyed) {
                    // Preferences.getAdType picks the first network through a case-sensitive
                    // match; any other value collapses the slot at once.
                    if (Preferences.getAdType(context)
                            .equals("ADMOB", false)
                    ) {
                        // AdMob and ADX both check admobNativeAd, so once either network has
                        // filled it, later ad slots start no load.
                        if (adapter.admobNativeAd == null) {
                            adapter.showAdmobNativeAd(adBinding, context, false)
                        }
                    } else if (Preferences.getAdType(context)
                            .equals("ADX", false)
                    ) {
                        if (adapter.admobNativeAd == null) {
                            adapter.showAdmobNativeAdx(adBinding, context, false)
                        }
                    } else if (Preferences.getAdType(context)
                            .equals("FACEBOOK", false)
                    ) {
                        // Facebook checks its own field, which is set as soon as a load starts, so
                        // this method starts at most one Facebook load per adapter.
                        if (adapter.nativeAd == null) {
                            adapter.showNativeFacebookAd(adBinding, context, false)
                        }
                    } else {
                        adBinding.shimmerLayoutNative.stopShimmer()
                        adBinding.shimmerLayoutNative.visibility = View.GONE
                        adBinding.admobNativeAdView.visibility = View.GONE
                        adBinding.nativeAdContainer.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                // Any exception while choosing the network or starting the load collapses only
                // this slot; ringtone rows are unaffected.
                adBinding.shimmerLayoutNative.stopShimmer()
                adBinding.shimmerLayoutNative.visibility = View.GONE
                adBinding.admobNativeAdView.visibility = View.GONE
                adBinding.nativeAdContainer.visibility = View.GONE
            }
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 0 inflates a ringtone row; every other type, which here means adViewType, inflates
        // the ad layout.
        return if (viewType == 0) {
            val binding = ItemRingtoneListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            RingtoneViewHolder(this, binding)
        } else {
            val binding = LayoutAdNativeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
            AdViewHolder(this, binding)
        }


    }

    /**
     * Keeps the adapter so that binding can reach its activity; the binding gives direct access to
     * the name, arrow and premium views.
     */
    class RingtoneViewHolder(
        val adapter: RingtoneAdapter,
        val binding: ItemRingtoneListBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the adapter so that binding can reach the activity and the shared ad fields and call
     * the private loaders. The binding holds the shimmer, the AdMob view and the Facebook
     * container.
     */
    class AdViewHolder(val adapter: RingtoneAdapter, val binding: LayoutAdNativeBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}
