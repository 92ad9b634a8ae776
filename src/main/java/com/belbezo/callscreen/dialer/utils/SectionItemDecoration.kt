/*
 * A single inflated header view is reused for every header. measure() writes the title for a
 * position and lays the view out, getItemOffsets reserves that height above each section row, and
 * onDrawOver paints the view onto the canvas at each computed top. Because the view is shared,
 * measure must run just before each draw so that its text and height match the row being drawn.
 */
package com.belbezo.callscreen.dialer.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a header (the layout's first TextView shows the title) above each row that starts a
 * section. When sticky, the current section's header stays at the top until the next one pushes it up.
 */
class SectionItemDecoration(
    recyclerView: RecyclerView,
    private val callback: Callback?,
    @LayoutRes headerLayout: Int,
    private val sticky: Boolean
) : RecyclerView.ItemDecoration() {

    interface Callback {
        fun isSection(position: Int): Boolean
        fun getTitle(position: Int): String?
    }

    /**
     * Inflated with the RecyclerView as layout parent but not attached to it. It never joins the
     * view hierarchy and is only drawn by hand.
     */
    private val header: View = LayoutInflater.from(recyclerView.context).inflate(headerLayout, recyclerView, false)
    /**
     * Null when the layout contains no TextView. Headers are then drawn without a title, although
     * their height is still measured.
     */
    private val title: TextView? = findTextView(header)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && callback?.isSection(position) == true) {
            // The gap above a section row equals the header height measured with that row's title,
            // so the drawn header fills it exactly.
            outRect.top = measure(parent, position).height
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val cb = callback ?: return
        // Remembers the last title drawn in this pass, so that consecutive children with the same
        // title produce only one header.
        var previousTitle: String? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val text = cb.getTitle(position)
            val first = i == 0
            // A child gets a header when it starts a section, or when it is the topmost child and
            // headers are sticky. A title equal to the one just drawn is skipped, so one section
            // never shows two headers.
            if (!(cb.isSection(position) || (sticky && first)) || text == previousTitle) continue
            previousTitle = text
            val h = measure(parent, position).height
            // This places the header in the gap that getItemOffsets left directly above the child.
            var top = child.top - h
            if (sticky && first) {
                // Clamping at 0 pins the header to the top edge once its section's first row has
                // scrolled above it.
                top = maxOf(0, top)
                // The next section's header pushes this one up.
                val next = (i + 1 until parent.childCount).map { parent.getChildAt(it) }
                    .firstOrNull { v ->
                        val p = parent.getChildAdapterPosition(v)
                        p != RecyclerView.NO_POSITION && cb.isSection(p) && cb.getTitle(p) != text
                    }
                // Example: with h = 40 and the next section's row at top 60, top becomes 60 - 80 =
                // -20. The sticky header then spans -20 to 20 and meets the next header, which is
                // drawn at 20.
                if (next != null) top = minOf(top, next.top - 2 * h)
            }
            // save and restore keep this translation from carrying into later draws on the shared
            // canvas.
            c.save()
            c.translate(0f, top.toFloat())
            header.draw(c)
            c.restore()
        }
    }

    /**
     * The width is forced to the RecyclerView's width and the height is left free, so the header
     * wraps its content. Laying it out at (0,0) lets the canvas translation alone decide where it
     * appears.
     */
    private fun measure(parent: RecyclerView, position: Int): View {
        title?.text = callback?.getTitle(position)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        header.measure(widthSpec, heightSpec)
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        return header
    }

    /**
     * Depth-first search that returns the first TextView it finds, checking the root itself first.
     */
    private fun findTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findTextView(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
