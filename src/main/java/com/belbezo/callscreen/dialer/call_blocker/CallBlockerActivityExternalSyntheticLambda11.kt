/*
 * Handles clicks for several unrelated screens through one View.OnClickListener that takes three
 * untyped slots and an integer selector. Each click casts first, second and third to the types its
 * branch expects, so whoever creates the listener must pair the classId with matching objects, or
 * the click throws ClassCastException. Branch 0 adds a number to the system blocked-number list, 1
 * marks a chosen product, 2 forwards a favourite contact, 3 records a selection on a list, and 4
 * requests media permissions before handling a ringtone. Branch 5 handles photo wallpaper taps and
 * every other id handles video wallpaper taps, by downloading, gating premium items, or opening a
 * preview.
 */
package com.belbezo.callscreen.dialer.call_blocker

import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.provider.BlockedNumberContract
import android.util.Patterns
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.ProductDetails
import com.google.android.material.snackbar.Snackbar
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.become_premium.BecomePremiumActivity1
import com.belbezo.callscreen.dialer.become_premium.adapter.ProductAdapter
import com.belbezo.callscreen.dialer.common.BecomePremiumDialog
import com.belbezo.callscreen.dialer.common.PremiumOrAdDialog
import com.belbezo.callscreen.dialer.databinding.LayoutDialogAddEditCallMessgaeBinding
import com.belbezo.callscreen.dialer.dialer_feature.fragments.favourites.FavouriteFragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.favourites.adapter.FavouriteListAdapter
import com.belbezo.callscreen.dialer.language_select.adapter.LanguageAdapter
import com.belbezo.callscreen.dialer.network.RingtoneEntity
import com.belbezo.callscreen.dialer.network.WallpaperPhotoEntity
import com.belbezo.callscreen.dialer.network.WallpaperVideoEntity
import com.belbezo.callscreen.dialer.ringtone.RingtoneActivity
import com.belbezo.callscreen.dialer.ringtone.RingtoneActivityPermissionRewardCallback
import com.belbezo.callscreen.dialer.ringtone.RingtoneActivityRequestCallback
import com.belbezo.callscreen.dialer.ringtone.adapter.RingtoneAdapter
import com.belbezo.callscreen.dialer.select_sim.SimAdapter
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.utils.WallpaperType
import com.belbezo.callscreen.dialer.view_wallpaper.ViewWallpaperActivity
import com.belbezo.callscreen.dialer.wallpaper.WallpaperActivity
import com.belbezo.callscreen.dialer.wallpaper.adapter.PhotoWallpaperAdapter
import com.belbezo.callscreen.dialer.wallpaper.adapter.VideoWallpaperAdapter
import com.belbezo.callscreen.dialer.wallpaper.fragments.PhotoWallpaperFragment
import com.belbezo.callscreen.dialer.wallpaper.fragments.VideoWallpaperFragment
import com.permissionx.guolindev.PermissionX

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Click listener shared by several screens; classId picks which handler runs.
class CallBlockerActivityExternalSyntheticLambda11(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val classId: Int
) : View.OnClickListener {

    /**
     * Dispatches only on classId and never reads the clicked view, so one instance behaves the
     * same whichever view it is attached to.
     */
    override fun onClick(view: View) {
        // Values 0 to 5 each have their own branch; every other value, including negatives, falls
        // through to the video wallpaper handler at the end.
        when (classId) {
            0 -> {
                // In branch 0, first is the add-number dialog binding, second the
                // CallBlockerActivity that supplies strings and the content resolver, and third
                // the AlertDialog to close on success.
                val layoutDialogAddEditCallMessgaeBinding =
                    this.first as LayoutDialogAddEditCallMessgaeBinding
                val editable = layoutDialogAddEditCallMessgaeBinding.editTextQuickResponse.text
                val callBlockerActivity = this.second as CallBlockerActivity
                val textInputLayout = layoutDialogAddEditCallMessgaeBinding.textInputQuickResponse
                // A null entry or one of only whitespace, such as "   ", gets the empty-number
                // error before the pattern check runs.
                if (editable == null || editable.isBlank()) {
                    textInputLayout.error = callBlockerActivity.getString(R.string.enter_mobile_number)
                } else if (Patterns.PHONE.matcher(layoutDialogAddEditCallMessgaeBinding.editTextQuickResponse.text.toString()).matches()) {
                    // The text is stored as entered under original_number, the blocked-number
                    // provider's column for the raw number. The provider accepts inserts only from
                    // privileged callers such as the default dialer and otherwise throws
                    // SecurityException, which this branch does not catch. The dialog is closed
                    // only after the insert returns.
                    val contentValues = ContentValues()
                    contentValues.put("original_number", layoutDialogAddEditCallMessgaeBinding.editTextQuickResponse.text.toString())
                    callBlockerActivity.contentResolver.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValues)
                    (this.third as AlertDialog).cancel()
                    (this.third as AlertDialog).dismiss()
                } else {
                    // On a non-matching entry the error is set on the input layout and the dialog
                    // stays open so the user can correct the number.
                    textInputLayout.error = callBlockerActivity.getString(R.string.enter_valid_mobile_number)
                }
            }
            1 -> {
                // In branch 1, second is the tapped row holder, first its adapter, and third the
                // ProductDetails bound to that row.
                val sKUsViewHolder = second as ProductAdapter.SKUsViewHolder
                val productAdapter = first as ProductAdapter
                // The new index is stored before the full refresh, so rows rebound by
                // notifyDataSetChanged compare against it. The product is then reported to the
                // adapter's onProductSelect, which must be the purchase activity or the cast
                // fails.
                productAdapter.selectedProductDetailPosition = sKUsViewHolder.adapterPosition
                productAdapter.notifyDataSetChanged()
                (productAdapter.onProductSelect as BecomePremiumActivity1).onProductSelect(third as ProductDetails)
            }
            2 -> {
                // In branch 2, the item at the holder's current adapter position is looked up and
                // handed to the favourites fragment that is the adapter's click listener.
                val favouriteListAdapter = this.first as FavouriteListAdapter
                val contactViewHolder = this.second as FavouriteListAdapter.ContactViewHolder
                // Only IllegalStateException is caught here; any other failure from the lookup or
                // the callback propagates out of onClick.
                try {
                    val contactInfoClickListener = favouriteListAdapter.mContactInfoClickListener
                    val item = favouriteListAdapter.getItem(contactViewHolder.adapterPosition)
                    (contactInfoClickListener as FavouriteFragment).onContactInfoClicked(item)
                } catch (e: IllegalStateException) {
                    FavouriteListAdapter.toTwoChar(third as String)
                }
            }
            3 -> {
                // In branch 3, a null first value makes the click a no-op.
                val selectedValue = first as String?
                if (selectedValue != null) {
                    val simAdapter = this.second as SimAdapter
                    // The selected value is stored on the adapter before the function held in its
                    // list field is invoked with the row position, so that function already sees
                    // the new selection when it runs.
                    simAdapter.onSimSelectListener = selectedValue
                    (simAdapter.list as (Int) -> Any?).invoke((this.third as LanguageAdapter.LanguageViewHolder).adapterPosition)
                }
            }
            4 -> {
                // -1 is RecyclerView.NO_POSITION, returned while a row is being removed or before
                // layout. Clicks on such rows are ignored because they cannot be matched to data.
                if ((first as RingtoneAdapter.RingtoneViewHolder).adapterPosition != -1) {
                    val ringtoneActivity = second as RingtoneActivity
                    // API 33 replaced the broad storage permissions with per-media READ_MEDIA_*
                    // permissions, so the list depends on the running SDK. For example, a device
                    // on SDK 32 is asked for the two external-storage permissions instead.
                    val arrayList = if (Build.VERSION.SDK_INT >= 33) {
                        listOf(
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO",
                            "android.permission.READ_MEDIA_AUDIO"
                        )
                    } else {
                        listOf(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                        )
                    }
                    // PermissionX runs the request. One callback class is passed both for
                    // explaining the reason and for redirecting to settings, and the result
                    // callback receives the tapped ringtone data from third.
                    PermissionX.init(ringtoneActivity).permissions(arrayList)
                        .onExplainRequestReason(RingtoneActivityPermissionRewardCallback(ringtoneActivity))
                        .onForwardToSettings(RingtoneActivityPermissionRewardCallback(ringtoneActivity))
                        .request(RingtoneActivityRequestCallback(ringtoneActivity, third as RingtoneEntity.Data))
                }
            }
            5 -> {
                // In branch 5, second is the hosting fragment and third the wallpaper data, which
                // may be null; nothing happens unless both image and thumbnail URLs are present.
                val changeImageViewHolder = this.first as PhotoWallpaperAdapter.ChangeImageViewHolder

                if (changeImageViewHolder.adapterPosition != -1) {
                    changeImageViewHolder.adapterPosition
                    val photoWallpaperFragment = second as PhotoWallpaperFragment
                    val data = third as WallpaperPhotoEntity.Data?

                    if (data?.image != null && data.thumbnail != null) {
                        // The local file name is derived from the image URL by getName. A null
                        // name leaves file null, which the next check treats the same as a file
                        // not yet downloaded.
                        val file = FunctionHelper
                            .getName(data.image)
                            ?.let { File(FunctionHelper.getWallpaperPhotoFolder(photoWallpaperFragment.activity), it) }

                        // A file that is not on disk yet must be downloaded, so connectivity is
                        // checked first and the offline case falls through to the snackbar.
                        if (file == null || !file.exists()) {
                            if (FunctionHelper.isInternetConnected(photoWallpaperFragment.activity)) {
                                val activity = photoWallpaperFragment.activity
                                // A detached or finishing activity ends the click here, so no
                                // dialog or download starts for a screen that is going away.
                                if (activity == null || activity.isFinishing) {
                                    return
                                }

                                // Only items with isPremium == 1 are gated, and only when no
                                // payload is stored; any non-null payload, or a free item, goes
                                // straight to the download below.
                                if (Preferences.getPayload(photoWallpaperFragment.activity) == null && data.isPremium == 1) {
                                    // If a rewarded ad is loaded, the user gets the premium-or-ad
                                    // dialog; without a loaded ad the become-premium dialog is the
                                    // only option.
                                    val wallpaperActivity = photoWallpaperFragment.activity as WallpaperActivity?
                                    if (wallpaperActivity != null && wallpaperActivity.isRewardLoaded) {
                                        val premiumOrAdDialog = PremiumOrAdDialog()
                                        premiumOrAdDialog.show(
                                            photoWallpaperFragment.childFragmentManager,
                                            PremiumOrAdDialog::class.java.name
                                        )
                                        // The chosen URL and target folder are stored on the
                                        // WallpaperActivity so they are available after this
                                        // handler returns; nothing is downloaded on this path.
                                        val itemSelectListener = photoWallpaperFragment.itemSelectListener
                                        if (itemSelectListener != null) {
                                            val absolutePath = FunctionHelper.getWallpaperPhotoFolder(wallpaperActivity).absolutePath
                                            val image = data.image
                                            val selectingActivity = itemSelectListener as WallpaperActivity
                                            selectingActivity.selectedFileUrl = image
                                            selectingActivity.selectedFolderPath = absolutePath
                                        }
                                        // Returning here keeps the become-premium dialog from also
                                        // being shown when the ad choice was offered.
                                        return
                                    }
                                    val becomePremiumDialog = BecomePremiumDialog()
                                    becomePremiumDialog.show(
                                        photoWallpaperFragment.childFragmentManager,
                                        BecomePremiumDialog::class.java.name
                                    )
                                    return
                                }

                                // The download runs in the fragment's lifecycle scope on the main
                                // dispatcher, so it is cancelled if the fragment is destroyed. The
                                // catch covers only errors raised while launching, not failures
                                // inside downloadWallpaper.
                                try {
                                    photoWallpaperFragment.lifecycleScope.launch(Dispatchers.Main) {
                                        photoWallpaperFragment.downloadWallpaper(data)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                return
                            }

                            // The "X" action just dismisses it.
                            val snackBar = Snackbar.make(
                                photoWallpaperFragment.binding.rootView,
                                photoWallpaperFragment.getString(R.string.no_internet_connection),
                                Snackbar.LENGTH_LONG
                            )
                            snackBar.setAction("X") {
                                snackBar.dismiss()
                            }
                            snackBar.show()
                            return
                        }

                        // A downloaded file counts as already set only when its name matches the
                        // stored current file name, ignoring case, and the stored type is PHOTO. A
                        // video wallpaper with the same name therefore does not block this
                        // preview.
                        if (file.name.equals(Preferences.getCurrentSetFileName(photoWallpaperFragment.activity), true) && Preferences.getWallpaperType(photoWallpaperFragment.activity) == WallpaperType.PHOTO) {
                            Toast.makeText(
                                photoWallpaperFragment.activity,
                                photoWallpaperFragment.getString(R.string.wallpaper_already_set),
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }

                        // The preview activity gets the wallpaper type, the local file name and
                        // the current call-button settings read from Preferences as intent extras.
                        val intent = Intent(
                            photoWallpaperFragment.activity,
                            ViewWallpaperActivity::class.java
                        )
                        intent.putExtra("wallpaper_type", WallpaperType.PHOTO.toString())
                        intent.putExtra("wallpaper_file_name", file.name)
                        intent.putExtra("call_button_type", Preferences.getCallButtonType(photoWallpaperFragment.activity).toString())
                        intent.putExtra("call_button_id", Preferences.getCallButtonId(photoWallpaperFragment.activity))
                        intent.putExtra("call_button_anim_type", Preferences.getCallButtonAnimationType(photoWallpaperFragment.activity))
                        // The interstitial is requested after the preview starts; the ?. skips it
                        // when the fragment has no activity.
                        photoWallpaperFragment.startActivity(intent)
                        (photoWallpaperFragment.activity as WallpaperActivity?)?.showInterstitialAd()
                    }
                }
            }
            else -> {
                // Any other classId handles a video wallpaper tap. It follows the same steps as
                // branch 5, but uses the video URL and the video folder, and nests its conditions
                // instead of returning early.
                val changeVideoViewHolder = this.first as VideoWallpaperAdapter.ChangeVideoViewHolder
                if (changeVideoViewHolder.adapterPosition != -1) {
                    val videoWallpaperFragment = second as VideoWallpaperFragment
                    val data = third as WallpaperVideoEntity.Data?
                    if (data?.video != null && data.thumbnail != null) {
                        // As with photos, a null name from getName leaves file null, and the item
                        // is treated as not downloaded.
                        val file = FunctionHelper.getName(data.video)?.let { str ->
                            File(
                                FunctionHelper.getWallpaperVideoFolder(videoWallpaperFragment.activity),
                                str
                            )
                        }
                        if (file == null || !file.exists()) {
                            if (FunctionHelper.isInternetConnected(videoWallpaperFragment.activity)) {
                                val currentActivity = videoWallpaperFragment.activity
                                // A missing or finishing activity makes the click do nothing,
                                // matching the early return in the photo branch.
                                if (currentActivity != null && !currentActivity.isFinishing) {
                                    // Gating matches the photo branch: a premium item with no
                                    // stored payload shows the ad-choice dialog when a reward is
                                    // loaded, and the become-premium dialog otherwise.
                                    if (Preferences.getPayload(videoWallpaperFragment.activity) == null
                                        && data.isPremium == 1
                                    ) {
                                        val activity = videoWallpaperFragment.activity as WallpaperActivity?
                                        if (activity != null && activity.isRewardLoaded) {
                                            PremiumOrAdDialog().show(
                                                videoWallpaperFragment.childFragmentManager,
                                                PremiumOrAdDialog::class.java.name
                                            )
                                            // The selection is stored on the WallpaperActivity for
                                            // later use; no download starts from this path.
                                            val itemSelectListener = videoWallpaperFragment.itemSelectListener
                                            if (itemSelectListener != null) {
                                                val absolutePath = FunctionHelper.getWallpaperVideoFolder(activity)
                                                    .absolutePath
                                                val video = data.video
                                                val selectingActivity = itemSelectListener as WallpaperActivity
                                                selectingActivity.selectedFileUrl = video
                                                selectingActivity.selectedFolderPath = absolutePath
                                            }
                                        } else {
                                            BecomePremiumDialog().show(
                                                videoWallpaperFragment.childFragmentManager,
                                                BecomePremiumDialog::class.java.name
                                            )
                                        }
                                    } else {
                                        // Free items, or any item when a payload exists, are
                                        // downloaded in the fragment's lifecycle scope; exceptions
                                        // thrown inside the coroutine are not caught by this try.
                                        try {
                                            videoWallpaperFragment.lifecycleScope.launch(Dispatchers.Main) {
                                                videoWallpaperFragment.downloadWallpaper(data)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            } else {
                                // Offline with no local copy, a long snackbar reports the missing
                                // connection; its "X" action dismisses it.
                                val make = Snackbar.make(
                                    videoWallpaperFragment.binding.rootView,
                                    videoWallpaperFragment.getString(R.string.no_internet_connection),
                                    Snackbar.LENGTH_LONG
                                )
                                make.setAction("X") {
                                    make.dismiss()
                                }
                                make.show()
                            }
                        } else if (file.name.equals(
                                Preferences.getCurrentSetFileName(videoWallpaperFragment.activity),
                                true
                            )
                        ) {
                            // For video, a matching file name alone, compared ignoring case, shows
                            // the already-set message; the stored wallpaper type is not checked
                            // here.
                            Toast.makeText(
                                videoWallpaperFragment.activity,
                                videoWallpaperFragment.getString(R.string.wallpaper_already_set),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Opens the preview with the VIDEO type, the local file name and the
                            // current call-button settings, mirroring the photo branch.
                            val intent = Intent(
                                videoWallpaperFragment.activity,
                                ViewWallpaperActivity::class.java
                            )
                            intent.putExtra("wallpaper_type", WallpaperType.VIDEO.toString())
                            intent.putExtra("wallpaper_file_name", file.name)
                            intent.putExtra(
                                "call_button_type",
                                Preferences.getCallButtonType(videoWallpaperFragment.activity)
                                    .toString()
                            )
                            intent.putExtra(
                                "call_button_id",
                                Preferences.getCallButtonId(videoWallpaperFragment.activity)
                            )
                            intent.putExtra(
                                "call_button_anim_type",
                                Preferences.getCallButtonAnimationType(
                                    videoWallpaperFragment.activity
                                )
                            )
                            // The interstitial is shown only after the preview activity is
                            // started, and only when the fragment is still attached to a
                            // WallpaperActivity.
                            videoWallpaperFragment.startActivity(intent)
                            (videoWallpaperFragment.activity as WallpaperActivity?)?.showInterstitialAd()
                        }
                    }
                }
            }
        }
    }
}
