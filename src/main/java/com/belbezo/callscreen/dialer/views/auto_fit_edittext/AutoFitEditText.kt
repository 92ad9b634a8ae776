/*
 * Starts from the text size that inflation gave the view. Whenever the text or the view's size
 * changes, it lowers the size one pixel at a time until the text fits the width inside the
 * compound padding, and it never goes below half the starting size.
 */
package com.belbezo.callscreen.dialer.views.auto_fit_edittext

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText

/**
 * The keypad's number field: shrinks its text size so a long number stays on one line.
 */
class AutoFitEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Captured once, right after the superclass constructor, so it holds the inflated text size in
     * pixels.
     */
    private val maxTextSize = textSize
    private val minTextSize = maxTextSize / 2

    init {
        maxLines = 1
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        fitText()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitText()
    }

    private fun fitText() {
        // maxTextSize is still unset while the superclass constructor sets the first text.
        @Suppress("SENSELESS_COMPARISON")
        if (maxTextSize == null) return
        val available = width - compoundPaddingLeft - compoundPaddingRight
        // Before the first layout the width is 0, so fitting waits for the onSizeChanged call.
        if (available <= 0) return
        var size = maxTextSize
        paint.textSize = size
        val content = text?.toString() ?: ""
        // Example: starting at 40 px with a 20 px floor, text measuring 400 px in 300 px of room
        // shrinks step by step until it fits or reaches 20.
        while (size > minTextSize && paint.measureText(content) > available) {
            size -= 1f
            paint.textSize = size
        }
        // Applied with setTextSize so the view lays itself out again. At the floor size, very long
        // text can still be wider than the field.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
