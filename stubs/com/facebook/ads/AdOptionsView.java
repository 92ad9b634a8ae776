// Stand-in for Meta Audience Network's com.facebook.ads.AdOptionsView: a plain FrameLayout
// (Java, as the library is, so Kotlin callers may pass nullable arguments).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdOptionsView extends FrameLayout {
    /**
     * Both ad arguments are ignored, and no AdChoices control is shown.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
