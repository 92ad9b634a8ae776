// Stand-in for Meta Audience Network's com.facebook.ads.AdOptionsView: a plain FrameLayout.
package com.facebook.ads

import android.content.Context
import android.widget.FrameLayout

class AdOptionsView(context: Context, nativeAd: NativeAdBase?, nativeAdLayout: NativeAdLayout?) :
    FrameLayout(context)
