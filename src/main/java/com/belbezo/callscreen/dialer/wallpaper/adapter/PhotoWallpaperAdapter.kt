/*
 * Shows a grid of photo wallpaper thumbnails with native ad rows mixed in, where each null entry
 * in the list becomes an ad row. Image rows load the thumbnail with Glide, look for an already
 * downloaded copy in the wallpaper folder, and choose the download, check and premium icons from
 * that result and from stored preferences. Ad rows choose AdMob, ADX or Facebook from the stored
 * ad type. The AdMob and ADX loaders share one kept ad, and on a failed load they make at most one
 * fallback call to another provider. Every failure or missing-id path stops the shimmer and hides
 * the shimmer, the AdMob ad view and the Facebook container.
 */
package com.belbezo.callscreen.dialer.wallpaper.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.button.MaterialButton
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_blocker.ImageClickListener
import com.belbezo.callscreen.dialer.databinding.ChangeImageItemBinding
import com.belbezo.callscreen.dialer.databinding.LayoutAdNativeBinding
import com.belbezo.callscreen.dialer.network.WallpaperPhotoEntity
import com.belbezo.callscreen.dialer.ringtone.adapter.NativeFacebookAdListener
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.utils.WallpaperType
import java.io.File

/**
 * Both the activity and the list are nullable. A null activity makes ad rows bind nothing, and a
 * null or empty list gives zero rows. Image clicks are passed to onImageClick through
 * ImageClickListener.
 */
class PhotoWallpaperAdapter(
    activity: FragmentActivity?,
    thumbList: ArrayList<WallpaperPhotoEntity.Data?>?,
    val onImageClick: OnImageClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view type for ad rows. The default RecyclerView.Adapter view type is 0, so image rows
     * use 0 and never clash with this value of 1.
     */
    val adViewType = 1
    /**
     * Kept as a plain Activity and cast back to FragmentActivity when an ad load starts; any
     * failure in that cast is caught in onBindViewHolder.
     */
    val activity: Activity? = activity
    /**
     * Image entries and ad slots share one list, so positions in the grid match indices here
     * directly.
     */
    val thumbList: List<WallpaperPhotoEntity.Data?>? = thumbList
    /**
     * Holds the single AdMob native ad, which both the ADMOB and ADX loaders write. While it is
     * non-null, ad rows start no new AdMob or ADX request, and any ad that arrives later is
     * destroyed.
     */
    var admobNativeAd: NativeAd? = null
    /**
     * The Facebook ad is assigned as soon as its request starts, not when it loads. This stops a
     * second Facebook request while the first is still pending.
     */
    var nativeAd: com.facebook.ads.NativeAd? = null

    override fun getItemCount(): Int {
        // A null list and an empty list both report zero rows, so getItemViewType and
        // onBindViewHolder are never called without entries.
        return if (!thumbList.isNullOrEmpty()) thumbList.size else 0
    }

    // A null entry in the list marks a slot for a native ad
    override fun getItemViewType(position: Int): Int {
        // Example: for the list [a, b, null, c], position 2 gets adViewType 1 and the other
        // positions get the default type 0.
        return when (thumbList?.get(position) == null) {
            true -> adViewType
            else -> super.getItemViewType(position)
        }
    }

    class ChangeImageViewHolder(val binding: ChangeImageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps a reference to the adapter so that binding can reach its activity, its shared ad
     * fields and its loader methods.
     */
    class AdViewHolder(
        val adapter: PhotoWallpaperAdapter,
        val binding: LayoutAdNativeBinding
    ) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("ClickableViewAccessibility", "ResourceAsColor")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Image rows have three display states: already downloaded and currently set, downloaded
         * but not set, and not downloaded.
         */
        if (holder is ChangeImageViewHolder) {
            val item = thumbList?.get(position)
            // A dark gray placeholder fills the cell while the thumbnail loads.
            Glide.with(holder.binding.wallpaperImage)
                .load(item?.thumbnail)
                .placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(
                            holder.binding.wallpaperImage.context,
                            R.color.dark_gray
                        )
                    )
                )
                .into(holder.binding.wallpaperImage)
            // The local file name comes from the full image URL, not the thumbnail. A null name
            // leaves destinationFile null, and the item then counts as not downloaded.
            val imageName = FunctionHelper.getName(item?.image)
            val destinationFile = imageName?.let {
                File(
                    FunctionHelper.getWallpaperPhotoFolder(holder.binding.wallpaperImage.context),
                    it
                )
            }
            val isAlreadyDownload = destinationFile?.exists() ?: false
            // A downloaded image never shows the premium icon, whatever its isPremium flag says.
            if (isAlreadyDownload) {
                holder.binding.premiumIcon.visibility = View.GONE
                // The check mark is shown only when this file's name matches the stored current
                // file name, ignoring case, and the stored wallpaper type is PHOTO. For example,
                // "Sea.jpg" matches a stored "sea.jpg", but not while the type is something other
                // than PHOTO.
                if (destinationFile?.name.equals(
                        Preferences.getCurrentSetFileName(
                            holder.binding.statusIcon.context
                        ), true
                    )
                    && Preferences.getWallpaperType(holder.binding.statusIcon.context) == WallpaperType.PHOTO
                ) {
                    holder.binding.statusIcon.visibility = View.VISIBLE
                    Glide.with(holder.binding.statusIcon).load(R.drawable.ic_done)
                        .into(holder.binding.statusIcon)
                } else {
                    holder.binding.statusIcon.visibility = View.GONE
                }
            } else {
                // The premium badge needs isPremium to be exactly 1 and no stored payload. Any
                // other flag value, or any stored payload, hides the badge.
                if (item != null && item.isPremium == 1 && Preferences.getPayload(holder.binding.premiumIcon.context) == null) {
                    holder.binding.premiumIcon.visibility = View.VISIBLE
                    Glide.with(holder.binding.premiumIcon)
                        .load(R.drawable.ic_setting_become_premium)
                        .into(holder.binding.premiumIcon)
                } else {
                    holder.binding.premiumIcon.visibility = View.GONE
                }
                // Every image that is not yet downloaded shows the download icon in the status
                // slot.
                holder.binding.statusIcon.visibility = View.VISIBLE
                Glide.with(holder.binding.statusIcon).load(R.drawable.ic_download_file_white)
                    .into(holder.binding.statusIcon)
            }
            // A new listener is set on each bind, so a recycled holder always reports the item at
            // its current position.
            holder.binding.root.setOnClickListener(
                ImageClickListener(
                    holder,
                    onImageClick,
                    item
                )
            )

        } else if (holder is AdViewHolder) {
            val adapter = holder.adapter
            val binding = holder.binding
            try {
                // With no live activity the row is left as the layout inflated it, and no request
                // is made.
                if (adapter.activity == null || adapter.activity.isDestroyed) return
                // The ad type is matched exactly, including case, against "ADMOB", "ADX" and
                // "FACEBOOK". Any other value, including null, hides the row.
                if (Preferences.getAdType(adapter.activity).equals("ADMOB")) {
                    // If an ad is already held, no request is made here, so the row keeps whatever
                    // visibility its layout or an earlier bind gave it.
                    if (adapter.admobNativeAd == null) {
                        adapter.showAdmobNativeAd(binding, adapter.activity as FragmentActivity,false)
                    }
                } else if (Preferences.getAdType(adapter.activity).equals("ADX")) {
                    if (adapter.admobNativeAd == null) {
                        adapter.showAdmobNativeAdx(binding, adapter.activity as FragmentActivity, false)
                    }
                }else if (Preferences.getAdType(adapter.activity).equals("FACEBOOK")) {
                    if (adapter.nativeAd == null) {
                        adapter.showNativeFacebookAd(binding, adapter.activity as FragmentActivity, false)
                    }
                }  else {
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
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The viewType comes from getItemViewType, so only null list entries get the ad layout.
        return if (viewType == adViewType) {
            AdViewHolder(
                this,
                LayoutAdNativeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            val binding =
                ChangeImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChangeImageViewHolder(binding)
        }
    }


    /**
     * isFailed is true when this call is already a fallback. In that case a failed load only hides
     * the row and does not chain again. For example, ADMOB fails and calls ADX with true; if ADX
     * then fails, the row is hidden and there is no third call.
     */
    internal fun showAdmobNativeAd(binding: LayoutAdNativeBinding, activity: FragmentActivity?,isFailed : Boolean) {
        if (activity == null || activity.isFinishing) return
        try {
            // The ad unit id comes from the stored AdMob config. A null or empty id hides the row
            // without making a request.
            val adObj = Preferences.getAdmobAdJsonV2(activity)
            val adId = adObj?.nativePhotoWallpaper
            if (adId == null || adId.isEmpty()) {
                binding.shimmerLayoutNative.stopShimmer()
                binding.shimmerLayoutNative.visibility = View.GONE
                binding.admobNativeAdView.visibility = View.GONE
                binding.nativeAdContainer.visibility = View.GONE
                return
            }

            // The shimmer runs as a loading state until an ad arrives or a failure path hides it.
            binding.shimmerLayoutNative.visibility = View.VISIBLE
            binding.shimmerLayoutNative.startShimmer()
            binding.admobNativeAdView.visibility = View.GONE
            binding.nativeAdContainer.visibility = View.GONE

            val adLoader: AdLoader.Builder = AdLoader.Builder(activity, adId)
            adLoader.forNativeAd { ad: NativeAd ->
                if (activity.isFinishing) return@forNativeAd
                try {
                    // An ad that arrives after the activity is destroyed is released at once and
                    // never shown.
                    if (activity.isDestroyed) {
                        ad.destroy()
                        return@forNativeAd
                    }

                    // The first ad to arrive is kept and any later one is destroyed without being
                    // shown, and its row is hidden. A second load started by another ad row or by
                    // a fallback call therefore never replaces the bound ad.
                    if (admobNativeAd != null) {
                        ad.destroy()
                        binding.shimmerLayoutNative.stopShimmer()
                        binding.shimmerLayoutNative.visibility = View.GONE
                        binding.admobNativeAdView.visibility = View.GONE
                        binding.nativeAdContainer.visibility = View.GONE
                        return@forNativeAd
                    }
                    // The field is set before the views are filled. It therefore stays set even
                    // when filling throws and the row is hidden, and later binds then skip
                    // loading.
                    admobNativeAd = ad
                    val adView = binding.admobNativeAdView
                    val shimmeringLayout = binding.shimmerLayoutNative
                    val mediaView: MediaView = binding.admobAdMedia
                    val headlineView: TextView = binding.admobAdHeadline
                    val bodyView = binding.admobAdBody
                    val callToActionView: MaterialButton = binding.admobAdCallToAction
                    val iconView = binding.admobAdAppIcon
                    try {
                        // The asset views are registered on the NativeAdView before setNativeAd,
                        // so the SDK attaches the ad's click handling to them.
                        adView.callToActionView = callToActionView
                        adView.headlineView = headlineView
                        adView.bodyView = bodyView
                        adView.iconView = iconView
                        adView.mediaView = mediaView
                        headlineView.text = ad.headline
                        // A missing body or call to action is made INVISIBLE, which keeps its
                        // space in the layout. A missing icon is made GONE below, which removes
                        // its space.
                        if (ad.body == null) bodyView.visibility = View.INVISIBLE else {
                            bodyView.visibility =
                                View.VISIBLE
                            bodyView.text = ad.body
                        }

                        if (ad.callToAction == null) callToActionView.visibility =
                            View.INVISIBLE else {
                            callToActionView.visibility =
                                View.VISIBLE
                            callToActionView.text = ad.callToAction
                        }
                        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        if (ad.icon == null) iconView.visibility = View.GONE else {
                            // The icon's drawable is loaded with Glide only while the activity is
                            // not finishing. The icon view is made visible either way.
                            if (!activity.isFinishing) Glide.with(iconView)
                                .load(ad.icon?.drawable)
                                .into(iconView)
                            iconView.visibility = View.VISIBLE
                        }
                        // The ad is attached only after every asset view is filled. The AdMob view
                        // is then shown in place of the shimmer and the Facebook container.
                        adView.setNativeAd(ad)
                        shimmeringLayout.visibility = View.GONE
                        binding.nativeAdContainer.visibility = View.GONE
                        adView.visibility = View.VISIBLE
                        shimmeringLayout.stopShimmer()
                    } catch (e: Exception) {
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

            // Video ads start muted.
            val videoOptions =
                VideoOptions.Builder().setStartMuted(true).build()
            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            adLoader.withNativeAdOptions(adOptions)

            val adLoader1 = adLoader.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failure that arrives after the activity has started finishing changes
                    // nothing.
                    if (activity.isFinishing) return

                    if (isFailed) {
                        binding.shimmerLayoutNative.stopShimmer()
                        binding.shimmerLayoutNative.visibility = View.GONE
                        binding.admobNativeAdView.visibility = View.GONE
                        binding.nativeAdContainer.visibility = View.GONE
                    } else {
                        // The fallback provider is read from the stored AdMob-failed setting and
                        // matched exactly. "ADX" or "FACEBOOK" starts that loader with isFailed
                        // true. Any other value, or null, hides the row.
                        if (Preferences.getAdmobAdFailedAdType(activity)?.equals("ADX",ignoreCase = false) == true) {
                            showAdmobNativeAdx(binding, activity, true)
                        }else if (Preferences.getAdmobAdFailedAdType(activity)?.equals("FACEBOOK",ignoreCase = false) == true) {
                            showNativeFacebookAd(binding, activity, true)
                        }else {
                            binding.shimmerLayoutNative.stopShimmer()
                            binding.shimmerLayoutNative.stopShimmer()
                            binding.shimmerLayoutNative.visibility = View.GONE
                            binding.admobNativeAdView.visibility = View.GONE
                            binding.nativeAdContainer.visibility = View.GONE
                        }
                    }

                }
            }).build()
            // The request is asynchronous. Its result reaches the forNativeAd callback or
            // onAdFailedToLoad.
            adLoader1.loadAd(AdRequest.Builder().build())
        } catch (e: Exception) {
            binding.shimmerLayoutNative.stopShimmer()
            binding.shimmerLayoutNative.visibility = View.GONE
            binding.admobNativeAdView.visibility = View.GONE
            binding.nativeAdContainer.visibility = View.GONE
        }

    }

    /**
     * Works the same way as showAdmobNativeAd, but reads its ad unit id from the stored ADX config
     * and its fallback from the ADX-failed setting. A failed ADX load can fall back to ADMOB or
     * FACEBOOK.
     */
    internal fun showAdmobNativeAdx(binding: LayoutAdNativeBinding, activity: FragmentActivity?,isFailed : Boolean) {
        if (activity == null || activity.isFinishing) return
        try {
            // A null config or an empty native id hides the row and makes no request.
            val adObj = Preferences.getAdmobAdxJson(activity)
            val adId = adObj?.native
            if (adId == null || adId.isEmpty()) {
                binding.shimmerLayoutNative.stopShimmer()
                binding.shimmerLayoutNative.visibility = View.GONE
                binding.admobNativeAdView.visibility = View.GONE
                binding.nativeAdContainer.visibility = View.GONE
                return
            }

            binding.shimmerLayoutNative.visibility = View.VISIBLE
            binding.shimmerLayoutNative.startShimmer()
            binding.admobNativeAdView.visibility = View.GONE
            binding.nativeAdContainer.visibility = View.GONE

            val adLoader: AdLoader.Builder = AdLoader.Builder(activity, adId)
            adLoader.forNativeAd { ad: NativeAd ->
                if (activity.isFinishing) return@forNativeAd
                try {
                    if (activity.isDestroyed) {
                        ad.destroy()
                        return@forNativeAd
                    }
                    // Both AdMob paths check the same shared field, so once either has kept an ad,
                    // every later arrival from either path is destroyed and its row hidden.
                    if (admobNativeAd != null) {
                        ad.destroy()
                        binding.shimmerLayoutNative.stopShimmer()
                        binding.shimmerLayoutNative.visibility = View.GONE
                        binding.admobNativeAdView.visibility = View.GONE
                        binding.nativeAdContainer.visibility = View.GONE
                        return@forNativeAd
                    }
                    // Set before the views are filled, as in the AdMob path, so the held ad blocks
                    // new requests from every ad row.
                    admobNativeAd = ad
                    val adView = binding.admobNativeAdView
                    val shimmeringLayout = binding.shimmerLayoutNative
                    val mediaView: MediaView = binding.admobAdMedia
                    val headlineView: TextView = binding.admobAdHeadline
                    val bodyView = binding.admobAdBody
                    val callToActionView: MaterialButton = binding.admobAdCallToAction
                    val iconView = binding.admobAdAppIcon
                    try {
                        adView.callToActionView = callToActionView
                        adView.headlineView = headlineView
                        adView.bodyView = bodyView
                        adView.iconView = iconView
                        adView.mediaView = mediaView
                        headlineView.text = ad.headline
                        if (ad.body == null) bodyView.visibility = View.INVISIBLE else {
                            bodyView.visibility =
                                View.VISIBLE
                            bodyView.text = ad.body
                        }
                        if (ad.callToAction == null) callToActionView.visibility =
                            View.INVISIBLE else {
                            callToActionView.visibility =
                                View.VISIBLE
                            callToActionView.text = ad.callToAction
                        }
                        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        if (ad.icon == null) iconView.visibility = View.GONE else {
                            if (!activity.isFinishing) Glide.with(iconView)
                                .load(ad.icon?.drawable)
                                .into(iconView)
                            iconView.visibility = View.VISIBLE
                        }
                        // After the ad is attached, the AdMob view replaces the shimmer.
                        adView.setNativeAd(ad)
                        shimmeringLayout.visibility = View.GONE
                        binding.nativeAdContainer.visibility = View.GONE
                        adView.visibility = View.VISIBLE
                        shimmeringLayout.stopShimmer()
                    } catch (e: Exception) {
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

            val videoOptions =
                VideoOptions.Builder().setStartMuted(true).build()
            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            adLoader.withNativeAdOptions(adOptions)

            val adLoader1 = adLoader.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A finishing activity skips both the fallback and the hiding.
                    if (activity.isFinishing) return

                    if (isFailed) {
                        binding.shimmerLayoutNative.stopShimmer()
                        binding.shimmerLayoutNative.visibility = View.GONE
                        binding.admobNativeAdView.visibility = View.GONE
                        binding.nativeAdContainer.visibility = View.GONE
                    } else {
                        // Example: a stored value of "ADMOB" starts showAdmobNativeAd with
                        // isFailed true, so a second failure there only hides the row.
                        if (Preferences.getAdmobAdxFailedAdType(activity)?.equals("ADMOB",ignoreCase = false) == true) {
                            showAdmobNativeAd(binding, activity, true)
                        }else if (Preferences.getAdmobAdxFailedAdType(activity)?.equals("FACEBOOK",ignoreCase = false) == true) {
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
            adLoader1.loadAd(AdRequest.Builder().build())
        } catch (e: Exception) {
            binding.shimmerLayoutNative.stopShimmer()
            binding.shimmerLayoutNative.visibility = View.GONE
            binding.admobNativeAdView.visibility = View.GONE
            binding.nativeAdContainer.visibility = View.GONE
        }

    }


    /**
     * This is the Facebook counterpart of the two AdMob loaders. Unlike them, it does not wrap its
     * work in try/catch. The load result is handled by NativeFacebookAdListener, which receives
     * isFailed, the binding and this adapter.
     */
    private fun showNativeFacebookAd(binding: LayoutAdNativeBinding, activity: FragmentActivity?,isFailed : Boolean) {
        if (activity == null || activity.isFinishing) return
        val facebookAdJson = Preferences.getFacebookAdJson(activity)

        val adPlacementId = facebookAdJson?.nativePhotoWallpaper
        // A missing or empty placement id hides the row, the same way as the AdMob paths.
        if (adPlacementId.isNullOrEmpty()) {
            binding.shimmerLayoutNative.stopShimmer()
            binding.shimmerLayoutNative.visibility = View.GONE
            binding.admobNativeAdView.visibility = View.GONE
            binding.nativeAdContainer.visibility = View.GONE
            return
        }
        // The shimmer is shown and both ad views are hidden until the listener reacts to the load.
        binding.shimmerLayoutNative.visibility = View.VISIBLE
        binding.shimmerLayoutNative.startShimmer()
        binding.admobNativeAdView.visibility = View.GONE
        binding.nativeAdContainer.visibility = View.GONE
        // The ad object is created for the activity and stored before loading, so the null check
        // in onBindViewHolder blocks further Facebook requests.
        val ad = com.facebook.ads.NativeAd(activity, adPlacementId)
        nativeAd = ad
        // The safe calls pass a null config to loadAd when buildLoadAdConfig or withAdListener
        // returns null.
        val adLoadConfig = ad.buildLoadAdConfig()?.withAdListener(
            NativeFacebookAdListener(activity, isFailed,binding, this,2)
        )?.build()
        ad.loadAd(adLoadConfig)
    }

    /**
     * Image rows report clicks through this callback with a non-null Data item.
     */
    interface OnImageClick {
        fun onImageClick(data: WallpaperPhotoEntity.Data)
    }
}
