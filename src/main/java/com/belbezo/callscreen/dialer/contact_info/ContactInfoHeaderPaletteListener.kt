/*
 * When Palette finishes with the contact photo, paints the activity's app bar and toolbar in the
 * photo's dominant colour, or in colorPrimary if no dominant colour was found.
 */
package com.belbezo.callscreen.dialer.contact_info

import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import com.belbezo.callscreen.dialer.R

/**
 * Colours the contact screen's header from the palette of the contact photo.
 */
class ContactInfoHeaderPaletteListener(private val activity: ContactInfoActivity) :
    Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        // A missing palette or a closing screen skips all painting.
        if (palette == null || activity.isFinishing) return
        val color = palette.getDominantColor(ContextCompat.getColor(activity, R.color.colorPrimary))
        activity.binding.appBarLayout.setBackgroundColor(color)
        activity.binding.toolbar.setBackgroundColor(color)
    }
}
