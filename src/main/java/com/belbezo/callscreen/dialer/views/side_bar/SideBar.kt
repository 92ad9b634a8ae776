/*
 * Splits its height into 27 equal cells, A to Z and then #, and draws each letter centred in its
 * cell. It maps the y coordinate of a touch to one of those cells. The listener hears a letter
 * only when the touched cell changes, and lifting or cancelling resets the choice so that the next
 * touch reports again.
 */
package com.belbezo.callscreen.dialer.views.side_bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The A-Z and # index bar beside the contacts list; touching a letter reports it.
 */
class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    fun interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(letter: String)
    }

    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private var listener: OnTouchingLetterChangedListener? = null
    /**
     * -1 means no cell is held, so the first touch of a gesture always fires.
     */
    private var chosen = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (height == 0) return
        val cell = height / letters.size.toFloat()
        // Example: a bar 540 px tall gives 20 px cells and 16 px text, with each baseline 4 px
        // above the bottom of its cell.
        paint.textSize = cell * 0.8f
        letters.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, cell * (i + 1) - cell * 0.2f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (height == 0) return false
        // Example: y = 300 in a 540 px bar gives 300 / 540 * 27 = 15, which is P. A drag above or
        // below the view is clamped to A or #.
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> chosen = -1
            else -> if (index != chosen) {
                chosen = index
                listener?.onTouchingLetterChanged(letters[index])
            }
        }
        // Returning true claims the gesture, so its later MOVE and UP events keep coming to this
        // view.
        return true
    }
}
