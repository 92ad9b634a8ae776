/*
 * Shows the saved quick-response messages from QuickResponseDao, lets the user add, edit and
 * delete them, and fills a small native ad slot above the list. onCreate sets up the back button
 * and the collapsing app bar, then picks one ad network from Preferences. It also observes
 * getAllQuickResponses and rebuilds the adapter on every emission, so changes made by the dialog
 * or the delete callback appear without a manual refresh. Each of the three ad loaders shows a
 * shimmer placeholder, fills either the NativeAdView or the NativeAdLayout inside
 * speedDialBinding, and on failure may hand off once to a fallback network named in Preferences.
 * Ads that load are kept in nativeAd and admobNativeAdView and released in onDestroy.
 */
package com.belbezo.callscreen.dialer.quick_response

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdBase.NativeComponentTag
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.database.DatabaseClient
import com.belbezo.callscreen.dialer.database.QuickResponseDao
import com.belbezo.callscreen.dialer.database.QuickResponseEntity
import com.belbezo.callscreen.dialer.databinding.ActivityQuickResponseBinding
import com.belbezo.callscreen.dialer.databinding.ActivitySpeedDialBinding
import com.belbezo.callscreen.dialer.databinding.LayoutDialogAddEditCallMessgaeBinding
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener
import com.belbezo.callscreen.dialer.model.FacebookAdIds
import com.belbezo.callscreen.dialer.quick_response.adapter.QuickResponseAdapter
import com.belbezo.callscreen.dialer.quick_response.adapter.QuickResponseAdapter.OnDeleteClick
import com.belbezo.callscreen.dialer.quick_response.adapter.QuickResponseAdapter.OnItemClick
import com.belbezo.callscreen.dialer.utils.Preferences
import kotlin.math.abs
import kotlinx.coroutines.launch

// Views of the screen under the names this screen uses for them
private val ActivityQuickResponseBinding.speedDialBinding: ActivitySpeedDialBinding
    get() = adLayoutNativeSmall
private val ActivityQuickResponseBinding.appBarLayout: AppBarLayout
    get() = appbarLayout
private val ActivityQuickResponseBinding.recyclerView: RecyclerView
    get() = recyclerviewQuickResponse

/**
 * The activity is its own OnItemClick and OnDeleteClick, so the adapter built in onCreate sends
 * row taps to the edit dialog and delete taps to the DAO.
 */
class QuickResponseActivity : AppCompatActivity(), OnItemClick, OnDeleteClick {
    /**
     * Assigned in onCreate before any listener or ad loader is started; every ad callback reads
     * it, so no loader may run before onCreate inflates it.
     */
    lateinit var binding: ActivityQuickResponseBinding
    /**
     * Stays null when DatabaseClient or its appDatabase is null; every use goes through a safe
     * call, so database actions then quietly do nothing.
     */
    var quickResponseDao: QuickResponseDao? = null

    /**
     * The Facebook native ad for the slot. It is assigned as soon as the request is built in
     * showNativeFacebookAd, not when it loads, so onDestroy can also release a request that has
     * not finished.
     */
    var nativeAd: com.facebook.ads.NativeAd? = null
    /**
     * The Google native ad now bound to the NativeAdView; an earlier ad is destroyed before this
     * field is overwritten, so only one is held at a time.
     */
    var admobNativeAdView: NativeAd? = null

    /**
     * A row tap opens the same dialog in edit mode with that row's entity.
     */
    override fun onItemClick(item: QuickResponseEntity) {
        addOrUpdateQuickResponse(item)
    }

    /**
     * Deletes by id on lifecycleScope; the LiveData observer set up in onCreate then rebuilds the
     * list. A null item passes a null id to the DAO.
     */
    override fun onDeleteClick(item: QuickResponseEntity?) {
        lifecycleScope.launch {
            quickResponseDao?.deleteQuickResponseItem(item?.id)
        }
    }


    /**
     * Builds a dialog that inserts a new message when entity is null, or rewrites the text of the
     * given entity otherwise. The title, the button label and the prefilled text all follow that
     * same null check. Because the dialog is not cancelable, only the two buttons close it.
     */
    fun addOrUpdateQuickResponse(entity: QuickResponseEntity?) {
        val dialogBinding: LayoutDialogAddEditCallMessgaeBinding =
            LayoutDialogAddEditCallMessgaeBinding.inflate(layoutInflater)
        val alertDialog = with(MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)) {
            setTitle(if (entity == null) getString(R.string.add_quick_response) else getString(R.string.edit_quick_response))
            setCancelable(false)
            create()
        }
        dialogBinding.addOrEdit.text =
            if (entity == null) getString(R.string.add) else getString(R.string.update)
        dialogBinding.editTextQuickResponse.setText(entity?.messageText)

        dialogBinding.addOrEdit.setOnClickListener {
            val text = dialogBinding.editTextQuickResponse.text
            // Blank input, for example three spaces, keeps the dialog open and sets the error on
            // the text input layout instead of saving anything.
            if (text == null || text.isBlank()) {
                dialogBinding.textInputQuickResponse.error =
                    getString(com.belbezo.callscreen.dialer.R.string.enter_message)
            } else {
                if (entity == null) {
                    // Rows made here are marked with valueIsStatic false; the id is left to the
                    // entity default and the DAO insert.
                    val quickResponseEntity = QuickResponseEntity()
                    quickResponseEntity.messageText = dialogBinding.editTextQuickResponse.text.toString()
                    quickResponseEntity.valueIsStatic = false

                    lifecycleScope.launch {
                        quickResponseDao?.insert(quickResponseEntity)
                    }
                }else{
                    // The passed entity is changed in place before the update is launched, so the
                    // adapter's item object already holds the new text before the database write
                    // finishes.
                    entity.messageText = dialogBinding.editTextQuickResponse.text.toString()
                    lifecycleScope.launch {
                        quickResponseDao?.update(entity)
                    }
                }
                // The dialog is closed only after the write is launched; the coroutine runs on
                // lifecycleScope, so closing the dialog does not cancel the write.
                alertDialog.cancel()
                alertDialog.dismiss()
            }
        }
        dialogBinding.cancel.setOnClickListener {
            alertDialog.cancel()
            alertDialog.dismiss()
        }
        alertDialog.setView(dialogBinding.root)
        // The dialog is not shown once the activity is finishing, so no window is attached to an
        // activity that is going away.
        if (isFinishing.not()) alertDialog.show()
        alertDialog.setOnCancelListener {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuickResponseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backLayout.setOnClickListener { finish() }
        binding.textAdd.setOnClickListener{
            addOrUpdateQuickResponse(null)
        }
        // Fades the back button as the app bar collapses. For example, with totalScrollRange 300
        // and verticalOffset -150, alpha is 0.5 and backLayout is drawn at 0.5; when fully
        // collapsed at -300 it becomes fully transparent.
        val appBarConfiguration = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            with(binding) {
                val alpha = abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
                backLayout.alpha = 1 - alpha
            }
        }
        binding.appBarLayout.addOnOffsetChangedListener(appBarConfiguration)
        // A second offset listener is attached to the same app bar, keyed to
        // QUICK_RESPONSE_ACTIVITY, so both react to each scroll.
        binding.appBarLayout.addOnOffsetChangedListener(HelpActivityOffsetListener(this, HelpActivityOffsetListener.QUICK_RESPONSE_ACTIVITY))
        val dividerItemDecoration = DividerItemDecoration(applicationContext, DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // A non-null payload from Preferences hides the ad slot outright. Otherwise the stored ad
        // type picks the first network to try, using an exact, case-sensitive match. A null ad
        // type or any other value stops the shimmer and hides the slot.
        if (Preferences.getPayload(applicationContext) != null)
            (binding.speedDialBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        else if (Preferences.getAdType(this).equals("ADMOB", false)) {
            showAdmobNativeAd(false, this)
        } else if (Preferences.getAdType(this).equals("ADX", false)) {
            showAdmobNativeAdx(false, this)
        } else if (Preferences.getAdType(this).equals("FACEBOOK", false)) {
            showNativeFacebookAd(false, this)
        } else {
            (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
            (binding.speedDialBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        }
        // The DAO is fetched after the ad setup; the dialog and delete paths depend on it, but the
        // ad code does not.
        quickResponseDao = DatabaseClient.getInstance(this.applicationContext)?.appDatabase?.quickResponseDao()

        // Observing with the activity as owner ties the subscription to its lifecycle. Each
        // emitted list gets a brand new QuickResponseAdapter with this activity as both click
        // callbacks, so the rows are never updated in place.
        quickResponseDao?.getAllQuickResponses()?.observe(this) {
            binding.recyclerView.adapter = QuickResponseAdapter(it, this, this)
        }
    }

    /**
     * Releases whichever ads are held before the activity goes away. The Facebook ad is
     * unregistered from its views before it is destroyed.
     */
    override fun onDestroy() {
        if (admobNativeAdView != null) {
            admobNativeAdView?.destroy()
            admobNativeAdView = null
        }
        if (nativeAd != null) {
            nativeAd?.unregisterView()
            nativeAd?.destroy()
            nativeAd = null
        }
        super.onDestroy()
    }

    /**
     * Loads a Google native ad from the nativeQuickResponse unit id. isOnFailed marks a call that
     * is already a fallback; its failure hides the slot instead of trying another network, so at
     * most two networks are tried. For example, with ad type ADMOB and failed type FACEBOOK, a
     * failed load runs showNativeFacebookAd(true), and if that also errors, the slot is hidden.
     */
    fun showAdmobNativeAd(isOnFailed: Boolean, activity1: Activity) {
        try {
            val admobId = Preferences.getAdmobAdJsonV2(activity1)?.nativeQuickResponse
            // A missing or empty unit id hides the slot without making a request.
            if (admobId.isNullOrEmpty()) {
                (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
                (binding.speedDialBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
            } else {
                (binding.speedDialBinding.toolbar as ShimmerFrameLayout).visibility = View.VISIBLE
                (binding.speedDialBinding.toolbar as ShimmerFrameLayout).startShimmer()
                (binding.speedDialBinding.imageNumber4 as NativeAdView).visibility = View.GONE
                (binding.speedDialBinding.imageNumberStar as NativeAdLayout).visibility = View.GONE

                // Before the request, the shimmer shows and both ad containers are hidden, so only
                // the placeholder is visible while loading.
                val builder = AdLoader.Builder(activity1, admobId)
                builder.forNativeAd {
                    try {
                        // The ad can arrive after the activity is destroyed; it is destroyed at
                        // once so it is not held or bound to dead views.
                        if (activity1.isDestroyed) {
                            it.destroy()
                            return@forNativeAd
                        }
                        // Any ad already shown, such as one from an earlier call, is destroyed
                        // before the new one replaces it.
                        admobNativeAdView?.destroy()
                        admobNativeAdView = it
                        (binding.speedDialBinding.imageNumber4 as NativeAdView).callToActionView =
                            binding.speedDialBinding.backLayout as MaterialButton
                        (binding.speedDialBinding.imageNumber4 as NativeAdView).headlineView =
                            binding.speedDialBinding.imageNumber2 as MaterialTextView
                        (binding.speedDialBinding.imageNumber4 as NativeAdView).bodyView = binding.speedDialBinding.toolbarTitle
                        (binding.speedDialBinding.imageNumber4 as NativeAdView).iconView = binding.speedDialBinding.imageNumber0
                        (binding.speedDialBinding.imageNumber2 as MaterialTextView).text = admobNativeAdView?.headline
                        // A missing body uses INVISIBLE rather than GONE, so the body view keeps
                        // its space and the layout does not shift.
                        if (admobNativeAdView?.body == null) binding.speedDialBinding.toolbarTitle.visibility =
                            View.INVISIBLE
                        else {
                            binding.speedDialBinding.toolbarTitle.visibility = View.VISIBLE
                            binding.speedDialBinding.toolbarTitle.text = admobNativeAdView?.body
                        }
                        // A missing call to action likewise keeps its space while hidden.
                        if (admobNativeAdView?.callToAction == null) (binding.speedDialBinding.backLayout as MaterialButton).visibility =
                            View.INVISIBLE
                        else {
                            (binding.speedDialBinding.backLayout as MaterialButton).visibility = View.VISIBLE
                            (binding.speedDialBinding.backLayout as MaterialButton).text = admobNativeAdView?.callToAction
                        }
                        // A missing icon uses GONE, so the icon's space is removed from the
                        // layout.
                        if (admobNativeAdView?.icon == null) binding.speedDialBinding.imageNumber0.visibility =
                            View.GONE
                        else {
                            // Glide loads the drawable that the ad already holds instead of a URL,
                            // and the result goes into the icon view.
                            Glide.with(binding.speedDialBinding.imageNumber0)
                                .load(admobNativeAdView?.icon?.drawable)
                                .into(binding.speedDialBinding.imageNumber0)
                            binding.speedDialBinding.imageNumber0.visibility = View.VISIBLE
                        }
                        // setNativeAd runs only after every asset view is assigned, so the
                        // NativeAdView knows which child holds which asset; only then is the
                        // placeholder swapped for the ad.
                        if (admobNativeAdView != null) {
                            (binding.speedDialBinding.imageNumber4 as NativeAdView).setNativeAd(admobNativeAdView!!)
                            (binding.speedDialBinding.toolbar as ShimmerFrameLayout).visibility = View.GONE
                            (binding.speedDialBinding.imageNumberStar as NativeAdLayout).visibility = View.GONE
                            (binding.speedDialBinding.imageNumber4 as NativeAdView).visibility =
                                View.VISIBLE
                            (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
                        }
                    } catch (e: Exception) {
                        (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
                        (binding.speedDialBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                    }
                }
                // Video assets in the ad start muted.
                val videoOptions = com.google.android.gms.ads.VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
                val adOptions = NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions).build()
                builder.withNativeAdOptions(adOptions)
                val adLoader = builder.withAdListener(
                    object : AdListener() {
                        // On a first attempt, the fallback type from getAdmobAdFailedAdType picks
                        // ADX or FACEBOOK with isOnFailed true. Any other value hides the slot.
                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            if (isOnFailed) {
                                (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
                                (binding.speedDialBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                                return
                            } else {
                                // ADMOB is not a choice here, so a failed Google request never
                                // retries itself.
                                if (Preferences.getAdmobAdFailedAdType(activity1).equals("ADX", false)) {
                                    showAdmobNativeAdx(true, activity1)
                                } else if (Preferences.getAdmobAdFailedAdType(activity1).equals(
                                        "FACEBOOK",
                                        false
                                    )
                                ) {
                                    showNativeFacebookAd(true, activity1)
                                } else {
                                    (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
                                    (binding.speedDialBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                                }
                            }
                        }
                    }
                ).build()
                // The request is async; the results arrive later through forNativeAd or
                // onAdFailedToLoad.
                adLoader.loadAd(AdRequest.Builder().build())
            }
        } catch (e: Exception) {
            (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
            (binding.speedDialBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        }
    }

    /**
     * Same flow as showAdmobNativeAd, except the unit id comes from getAdmobAdxJson().native and
     * the fallback choice comes from getAdmobAdxFailedAdType. Both loaders write to
     * admobNativeAdView and the same NativeAdView.
     */
    fun showAdmobNativeAdx(isOnFailed: Boolean, activity1: Activity) {
        try {
            val admobId = Preferences.getAdmobAdxJson(activity1)?.native
            if (admobId.isNullOrEmpty()) {
                (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
                (binding.speedDialBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
            } else {
                (binding.speedDialBinding.toolbar as ShimmerFrameLayout).visibility = View.VISIBLE
                (binding.speedDialBinding.toolbar as ShimmerFrameLayout).startShimmer()
                (binding.speedDialBinding.imageNumber4 as NativeAdView).visibility = View.GONE
                (binding.speedDialBinding.imageNumberStar as NativeAdLayout).visibility = View.GONE

                val builder = AdLoader.Builder(activity1, admobId)
                builder.forNativeAd {
                    try {
                        // A late ad after the activity is destroyed is dropped, as in the ADMOB
                        // loader.
                        if (activity1.isDestroyed) {
                            it.destroy()
                            return@forNativeAd
                        }
                        admobNativeAdView?.destroy()
                        admobNativeAdView = it
                        (binding.speedDialBinding.imageNumber4 as NativeAdView).callToActionView =
                            binding.speedDialBinding.backLayout as MaterialButton
                        (binding.speedDialBinding.imageNumber4 as NativeAdView).headlineView =
                            binding.speedDialBinding.imageNumber2 as MaterialTextView
                        (binding.speedDialBinding.imageNumber4 as NativeAdView).bodyView = binding.speedDialBinding.toolbarTitle
                        (binding.speedDialBinding.imageNumber4 as NativeAdView).iconView = binding.speedDialBinding.imageNumber0
                        (binding.speedDialBinding.imageNumber2 as MaterialTextView).text = admobNativeAdView?.headline
                        // INVISIBLE keeps the body view's space, while the icon below uses GONE.
                        if (admobNativeAdView?.body == null) binding.speedDialBinding.toolbarTitle.visibility =
                            View.INVISIBLE
                        else {
                            binding.speedDialBinding.toolbarTitle.visibility = View.VISIBLE
                            binding.speedDialBinding.toolbarTitle.text = admobNativeAdView?.body
                        }
                        if (admobNativeAdView?.callToAction == null) (binding.speedDialBinding.backLayout as MaterialButton).visibility =
                            View.INVISIBLE
                        else {
                            (binding.speedDialBinding.backLayout as MaterialButton).visibility = View.VISIBLE
                            (binding.speedDialBinding.backLayout as MaterialButton).text = admobNativeAdView?.callToAction
                        }
                        if (admobNativeAdView?.icon == null) binding.speedDialBinding.imageNumber0.visibility =
                            View.GONE
                        else {
                            Glide.with(binding.speedDialBinding.imageNumber0)
                                .load(admobNativeAdView?.icon?.drawable)
                                .into(binding.speedDialBinding.imageNumber0)
                            binding.speedDialBinding.imageNumber0.visibility = View.VISIBLE
                        }
                        // The ad is bound only after its asset views are set, and only then is the
                        // shimmer hidden.
                        if (admobNativeAdView != null) {
                            (binding.speedDialBinding.imageNumber4 as NativeAdView).setNativeAd(admobNativeAdView!!)
                            (binding.speedDialBinding.toolbar as ShimmerFrameLayout).visibility = View.GONE
                            (binding.speedDialBinding.imageNumberStar as NativeAdLayout).visibility = View.GONE
                            (binding.speedDialBinding.imageNumber4 as NativeAdView).visibility = View.VISIBLE
                            (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
                        }
                    } catch (_: Exception) {
                        (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
                        (binding.speedDialBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                    }
                }
                val videoOptions = com.google.android.gms.ads.VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
                val adOptions = NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions).build()
                builder.withNativeAdOptions(adOptions)
                val adLoader = builder.withAdListener(
                    object : AdListener() {
                        // As a fallback attempt this just hides the slot. As a first attempt it
                        // may try ADMOB or FACEBOOK once.
                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            if (isOnFailed) {
                                (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
                                (binding.speedDialBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                                return
                            } else {
                                // ADX is not a choice here, so this loader never falls back to
                                // itself.
                                if (Preferences.getAdmobAdxFailedAdType(activity1).equals("ADMOB", false)) {
                                    showAdmobNativeAd(true, activity1)
                                } else if (Preferences.getAdmobAdxFailedAdType(activity1).equals(
                                        "FACEBOOK",
                                        false
                                    )
                                ) {
                                    showNativeFacebookAd(true, activity1)
                                } else {
                                    (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
                                    (binding.speedDialBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                                }
                            }
                        }
                    }
                ).build()
                adLoader.loadAd(AdRequest.Builder().build())
            }
        } catch (e: Exception) {
            (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
            (binding.speedDialBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
        }
    }

    /**
     * Loads a Facebook native ad from the nativeQuickResponse unit id into the NativeAdLayout. The
     * isOnFailed rule is the same as in the Google loaders, and the fallback may go to ADMOB or
     * ADX.
     */
    fun showNativeFacebookAd(isOnFailed: Boolean, activity1: Activity) {
        val bannerJsonModel: FacebookAdIds? = Preferences.getFacebookAdJson(activity1)

        val nativeAdUnitId = bannerJsonModel?.nativeQuickResponse
        // A missing or empty unit id hides the slot and returns before any ad object is created,
        // so nativeAd keeps its old value.
        if (nativeAdUnitId.isNullOrEmpty()) {
            (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
            (binding.speedDialBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
            return
        }
        (binding.speedDialBinding.toolbar as ShimmerFrameLayout).visibility = View.VISIBLE
        (binding.speedDialBinding.toolbar as ShimmerFrameLayout).startShimmer()
        (binding.speedDialBinding.imageNumber4 as NativeAdView).visibility = View.GONE
        (binding.speedDialBinding.imageNumberStar as NativeAdLayout).visibility = View.GONE

        // The new ad is stored in nativeAd before loading, replacing the reference to any earlier
        // one; the listener and onDestroy both read this field.
        val loadAdConfig = com.facebook.ads.NativeAd(activity1, nativeAdUnitId).also { nativeAd = it }.buildLoadAdConfig()
            .withAdListener(object : NativeAdListener {
                override fun onMediaDownloaded(ad: Ad?) {
                    // Native ad finished downloading all assets
                }

                // A fallback attempt that errors just hides the slot. A first attempt reads
                // getFacebookFailedAdType to choose ADMOB or ADX.
                override fun onError(ad: Ad?, adError: AdError?) {
                    if (isOnFailed) {
                        (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
                        (binding.speedDialBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                        return
                    } else {
                        if (Preferences.getFacebookFailedAdType(activity1).equals(
                                "ADMOB",
                                false
                            )
                        ) {
                            showAdmobNativeAd(true, activity1)
                        } else if (Preferences.getFacebookFailedAdType(activity1).equals(
                                "ADX",
                                false
                            )
                        ) {
                            showAdmobNativeAdx(true, activity1)
                        } else {
                            (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
                            (binding.speedDialBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                        }
                    }
                }

                // Fills the NativeAdLayout and swaps it in for the placeholder. Any exception
                // while binding hides the whole slot.
                override fun onAdLoaded(ad: Ad?) {
                    try {
                        if (nativeAd != null) {
                            // The views are unregistered first, so registering them again below
                            // does not stack a second registration.
                            nativeAd!!.unregisterView()
                        }
                        // Create native UI using the ad metadata.
                        (binding.speedDialBinding.imageNumber5 as LinearLayout).removeAllViews()
                        (binding.speedDialBinding.imageNumber5 as LinearLayout).addView(
                            AdOptionsView(activity1, nativeAd, binding.speedDialBinding.imageNumberStar as NativeAdLayout),
                            0
                        )

                        // Setting the Text.
                        (binding.speedDialBinding.imageNumber7 as MaterialButton).text = nativeAd?.adCallToAction
                        (binding.speedDialBinding.imageNumber7 as MaterialButton).visibility =
                            if (nativeAd?.hasCallToAction() == true)
                                // The button text is set even when there is no call to action;
                                // only its visibility follows hasCallToAction.
                                View.VISIBLE else View.INVISIBLE
                        (binding.speedDialBinding.imageNumberHash as MaterialTextView).text = nativeAd?.advertiserName
                        (binding.speedDialBinding.imageNumber6 as MaterialTextView).text = nativeAd?.adBodyText


                        // imageNumber9 is the media view and imageNumber8 is the icon view. Only
                        // the icon and the button are passed as clickable views.
                        nativeAd?.registerViewForInteraction(
                            binding.speedDialBinding.imageNumberStar as NativeAdLayout,
                            binding.speedDialBinding.imageNumber9 as MediaView,
                            binding.speedDialBinding.imageNumber8 as MediaView,
                            arrayListOf<View>(
                                binding.speedDialBinding.imageNumber8 as MediaView,
                                binding.speedDialBinding.imageNumber7 as MaterialButton
                            )
                        )

                        // Wire up the View
                        NativeComponentTag.tagView(
                            binding.speedDialBinding.imageNumber8 as MediaView,
                            NativeComponentTag.AD_ICON
                        )
                        // Each asset view is tagged with its role for the Facebook library,
                        // matching the views used above.
                        NativeComponentTag.tagView(
                            binding.speedDialBinding.imageNumberHash as MaterialTextView,
                            NativeComponentTag.AD_TITLE
                        )
                        NativeComponentTag.tagView(
                            binding.speedDialBinding.imageNumber6 as MaterialTextView,
                            NativeComponentTag.AD_BODY
                        )
                        NativeComponentTag.tagView(
                            binding.speedDialBinding.imageNumber7 as MaterialButton,
                            NativeComponentTag.AD_CALL_TO_ACTION
                        )
                        NativeComponentTag.tagView(
                            binding.speedDialBinding.imageNumber9 as MediaView,
                            NativeComponentTag.AD_MEDIA
                        )


                        (binding.speedDialBinding.imageNumber9 as MediaView).visibility = View.GONE
                        (binding.speedDialBinding.imageNumberStar as NativeAdLayout).visibility = View.VISIBLE
                        (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
                        (binding.speedDialBinding.toolbar as ShimmerFrameLayout).visibility = View.GONE
                        (binding.speedDialBinding.imageNumber4 as NativeAdView).visibility = View.GONE
                    } catch (e: Exception) {
                        (binding.speedDialBinding.toolbar as ShimmerFrameLayout).stopShimmer()
                        (binding.speedDialBinding.adLayoutNativeSmall as ConstraintLayout).visibility = View.GONE
                    }
                }

                override fun onAdClicked(ad: Ad?) {
                    // Native ad clicked
                }

                override fun onLoggingImpression(ad: Ad?) {
                    // Native ad impression
                }
            }).build()

        // nativeAd was assigned during the builder chain above, so the non-null assertion holds
        // here.
        nativeAd!!.loadAd(loadAdConfig)
    }
}
