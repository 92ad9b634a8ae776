/*
 * Glide bitmap target for the call screen background; on a failed load it falls back to the
 * activity's selected background.
 */
package com.belbezo.callscreen.dialer.call_screen

import android.graphics.drawable.Drawable

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.belbezo.callscreen.dialer.R

class LoadBackgroundTarget(
    private val activity: CallScreen1Activity,
    view: AppCompatImageView
) :
    BitmapImageViewTarget(view) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        try {
            activity.loadSelectedBackground()
        } catch (e: Exception) {
            // If that fallback throws, the bundled wp_0 drawable is loaded through the application
            // context, so this request follows the application's lifecycle.
            val builder = Glide.with(
                activity.applicationContext
            ).load(R.drawable.wp_0)
            builder.into(activity.binding.btnIncomingHoldAccept)
        }
    }
}
