/*
 * Intercepts touches on a RecyclerView to slide one row's rowFG view left and reveal what lies
 * behind it. A down event records the start point and the row under the finger, and closes any
 * other open row. It also checks whether the touch lands on an option of the open row. A leftward
 * move of more than 24 px claims the gesture; onTouchEvent then drags the foreground and, on
 * release, snaps it open or shut. Only one row is tracked as open, in openRow.
 */
package com.belbezo.callscreen.dialer.listener

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belbezo.callscreen.dialer.R
import kotlin.math.abs

/**
 * Lets a row's foreground (rowFG) be swiped left to show its background (rowBG); a tap on one of
 * [optionViews] in the opened row reports that view and the row position.
 */
class RecyclerTouchListener(private val activity: Activity?, private val recyclerView: RecyclerView) :
    RecyclerView.OnItemTouchListener {

    fun interface OnSwipeOptionsClickListener {
        fun onSwipeOptionClicked(viewId: Int, position: Int)
    }

    /**
     * Ids of the views in each row that count as options, looked up by id inside the open row.
     */
    var optionViews: ArrayList<Int> = ArrayList()
    /**
     * Without a listener, onInterceptTouchEvent never intercepts, so no row can be swiped.
     */
    private var swipeListener: OnSwipeOptionsClickListener? = null
    /**
     * The row under the last ACTION_DOWN; it is null when the touch started between rows.
     */
    private var touchedRow: View? = null
    private var openRow: View? = null
    private var downX = 0f
    private var swiping = false

    fun setSwipeable(listener: OnSwipeOptionsClickListener): RecyclerTouchListener {
        swipeListener = listener
        return this
    }

    private fun foreground(row: View?): View? = row?.findViewById(R.id.rowFG)

    private fun close(row: View?) {
        foreground(row)?.animate()?.translationX(0f)?.setDuration(150)?.start()
        // Clears openRow only when the row being closed is the open one.
        if (row == openRow) openRow = null
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // A missing activity or listener disables swiping entirely.
        if (activity == null || swipeListener == null) return false
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                swiping = false
                touchedRow = rv.findChildViewUnder(e.x, e.y)
                val open = openRow
                if (open != null && open == touchedRow) {
                    // A tap on an option of the opened row reports it.
                    for (id in optionViews) {
                        val option = open.findViewById<View>(id) ?: continue
                        val rect = Rect()
                        option.getHitRect(rect)
                        // getHitRect gives the option's bounds relative to the row, so the rect is
                        // offset by the row's left and top to match e.x and e.y in RecyclerView
                        // coordinates.
                        rect.offset(open.left, open.top)
                        // The touch must also lie right of the foreground's shifted edge. With
                        // width 900 and translation -300, e.x must exceed left + 600, so only the
                        // revealed area counts.
                        if (rect.contains(e.x.toInt(), e.y.toInt()) && e.x > open.left + open.width + (foreground(open)?.translationX ?: 0f)) {
                            val position = rv.getChildAdapterPosition(open)
                            close(open)
                            // The row is closed first, and the listener is called only if the row
                            // still has an adapter position.
                            if (position != RecyclerView.NO_POSITION) swipeListener?.onSwipeOptionClicked(id, position)
                            // Returning true claims the gesture for this listener.
                            return true
                        }
                    }
                } else if (open != null) {
                    close(open)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Only a leftward move of more than 24 px that began on a row starts a swipe;
                // rightward moves are left to the list.
                if (!swiping && abs(e.x - downX) > 24 && e.x < downX && touchedRow != null) {
                    swiping = true
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val row = touchedRow ?: return
        val fg = foreground(row) ?: return
        when (e.actionMasked) {
            // The foreground follows the finger, clamped between 0 and -width/3. On a 900 px row,
            // dragging 400 px left gives -300.
            MotionEvent.ACTION_MOVE -> fg.translationX = (e.x - downX).coerceIn(-row.width / 3f, 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A release past width/6 (150 on a 900 px row) snaps the row open to -width/3 and
                // records it as open; anything less snaps it back.
                if (fg.translationX <= -row.width / 6f) {
                    fg.animate().translationX(-row.width / 3f).setDuration(150).start()
                    openRow = row
                } else {
                    close(row)
                }
                swiping = false
            }
        }
    }

    /**
     * Empty body, so a child's request to stop interception has no effect on this listener.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
