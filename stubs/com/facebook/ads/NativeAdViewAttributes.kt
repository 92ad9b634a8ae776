// Stand-in for Meta Audience Network's com.facebook.ads.NativeAdViewAttributes: colours for a
// rendered native ad template, which the stand-in ignores.
package com.facebook.ads

import android.content.Context

class NativeAdViewAttributes(context: Context) {
    fun setBackgroundColor(color: Int) = this
    fun setTitleTextColor(color: Int) = this
    fun setDescriptionTextColor(color: Int) = this
    fun setButtonBorderColor(color: Int) = this
    fun setButtonTextColor(color: Int) = this
    fun setButtonColor(color: Int) = this
}
