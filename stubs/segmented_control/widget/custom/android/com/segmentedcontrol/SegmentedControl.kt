// Stand-in for the segmented control widget
// segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl: a horizontal
// LinearLayout whose child views are the segments (give each an id); tapping a segment or
// setSelectedSegment(index) selects it and tells the listeners.
package segmented_control.widget.custom.android.com.segmentedcontrol

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class SegmentedControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val listeners = ArrayList<(SegmentViewHolder) -> Unit>()

    init {
        orientation = HORIZONTAL
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setSelectedSegment(indexOfChild(it)) }
    }

    fun setSelectedSegment(position: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
        val segment = getChildAt(position) ?: return
        val holder = SegmentViewHolder(segment)
        listeners.toList().forEach { it(holder) }
    }

    fun addOnSegmentSelectListener(listener: (SegmentViewHolder) -> Unit) {
        listeners.add(listener)
    }

    /** A segment as the listeners see it. */
    class SegmentViewHolder(private val view: View) {
        val isSelected: Boolean get() = view.isSelected
        val viewId: Int get() = view.id
    }
}
