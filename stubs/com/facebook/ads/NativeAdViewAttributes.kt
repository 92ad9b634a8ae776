// Stand-in for Meta Audience Network's com.facebook.ads.NativeAdViewAttributes: colours for a
// rendered native ad template.
package com.facebook.ads

import android.content.Context

class NativeAdViewAttributes(context: Context) {
    var backgroundColor = 0; private set
    var titleTextColor = 0; private set
    var descriptionTextColor = 0; private set
    var buttonBorderColor = 0; private set
    var buttonTextColor = 0; private set
    var buttonColor = 0; private set

    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
    fun setTitleTextColor(color: Int) = apply { titleTextColor = color }
    fun setDescriptionTextColor(color: Int) = apply { descriptionTextColor = color }
    fun setButtonBorderColor(color: Int) = apply { buttonBorderColor = color }
    fun setButtonTextColor(color: Int) = apply { buttonTextColor = color }
    fun setButtonColor(color: Int) = apply { buttonColor = color }
}
