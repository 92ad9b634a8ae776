// Stand-in for AdMob's com.google.android.gms.ads.nativead.MediaView: a plain FrameLayout.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Ignores the scale type; the library's MediaView applies it to the ad's image.
     */
    fun setImageScaleType(scaleType: ImageView.ScaleType) {}
}
