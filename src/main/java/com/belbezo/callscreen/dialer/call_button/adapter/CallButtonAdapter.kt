/*
 * Shows a list of call-button styles as cards, with native ad rows placed wherever the item list
 * holds null. onCreateViewHolder builds one of two holder types from getItemViewType, and
 * onBindViewHolder splits on the holder type. A call-button card sets its images and badges by
 * comparing the item with the selected button id and type stored in Preferences, and with whether
 * that button's folder exists on disk. An ad row reads the ad network from Preferences and calls
 * one of three loaders. Each loader may fall back once to another network, and passes isOnFailed =
 * true so a second failure hides the row instead of chaining again. All ad rows share the
 * admobNativeAd and nativeAd fields.
 */
package com.belbezo.callscreen.dialer.call_button.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.card.MaterialCardView
import com.belbezo.callscreen.dialer.databinding.ItemCallButtonBinding
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.call_button.enum_.CallButton
import com.belbezo.callscreen.dialer.call_button.model.CallButtonEntity
import com.belbezo.callscreen.dialer.databinding.LayoutAdNativeBinding
import com.belbezo.callscreen.dialer.utils.FunctionHelper.getCallButtonIDFolder
import com.belbezo.callscreen.dialer.utils.Preferences.getAdType
import com.belbezo.callscreen.dialer.utils.Preferences.getAdmobAdFailedAdType
import com.belbezo.callscreen.dialer.utils.Preferences.getAdmobAdJsonV2
import com.belbezo.callscreen.dialer.utils.Preferences.getAdmobAdxFailedAdType
import com.belbezo.callscreen.dialer.utils.Preferences.getAdmobAdxJson
import com.belbezo.callscreen.dialer.utils.Preferences.getCallButtonId
import com.belbezo.callscreen.dialer.utils.Preferences.getCallButtonType
import com.belbezo.callscreen.dialer.utils.Preferences.getFacebookFailedAdType
import com.belbezo.callscreen.dialer.utils.Preferences.getFacebookAdJson
import com.belbezo.callscreen.dialer.utils.Preferences.getPayload
import com.belbezo.callscreen.dialer.utils.Preferences.setCallButtonAnimationType
import com.belbezo.callscreen.dialer.utils.Preferences.setCallButtonId
import com.belbezo.callscreen.dialer.utils.Preferences.setCallButtonType
import com.belbezo.callscreen.dialer.views.slider.SlideToActView

/**
 * The activity is used for ad requests and for the isFinishing and isDestroyed checks. In items, a
 * null entry marks an ad slot and a non-null entry is a call-button card. Clicks on cards go to
 * itemClickListener, and nothing happens on click when it is null.
 */
class CallButtonAdapter(
    val activity: Activity?,
    val items: List<CallButtonEntity.Data?>?,
    val itemClickListener: OnItemClick?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns this value for null entries and 0 for call-button entries, and
     * onCreateViewHolder tests it to choose the layout.
     */
    val adViewType = 1
    /**
     * One slot shared by the ADMOB and ADX loaders. It is assigned only inside their forNativeAd
     * callbacks, so the first ad to arrive is kept. Once it is set, onBindViewHolder makes no new
     * ADMOB or ADX request for any ad row.
     */
    var admobNativeAd: NativeAd? = null
    /**
     * Assigned as soon as an Audience Network request starts, before it loads. From then on
     * onBindViewHolder makes no new FACEBOOK request, even if that request later fails. onAdLoaded
     * compares the loaded ad with this field, so only the most recently started request renders.
     */
    var nativeAd: com.facebook.ads.NativeAd? = null

    /**
     * Uses holder.adapterPosition and ignores the position argument, and it skips binding when the
     * holder has no position (NO_POSITION).
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CallButtonViewHolder) {
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // holder.adapter is this adapter, set in onCreateViewHolder, so this is the same
                // list as items. Card holders are created only for view type 0, which means a
                // non-null entry.
                val data = holder.adapter.items?.get(holder.adapterPosition)

                val binding = holder.binding
                // Only items whose type is "lottie" show the animated text label. Every other
                // type, null included, hides it.
                if (data?.type == "lottie") {
                    (binding.animatedText as MaterialTextView).visibility = View.VISIBLE
                } else (binding.animatedText as MaterialTextView).visibility = View.GONE

                (binding.root as MaterialCardView).setOnClickListener {
                    // The listener receives the item captured at bind time, not one looked up at
                    // click time.
                    holder.adapter.itemClickListener?.onItemClick(data)
                }

                // A null or unlisted callButton falls into the empty else branch, which changes no
                // visibility and leaves the views as a recycled holder had them.
                val callButton = data?.callButton
                // year/selectedYear: accept/decline images, todayYear: status badge,
                // invalidDay: premium badge, todayDay: button group, rangeFill: slider
                val selectedYear = binding.imageDecline as AppCompatImageView
                val year = binding.imageAccept as AppCompatImageView
                val rangeFill = binding.slideToAnswerView as SlideToActView
                val todayDay = binding.groupButtons as Group
                val invalidDay = binding.imagePremium as AppCompatImageView
                val day = binding.root as MaterialCardView
                val todayYear = binding.imageDownloaded as AppCompatImageView
                when (callButton) {
                    // data!! cannot throw here: a null data makes callButton null, and then this
                    // branch is not taken.
                    CallButton.DOWNLOAD -> {

                        // Download styles use the accept/decline image pair, so the slider is
                        // hidden.
                        todayDay.visibility = View.VISIBLE
                        rangeFill.visibility = View.GONE

                        // answer and decline are passed to Glide as remote or file sources for the
                        // two images.
                        Glide.with(year).load(data!!.answer).into(year)
                        Glide.with(selectedYear).load(data.decline).into(selectedYear)

                        // May return null. A null folder is treated the same as one that does not
                        // exist in every case except the third.
                        val folderButton = getCallButtonIDFolder(
                            day.context,
                            data.id
                        )

                        // Four cases. (1) This id is the selected one and its folder exists: show
                        // the done badge if the stored type is DOWNLOAD. (2) Selected, but the
                        // folder is gone: show the download icon and reset the selection. (3) Not
                        // selected, but downloaded: no badges. (4) Anything else: download icon
                        // plus the premium check. Example: selected id 7 and folder for 7 deleted
                        // puts card 7 in case 2 and every other undownloaded card in case 4.
                        if ((getCallButtonId(day.context) == data.id &&
                                    folderButton != null && folderButton.exists())
                        ) {
                            // A downloaded and selected id can still be stored under another type,
                            // for example after the user switched to SLIDE. In that case the done
                            // badge is hidden.
                            if (getCallButtonType(day.context) == CallButton.DOWNLOAD) {
                                todayYear.visibility = View.VISIBLE
                                Glide.with(todayYear).load(R.drawable.ic_done)
                                    .into(todayYear)

                                // Once the files are present the button is treated as owned, so
                                // the premium badge is hidden.
                                invalidDay.visibility = View.GONE
                            } else todayYear.visibility = View.GONE
                        } else if ((getCallButtonId(day.context) == data.id &&
                                    folderButton != null && !folderButton.exists())
                        ) {
                            todayYear.visibility = View.VISIBLE
                            Glide.with(todayYear).load(R.drawable.ic_download_file_white)
                                .into(todayYear)
                            // The premium badge shows only when isPremium is exactly 1 and no
                            // payload is stored. A null isPremium counts as free.
                            if ((data.isPremium != null && data.isPremium == 1) &&
                                getPayload(day.context) == null
                            ) {
                                invalidDay.visibility = View.VISIBLE
                            } else {
                                invalidDay.visibility = View.GONE
                            }
                            // Clears the stored selection because its files are missing. The type
                            // becomes DEFAULT, and the id and animation type become null.
                            setCallButtonType(
                                day.context,
                                CallButton.DEFAULT
                            )
                            setCallButtonId(day.context, null)
                            setCallButtonAnimationType(day.context, null)

                            // The refresh is posted rather than called at once, because
                            // RecyclerView throws if notified while it is binding or laying out.
                            // After the refresh the stored id is null, so this card drops into
                            // case 4 and the DEFAULT card shows its done badge.
                            day.post { holder.adapter.notifyDataSetChanged() }
                        } else if (getCallButtonId(day.context) != data.id &&
                            (folderButton != null && folderButton.exists())
                        ) {
                            // Not the current selection, so no done or download badge and no
                            // premium badge, even for premium items.
                            todayYear.visibility = View.GONE
                            invalidDay.visibility = View.GONE
                        } else {
                            // Covers cards that are not downloaded, and also the selected id when
                            // getCallButtonIDFolder returned null. The premium rule is the same as
                            // in case 2.
                            if ((data.isPremium != null && data.isPremium == 1) &&
                                getPayload(day.context) == null
                            ) {
                                invalidDay.visibility = View.VISIBLE
                            } else {
                                invalidDay.visibility = View.GONE
                            }
                            todayYear.visibility = View.VISIBLE
                            Glide.with(todayYear).load(R.drawable.ic_download_file_white)
                                .into(todayYear)
                        }

                    }

                    // The slide style uses the slider view in place of the accept/decline group.
                    CallButton.SLIDE -> {

                        invalidDay.visibility = View.GONE
                        todayDay.visibility = View.GONE
                        rangeFill.visibility = View.VISIBLE

                        // Only the stored type is compared here, not the stored id, so any SLIDE
                        // card shows the done badge while SLIDE is selected.
                        if (getCallButtonType(day.context) == CallButton.SLIDE) {
                            todayYear.visibility = View.VISIBLE
                            Glide.with(todayYear).load(R.drawable.ic_done)
                                .into(todayYear)
                        } else todayYear.visibility = View.GONE

                    }

                    // The built-in style uses local selector drawables instead of URLs from the
                    // item.
                    CallButton.DEFAULT -> {

                        invalidDay.visibility = View.GONE
                        todayDay.visibility = View.VISIBLE
                        rangeFill.visibility = View.GONE

                        year.setImageResource(R.drawable.selector_accept_btn)
                        selectedYear.setImageResource(R.drawable.selector_decline_btn)

                        // Like SLIDE, the badge depends only on the stored type. This is the state
                        // the reset in case 2 leads to.
                        if (getCallButtonType(day.context) == CallButton.DEFAULT) {
                            todayYear.visibility = View.VISIBLE
                            Glide.with(todayYear).load(R.drawable.ic_done)
                                .into(todayYear)
                        } else todayYear.visibility = View.GONE

                    }

                    else -> {}

                }

            }
        } else if (holder is AdViewHolder) {
            // The shimmer, the AdMob view and the Audience Network container all live in this one
            // binding. Every path below shows at most one of them.
            val binding = holder.binding
            try {
                val activity = holder.adapter.activity
                // Nothing is loaded for a null or destroyed activity, and the row keeps its
                // current views.
                if (activity != null && !activity.isDestroyed) {
                    // getAdType is read again in each else-if, so each comparison sees the stored
                    // value at that moment.
                    if (getAdType(activity) == "ADMOB") {
                        // Skipped once any AdMob or ADX ad is stored. A rebound ad row keeps
                        // whatever its views already show.
                        if (admobNativeAd == null) {
                            holder.adapter.showAdmobNativeAd(binding, activity, false)
                        }
                    } else if (getAdType(activity) == "ADX") {
                        if (admobNativeAd == null) {
                            holder.adapter.showAdmobNativeAdx(binding, activity, false)
                        }
                    } else if (getAdType(activity) == "FACEBOOK") {
                        if (nativeAd == null) {
                            holder.adapter.showNativeFacebookAd(binding, activity, false)
                        }
                    } else {
                        // An ad type other than the three known strings, null included, hides the
                        // whole ad row.
                        binding.shimmerLayoutNative.stopShimmer()
                        binding.shimmerLayoutNative.setVisibility(View.GONE)

                        binding.admobNativeAdView.setVisibility(View.GONE)
                        binding.nativeAdContainer.setVisibility(View.GONE)
                    }
                }
            } catch (e: Exception) {
                // Any exception while choosing or starting a load hides the ad row instead of
                // reaching RecyclerView.
                binding.shimmerLayoutNative.stopShimmer()
                binding.shimmerLayoutNative.setVisibility(View.GONE)

                binding.admobNativeAdView.setVisibility(View.GONE)
                binding.nativeAdContainer.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Loads an AdMob native ad with the nativeCallButton unit id from getAdmobAdJsonV2. isOnFailed
     * is true when this call is already a fallback. Example: ADMOB is the primary type and the
     * failed type is "ADX". If the ADMOB load fails, showAdmobNativeAdx runs with true, and if
     * that also fails the row is hidden. That makes at most two requests per bind.
     */
    private fun showAdmobNativeAd(
        binding: LayoutAdNativeBinding, activity: Activity?, isOnFailed: Boolean
    ) {
        // With a null or finishing activity the method does nothing, and the views keep their
        // previous state.
        if (activity != null && !activity.isFinishing) {
            try {
                val response = getAdmobAdJsonV2(activity)
                val nativeUnitId = response?.nativeCallButton
                // A missing or empty unit id skips the request and hides the row (else branch
                // below).
                if (nativeUnitId != null && nativeUnitId.isNotEmpty()) {
                    // The shimmer acts as a placeholder until the load callback or the failure
                    // listener replaces it.
                    binding.shimmerLayoutNative.setVisibility(View.VISIBLE)
                    binding.shimmerLayoutNative.startShimmer()

                    binding.admobNativeAdView.setVisibility(View.GONE)
                    binding.nativeAdContainer.setVisibility(View.GONE)

                    // The apply block configures this builder, then calls build() and loadAd on it
                    // at the end.
                    AdLoader.Builder(activity, nativeUnitId).apply {
                        forNativeAd { unifiedNativeAd ->
                            if (!activity.isFinishing) {
                                try {
                                    // An ad that arrives after the activity is destroyed is
                                    // released at once and never shown.
                                    if (activity.isDestroyed) {
                                        unifiedNativeAd.destroy()
                                        return@forNativeAd
                                    }
                                    // The first native ad to arrive is kept in admobNativeAd for
                                    // the whole adapter. Any later callback, whether from another
                                    // ad slot or a fallback load, destroys its ad and hides its
                                    // row instead of filling its binding.
                                    if (admobNativeAd != null) {
                                        unifiedNativeAd.destroy()
                                        binding.shimmerLayoutNative.stopShimmer()
                                        binding.shimmerLayoutNative.visibility = View.GONE
                                        binding.admobNativeAdView.visibility = View.GONE
                                        binding.nativeAdContainer.visibility = View.GONE
                                        return@forNativeAd
                                    }
                                    // Stored before the views are filled, so a later callback from
                                    // any ADMOB or ADX loader sees it and takes the discard path
                                    // above.
                                    admobNativeAd = unifiedNativeAd

                                    val adMediaView = binding.admobAdMedia
                                    val currentAdView = binding.admobNativeAdView
                                    val shimmerLayoutNative = binding.shimmerLayoutNative
                                    val adHeadline = binding.admobAdHeadline
                                    val adBody = binding.admobAdBody
                                    val adCallToAction = binding.admobAdCallToAction
                                    val adAppIcon = binding.admobAdAppIcon

                                    // The asset views are registered before setNativeAd below, so
                                    // the SDK can tie them to the ad for clicks and impressions.
                                    currentAdView.callToActionView = adCallToAction
                                    currentAdView.headlineView = adHeadline
                                    currentAdView.bodyView = adBody
                                    currentAdView.iconView = adAppIcon
                                    currentAdView.mediaView = adMediaView

                                    // These reads go through the field that was just assigned, so
                                    // each needs a safe call.
                                    adHeadline.text = admobNativeAd?.headline
                                    if (admobNativeAd?.body == null) {
                                        // INVISIBLE rather than GONE keeps the row's layout size
                                        // when the ad has no body text.
                                        adBody.visibility = View.INVISIBLE
                                    } else {
                                        adBody.visibility = View.VISIBLE
                                        adBody.text = admobNativeAd?.body
                                    }
                                    if (admobNativeAd?.callToAction == null) {
                                        // A missing call-to-action keeps its space too, for the
                                        // same reason as the body.
                                        adCallToAction.visibility = View.INVISIBLE
                                    } else {
                                        adCallToAction.visibility = View.VISIBLE
                                        adCallToAction.text = admobNativeAd?.callToAction
                                    }

                                    // Media that does not match the view's aspect ratio is cropped
                                    // to fill it, not letterboxed.
                                    adMediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

                                    if (admobNativeAd?.icon == null) {
                                        adAppIcon.visibility = View.GONE
                                    } else {
                                        // Glide refuses loads tied to a destroyed activity, so no
                                        // icon load starts once the activity is finishing.
                                        if (!activity.isFinishing) {
                                            Glide.with(adAppIcon)
                                                .load(admobNativeAd?.icon?.drawable)
                                                .into(adAppIcon)
                                        }
                                        adAppIcon.visibility = View.VISIBLE
                                    }

                                    // Copied to a local because a mutable property cannot be
                                    // smart-cast to non-null.
                                    val loadedAd = admobNativeAd
                                    if (loadedAd != null) {
                                        // The real ad view is shown only after the ad is attached,
                                        // and the shimmer is hidden in the same step.
                                        currentAdView.setNativeAd(loadedAd)

                                        shimmerLayoutNative.visibility = View.GONE
                                        binding.nativeAdContainer.visibility = View.GONE

                                        currentAdView.visibility = View.VISIBLE
                                        shimmerLayoutNative.stopShimmer()
                                    }
                                    // Returns after a successful fill. The hide steps below run
                                    // only when an exception was caught.
                                    return@forNativeAd
                                } catch (e: Exception) {
                                }
                                // Hides the row when filling the views threw.
                                binding.shimmerLayoutNative.stopShimmer()
                                binding.shimmerLayoutNative.setVisibility(View.GONE)

                                binding.admobNativeAdView.setVisibility(View.GONE)
                                binding.nativeAdContainer.setVisibility(View.GONE)
                            }
                        }

                        // Video ads start muted.
                        val adOptions: NativeAdOptions = NativeAdOptions.Builder()
                            .setVideoOptions(
                                VideoOptions.Builder()
                                    .setStartMuted(true)
                                    .build()
                            )
                            .build()
                        // Applies the muted-video options to this loader.
                        withNativeAdOptions(adOptions)

                        withAdListener(object : AdListener() {
                            // The SDK calls this on failure. Nothing runs when the activity is
                            // finishing.
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                if (!activity.isFinishing) {
                                    // A fallback that fails ends the chain here.
                                    if (isOnFailed) {
                                        binding.shimmerLayoutNative.stopShimmer()
                                        binding.shimmerLayoutNative.setVisibility(View.GONE)

                                        binding.admobNativeAdView.setVisibility(View.GONE)
                                        binding.nativeAdContainer.setVisibility(View.GONE)
                                    } else {
                                        // The primary failed, so one fallback starts on the same
                                        // binding, and its isOnFailed = true stops any further
                                        // chaining.
                                        if (getAdmobAdFailedAdType(activity) == "ADX") {
                                            showAdmobNativeAdx(
                                                binding, activity, true
                                            )
                                        } else if (getAdmobAdFailedAdType(activity) == "FACEBOOK") {
                                            showNativeFacebookAd(
                                                binding, activity, true
                                            )
                                        } else {
                                            // No usable fallback type is stored, so the row is
                                            // hidden.
                                            binding.shimmerLayoutNative.stopShimmer()
                                            binding.shimmerLayoutNative.setVisibility(View.GONE)

                                            binding.admobNativeAdView.setVisibility(View.GONE)
                                            binding.nativeAdContainer.setVisibility(View.GONE)
                                        }
                                    }
                                }
                            }
                        })
                        // build() belongs to the AdLoader.Builder receiver of apply, so all the
                        // settings above take effect.
                        val adLoader = build()
                        adLoader.loadAd(AdRequest.Builder().build())
                    }
                } else {
                    // Reached when the stored response or its nativeCallButton id is null or
                    // empty.
                    binding.shimmerLayoutNative.stopShimmer()
                    binding.shimmerLayoutNative.setVisibility(View.GONE)

                    binding.admobNativeAdView.setVisibility(View.GONE)
                    binding.nativeAdContainer.setVisibility(View.GONE)
                }
            } catch (e: java.lang.Exception) {
                // Failures from reading preferences or building the request hide the row.
                binding.shimmerLayoutNative.stopShimmer()
                binding.shimmerLayoutNative.setVisibility(View.GONE)

                binding.admobNativeAdView.setVisibility(View.GONE)
                binding.nativeAdContainer.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Works like showAdmobNativeAd, with three differences: the unit id comes from
     * getAdmobAdxJson().native, the fallback type from getAdmobAdxFailedAdType, and the assets are
     * read from the callback's ad and not from the field. It shares the admobNativeAd slot, so an
     * ADMOB ad and an ADX ad block each other.
     */
    private fun showAdmobNativeAdx(
        binding: LayoutAdNativeBinding, activity: Activity?, isOnFailed: Boolean
    ) {
        if (activity != null && !activity.isFinishing) {
            try {
                val response = getAdmobAdxJson(activity)
                val nativeUnitId = response?.native
                // A missing or empty ADX unit id hides the row without a request.
                if (nativeUnitId != null && nativeUnitId.isNotEmpty()) {
                    binding.shimmerLayoutNative.setVisibility(View.VISIBLE)
                    binding.shimmerLayoutNative.startShimmer()

                    binding.admobNativeAdView.setVisibility(View.GONE)
                    binding.nativeAdContainer.setVisibility(View.GONE)

                    AdLoader.Builder(activity, nativeUnitId).apply {
                        forNativeAd { unifiedNativeAd ->
                            if (!activity.isFinishing) {
                                try {
                                    // The ad is released when the activity is destroyed during the
                                    // load.
                                    if (activity.isDestroyed) {
                                        unifiedNativeAd.destroy()
                                        return@forNativeAd
                                    }
                                    // Uses the same slot and the same discard path as the AdMob
                                    // loader.
                                    if (admobNativeAd != null) {
                                        unifiedNativeAd.destroy()
                                        binding.shimmerLayoutNative.stopShimmer()
                                        binding.shimmerLayoutNative.visibility = View.GONE
                                        binding.admobNativeAdView.visibility = View.GONE
                                        binding.nativeAdContainer.visibility = View.GONE
                                        return@forNativeAd
                                    }
                                    // Stored before filling, so later ADMOB or ADX callbacks are
                                    // discarded.
                                    admobNativeAd = unifiedNativeAd

                                    val adMediaView = binding.admobAdMedia
                                    val currentAdView = binding.admobNativeAdView
                                    val shimmerLayoutNative = binding.shimmerLayoutNative
                                    val adHeadline = binding.admobAdHeadline
                                    val adBody = binding.admobAdBody
                                    val adCallToAction = binding.admobAdCallToAction
                                    val adAppIcon = binding.admobAdAppIcon

                                    // Registered before setNativeAd, as in the AdMob loader.
                                    currentAdView.callToActionView = adCallToAction
                                    currentAdView.headlineView = adHeadline
                                    currentAdView.bodyView = adBody
                                    currentAdView.iconView = adAppIcon
                                    currentAdView.mediaView = adMediaView

                                    // Reads the callback parameter directly, which is non-null, so
                                    // no local copy is needed.
                                    adHeadline.text = unifiedNativeAd.headline
                                    if (unifiedNativeAd.body == null) {
                                        adBody.visibility = View.INVISIBLE
                                    } else {
                                        adBody.visibility = View.VISIBLE
                                        adBody.text = unifiedNativeAd.body
                                    }
                                    if (unifiedNativeAd.callToAction == null) {
                                        adCallToAction.visibility = View.INVISIBLE
                                    } else {
                                        adCallToAction.visibility = View.VISIBLE
                                        adCallToAction.text = unifiedNativeAd.callToAction
                                    }

                                    adMediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

                                    if (unifiedNativeAd.icon == null) {
                                        adAppIcon.visibility = View.GONE
                                    } else {
                                        // Same guard as in the AdMob loader against starting a
                                        // Glide load for a finishing activity.
                                        if (!activity.isFinishing) {
                                            Glide.with(adAppIcon)
                                                .load(unifiedNativeAd.icon?.drawable)
                                                .into(adAppIcon)
                                        }
                                        adAppIcon.visibility = View.VISIBLE
                                    }

                                    // Attaches the ad, then swaps the shimmer for the ad view.
                                    currentAdView.setNativeAd(unifiedNativeAd)

                                    shimmerLayoutNative.visibility = View.GONE
                                    binding.nativeAdContainer.visibility = View.GONE

                                    currentAdView.visibility = View.VISIBLE
                                    shimmerLayoutNative.stopShimmer()
                                    return@forNativeAd
                                } catch (e: Exception) {
                                }
                                // Reached only after an exception in the fill block above.
                                binding.shimmerLayoutNative.stopShimmer()
                                binding.shimmerLayoutNative.setVisibility(View.GONE)

                                binding.admobNativeAdView.setVisibility(View.GONE)
                                binding.nativeAdContainer.setVisibility(View.GONE)
                            }
                        }

                        // Same muted-video options as the AdMob loader.
                        val adOptions: NativeAdOptions = NativeAdOptions.Builder()
                            .setVideoOptions(
                                VideoOptions.Builder()
                                    .setStartMuted(true)
                                    .build()
                            )
                            .build()
                        withNativeAdOptions(adOptions)

                        withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                if (!activity.isFinishing) {
                                    // Already a fallback, so this failure hides the row.
                                    if (isOnFailed) {
                                        binding.shimmerLayoutNative.stopShimmer()
                                        binding.shimmerLayoutNative.setVisibility(View.GONE)

                                        binding.admobNativeAdView.setVisibility(View.GONE)
                                        binding.nativeAdContainer.setVisibility(View.GONE)
                                    } else {
                                        // Falls back to ADMOB or FACEBOOK as stored for ADX
                                        // failures, passing true so the chain ends there.
                                        if (getAdmobAdxFailedAdType(activity) == "ADMOB") {
                                            showAdmobNativeAd(
                                                binding, activity, true
                                            )
                                        } else if (getAdmobAdxFailedAdType(activity) == "FACEBOOK") {
                                            showNativeFacebookAd(
                                                binding, activity, true
                                            )
                                        } else {
                                            // No usable fallback is stored, so the row is hidden.
                                            binding.shimmerLayoutNative.stopShimmer()
                                            binding.shimmerLayoutNative.setVisibility(View.GONE)

                                            binding.admobNativeAdView.setVisibility(View.GONE)
                                            binding.nativeAdContainer.setVisibility(View.GONE)
                                        }
                                    }
                                }
                            }
                        })
                        // Builds the configured loader and sends one request.
                        val adLoader = build()
                        adLoader.loadAd(AdRequest.Builder().build())
                    }
                } else {
                    // Reached when the ADX response or its native id is null or empty.
                    binding.shimmerLayoutNative.stopShimmer()
                    binding.shimmerLayoutNative.setVisibility(View.GONE)

                    binding.admobNativeAdView.setVisibility(View.GONE)
                    binding.nativeAdContainer.setVisibility(View.GONE)
                }
            } catch (e: java.lang.Exception) {
                // Exceptions while preparing the ADX request hide the row.
                binding.shimmerLayoutNative.stopShimmer()
                binding.shimmerLayoutNative.setVisibility(View.GONE)

                binding.admobNativeAdView.setVisibility(View.GONE)
                binding.nativeAdContainer.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Loads an Audience Network native ad with the nativeCallButton id from getFacebookAdJson, and
     * renders it into nativeAdContainer with the SDK's own template. Unlike the two AdMob loaders
     * it has no try/catch of its own. On failure it falls back once to ADMOB or ADX as
     * getFacebookFailedAdType says.
     */
    private fun showNativeFacebookAd(
        binding: LayoutAdNativeBinding, activity: Activity?, isOnFailed: Boolean
    ) {
        if (activity != null && !activity.isFinishing) {
            val response = getFacebookAdJson(activity)
            val nativeUnitId = response?.nativeCallButton
            // A null or empty id skips the request and hides the row.
            if (nativeUnitId != null && nativeUnitId.isNotEmpty()) {
                binding.shimmerLayoutNative.setVisibility(View.VISIBLE)
                binding.shimmerLayoutNative.startShimmer()

                binding.admobNativeAdView.setVisibility(View.GONE)
                binding.nativeAdContainer.setVisibility(View.GONE)

                val ad = com.facebook.ads.NativeAd(activity, nativeUnitId)
                // Set before loading so onAdLoaded can tell whether its ad is still the current
                // request.
                nativeAd = ad

                // Both calls are safe calls. The listener is attached to this request's config
                // before the request is made.
                val loadAdConfig = ad.buildLoadAdConfig()
                    ?.withAdListener(object : NativeAdListener {
                        // Media download needs no action, because the template renders the ad on
                        // load.
                        override fun onMediaDownloaded(loadedAd: Ad?) {}

                        override fun onError(loadedAd: Ad?, adError: AdError?) {
                            // Failure handling follows the same once-only fallback rule as the
                            // AdMob loaders.
                            if (!activity.isFinishing) {
                                if (isOnFailed) {
                                    binding.shimmerLayoutNative.stopShimmer()
                                    binding.shimmerLayoutNative.setVisibility(View.GONE)

                                    binding.admobNativeAdView.setVisibility(View.GONE)
                                    binding.nativeAdContainer.setVisibility(View.GONE)
                                } else {
                                    // A fallback AdMob or ADX ad fills the same binding and hides
                                    // the container.
                                    if (getFacebookFailedAdType(activity) == "ADMOB") {
                                        showAdmobNativeAd(binding, activity, true)
                                    } else if (getFacebookFailedAdType(activity) == "ADX") {
                                        showAdmobNativeAdx(binding, activity, true)
                                    } else {
                                        // No fallback is stored, so the row is hidden.
                                        binding.shimmerLayoutNative.stopShimmer()
                                        binding.shimmerLayoutNative.setVisibility(View.GONE)

                                        binding.admobNativeAdView.setVisibility(View.GONE)
                                        binding.nativeAdContainer.setVisibility(View.GONE)
                                    }
                                }
                            }
                        }

                        override fun onAdLoaded(loadedAd: Ad?) {
                            val currentAd = nativeAd
                            // Example: row A starts ad1, then row B starts ad2, so nativeAd is
                            // ad2. When ad1 loads, this returns early and row A keeps its shimmer,
                            // while ad2 renders into row B.
                            if (activity.isFinishing || currentAd == null || currentAd != loadedAd) return
                            // Render the Audience Network template into the container
                            binding.nativeAdContainer.removeAllViews()
                            binding.nativeAdContainer.addView(
                                com.facebook.ads.NativeAdView.render(activity, currentAd)
                            )

                            // The shimmer and the AdMob view are hidden, and only the Audience
                            // Network container is shown.
                            binding.shimmerLayoutNative.stopShimmer()
                            binding.shimmerLayoutNative.setVisibility(View.GONE)

                            binding.admobNativeAdView.setVisibility(View.GONE)
                            binding.nativeAdContainer.setVisibility(View.VISIBLE)
                        }

                        // Clicks and impressions are handled by the SDK. The adapter takes no
                        // action on them.
                        override fun onAdClicked(loadedAd: Ad?) {}

                        override fun onLoggingImpression(loadedAd: Ad?) {}
                    })
                    ?.build()
                // Starts the request. Results arrive through the listener above.
                ad.loadAd(loadAdConfig)
            } else {
                // Reached when the stored id is null or empty.
                binding.shimmerLayoutNative.stopShimmer()
                binding.shimmerLayoutNative.setVisibility(View.GONE)

                binding.admobNativeAdView.setVisibility(View.GONE)
                binding.nativeAdContainer.setVisibility(View.GONE)
            }
        }
    }

    /**
     * A null item list shows no rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Null entries become ad rows. Every other entry uses type 0, the call-button card.
     */
    override fun getItemViewType(position: Int): Int =
        if (items?.get(position) == null) adViewType else 0

    /**
     * Ad rows use the generated inflate for LayoutAdNativeBinding. Card rows are inflated by hand
     * and their views looked up one by one.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == adViewType) {
            // The holder keeps this adapter so that onBindViewHolder can reach its loaders and
            // shared ad fields.
            return AdViewHolder(
                this,
                LayoutAdNativeBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
        }
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_call_button, parent, false)

        // Fails the same way a generated view binding does when a view is missing
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required view is looked up by id. A missing one throws missingView at creation
        // time, not later during binding.
        val animatedText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.animated_text)
            ?: throw missingView(R.id.animated_text)
        val groupButtons = ViewBindings.findChildViewById<Group>(view, R.id.group_buttons)
            ?: throw missingView(R.id.group_buttons)
        val imageAccept = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_accept)
            ?: throw missingView(R.id.image_accept)
        val imageDecline = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_decline)
            ?: throw missingView(R.id.image_decline)
        val imageDownloaded = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_downloaded)
            ?: throw missingView(R.id.image_downloaded)
        val imagePremium = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_premium)
            ?: throw missingView(R.id.image_premium)
        // img_theme, text_accept and text_decline are only checked for presence. Their views are
        // not kept in the binding.
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img_theme)
            ?: throw missingView(R.id.img_theme)
        val slideToAnswerView = ViewBindings.findChildViewById<SlideToActView>(view, R.id.slide_to_answer_view)
            ?: throw missingView(R.id.slide_to_answer_view)
        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.text_accept)
            ?: throw missingView(R.id.text_accept)
        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.text_decline)
            ?: throw missingView(R.id.text_decline)

        // ItemCallButtonBinding holds this row's views, in the order that the
        // field mapping in onBindViewHolder expects.
        return CallButtonViewHolder(
            this,
            ItemCallButtonBinding(
                view as MaterialCardView,
                animatedText,
                groupButtons,
                imageAccept,
                imageDecline,
                imageDownloaded,
                imagePremium,
                slideToAnswerView
            )
        )
    }

    /**
     * Keeps the adapter and binding so onBindViewHolder can reach items, the listener and the
     * views without new lookups.
     */
    class CallButtonViewHolder(val adapter: CallButtonAdapter, val binding: ItemCallButtonBinding) :
        RecyclerView.ViewHolder(
            binding.root as MaterialCardView
        )

    /**
     * The ad loaders receive this holder's binding and fill its shimmer, AdMob view and container
     * directly.
     */
    class AdViewHolder(val adapter: CallButtonAdapter, val binding: LayoutAdNativeBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    /**
     * Receives a card's item when the card is clicked.
     */
    interface OnItemClick {
        /**
         * data is whatever the list held for the card when it was bound, and it is declared
         * nullable.
         */
        fun onItemClick(data: CallButtonEntity.Data?)
    }
}
