/*
 * A SeekBar running from 0 to 100 whose own change listener carries all the slide behaviour. While
 * locked, it forces progress back to 0 on every change. On release it reports completion only at
 * 100, and then it returns the thumb to 0 in every case.
 */
package com.belbezo.callscreen.dialer.views.slider

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.belbezo.callscreen.dialer.R

/**
 * Slide-to-answer control: dragging the thumb to the end reports completion; letting go earlier
 * springs it back. A locked slider does not move.
 */
class SlideToActView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    fun interface OnSlideCompleteListener {
        fun onSlideComplete(view: SlideToActView)
    }

    var isLocked: Boolean = false
    var text: CharSequence? = null
    private var onSlideCompleteListener: OnSlideCompleteListener? = null

    init {
        // The styled attributes give the starting lock state and text, and recycle hands the
        // TypedArray back.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SlideToActView)
        isLocked = a.getBoolean(R.styleable.SlideToActView_slide_locked, false)
        text = a.getText(R.styleable.SlideToActView_slide_text)
        a.recycle()
        max = 100
        // A SeekBar holds only one change listener, so a later outside call to
        // setOnSeekBarChangeListener would replace this one and remove the slide behaviour.
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Setting progress to 0 calls this method again with 0, and that call passes the
                // check.
                if (isLocked && progress != 0) seekBar.progress = 0
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Example: releasing at 99 only springs back. Only progress equal to max counts as
                // complete.
                if (!isLocked && seekBar.progress >= seekBar.max) {
                    onSlideCompleteListener?.onSlideComplete(this@SlideToActView)
                }
                // Runs after the listener, so completion is reported while the thumb is still at
                // the end.
                seekBar.progress = 0
            }
        })
    }

    fun setOnSlideCompleteListener(listener: OnSlideCompleteListener?) {
        onSlideCompleteListener = listener
    }
}
