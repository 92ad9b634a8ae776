package com.belbezo.callscreen.dialer.views.shinny_textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The call screen's "slide to answer" label (a text view; the call screen binding holds it as an
 * AppCompatTextView).
 */
class ShinnyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
