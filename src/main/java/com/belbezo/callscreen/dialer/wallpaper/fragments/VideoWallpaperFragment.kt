/*
 * Fragment that shows video wallpapers in a two-column grid loaded page by page from a Retrofit
 * API, and hosts a prompt to make the app the default dialer. onCreateView must run first: it
 * builds the lateinit binding that every later method and the page callbacks read. onViewCreated
 * wires the grid, the paging scroll listener and the adapter, then requests the first page only
 * when wallpaperVideoArrayList is empty; FirstPageCallback appends to that list and sets
 * isLastPages. The remaining methods answer adapter and dialog listener events by redrawing the
 * grid, opening a download dialog, showing a rewarded ad or starting the premium screen.
 */
package com.belbezo.callscreen.dialer.wallpaper.fragments

import android.annotation.SuppressLint
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.become_premium.BecomePremiumActivity
import com.belbezo.callscreen.dialer.call_blocker.CallBlockerActivityExternalSyntheticLambda11
import com.belbezo.callscreen.dialer.databinding.FragmentVideoWallpaperBinding
import com.belbezo.callscreen.dialer.network.APIService
import com.belbezo.callscreen.dialer.network.ApiClient
import com.belbezo.callscreen.dialer.call_button.WallpaperSpanSizeLookup
import com.belbezo.callscreen.dialer.common.OnBecomePremiumClickListener
import com.belbezo.callscreen.dialer.common.OnCloseListener
import com.belbezo.callscreen.dialer.common.OnWatchVideoClickListener
import com.belbezo.callscreen.dialer.network.WallpaperVideoEntity
import com.belbezo.callscreen.dialer.ringtone.NoOpDialogClickListener
import com.belbezo.callscreen.dialer.ringtone.PagingScrollListener
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.wallpaper.RewardAdFullScreenCallback
import com.belbezo.callscreen.dialer.wallpaper.WallpaperActivity
import com.belbezo.callscreen.dialer.wallpaper.adapter.VideoWallpaperAdapter
import com.belbezo.callscreen.dialer.wallpaper.listener.ItemSelectListener

/**
 * Implements the adapter's click interface and three dialog listener interfaces, so instances of
 * this fragment are passed as the listener for each.
 */
class VideoWallpaperFragment : Fragment(), VideoWallpaperAdapter.OnVideoClick,OnCloseListener,OnWatchVideoClickListener ,
    OnBecomePremiumClickListener{
    /**
     * The same list object is given to VideoWallpaperAdapter in onViewCreated and appended to by
     * the page callbacks; null entries are allowed and are inserted by those callbacks.
     */
    val wallpaperVideoArrayList: ArrayList<WallpaperVideoEntity.Data?> = ArrayList()

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException, and the callbacks rely on it when their response
     * arrives.
     */
    lateinit var binding: FragmentVideoWallpaperBinding
    /**
     * Null until onViewCreated, which is why every redraw uses ?. and silently does nothing before
     * then.
     */
    var adapter: VideoWallpaperAdapter? = null
    var isLoadings = false
    /**
     * Written by the page callbacks: true once a response carries a haveNextPage other than 1.
     */
    var isLastPages = false
    /**
     * Page number sent with the request made in onViewCreated; starts at 1.
     */
    var page = 1
    /**
     * Gates the delayed redraw in setMenuVisibility and is set back to true whenever a new view is
     * created.
     */
    var isStarted = true

    /**
     * Base URL read from Preferences in onViewCreated; when it is null no request is made.
     */
    var url: String? = null

    /**
     * The host context must implement ItemSelectListener, otherwise the cast in onResume throws.
     */
    var itemSelectListener: ItemSelectListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_video_wallpaper, container, false)
        // Every required view must be present; the first missing one is reported by its resource name
        var id = R.id.button_set
        // id is updated before each lookup so that, when a lookup returns null, it still holds
        // that view's id for the exception at the end. For example, a missing RecyclerView leaves
        // id at R.id.recyclerview_change_background.
        val buttonSet = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (buttonSet != null) {
            id = R.id.card_default_dialer
            val cardDefaultDialer = ViewBindings.findChildViewById<MaterialCardView>(view, id)
            if (cardDefaultDialer != null) {
                id = R.id.image_close
                val imageClose = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (imageClose != null) {
                    id = R.id.message_text_view
                    // message_text_view and my_snackbar_layout must exist, but neither is passed
                    // to the binding.
                    if (ViewBindings.findChildViewById<MaterialTextView>(view, id) != null) {
                        id = R.id.my_snackbar_layout
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                            id = R.id.progressbar_load_more
                            val progressbarLoadMore = ViewBindings.findChildViewById<ProgressBar>(view, id)
                            if (progressbarLoadMore != null) {
                                id = R.id.recyclerview_change_background
                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                if (recyclerView != null) {
                                    id = R.id.shimmerFrameLayout
                                    val shimmerFrameLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id)
                                    if (shimmerFrameLayout != null) {
                                        // The inflated root is cast to ConstraintLayout, so the
                                        // layout's root must be one or the cast throws
                                        // ClassCastException.
                                        binding = FragmentVideoWallpaperBinding(
                                            view as ConstraintLayout,
                                            buttonSet,
                                            cardDefaultDialer,
                                            imageClose,
                                            progressbarLoadMore,
                                            recyclerView,
                                            shimmerFrameLayout
                                        )
                                        isStarted = true
                                        return binding.rootView
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is not saved
    }

    /**
     * Called when a dialog closes; redraws all items so their state matches the data.
     */
    override fun onDialogClose() {
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        adapter?.notifyDataSetChanged()
        // Reassigned on every resume, so it follows the current host context.
        itemSelectListener = context as ItemSelectListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After the super call the grid is hidden and the shimmer started; the page callbacks
        // reverse both when a response or failure arrives.
        super.onViewCreated(view, savedInstanceState)

        (binding.recyclerviewChangeBackground as RecyclerView).visibility = View.GONE
        (binding.shimmerFrameLayout as ShimmerFrameLayout).visibility = View.VISIBLE
        (binding.shimmerFrameLayout as ShimmerFrameLayout).startShimmer()
        var mLayoutManager: GridLayoutManager? = null

        mLayoutManager = GridLayoutManager(activity, 2)
        // Span count 2 is passed to both the layout manager and WallpaperSpanSizeLookup.
        mLayoutManager.spanSizeLookup = WallpaperSpanSizeLookup(this, 2)
        (binding.recyclerviewChangeBackground as RecyclerView).layoutManager = mLayoutManager
        // The let result is null only if the layout manager is missing, which cannot happen right
        // after it was set, so the !! below does not throw.
        val scrollListener =
            (binding.recyclerviewChangeBackground as RecyclerView).layoutManager?.let {
                PagingScrollListener(
                    this,
                    it,
                    2
                )
            }
        (binding.recyclerviewChangeBackground as RecyclerView).addOnScrollListener(scrollListener!!)

        url = Preferences.getAPIUrl(activity)

        // A new adapter is created with each view, over the same list, so items loaded earlier are
        // shown again without refetching.
        adapter = VideoWallpaperAdapter(activity, wallpaperVideoArrayList, this)
        (binding.recyclerviewChangeBackground as RecyclerView).adapter = adapter

        val apiURL = url
        // A non-empty list means the pages are already loaded, so no request is sent; a null URL
        // also skips the request.
        if (apiURL != null && wallpaperVideoArrayList.isEmpty()) {
            // enqueue runs the call asynchronously and, with Retrofit on Android, delivers
            // FirstPageCallback on the main thread.
            ApiClient.getRetrofit(apiURL).create(APIService::class.java).getVideoWallPapers(page)
                .enqueue(FirstPageCallback(this))
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The dialer request below uses the literal 1, which equals this constant, so its result
        // comes back through this branch.
        if (requestCode == OPEN_SET_DEFAULT_DIALER_REQUEST_CODE) {
            // When the app is now the default dialer, the acceptance is logged to Firebase
            // Analytics and the card is hidden; otherwise the card is shown again with its close
            // and set buttons wired.
            if (FunctionHelper.isDefaultDialer(activity)) {
                val firebaseAnalytics = activity?.let { activity ->
                    FirebaseAnalytics.getInstance(activity)
                }
                firebaseAnalytics?.logEvent(
                    "accept_default_dialer", bundleOf(
                        "accept_default_dialer" to "true"
                    )
                )

                (binding.cardDefaultDialer as MaterialCardView).visibility = View.GONE
            } else {
                (binding.cardDefaultDialer as MaterialCardView).visibility = View.VISIBLE
                (binding.imageClose as AppCompatImageView).setOnClickListener {
                    (binding.cardDefaultDialer as MaterialCardView).visibility = View.GONE
                }
                (binding.buttonSet as MaterialButton).setOnClickListener {
                    // isAdded is checked first because requireActivity and resources throw when
                    // the fragment is detached.
                    if (isAdded) {
                        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
                            .setTitle(resources.getString(R.string.default_dialer_info_title))
                            .setMessage(resources.getString(R.string.default_dialer_info_description))
                            .setPositiveButton(resources.getString(R.string.default_dialer_positive)
                            ) { _, _ ->
                                if (activity != null && !requireActivity().isFinishing) {
                                    val intent: Intent
                                    // On Android Q and later the dialer role is requested through
                                    // RoleManager; older versions use the TelecomManager
                                    // change-default-dialer action, naming this package.
                                    if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                                        val roleManager =
                                            activity?.getSystemService(Context.ROLE_SERVICE) as RoleManager
                                        intent = roleManager.createRequestRoleIntent(
                                            RoleManager.ROLE_DIALER
                                        )
                                    } else {
                                        intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                                            .putExtra(
                                                TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                                                activity?.packageName
                                            )
                                    }

                                    // Fails with ActivityNotFoundException when no activity
                                    // handles the intent; an alert offering the system Settings
                                    // screen is shown instead.
                                    try {
                                        startActivityForResult(intent, 1)
                                    } catch (e: ActivityNotFoundException) {
                                        val alertBuilder = activity?.let {
                                            MaterialAlertDialogBuilder(
                                                it,
                                                R.style.AlertDialogTheme
                                            )
                                                .setTitle(resources.getString(R.string.alert))
                                                .setMessage(resources.getString(R.string.no_default_dialer_activity_message))
                                                .setPositiveButton(
                                                    resources.getString(R.string.go_to_setting)
                                                ) { _, _ ->
                                                    val intent1 = Intent(Settings.ACTION_SETTINGS)
                                                    startActivity(intent1)
                                                }
                                        }
                                        // The fallback alert is shown only while the activity
                                        // still exists and is not finishing.
                                        if (activity != null && !requireActivity().isFinishing && alertBuilder != null) {
                                            alertBuilder.show()
                                        }
                                    }
                                }
                            }
                            .setNegativeButton(
                                resources.getString(R.string.default_dialer_negative),
                                NoOpDialogClickListener(3)
                            )
                        // Showing a dialog over a finishing activity is avoided by this check.
                        if (!requireActivity().isFinishing) {
                            builder.show()
                        }
                    }
                }
            }
        }
    }

    override fun onWatchVideoClick() {
        // Safe-cast free: the host must be WallpaperActivity or null, otherwise this cast throws.
        val activity = activity as WallpaperActivity?
        if (activity?.mRewardedAd != null) {
            activity.let {
                // The full-screen callback is attached before show so it receives the ad's dismiss
                // and failure events.
                it.mRewardedAd?.fullScreenContentCallback = RewardAdFullScreenCallback(it)
                it.mRewardedAd?.show(it, OnUserEarnedRewardListener {

                })
            }
        }
    }

    override fun onBecomePremiumClick() {
        val intent = Intent(activity, BecomePremiumActivity::class.java)
        // Tells BecomePremiumActivity it was not opened from the settings screen.
        intent.putExtra("isFromSetting",false)
        startActivity(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun setMenuVisibility(menuVisible: Boolean) {
        // When this page becomes visible and a view has been created, the grid is redrawn after
        // 500 ms on the main thread; notifyDataChange does nothing if the adapter is null by then.
        if (menuVisible && isStarted) {
            Handler(Looper.getMainLooper()).postDelayed({
                notifyDataChange()
            }, 500)
        }
        super.setMenuVisibility(menuVisible)
    }


    override fun onClickVideoWallpaper(
        holder: VideoWallpaperAdapter.ChangeVideoViewHolder,
        data: WallpaperVideoEntity.Data?
    ) {
        // Click handling is delegated to CallBlockerActivityExternalSyntheticLambda11, built from
        // the holder, this fragment, the item and the argument 6, and run immediately with the
        // item view.
        CallBlockerActivityExternalSyntheticLambda11(holder, this, data, 6).onClick(holder.itemView)
    }

    /**
     * Forwards to the showDownloadDialog extension, which needs a non-null item.
     */
    fun downloadWallpaper(data: WallpaperVideoEntity.Data) = showDownloadDialog(data)

    companion object {
        // Request code for the default dialer prompt; onActivityResult matches results against it.
        private const val OPEN_SET_DEFAULT_DIALER_REQUEST_CODE = 1
    }
}
