/*
 * Glide first calls getSize, which answers at once with 300 by 300, and then calls onResourceReady
 * with the decoded bitmap. That bitmap starts a Palette run in the background, and a new
 * ContactInfoHeaderPaletteListener applies its result to the same activity's header.
 */
package com.belbezo.callscreen.dialer.contact_info

import android.graphics.Bitmap

import androidx.palette.graphics.Palette

import com.bumptech.glide.request.target.BaseTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.util.Util

/**
 * Glide target that asks for a fixed 300 by 300 size and passes the decoded bitmap to a Palette
 * callback on the activity.
 */
class ContactInfoProfileImageTarget(private val activity: ContactInfoActivity) : BaseTarget<Bitmap>() {
    override fun getSize(cb: SizeReadyCallback) {
        // Both sides are positive constants, so Glide's check passes and the call goes on to
        // onSizeReady.
        if (!Util.isValidDimensions(300, 300)) {
            throw IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: 300 and height: 300, either provide dimensions in the constructor or call override()")
        }
        cb.onSizeReady(300, 300)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // generate works off the main thread and calls the listener back on the main thread. The
        // listener holds the activity, so a late result must check the activity itself.
        Palette.Builder(resource).generate(ContactInfoHeaderPaletteListener(activity))
    }

    /**
     * Nothing to remove, since getSize answers the callback at once and never keeps it.
     */
    override fun removeCallback(cb: SizeReadyCallback) {}
}
