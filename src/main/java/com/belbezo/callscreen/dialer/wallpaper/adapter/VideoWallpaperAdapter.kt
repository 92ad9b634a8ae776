/*
 * Binds a list of video wallpaper entries to a RecyclerView, and draws each null entry as a native
 * ad slot. For a video row it loads the thumbnail with Glide and checks whether the video file is
 * already in the local wallpaper folder. From that and from stored preferences it picks the done,
 * download and premium badges. For an ad slot it reads the configured ad network and starts an
 * AdMob, ADX or Facebook native request. An AdMob or ADX failure can hand over once to a fallback
 * network named in preferences. Loaded ads live in two adapter fields shared by every ad slot, and
 * these fields also decide whether a newly bound slot asks for an ad.
 */
package com.belbezo.callscreen.dialer.wallpaper.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.belbezo.callscreen.dialer.databinding.ChangeVideoItemBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.card.MaterialCardView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.LayoutAdNativeBinding
import com.belbezo.callscreen.dialer.network.WallpaperVideoEntity
import com.belbezo.callscreen.dialer.ringtone.adapter.NativeFacebookAdListener
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import java.io.File

/**
 * activity may be null, and every ad path then returns without touching the views. thumbList mixes
 * data entries with null ad markers, and the adapter keeps and reads this same list by position.
 */
class VideoWallpaperAdapter(
    val activity: FragmentActivity?,
    val thumbList: ArrayList<WallpaperVideoEntity.Data?>?,
    val onVideoClick: OnVideoClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the AdMob or ADX native ad accepted so far. Both loaders write it and check it, so
     * once it is set, later arrivals are destroyed and onBindViewHolder starts no more AdMob or
     * ADX requests.
     */
    var admobNativeAd: NativeAd? = null
    /**
     * Set as soon as a Facebook request starts, not when it loads, so a second slot bound while
     * the first is still loading makes no Facebook request of its own.
     */
    var nativeAd: com.facebook.ads.NativeAd? = null
    /**
     * View type for ad slots. Video rows use 0, and onCreateViewHolder treats every type other
     * than 0 as an ad.
     */
    val adViewType = 1
    /**
     * A null list and an empty list both give zero rows.
     */
    override fun getItemCount() = if (thumbList.isNullOrEmpty()) {
        0
    } else {
        thumbList.size
    }

    // A null entry in the list marks an ad slot
    override fun getItemViewType(position: Int): Int {
        // Only positions below the item count reach here, so thumbList is not null whenever the
        // adapter has rows.
        val listData = thumbList?.get(position)
        return if (listData == null) {
            adViewType
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChangeVideoViewHolder) {
            // The entry is captured at bind time and handed to the click callback later.
            val thumb = thumbList?.get(position)
            val binding = holder.binding
            // Glide is keyed to the thumbnail view, so binding a recycled card replaces its
            // pending load; dark gray shows until the image arrives.
            val thumbnail = binding.thumbnail as AppCompatImageView
            Glide.with(thumbnail)
                .load(thumb?.thumbnail)
                .placeholder(ColorDrawable(ContextCompat.getColor(thumbnail.context, R.color.dark_gray)))
                .into(thumbnail)

            // Downloaded means a file with the name FunctionHelper.getName derives from the video
            // field exists in the wallpaper video folder. A null name gives no file and counts as
            // not downloaded.
            var isDownloaded = false
            val name = FunctionHelper.getName(thumb?.video)
            val videoFile = if (name != null) {
                File(FunctionHelper.getWallpaperVideoFolder(thumbnail.context), name)
            } else {
                null
            }
            if (videoFile != null && videoFile.exists()) {
                isDownloaded = true
            }

            val premiumIcon = binding.premiumIcon as AppCompatImageView
            val statusIcon = binding.statusIcon as AppCompatImageView
            // Badge rules: downloaded and currently set shows the done icon; downloaded but not
            // set shows no status icon; not downloaded shows the download icon. The premium badge
            // can appear only when the video is not downloaded.
            if (isDownloaded) {
                // The stored current file name is compared ignoring case, so "Clip.MP4" and
                // "clip.mp4" both count as the set wallpaper.
                if (videoFile?.name.equals(Preferences.getCurrentSetFileName(statusIcon.context), true)) {
                    statusIcon.visibility = View.VISIBLE
                    Glide.with(statusIcon)
                        .load(R.drawable.ic_done)
                        .into(statusIcon)
                } else {
                    statusIcon.visibility = View.GONE
                }
                premiumIcon.visibility = View.GONE
            } else {
                statusIcon.visibility = View.VISIBLE
                Glide.with(statusIcon)
                    .load(R.drawable.ic_download_file_white)
                    .into(statusIcon)
                if (thumb != null) {
                    // The premium badge needs isPremium exactly 1 and no stored purchase payload.
                    // For example, isPremium 1 with a stored payload hides it, and isPremium 0
                    // always hides it.
                    if (thumb.isPremium == 1 && Preferences.getPayload(premiumIcon.context) == null) {
                        premiumIcon.visibility = View.VISIBLE
                        Glide.with(premiumIcon)
                            .load(R.drawable.ic_setting_become_premium)
                            .into(premiumIcon)
                    } else {
                        premiumIcon.visibility = View.GONE
                    }
                } else {
                    premiumIcon.visibility = View.GONE
                }
            }


            (binding.root as MaterialCardView).setOnClickListener {
                // Each bind replaces the card's listener, so a recycled card reports the entry it
                // was last bound to.
                onVideoClick.onClickVideoWallpaper(holder, thumb)
            }

        } else if (holder is AdViewHolder) {
            val binding = holder.binding
            // Any exception while choosing or starting an ad hides the whole ad slot, so the
            // shimmer does not keep running.
            try {
                val activity = holder.adapter.activity
                if (activity != null) {
                    // With a destroyed activity, the slot is left with whatever views it already
                    // showed.
                    if (activity.isDestroyed) {
                        return
                    }
                    // Ad type names are matched case-sensitively, so a stored value such as
                    // "admob" falls to the last branch and the slot is hidden.
                    if (Preferences.getAdType(activity).equals("ADMOB", ignoreCase = false)) {
                        // Once an ad is stored, a newly bound slot starts no request and keeps its
                        // current views as they are.
                        if (holder.adapter.admobNativeAd == null) {
                            holder.adapter.showAdmobNativeAd(binding, activity, false)
                        }
                    } else if (Preferences.getAdType(activity).equals("ADX", ignoreCase = false)) {
                        if (holder.adapter.admobNativeAd == null) {
                            holder.adapter.showAdmobNativeAdx(binding, activity, false)
                        }
                    } else if (Preferences.getAdType(activity).equals("FACEBOOK", ignoreCase = false)) {
                        if (holder.adapter.nativeAd == null) {
                            holder.adapter.showNativeFacebookAd(binding, activity, false)
                        }
                    } else {
                        // An unknown or missing ad type clears the slot to nothing.
                        binding.shimmerLayoutNative.stopShimmer()
                        binding.shimmerLayoutNative.visibility = View.GONE
                        binding.admobNativeAdView.visibility = View.GONE
                        binding.nativeAdContainer.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                binding.shimmerLayoutNative.stopShimmer()
                binding.shimmerLayoutNative.visibility = View.GONE
                binding.admobNativeAdView.visibility = View.GONE
                binding.nativeAdContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Starts an AdMob native request for one slot, using the video wallpaper unit id from the
     * stored AdMob config. isOnFailed is true when this call is itself a fallback, which stops a
     * further hand-over on failure. The shimmer shows until the ad renders, the request fails or
     * the unit id turns out to be missing.
     */
    internal fun showAdmobNativeAd(binding: LayoutAdNativeBinding, activity: FragmentActivity?, isOnFailed: Boolean) {
        if (activity == null) {
            return
        }
        if (activity.isFinishing) {
            return
        }
        try {
            // A missing config or an empty unit id skips the request and hides the slot in the
            // else branch.
            val admobAdJson = Preferences.getAdmobAdJsonV2(activity)
            val unitId = admobAdJson?.nativeVideoWallpaper
            if (!unitId.isNullOrEmpty()) {
                binding.shimmerLayoutNative.visibility = View.VISIBLE
                binding.shimmerLayoutNative.startShimmer()
                binding.admobNativeAdView.visibility = View.GONE
                binding.nativeAdContainer.visibility = View.GONE

                val builder = AdLoader.Builder(activity, unitId)
                // Runs when an ad arrives and writes into the binding captured when the request
                // was made.
                builder.forNativeAd { nativeAd ->
                    if (activity.isFinishing) {
                        return@forNativeAd
                    }
                    try {
                        if (activity.isDestroyed) {
                            nativeAd.destroy()
                            return@forNativeAd
                        }
                        // When another slot's request already filled the shared field, this ad is
                        // destroyed without being shown, and this slot is hidden.
                        if (admobNativeAd != null) {
                            nativeAd.destroy()
                            binding.shimmerLayoutNative.stopShimmer()
                            binding.shimmerLayoutNative.visibility = View.GONE
                            binding.admobNativeAdView.visibility = View.GONE
                            binding.nativeAdContainer.visibility = View.GONE
                            return@forNativeAd
                        }
                        // Storing the ad before rendering makes any later arrival, from this
                        // loader or the ADX loader, take the destroy branch above.
                        admobNativeAd = nativeAd
                        val admobNativeAdView = binding.admobNativeAdView
                        val shimmerLayoutNative = binding.shimmerLayoutNative
                        val admobAdMedia = binding.admobAdMedia
                        val admobAdHeadline = binding.admobAdHeadline
                        val admobAdBody = binding.admobAdBody
                        val admobAdCallToAction = binding.admobAdCallToAction
                        val admobAdAppIcon = binding.admobAdAppIcon
                        // Asset views are registered on the NativeAdView before setNativeAd, the
                        // order the Google Mobile Ads SDK uses to tie clicks and impressions to
                        // those views.
                        admobNativeAdView.callToActionView = admobAdCallToAction
                        admobNativeAdView.headlineView = admobAdHeadline
                        admobNativeAdView.bodyView = admobAdBody
                        admobNativeAdView.iconView = admobAdAppIcon
                        admobNativeAdView.mediaView = admobAdMedia

                        admobAdHeadline.text = admobNativeAd?.headline
                        // A missing body or call-to-action uses INVISIBLE so the layout keeps its
                        // space. A missing icon uses GONE, which collapses it.
                        if (admobNativeAd?.body == null) {
                            admobAdBody.visibility = View.INVISIBLE
                        } else {
                            admobAdBody.visibility = View.VISIBLE
                            admobAdBody.text = admobNativeAd?.body
                        }
                        if (admobNativeAd?.callToAction == null) {
                            admobAdCallToAction.visibility = View.INVISIBLE
                        } else {
                            admobAdCallToAction.visibility = View.VISIBLE
                            admobAdCallToAction.text = admobNativeAd?.callToAction
                        }

                        admobAdMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

                        if (admobNativeAd?.icon == null) {
                            admobAdAppIcon.visibility = View.GONE
                        } else {
                            // Glide loads the icon drawable only while the activity is not
                            // finishing, but the icon view is made visible either way.
                            if (!activity.isFinishing) {
                                Glide.with(admobAdAppIcon)
                                    .load(admobNativeAd?.icon?.drawable)
                                    .into(admobAdAppIcon)
                            }
                            admobAdAppIcon.visibility = View.VISIBLE
                        }

                        // Rendering comes last: the ad is bound to its view, then the shimmer and
                        // Facebook container are hidden and the AdMob view is shown.
                        admobNativeAd?.let {
                            admobNativeAdView.setNativeAd(it)
                            shimmerLayoutNative.visibility = View.GONE
                            binding.nativeAdContainer.visibility = View.GONE
                            admobNativeAdView.visibility = View.VISIBLE
                            shimmerLayoutNative.stopShimmer()
                        }
                    } catch (e: Exception) {
                        binding.shimmerLayoutNative.stopShimmer()
                        binding.shimmerLayoutNative.visibility = View.GONE
                        binding.admobNativeAdView.visibility = View.GONE
                        binding.nativeAdContainer.visibility = View.GONE
                    }
                }

                // Video ads in the slot start muted.
                val videoOptions = VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
                val adOptions = NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
                builder.withNativeAdOptions(adOptions)

                val adLoader = builder.withAdListener(object : AdListener() {
                    // Failure trace: with type ADMOB and fallback ADX, this calls
                    // showAdmobNativeAdx with isOnFailed true. If that request also fails, its
                    // isOnFailed branch hides the slot, so at most one fallback runs per slot.
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        if (activity.isFinishing) {
                            return
                        }
                        if (isOnFailed) {
                            binding.shimmerLayoutNative.stopShimmer()
                            binding.shimmerLayoutNative.visibility = View.GONE
                            binding.admobNativeAdView.visibility = View.GONE
                            binding.nativeAdContainer.visibility = View.GONE
                        } else {
                            // The fallback name is matched case-sensitively; any value other than
                            // ADX or FACEBOOK hides the slot.
                            val isAdx = Preferences.getAdmobAdFailedAdType(activity).equals("ADX", ignoreCase = false)
                            if (isAdx) {
                                showAdmobNativeAdx(binding, activity, true)
                            } else if (Preferences.getAdmobAdFailedAdType(activity).equals("FACEBOOK", ignoreCase = false)) {
                                showNativeFacebookAd(binding, activity, true)
                            } else {
                                binding.shimmerLayoutNative.stopShimmer()
                                binding.shimmerLayoutNative.stopShimmer()
                                binding.shimmerLayoutNative.visibility = View.GONE
                                binding.admobNativeAdView.visibility = View.GONE
                                binding.nativeAdContainer.visibility = View.GONE
                            }
                        }
                    }
                }).build()
                // The request is sent only after the ad callback, the media options and the
                // failure listener are attached to the builder.
                val adRequest = AdRequest.Builder().build()
                adLoader.loadAd(adRequest)
            } else {
                // If no unit id is configured, the shimmer stops and all ad views are hidden.
                binding.shimmerLayoutNative.stopShimmer()
                binding.shimmerLayoutNative.visibility = View.GONE
                binding.admobNativeAdView.visibility = View.GONE
                binding.nativeAdContainer.visibility = View.GONE
            }
        } catch (e: Exception) {
            binding.shimmerLayoutNative.stopShimmer()
            binding.shimmerLayoutNative.visibility = View.GONE
            binding.admobNativeAdView.visibility = View.GONE
            binding.nativeAdContainer.visibility = View.GONE
        }
    }

    /**
     * Works the same way as showAdmobNativeAd, but takes its unit id from the native field of the
     * stored ADX config and can fall back to ADMOB or FACEBOOK.
     */
    internal fun showAdmobNativeAdx(binding: LayoutAdNativeBinding, activity: FragmentActivity?, isOnFailed: Boolean) {
        if (activity == null) {
            return
        }
        if (activity.isFinishing) {
            return
        }
        try {
            val admobAdxJson = Preferences.getAdmobAdxJson(activity)
            val unitId = admobAdxJson?.native
            if (!unitId.isNullOrEmpty()) {
                binding.shimmerLayoutNative.visibility = View.VISIBLE
                binding.shimmerLayoutNative.startShimmer()
                binding.admobNativeAdView.visibility = View.GONE
                binding.nativeAdContainer.visibility = View.GONE

                val builder = AdLoader.Builder(activity, unitId)
                builder.forNativeAd { nativeAd ->
                    if (activity.isFinishing) {
                        return@forNativeAd
                    }
                    try {
                        if (activity.isDestroyed) {
                            nativeAd.destroy()
                            return@forNativeAd
                        }
                        // This loader shares admobNativeAd with the AdMob loader. If an ad from
                        // either one is already held, this ad is destroyed and the slot is hidden.
                        if (admobNativeAd != null) {
                            nativeAd.destroy()
                            binding.shimmerLayoutNative.stopShimmer()
                            binding.shimmerLayoutNative.visibility = View.GONE
                            binding.admobNativeAdView.visibility = View.GONE
                            binding.nativeAdContainer.visibility = View.GONE
                            return@forNativeAd
                        }
                        admobNativeAd = nativeAd
                        val admobNativeAdView = binding.admobNativeAdView
                        val shimmerLayoutNative = binding.shimmerLayoutNative
                        val admobAdMedia = binding.admobAdMedia
                        val admobAdHeadline = binding.admobAdHeadline
                        val admobAdBody = binding.admobAdBody
                        val admobAdCallToAction = binding.admobAdCallToAction
                        val admobAdAppIcon = binding.admobAdAppIcon
                        admobNativeAdView.callToActionView = admobAdCallToAction
                        admobNativeAdView.headlineView = admobAdHeadline
                        admobNativeAdView.bodyView = admobAdBody
                        admobNativeAdView.iconView = admobAdAppIcon
                        admobNativeAdView.mediaView = admobAdMedia

                        // These fields are read straight from the callback's nativeAd, which is
                        // the same object just stored in admobNativeAd.
                        admobAdHeadline.text = nativeAd.headline
                        if (nativeAd.body == null) {
                            admobAdBody.visibility = View.INVISIBLE
                        } else {
                            admobAdBody.visibility = View.VISIBLE
                            admobAdBody.text = nativeAd.body
                        }
                        if (nativeAd.callToAction == null) {
                            admobAdCallToAction.visibility = View.INVISIBLE
                        } else {
                            admobAdCallToAction.visibility = View.VISIBLE
                            admobAdCallToAction.text = nativeAd.callToAction
                        }

                        admobAdMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

                        if (nativeAd.icon == null) {
                            admobAdAppIcon.visibility = View.GONE
                        } else {
                            if (!activity.isFinishing) {
                                Glide.with(admobAdAppIcon)
                                    .load(nativeAd.icon?.drawable)
                                    .into(admobAdAppIcon)
                            }
                            admobAdAppIcon.visibility = View.VISIBLE
                        }

                        admobNativeAdView.setNativeAd(nativeAd)
                        shimmerLayoutNative.visibility = View.GONE
                        binding.nativeAdContainer.visibility = View.GONE
                        admobNativeAdView.visibility = View.VISIBLE
                        shimmerLayoutNative.stopShimmer()
                    } catch (e: Exception) {
                        binding.shimmerLayoutNative.stopShimmer()
                        binding.shimmerLayoutNative.visibility = View.GONE
                        binding.admobNativeAdView.visibility = View.GONE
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
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        if (activity.isFinishing) {
                            return
                        }
                        // When ADX is the fallback from AdMob, isOnFailed is true, and a second
                        // failure ends here with the slot hidden.
                        if (isOnFailed) {
                            binding.shimmerLayoutNative.stopShimmer()
                            binding.shimmerLayoutNative.visibility = View.GONE
                            binding.admobNativeAdView.visibility = View.GONE
                            binding.nativeAdContainer.visibility = View.GONE
                        } else {
                            // With ADMOB as the fallback, the AdMob call gets isOnFailed true, so
                            // it cannot hand back to ADX.
                            val isAdmob = Preferences.getAdmobAdxFailedAdType(activity).equals("ADMOB", ignoreCase = false)
                            if (isAdmob) {
                                showAdmobNativeAd(binding, activity, true)
                            } else if (Preferences.getAdmobAdxFailedAdType(activity).equals("FACEBOOK", ignoreCase = false)) {
                                showNativeFacebookAd(binding, activity, true)
                            } else {
                                binding.shimmerLayoutNative.stopShimmer()
                                binding.shimmerLayoutNative.visibility = View.GONE
                                binding.admobNativeAdView.visibility = View.GONE
                                binding.nativeAdContainer.visibility = View.GONE
                            }
                        }
                    }
                }).build()
                val adRequest = AdRequest.Builder().build()
                adLoader.loadAd(adRequest)
            } else {
                binding.shimmerLayoutNative.stopShimmer()
                binding.shimmerLayoutNative.visibility = View.GONE
                binding.admobNativeAdView.visibility = View.GONE
                binding.nativeAdContainer.visibility = View.GONE
            }
        } catch (e: Exception) {
            binding.shimmerLayoutNative.stopShimmer()
            binding.shimmerLayoutNative.visibility = View.GONE
            binding.admobNativeAdView.visibility = View.GONE
            binding.nativeAdContainer.visibility = View.GONE
        }
    }

    /**
     * Starts a Facebook native request using the video wallpaper unit id from the stored Facebook
     * config. Showing the ad and handling failure are left to NativeFacebookAdListener, which gets
     * the binding, the isOnFailed flag and this adapter.
     */
    private fun showNativeFacebookAd(binding: LayoutAdNativeBinding, activity: FragmentActivity?, isOnFailed: Boolean) {
        if (activity == null) {
            return
        }
        if (activity.isFinishing) {
            return
        }
        val admobAdJson = Preferences.getFacebookAdJson(activity)
        val unitId = admobAdJson?.nativeVideoWallpaper
        if (!unitId.isNullOrEmpty()) {
            binding.shimmerLayoutNative.visibility = View.VISIBLE
            binding.shimmerLayoutNative.startShimmer()
            binding.admobNativeAdView.visibility = View.GONE
            binding.nativeAdContainer.visibility = View.GONE
            // The ad object is stored before loading, which makes onBindViewHolder skip Facebook
            // requests for later slots.
            val ad = com.facebook.ads.NativeAd(activity, unitId)
            nativeAd = ad

            val builder = ad.buildLoadAdConfig()
            // This method has no try/catch of its own. When it is called from onBindViewHolder, an
            // exception here reaches that method's catch and hides the slot.
            val config = builder?.withAdListener(
                NativeFacebookAdListener(
                    activity,
                    isOnFailed,
                    binding,
                    this,
                    3
                )
            )?.build()
            ad.loadAd(config)
        } else {
            binding.shimmerLayoutNative.stopShimmer()
            binding.shimmerLayoutNative.visibility = View.GONE
            binding.admobNativeAdView.visibility = View.GONE
            binding.nativeAdContainer.visibility = View.GONE
        }
    }

    /**
     * viewType 0 builds a video card. Every other value builds an ad holder that keeps a reference
     * to this adapter, so bind can reach the shared ad fields and the load methods.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            ChangeVideoViewHolder(
                ChangeVideoItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            AdViewHolder(
                this, LayoutAdNativeBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
            )
        }
    }


    /**
     * The root is cast to MaterialCardView, so the video item layout's root must be one.
     */
    class ChangeVideoViewHolder(val binding: ChangeVideoItemBinding) :
        RecyclerView.ViewHolder(binding.root as MaterialCardView)

    /**
     * Carries the adapter so onBindViewHolder can call the load methods through holder.adapter,
     * which is this same adapter.
     */
    class AdViewHolder(val adapter: VideoWallpaperAdapter, val binding: LayoutAdNativeBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    /**
     * Receives the tapped holder and the entry captured at bind. For video rows that entry is
     * non-null, because null entries become ad slots.
     */
    interface OnVideoClick {
        fun onClickVideoWallpaper(holder: ChangeVideoViewHolder, data: WallpaperVideoEntity.Data?)
    }
}
