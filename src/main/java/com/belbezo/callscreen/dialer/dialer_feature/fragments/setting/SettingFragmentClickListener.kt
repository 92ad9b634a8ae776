/*
 * Handles taps on the settings screen by asking for storage or media access through PermissionX
 * and passing the outcome to two callback classes. Each click value picks two codes for
 * SettingFragmentPermissionCallback and one code for SettingFragmentRequestCallback. The dialog
 * codes drive the explain-reason and forward-to-settings steps, and the request code chooses the
 * screen that opens once access is granted. A request starts only while the fragment has an
 * activity and is added; otherwise the tap does nothing.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.setting

import android.Manifest
import android.os.Build
import android.view.View

import com.permissionx.guolindev.PermissionX

/**
 * fragment supplies the host activity and the added state, view is the anchor later used for a
 * no-connection Snackbar, and click selects the branch. Values 0, 1 and 2 have their own branches,
 * and any other value falls into else.
 */
class SettingFragmentClickListener(
    private val fragment: SettingFragment,
    private val view: View,
    private val click: Int
) : View.OnClickListener {
    /**
     * The parameter named view shadows the constructor property, so the branches use a labelled
     * this to pass the stored view rather than the tapped one.
     */
    override fun onClick(view: View?) {
        // Every click type asks for storage access; the callbacks it passes decide which screen opens.
        when(click){
            // Click 0 passes dialog codes 6 and 7, which have no named branches in
            // SettingFragmentPermissionCallback. Its request code 3 lands in the else branch of
            // SettingFragmentRequestCallback, which opens CallButtonActivity.
            0 -> {
                // From Android 13 (TIRAMISU), storage reads are split into per-media permissions,
                // so images, video and audio are requested together; older releases get the two
                // external storage permissions.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    listOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                } else {
                    listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
                // apply makes the activity the receiver, so PermissionX.init(this) gets the
                // FragmentActivity; a null activity means the fragment is detached and no request
                // is made.
                fragment.activity?.apply {
                    if (fragment.isAdded){
                        PermissionX.init(this)
                            .permissions(permissions)
                            .onExplainRequestReason(SettingFragmentPermissionCallback(fragment,6))
                            .onForwardToSettings(SettingFragmentPermissionCallback(fragment,7))
                            .request(SettingFragmentRequestCallback(fragment, this,this@SettingFragmentClickListener.view,3))
                    }
                }
            }
            // Click 1 passes dialog codes 0 and 1 and request code 0, which opens
            // WallpaperActivity.
            1 -> {
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    listOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                } else {
                    listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
                fragment.activity?.apply {
                    if (fragment.isAdded){
                        PermissionX.init(this)
                            .permissions(permissions)
                            .onExplainRequestReason(SettingFragmentPermissionCallback(fragment,0))
                            .onForwardToSettings(SettingFragmentPermissionCallback(fragment,1))
                            .request(SettingFragmentRequestCallback(fragment, this,this@SettingFragmentClickListener.view,0))
                    }
                }
            }
            // Click 2 passes dialog codes 2 and 3 and request code 1, which opens
            // FakeCallSettingActivity.
            2 -> {
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    listOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                } else {
                    listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
                fragment.activity?.apply {
                    if (fragment.isAdded){
                        PermissionX.init(this)
                            .permissions(permissions)
                            .onExplainRequestReason(SettingFragmentPermissionCallback(fragment,2))
                            .onForwardToSettings(SettingFragmentPermissionCallback(fragment,3))
                            .request(SettingFragmentRequestCallback(fragment, this,this@SettingFragmentClickListener.view,1))
                    }
                }
            }
            else -> {
                // Any other click value passes dialog codes 4 and 5 and request code 2, which
                // opens RingtoneActivity.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    listOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                } else {
                    listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
                fragment.activity?.apply {
                    if (fragment.isAdded){
                        PermissionX.init(this)
                            .permissions(permissions)
                            .onExplainRequestReason(SettingFragmentPermissionCallback(fragment,4))
                            .onForwardToSettings(SettingFragmentPermissionCallback(fragment,5))
                            .request(SettingFragmentRequestCallback(fragment, this,this@SettingFragmentClickListener.view,2))
                    }
                }
            }
        }
    }

}
