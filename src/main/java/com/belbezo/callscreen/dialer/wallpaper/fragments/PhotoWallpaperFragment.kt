/*
 * Fragment that lists wallpaper photos in a two-column grid and lets the user choose a built-in,
 * system or gallery background, each choice opening ViewWallpaperActivity with the stored
 * call-button settings. Loading starts from setMenuVisibility: 500 ms after the tab turns visible,
 * it fills wallpaperPhotoArrayList from Constant.PSD_LIST or requests page 1 through
 * MenuVisibilityCallbackTwo, which appends to the same list the adapter reads. onCreateView must
 * build binding before onViewCreated uses it, and the adapter exists only after onViewCreated.
 * onActivityResult carries a gallery pick through UCrop to a saved JPEG and handles the
 * default-dialer role request.
 */
package com.belbezo.callscreen.dialer.wallpaper.fragments

import android.app.Activity.RESULT_OK
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.become_premium.BecomePremiumActivity
import com.belbezo.callscreen.dialer.common.DownloadDialog
import com.belbezo.callscreen.dialer.common.OnBecomePremiumClickListener
import com.belbezo.callscreen.dialer.common.OnCloseListener
import com.belbezo.callscreen.dialer.common.OnWatchVideoClickListener
import com.belbezo.callscreen.dialer.databinding.FragmentPhotoWallpaperBinding
import com.belbezo.callscreen.dialer.network.RetrofitInstance
import com.belbezo.callscreen.dialer.ringtone.PagingScrollListener
import com.belbezo.callscreen.dialer.network.WallpaperPhotoEntity
import com.belbezo.callscreen.dialer.utils.Constant
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.utils.WallpaperType
import com.belbezo.callscreen.dialer.view_wallpaper.ViewWallpaperActivity
import com.belbezo.callscreen.dialer.wallpaper.WallpaperActivity
import com.belbezo.callscreen.dialer.wallpaper.adapter.PhotoWallpaperAdapter
import com.belbezo.callscreen.dialer.wallpaper.listener.ItemSelectListener
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoWallpaperFragment : Fragment(), PhotoWallpaperAdapter.OnImageClick,OnCloseListener, OnWatchVideoClickListener,
    OnBecomePremiumClickListener {
    lateinit var binding: FragmentPhotoWallpaperBinding
    /**
     * API base URL, read from Preferences in onViewCreated. While it is null, the delayed load in
     * setMenuVisibility returns without sending a request.
     */
    var url: String? = null
    var itemSelectListener: ItemSelectListener? = null
    var page: Int = 1
    var isLoadings: Boolean = false
    var adapter: PhotoWallpaperAdapter? = null
    /**
     * The adapter holds this same list, so code that changes it must call notifyDataSetChanged. A
     * null entry is the extra slot put before the fourth item when no payload is stored.
     */
    val wallpaperPhotoArrayList: ArrayList<WallpaperPhotoEntity.Data?> = ArrayList()
    /**
     * Set by the network callbacks to true unless the response's haveNextPage equals 1, so a
     * missing flag also counts as the last page.
     */
    var isLastPages: Boolean = false
    /**
     * Gates setMenuVisibility's load; it starts true, as the pager shows the first tab before
     * onCreateView, and the load runs 500 ms later on the built binding.
     */
    var isStarted: Boolean = true

    /**
     * Dispatches on the request code: 0 is the gallery pick, 1 the default-dialer role request and
     * UCrop.REQUEST_CROP the crop result. Any result other than RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0 -> {//onActivityResult for gallery photo pick

                if(resultCode == RESULT_OK) {
                    try {
                        // The crop target is a fixed file in the cache dir, so each crop replaces
                        // the previous one. The 2:3 ratio gives a portrait image, and a pick with
                        // no data URI does nothing.
                        val file =
                            File(activity?.cacheDir, "cropped")
                        val uri = Uri.fromFile(file)
                        data?.data?.let {
                            activity?.let { it1 ->
                                UCrop.of(it, uri)
                                    .withAspectRatio(2f, 3f)
                                    .start(it1, this@PhotoWallpaperFragment)
                            }
                        }
                    } catch (error: Exception) {
                        Toast.makeText(this.activity, R.string.this_file_can_not_set, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            1 ->                         //onActivityResult for default dialer
                if(resultCode == RESULT_OK) {
                // Reached when the role request returned RESULT_OK. If the app is still not the
                // default dialer, the banner is shown with a button that asks again; otherwise
                // acceptance is logged and the banner hidden.
                if (!FunctionHelper.isDefaultDialer(this.activity)) {
                    binding.adLayoutNativeSmall.visibility = View.VISIBLE
                    binding.imageClose.setOnClickListener { v: View? ->
                        binding.adLayoutNativeSmall.visibility =
                            View.GONE
                    }
                    // The button first explains the request in a dialog. Confirming sends a
                    // RoleManager request on Android Q and later, or the TelecomManager change
                    // intent before that, both with request code 1 so the answer returns to this
                    // branch.
                    binding.buttonSet.setOnClickListener { v: View? ->
                        if (isAdded) {
                            val builder: MaterialAlertDialogBuilder? =
                                activity?.let { MaterialAlertDialogBuilder(it, R.style.AlertDialogTheme) }
                            builder?.setTitle(getString(R.string.default_dialer_info_title))
                            builder?.setMessage(getString(R.string.default_dialer_info_description))
                            builder?.setPositiveButton(
                                getString(R.string.default_dialer_positive)
                            ) { dialog: DialogInterface?, which: Int ->
                                if (activity != null && !requireActivity().isFinishing) {
                                    val intent: Intent

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        intent =
                                            (activity?.getSystemService(Context.ROLE_SERVICE) as RoleManager).createRequestRoleIntent(
                                                RoleManager.ROLE_DIALER
                                            )
                                    } else {
                                        intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                                            .putExtra(
                                                TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                                                activity?.packageName
                                            )
                                    }

                                    try {
                                        // Start the activity and pass the request code
                                        startActivityForResult(intent, 1)
                                    } catch (e: ActivityNotFoundException) {
                                        // No activity handles the request intent, so a second
                                        // dialog offers to open the general Settings screen
                                        // instead.
                                        val dialog: MaterialAlertDialogBuilder? =
                                            activity?.let { it1 ->
                                                MaterialAlertDialogBuilder(
                                                    it1,
                                                    R.style.AlertDialogTheme
                                                )
                                            }

                                        dialog?.setTitle(this.getString(R.string.alert))
                                        dialog?.setMessage(getString(R.string.no_default_dialer_activity_message))
                                        dialog?.setPositiveButton(
                                            this.getString(R.string.go_to_setting),
                                            DialogInterface.OnClickListener { dialog, which ->
                                                val intent =
                                                    Intent(Settings.ACTION_SETTINGS)
                                                startActivity(intent)
                                            })
                                        if (activity != null && !requireActivity().isFinishing && dialog != null)
                                            dialog.show()

                                    }
                                }
                            }
                            builder?.setNegativeButton(
                                getString(R.string.default_dialer_negative)
                            ) { paramDialogInterface: DialogInterface?, paramInt: Int -> }

                            // Dialogs are shown only while an activity is attached and not
                            // finishing.
                            if (activity != null && !requireActivity().isFinishing && builder != null)
                                builder.show()
                        }
                    }
                } else {

                    if (activity != null) {
                        FirebaseAnalytics.getInstance(requireActivity())
                            ?.logEvent(
                                "accept_default_dialer",
                                bundleOf(Pair("accept_default_dialer", "true"))
                            )
                    }

                    binding.adLayoutNativeSmall.visibility = View.GONE
                }
            }

            UCrop.REQUEST_CROP -> {//Crop Image
                if(resultCode == RESULT_OK){
                    var bitmap: Bitmap? = null
                    try {
                        // A failed decode is swallowed and leaves bitmap null, which leads to the
                        // toast below.
                        bitmap = MediaStore.Images.Media.getBitmap(activity?.contentResolver, data?.let {
                            UCrop.getOutput(
                                it
                            )
                        })
                    } catch (e: Exception) {
                    }
                    try {
                        if (bitmap != null) {
                            // The cropped bitmap is saved as JPEG at quality 50 under the fixed
                            // name tempbg in the wallpaper photo folder, replacing any earlier
                            // one, before the viewer opens with type GALLERY.
                            val file =
                                File(FunctionHelper.getWallpaperPhotoFolder(this.activity), "tempbg")
                            val fileOutPutStream = FileOutputStream(file)
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutPutStream)
                            fileOutPutStream.flush()
                            fileOutPutStream.close()
                            // As in the other entry points, the extras carry the stored file name
                            // and call-button settings from Preferences rather than the name of
                            // the file just written.
                            val newIntent = Intent(activity, ViewWallpaperActivity::class.java)
                            newIntent.putExtra("wallpaper_type", WallpaperType.GALLERY.toString())
                            newIntent.putExtra(
                                "wallpaper_file_name",
                                Preferences.getCurrentSetFileName(this.activity)
                            )
                            newIntent.putExtra(
                                "call_button_type",
                                Preferences.getCallButtonType(this.activity).toString()
                            )
                            newIntent.putExtra(
                                "call_button_id",
                                Preferences.getCallButtonId(activity)
                            )
                            newIntent.putExtra(
                                "call_button_anim_type",
                                Preferences.getCallButtonAnimationType(activity)
                            )
                            startActivity(newIntent)

                            (activity as WallpaperActivity?)?.showInterstitialAd()
                        } else {
                            Toast.makeText(
                                this.activity,
                                R.string.this_file_can_not_set,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (error: Exception) {
                        Toast.makeText(
                            this.activity,
                            R.string.this_file_can_not_set,
                            Toast.LENGTH_SHORT
                        ).show()
                        error.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onBecomePremiumClick() {
        // Opens the premium screen, passing isFromSetting as false.
        val newIntent = Intent(activity, BecomePremiumActivity::class.java)
        newIntent.putExtra("isFromSetting", false)

        startActivity(newIntent)
    }

    override fun onCreateView(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Bundle?
    ): View {
        // Builds the view binding by hand: each required child is looked up by ID, and a missing
        // one throws a NullPointerException naming its resource.
        val view: View = p0.inflate(R.layout.fragment_photo_wallpaper, p1, false)

        // Looks up a required child view and fails with its resource name when missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val buttonSet = requireChild<MaterialButton>(R.id.button_set)
        val cardAppDefault = requireChild<MaterialCardView>(R.id.card_app_default)
        val cardDefaultDialer = requireChild<MaterialCardView>(R.id.card_default_dialer)
        val cardGallery = requireChild<MaterialCardView>(R.id.card_gallery)
        val cardSystemDefault = requireChild<MaterialCardView>(R.id.card_system_default)
        val imageClose = requireChild<AppCompatImageView>(R.id.image_close)
        val imageDoneAppDefault = requireChild<AppCompatImageView>(R.id.image_done_app_default)
        val imageDoneGallery = requireChild<AppCompatImageView>(R.id.image_done_gallery)
        val imageDoneSystemDefault = requireChild<AppCompatImageView>(R.id.image_done_system_default)
        // These lookups only check that the views exist; their results are not kept in the
        // binding.
        requireChild<MaterialTextView>(R.id.message_text_view)
        requireChild<ConstraintLayout>(R.id.my_snackbar_layout)
        val progressbarLoadMore = requireChild<ProgressBar>(R.id.progressbar_load_more)
        val recyclerviewChangeBackground = requireChild<RecyclerView>(R.id.recyclerview_change_background)
        val shimmerFrameLayout = requireChild<ShimmerFrameLayout>(R.id.shimmerFrameLayout)
        requireChild<MaterialTextView>(R.id.text_app_default)
        requireChild<MaterialTextView>(R.id.text_gallery)
        requireChild<MaterialTextView>(R.id.text_system_default)

        // The root view is cast to ConstraintLayout, so the layout's root must be of that type.
        val viewInit =
            FragmentPhotoWallpaperBinding(
                view as ConstraintLayout,
                buttonSet,
                cardAppDefault,
                cardDefaultDialer,
                cardGallery,
                cardSystemDefault,
                imageClose,
                imageDoneAppDefault,
                imageDoneGallery,
                imageDoneSystemDefault,
                progressbarLoadMore,
                recyclerviewChangeBackground,
                shimmerFrameLayout
            )
        binding = viewInit
        // Re-arms isStarted so the next time the tab becomes visible, a fresh load runs on this
        // view.
        isStarted = true
        return view
    }

    override fun onDialogClose() {
        // Redraws every item once a dialog closes.
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()

        // The host context must implement ItemSelectListener, because the cast throws
        // ClassCastException otherwise.
        itemSelectListener = context as ItemSelectListener
        adapter?.notifyDataSetChanged()
        setCurrentSelection()
    }

    /**
     * Empty override that does not call super, so nothing is written to outState here.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list stays hidden behind a running shimmer until a network callback answers.
        binding.recyclerviewRingtone.visibility = View.GONE
        binding.shimmerFrameLayout.visibility = View.VISIBLE
        binding.shimmerFrameLayout.startShimmer()

        // Marks the current wallpaper type before any data arrives.
        setCurrentSelection()

        // Two columns: view types 0 and 1 take one column each, while any other type fills a whole
        // row. So does a null type before the adapter is set. For example, an item of type 2 gets
        // span 2.
        val gridLayoutManager = GridLayoutManager(activity, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                when (adapter?.getItemViewType(position)) {
                    0 -> return 1
                    1 -> return 1
                    else -> return 2
                }
            }
        }
        binding.recyclerviewRingtone.layoutManager = gridLayoutManager

        binding.recyclerviewRingtone.addOnScrollListener(
            PagingScrollListener(
                this@PhotoWallpaperFragment,
                binding.recyclerviewRingtone.layoutManager,
                1
            )
        )

        // The card opens the viewer with the RESOURCE type. This handler and the next two differ
        // only in the wallpaper type they send and the checks before it.
        binding.cardDefaultDialer.setOnClickListener {
            val newIntent = Intent(activity, ViewWallpaperActivity::class.java)
            newIntent.putExtra("wallpaper_type", WallpaperType.RESOURCE.toString())
            newIntent.putExtra(
                "wallpaper_file_name",
                Preferences.getCurrentSetFileName(this.activity)
            )
            newIntent.putExtra(
                "call_button_type",
                Preferences.getCallButtonType(this.activity).toString()
            )
            newIntent.putExtra(
                "call_button_id",
                Preferences.getCallButtonId(activity)
            )
            newIntent.putExtra(
                "call_button_anim_type",
                Preferences.getCallButtonAnimationType(activity)
            )
            startActivity(newIntent)

            (activity as WallpaperActivity?)?.showInterstitialAd()
        }
        // The system wallpaper needs READ_EXTERNAL_STORAGE; without it only a snackbar appears and
        // nothing opens.
        binding.backLayout.setOnClickListener {
            if (FunctionHelper.hasPermission(
                    activity,
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
            ) {
                val newIntent = Intent(activity, ViewWallpaperActivity::class.java)
                newIntent.putExtra("wallpaper_type", WallpaperType.SYSTEM.toString())
                newIntent.putExtra(
                    "wallpaper_file_name",
                    Preferences.getCurrentSetFileName(this.activity)
                )
                newIntent.putExtra(
                    "call_button_type",
                    Preferences.getCallButtonType(this.activity).toString()
                )
                newIntent.putExtra(
                    "call_button_id",
                    Preferences.getCallButtonId(activity)
                )
                newIntent.putExtra(
                    "call_button_anim_type",
                    Preferences.getCallButtonAnimationType(activity)
                )
                startActivity(newIntent)

                (activity as WallpaperActivity?)?.showInterstitialAd()
            } else {
                Snackbar.make(
                    binding.rootView,
                    "This feature is not available on your device",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
        // Opens a chooser for a JPEG image with request code 0, whose result goes through UCrop in
        // onActivityResult.
        binding.appbarLayout.setOnClickListener {
            val intent = Intent()
            intent.type = "image/jpeg"
            intent.action = "android.intent.action.GET_CONTENT"

            startActivityForResult(Intent.createChooser(intent, this.getString(R.string.select_photo)), 0)
        }

        url = Preferences.getAPIUrl(this.activity)
        // The adapter is given wallpaperPhotoArrayList itself, so later appends from callbacks
        // show after notifyDataSetChanged.
        adapter = PhotoWallpaperAdapter(
            activity,
            wallpaperPhotoArrayList,
            this@PhotoWallpaperFragment
        )

        binding.recyclerviewRingtone.setAdapter(adapter)
    }

    override fun onWatchVideoClick() {
        val wallpaperActivity = (activity as WallpaperActivity?)

        // Reward ads are shown by the host WallpaperActivity; with no activity attached, nothing
        // happens.
        wallpaperActivity?.showRewardAd()
    }

    /**
     * Shows one marker for the stored wallpaper type: toolbar for RESOURCE, viewBottomLine for
     * SYSTEM, toolbarTitle for GALLERY, and none for any other value. The init check lets onResume
     * and notifyDataChange call it before the view exists.
     */
    fun setCurrentSelection() {
        if (!this::binding.isInitialized) return
        if (Preferences.getWallpaperType(activity) === WallpaperType.RESOURCE) {
            binding.toolbar.visibility = View.VISIBLE
            binding.viewBottomLine.visibility = View.GONE
            binding.toolbarTitle.visibility = View.GONE
        } else if (Preferences.getWallpaperType(activity) === WallpaperType.SYSTEM) {
            binding.toolbar.visibility = View.GONE
            binding.viewBottomLine.visibility = View.VISIBLE
            binding.toolbarTitle.visibility = View.GONE
        } else if (Preferences.getWallpaperType(activity) === WallpaperType.GALLERY) {
            binding.toolbar.visibility = View.GONE
            binding.viewBottomLine.visibility = View.GONE
            binding.toolbarTitle.visibility = View.VISIBLE
        } else {
            binding.toolbar.visibility = View.GONE
            binding.viewBottomLine.visibility = View.GONE
            binding.toolbarTitle.visibility = View.GONE
        }
    }

    fun notifyDataChange() {
        // Runs on the main dispatcher, so callers on any thread can trigger the redraw.
        CoroutineScope(Dispatchers.Main).launch {
            adapter?.notifyDataSetChanged()
            setCurrentSelection()
        }
    }

    override fun onImageClick(data: WallpaperPhotoEntity.Data) {
        // Hands the download to DownloadDialog, passing the URL, the target folder and a name
        // taken from the image URL through its arguments. The dialog is shown on
        // childFragmentManager, tagged with its class name.
        CoroutineScope(Dispatchers.Main).launch {
            val url = data.image
            val folder = FunctionHelper.getWallpaperPhotoFolder(activity).absolutePath

            val name = FunctionHelper.getName(data.image)

            val fragment = DownloadDialog()
            val bundle = Bundle()
            bundle.putString("fileUrl", url)
            bundle.putString("folderPath", folder)
            bundle.putString("fileName", name)
            fragment.arguments = bundle
            fragment.show(childFragmentManager, DownloadDialog::class.java.name)
        }
    }

    /**
     * Same as an image click: starts the download dialog for the given item.
     */
    fun downloadWallpaper(data: WallpaperPhotoEntity.Data) = onImageClick(data)

    override fun setMenuVisibility(menuVisible: Boolean) {
        // Loads only when the tab turns visible and isStarted is set; the work is posted 500 ms
        // later on the main looper.
        if (menuVisible && isStarted) {
            val callback = MenuVisibilityCallbackTwo(this@PhotoWallpaperFragment)

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // A cached Constant.PSD_LIST replaces the list contents without a request and uses
                // the same null slot rule as the callbacks: four items A to D with no payload
                // become A, B, C, null, D.
                if (Constant.PSD_LIST != null && Constant.PSD_LIST!!.isNotEmpty()) {
                    wallpaperPhotoArrayList.clear()
                    var i = 0
                    for (list in Constant.PSD_LIST!!) {
                        if (i == 3) {
                            if (Preferences.getPayload(activity) == null)
                                wallpaperPhotoArrayList.add(null)
                            wallpaperPhotoArrayList.add(list)
                        } else {
                            wallpaperPhotoArrayList.add(list)
                        }
                        i++
                    }
                    // The adapter must already be set by onViewCreated, since !! throws when it is
                    // null.
                    adapter!!.notifyDataSetChanged()

                } else {
                    // Otherwise page 1 is requested and MenuVisibilityCallbackTwo appends it. With
                    // url null, the posted block returns before any request.
                    val response =
                        RetrofitInstance.instanceWallpaper.getWallpaperPSD(url ?: return@postDelayed, 1)
                    response.enqueue(callback)
                }

            }, 500)
        }
        // super runs on every call, whether or not a load was scheduled.
        super.setMenuVisibility(menuVisible)
    }
}
